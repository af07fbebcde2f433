/*
 * A billing helper for tests: install() writes it into the application's private iabHelper field
 * by reflection. Each launchPurchaseFlow then reports, before it returns, a paid purchase of the
 * sku asked for, signed with the payload the app passed.
 */
package br.com.elrovo.playerguidelib.billing;

import android.app.Activity;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import br.com.elrovo.playerguidelib.application.GameLibApplication;

import java.lang.reflect.Field;

/** A store for tests only: it answers every purchase paid, with the payload the app asked for. */
public class PaidStore extends BillingHelper {

    private PaidStore(Activity activity) {
        super(activity, "");
    }

    /** Puts this store in place of the application's. */
    public static void install(Activity activity) {
        try {
            Field store = GameLibApplication.class.getDeclaredField("iabHelper");
            store.setAccessible(true);
            // The field belongs to GameLibApplication, so the activity's application must be one;
            // otherwise set throws an unchecked IllegalArgumentException, which is not caught
            // here.
            store.set(activity.getApplication(), new PaidStore(activity));
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing field, are rethrown unchecked so callers need
            // not declare them.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
        // purchaseState 0 marks the purchase paid, and the sku becomes the productId.
        String data = "{\"productId\":\"" + sku + "\",\"orderId\":\"test\",\"purchaseToken\":\"test\",\"purchaseTime\":0,"
                + "\"purchaseState\":0,\"developerPayload\":\"" + payload + "\"}";
        listener.onIabPurchaseFinished(new IabResult(0, "Paid."), new Purchase(new TransactionDetails(new PurchaseInfo(data, ""))));
    }
}

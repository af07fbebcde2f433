package br.com.elrovo.playerguidelib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.widget.Button;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.application.GameLibApplicationTest;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelibfree.R;
import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.a.c;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    private static final String ADS = "remove_fullscreen_ads";
    private static final String FAVORITES = "unlock_favorites";

    /** A store that answers every purchase paid, signed with this payload (null: the one the app sent). */
    private static class PaidStore extends BillingHelper {
        private final String payload;

        PaidStore(Context context, String payload) {
            super(context, "");
            this.payload = payload;
        }

        @Override
        public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                       OnIabPurchaseFinishedListener listener, String developerPayload) {
            String json = "{\"orderId\":\"1\",\"productId\":\"" + sku + "\",\"purchaseTime\":1000,\"purchaseState\":0,"
                    + "\"purchaseToken\":\"t\",\"developerPayload\":\"" + (payload != null ? payload : developerPayload) + "\"}";
            listener.onIabPurchaseFinished(new IabResult(0, "Purchase successful."),
                    new Purchase(new TransactionDetails(new PurchaseInfo(json, ""))));
        }
    }

    private IabResult answer;

    private final BillingHelper.OnIabSetupFinishedListener setupListener = new BillingHelper.OnIabSetupFinishedListener() {
        @Override
        public void onIabSetupFinished(IabResult result) {
            answer = result;
        }
    };

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void purchaseRequestOfEitherProductEndsUnpaid() {
        MaterialNavigationDrawer guide = (MaterialNavigationDrawer) Host.newUser(Platform.PS4);
        for (c section : guide.getSectionList()) {
            if (section.getTitleResource() == R.string.buy) guide.onDrawerItemSelected(section);
        }
        Host.settle();
        ArrayList<android.view.View> buttons = new ArrayList<>();
        guide.getWindow().getDecorView().findViewsWithText(buttons, guide.getString(R.string.label_remove_ads), android.view.View.FIND_VIEWS_WITH_TEXT);
        guide.getWindow().getDecorView().findViewsWithText(buttons, guide.getString(R.string.label_unlimited_favorites), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, buttons.size());
        for (android.view.View button : buttons) {
            assertTrue(button.performClick());
            Host.settle();
        }
        GameLibApplication application = (GameLibApplication) guide.getApplication();
        assertFalse(application.isProductPurchased(ADS));
        assertFalse(application.isProductPurchased(FAVORITES));
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertNull(GameLibApplication.getPreferences(guide).getUnlockFavoritesHash());
    }

    @Test
    public void fakeStoreScreenAnswersCanceled() {
        Activity screen = Robolectric.buildActivity(FakeBillingActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void setupFailsWithoutTheStoreServiceOrAKey() {
        Context context = RuntimeEnvironment.getApplication();
        new BillingHelper(context, ActionIcons.billingPublicKey).startSetup(setupListener);
        assertEquals(3, answer.getResponse());

        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "InAppBillingService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
        BillingHelper helper = new BillingHelper(context, ActionIcons.billingPublicKey);
        helper.startSetup(setupListener);
        assertEquals(6, answer.getResponse());

        final Purchase[] purchase = {null};
        helper.launchPurchaseFlow(null, ADS, 1005, new BillingHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                answer = result;
                purchase[0] = info;
            }
        }, "1");
        assertTrue(answer.isFailure());
        assertNull(purchase[0]);
    }

    @Test
    public void paidAnswerUnlocksOnlyWithTheAppsPayload() {
        Activity guide = Host.newUser(Platform.PS4);
        GameLibApplication application = (GameLibApplication) guide.getApplication();
        ReflectionHelpers.setField(application, "iabHelper", new PaidStore(guide, null));
        application.purchase(guide, FAVORITES);
        assertTrue(application.isProductPurchased(FAVORITES));
        assertFalse(application.isProductPurchased(ADS));
        assertTrue(GameLibApplicationTest.startApplication().isProductPurchased(FAVORITES));

        ReflectionHelpers.setField(application, "iabHelper", new PaidStore(guide, GameLibApplicationTest.payload(ADS)));
        application.purchase(guide, FAVORITES);
        assertFalse(application.isProductPurchased(FAVORITES));
        assertFalse(GameLibApplicationTest.startApplication().isProductPurchased(FAVORITES));
    }
}

/*
 * Robolectric tests of the purchase path: the Buy section's buttons, the fake store screen, and
 * the payload check a paid answer must pass. The nested PaidStore is written into the
 * application's private iabHelper field by reflection, and it answers each launchPurchaseFlow at
 * once through the listener with a paid purchase, signed either with the payload the app sent or
 * with a fixed one. GameLibApplicationTest's startApplication and payload are used to check
 * whether an unlock survives a new start.
 */
package br.com.elrovo.playerguidelib.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelibfree.R;
import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

import static br.com.elrovo.playerguidelib.application.GameLibApplicationTest.payload;
import static br.com.elrovo.playerguidelib.application.GameLibApplicationTest.startApplication;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    private static final String ADS = "remove_fullscreen_ads";
    private static final String FAVORITES = "unlock_favorites";

    /** The store answering every purchase paid, with this payload (null: the one the app sent). */
    private static class PaidStore extends BillingHelper {
        /**
         * When null, the purchase carries the developerPayload the app passed in; otherwise it
         * carries this value.
         */
        private final String payload;

        PaidStore(Context context, String payload) {
            super(context, "");
            this.payload = payload;
        }

        @Override
        public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                       OnIabPurchaseFinishedListener listener, String developerPayload) {
            // purchaseState 0, with the requested sku as productId, so the purchase is for the
            // product that was asked for.
            String json = "{\"orderId\":\"1\",\"productId\":\"" + sku + "\",\"purchaseTime\":1000,\"purchaseState\":0,\"purchaseToken\":\"t\",\"developerPayload\":\""
                    + (payload != null ? payload : developerPayload) + "\"}";
            // The listener is called before this method returns, so purchase() already has its
            // answer when it returns.
            listener.onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase(new TransactionDetails(new PurchaseInfo(json, ""))));
        }
    }

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void purchaseRequestOfEitherProductEndsUnpaid() {
        MaterialNavigationDrawer guide = (MaterialNavigationDrawer) Host.newUser(Platform.PS4);
        for (MaterialSection section : guide.getSectionList()) {
            // Every section with the buy title is chosen.
            if (section.getTitleResource() == R.string.buy) guide.onDrawerItemSelected(section);
        }
        Host.settle();
        ArrayList<View> buttons = new ArrayList<>();
        for (int label : new int[] {R.string.label_remove_ads, R.string.label_unlimited_favorites}) {
            // findViewsWithText adds to the same list for each label, so a size of 2 means each
            // label is shown exactly once.
            guide.getWindow().getDecorView().findViewsWithText(buttons, guide.getString(label), View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(2, buttons.size());
        for (View button : buttons) {
            // performClick returns true only when the button has a click listener.
            assertTrue(button.performClick());
            Host.settle();
        }
        GameLibApplication application = (GameLibApplication) guide.getApplication();
        assertFalse(application.isProductPurchased(ADS));
        assertFalse(application.isProductPurchased(FAVORITES));
        // Without a paid store, both products stay unpaid and no activity is started from the
        // guide.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void fakeStoreScreenAnswersCanceled() {
        // setup() takes the screen through create, start and resume; by then it has already
        // finished itself with RESULT_CANCELED.
        Activity screen = Robolectric.buildActivity(FakeBillingActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void paidAnswerUnlocksOnlyWithTheAppsPayload() {
        Activity guide = Host.newUser(Platform.PS4);
        GameLibApplication application = (GameLibApplication) guide.getApplication();
        ReflectionHelpers.setField(application, "iabHelper", new PaidStore(guide, null));
        // The store echoes the app's payload, so favorites is unlocked, ads is left alone, and a
        // freshly started application still reports favorites paid.
        application.purchase(guide, FAVORITES);
        assertTrue(application.isProductPurchased(FAVORITES));
        assertFalse(application.isProductPurchased(ADS));
        assertTrue(startApplication().isProductPurchased(FAVORITES));

        // The store now signs a favorites purchase with the ads payload.
        ReflectionHelpers.setField(application, "iabHelper", new PaidStore(guide, payload(ADS)));
        application.purchase(guide, FAVORITES);
        // After this mismatched answer, neither this application nor a newly started one reports
        // favorites paid.
        assertFalse(application.isProductPurchased(FAVORITES));
        assertFalse(startApplication().isProductPurchased(FAVORITES));
    }
}

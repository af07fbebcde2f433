/*
 * Robolectric tests of application start-up: purchase state read from hashes stored in the
 * preferences, billing that is not set up, and screen tracking when a drawer section is chosen.
 * The public static helpers startApplication and payload are shared with the billing tests. Each
 * test begins with Host.newProcess, and the default locale is put back after each test because one
 * test changes it.
 */
package br.com.elrovo.playerguidelib.application;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Locale;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifaplayerguidelib.application.FifaApplication;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.billing.*;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

@RunWith(RobolectricTestRunner.class)
public class GameLibApplicationTest {

    private static final String ADS = "remove_fullscreen_ads";
    private static final String FAVORITES = "unlock_favorites";

    /**
     * The default locale is captured when JUnit creates the instance for each test, so
     * restoreLocale undoes any change that test made.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** A new process: the manifest's application is created on the app's context and started. */
    public static GameLibApplication startApplication() {
        Host.newProcess();
        FifaApplication application = new FifaApplication();
        // Application.attach is not public, so it is called by reflection with the Robolectric
        // base context; it must run before onCreate, as it does when the system starts the
        // process.
        ReflectionHelpers.callInstanceMethod(Application.class, application, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        application.onCreate();
        return application;
    }

    /** The payload a purchase of this product is signed with: a hash of the package and the sku. */
    public static String payload(String sku) {
        // Upper-casing with Locale.ENGLISH keeps the text the same under a Turkish default, where
        // "i" would otherwise become a dotted capital I. For example "unlock_favorites" hashes
        // package + "|UNLOCK_FAVORITES", and the hash is written as a decimal string.
        return String.valueOf((RuntimeEnvironment.getApplication().getPackageName() + "|" + sku.toUpperCase(Locale.ENGLISH)).hashCode());
    }

    private static void storeHashes(String removeAds, String unlockFavorites) {
        GameLibPreferences preferences = GameLibApplication.getPreferences(RuntimeEnvironment.getApplication());
        preferences.setRemoveFullscreenAdsHash(removeAds);
        preferences.setUnlockFavoritesHash(unlockFavorites);
        // save() writes the hashes before the next startApplication, which reads them.
        preferences.save();
    }

    @Test
    public void startsWithBothProductsUnpaidAndBillingNotSetUp() {
        GameLibApplication application = startApplication();
        assertFalse(application.isProductPurchased(ADS));
        assertFalse(application.isProductPurchased(FAVORITES));
        // A one-slot array lets the anonymous listener hand its result out. The assertion right
        // after the call relies on the listener having already run.
        final IabResult[] answer = new IabResult[1];
        application.getIabHelper().queryInventoryAsync(true, null, new BillingHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                answer[0] = result;
            }
        });
        // The query must fail, because billing was never set up.
        assertTrue(answer[0].isFailure());
    }

    @Test
    public void storedHashMarksOnlyItsOwnProductPaid() {
        // The ads payload stored in both slots: only the slot whose sku it was made from counts as
        // paid.
        storeHashes(payload(ADS), payload(ADS));
        GameLibApplication application = startApplication();
        assertTrue(application.isProductPurchased(ADS));
        assertFalse(application.isProductPurchased(FAVORITES));

        // Any hash other than the product's own payload, here "12345", leaves the product unpaid.
        storeHashes("12345", payload(FAVORITES));
        application = startApplication();
        assertFalse(application.isProductPurchased(ADS));
        assertTrue(application.isProductPurchased(FAVORITES));

        // Blank or arbitrary text counts as unpaid as well.
        storeHashes(" ", "paid");
        application = startApplication();
        assertFalse(application.isProductPurchased(ADS));
        assertFalse(application.isProductPurchased(FAVORITES));
    }

    @Test
    public void payloadIsTheSameInEveryLanguage() {
        storeHashes(payload(ADS), payload(FAVORITES));
        // The hashes were computed under the original locale and the application starts under
        // Turkish, so both must give the same payload.
        Locale.setDefault(new Locale("tr"));
        GameLibApplication application = startApplication();
        assertTrue(application.isProductPurchased(ADS));
        assertTrue(application.isProductPurchased(FAVORITES));
    }

    @Test
    public void choosingASectionTracksItsScreen() {
        MaterialNavigationDrawer guide = (MaterialNavigationDrawer) Host.newUser(Platform.PS4);
        int tracked = 0;
        for (MaterialSection section : guide.getSectionList()) {
            // Only sections that carry a fragment are chosen.
            if (section.getCurrentFragment() == null) continue;
            guide.onDrawerItemSelected(section);
            // The section switch has to finish before the tracker is read.
            Host.settle();
            // The tracker's "&cd" field must hold the title of the section just chosen.
            assertEquals(guide.getCurrentSection().getTitle(), GameLibApplication.getTracker().get("&cd"));
            tracked++;
        }
        // Requiring more than five tracked sections keeps the loop from passing on a drawer with
        // few fragments.
        assertTrue(tracked > 5);
    }
}

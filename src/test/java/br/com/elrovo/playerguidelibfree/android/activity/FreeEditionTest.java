/*
 * Robolectric tests of the free edition's ads and offers. When the ad banner fails, the app's own
 * Buy banner shows. Views counted through drawer clicks bring an interstitial on every fifth view,
 * but only after a minimum gap since the last one. An installed ad blocker brings a notice, and
 * the Buy section lists the offers until a product is paid. Each test starts a new process and a
 * user on a platform through Host. view() drives the view count, showing() finds the dialog on
 * screen, and lastInterstitialOneMinuteAgo rewinds the private timestamp so a test need not wait.
 */
package br.com.elrovo.playerguidelibfree.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Date;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.StartTest;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelibfree.R;

@RunWith(RobolectricTestRunner.class)
public class FreeEditionTest {

    private GameLibApplication app;
    private Activity main;

    @Before
    public void setUp() {
        Host.newProcess();
        app = (GameLibApplication) RuntimeEnvironment.getApplication();
    }

    /** One view of the guide: a section picked in the drawer, Settings and Favorites in turn. */
    private void view(int n) {
        ListView list = (ListView) main.findViewById(R.id.drawer_list);
        for (int i = 0; i < n; i++) {
            // i = 0, 1, 2 gives positions 7, 9, 7, so the clicks alternate between two drawer
            // items.
            list.performItemClick(null, 7 + 2 * (i % 2), 0);
        }
    }

    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be closed, so one that is not showing counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void close(Dialog dialog) {
        dialog.findViewById(R.id.btClose).performClick();
        // The close button must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    private void lastInterstitialOneMinuteAgo() throws Exception {
        Field field = GameMaterialNavigationDrawerAdsActivity.class.getDeclaredField("lastInterstitialOpened");
        field.setAccessible(true);
        // Moving the timestamp back by MAX_TIME_TO_INTERSTITIAL plus 1000 ms puts the last
        // interstitial just past the required gap.
        field.set(main, new Date(new Date().getTime() - ActionIcons.MAX_TIME_TO_INTERSTITIAL - 1000));
    }

    private Intent started() {
        // Robolectric records each activity the application starts; this takes the next one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void failedBannerGivesWayToTheAppsOwn() {
        main = Host.newUser(Platform.PS3);
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.ltAppAdBanner);
        // Host.texts ends each text with a newline, so "Buy\n" means only the app's own banner is
        // shown.
        assertEquals("Buy\n", Host.texts(banner));
        banner.getChildAt(1).performClick();
        // Clicking the banner's second child opens the store page of the full edition's package.
        assertEquals("market://details?id=br.com.elrovo.fifa17playerguide", started().getDataString());
    }

    @Test
    public void everyFifthViewShowsTheAppsInterstitial() {
        main = Host.newUser(Platform.PS3);
        view(4);
        Host.settle();
        // Four views bring no interstitial; the fifth one does, showing two texts.
        assertNull(showing());
        view(1);
        Host.settle();
        Dialog dialog = showing();
        assertEquals("Full version, no ads\nClose\n", Host.texts(dialog.getWindow().getDecorView()));
        close(dialog);
    }

    @Test
    public void interstitialsWaitTheirTimeAndAlternate() throws Exception {
        main = Host.newUser(Platform.PS3);
        // 1st and 2nd turn: the network ad, whose failure shows the app's own on the looper
        view(5);
        assertNull(showing());
        // The dialog only appears once the main looper runs, because that is where the network
        // ad's failure is handled.
        ShadowLooper.idleMainLooper();
        close(showing());

        // within the minute the 5th view and the ones after it show nothing; once it has passed,
        // the very next view does
        view(6);
        ShadowLooper.idleMainLooper();
        // Six views inside the gap show nothing, even after the looper runs.
        assertNull(showing());
        lastInterstitialOneMinuteAgo();
        // After the rewind a single view is enough, but the dialog still waits for the looper.
        view(1);
        assertNull(showing());
        ShadowLooper.idleMainLooper();
        close(showing());

        // 3rd turn: the app's own at once
        lastInterstitialOneMinuteAgo();
        view(4);
        ShadowLooper.idleMainLooper();
        // Four views after the last interstitial show nothing, so the count starts again from it.
        assertNull(showing());
        view(1);
        // The fifth view shows the app's own dialog without running the looper.
        close(showing());
    }

    @Test
    public void adBlockerBringsItsNotice() {
        PackageInfo adBlocker = new PackageInfo();
        adBlocker.packageName = "org.adaway";
        // The package is installed in Robolectric's package manager, which is where the app looks
        // for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(adBlocker);
        main = Host.newUser(Platform.PS3);
        // The banner is still the app's own.
        assertEquals("Buy\n", Host.texts(main.findViewById(R.id.ltAppAdBanner)));
        view(5);
        Host.settle();
        Dialog dialog = showing();
        // The notice adds its heading above the usual interstitial texts.
        assertEquals("Ad blocker found\nFull version, no ads\nClose\n", Host.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.ltAppAd).performClick();
        // Clicking the app ad starts a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        close(dialog);
        // leaving the screen stops the notice's repeats
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }

    @Test
    public void buySectionOffersBothUntilPaid() {
        main = Host.newUser(Platform.XBOX_360);
        // StartTest.choose picks a drawer item by its title.
        StartTest.choose(main, "Buy");
        View section = main.findViewById(R.id.frame_container);
        String offers = "Full version\nRemove ads\nUnlimited favorites\n";
        assertEquals(offers, Host.texts(section));
        clickButton(section, "Full version");
        // Only the full version opens the store page; the two in-app products below still end
        // unpaid.
        assertEquals("market://details?id=br.com.elrovo.fifa17playerguide", started().getDataString());
        clickButton(section, "Remove ads");
        clickButton(section, "Unlimited favorites");
        Host.settle();
        assertFalse(app.isProductPurchased("remove_fullscreen_ads"));
        assertFalse(app.isProductPurchased("unlock_favorites"));
        // Leaving the section and coming back rebuilds it, and both offers are still there.
        StartTest.choose(main, "Settings");
        StartTest.choose(main, "Buy");
        assertEquals(offers, Host.texts(main.findViewById(R.id.frame_container)));
    }

    @Test
    public void paidProductHidesItsOfferAndTheInterstitials() {
        // The product is marked paid before the user starts, so the activity already sees it when
        // it is created.
        app.findProduct("remove_fullscreen_ads").setPurchased(true);
        main = Host.newUser(Platform.XBOX_360);
        // Fifteen views, three rounds of five, bring no interstitial while ads are paid for.
        view(15);
        Host.settle();
        assertNull(showing());
        StartTest.choose(main, "Buy");
        // The Remove ads offer is gone, while the other two remain.
        assertEquals("Full version\nUnlimited favorites\n", Host.texts(main.findViewById(R.id.frame_container)));
    }

    private static void clickButton(View parent, String text) {
        // Walks the whole tree and clicks every Button whose text matches exactly, so several
        // matches are all clicked.
        if (parent instanceof android.widget.Button && ((android.widget.Button) parent).getText().toString().equals(text)) {
            parent.performClick();
        } else if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) clickButton(((ViewGroup) parent).getChildAt(i), text);
        }
    }
}

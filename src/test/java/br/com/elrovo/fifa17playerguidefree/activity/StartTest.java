/*
 * Robolectric tests of the first run through the launcher, setup and profile screens into the
 * guide screen, and of a later start. Each test begins with Host.newProcess, which clears static
 * state but keeps stored preferences. The tests then drive screens with clicks and spinner
 * choices, calling Host.settle after each change and Host.follow to start the activity the app
 * asked for next. choose and backLeaves are shared helpers.
 */
package br.com.elrovo.fifa17playerguidefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Picks the drawer entry with this title, as a tap on it would. */
    public static void choose(Activity activity, String title) {
        // Takes the first entry whose text starts with the title, so a shorter title can match an
        // earlier entry; settle lets the chosen section load before returning.
        ListView list = (ListView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().startsWith(title)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Host.settle();
                return;
            }
        }
        // Reached only when no entry matched, so a renamed section fails here.
        throw new AssertionError("no section " + title);
    }

    @Before
    public void setUp() {
        Host.newProcess();
    }

    @Test
    public void setupScreenOffersPlatformsControllersAndLanguages() {
        // A new user's launcher lands on MainActivity, and before any platform is chosen the
        // controller spinner offers one entry.
        Activity setup = Host.start();
        assertTrue(setup instanceof MainActivity);
        Spinner platforms = (Spinner) setup.findViewById(R.id.spPlataform);
        Spinner controllers = (Spinner) setup.findViewById(R.id.spJoystick);
        assertEquals(Platform.values().length, platforms.getCount());
        assertEquals(1, controllers.getCount());
        assertEquals(Language.values().length, ((Spinner) setup.findViewById(R.id.spLanguage)).getCount());

        // Choosing PC and settling refills the controller spinner with five entries, and the
        // window then shows PC.
        platforms.setSelection(Platform.PC.ordinal());
        Host.settle();
        assertEquals(5, controllers.getCount());
        assertTrue(Host.texts(setup.getWindow().getDecorView()).contains("PC"));
    }

    /** Back on the main screen closes its drawer first, then leaves the app. */
    private static void backLeaves(Activity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // The drawer was closed without animation just before this, so the back press reaches the
        // activity instead of the drawer.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileScreenWantsABirthDateBeforeTheMainScreenAndNoScreenStaysBelowIt() {
        // Starts from the launcher directly instead of Host.start, so the launcher can be checked
        // for finishing at the end.
        Activity launcher = Robolectric.setupActivity(SplashScreenActivity.class);
        Activity setup = Host.follow(launcher);
        setup.findViewById(R.id.btNextActivity).performClick();
        Activity profile = Host.follow(setup);
        assertTrue(profile instanceof AdsProfileActivity);

        // With no birth date chosen, the button only shows a toast: no activity starts and the
        // profile screen stays open.
        profile.findViewById(R.id.btNextActivity).performClick();
        assertEquals("Birthday Required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(profile.isFinishing());

        ((Spinner) profile.findViewById(R.id.spYearOfBirthday)).setSelection(10);
        Host.settle();
        // Once a year is chosen, the same button leads to GuideActivity; launcher, setup and
        // profile have all finished, so back on the guide leaves the app.
        profile.findViewById(R.id.btNextActivity).performClick();
        Activity main = Host.follow(profile);
        assertTrue(main instanceof GuideActivity);
        assertTrue(launcher.isFinishing() && setup.isFinishing() && profile.isFinishing());
        backLeaves(main);
    }

    @Test
    public void aSetupLeftOnTheProfileScreenStartsThereAgain() {
        Activity setup = Host.start();
        setup.findViewById(R.id.btNextActivity).performClick();
        assertTrue(Host.follow(setup) instanceof AdsProfileActivity);

        // After a new process, the stored setup progress sends the launcher straight back to the
        // profile screen.
        Host.newProcess();
        Activity profile = Host.start();
        assertTrue(profile instanceof AdsProfileActivity);
        ((Spinner) profile.findViewById(R.id.spYearOfBirthday)).setSelection(10);
        Host.settle();
        profile.findViewById(R.id.btNextActivity).performClick();
        assertTrue(Host.follow(profile) instanceof GuideActivity);
    }

    @Test
    public void anotherLanguageKeepsThePlatformAndControllerChosen() {
        MainActivity setup = (MainActivity) Host.start();
        setup.getPlatformSpinner().setSelection(Platform.PC.ordinal());
        Host.settle();
        // Index 2 among PC's controllers is XBOX_ONE, as the next assertion checks.
        setup.getJoystickSpinner().setSelection(2);
        Host.settle();
        assertEquals(GameLibJoystickType.XBOX_ONE, setup.getJoystickSpinner().getSelectedItem());
        ((Spinner) setup.findViewById(R.id.spLanguage)).setSelection(Language.SPANISH.ordinal());

        // Changing the language restarts the setup screen, and follow returns the new instance,
        // which must still show the platform and controller chosen before.
        MainActivity again = (MainActivity) Host.follow(setup);
        assertTrue(setup.isFinishing() && again != setup);
        assertEquals(Platform.PC, again.getPlatformSpinner().getSelectedItem());
        assertEquals(GameLibJoystickType.XBOX_ONE, again.getJoystickSpinner().getSelectedItem());
        // Next writes both choices to the preferences.
        again.findViewById(R.id.btNextActivity).performClick();
        assertEquals(Platform.PC, again.getPreferences().getPlatform());
        assertEquals(GameLibJoystickType.XBOX_ONE, again.getPreferences().getJoystickType());
    }

    @Test
    public void secondStartOpensTheLastSection() {
        Activity main = Host.newUser(Platform.PS4);
        choose(main, "Achievements");
        // Pausing the guide, as leaving the app would, lets it store the open section before the
        // new process.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);

        // a new process: only what the app stored is left
        Host.newProcess();
        // The launcher alone must reopen Achievements with the drawer closed, and it must finish
        // itself.
        Activity launcher = Robolectric.setupActivity(SplashScreenActivity.class);
        Activity again = Host.follow(launcher);
        assertTrue(again instanceof GuideActivity);
        assertTrue(launcher.isFinishing());
        assertEquals("Achievements", again.getTitle().toString());
        assertTrue(Host.texts(again.findViewById(R.id.frame_container)).contains("achievement_"));
        assertFalse(((DrawerLayout) again.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        backLeaves(again);
    }
}

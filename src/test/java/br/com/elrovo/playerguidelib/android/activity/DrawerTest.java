/*
 * Robolectric tests of the main screen's drawer and its back-navigation history for an Xbox One
 * user. shown reads the fragment in frame_container and back presses back and reports the
 * resulting title. Together they trace how section picks are pushed, skipped when repeated,
 * trimmed and then popped until the activity finishes.
 */
package br.com.elrovo.playerguidelib.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.StartTest;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.fragment.SearchAllGameCommandsFragment;
import br.com.elrovo.playerguidelib.android.fragment.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private Activity main;

    @Before
    public void setUp() {
        Host.newProcess();
        main = Host.newUser(Platform.XBOX_ONE);
    }

    private Fragment shown() {
        // The fragment in the shared container is the section currently shown.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private String back() {
        main.onBackPressed();
        // Runs the queued work from the back press so the title read next belongs to the section
        // returned to.
        ShadowLooper.idleMainLooper();
        return main.getTitle().toString();
    }

    @Test
    public void drawerSwitchesSectionsAndBackReturns() {
        ListView list = (ListView) main.findViewById(R.id.drawer_list);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) titles.append(list.getItemAtPosition(i)).append('|');
        // Zero-based positions: Search is 6, Favorites 7, Achievements 8 and Settings 9, which the
        // loop below relies on.
        assertEquals("Basic controls|Set pieces|Celebrations|Be a Pro|Skill moves|game_section_tactics|Search|Favorites|Achievements|"
                + "Settings|Share|Buy|Exit|", titles.toString());
        assertEquals("Skill moves", main.getTitle().toString());
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The screen starts on Skill moves with the drawer open, and picking a section closes it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        StartTest.choose(main, "Settings");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Settings", main.getTitle().toString());
        assertTrue(shown() instanceof SettingsFragment);
        StartTest.choose(main, "Search");
        assertTrue(shown() instanceof SearchAllGameCommandsFragment);

        // Back pops Search to Settings and Settings to Skill moves. One more back finishes the
        // activity.
        assertEquals("Settings", back());
        assertTrue(shown() instanceof SettingsFragment);
        assertEquals("Skill moves", back());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void historyTakesNoRepeatAndIsCutToItsOldestFifty() {
        StartTest.choose(main, "Search");
        StartTest.choose(main, "Search");
        // A single back leaves Search, so the second Search pick was not pushed.
        assertEquals("Skill moves", back());
        assertFalse(main.isFinishing());

        // From an empty history, 101 picks fill it; the 102nd cuts it to its 50 oldest entries, the
        // last of which is that same section, so it is not pushed again.
        ListView list = (ListView) main.findViewById(R.id.drawer_list);
        for (int i = 1; i <= 102; i++) {
            // Odd i picks Favorites (7) and even i picks Settings (9), so no pick repeats the one
            // before it.
            int position = i % 2 == 1 ? 7 : 9;
            list.performItemClick(null, position, position);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("Settings", main.getTitle().toString());
        int backs = 0;
        String last = null;
        // Presses back until the activity finishes. The count includes the press that finishes it,
        // and last keeps the title shown just before it.
        while (!main.isFinishing()) {
            last = main.getTitle().toString();
            back();
            backs++;
        }
        assertEquals(50, backs);
        // Favorites is the section of the loop's first pick, at i = 1.
        assertEquals("Favorites", last);
    }
}

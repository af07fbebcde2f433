/*
 * Robolectric tests of the settings section, driven through the drawer, spinners and toolbar, with
 * helpers that CustomControllerTest also reuses. open, choose and tap act on the screen and then
 * settle the main thread. steps reads the step images shown. save taps Save, waits for an activity
 * start and sums up the result as a short string. The assertions compare what is shown with what a
 * fresh GameLibPreferences or FifaPreferences reads back, which is what was persisted.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.GuideActivity;
import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaPreferences;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;

/** The settings section of the main screen, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Picks a drawer section by its title. */
    public static void open(Activity guide, int title) {
        ListView drawer = (ListView) guide.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            // Each drawer item's text is compared with the title string, and every match is
            // clicked with a null view.
            if (drawer.getItemAtPosition(i).toString().equals(guide.getString(title))) drawer.performItemClick(null, i, i);
        }
        // Lets the section switch finish before callers inspect the new fragment.
        Host.settle();
    }

    /** Taps an action bar item. */
    public static void tap(Activity activity, int item) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Fails here on a missing item, because performIdentifierAction would only return false
        // and the test would go on.
        assertNotNull(menu.findItem(item));
        menu.performIdentifierAction(item, 0);
        Host.settle();
    }

    /** The button and gesture images of the steps shown, in order. */
    public static String steps(View view) {
        String steps = "";
        // The decor view's parent is not a View, so the view itself stands in to keep the parent
        // casts below valid.
        View parent = view.getParent() instanceof View ? (View) view.getParent() : view;
        // An image counts as a step only if its parent or grandparent is an ltGameCommand layout.
        // This keeps other images on screen, such as icons, out of the result.
        if (view instanceof ImageView && (parent.getId() == R.id.ltGameCommand || ((View) parent.getParent()).getId() == R.id.ltGameCommand)) {
            // Each image adds its drawable's entry name plus a space. Depth-first order yields a
            // string such as "ps4_l2 ps4_r1 ", which callers test with startsWith.
            steps = view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) + " ";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            steps += steps(((ViewGroup) view).getChildAt(i));
        }
        return steps;
    }

    public static void choose(Activity guide, int spinner, Object item) {
        Spinner view = (Spinner) guide.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            // Items are compared by identity, which matches the enum constants the tests pass in.
            // If several items matched, the last one would stay selected.
            if (view.getItemAtPosition(i) == item) view.setSelection(i);
        }
        // Lets the spinner's selection listener run, so dependent views such as the controller
        // spinner update.
        Host.settle();
    }

    static Object selected(Activity guide, int spinner) {
        return ((Spinner) guide.findViewById(spinner)).getSelectedItem();
    }

    static boolean loading(Activity guide) {
        return guide.findViewById(R.id.ltLoadingPanel).getVisibility() == View.VISIBLE;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static GameLibPreferences stored() {
        // A new preferences object reads persisted values, not the settings screen's unsaved
        // choices.
        return new GameLibPreferences(RuntimeEnvironment.getApplication());
    }

    static String shown(Activity guide) {
        return Host.texts(guide.findViewById(R.id.frame_container));
    }

    /** Saves and tells where the app went: the screen started, and whether the guide was reloaded first. */
    static String save(Activity guide) {
        // Hiding the loading panel first means the visibility check below reports only a reload
        // started by this save.
        guide.findViewById(R.id.ltLoadingPanel).setVisibility(View.GONE);
        tap(guide, R.id.itSave);
        Intent next = null;
        for (int i = 0; next == null && i < 50; i++) {
            Host.settle();
            next = nextStarted();
        }
        // The greedy pattern strips everything up to the last dot, so ".activity.GuideActivity"
        // becomes "GuideActivity". The suffixes give results such as "CustomControllerActivity
        // from settings after reload".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + (next.getBooleanExtra("fromSettingsFragment", false) ? " from settings" : "")
                + (loading(guide) ? " after reload" : "");
    }

    @Before
    public void setUp() {
        Host.newProcess();
    }

    @Test
    public void showsTheStoredChoices() {
        Activity guide = Host.newUser(Platform.PC);
        open(guide, R.string.section_settings);
        // Each setting shows as a label line then a value line, and a PC user also gets a
        // Controller row.
        assertEquals("Platform\nPC\nController\nPC\nControls\nClassic\nLanguage\nEnglish\nTheme\nOrigin dark\n", shown(guide));
        assertEquals(stored().getJoystickType(), selected(guide, R.id.spSettingsJoystick));
        assertEquals(stored().getLanguage(), selected(guide, R.id.spSettingsLanguage));
    }

    @Test
    public void aNewPlatformOffersItsControllersAndReloadsTheGuideWithItsButtons() {
        Activity guide = Host.newUser(Platform.PS4);
        assertTrue(steps(guide.getWindow().getDecorView()).startsWith("ps4_"));
        open(guide, R.string.section_settings);
        choose(guide, R.id.spSettingsPlatform, Platform.PC);
        // PC offers five controllers. After a switch to Xbox One the Controller row disappears and
        // its joystick is selected on its own.
        assertEquals(5, ((Spinner) guide.findViewById(R.id.spSettingsJoystick)).getCount());
        assertTrue(shown(guide).contains(guide.getString(R.string.label_controller)));
        choose(guide, R.id.spSettingsPlatform, Platform.XBOX_ONE);
        assertEquals(GameLibJoystickType.XBOX_ONE, selected(guide, R.id.spSettingsJoystick));
        assertFalse(shown(guide).contains(guide.getString(R.string.label_controller)));

        tap(guide, R.id.itSave);
        // The loading panel is visible straight after Save, before the reloaded guide is followed.
        assertTrue(loading(guide));
        Activity reloaded = Host.follow(guide);
        assertTrue(reloaded instanceof GuideActivity && reloaded != guide);
        String steps = steps(reloaded.getWindow().getDecorView());
        assertTrue(steps, steps.startsWith("xbox_one_") && !steps.contains("ps4_"));
        assertEquals(Platform.XBOX_ONE, stored().getPlatform());
        assertEquals(GameLibJoystickType.XBOX_ONE, stored().getJoystickType());
    }

    @Test
    public void cancelLeavesEverythingUnchanged() {
        Activity guide = Host.newUser(Platform.PS4);
        // Skill moves is opened first so that, after Cancel, the title shows the section the user
        // came from.
        open(guide, R.string.section_skill_moves);
        open(guide, R.string.section_settings);
        String before = shown(guide);
        choose(guide, R.id.spSettingsPlatform, Platform.PC);
        choose(guide, R.id.spSettingsLanguage, Language.SPANISH);
        choose(guide, R.id.spSettingsTheme, Theme.RED);
        choose(guide, R.id.spSettingsPreset, FifaControllerType.ALTERNATE);
        tap(guide, R.id.itCancel);

        assertEquals(guide.getString(R.string.section_skill_moves), guide.getTitle());
        assertFalse(loading(guide));
        assertNull(nextStarted());
        assertEquals(Platform.PS4, stored().getPlatform());
        // The theme was never saved, so no stored value exists.
        assertNull(stored().getTheme());
        assertEquals(FifaControllerType.CLASSIC, new FifaPreferences(guide).getFifaControllerType());
        open(guide, R.string.section_settings);
        assertEquals(before, shown(guide));
    }

    @Test
    public void theChoicesSurviveARestart() {
        Activity guide = Host.newUser(Platform.PS4);
        open(guide, R.string.section_settings);
        choose(guide, R.id.spSettingsPlatform, Platform.XBOX_360);
        choose(guide, R.id.spSettingsLanguage, Language.FRENCH);
        choose(guide, R.id.spSettingsTheme, Theme.GRAY);
        tap(guide, R.id.itSave);
        Host.follow(guide);

        // A new process and a fresh start leave only persisted values to carry the choices over.
        // Xbox 360 shows no Controller row.
        Host.newProcess();
        Activity restarted = Host.start();
        assertTrue(restarted instanceof GuideActivity);
        assertTrue(steps(restarted.getWindow().getDecorView()).startsWith("xbox360_"));
        open(restarted, R.string.section_settings);
        assertEquals("Platform\nXbox 360\nControls\nClassic\nLanguage\nFrançais\nTheme\nGray dark\n", shown(restarted));
    }

    @Test
    public void aChangeOfController_preset_orLanguageReloads_ofThemeOrNothingDoesNot() {
        Activity guide = Host.newUser(Platform.PC);
        open(guide, R.string.section_settings);
        // Saving with nothing changed starts the guide without a reload, and so does a theme
        // change. A change of joystick, language or preset each reloads.
        assertEquals("GuideActivity", save(guide));
        choose(guide, R.id.spSettingsTheme, Theme.GOLD);
        assertEquals("GuideActivity", save(guide));
        assertEquals(Theme.GOLD, stored().getTheme());
        choose(guide, R.id.spSettingsJoystick, GameLibJoystickType.XBOX_ONE);
        assertEquals("GuideActivity after reload", save(guide));
        choose(guide, R.id.spSettingsLanguage, Language.GERMANY);
        assertEquals("GuideActivity after reload", save(guide));
        choose(guide, R.id.spSettingsPreset, FifaControllerType.ALTERNATE);
        assertEquals("GuideActivity after reload", save(guide));
        assertEquals(GameLibJoystickType.XBOX_ONE, stored().getJoystickType());
        assertEquals(Language.GERMANY, stored().getLanguage());
        assertEquals(FifaControllerType.ALTERNATE, new FifaPreferences(guide).getFifaControllerType());
    }

    @Test
    public void onlyASwitchToTheCustomPresetOpensTheCustomController() {
        Activity guide = Host.newUser(Platform.PS4);
        open(guide, R.string.section_settings);
        choose(guide, R.id.spSettingsPreset, FifaControllerType.CUSTOM);
        // The edit icon stays hidden while the custom preset is only chosen and not yet saved.
        assertEquals(View.GONE, guide.findViewById(R.id.imCustomPreset).getVisibility());
        assertEquals("CustomControllerActivity from settings after reload", save(guide));
        choose(guide, R.id.spSettingsLanguage, Language.ITALIAN);
        // With custom already stored, a later language save goes to the guide and does not reopen
        // the custom controller.
        assertEquals("GuideActivity after reload", save(guide));

        // Leaving and reopening settings makes the section show the stored custom preset, whose
        // edit icon is now visible.
        open(guide, R.string.section_skill_moves);
        open(guide, R.string.section_settings);
        View edit = guide.findViewById(R.id.imCustomPreset);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertTrue(nextStarted().getBooleanExtra("fromSettingsFragment", false));
        choose(guide, R.id.spSettingsPlatform, Platform.PS3);
        // Choosing another platform hides the edit icon even before saving.
        assertEquals(View.GONE, edit.getVisibility());
    }
}

/*
 * Robolectric tests that reach the custom controller screen from settings and check that swapping
 * a command's button both changes the shown rows and carries into the guide's steps.
 * openCustomController drives settings to the custom preset and saves. row finds a command's
 * laid-out row in the pager tab whose list uses a given adapter. button reads which drawable that
 * row shows. pick opens a row's dialog and chooses another command. Tests compare drawable entry
 * names such as "ps4_r1" before and after a pick.
 */
package br.com.elrovo.fifaplayerguidelib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.GuideActivity;
import br.com.elrovo.fifa17playerguidefree.activity.SplashScreenActivity;
import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.fifaplayerguidelib.adapter.CustomJoystickAdapter;
import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.fragments.SettingsTest;
import br.com.elrovo.playerguidelib.Platform;

/** The custom controller screen, reached from settings as a user would. */
@RunWith(RobolectricTestRunner.class)
public class CustomControllerTest {

    @Before
    public void setUp() {
        Host.newProcess();
    }

    /** Settings, custom preset, save: the custom controller screen. */
    static CustomJoystickActivity<?> openCustomController(Activity guide) {
        SettingsTest.open(guide, R.string.section_settings);
        SettingsTest.choose(guide, R.id.spSettingsPreset, FifaControllerType.CUSTOM);
        SettingsTest.tap(guide, R.id.itSave);
        // The cast also acts as a check: if saving the custom preset starts any other screen, a
        // ClassCastException fails the test here.
        return (CustomJoystickActivity<?>) Host.follow(guide);
    }

    /** The shown row of that command in the tab's list that the adapter fills. */
    static TextView row(Activity custom, CustomJoystickAdapter<?> adapter, int command) {
        // The pager's children are its tab pages, and each page holds its own lvCustomJoystick
        // list.
        ViewGroup tabs = (ViewGroup) custom.findViewById(R.id.vpCustomJoystick);
        for (int t = 0; t < tabs.getChildCount(); t++) {
            ListView list = (ListView) tabs.getChildAt(t).findViewById(R.id.lvCustomJoystick);
            // The adapter check in the loop condition skips whole tabs whose list uses another
            // adapter. Child index i is also used as the adapter position, so only rows currently
            // laid out are searched, and the first shown row is taken as item 0.
            for (int i = 0; list.getAdapter() == adapter && i < list.getChildCount(); i++) {
                if (adapter.getItem(i).getCommandIndex() == command) return (TextView) list.getChildAt(i);
            }
        }
        // Reached when no tab uses this adapter or the command's row is not among the laid-out
        // children.
        throw new AssertionError("no row");
    }

    static String button(TextView row) {
        // Index 0 of getCompoundDrawables is the left drawable. Its resource entry name, such as
        // "ps4_l1", is the button the row shows.
        return row.getResources().getResourceEntryName(shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /** Taps the command's row and picks another command for its button in the dialog. */
    static void pick(CustomJoystickActivity<?> custom, CustomJoystickAdapter<?> adapter, int row, int command) {
        row(custom, adapter, row).performClick();
        // The dialog has to be shown before getLatestDialog can return it.
        Host.settle();
        ListView commands = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvCustomCommand);
        for (int i = 0; i < commands.getCount(); i++) {
            CustomJoystickAdapter<?> choices = (CustomJoystickAdapter<?>) commands.getAdapter();
            // The loop does not stop at a match, and each click passes the laid-out child at that
            // position.
            if (choices.getItem(i).getCommandIndex() == command) commands.performItemClick(commands.getChildAt(i), i, i);
        }
        // Lets the choice reach the rows before callers read them again.
        Host.settle();
    }

    @Test
    public void aChangedButtonIsSavedAndTheGuideStepsUseIt() {
        Activity guide = Host.newUser(Platform.PS4);
        // With the default preset, the skill-move steps begin with L2 and then R1.
        assertTrue(SettingsTest.steps(guide.getWindow().getDecorView()).startsWith("ps4_l2 ps4_r1 "));
        CustomJoystickActivity<?> custom = openCustomController(guide);
        CustomJoystickAdapter<?> attack = custom.getCompleteAttackAdapter();
        assertEquals("ps4_r1", button(row(custom, attack, R.string.command_attack_finesse_shot_modifier)));
        assertEquals("ps4_l1", button(row(custom, attack, R.string.command_attack_player_run_modifier)));

        // Picking the run modifier's command on the finesse shot row swaps their buttons: finesse
        // goes from R1 to L1 and the run modifier from L1 to R1.
        pick(custom, attack, R.string.command_attack_finesse_shot_modifier, R.string.command_attack_player_run_modifier);
        assertEquals("ps4_l1", button(row(custom, attack, R.string.command_attack_finesse_shot_modifier)));
        assertEquals("ps4_r1", button(row(custom, attack, R.string.command_attack_player_run_modifier)));
        // The achievement count is taken before saving so the test can check that saving the
        // controller leaves it unchanged.
        int achievements = SplashScreenActivity.getSharedRepository(custom).getAchievements().size();
        SettingsTest.tap(custom, R.id.itSave);
        Activity back = Host.follow(custom);
        assertEquals(achievements, SplashScreenActivity.getSharedRepository(custom).getAchievements().size());

        assertTrue(back instanceof GuideActivity);
        SettingsTest.open(back, R.string.section_skill_moves);
        // The step that showed R1 before the swap now shows L1, so the guide reads the saved
        // custom mapping.
        assertTrue(SettingsTest.steps(back.getWindow().getDecorView()).startsWith("ps4_l2 ps4_l1 "));
    }

    @Test
    public void aFaceButtonPickedOnTheChangePlayerRowLeavesTheAttackButtons() {
        CustomJoystickActivity<?> custom = openCustomController(Host.newUser(Platform.PS4));
        CustomJoystickAdapter<?> attack = custom.getCompleteAttackAdapter();
        CustomJoystickAdapter<?> defense = custom.getCompleteDefenseAdapter();
        String throughBall = button(row(custom, attack, R.string.command_attack_through_ball));
        String rushGoalkeeper = button(row(custom, defense, R.string.command_defense_rush_gk_hold_down));
        ((ViewPager) custom.findViewById(R.id.vpCustomJoystick)).setCurrentItem(1);
        Host.settle();

        // The change-player row takes rush goalkeeper's command. Rush goalkeeper then gets L1, and
        // change player gets rush goalkeeper's old button. Through ball and the attack tab's L1
        // run modifier keep their buttons, so the swap stays inside the defense adapter.
        pick(custom, defense, R.string.command_defense_change_player, R.string.command_defense_rush_gk_hold_down);
        assertEquals("ps4_l1", button(row(custom, defense, R.string.command_defense_rush_gk_hold_down)));
        assertEquals(rushGoalkeeper, button(row(custom, defense, R.string.command_defense_change_player)));
        assertEquals(throughBall, button(row(custom, attack, R.string.command_attack_through_ball)));
        assertEquals("ps4_l1", button(row(custom, attack, R.string.command_attack_player_run_modifier)));
    }
}

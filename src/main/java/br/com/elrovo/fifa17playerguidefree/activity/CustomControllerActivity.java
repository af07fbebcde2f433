/*
 * Saves a custom controller layout. On save it walks the attack rows, then the defense rows, and
 * for each row whose command string id matches a known command it writes that row's button index
 * into the FIFA joystick preferences. Only after both lists are written does it persist the
 * preferences, reload the shared repository and go back. The other overrides tell the library
 * screen where its preferences come from and which activities act as its settings and main
 * screens.
 */
package br.com.elrovo.fifa17playerguidefree.activity;

import br.com.elrovo.fifa17playerguidefree.R;
import br.com.elrovo.fifa17playerguidefree.repository.Fifa17Repository;
import br.com.elrovo.fifaplayerguidelib.activity.CustomJoystickActivity;
import br.com.elrovo.fifaplayerguidelib.adapter.JoystickItem;
import br.com.elrovo.fifaplayerguidelib.application.FifaApplication;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.playerguidelib.android.activity.GameMainActivity;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.joystick.JoystickButtonType;

/**
 * The custom controller screen: Save stores each command's button, reloads the guide with it and
 * goes back.
 */
public class CustomControllerActivity extends CustomJoystickActivity<Fifa17Repository> {

    @Override
    protected void saveCustomJoystick() {
        FifaCustomJoystickPreferences preferences = createPreferences();
        for (JoystickItem item : getCompleteAttackAdapter().getItems()) {
            // getButton() is dereferenced without a check, so every row is expected to hold a
            // button by the time Save runs.
            int button = item.getButton().getIndex();
            int command = item.getCommandIndex();
            // Commands are matched by string resource id. A row matching none is skipped, and if
            // two rows share an id the later one's button wins. The move command stores no index:
            // it only records whether its button's type is DIGITAL, as the use-d-pad-for-move
            // flag.
            if (command == R.string.command_attack_through_ball) preferences.setThroughBall(button);
            else if (command == R.string.command_attack_lob_pass_cross_header) preferences.setLobPassCrossHeader(button);
            else if (command == R.string.command_attack_shoot_volley_header) preferences.setShotVolleyHeader(button);
            else if (command == R.string.command_attack_short_pass_header) preferences.setShortPassHeader(button);
            else if (command == R.string.command_attack_player_run_modifier) preferences.setPlayerRunModifier(button);
            else if (command == R.string.command_attack_finesse_shot_modifier) preferences.setFinesseShotModifier(button);
            else if (command == R.string.command_attack_pace_control) preferences.setPaceControl(button);
            else if (command == R.string.command_sprint) preferences.setSprint(button);
            else if (command == R.string.command_move_player) preferences.setUseDpadForMove(item.getButton().getButtonType() == JoystickButtonType.DIGITAL);
        }
        // Defense rows are matched the same way, against the defense commands only.
        for (JoystickItem item : getCompleteDefenseAdapter().getItems()) {
            int button = item.getButton().getIndex();
            int command = item.getCommandIndex();
            if (command == R.string.command_defense_rush_gk_hold_down) preferences.setRushGoalkeeper(button);
            else if (command == R.string.command_defense_sliding_tackle) preferences.setSlidingTackle(button);
            else if (command == R.string.command_defense_tackle_push_or_pull_when_chasing) preferences.setTacklePushOrPull(button);
            else if (command == R.string.command_defense_contain) preferences.setContain(button);
            else if (command == R.string.command_defense_change_player) preferences.setChangePlayer(button);
            else if (command == R.string.command_defense_teammate_contain) preferences.setTeammateContain(button);
            else if (command == R.string.command_defense_jockey) preferences.setJockey(button);
        }
        // Written once, after both loops, so an exception inside a loop leaves the stored layout
        // as it was.
        preferences.save();
        // Reload comes after save, so whatever the shared repository reads from preferences on
        // reload already sees the new buttons. GuideActivity uses this same instance, so the guide
        // reflects the change.
        SplashScreenActivity.getSharedRepository(this).reload();
        onBackPressed();
    }

    @Override
    protected FifaCustomJoystickPreferences createPreferences() {
        return FifaApplication.getCustomJoystickPreferences(this);
    }

    @Override
    protected Class<? extends GameMaterialDrawerNavigationActivity> getSettingsActivityClass() {
        // The guide counts as the settings screen because it hosts the settings section that opens
        // this one.
        return GuideActivity.class;
    }

    @Override
    protected Class<? extends GameMainActivity> getMainActivityClass() {
        return MainActivity.class;
    }
}

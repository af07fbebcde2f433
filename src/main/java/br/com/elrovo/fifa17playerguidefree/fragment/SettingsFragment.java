/*
 * Fills in the library's FIFA settings fragment for this app. It offers every value of Theme,
 * FifaControllerType and Language, and names GuideActivity as its main screen.
 */
package br.com.elrovo.fifa17playerguidefree.fragment;

import br.com.elrovo.fifa17playerguidefree.activity.CustomControllerActivity;
import br.com.elrovo.fifa17playerguidefree.activity.GuideActivity;
import br.com.elrovo.fifaplayerguidelib.activity.CustomJoystickActivity;
import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.fragments.FifaSettingsFragment;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.enums.Theme;

/**
 * The settings section, offering every theme, controller preset and language.
 */
public class SettingsFragment extends FifaSettingsFragment {

    @Override
    protected Class<? extends GameMaterialDrawerNavigationActivity> getMainActivityClass() {
        return GuideActivity.class;
    }

    @Override
    protected Class<? extends CustomJoystickActivity> getCustomJoystickActivityClass() {
        // For a custom controller the settings use this activity, whose Save writes the buttons
        // and reloads the shared repository.
        return CustomControllerActivity.class;
    }

    @Override
    protected Theme[] getThemes() {
        return Theme.values();
    }

    @Override
    protected FifaControllerType[] getControllerTypes() {
        return FifaControllerType.values();
    }

    @Override
    protected Language[] getLanguages() {
        return Language.values();
    }
}

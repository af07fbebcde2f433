/*
 * Preferences store named FifaCustomJoystick with no defaults; the private constructor blocks
 * creation from outside the class.
 */
package br.com.elrovo.fifaplayerguidelib.preferences;

import br.com.elrovo.playerguidelib.android.preferences.BasePreferences;

public class FifaCustomJoystickPreferences extends BasePreferences {

    private FifaCustomJoystickPreferences() {
        super();
    }

    @Override
    public String getPreferencesName() {
        return "FifaCustomJoystick";
    }

    @Override
    public void setDefaultPreferences() {
    }
}

/*
 * Preferences store named Fifa whose only field, a controller type, is set to CLASSIC by
 * setDefaultPreferences.
 */
package br.com.elrovo.fifaplayerguidelib.preferences;

import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.playerguidelib.android.preferences.BasePreferences;

public class FifaPreferences extends BasePreferences {

    private FifaControllerType controllerType;

    @Override
    public String getPreferencesName() {
        return "Fifa";
    }

    @Override
    public void setDefaultPreferences() {
        controllerType = FifaControllerType.CLASSIC;
    }
}

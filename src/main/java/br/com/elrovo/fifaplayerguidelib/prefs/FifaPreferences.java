/*
 * Preferences store named Fifa that keeps the selected FIFA controller type in memory.
 * loadOldProperties resets it to CLASSIC through setDefaultPreferences, so any type set earlier is
 * replaced when that runs.
 */
package br.com.elrovo.fifaplayerguidelib.prefs;

import android.content.Context;

import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.playerguidelib.preferences.GameLibBasePreferences;

public class FifaPreferences extends GameLibBasePreferences {

    /**
     * Null until setDefaultPreferences or the setter assigns it.
     */
    private FifaControllerType fifaControllerType;

    public FifaPreferences(Context context) {
        super(context);
    }

    public FifaControllerType getFifaControllerType() {
        return fifaControllerType;
    }

    @Override
    public String getPreferencesName() {
        return "Fifa";
    }

    @Override
    protected void loadOldProperties() {
        setDefaultPreferences();
    }


    @Override
    public void setDefaultPreferences() {
        fifaControllerType = FifaControllerType.CLASSIC;
    }

    public void setFifaControllerType(FifaControllerType fifaControllerType) {
        this.fifaControllerType = fifaControllerType;
    }

}

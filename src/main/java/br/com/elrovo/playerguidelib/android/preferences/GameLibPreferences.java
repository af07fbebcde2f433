/*
 * Stores an enabled flag and a rotation, defaulting to enabled and D_0.
 */
package br.com.elrovo.playerguidelib.android.preferences;

import br.com.elrovo.playerguidelib.gesture.Degrees;

public class GameLibPreferences extends BasePreferences {


    private boolean enabled;
    private Degrees rotation;


    /**
     * Has no context constructor, so setContext must be called before load or save.
     */
    @Override
    public String getPreferencesName() {
        return "GameLib";
    }


    @Override
    public void setDefaultPreferences() {
        this.enabled = true;
        // Saved under "rotation" by toString and read back by constant name.
        this.rotation = Degrees.D_0;

    }
}

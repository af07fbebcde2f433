/*
 * Preferences stored in the "Achievements" file, holding one persisted String field.
 */
package br.com.elrovo.playerguidelib.android.preferences;

import android.content.Context;

public class AchievementPreferences extends BasePreferences {

    /**
     * Filled by load when the file has an "achievementName" key; null otherwise.
     */
    private String achievementName;

    public AchievementPreferences(Context context) {
        super(context);
    }

    public String getAchievementName() {
        return achievementName;
    }

    @Override
    public String getPreferencesName() {
        return "Achievements";
    }

    /**
     * Sets nothing, so save writes no keys and the file stays empty, sending each load down the
     * defaults path again.
     */
    @Override
    public void setDefaultPreferences() {

    }

}

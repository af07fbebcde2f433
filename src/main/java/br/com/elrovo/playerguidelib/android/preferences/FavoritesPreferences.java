/*
 * Keeps a persisted label in a preference file named after a game section id. The section id and
 * title are kept only in memory.
 */
package br.com.elrovo.playerguidelib.android.preferences;

import android.content.Context;

import java.text.MessageFormat;

public class FavoritesPreferences extends BasePreferences {

    @NotPersisted
    private int gameSectionId;

    @NotPersisted
    private int resourceTitle;

    /**
     * The initializer runs before the constructor body, so the value set by load is not
     * overwritten.
     */
    private String label = "";

    public FavoritesPreferences(Context context, int gameSectionId, int resourceTitle) {
        // Sets the context and ids before calling load, so getPreferencesName already sees the
        // real section id rather than 0.
        super.setContext(context);
        this.gameSectionId = gameSectionId;
        this.resourceTitle = resourceTitle;
        load();
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getPreferencesName() {
        // The id goes through String.valueOf to avoid MessageFormat's number grouping, so id 1234
        // gives "Favorites_1234", not "Favorites_1,234".
        return MessageFormat.format("{0}_{1}", "Favorites", String.valueOf(gameSectionId));
    }

    @Override
    public void setDefaultPreferences() {
        
    }
}

/*
 * Keeps the favourite entities for one id in a preferences file of its own, named
 * "Favorites_<id>", as "entityId;updateMillis" entries joined by "#". addFavorite appends,
 * removeFavorite drops every entry with the entity's id, reset empties the string, and each then
 * saves. getFavoriteDate reads the stored update time back. The constructor sets the context and
 * id before calling load because the file name depends on the id.
 */
package br.com.elrovo.playerguidelib.preferences;

import android.content.Context;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.preferences.NotPersisted;
import br.com.elrovo.playerguidelib.entity.BaseEntity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FavoritesPreferences extends GameLibBasePreferences {

    private static final String FAVORITES_SET_SEPARATOR = "#";
    private static final String PREFERENCES_NAME_PATTERN = "{0}_{1}";

    private String entitys;

    /**
     * Skipped by the reflective load, so a stored key of the same name cannot replace the id that
     * selects the file.
     */
    @NotPersisted
    private int id;
    @NotPersisted
    private int resourceName;

    public FavoritesPreferences(Context context, int id, int resourceName) {
        this.entitys = "";
        super.setContext(context);
        this.id = id;
        this.resourceName = resourceName;
        // Must come after setContext and the id assignment: load opens the store named by
        // getPreferencesName, which would be "Favorites_0" while id is still 0.
        this.load();
    }

    public void addFavorite(BaseEntity entity) {
        String favoriteString = String.valueOf(entity.getId()) + ";" + String.valueOf(entity.getUpdateDate().getTime());
        List<String> favorites = this.getFavorites();
        // Duplicates are matched on the whole entry, so an entity added again after its update
        // date changed gets a second entry.
        if (!favorites.contains(favoriteString)) {
            if (this.entitys == null) {
                this.entitys = "";
            }
            if (this.entitys.trim().length() > 0) {
                this.entitys += FAVORITES_SET_SEPARATOR;
            }
            this.entitys += favoriteString;
            super.save();
        }
    }

    public Date getFavoriteDate(BaseEntity entity) {
        for (String favoriteString: this.getFavorites()) {
        	if (this.getId(favoriteString) == entity.getId()) {
        		return this.getFavoriteDate(favoriteString);
        	}
        }
        return null;
    }

    public Date getFavoriteDate(String favoriteString) {
        return new Date(Long.parseLong(favoriteString.split(";")[1]));
    }

    public List<String> getFavorites() {
        List<String> favorites;
        if (this.entitys != null && this.entitys.trim().length() > 0) {
            favorites = new ArrayList<>(Arrays.asList(this.entitys.split(FAVORITES_SET_SEPARATOR)));
        } else {
            favorites = new ArrayList<>();
        }
        return favorites;
    }

    public String getGameCommands() {
        return entitys;
    }

    public int getId() {
        return id;
    }

    public int getId(String favoriteString) {
        return Integer.parseInt(favoriteString.split(";")[0]);
    }

    @Override
    public String getPreferencesName() {
        // The id is passed as a String so MessageFormat applies no digit grouping: id 1234 gives
        // "Favorites_1234", not "Favorites_1,234".
        return MessageFormat.format(PREFERENCES_NAME_PATTERN, "Favorites", String.valueOf(this.id));
    }

    public int getResourceName() {
        return resourceName;
    }

    @Override
    protected void loadOldProperties() {
        // Old values are read from this id's store.
        br.com.elrovo.playerguidelib.android.preferences.FavoritesPreferences favoritesPreferences = new br.com.elrovo.playerguidelib.android.preferences.FavoritesPreferences(this.getContext(), this.id, R.string.section_favorites); // compatibility with the old preferences
        // Replaces the string with the old store's value. The base load then clears the current
        // file and saves, so old data survives only through this field.
        this.setGameCommands(favoritesPreferences.getLabel());
    }

    public void removeFavorite(BaseEntity entity) {
        List<String> favorites = this.getFavorites();
        StringBuilder favoriteBuilder = new StringBuilder();
        for (String favoriteString: favorites) {
        	if (this.getId(favoriteString) != entity.getId()) {
                favoriteBuilder.append(favoriteString);
                favoriteBuilder.append(FAVORITES_SET_SEPARATOR);
            }
        }
        // Whenever an entry was kept the builder ends in "#", and that last character is dropped.
        // If nothing was kept the field becomes "", not null.
        if (favoriteBuilder.length() > 0) {
            this.entitys = favoriteBuilder.substring(0, favoriteBuilder.length() - 1);
        } else {
            this.entitys = "";
        }
        super.save();
    }

    public void reset() {
        this.entitys = "";
        super.save();
    }

    @Override
    public void setDefaultPreferences() {

    }

    public void setGameCommands(String entitys) {
        this.entitys = entitys;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResourceName(int resourceName) {
        this.resourceName = resourceName;
    }

}

/*
 * Central registry for a game's sections, commands, achievements and favorite lists, held in
 * static maps and a static list so every instance shares the same data. Subclasses fill it by
 * implementing loadFavorites, loadSections and loadAchievements and calling registerFavorites,
 * registerSection and registerAchievement from them. The constructor runs those loads in that
 * order, because registering sections and achievements copies favorite dates out of the favorites
 * already registered. Several getters run a load when their data is missing. The search methods
 * match a normalized title, and for achievements also a description, against a search term.
 */
package br.com.elrovo.playerguidelib.repository;

import android.content.Context;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.GameSection;
import br.com.elrovo.playerguidelib.achievement.AbstractAchievement;
import br.com.elrovo.playerguidelib.achievement.Achievement;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.util.LocalizedText;
import br.com.elrovo.playerguidelib.util.StringUtils;
import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.preferences.AchievementPreferences;
import br.com.elrovo.playerguidelib.preferences.FavoritesPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GameRepository implements Serializable {

    /**
     * Transient, so a deserialized repository has no context until setContext is called;
     * filterEntities and filterCommands read this field to fetch localized titles.
     */
    private transient Context context;

    /**
     * Keyed by section id; registerSection replaces any earlier section with the same id.
     */
    private static final Map<Integer, GameSection> sections = new HashMap<>();

    /**
     * Keyed by FavoritesPreferences.getId(); countFavorites, getFavoriteDate and the favorite
     * getters walk or look up this map.
     */
    private static final Map<Integer, FavoritesPreferences> favoritesByCategory = new HashMap<>();

    private static AchievementPreferences achievementPreferences;

    /**
     * registerAchievement appends here with no duplicate check; clearAchievements or clearAll
     * empties it.
     */
    private static final List<AbstractAchievement> achievements = new ArrayList<>();

    public GameRepository(Context context, boolean loadSections, boolean loadFavorites, boolean loadAchievements) {
        this.context = context;
        GameLibApplication.getPreferences(context);
        // Assigned before the loads, because registerAchievement reads it.
        achievementPreferences = new AchievementPreferences(context);
        //load favorites before sections
        if(loadFavorites) {
            loadFavorites();
        }
        // Sections are loaded after favorites because registerSection stamps each command with its
        // date from getFavoriteDate, which reads favoritesByCategory; loading sections first would
        // leave their commands without favorite dates.
        if(loadSections) {
            loadSections();
        }
        if(loadAchievements) {
            loadAchievements();
        }
    }

    /**
     * Keeps every entity when filter is null or blank; otherwise keeps an entity only if its
     * normalized localized title contains the normalized filter. Example: the filter "Fire,"
     * becomes "fire", so an entity titled "Great Fire Sword" (normalized to "great fire sword") is
     * kept.
     */
    private List<BaseEntity> filterEntities(List<BaseEntity> result, String filter) {

        List<BaseEntity> filteredEntities = new ArrayList<>();

        for (BaseEntity entity : result) {
            boolean included = true;

            if (filter != null && filter.trim().length() > 0) {

                String title = LocalizedText.getCachedText(context, entity.getTitleResId());
                title = normalize(title);
                filter = normalize(filter);

                if ( (!title.startsWith(filter) && !title.endsWith(filter) && !title.contains(filter)) ) {
                    included = false;
                }
            }
            if (included) {
                filteredEntities.add(entity);
            }
        }

        return  filteredEntities;
    }

    /**
     * Runs the text through StringUtils.stripAccents, deletes every comma and lowercases it, so
     * titles and terms are compared without regard to case or commas; replaceAll reads "," as a
     * regex, which matches only a literal comma.
     */
    private String normalize(String text) {
        return StringUtils.stripAccents(text).replaceAll(",", "").toLowerCase();
    }

    /**
     * Same matching as filterEntities, typed for commands so that searchCommands can return a
     * List<GameCommand>.
     */
    private List<GameCommand> filterCommands(List<GameCommand> result, String filter) {

        List<GameCommand> filteredEntities = new ArrayList<>();

        for (GameCommand entity : result) {
            boolean included = true;

            if (filter != null && filter.trim().length() > 0) {

                String title = LocalizedText.getCachedText(context, entity.getTitleResId());
                title = normalize(title);
                filter = normalize(filter);

                if ( (!title.startsWith(filter) && !title.endsWith(filter) && !title.contains(filter)) ) {
                    included = false;
                }
            }
            if (included) {
                filteredEntities.add(entity);
            }
        }

        return  filteredEntities;
    }

    /**
     * Before the section is stored, each command whose id appears in any favorites list gets that
     * favorite's saved date as its update date, which is why favorites must be registered first;
     * commands that are not favorites keep their current date.
     */
    protected void registerSection(GameSection section) {
        //find for favorite commands for this section
        for (GameCommand command : section.getCommands()) {
            Date updateDate = getFavoriteDate(command);
            if (updateDate != null) {
                command.setUpdateDate(updateDate);
            }
        }
        sections.put(section.getSectionId(), section);
    }

    /**
     * The argument must be an AbstractAchievement, or the casts throw ClassCastException. Restores
     * the persisted unlock date and any favorite date before appending, and leaves either one
     * untouched when nothing is stored for it.
     */
    public void registerAchievement(Achievement achievement) {
        Date unlockDate = achievementPreferences.getUnlockedDate(achievement);
        Date updateDate = getFavoriteDate((AbstractAchievement)achievement);

        if (updateDate != null) {
            ((AbstractAchievement)achievement).setUpdateDate(updateDate);
        }

        if (unlockDate != null) {
            achievement.setUnlockDate(unlockDate);
        }

        achievements.add((AbstractAchievement)achievement);
    }

    /**
     * Sets the in-memory unlock time to now and persists it, so a later registerAchievement
     * restores it from achievementPreferences.
     */
    public void unlockAchievement(Achievement achievement) {
        achievement.setUnlockDate(new Date());
        achievementPreferences.unlockAchievement(achievement);
    }

    /**
     * Clears the date both in memory and in preferences, so getAchievementProgress no longer
     * counts this achievement.
     */
    public void lockAchievement(Achievement achievement) {
        achievement.setUnlockDate(null);
        achievementPreferences.lockAchievement(achievement);
    }

    /**
     * On a miss, runs the subclass's loadSections and returns whatever is then registered, which
     * can still be null.
     */
    public GameSection getSection(Integer id) {
        if (!sections.containsKey(id)) {
            loadSections();
        }
        return sections.get(id);
    }

    public abstract void loadSections();

    public abstract void setLanguage(Language lang);

    public abstract void reload();

    /**
     * Loads favorites first if no category is registered, then sums the list sizes of every
     * category; for example, categories holding 2 and 5 favorites give 7.
     */
    public int countFavorites() {
        if (favoritesByCategory.size() == 0) {
            loadFavorites();
        }
        int favoritesCount = 0;
        for (Map.Entry<Integer, FavoritesPreferences> entry : favoritesByCategory.entrySet()) {
            FavoritesPreferences pref = entry.getValue();
            favoritesCount += pref.getFavorites().size();
        }
        return favoritesCount;
    }

    /**
     * Returns {unlocked, total} over the copy from getAchievements; with 3 of 10 achievements
     * holding an unlock date, the result is {3, 10}.
     */
    public int[] getAchievementProgress() {
        int[] progress = new int[2];
        List<AbstractAchievement> achievements = getAchievements();
        int count = 0;
        for (Achievement achievement : achievements) {
            if (achievement.getUnlockDate() != null) {
                count++;
            }
        }
        progress[0] = count;
        progress[1] = achievements.size();
        return progress;
    }

    protected abstract void loadFavorites();

    protected abstract void loadAchievements();

    /**
     * A second registration with the same id replaces the first.
     */
    protected void registerFavorites(FavoritesPreferences favoritesPrefs) {
        favoritesByCategory.put(favoritesPrefs.getId(), favoritesPrefs);
    }

    /**
     * The category must already be registered. The entity is stamped with the current time before
     * it is stored.
     */
    public void addFavorite(Integer favoritesCategoryId, BaseEntity entity) {
        FavoritesPreferences favoritesPrefs = favoritesByCategory.get(favoritesCategoryId);
        entity.setUpdateDate(new Date());
        favoritesPrefs.addFavorite(entity);
    }

    public FavoritesPreferences getFavoritesPreferences(Integer favoritesCategoryId) {
        if (!favoritesByCategory.containsKey(favoritesCategoryId)) {
            loadFavorites();
        }
        return favoritesByCategory.get(favoritesCategoryId);
    }

    /**
     * Same precondition as addFavorite; the in-memory update date is cleared to match the removal.
     */
    public void removeFavorite(Integer favoritesCategoryId, BaseEntity entity) {
        FavoritesPreferences favoritesPrefs = favoritesByCategory.get(favoritesCategoryId);
        entity.setUpdateDate(null);
        favoritesPrefs.removeFavorite(entity);
    }

    /**
     * getFavoriteEntities runs before reset, so it still sees the category's current favorite ids
     * when clearing the dates on those entities.
     */
    public void resetFavorites(Integer favoritesCategoryId) {
        FavoritesPreferences favoritesPrefs = favoritesByCategory.get(favoritesCategoryId);
        for (BaseEntity entity : getFavoriteEntities(favoritesPrefs.getId())) {
            entity.setUpdateDate(null);
        }
        favoritesPrefs.reset();
    }

    /**
     * Scans every category and every stored entry, turning each entry into an id with
     * favoritesPrefs.getId(favorite), and returns the date of the first entry that matches
     * entity.getId(). HashMap order decides which category wins if several hold the id. Null means
     * the entity is in none of them.
     */
    public Date getFavoriteDate(BaseEntity entity) {
        for (Map.Entry<Integer, FavoritesPreferences> entry : favoritesByCategory.entrySet()) {
            FavoritesPreferences favoritesPrefs = entry.getValue();
            for (String favorite : favoritesPrefs.getFavorites()) {
                int id = favoritesPrefs.getId(favorite);
                if (id == entity.getId()) {
                    return favoritesPrefs.getFavoriteDate(favorite);
                }
            }
        }
        return null;
    }

    public void clearAchievements() {
        achievements.clear();
    }

    /**
     * Favorites stay registered; only sections and achievements are emptied.
     */
    public void clearAll() {
        sections.clear();
        achievements.clear();
    }

    /**
     * An empty registry triggers loadSections. The result is a copy, so callers can sort or trim
     * it without changing the registry.
     */
    public List<AbstractAchievement> getAchievements() {
        if (achievements.size() == 0) {
            loadSections();
        }
        return new ArrayList<AbstractAchievement>(achievements);
    }

    /**
     * Collects the category's favorite ids, then adds every registered command and after that
     * every achievement whose id is among them, so commands always come before achievements in the
     * result. A command listed in two sections is added once per section.
     */
    public List<BaseEntity> getFavoriteEntities ( Integer favoritesCategoryId) {
        if (!favoritesByCategory.containsKey(favoritesCategoryId)) {
            loadSections();
        }

        FavoritesPreferences favoritesPrefs = favoritesByCategory.get(favoritesCategoryId);
        List<String> favorites = favoritesPrefs.getFavorites();
        List<BaseEntity> entities = new ArrayList<>(favorites.size());

        List<Integer> ids = new ArrayList<>();
        for (String fav : favorites) {
            int id = favoritesPrefs.getId(fav);
            ids.add(id);
        }

        //find by commands
        for (Map.Entry<Integer, GameSection> sectionEntry : sections.entrySet()) {
            GameSection section = sectionEntry.getValue();
            List<GameCommand> commands = section.getCommands();
            for (GameCommand command : commands) {
                if (ids.contains(command.getId())) {
                    entities.add(command);
                }
            }
        }

        //find by achievements
        for (AbstractAchievement achievement : achievements) {
            if (ids.contains(achievement.getId())) {
                entities.add(achievement);
            }
        }

        return entities;
    }

    /**
     * Returns the category's favorites narrowed by title; a blank or null term returns all of
     * them.
     */
    public List<BaseEntity> searchFavoriteEntities( int categoryId, String term) {
        List<BaseEntity> result = getFavoriteEntities(categoryId);
        return filterEntities(result, term);
    }

    /**
     * Uses the context argument rather than the field. An achievement is kept when the term occurs
     * in its normalized title or in its normalized description, and a null or blank term returns
     * every registered achievement.
     */
    public List<AbstractAchievement> searchAchievements(Context context, String term) {

        List<AbstractAchievement> filteredEntities = new ArrayList<>();

        for (AbstractAchievement entity : achievements) {
            boolean included = true;

            if (term != null && term.trim().length() > 0) {

                String title = LocalizedText.getCachedText(context, entity.getTitleResId());
                String description = LocalizedText.getCachedText(context, entity.getDescriptionResId());
                title = normalize(title);
                description = normalize(description);
                term = normalize(term.toLowerCase());

                if ( (!title.startsWith(term) && !title.endsWith(term) && !title.contains(term)) &&
                        (!description.startsWith(term) && !description.endsWith(term) && !description.contains(term))) {
                    included = false;
                }
            }
            if (included) {
                filteredEntities.add(entity);
            }
        }

        return  filteredEntities;
    }

    /**
     * Unlike the other searches, a null or blank term returns an empty list rather than
     * everything; otherwise the commands of all sections are gathered and then filtered by title.
     */
    public List<GameCommand> searchCommands(String term) {
        List<GameCommand> entities = new ArrayList<>();
        if (term == null || term.trim().length() == 0) {
            return entities;
        }

        //find by commands
        for (Map.Entry<Integer, GameSection> sectionEntry : sections.entrySet()) {
            GameSection section = sectionEntry.getValue();
            List<GameCommand> commands = section.getCommands();
            entities.addAll(commands);
        }

        return filterCommands(entities, term);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return "GameRepository{" +
                "sections=" + sections.size() +
                ", achievements=" + achievements.size() +
                ", favorites=" + favoritesByCategory.size() +
                "context=" + context +
                '}';
    }
}

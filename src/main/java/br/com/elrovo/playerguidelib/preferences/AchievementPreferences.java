/*
 * Persists unlocked achievements in one string field, each entry "id;unlockMillis" joined by "#".
 * For example, ids 3 and 5 unlocked at 1000 and 2000 ms give "3;1000#5;2000". unlockAchievement
 * appends, lockAchievement rebuilds without an id, reset empties the string, and each calls save
 * after the change. Every read splits the string afresh, so no parsed copy can go stale.
 */
package br.com.elrovo.playerguidelib.preferences;

import android.content.Context;

import br.com.elrovo.playerguidelib.achievement.Achievement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AchievementPreferences extends GameLibBasePreferences {

	private static final String ACHIEVEMENT_SET_SEPARATOR = "#";
	
	/**
	 * The base load matches stored keys to field names, so this field is stored under
	 * "achievements". It stays null until assigned, and the readers treat null as empty.
	 */
	private String achievements;

    public AchievementPreferences(Context context) {
        super(context);
    }

	private String getAchievementString(Achievement achievement) {
		return String.valueOf(achievement.getId()) + ";" + String.valueOf(achievement.getUnlockDate().getTime());
	}

	private List<String> getAchievements() {
		List<String> achievements;
		if (this.achievements != null && this.achievements.trim().length() > 0) {
			// Arrays.asList is fixed size, so the entries are copied into an ArrayList. A blank
			// string yields an empty list rather than one empty entry that getId could not parse.
			achievements = new ArrayList<>(Arrays.asList(this.achievements.split(ACHIEVEMENT_SET_SEPARATOR)));
		} else {
			achievements = new ArrayList<>();
		}
		return achievements;
	}

	private int getId(String achievementString) {
		return Integer.parseInt(achievementString.split(";")[0]);
	}

	private Date getUnlockedDate(String achievementString) {
		return new Date(Long.parseLong(achievementString.split(";")[1]));
	}

	public String getAchievementsString() {
		return achievements;
	}

	@Override
    public String getPreferencesName() {
        return "Achievements";
    }

	/**
	 * Returns the time of the first entry with a matching id, or null if the achievement has no
	 * entry.
	 */
	public Date getUnlockedDate(Achievement achievement) {
		for (String achievementString: getAchievements()) {
			if (this.getId(achievementString) == achievement.getId()) {
				return this.getUnlockedDate(achievementString);
			}
		}
		return null;
	}

	@Override
	protected void loadOldProperties() {
        br.com.elrovo.playerguidelib.android.preferences.AchievementPreferences achievementPref = new br.com.elrovo.playerguidelib.android.preferences.AchievementPreferences(this.getContext()); // compatibility with the old preferences
        this.setAchievementsString(achievementPref.getAchievementName());
	}

	public void lockAchievement(Achievement achievement) {
		List<String> achievements = this.getAchievements();
		StringBuilder achievementBuilder = new StringBuilder();
		for (String achievementString: achievements) {
			if (this.getId(achievementString) != achievement.getId()) {
				achievementBuilder.append(achievementString);
				achievementBuilder.append(ACHIEVEMENT_SET_SEPARATOR);
			}
		}
		if (achievementBuilder.length() > 0) {
			// Every kept entry was followed by "#", so the last character is cut: keeping only
			// "3;1000" builds "3;1000#" and stores "3;1000".
			this.achievements = achievementBuilder.substring(0, achievementBuilder.length() - 1);
		} else {
            this.achievements = "";
        }
		super.save();
	}

	public void reset() {
		this.achievements = "";
		super.save();
	}

	public void setAchievementsString(String achievements) {
		this.achievements = achievements;
	}

	@Override
	public void setDefaultPreferences() {
	}

	public void unlockAchievement(Achievement achievement) {
		String achievementString = this.getAchievementString(achievement);
		// The check compares whole entries, time included, so the same id with another unlock time
		// is appended as a second entry. getUnlockedDate then reports the earlier entry, and
		// lockAchievement removes both.
		if (!this.getAchievements().contains(achievementString)) {
            if (this.achievements == null) {
                this.achievements = "";
            }
			if (this.achievements.trim().length() > 0) {
                this.achievements += ACHIEVEMENT_SET_SEPARATOR;
            }
			this.achievements += achievementString;
			super.save();
		}
	}
}

/*
 * Achievement listener whose clicks unlock the achievement and then install a
 * LockedAchievementListener through the parent's logic; the constructor without a fragment passes
 * null, so the parent falls back to reloading a visible favorites fragment.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;

import br.com.elrovo.playerguidelib.achievement.Achievement;
import br.com.elrovo.playerguidelib.android.fragment.AchievementFragment;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class UnlockedAchievementListener extends AchievementClickListener {
	
	public UnlockedAchievementListener(Activity activity, AchievementFragment fragment, GameRepository repository, Achievement achievement) {
		super(activity, fragment, repository, achievement);
	}
	
	public UnlockedAchievementListener(Activity activity, GameRepository repository, Achievement achievement) {
		super(activity, null, repository, achievement);
	}
	
}

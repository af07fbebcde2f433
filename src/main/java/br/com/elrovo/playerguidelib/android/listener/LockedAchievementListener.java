/*
 * Achievement listener whose clicks lock the achievement through the parent's logic; the
 * three-argument constructor passes a null fragment, which makes the parent reload a visible
 * favorites fragment instead of refreshing an achievement fragment.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;

import br.com.elrovo.playerguidelib.achievement.Achievement;
import br.com.elrovo.playerguidelib.android.fragment.AchievementFragment;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class LockedAchievementListener extends AchievementClickListener {
	
	public LockedAchievementListener(Activity activity, AchievementFragment fragment, GameRepository repository, Achievement achievement) {
		super(activity, fragment, repository, achievement);
	}
	
	public LockedAchievementListener(Activity activity, GameRepository repository, Achievement achievement) {
		super(activity, null, repository, achievement);
	}
	
}

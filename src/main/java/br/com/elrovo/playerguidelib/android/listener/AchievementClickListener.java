/*
 * Toggles an achievement between locked and unlocked when its icon is tapped, and the concrete
 * subclass of the listener decides the direction. A click shows a short toast, writes the new
 * state through the repository, swaps the icon and gives the icon a listener of the opposite
 * subclass, so repeated taps alternate. It then asks the drawer activity to update progress,
 * reports an event when ActionIcons.debugEnabled is set, and notifies a Callback activity. Last,
 * it schedules a delayed refresh of the given achievement fragment or, when there is none, of a
 * favorites fragment shown in the current section.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.achievement.Achievement;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.fragment.AchievementFragment;
import br.com.elrovo.playerguidelib.android.fragment.FavoritesFragment;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DrawableLoader;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.text.MessageFormat;

public class AchievementClickListener implements View.OnClickListener {
	private Activity activity;
	private GameRepository repository;
	private Achievement achievement;
	private AchievementFragment fragment;
	
	public AchievementClickListener(Activity activity, AchievementFragment fragment, GameRepository repository, Achievement achievement) {
		this.activity = activity;
		this.fragment = fragment;
		this.repository = repository;
		this.achievement = achievement;
	}
	
	/**
	 * Sends a raw event whose name depends on the subclass, carrying the achievement's resolved
	 * title, and only when ActionIcons.debugEnabled is true; an instance of neither subclass sends
	 * nothing.
	 */
	private void showAchievementNotice() {
		if (ActionIcons.debugEnabled) {
			String title = GameLibApplication.getString(activity.getApplicationContext(), achievement.getTitleResId());
			if (this instanceof UnlockedAchievementListener) {
				getGameApp().sendEventRaw("Conquista Destravada", title);
			} else if (this instanceof LockedAchievementListener) {
				getGameApp().sendEventRaw("Conquista Travada", title);
			}
		}
	}

	public GameLibApplication getGameApp() {
		return (GameLibApplication) activity.getApplication();
	}
	
	public String getString(int resId) {
		return activity.getText(resId).toString();
	}
	
	/**
	 * The message comes from the unlocked or locked string resource, run through MessageFormat
	 * with the cached localized title as argument {0}.
	 */
	public void showToast() {
		String message = null;
		String titleText = LocalizedText.getCachedText(activity.getApplicationContext(), achievement.getTitleResId());
		if (this instanceof UnlockedAchievementListener) {
			message = MessageFormat.format(getString(R.string.achievement_unlocked), titleText);
		} else if (this instanceof LockedAchievementListener) {
			message = MessageFormat.format(getString(R.string.achievement_locked), titleText);
		}
		
		final Toast toast = Toast.makeText(activity.getBaseContext(), message.toString(), Toast.LENGTH_SHORT);
		toast.show();

		// The Handler binds to the calling thread's looper and cancels the toast after 1000 ms, so
		// it closes sooner than LENGTH_SHORT would.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (toast != null) toast.cancel(); 
			}
		}, 1000);	
	}

	@Override
	public void onClick(View v) {
		FrameLayout layout = null;
		ImageView image = null;
		
		// The tapped view is either a frame whose first child is the icon, or the icon itself.
		if (v instanceof FrameLayout) {
			layout = (FrameLayout) v;
			image = (ImageView) layout.getChildAt(0);
		} else if (v instanceof ImageView){
			image = (ImageView) v;
		}
		
		showToast();
		
		// The subclass name says what the click does, not the current state: an
		// UnlockedAchievementListener unlocks and then installs a LockedAchievementListener, and
		// the reverse for locking; the new listener goes on the icon image, not on v.
		if (this instanceof UnlockedAchievementListener) {
			repository.unlockAchievement(achievement);
			image.setImageDrawable(DrawableLoader.loadDrawable(activity, ActionIcons.unlockedIcon));
			image.setOnClickListener(new LockedAchievementListener(activity, fragment, repository, achievement));
		} else if (this instanceof LockedAchievementListener) {
			repository.lockAchievement(achievement);
			image.setImageDrawable(DrawableLoader.loadDrawable(activity, ActionIcons.lockedIcon));
			image.setOnClickListener(new UnlockedAchievementListener(activity, fragment, repository, achievement));
		}
		
		((GameMaterialDrawerNavigationActivity) activity).updateAchievementProgress();
		
		showAchievementNotice();
		
		
		if (activity instanceof Callback) {
			((Callback) activity).onUserAction();
		}
		
		// With a fragment, its counts and list are refreshed 500 ms later; without one, the
		// current section's fragment is reloaded after 500 ms only if it is a FavoritesFragment,
		// and any exception from that lookup is swallowed.
		if (fragment != null) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					fragment.updateCounts();
					fragment.refreshList();
				}
		    }, 500);
		} else {
			try {
				if (activity instanceof GameMaterialDrawerNavigationActivity) {
					GameMaterialDrawerNavigationActivity activityInst =  (GameMaterialDrawerNavigationActivity) activity;
					Object frag = activityInst.getCurrentSection().getCurrentFragment();
					if (frag instanceof FavoritesFragment) {
						final FavoritesFragment favoritesFragment = (FavoritesFragment) frag;
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								favoritesFragment.reloadFavorites();
							}
					    }, 500);
					}
				}
			} catch (Exception exception) {}
		}
		
	}
	
}

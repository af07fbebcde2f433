/*
 * Shared base for the favorite add and remove listeners, holding the activity, favorites type,
 * repository and entity that subclasses read through getters. Subclasses call showFeedback after
 * changing the repository. It picks the message by type and by which subclass is running, reports
 * an event when debug is enabled, notifies a Callback activity and shows a short toast that is
 * cancelled after one second. Both subclasses shown pass 2457 as the type, which selects the
 * single-title message form.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.preferences.FavoritesPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.text.MessageFormat;

public abstract class FavoriteClickListener implements View.OnClickListener {
	/**
	 * Favorites type passed to repository calls; showFeedback compares it with 2457 to choose the
	 * message form.
	 */
	private int type;
	private Activity activity;
	private GameRepository repository;
	private BaseEntity entity;

	public FavoriteClickListener(Activity activity, int type, GameRepository repository, BaseEntity entity) {
		this.type = type;
		this.activity = activity;
		this.repository = repository;
		this.entity = entity;
	}
	
	/**
	 * Resolves the entity's title string and runs it through LocalizedText.decode; if decoding
	 * throws, the resource id as text is used instead, so the event is still sent.
	 */
	private void notifyFavoriteChange() {
		if (ActionIcons.debugEnabled) {
			String title = null;
			String label = GameLibApplication.getString(getContext(), getEntity().getTitleResId());
	        try {
	        	title = LocalizedText.decode(getContext(), label);
			} catch (Exception e) {
				e.printStackTrace();
				title = String.valueOf(getEntity().getTitleResId());
			}
			
			if (this instanceof FavoriteAddListener) {
				getGameApp().sendEventRaw("Adicionou Favoritos", title);
			} else if (this instanceof FavoriteRemoveListener) {
				getGameApp().sendEventRaw("Removeu Favoritos", title);
			}
		}
	}
	
	public String getString(int resId) {
		return activity.getText(resId).toString();
	}

	public void showFeedback() {
		String message = null;
		// Type 2457 formats only the cached title into {0}; any other type formats the entity
		// title as {0} and the favorites preference's resource name as {1}, both read through
		// getString.
		if (getType() == 2457) {
			String entityTitle = LocalizedText.getCachedText(getContext(), getEntity().getTitleResId());
			if (this instanceof FavoriteAddListener) {
				message = MessageFormat.format(getString(R.string.favorites_single_added), entityTitle);
			} else if (this instanceof FavoriteRemoveListener) {
				message = MessageFormat.format(getString(R.string.favorites_single_removed), entityTitle);
			}
		} else {
			FavoritesPreferences favoritesPreferences = getRepository().getFavoritesPreferences(getType());
			if (this instanceof FavoriteAddListener) {
				message = MessageFormat.format(getString(R.string.favorites_added), getString(getEntity().getTitleResId()), getString(favoritesPreferences.getResourceName()));
			} else if (this instanceof FavoriteRemoveListener) {
				message = MessageFormat.format(getString(R.string.favorites_removed), getString(getEntity().getTitleResId()), getString(favoritesPreferences.getResourceName()));
			}
		}
		
		
		// The event and the Callback notification both run before the toast is created.
		notifyFavoriteChange();
		
		if (getActivity() instanceof Callback) {
			((Callback) getActivity()).onUserAction();
		}

		final Toast toast = Toast.makeText(getContext(), message.toString(), Toast.LENGTH_SHORT);
		toast.show();

		// The Handler binds to the calling thread's looper, and the toast is cancelled after 1000
		// ms, earlier than LENGTH_SHORT.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (toast != null) toast.cancel(); 
			}
		}, 1000);	
	}

	public GameLibApplication getGameApp() {
		return (GameLibApplication) activity.getApplication();
	}
	
	public int getType() {
		return type;
	}

	/**
	 * The base context of the activity, used by subclasses for resources and toasts.
	 */
	public Context getContext() {
		return activity.getBaseContext();
	}

	public Activity getActivity() {
		return activity;
	}

	public GameRepository getRepository() {
		return repository;
	}

	public BaseEntity getEntity() {
		return entity;
	}
	
	
}

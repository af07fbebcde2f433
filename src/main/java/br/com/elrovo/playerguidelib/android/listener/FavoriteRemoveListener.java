/*
 * Removes an entity from favorites on tap, updates the drawer's favorites count, switches the icon
 * to the not-favorite drawable and shows the shared feedback. It then takes the fragment at the
 * back stack's top index. If that fragment is a FavoritesFragment, it schedules a reload after one
 * second. Otherwise it tries the current section's fragment the same way and gives the tapped view
 * a FavoriteAddListener, so the next tap adds the entity back.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.fragment.FavoritesFragment;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class FavoriteRemoveListener extends FavoriteClickListener {
	
	public FavoriteRemoveListener(Activity activity, GameRepository repository, BaseEntity entity) {
		super(activity, 2457, repository, entity);
	}

	@Override
	public void onClick(View v) {
		// The activity must be a GameMaterialDrawerNavigationActivity for this cast.
		GameMaterialDrawerNavigationActivity activity = (GameMaterialDrawerNavigationActivity) getActivity();
		getRepository().removeFavorite(getType(), getEntity());
		activity.updateFavoritesCount();
		
		ImageView image = null;
		if (v instanceof FrameLayout) {
			image = (ImageView) ((FrameLayout) v).getChildAt(0);
		} else if (v instanceof ImageView){
			image = (ImageView) v;
		}

		image.setImageDrawable(getContext().getResources().getDrawable(ActionIcons.notFavoriteIcon));
		// The tapped frame gets a new add listener only in the else branch below; on the favorites
		// screen the reload takes care of the row.
		v.setOnClickListener(null);
		showFeedback();
		
		FragmentManager fman = activity.getSupportFragmentManager();
		// The top back-stack index is used as a position in getFragments(): 3 entries give index
		// 2, and an empty back stack gives index 0; the fragment list must have an element at that
		// index.
		int topIndex = fman.getBackStackEntryCount() > 0 ? fman.getBackStackEntryCount() - 1 : fman.getBackStackEntryCount();
		final Fragment fragment = fman.getFragments().get(topIndex);
		
		if (fragment instanceof FavoritesFragment) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					((FavoritesFragment) fragment).reloadFavorites();
				}
			}, 1000);
		} else {
			// Exceptions from the section lookup are swallowed, so the add listener below is still
			// installed.
			try {
				if (getActivity() instanceof GameMaterialDrawerNavigationActivity) {
					GameMaterialDrawerNavigationActivity activityInst =  (GameMaterialDrawerNavigationActivity) getActivity();
					Object frag = activityInst.getCurrentSection().getCurrentFragment();
					if (frag instanceof FavoritesFragment) {
						final FavoritesFragment favoritesFragment = (FavoritesFragment) frag;
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								favoritesFragment.reloadFavorites();
							}
					    }, 1000);
					}
				}
			} catch (Exception exception) {}
			
			v.setOnClickListener(new FavoriteAddListener(getActivity(), getRepository(), getEntity()));
		}
	}

}

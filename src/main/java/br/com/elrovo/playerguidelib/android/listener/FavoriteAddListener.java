/*
 * Adds an entity to favorites on tap, subject to a free-tier limit. When
 * ActionIcons.favoritesFreeLimit is non-zero, the "unlock_favorites" product is not purchased and
 * the repository already holds that many favorites, the click is refused with a toast, and the
 * purchase flow may be started first. Otherwise the favorite is stored under the inherited type,
 * the drawer's count is updated, the icon switched and a FavoriteRemoveListener installed, and the
 * shared feedback from the base class runs.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.AppLogger;

public class FavoriteAddListener extends FavoriteClickListener {
	/**
	 * Static, so it is shared by every instance and resets only when the process restarts; it is
	 * set even when the stored count forbids showing the box, which stops further preference reads
	 * for the rest of the process.
	 */
	private static boolean purchaseBoxShown = false;
	
	public FavoriteAddListener(Activity activity, GameRepository repository, BaseEntity entity) {
		super(activity, 2457, repository, entity);
	}
	
	private void showLimitReached() {
		Toast.makeText(getContext(), R.string.max_favorites_reached, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// A limit of 0 turns the check off entirely. Example: with a limit of 5, no purchase and 5
		// stored favorites, 5 >= 5 holds, so the add is refused.
		if (ActionIcons.favoritesFreeLimit != 0) {
			GameLibApplication app = (GameLibApplication) getActivity().getApplication();
			if (!app.findProduct("unlock_favorites").isPurchased() && getRepository().countFavorites() >= ActionIcons.favoritesFreeLimit) {
				// Offer the purchase box at most once per process, up to the configured number of times
				if (!purchaseBoxShown) {
					AppLogger.debug("Favorites -> Show Purchase Box...");
					GameMaterialDrawerNavigationActivity activity = (GameMaterialDrawerNavigationActivity) getActivity();
					// The show counter lives in the activity's preferences and is saved right
					// after incrementing, so it survives restarts; with a maximum of 3 and a
					// stored count of 2 the box is shown and 3 is saved, and later processes only
					// log.
					int currentCount = activity.getPreferences().getCountUnlockFavoritesLimitPurchaseBox();
					AppLogger.debug("Favorites -> Current Count: " + currentCount);
					if (currentCount < ActionIcons.maxPurchaseBoxShows) {
						app.purchase(getActivity(), "unlock_favorites");
						currentCount++;
						activity.getPreferences().setCountUnlockFavoritesLimitPurchaseBox(currentCount);
						activity.getPreferences().save();
						AppLogger.debug("Favorites -> Purchase box showed, current count: " + currentCount);
					} else {
						AppLogger.debug("Favorites -> Max times reached, the purchase box was not showed." + currentCount);
					}
					purchaseBoxShown = true;
				}
				
				showLimitReached();
				return;
			}
		}

		// Once past the limit check, the activity must be a GameMaterialDrawerNavigationActivity
		// for this cast.
		GameMaterialDrawerNavigationActivity activity = (GameMaterialDrawerNavigationActivity) getActivity();

		getRepository().addFavorite(getType(), getEntity());
		activity.updateFavoritesCount();
		
		ImageView image = null;
		FrameLayout layout = null;
		
		// For an ImageView tap the layout is taken from the root view; only image is used
		// afterwards.
		if (v instanceof FrameLayout) {
			layout = (FrameLayout) v;
			image = (ImageView) layout.getChildAt(0);
		} else if (v instanceof ImageView){
			image = (ImageView) v;
			layout = (FrameLayout) image.getRootView();
		}
		
		image.setImageDrawable(getContext().getResources().getDrawable(ActionIcons.favoriteIcon));
		// The remove listener goes on the tapped view, so the next click on it removes the favorite.
		v.setOnClickListener(new FavoriteRemoveListener(getActivity(), getRepository(), getEntity()));
		showFeedback();
	}

}

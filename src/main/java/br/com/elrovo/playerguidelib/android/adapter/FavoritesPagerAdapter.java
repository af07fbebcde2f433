/*
 * Pager adapter over favorites fragments that titles each tab from the fragment's title resource,
 * falling back to the fragment's toString.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import br.com.elrovo.playerguidelib.android.fragment.FavoritesFragment;

import java.util.List;

public class FavoritesPagerAdapter extends FragmentListPagerAdapter<FavoritesFragment> {

	public FavoritesPagerAdapter(Activity activity, FragmentManager fragmentManager, List<FavoritesFragment> fragments) {
		super(activity, fragmentManager, fragments);
	}

	public CharSequence getPageTitle(int position) {
		FavoritesFragment fragment = this.getItem(position);
		 // A title resource of 0 means the fragment has none, so its toString is used instead.
		 return (fragment.getResourceTitle() != 0)
				 ? this.getString(fragment.getResourceTitle())
				 : fragment.toString();
	}

}

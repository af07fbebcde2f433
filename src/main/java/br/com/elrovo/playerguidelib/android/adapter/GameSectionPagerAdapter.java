/*
 * Pager adapter over game section fragments that also produces each tab title. A title resource on
 * the fragment comes first and is resolved through the cached text. Failing that, the title
 * resource of the fragment's game section is used, and failing both, the fragment's toString.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import br.com.elrovo.playerguidelib.android.fragment.GameSectionFragment;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.util.List;

public class GameSectionPagerAdapter extends FragmentListPagerAdapter<GameSectionFragment> {

	private GameLibPreferences preferences;

	public GameSectionPagerAdapter(Activity activity, FragmentManager fragmentManager, List<GameSectionFragment> fragments) {
		super(activity, fragmentManager, fragments);
		// Preferences are loaded from the application context once, when the adapter is created.
		this.preferences = GameLibApplication.getPreferences(activity.getApplicationContext());
	}

	public CharSequence getPageTitle(int position) {
		GameSectionFragment fragment = this.getItem(position);
		// A title resource of 0 means none, so the section title is tried next, and toString only
		// when there is no section either.
		return (fragment.getResourceTitle() != 0)
				?	(ActionIcons.debug) ? LocalizedText.getCachedText(this.getActivity(), fragment.getResourceTitle()) : LocalizedText.getCachedText(this.getActivity(), fragment.getResourceTitle())
				: (fragment.getGameSection()!=null)
					? this.getString(fragment.getGameSection().getTitleResId())
					: fragment.toString();
	}

	

}

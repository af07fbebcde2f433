/*
 * Pager adapter base that serves fragments from a list given by the caller, by position, and
 * reports the list size as the page count. Subclasses use getActivity and getString to build page
 * titles.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentListPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

	/**
	 * The initial empty list is replaced by the constructor's argument, so it only matters if a
	 * subclass reads the field first.
	 */
	private List<F> fragments = new ArrayList<>();
	private FragmentManager fragmentManager;
	private Activity activity;

	public FragmentListPagerAdapter(Activity activity, FragmentManager fragmentManager, List<F> fragments) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		this.activity = activity;
		// The caller's list is stored as given, so later changes to it change what the pager
		// serves.
		this.fragments = fragments;
	}

	public F getItem(int position) {
		// Positions outside the list throw IndexOutOfBoundsException.
		return this.fragments.get(position);
	}

	public int getCount() {
        return this.fragments.size();
    }

	public Activity getActivity() {
		return this.activity;
	}
	
	/**
	 * Gets a translated string from the string resource id.
	 * @param resId String resource id.
	 */
	public String getString(int resId) {
		// toString drops any styling spans that getText would keep.
		return this.activity.getText(resId).toString();
	}

}

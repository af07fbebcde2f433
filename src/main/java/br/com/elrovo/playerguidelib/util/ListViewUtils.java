/*
 * Returns the view for an adapter position, using the on-screen child when that position is
 * visible.
 */
package br.com.elrovo.playerguidelib.util;

import android.view.View;
import android.widget.ListView;

/**
 * Métodos utilitários para manipulação dos components listView
 * 
 * 
 */
public final class ListViewUtils {

	public static View getListItemView(int position, ListView listView) {

		View view;

		// Visible positions run from first to first + childCount - 1. For example, first 10 with 5
		// children covers 10 to 14, so position 12 maps to child 2. Position 20 instead gets a new
		// adapter view built with no convertView and not attached to the list.
		int firstListItemPosition = listView.getFirstVisiblePosition();
		int lastListItemPosition = firstListItemPosition
				+ listView.getChildCount() - 1;

		if (position < firstListItemPosition
				|| position > lastListItemPosition) {
			view = listView.getAdapter().getView(position, null, listView);
		} else {
			final int childIndex = position - firstListItemPosition;
			view = listView.getChildAt(childIndex);
		}

		return view;
	}
}

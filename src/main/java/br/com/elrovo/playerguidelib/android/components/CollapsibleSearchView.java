package br.com.elrovo.playerguidelib.android.components;

import android.content.Context;
import android.support.v7.widget.SearchView;

/**
 * Subclass of SearchView that tells one registered listener when onActionViewCollapsed() is called.
 */
public class CollapsibleSearchView extends SearchView {
	public interface OnCollapsedListener {
		void onCollapsed();
	}


	OnCollapsedListener collapsedListener;


	public CollapsibleSearchView(Context context) {
		super(context);
	}

	// Notifies the listener before the search view collapses
	@Override
	public void onActionViewCollapsed() {
		// The listener runs before super.onActionViewCollapsed(), so it sees the view as it was before that call.
		if (collapsedListener != null) {
			collapsedListener.onCollapsed();
		}

		super.onActionViewCollapsed();
	}


	/**
	 * Only one listener is kept. A later call replaces it, and null stops notification.
	 */
	public void setOnSearchViewCollapsedEventListener(OnCollapsedListener onSearchClickedListener) {
		collapsedListener = onSearchClickedListener;
	}
}

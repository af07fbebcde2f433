/*
 * Base adapter for selection lists that uses item_select rows and labels each item through the
 * subclass's getLabel. Arrays are wrapped with Arrays.asList before being handed to the
 * layout-based parent.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.R;

import java.util.Arrays;
import java.util.List;

public abstract class SelectableArrayAdapter<E> extends LayoutListAdapter<E> {
	
	/**
	 * Row layout passed to the parent by both constructors.
	 */
	public static final int defaultItemLayout = R.layout.item_select;
	 
	public SelectableArrayAdapter(Activity activity, List<E> items) {
		super(activity, items, defaultItemLayout);
	}
	
	public SelectableArrayAdapter(Activity activity, E[] items) {
		// Arrays.asList gives a fixed-size list backed by the array, so adding or removing items
		// through it throws.
		super(activity, Arrays.asList(items), defaultItemLayout);
	}

	public abstract String getLabel(E item);
	
	public int positionOf(E item) {
		// Uses equals and returns -1 when the item is absent.
		return this.getItems().indexOf(item);
	}

	public View getView(int position, View view, ViewGroup parent) {
		E item = this.getItem(position);
		// A recycled row is reused; otherwise the parent's layout resource is inflated, and its
		// root must be a TextView for the cast.
		TextView row = (view == null)
				? (TextView) this.getLayoutInflater().inflate(this.getLayoutResId(), null)
				: (TextView) view;
		try {
			// If the layout lacks the text view id, the lookup gives null and the exception is
			// swallowed, leaving the row unlabeled.
			TextView textView = (TextView) row.findViewById(this.getTextViewResId());
			textView.setText(this.getLabel(item));
		} catch(Exception ignored) {
			//Ignored exception. The layout may have no view to show the text label.
		}
		return row;
	}

}

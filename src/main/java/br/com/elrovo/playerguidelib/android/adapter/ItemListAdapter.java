/*
 * Base list adapter that keeps its items in a mutable list and shows each item as a single text
 * row labeled by the subclass's getLabel. Arrays are copied into an ArrayList, so clear and other
 * changes never touch the caller's array.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ItemListAdapter<E> extends BaseAdapter {

	private List<E> items;
	
	private Activity activity;
	
	public ItemListAdapter(Activity activity, List<E> items) {
		this.activity = activity;
		// A list passed here is kept by reference, so clear empties the caller's list.
		this.items = items;
	}
	
	public ItemListAdapter(Activity activity, E[] items) {
		// The array is copied into a resizable ArrayList, so clear works; a bare Arrays.asList
		// would reject it.
		this(activity, new ArrayList<>(Arrays.asList(items)));
	}

	/**
	 * Gets a translated string from the string resource id.
	 * @param resId String resource id.
	 */
	public String getString(int resId) {
		return this.activity.getText(resId).toString();
	}
	
	/**
	 * Supplies the text shown for each row.
	 */
	public abstract String getLabel(E item);

	public void clear() {
		this.items.clear();
	}

	public void setItems(E[] items) {
		this.items = new ArrayList<>(Arrays.asList(items));
	}

	public int positionOf(E item) {
		// Uses equals and returns -1 when the item is absent.
		return this.items.indexOf(item);
	}

	public int getCount() {
		return this.items.size();
	}

	public E getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		// Ids come from each item's hashCode, so two equal items share an id.
		return this.items.get(position).hashCode();
	}

	public View getView(int position, View view, ViewGroup parent) {
		E item = this.getItem(position);
		// A recycled row is reused as a TextView; otherwise item_main_activity is inflated, and
		// its root must be a TextView for the cast.
		TextView row = (view == null)
				? (TextView) this.activity.getLayoutInflater().inflate(R.layout.item_main_activity, null)
				: (TextView) view;
		try {
			// findViewById also checks the row itself, so this finds the text when the root view
			// carries tvMainActivity; a missing id gives null, and the exception is swallowed.
			TextView textView = (TextView) row.findViewById(R.id.tvMainActivity);
			textView.setText(this.getLabel(item));
		} catch(Exception ignored) {
			//Ignored exception. The layout may have no view to show the text label.
		}
		return row;
	}

}

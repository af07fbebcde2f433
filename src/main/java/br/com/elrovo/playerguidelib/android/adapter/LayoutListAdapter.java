/*
 * Base for list adapters that inflate one given layout per row. Subclasses read the layout id, the
 * text view id, the items and a lazily fetched inflater, and a null item list counts as empty.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LayoutListAdapter<E> extends BaseAdapter {

	private LayoutInflater layoutInflater;
	/**
	 * Defaults to the platform's standard text view id, and no setter changes it here.
	 */
	private int textViewResId = android.R.id.text1;
	private Activity activity;
	private List<E> items;
	private int layoutResId;

	public LayoutListAdapter(Activity activity, List<E> items, int layoutResId) {
		this.activity = activity;
		this.items = items;
		this.layoutResId = layoutResId;
	}

	public void clearItems() {
		this.items.clear();
	}

	public void setItems(List<E> items) {
		this.items = items;
	}

	public Activity getActivity() {
		return activity;
	}

	public LayoutInflater getLayoutInflater() {
		// The inflater is fetched from the activity on first use and reused afterwards.
		if (layoutInflater == null) {
			layoutInflater = activity.getLayoutInflater();
		}
		
		return layoutInflater;
	}

	public List<E> getItems() {
		return items;
	}

	public int getLayoutResId() {
		return layoutResId;
	}

	public int getTextViewResId() {
		return textViewResId;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public E getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so an item's id changes when items are reordered.
		return position;
	}

}

/*
 * Base for list adapters tied to an Activity. It holds the items and the activity and answers the
 * list's count, item and id queries, leaving view creation to subclasses.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ActivityListAdapter<E> extends BaseAdapter {

	private Activity activity;
	private List<E> items;
	
	public ActivityListAdapter(Activity activity, List<E> items){
		this.activity = activity;
		this.items = items;
	}
	
	public ActivityListAdapter(Activity activity, E[] itemArray){
		// Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; otherwise
		// clearItems would throw UnsupportedOperationException.
		this(activity, new ArrayList<E>(Arrays.asList(itemArray)));
	}
	
	public int indexOfItem(E item){
		return items.indexOf(item);
	}
	
	public String getString(int resId){
		return activity.getText(resId).toString();
	}
	
	public void clearItems(){
		this.items.clear();
	}
	
	public void setItems(List<E> items){
		this.items = items;
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	public LayoutInflater getLayoutInflater() {
		return getActivity().getLayoutInflater();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public E getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from hashCode, so equal items share an id.
		return items.get(position).hashCode();
	}
	
}

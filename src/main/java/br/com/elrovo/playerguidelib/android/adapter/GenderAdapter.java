/*
 * List adapter over Gender values that shows each value's localized label in an item_gender row,
 * reusing rows handed back by the list.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.enums.Gender;

public class GenderAdapter extends ActivityListAdapter<Gender> {

	public GenderAdapter(Activity activity, Gender[] gender) {
		super(activity, gender);
	}

	public View getView(int position, View view, ViewGroup parent) {
		Gender gender = this.getItem(position);
		// Inflates only when no row is available for reuse; a recycled row is relabeled in place.
		if(view == null) {
			view = this.getActivity().getLayoutInflater().inflate(R.layout.item_gender, null);
		}
		// If the layout lacks tvGenre, the lookup gives null, and the resulting exception is
		// swallowed, leaving the row without a label.
		try {
			TextView labelView = (TextView) view.findViewById(R.id.tvGenre);
			labelView.setText(this.getString(gender.getResourceName()));
		} catch(Exception ignored) {
			//Ignored exception. The layout may have no view to show the text label.
		}
		return view;
	}

}

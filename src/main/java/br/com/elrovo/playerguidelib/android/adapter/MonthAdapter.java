/*
 * Labels each month in a spinner with the text of its name string resource, read through the
 * activity.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;

import br.com.elrovo.playerguidelib.enums.Month;

public class MonthAdapter extends SelectableArrayAdapter<Month> {
    public MonthAdapter(Activity activity, Month[] items) {
        super(activity, items);
    }

    @Override
    public String getLabel(Month month) {
        return getActivity().getText(month.getResourceName()).toString();
    }
}

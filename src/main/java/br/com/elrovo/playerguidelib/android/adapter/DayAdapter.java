/*
 * Supplies whole numbers as spinner items labelled by their decimal text. The items form either a
 * descending range or the days 1 to N of a month, and the list can be refilled when the month
 * changes.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;

import br.com.elrovo.playerguidelib.enums.Month;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends SelectableArrayAdapter<Integer> {
    /**
     * Lists max down to min; for example 1 and 3 give 3, 2, 1, and min above max gives an empty
     * list.
     */
    public DayAdapter(Activity activity, int min, int max) {
        super(activity, rangeDescending(min, max));
    }

    public DayAdapter(Activity activity, Month month) {
        super(activity, rangeAscending(1, month.getDays()));
    }

    public static List<Integer> rangeAscending(int min, int max) {
        List<Integer> items = new ArrayList<>();
        for(int i = min;i<=max;i++) {
            items.add(i);
        }
        return items;
    }

    public static List<Integer> rangeDescending(int min, int max) {
        List<Integer> items = new ArrayList<>();
        for(int i = max;i>=min;i--) {
            items.add(i);
        }
        return items;
    }

    @Override
    public String getLabel(Integer day) {
        return String.valueOf(day);
    }

    public void setMonth(Month month) {
        clearItems();
        setItems(rangeAscending(1, month.getDays()));
    }
}

/*
 * Adapts an array of FifaControllerType values for a list, labelling each with the string
 * getString returns for its getResourceName() value.
 */
package br.com.elrovo.fifaplayerguidelib.adapter;

import android.app.Activity;

import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.playerguidelib.android.adapter.ItemListAdapter;

public class ControllerTypeAdapter extends ItemListAdapter<FifaControllerType> {

    public ControllerTypeAdapter(Activity activity, FifaControllerType[] items) {
        super(activity, items);
    }

    @Override
    public String getLabel(FifaControllerType item) {
        return getString(item.getResourceName());
    }
}

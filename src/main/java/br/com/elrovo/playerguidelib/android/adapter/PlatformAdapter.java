/*
 * Lists platforms and labels each one with the string from its name resource id.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;

import br.com.elrovo.playerguidelib.Platform;

public class PlatformAdapter extends ItemListAdapter<Platform> {
	
    public PlatformAdapter(Activity context, Platform[] items) {
        super(context, items);
    }

    @Override
    public String getLabel(Platform item) {
        return getString(item.getNameResId());
    }
}

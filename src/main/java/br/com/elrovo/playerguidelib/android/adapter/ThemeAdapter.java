/*
 * Draws each theme row from the item_theme layout, with a preview image and the theme's name
 * string.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.util.DrawableLoader;

public class ThemeAdapter extends ActivityListAdapter<Theme> {
    public ThemeAdapter(Activity context, Theme[] items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Theme item = getItem(position);

        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in, and it is not attached to
            // a parent.
            convertView = getActivity().getLayoutInflater().inflate(R.layout.item_theme, null);
        }
        // Exceptions while filling the row are dropped, and the row is returned either way.
        try {
            // A template resource id of 0 means no preview, and the image view is then left as it
            // is.
            if(item.getResourceTemplate() != 0) {
                ImageView imTheme = (ImageView) convertView.findViewById(R.id.imTheme);
                imTheme.setImageDrawable(DrawableLoader.loadDrawable(getActivity(), item.getResourceTemplate()));
            }
            TextView tvTheme = (TextView) convertView.findViewById(R.id.tvTheme);
            tvTheme.setText(getString(item.getResourceName()));
        } catch (Exception e) {

        }
        return convertView;
    }
}

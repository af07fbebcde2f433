/*
 * Draws each language row from the item_language layout, showing the language's name string and
 * its flag image.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.util.DrawableLoader;

public class LanguageAdapter extends ActivityListAdapter<Language> {
    public LanguageAdapter(Activity context, Language[] items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Language item = getItem(position);

        // A recycled row is reused as it is; a new one is inflated without a parent.
        if (convertView == null) {
            convertView = getActivity().getLayoutInflater().inflate(R.layout.item_language, null);
        }
        // Any exception while filling the name or the flag is dropped, and the row is returned as
        // it stands.
        try {
            TextView tvLanguageName = (TextView) convertView.findViewById(R.id.tvLanguage);
            tvLanguageName.setText(getString(item.getResourceName()));
            ImageView imLanguage = (ImageView) convertView.findViewById(R.id.imLanguage);
            // The flag is loaded through the application context rather than the activity.
            imLanguage.setImageDrawable(DrawableLoader.loadDrawable(getActivity().getApplicationContext(), item.getResourceFlag()));
        } catch (Exception e) {

        }
        return convertView;
    }
}

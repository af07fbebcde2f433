/*
 * Hooks this app into the library's ads setup screen by supplying the two things it asks for: the
 * screen that follows it, which is the guide, and the logo drawable it shows.
 */
package br.com.elrovo.fifa17playerguidefree.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import br.com.elrovo.fifa17playerguidefree.R;
import br.com.elrovo.playerguidelibfree.android.activity.AdsSetupActivity;

/**
 * The ads profile screen: gender and birth date, then the main screen.
 */
public class AdsProfileActivity extends AdsSetupActivity {

    @Override
    protected Class<? extends Activity> getNextActivityClass() {
        return GuideActivity.class;
    }

    @Override
    protected Drawable getLogo() {
        return ContextCompat.getDrawable(this, R.drawable.ic_update_logo);
    }
}

/*
 * Configures the library setup screen: which platforms, joystick types and languages its spinners
 * offer, and what follows it. The joystick choices depend on the platform, so a platform change
 * replaces the joystick spinner's adapter with JoystickMapping's types for that platform. On
 * confirmation the shared repository loads its sections, and AdsProfileActivity is named as the
 * next screen.
 */
package br.com.elrovo.fifa17playerguidefree.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import br.com.elrovo.fifa17playerguidefree.R;
import br.com.elrovo.fifaplayerguidelib.config.JoystickMapping;
import br.com.elrovo.fifa17playerguidefree.repository.Fifa17Repository;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.activity.GameMainActivity;
import br.com.elrovo.playerguidelib.android.adapter.JoystickTypeAdapter;
import br.com.elrovo.playerguidelib.android.adapter.LanguageAdapter;
import br.com.elrovo.playerguidelib.android.adapter.PlatformAdapter;
import br.com.elrovo.playerguidelib.enums.Language;

/**
 * The setup screen: platform, joystick type and language, then the ads profile screen.
 */
public class MainActivity extends GameMainActivity<Fifa17Repository> {

    @Override
    protected void onPlatformChanged(Platform newPlatform) {
        // The platform spinner may report its first selection before the joystick spinner exists.
        if (getJoystickSpinner() != null) getJoystickSpinner().setAdapter(new JoystickTypeAdapter(this, JoystickMapping.joystickTypesByPlatform.get(newPlatform)));
    }

    @Override
    protected void onSetupComplete() {
    }

    @Override
    public void onSelectionConfirmed() {
        // Loads into the same instance the guide later reads, now that platform and joystick are
        // chosen.
        SplashScreenActivity.getSharedRepository(this).loadSections();
    }

    @Override
    protected Class<? extends Activity> getNextActivityClass() {
        return AdsProfileActivity.class;
    }

    @Override
    protected PlatformAdapter createPlatformAdapter() {
        return new PlatformAdapter(this, JoystickMapping.platforms);
    }

    @Override
    protected JoystickTypeAdapter createJoystickAdapter() {
        Platform platform = getPlatform();
        // Before any platform is selected, the first entry of JoystickMapping.platforms decides
        // which joystick types are listed.
        return new JoystickTypeAdapter(this, JoystickMapping.joystickTypesByPlatform.get(platform != null ? platform : JoystickMapping.platforms[0]));
    }

    @Override
    protected LanguageAdapter createLanguageAdapter() {
        return new LanguageAdapter(this, Language.values());
    }

    @Override
    protected Drawable getLogoDrawable() {
        return ContextCompat.getDrawable(this, R.drawable.ic_update_logo);
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        // No background image for this setup screen.
        return null;
    }
}

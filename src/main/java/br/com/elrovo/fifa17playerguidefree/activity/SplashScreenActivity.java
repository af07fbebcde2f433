package br.com.elrovo.fifa17playerguidefree.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import br.com.elrovo.fifa17playerguidefree.repository.Fifa17Repository;
import br.com.elrovo.playerguidelib.android.activity.LoadingRepositoryActivity;
import br.com.elrovo.playerguidelib.application.GameLibApplication;

/**
 * The launcher: loads the guide into the one repository every screen shares, then opens the main
 * screen and leaves. On a first run no platform is stored yet, so nothing is loaded and the setup
 * screen opens.
 */
public class SplashScreenActivity extends LoadingRepositoryActivity<Fifa17Repository> {

    private static Fifa17Repository repository;

    public static synchronized Fifa17Repository getSharedRepository(Context context) {
        if (repository == null) repository = new Fifa17Repository(context.getApplicationContext());
        return repository;
    }

    private boolean isFirstRun() {
        return GameLibApplication.getPreferences(this).getJoystickType() == null;
    }

    @Override
    protected Fifa17Repository getRepository() {
        return isFirstRun() ? new NothingToLoad(this) : getSharedRepository(this);
    }

    @Override
    protected Class<? extends AppCompatActivity> getNextActivityClass() {
        // A setup left on the ads profile screen, with no birth date, goes through the setup again.
        return isFirstRun() || GameLibApplication.getPreferences(this).getMonthOfBirthday() == null ? MainActivity.class : GuideActivity.class;
    }

    /** The guide of a first run, before the setup screen has stored a platform and joystick. */
    private static class NothingToLoad extends Fifa17Repository {

        NothingToLoad(Context context) {
            super(context);
        }

        @Override
        public void loadSections() {
        }
    }
}

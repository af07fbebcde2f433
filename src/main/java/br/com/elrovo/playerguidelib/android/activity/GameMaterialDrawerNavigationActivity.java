package br.com.elrovo.playerguidelib.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.ResourceIds;
import br.com.elrovo.playerguidelib.android.fragment.AchievementFragment;
import br.com.elrovo.playerguidelib.android.fragment.FavoritesFragment;
import br.com.elrovo.playerguidelib.android.fragment.GameSectionFragment;
import br.com.elrovo.playerguidelib.android.fragment.MultipleGameSectionFragment;
import br.com.elrovo.playerguidelib.android.fragment.SearchAchievementFragment;
import br.com.elrovo.playerguidelib.android.fragment.SearchAllGameCommandsFragment;
import br.com.elrovo.playerguidelib.android.fragment.SearchGameSectionFragment;
import br.com.elrovo.playerguidelib.android.fragment.SearchMultipleGameSectionFragment;
import br.com.elrovo.playerguidelib.android.fragment.SettingsFragment;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.android.share.ShareUtils;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.enums.GameSectionType;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickFactory;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DrawableLoader;
import br.com.elrovo.updatechecker.UpdateCheckerScheduler;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.a.a.b;
import it.neokree.materialnavigationdrawer.a.c;

import java.util.Date;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public abstract class GameMaterialDrawerNavigationActivity<R extends GameRepository> extends MaterialNavigationDrawer {

    private Stack<c> history = new Stack<>();
    private GameLibPreferences preferences;
    private Timer timer;
    private Date lastTime;

    private Platform platform;
    private Joystick joystick;

    /**
     * Records a section only when its h() is non-null; the same section instance is never pushed
     * twice in a row. Identity is compared, not equals().
     */
    private void pushHistory(c section) {

        if (section.h() != null) {

            // Once the stack passes 100 entries (on the 101st push), it is cut to the 50 oldest
            // entries and the newer ones are dropped.
            if (history.size() > 100) {
                history.setSize(50);
            }

            c last = history.isEmpty() ? null : history.peek();

            if (last == null || last != section) {
                history.push(section);
            }
        }
    }

    /**
     * On first run the device default is saved, so later launches keep that language even if the
     * device locale changes.
     */
    private Language resolveLanguage() {

        Language currentLanguage = preferences.getLanguage();
        if (currentLanguage == null) {
            currentLanguage = LocaleUtils.getDefaultLanguage();
            preferences.setLanguage(currentLanguage);
            preferences.save();
        }
        return currentLanguage;
    }

    @Override
    protected c a(c section) {
        c previous;

        if (history.isEmpty()) {
            previous = super.a(section);
        } else {
            previous = history.pop();
            if (previous == section) {
                try {
                    previous = history.pop();
                } catch (Exception e) {
                    super.a(section);
                }
            }
        }

        return previous;
    }

    /**
     * An iconId of 0 means no custom icon, and the default achievement drawable is used.
     */
    public void showAchievements(int idSectionAction, int iconId) {
        SearchAchievementFragment f = SearchAchievementFragment.newInstance(getRepository(), getPlatform(), idSectionAction);
        if (iconId != 0) {
            super.d(super.a(idSectionAction, DrawableLoader.load(getApplicationContext(), iconId), f));
        } else {
            super.d(super.a(idSectionAction, ResourceIds.DrawableIds.ic_achievement, f));
        }
    }

    /**
     * An iconId of 0 selects the overload without an icon.
     */
    public void showSearchGameSection(int idSectionAction, int iconId, int idStringHeader) {
        SearchGameSectionFragment f = SearchGameSectionFragment.newInstance(getRepository(), getPlatform(), getJoystick(), idStringHeader, idSectionAction);
        if (iconId != 0) {
            super.d(super.a(idSectionAction, DrawableLoader.load(getApplicationContext(), iconId), f));
        } else {
            super.d(super.a(idSectionAction, f));
        }
    }

    public void showSearchMultipleGameSections(int idSectionAction, int iconId, GameSectionType[] types) {
        SearchMultipleGameSectionFragment f = SearchMultipleGameSectionFragment.newInstance(types, getRepository(), platform, joystick);
        if (iconId != 0) {
            super.d(super.a(idSectionAction, DrawableLoader.load(getApplicationContext(), iconId), f));
        } else {
            super.d(super.a(idSectionAction, f));
        }
    }

    @Override
    public void a(Bundle bundle) {

        // G() is skipped only on the very first launch. The flag is saved at once so it is not
        // skipped again.
        if (preferences.isFirstAccess()) {
            preferences.setFirstAccess(false);
            preferences.save();
        } else {
            G();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (preferences.getTheme() != null) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, ResourceIds.Colors.transparent_black));
            } else {
                getWindow().setNavigationBarColor(getResources().getColor(ResourceIds.Colors.transparent_black));
            }
        }

        // -1 means no section was saved in onPause. Any exception from f is ignored, so startup
        // still reaches e(2).
        int lastSection = getPreferences().getLastSection();
        try {
            if (lastSection != -1) {
                f(lastSection);
            } else {
                // no saved section yet
                f(4);
            }
        } catch (Exception ignored) {}

        e(2);
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public <F extends FavoritesFragment> void addFavoritesSection(F favoritesFragment) {
        d(a(ResourceIds.StringIds.section_favorites, ResourceIds.DrawableIds.ic_star_white_24dp, favoritesFragment));
    }

    public void addGameSection(GameSectionFragment fragment) {
        // nothing to add by default
    }

    public <F extends SearchAllGameCommandsFragment> void addSearchSection(F searchAllGameSectionFragment) {
        super.d(super.a(ResourceIds.StringIds.search, DrawableLoader.load(getApplicationContext(), ResourceIds.DrawableIds.ic_search_white_24dp),
                searchAllGameSectionFragment));
    }

    public void addSettingsSection(SettingsFragment settingsFragment) {
        super.d(super.a(ResourceIds.StringIds.section_settings, ResourceIds.DrawableIds.ic_settings_white_24dp, settingsFragment));
    }

    @Override
    protected void a(Object oldFragment, String newFragmentTag, Object newFragment, boolean isChangingSection) {

        super.a((Fragment) oldFragment, newFragmentTag, (Fragment) newFragment, isChangingSection);

        trackScreen(newFragmentTag);
    }

    /**
     * Every call refreshes lastTime, which the timer uses to avoid resending within 60 s. A
     * non-zero n() is tracked through trackScreenResource; otherwise a name is tracked, with e()
     * as the fallback when screenName is null.
     */
    public void trackScreen(String screenName) {

        if (ActionIcons.TRACKING_ENABLED) {

            lastTime = new Date();

            c current = J();

            if (current.n() == 0) {

                if (screenName == null) {
                    getGameApp().trackScreen(current.e());
                } else {
                    getGameApp().trackScreen(screenName);
                }
            } else {
                getGameApp().trackScreenResource(getApplicationContext(), current.n());
            }
        }
    }

    @Override
    public void b(c section) {
        // The saved category index is cleared on every section change, so it is never reapplied to
        // a different section.
        preferences.setLastCategory(-1);
        preferences.save();
        pushHistory(section);
        super.b(section);
    }

    public void trackTab(String subsectionName) {

        if (ActionIcons.TRACKING_ENABLED) {
            // Tracking failures are swallowed so they never interrupt tab switching.
            try {
                String sectionSubSection = getGameApp().getString(getApplicationContext(), J().n()) + " - " + subsectionName;
                getGameApp().sendEventRaw("Aba", sectionSubSection);
            } catch (Exception ignored) {
            }
        }
    }

    public void showSection(int idSectionAction) {
        // Always shows achievements with the default icon.
        showAchievements(idSectionAction, 0);
    }

    protected abstract String getShareText();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 333: result of the share intent
        if (requestCode == 333 && ActionIcons.TRACKING_ENABLED) {
            getGameApp().sendEventResources(getApplicationContext(), ResourceIds.StringIds.share, ResourceIds.StringIds.success);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme and locale must be set before super.onCreate, or the views are inflated with the
        // previous ones.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        preferences = new GameLibPreferences(getApplicationContext());
        platform = preferences.getPlatform();
        joystick = JoystickFactory.getInstance().getJoystick(preferences.getJoystick());

        Language language = resolveLanguage();
        LocaleUtils.setLocale(this, language.getLanguageCode());

        Theme theme = preferences.getTheme();
        if (theme == null) theme = getPlatform().getTheme();
        setTheme(theme.getTheme());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

        }

        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        a.a.a.a_2.a((Context) this)
                .b(2)
                .a(10)
                .c(2)
                .a(true)
                .b(false)
                .a();

        a.a.a.a_2.a(this);

        // Seeds the history with J() before any b() call; pushHistory ignores it if its h() is
        // null.
        pushHistory(J());
        new UpdateCheckerScheduler(this).schedule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Stays -1 unless the current item holds a support or framework Fragment. Restored by
        // a(Bundle) on next launch.
        int lastSection = -1;
        c current = J();
        Object currentFragment = current.h();
        if (current != null && (currentFragment instanceof Fragment || currentFragment instanceof android.app.Fragment)) {
            try {
                lastSection = current.o();
            } catch (Exception ignored) {}
        }

        // Only a MultipleGameSectionFragment saves its pager position; every other section saves
        // -1.
        int lastCategory = -1;
        if (currentFragment != null && currentFragment instanceof MultipleGameSectionFragment) {
            MultipleGameSectionFragment m = (MultipleGameSectionFragment) currentFragment;
            try {
                lastCategory = m.getViewPager().getCurrentItem();
            } catch (Exception ignored) {
            }
        }

        preferences.setLastSection(lastSection);
        preferences.setLastCategory(lastCategory);
        preferences.save();

        // The timer is stopped here and a new one is started in onResume.
        super.onPause();

        stopTimer();
    }

    @Override
    protected void onResume() {

        super.onResume();

        updateFavoritesCount();
        updateAchievementProgress();
        startTimer();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    public abstract R getRepository();

    public void startTimer() {

        if (ActionIcons.TRACKING_ENABLED) {

            // The Handler is bound to the thread calling startTimer, so trackScreen runs there
            // rather than on the Timer thread.
            final Handler h = new Handler();

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    h.post(new Runnable() {
                        @Override
                        public void run() {

                            Date current = new Date();

                            // Ticks fire every 20 s, and a screen is resent only after more than
                            // 60 s without tracking. With the last track at 0 s, the ticks at 20,
                            // 40 and 60 s skip, and the tick at 80 s resends.
                            if (lastTime == null || (current.getTime() - lastTime.getTime() > 60000)) {
                                trackScreen(null);
                            }
                        }
                    });
                }
            }, 0, 20000);
        }
    }

    protected void stopTimer() {

        if (ActionIcons.TRACKING_ENABLED) {

            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public void addExitSection() {
        // Sends the user to the launcher home screen instead of finishing this activity.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        e(super.a(ResourceIds.StringIds.section_exit, android.R.drawable.ic_menu_close_clear_cancel, startMain));
    }

    public void updateFavoritesCount() {

        for (c section : K()) {

            if (section.h() instanceof FavoritesFragment) {
                section.a(getRepository().countFavorites());
            }
        }
    }

    public void updateAchievementProgress() {

        for (c section : K()) {

            if (section.h() instanceof AchievementFragment) {

                int[] data = getRepository().getAchievementProgress();

                section.a(data[0]);

                if (data[0] > 0) {
                    // The percentage is truncated. For example, 3 of 12 gives "25%" and 1 of 3
                    // gives "33%".
                    section.a(String.valueOf((int) (((float) data[0] / (float) data[1]) * 100)) + "%");
                } else {
                    section.a(0);
                }
            }
        }
    }

    public Platform getPlatform() {
        return platform;
    }

    public Joystick getJoystick() {
        return joystick;
    }

    public GameLibPreferences getPreferences() {
        // Loaded lazily for callers that run before onCreate sets the field.
        if (preferences == null) {
            preferences = GameLibApplication.getPreferences(getApplicationContext());
        }
        return preferences;
    }

    public void addShareSection() {
        d(super.a(ResourceIds.StringIds.share, ResourceIds.DrawableIds.ic_share_white_24dp, new b() {
            @Override
            public void b(c section) {
                ShareUtils.share(GameMaterialDrawerNavigationActivity.this, getShareText(), getPackageName(), resolveLanguage());
            }
        }));
    }


    public GameLibApplication getGameApp() {
        return (GameLibApplication) getApplication();
    }
}

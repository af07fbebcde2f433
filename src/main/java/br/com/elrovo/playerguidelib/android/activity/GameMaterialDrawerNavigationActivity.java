/*
 * Hosts a game guide in a Material navigation drawer and keeps its state in the shared
 * GameLibPreferences. onCreate reads the platform, joystick, language and theme before the drawer
 * is built. init reopens the section that onPause saved, and onResume refreshes the favorites and
 * achievement badges. Drawer selections are pushed onto a history stack that backToSection pops,
 * so back walks through the sections the user visited. When tracking is enabled, each fragment
 * change is reported as a screen view, and a timer (started in onResume, cancelled in onPause)
 * resends the current screen after a minute without tracking.
 */
package br.com.elrovo.playerguidelib.android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import br.com.elrovo.playerguidelib.Platform;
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

import hotchemi.android.rate.AppRate;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

import java.util.Date;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public abstract class GameMaterialDrawerNavigationActivity<R extends GameRepository> extends MaterialNavigationDrawer {

    /**
     * Sections the user opened, most recent on top; written by pushHistory and consumed by
     * backToSection.
     */
    private Stack<MaterialSection> history = new Stack<>();
    private GameLibPreferences preferences;
    private Timer timer;
    /**
     * Time of the last trackScreen call; null until the first call, which makes the first timer
     * tick send at once.
     */
    private Date lastTime;

    private Platform platform;
    private Joystick joystick;

    /**
     * Records a section only when its getCurrentFragment() is non-null; the same section instance
     * is never pushed twice in a row. Identity is compared, not equals().
     */
    private void pushHistory(MaterialSection section) {

        if (section.getCurrentFragment() != null) {

            // Above 100 entries the stack is cut to 50; Vector.setSize keeps indices 0 to 49, the
            // oldest entries, and drops everything pushed after them.
            if (history.size() > 100) {
                history.setSize(50);
            }

            MaterialSection last = history.isEmpty() ? null : history.peek();

            if (last == null || last != section) {
                history.push(section);
            }
        }
    }

    /**
     * Returns the stored language; when none is stored yet, the system language is adopted and
     * saved at once, so later calls, including the share action, return the same value.
     */
    private Language resolveLanguage() {

        Language currentLanguage = preferences.getLanguage();
        if (currentLanguage == null) {
            currentLanguage = LocaleUtils.getSystemLanguage();
            preferences.setLanguage(currentLanguage);
            preferences.save();
        }
        return currentLanguage;
    }

    /**
     * The top of the history is normally the section being left, so popping once would return the
     * current section; in that case a second pop yields the one before. Example: history [A, B],
     * leaving B: the first pop gives B, which equals section, and the second gives A. If the stack
     * is empty at the second pop, Stack throws EmptyStackException and the library's own choice is
     * used.
     */
    @Override
    protected MaterialSection backToSection(MaterialSection section) {
        MaterialSection previous;

        if (history.isEmpty()) {
            previous = super.backToSection(section);
        } else {
            previous = history.pop();
            if (previous == section) {
                try {
                    previous = history.pop();
                } catch (Exception e) {
                    previous = super.backToSection(section);
                }
            }
        }

        return previous;
    }

    /**
     * Adds a drawer section backed by a SearchAchievementFragment. iconId 0 means no custom
     * drawable, so ic_achievement is used; a non-zero id is loaded through DrawableLoader.
     */
    public void showAchievements(int idSectionAction, int iconId) {
        SearchAchievementFragment f = SearchAchievementFragment.newInstance(getRepository(), getPlatform(), idSectionAction);
        if (iconId != 0) {
            super.addSection(super.newSection(idSectionAction, DrawableLoader.load(getApplicationContext(), iconId), f));
        } else {
            super.addSection(super.newSection(idSectionAction, br.com.elrovo.playerguidelib.R.drawable.ic_achievement, f));
        }
    }

    /**
     * Same pattern as showAchievements, but the fragment also gets the joystick and a header
     * string, and with iconId 0 the section is created without an icon.
     */
    public void showSearchGameSection(int idSectionAction, int iconId, int idStringHeader) {
        SearchGameSectionFragment f = SearchGameSectionFragment.newInstance(getRepository(), getPlatform(), getJoystick(), idStringHeader, idSectionAction);
        if (iconId != 0) {
            super.addSection(super.newSection(idSectionAction, DrawableLoader.load(getApplicationContext(), iconId), f));
        } else {
            super.addSection(super.newSection(idSectionAction, f));
        }
    }

    /**
     * Builds one search section covering all the given section types; iconId 0 again means the
     * section has no icon.
     */
    public void showSearchMultipleGameSections(int idSectionAction, int iconId, GameSectionType[] types) {
        SearchMultipleGameSectionFragment f = SearchMultipleGameSectionFragment.newInstance(types, getRepository(), platform, joystick);
        if (iconId != 0) {
            super.addSection(super.newSection(idSectionAction, DrawableLoader.load(getApplicationContext(), iconId), f));
        } else {
            super.addSection(super.newSection(idSectionAction, f));
        }
    }

    @Override
    public void init(Bundle bundle) {

        // disableDrawerHint() is skipped only on the very first launch. The flag is saved at once
        // so it is not skipped again.
        if (preferences.isFirstAccess()) {
            preferences.setFirstAccess(false);
            preferences.save();
        } else {
            disableDrawerHint();
        }

        // On Lollipop and later the navigation bar is tinted transparent_black. The color is read
        // through ContextCompat when a theme preference exists and through Resources.getColor
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (preferences.getTheme() != null) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, br.com.elrovo.playerguidelib.R.color.transparent_black));
            } else {
                getWindow().setNavigationBarColor(getResources().getColor(br.com.elrovo.playerguidelib.R.color.transparent_black));
            }
        }

        // -1 means no section was saved in onPause. Any exception from setSection is ignored, so
        // startup still reaches setBackPattern.
        int lastSection = getPreferences().getLastSection();
        try {
            if (lastSection != -1) {
                setSection(lastSection);
            } else {
                // no saved section yet
                setSection(4);
            }
        } catch (Exception ignored) {}

        // Selects the library's custom back pattern, under which back presses are resolved through
        // the backToSection override above.
        setBackPattern(BACKPATTERN_CUSTOM);
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public <F extends FavoritesFragment> void addFavoritesSection(F favoritesFragment) {
        addSection(newSection(br.com.elrovo.playerguidelib.R.string.section_favorites, br.com.elrovo.playerguidelib.R.drawable.ic_star_white_24dp, favoritesFragment));
    }

    public void addGameSection(GameSectionFragment fragment) {
        // nothing to add by default
    }

    public <F extends SearchAllGameCommandsFragment> void addSearchSection(F searchAllGameSectionFragment) {
        super.addSection(super.newSection(br.com.elrovo.playerguidelib.R.string.search, DrawableLoader.load(getApplicationContext(), br.com.elrovo.playerguidelib.R.drawable.ic_search_white_24dp),
                searchAllGameSectionFragment));
    }

    public void addSettingsSection(SettingsFragment settingsFragment) {
        super.addSection(super.newSection(br.com.elrovo.playerguidelib.R.string.section_settings, br.com.elrovo.playerguidelib.R.drawable.ic_settings_white_24dp, settingsFragment));
    }

    @Override
    protected void setFragment(Fragment oldFragment, String newFragmentTag, Fragment newFragment, boolean isChangingSection) {

        // After the library has swapped the fragment, each change is reported as a screen view
        // under the new fragment's tag.
        super.setFragment(oldFragment, newFragmentTag, newFragment, isChangingSection);

        trackScreen(newFragmentTag);
    }

    /**
     * Every call refreshes lastTime, which the timer uses to avoid resending within 60 s. A
     * non-zero getTitleResource() is tracked through trackScreenResource; otherwise a name is
     * tracked, with getTitle() as the fallback when screenName is null.
     */
    public void trackScreen(String screenName) {

        if (ActionIcons.TRACKING_ENABLED) {

            lastTime = new Date();

            MaterialSection current = getCurrentSection();

            if (current.getTitleResource() == 0) {

                if (screenName == null) {
                    getGameApp().trackScreen(current.getTitle());
                } else {
                    getGameApp().trackScreen(screenName);
                }
            } else {
                getGameApp().trackScreenResource(getApplicationContext(), current.getTitleResource());
            }
        }
    }

    @Override
    public void onDrawerItemSelected(MaterialSection section) {
        // Resets the saved pager tab index (the value onPause stores) to -1 before switching. The
        // section is recorded in history before the library changes the fragment.
        preferences.setLastCategory(-1);
        preferences.save();
        pushHistory(section);
        super.onDrawerItemSelected(section);
    }

    public void trackTab(String subsectionName) {

        if (ActionIcons.TRACKING_ENABLED) {
            try {
                // The event text is "<section title> - <subsectionName>", sent with the string
                // "Aba". Any failure, such as a title that cannot be resolved, is swallowed, so a
                // tracking error does not reach the caller.
                String sectionSubSection = getGameApp().getString(getApplicationContext(), getCurrentSection().getTitleResource()) + " - " + subsectionName;
                getGameApp().sendEventRaw("Aba", sectionSubSection);
            } catch (Exception ignored) {
            }
        }
    }

    public void showSection(int idSectionAction) {
        // With iconId 0 the section gets the default achievement icon and an achievement search
        // fragment.
        showAchievements(idSectionAction, 0);
    }

    protected abstract String getShareText();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 333: result of the share intent
        if (requestCode == 333 && ActionIcons.TRACKING_ENABLED) {
            getGameApp().sendEventResources(getApplicationContext(), br.com.elrovo.playerguidelib.R.string.share, br.com.elrovo.playerguidelib.R.string.success);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The sensor decides the orientation, so the screen may rotate to any of the four
        // orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // The one instance the sections change too (the attack direction): a copy of its own would
        // save its stale values over theirs. Read again, as other screens may have saved.
        preferences = GameLibApplication.getPreferences(getApplicationContext());
        preferences.load();
        platform = preferences.getPlatform();
        // The joystick is looked up by the identifier stored in preferences.
        joystick = JoystickFactory.getInstance().getJoystick(preferences.getJoystick());

        Language language = resolveLanguage();
        LocaleUtils.setLanguage(this, language.getLanguageCode());

        Theme theme = preferences.getTheme();
        // With no theme chosen, the platform's theme is used. It is applied before super.onCreate
        // so that the drawer views inflated there use it.
        if (theme == null) theme = getPlatform().getTheme();
        setTheme(theme.getTheme());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

        }

        super.onCreate(savedInstanceState);

        // Keeps the display from sleeping while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The rate prompt becomes due once the app has been installed at least 2 days and launched
        // at least 10 times, with a remind interval of 2 days and a "later" button. monitor()
        // counts this launch before the check below.
        AppRate.with(this)
                .setInstallDays(2)
                .setLaunchTimes(10)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        // Seeds the history with the current section before any onDrawerItemSelected call;
        // pushHistory ignores it if its getCurrentFragment() is null.
        pushHistory(getCurrentSection());
        // Schedules the update check each time the activity is created.
        new UpdateCheckerScheduler(this).schedule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Stays -1 unless the current item holds a support or framework Fragment. Restored by
        // init(Bundle) on next launch.
        int lastSection = -1;
        MaterialSection current = getCurrentSection();
        Object currentFragment = current.getCurrentFragment();
        if (current != null && (currentFragment instanceof Fragment || currentFragment instanceof android.app.Fragment)) {
            try {
                lastSection = current.getPosition();
            } catch (Exception ignored) {}
        }

        int lastCategory = -1;
        // The current ViewPager page of a MultipleGameSectionFragment is saved as the last
        // category, for example 2 when its third tab is showing. Any failure while reading it
        // leaves -1.
        if (currentFragment != null && currentFragment instanceof MultipleGameSectionFragment) {
            MultipleGameSectionFragment m = (MultipleGameSectionFragment) currentFragment;
            try {
                lastCategory = m.getViewPager().getCurrentItem();
            } catch (Exception ignored) {
            }
        }

        // Both values are saved before super.onPause, and the timer is stopped last.
        preferences.setLastSection(lastSection);
        preferences.setLastCategory(lastCategory);
        preferences.save();

        super.onPause();

        stopTimer();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Badge counts are recomputed from the repository on every resume, then the tracking timer
        // starts again, matching stopTimer in onPause.
        updateFavoritesCount();
        updateAchievementProgress();
        startTimer();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    public abstract R getRepository();

    /**
     * A new Timer is created on each call and onPause cancels it through stopTimer, so resume and
     * pause must stay paired; otherwise an older timer would keep running without a reference.
     */
    public void startTimer() {

        if (ActionIcons.TRACKING_ENABLED) {

            // The Handler binds to the calling thread's looper, which is the main thread when
            // called from onResume. Each tick is posted to it from the Timer thread, so
            // trackScreen runs there.
            final Handler h = new Handler();

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    h.post(new Runnable() {
                        @Override
                        public void run() {

                            Date current = new Date();

                            // Ticks come at 0 s and then every 20 s, but a screen is resent only
                            // when more than 60000 ms have passed since the last tracking. After
                            // tracking at t = 0, the ticks at 20 and 40 s send nothing, and the
                            // first tick past 60 s resends.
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

        // Cancels only when tracking is enabled, mirroring startTimer, which creates no timer
        // otherwise.
        if (ActionIcons.TRACKING_ENABLED) {

            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public void addExitSection() {
        // The exit item launches the home screen as a new task, which sends the app to the
        // background instead of finishing this activity.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        addBottomSection(super.newSection(br.com.elrovo.playerguidelib.R.string.section_exit, android.R.drawable.ic_menu_close_clear_cancel, startMain));
    }

    public void updateFavoritesCount() {

        for (MaterialSection section : getSectionList()) {

            // Each section whose fragment is a FavoritesFragment gets the repository's favorites
            // count as its badge.
            if (section.getCurrentFragment() instanceof FavoritesFragment) {
                section.setNotifications(getRepository().countFavorites());
            }
        }
    }

    public void updateAchievementProgress() {

        for (MaterialSection section : getSectionList()) {

            if (section.getCurrentFragment() instanceof AchievementFragment) {

                // The first element is used as the badge count and as the numerator, and the
                // second as the denominator. The int cast truncates the percentage, for example
                // {3, 12} gives "25%" and {1, 3} gives "33%". With a first element of 0 the badge
                // is set to 0 and no text is set.
                int[] data = getRepository().getAchievementProgress();

                section.setNotifications(data[0]);

                if (data[0] > 0) {
                    section.setNotificationsText(String.valueOf((int) (((float) data[0] / (float) data[1]) * 100)) + "%");
                } else {
                    section.setNotifications(0);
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
        // Fetches the preferences if this is called before onCreate has assigned them; after
        // onCreate it returns the instance loaded there.
        if (preferences == null) {
            preferences = GameLibApplication.getPreferences(getApplicationContext());
        }
        return preferences;
    }

    public void addShareSection() {
        // This section has no fragment. Clicking it shares getShareText() together with the
        // package name and the resolved language.
        addSection(super.newSection(br.com.elrovo.playerguidelib.R.string.share, br.com.elrovo.playerguidelib.R.drawable.ic_share_white_24dp, new MaterialSectionListener() {
            @Override
            public void onClick(MaterialSection section) {
                ShareUtils.share(GameMaterialDrawerNavigationActivity.this, getShareText(), getPackageName(), resolveLanguage());
            }
        }));
    }


    public GameLibApplication getGameApp() {
        // Requires the application class to be GameLibApplication; otherwise the cast throws
        // ClassCastException.
        return (GameLibApplication) getApplication();
    }
}

package br.com.elrovo.fifa17playerguidefree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import br.com.elrovo.fifa17playerguidefree.activity.SplashScreenActivity;
import br.com.elrovo.fifaplayerguidelib.application.FifaApplication;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.listener.FavoriteAddListener;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.LocalizedText;
import br.com.elrovo.playerguidelibfree.android.activity.GameMaterialNavigationDrawerAdsActivity;

/**
 * Does Android's part under Robolectric: starts the launcher, starts each activity the app asks
 * for next, runs the loopers and prints what the main screen shows. Run it with
 * {@code mvn -B test -Dtest=Host}; the tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    /** The activities {@link #follow} started, until {@link #newProcess}. */
    private static final List<Activity> started = new ArrayList<>();

    /** What ended a background thread; on Android that ends the app, so the next settle fails with it. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    static {
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
    }

    /** Runs the main looper until background work has had time to post its results. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!crashes.isEmpty()) throw new AssertionError("the app ended", crashes.remove(0));
    }

    /** Starts every activity that was asked for, as Android would, and returns the last one. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity current) {
        for (int tries = 0; tries < 500; tries++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                if (tries > 10) return current;
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(type, next).setup().get();
                started.add(current);
            } catch (ClassNotFoundException e) {
                return current;
            }
            tries = 0;
        }
        return current;
    }

    public static Activity start() {
        return follow(Robolectric.setupActivity(SplashScreenActivity.class));
    }

    /** A first run as a new user: the platform chosen on the setup screen, a birth year, then the main screen. */
    public static Activity newUser(Platform platform) {
        Activity setup = start();
        Spinner platforms = (Spinner) setup.findViewById(R.id.spPlataform);
        for (int i = 0; i < platforms.getCount(); i++) {
            if (platforms.getItemAtPosition(i) == platform) platforms.setSelection(i);
        }
        settle();
        setup.findViewById(R.id.btNextActivity).performClick();
        Activity profile = follow(setup);
        ((Spinner) profile.findViewById(R.id.spMonthOfBirthday)).setSelection(1);
        ((Spinner) profile.findViewById(R.id.spYearOfBirthday)).setSelection(3);
        settle();
        profile.findViewById(R.id.btNextActivity).performClick();
        return follow(profile);
    }

    /**
     * Forgets what the app keeps in static fields (stored settings, the shared guide, cached
     * texts), as a new process would, and stops the timers of the screens started before.
     * Robolectric keeps one class loader for many tests, so a test that starts as a new user calls
     * this first; the stored preferences stay as they are.
     */
    public static void newProcess() {
        // the screens of earlier tests went with their process: their tracking timers stop posting
        for (Activity activity : started) {
            if (activity instanceof GameMaterialDrawerNavigationActivity) ReflectionHelpers.callInstanceMethod(activity, "stopTimer");
        }
        started.clear();
        ReflectionHelpers.setStaticField(GameLibApplication.class, "preferences", null);
        ReflectionHelpers.setStaticField(FifaApplication.class, "customJoystickPreferences", null);
        ReflectionHelpers.setStaticField(SplashScreenActivity.class, "repository", null);
        ReflectionHelpers.setStaticField(GameRepository.class, "achievementPreferences", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(GameLibApplication.class, "stringCache").clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(GameRepository.class, "sections").clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(GameRepository.class, "favoritesByCategory").clear();
        ReflectionHelpers.<List<?>>getStaticField(GameRepository.class, "achievements").clear();
        LocalizedText.clearCache();
        ReflectionHelpers.setStaticField(FavoriteAddListener.class, "purchaseBoxShown", false);
        ReflectionHelpers.setStaticField(GameMaterialNavigationDrawerAdsActivity.class, "interstitialCount", ActionIcons.INITIAL_INTERSTITIAL_COUNT);
        ReflectionHelpers.setStaticField(GameMaterialNavigationDrawerAdsActivity.class, "interstitialAppCount", 0);
        ReflectionHelpers.setStaticField(GameMaterialNavigationDrawerAdsActivity.class, "purchasePromptShown", false);
        // a new process starts with its products unpaid and reads the stored purchases again
        GameLibApplication application = (GameLibApplication) RuntimeEnvironment.getApplication();
        application.findProduct("remove_fullscreen_ads").setPurchased(false);
        application.findProduct("unlock_favorites").setPurchased(false);
        ReflectionHelpers.callInstanceMethod(application, "checkPurchasedInPreferences2");
    }

    /** The texts of the visible views, in layout order. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Prints the main screen a new user reaches: its sections, the start of the one shown, the banner. */
    @Test
    public void run() {
        Activity screen = newUser(Platform.values()[0]);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        ListView drawer = (ListView) screen.findViewById(R.id.drawer_list);
        StringBuilder sections = new StringBuilder("Sections:");
        for (int i = 0; i < drawer.getCount(); i++) sections.append(i == 0 ? " " : " | ").append(drawer.getItemAtPosition(i));
        System.out.println(sections);
        String[] shown = texts(screen.findViewById(R.id.frame_container)).split("\n");
        for (int i = 0; i < Math.min(8, shown.length); i++) System.out.println("  " + shown[i]);
        if (shown.length > 8) System.out.println("  ...");
        System.out.println("Banner: " + texts(screen.findViewById(R.id.ltAppAdBanner)).trim());
    }
}

/*
 * Robolectric tests of the update checker: the daily alarm the scheduler sets, the service that
 * alarm starts, the retry interval kept per package, and how a forced check reports, through
 * dialogs on an activity or otherwise a notification. Before each test the default ProxySelector
 * is swapped for one that records every URI and sends it to a loopback port that was just closed,
 * so each fetch fails at once. storePage installs a ResponseCache that serves given HTML, so a
 * check can read a page without connecting. Both are JVM-wide defaults, so each is reset after
 * each test. await polls a condition because checks started with start() finish on another thread.
 */
package br.com.elrovo.updatechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ResponseCache;
import java.net.SecureCacheResponse;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;

/**
 * The update checker. No network here: every connection is sent to a closed port of this machine,
 * so the store page is never reached and the check fails at once, unless a test answers the page
 * itself through the response cache.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /**
     * 82800000 ms, which is 23 hours. The tests place the last try one minute inside this interval
     * and 1 ms outside it.
     */
    private static final long RETRY = 82800000L;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because select runs on the checker's thread while the test thread reads the
     * size.
     */
    private final List<URI> fetched = Collections.synchronizedList(new ArrayList<URI>());
    private ProxySelector proxies;

    @Before
    public void noNetwork() throws IOException {
        // Saved so that network() can put it back.
        proxies = ProxySelector.getDefault();
        int port;
        // Port 0 picks a free port, and closing the socket when the block ends leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        final Proxy closedPort = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Each select call is recorded, and the tests count fetches by the size of this
                // list.
                fetched.add(uri);
                return Collections.singletonList(closedPort);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void network() {
        ProxySelector.setDefault(proxies);
        // Setting null removes the cache that storePage may have installed.
        ResponseCache.setDefault(null);
    }

    /** Answers every page with html, as the cache would, so no connection is made. */
    private static void storePage(final String html) {
        // HttpURLConnection asks the default ResponseCache before connecting, and a non-null
        // response is served without any network.
        ResponseCache.setDefault(new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> requestHeaders) {
                return new SecureCacheResponse() {
                    @Override
                    public Map<String, List<String>> getHeaders() {
                        Map<String, List<String>> headers = new HashMap<>();
                        // In URLConnection's header map the null key holds the status line.
                        headers.put(null, Collections.singletonList("HTTP/1.1 200 OK"));
                        headers.put("Content-Type", Collections.singletonList("text/html; charset=UTF-8"));
                        return headers;
                    }

                    @Override
                    public InputStream getBody() {
                        // A new stream on each call, so every read starts from the first byte.
                        return new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8));
                    }

                    @Override
                    public String getCipherSuite() {
                        // No TLS details are needed to serve the page, so these getters return
                        // null.
                        return null;
                    }

                    @Override
                    public List<Certificate> getLocalCertificateChain() {
                        return null;
                    }

                    @Override
                    public List<Certificate> getServerCertificateChain() {
                        return null;
                    }

                    @Override
                    public Principal getPeerPrincipal() {
                        return null;
                    }

                    @Override
                    public Principal getLocalPrincipal() {
                        return null;
                    }
                };
            }

            @Override
            public CacheRequest put(URI uri, URLConnection connection) {
                // Returning null stores nothing.
                return null;
            }
        });
    }

    /** The store page showing the installed version. */
    private void storePageOfThisVersion() throws Exception {
        // The page shows the installed versionName, so the check finds no newer version.
        storePage("<div itemprop=\"softwareVersion\">" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName + "</div>");
    }

    private long lastTry() {
        // The time of the last try is kept per package in the default shared preferences, and is 0
        // if there has never been one.
        return PreferenceManager.getDefaultSharedPreferences(app).getLong("last_update_test_" + app.getPackageName(), 0);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void await(Callable<Boolean> condition, boolean runMainLooper) throws Exception {
        // Up to 500 rounds; when sleeping, that is at most about 10 seconds. With runMainLooper
        // each round settles the main looper instead of sleeping.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            if (runMainLooper) Host.settle();
            else Thread.sleep(20);
        }
        // Fails if the condition still does not hold after the last round.
        assertTrue(condition.call());
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // The next scheduled alarm, or null when there is none.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    /** Sets the configured time to the hour and minute of now plus minutes; returns that moment. */
    private long configure(int minutes) {
        Calendar time = Calendar.getInstance();
        // For example, configure(61) at 10:30:45 sets hour 11 and minute 31 and returns
        // 11:31:00.000. At 23:30 it would give 00:31 on the next day, and the returned moment
        // follows the calendar into that day.
        time.add(Calendar.MINUTE, minutes);
        UpdateCheckerConfig config = new UpdateCheckerConfig(app);
        config.setHourCheck(time.get(Calendar.HOUR_OF_DAY));
        config.setMinuteCheck(time.get(Calendar.MINUTE));
        config.save();
        // Seconds and milliseconds are zeroed because the config holds only the hour and minute.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    @Test
    public void theMainScreenSetsTheDailyAlarmAtTheConfiguredTime() {
        Host.newProcess();
        long at = configure(61);
        // Starting the main screen through Host is what sets the alarm.
        Host.newUser(Platform.PS4);
        ShadowAlarmManager.ScheduledAlarm alarm = alarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // An RTC_WAKEUP alarm at the configured moment that repeats daily and targets the
        // broadcast receiver.
        assertEquals(UpdateCheckerBroadcastReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theScheduleTakesTheNextDayOnceTheTimeHasCome_andNoneWhenInactive() {
        // Sixty-one minutes back is today's time already passed, so the alarm goes to the same
        // time tomorrow.
        long passed = configure(-61);
        new UpdateCheckerScheduler(app).schedule();
        assertEquals(passed + AlarmManager.INTERVAL_DAY, alarm().getTriggerAtMs());

        // With seconds zeroed, the current minute is already under way and also counts as passed.
        long thisMinute = configure(0);
        new UpdateCheckerScheduler(app).schedule();
        assertEquals(thisMinute + AlarmManager.INTERVAL_DAY, alarm().getTriggerAtMs());

        UpdateCheckerConfig config = new UpdateCheckerConfig(app);
        config.setActive(false);
        config.save();
        // An inactive config leaves no alarm at all, so the one set just before is cancelled.
        new UpdateCheckerScheduler(app).schedule();
        assertNull(alarm());
    }

    @Test
    public void theAlarmStartsABackgroundCheckThatFindsNoUpdateAndShowsNothing() throws Exception {
        new UpdateCheckerScheduler(app).schedule();
        // Sending the alarm's PendingIntent reaches the receiver, which starts
        // UpdateCheckerService.
        alarm().operation.send();
        Host.settle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateCheckerService.class.getName(), service.getComponent().getClassName());

        long before = System.currentTimeMillis();
        // The service is built with the intent that started it; the start flags are 0 and the
        // startId is 1.
        Robolectric.buildService(UpdateCheckerService.class, service).create().startCommand(0, 1);
        // Only another thread can record the try while the main looper stands still.
        await(() -> lastTry() >= before, false);
        Host.settle();
        // One fetch, failing at the closed port. A background check that fails shows neither a
        // notification nor a dialog.
        assertEquals(1, fetched.size());
        assertTrue(notifications().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCheckWaitsForTheRetryInterval_aForcedOneDoesNot() {
        Handler main = new Handler(Looper.getMainLooper());
        // One minute inside the interval: run() fetches nothing and leaves the stored time as it
        // was.
        long recent = System.currentTimeMillis() - RETRY + 60000;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_update_test_" + app.getPackageName(), recent).commit();
        new UpdateChecker(app, main).run();
        assertEquals(recent, lastTry());
        assertTrue(fetched.isEmpty());

        // 1 ms past the interval: run() fetches once and records a new time before it returns.
        long due = System.currentTimeMillis() - RETRY - 1;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_update_test_" + app.getPackageName(), due).commit();
        new UpdateChecker(app, main).run();
        assertTrue(lastTry() > due);
        assertEquals(1, fetched.size());

        // force(true) skips the interval check, even though the try was just recorded.
        new UpdateChecker(app, main).force(true).run();
        assertEquals(2, fetched.size());
        // Lets the work posted to the main handler run before the test ends.
        Host.settle();
    }

    @Test
    public void aForcedCheckFromAnActivityShowsProgressThenYouAreUpdated() throws Exception {
        storePageOfThisVersion();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // start() rather than run(), so the test waits for the dialogs with await.
        new UpdateChecker(activity, new Handler(Looper.getMainLooper())).force(true).start();
        await(() -> ShadowDialog.getShownDialogs().size() == 2, true);

        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The progress dialog comes first and is already dismissed; the "you are updated" alert
        // comes second.
        assertTrue(shown.get(0) instanceof ProgressDialog);
        assertFalse(shown.get(0).isShowing());
        android.app.AlertDialog updated = (android.app.AlertDialog) shown.get(1);
        assertTrue(updated.isShowing());
        assertEquals(app.getString(R.string.you_are_updated_title), shadowOf(updated).getTitle().toString());
        // The activity's orientation stays locked to portrait while the alert is open.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        updated.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(updated.isShowing());
        // Closing the alert with its positive button unlocks the orientation again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void aForcedCheckWithoutActivityNotifies_updateOpensTheStore_closeRemovesIt() throws Exception {
        storePageOfThisVersion();
        // With the application as context there is no activity for a dialog, so the result arrives
        // as a notification.
        new UpdateChecker(app, new Handler(Looper.getMainLooper())).force(true).start();
        await(() -> notifications().size() == 1, true);
        Notification notification = notifications().get(0);
        assertEquals(app.getString(R.string.you_are_updated_message), shadowOf(notification).getContentText().toString());

        // The first action opens UpdateActivity, which starts the store page for this package,
        // finishes itself and removes the notification.
        notification.actions[0].actionIntent.send();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        Activity updateActivity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(updateActivity.isFinishing());
        assertTrue(notifications().isEmpty());

        new UpdateChecker(app, new Handler(Looper.getMainLooper())).force(true).start();
        await(() -> notifications().size() == 1, true);
        // The second action only removes the notification.
        notifications().get(0).actions[1].actionIntent.send();
        Host.settle();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aForcedCheckThatFailsDoesNotSayUpToDate() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new UpdateChecker(activity, new Handler(Looper.getMainLooper())).force(true).start();
        // Waits until the progress dialog has appeared and closed.
        await(() -> !ShadowDialog.getShownDialogs().isEmpty() && !ShadowDialog.getShownDialogs().get(0).isShowing(), true);
        Host.settle();
        // A failed fetch adds no further dialog, and the orientation is unlocked again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        // A page without a version element: a forced run() on the application context posts no
        // notification.
        storePage("<div>No version here</div>");
        new UpdateChecker(app, new Handler(Looper.getMainLooper())).force(true).run();
        Host.settle();
        assertTrue(notifications().isEmpty());
    }
}

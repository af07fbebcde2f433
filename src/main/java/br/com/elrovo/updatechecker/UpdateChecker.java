/*
 * Checks whether the Play Store listing shows a newer version than the installed one, and tells
 * the user through a dialog when an Activity is given, otherwise through a status bar
 * notification. start runs run on a new thread: run posts a progress dialog to the handler for
 * forced checks, does the throttled network check on its own thread, then posts the result
 * handling back to the handler. The time of the last attempt is kept in default SharedPreferences
 * per package. Checks are skipped until the retry interval has passed, unless the check is forced
 * or the build is a debug one.
 */
package br.com.elrovo.updatechecker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.b.a.a.a.a.a_2;
import com.b.a.a.a.b.c;

import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class UpdateChecker implements Runnable {

    private final Activity activity;
    private final Context context;
    private final Handler handler;
    private final String packageName;
    private final String currentVersion;
    /**
     * Minimum milliseconds between network checks, compared against the stored last-attempt time
     * in isUpdateAvailable.
     */
    private final long TIME_RETRY_TO_UPDATE;
    private boolean force = false;
    /**
     * Written by run on the checking thread and read by the result runnable it posts afterwards.
     */
    private boolean updateAvailable = false;
    /**
     * Set when isWebUpdate throws; it keeps a forced check from reporting that the app is up to
     * date.
     */
    private boolean checkFailed = false;
    private boolean debug;
    /**
     * Created only for forced checks that have an activity, and dismissed in the result runnable.
     */
    private ProgressDialog progressDialog;
    private boolean lightTheme = false;

    private UpdateCheckerConfig config;

    public UpdateChecker(final Activity activity, final Handler handler){
        this(activity, handler, 82800000L); // 23 hours
    }

    /**
     * Without an activity no dialogs can be shown, so results go to notifications.
     */
    public UpdateChecker(final Context context, final Handler handler){
        this(null, context, handler, 82800000L); // 23 hours
    }

    public UpdateChecker(final Context context, final Handler handler, final long timeRetryToUpdate){
        this(null, context, handler, timeRetryToUpdate);
    }

    /**
     * Resources, preferences and system services are read through the application context, while
     * dialogs use the activity.
     */
    public UpdateChecker(final Activity activity, final Handler handler, final long timeRetryToUpdate){
        this(activity, activity.getApplicationContext(), handler, timeRetryToUpdate);
    }

    public UpdateChecker(final Activity activity, final Context context, final Handler handler, final long timeRetryToUpdate){
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        // The .debug suffix is stripped, so a debug build looks up and links to the release
        // listing; the installed version below is still read under the real package name.
        this.packageName = UpdateConstants.getPackageName(this.context);

        // Stays empty when the package is not found, and isNewerVersionAvailable then never
        // reports an update. Assigning in finally sets the final field on both paths.
        String version = "";
        try {
            version = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
        }finally{
            this.currentVersion = version;
        }

        this.TIME_RETRY_TO_UPDATE = timeRetryToUpdate;

        this.config = new UpdateCheckerConfig(this.context);
        this.debug = UpdateConstants.isDebugApplication(this.context);

        log("Activity: " + this.activity);
        log("Context: " + this.context);
        log("Package Name: " + this.packageName);
        log("Current Version: " + this.currentVersion);
        log(this.config.toString());
    }

    private int getCloudDrawable(){
        return (this.lightTheme ? R.drawable.ic_action_collections_cloud_light : R.drawable.ic_action_collections_cloud_dark);
    }

    private static long getLastTimeTriedUpdate(final Context context){
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no attempt is stored, which makes the first check due at once.
        return sharedPreferences.getLong(getLastUpdateTestKey(context), 0);
    }

    private static String getLastUpdateTestKey(final Context context){
        // The key adds the unstripped package name, so a debug build and a release build keep
        // separate last-attempt times.
        return context.getString(R.string.last_update_test_preferences) + "_" + context.getPackageName();
    }

    private boolean isNewerVersionAvailable(final String strInstalledVersion, final String strUpdatedVersion) {
        final c installedVersion = new c(strInstalledVersion);
        final c updatedVersion = new c(strUpdatedVersion);
        log("Local Version: " + strInstalledVersion);
        log("Online Version: " + strUpdatedVersion);
        // Reports an update only when the a call on the installed value returns -1 and the
        // installed string is non-empty; any other return value counts as no update.
        return (installedVersion.a(updatedVersion) == -1) && !strInstalledVersion.isEmpty();
    }

    private boolean isUpdateAvailable(){
        boolean updateAvailable = false;
        final long lastUpdateTime = getLastTimeTriedUpdate(this.context);
        log("LastUpdateTime: " + lastUpdateTime);
        // Due when debugging, when forced, or once the interval has passed. With the last attempt
        // at 1,000 ms and the default of 82,800,000 ms, the check runs once the clock reaches
        // 82,801,000; equality counts as due.
        if(debug || force || (lastUpdateTime + TIME_RETRY_TO_UPDATE <= System.currentTimeMillis())){
            // The attempt time is stored before the network call, so a failed fetch still waits a
            // full interval before the next unforced try.
            setLastTimeTriedUpdate(this.context);
            updateAvailable = isWebUpdate();
        }else{
            log("Time Retry To Update: " + new Date(lastUpdateTime + TIME_RETRY_TO_UPDATE).toString() + " > " + new Date(System.currentTimeMillis()).toString());
        }
        return updateAvailable;
    }

    /**
     * Reads the version from the store page's HTML. Any failure is logged, reported as no update
     * and marks the check as failed, including a page without the softwareVersion element, where
     * first() returns null.
     */
    private boolean isWebUpdate(){
        boolean updateAvailable = false;
        try {
            // The listing address uses the stripped package name.
            final String url = "https://play.google.com/store/apps/details?id=" + this.packageName;
            log("Checking New Version: " + url);
            final Document document = Jsoup
                    .connect(url)
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get();
            // The version is the own text of the first div whose itemprop is softwareVersion; text
            // inside child elements is not included.
            final Elements elements = document.select("div[itemprop=softwareVersion]");
            final String onlineVersion = elements.first().ownText();
            updateAvailable = this.isNewerVersionAvailable(this.currentVersion, onlineVersion);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
            this.checkFailed = true;
        }
        return updateAvailable;
    }

    private static void setLastTimeTriedUpdate(final Context context){
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the time is saved before the slow network fetch begins.
        sharedPreferences.edit().putLong(getLastUpdateTestKey(context), System.currentTimeMillis()).commit();
    }

    private void showDialogYouAreNotUpdated(){
        // Called only from run when activity is not null, because an AlertDialog needs an activity
        // context rather than the application context.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.context.getString(R.string.you_are_not_updated_title));
        builder.setMessage(this.context.getString(R.string.you_are_not_updated_message));
        builder.setIcon(getCloudDrawable());
        // Not cancelable, so it closes only through its buttons, and each button also releases the
        // orientation lock.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
                a_2.b(activity);
            }
        });
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Opens the store app's page for the stripped package name through the market
                // scheme, before the dialog closes.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + UpdateChecker.this.packageName)));
                dialog.cancel();
                a_2.b(activity);
            }
        });
        builder.show();
    }

    private void showDialogYouAreUpdated(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.context.getString(R.string.you_are_updated_title));
        builder.setMessage(this.context.getString(R.string.you_are_updated_message));
        builder.setIcon(getCloudDrawable());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
                a_2.b(activity);
            }
        });
        builder.show();
    }

    /**
     * From API 26 a notification posts only on a channel, so there the builder gets this
     * package's update channel, created first (creating it again changes nothing).
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.O)
    private Notification.Builder newNotificationBuilder(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return new Notification.Builder(this.context);
        }
        final String channelId = "update." + this.packageName;
        ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel(channelId, this.context.getString(R.string.update), NotificationManager.IMPORTANCE_DEFAULT));
        return new Notification.Builder(this.context, channelId);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showNotification(final String message){
        // Everything below, including LED, sound and vibration, is skipped when status bar
        // notifications are off.
        if(this.config.isStatusBarNotification()){
            final Intent updateIntent = new Intent(this.context, UpdateActivity.class);
            // The action is the current time, so each notification gets new PendingIntents rather
            // than reusing those of an earlier one; the two intents also differ by target
            // component.
            updateIntent.setAction(Long.toString(System.currentTimeMillis()));
            updateIntent.putExtra(UpdateConstants.ACTION, UpdateConstants.ACTION_UPDATE);
            final Intent closeIntent = new Intent(this.context, UpdateCloseNotificationBroadcastReceiver.class);
            closeIntent.setAction(Long.toString(System.currentTimeMillis()));
            closeIntent.putExtra(UpdateConstants.ACTION, UpdateConstants.ACTION_CLOSE_NOTIFICATION);

            // Tapping the notification and pressing its Update action both use this PendingIntent,
            // while the Cancel action sends the close broadcast.
            final PendingIntent pendingIntentUpdate = PendingIntent.getActivity(this.context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            final PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(this.context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification notification = null;
            // Below API 16, NotificationCompat is used instead, without the big text style and
            // without a channel.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = newNotificationBuilder()
                        .setSmallIcon(R.drawable.ic_update_logo)
                        .setContentTitle(UpdateConstants.getApplicationName(this.context))
                        .setContentIntent(pendingIntentUpdate)
                        .setContentText(message)
                        .setStyle(new Notification.BigTextStyle().bigText(message))
                        .addAction(R.drawable.ic_check_circle_white_24dp, this.context.getText(R.string.update), pendingIntentUpdate)
                        .addAction(R.drawable.ic_cancel_white_24dp, this.context.getText(R.string.cancel), pendingIntentCancel)
                .build();
            }else{
                notification = new NotificationCompat.Builder(this.context)
                        .setSmallIcon(R.drawable.ic_update_logo) //Notification.SmallIcon
                        .setContentTitle(UpdateConstants.getApplicationName(this.context)) //Notification.ContentTitle
                        .setContentText(message) //Notification.ContentText
                        .setContentIntent(pendingIntentUpdate) //Notification.ContentIntent
                        .addAction(R.drawable.ic_check_circle_white_24dp, this.context.getText(R.string.update), pendingIntentUpdate) //Notification.Action
                        .addAction(R.drawable.ic_cancel_white_24dp, this.context.getText(R.string.cancel), pendingIntentCancel) //Notification.Action
                        .build();
            }

            final NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

            if(this.config.isLightNotification()){//LED Notification
                notification.ledARGB = this.config.getLedColor();
                notification.flags = Notification.FLAG_SHOW_LIGHTS;
                notification.ledOnMS = this.config.getLedOnMilliseconds(); //Set led blink
                notification.ledOffMS = this.config.getLedOffMilliseconds(); //Set led blink
            }

            // The id is fixed per package, so a new notification replaces any earlier update
            // notification still shown.
            notificationManager.notify(UpdateConstants.getNotificationId(this.context), notification);

            if(this.config.isSoundNotification()){// Sound Notification
                // A failure to play the default notification sound is printed, and it does not
                // stop the vibration step.
                try {
                    final Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    final Ringtone notificationRingtone = RingtoneManager.getRingtone(this.context, notificationUri);
                    notificationRingtone.play();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }

            if(this.config.isVibrate()){// Vibrate Notification
                final Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                boolean hasVibrator = true;
                // hasVibrator exists only from API 11; before that, a vibrator is assumed to be
                // present.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                    hasVibrator = vibrator.hasVibrator();
                }
                if(hasVibrator){
                    vibrator.vibrate(this.config.getVibrateMilliseconds());
                }
            }
        }
    }

    private void showNotificationYouAreNotUpdated(){
        showNotification(this.context.getString(R.string.newUpdateAvailable));
    }

    private void showNotificationYouAreUpdated(){
        showNotification(this.context.getString(R.string.you_are_updated_message));
    }

    /**
     * A forced check ignores the retry interval and shows a progress dialog. It also reports an
     * up-to-date result, unless the check failed.
     */
    public UpdateChecker force(final boolean force){
        this.force = force;
        return this;
    }

    /**
     * Chooses the light or the dark cloud icon for both dialogs.
     */
    public UpdateChecker lightTheme(final boolean lightTheme){
        this.lightTheme = lightTheme;
        return this;
    }

    /**
     * Logs only when the package name ends in .debug.
     */
    public void log(final String message){
        if(this.debug){
            Log.d(this.getClass().getSimpleName(), message);
        }
    }

    @Override
    public void run() {
        // This post and the next pass through the handler's queue in order, so a progress dialog,
        // when one is shown, is up before the result runnable dismisses it. If run were called on
        // the handler's own thread, both posts would wait until the check had finished.
        this.handler.post(new Runnable(){
            public void run(){
                if(UpdateChecker.this.force && UpdateChecker.this.activity != null){
                    a_2.a(activity);
                    UpdateChecker.this.progressDialog = ProgressDialog.show(activity, UpdateChecker.this.context.getResources().getText(R.string.please_wait), UpdateChecker.this.context.getResources().getText(R.string.update_test), true, false);
                }
            }
        });
        // The network check runs on the calling thread; start gives it a new thread so that the
        // handler's thread is not blocked.
        this.updateAvailable = this.isUpdateAvailable();
        log("Update Available: " + this.updateAvailable);
        this.handler.post(new Runnable(){
            public void run(){
                if(UpdateChecker.this.progressDialog != null){
                    UpdateChecker.this.progressDialog.dismiss();
                }
                // Without an activity, results go to a notification. An unforced check that finds
                // no update, or a failed check, shows nothing.
                if(UpdateChecker.this.updateAvailable){
                    if(UpdateChecker.this.activity != null){
                        a_2.a(activity);
                        UpdateChecker.this.showDialogYouAreNotUpdated();
                    }else{
                        UpdateChecker.this.showNotificationYouAreNotUpdated();
                    }
                }else if(UpdateChecker.this.force && !UpdateChecker.this.checkFailed){
                    if(UpdateChecker.this.activity != null){
                        UpdateChecker.this.showDialogYouAreUpdated();
                    }else{
                        UpdateChecker.this.showNotificationYouAreUpdated();
                    }
                }else if(UpdateChecker.this.force && UpdateChecker.this.activity != null){
                    a_2.b(activity);
                }
            }
        });
    }

    public void start(){
        // Each call starts a separate thread that repeats the whole check on this same instance.
        new Thread(this).start();
    }
}

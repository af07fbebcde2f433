/*
 * Schedules and cancels a daily alarm that broadcasts to UpdateCheckerBroadcastReceiver. The alarm
 * fires at the hour and minute from UpdateCheckerConfig, or one minute ahead when the package name
 * ends in .debug. schedule and cancel rebuild the same PendingIntent each time from a
 * package-derived request code and action, so the alarm manager treats them as one alarm.
 */
package br.com.elrovo.updatechecker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

/**
 * Class to define and schedule the App check
 *
 */
public class UpdateCheckerScheduler {

    private Context context;
    private boolean debug;
    private UpdateCheckerConfig config;

    public UpdateCheckerScheduler(final Context context) {
        this.context = context;
        this.config = new UpdateCheckerConfig(this.context);
        this.debug = UpdateConstants.isDebugApplication(this.context);
    }

    private PendingIntent getPendingIntent() {

        // The request code and the action both come from the package-based id, so every call
        // yields a PendingIntent that matches the registered one, which is what lets cancel remove
        // it.
        final int requestCode = UpdateConstants.getAlarmPendingIntentId(this.context);
        final Intent intent = new Intent(this.context, UpdateCheckerBroadcastReceiver.class);
        intent.setAction(String.valueOf(requestCode));
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);

        log("getPendingIntent() - Request Code: " + requestCode);
        return pendingIntent;
    }

    /**
     * Get the alarm time
     *
     * @return Alarm time in milliseconds
     */
    private long getStartTime() {
        final Calendar calendar = Calendar.getInstance();
        final long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        //create date
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // In debug builds the alarm goes one minute past the current minute: a call at 10:15:30
        // gives 10:16:00.
        if (this.debug) {
            calendar.add(Calendar.MINUTE, 1);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, this.config.getHourCheck());
            calendar.set(Calendar.MINUTE, this.config.getMinuteCheck());
        }
        // A time already reached moves to the next day. With the default 20:00, a call at 21:05
        // gives 20:00 tomorrow, and a call at exactly 20:00:00.000 also rolls over.
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            log("getStartTime() - Add 1 day");
        }
        log("getStartTime() - Time: " + calendar.getTime()
                        .toString());
        return calendar.getTimeInMillis();
    }

    /**
     * Cancel schedule
     */
    public void cancel() {
        final PendingIntent pendingIntent = getPendingIntent();
        final AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public void log(final String message) {
        if (this.debug) {
            Log.d(this.getClass()
                    .getSimpleName(), message);
        }
    }

    /**
     * Method to schedule the check
     */
    public void schedule() {
        log("schedule()");
        final PendingIntent pendingIntent = getPendingIntent();
        final AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first means repeated schedule calls replace the alarm instead of adding
        // another one, and an inactive config leaves no alarm.
        alarmManager.cancel(pendingIntent);
        if (this.config.isActive()) {
            // RTC_WAKEUP wakes the device at the wall-clock start time, and the alarm then repeats
            // every INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, getStartTime(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}

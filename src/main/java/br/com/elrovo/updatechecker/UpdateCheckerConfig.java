/*
 * Holds the settings for the scheduled update check and its notification, on top of
 * BasePreferences, which it gives a preferences name and default values. UpdateCheckerScheduler
 * reads isActive and the check hour and minute to set the daily alarm. UpdateChecker reads the
 * notification switches, the LED colour and timings and the vibration length when it posts a
 * notification, and logs toString when debug logging is on.
 */
package br.com.elrovo.updatechecker;

import android.content.Context;

import br.com.elrovo.updatechecker.utils.BasePreferences;

/**
 * Configuration for the scheduled update check and its notification
 *
 */
public class UpdateCheckerConfig extends BasePreferences{
    /**
     * active or not the scheduled update check
     */
    private boolean active;
    /**
     * hour of the daily update check
     */
    private int hourCheck;
    /**
     * minute of the daily update check
     */
    private int minuteCheck;
    /**
     * active or not the status bar notification
     */
    private boolean statusBarNotification;
    /**
     * active or not the LED notification
     */
    private boolean lightNotification;
    /**
     * active or not the sound notification
     */
    private boolean soundNotification;
    /**
     * active or not the vibration
     */
    private boolean vibrate;
    /**
     * possible vibration time
     */
    private long vibrateMilliseconds;
    /**
     * LED notification color
     */
    private int ledColor;
    /**
     * LED ON time
     */
    private int ledOnMilliseconds;
    /**
     * LED OFF time
     */
    private int ledOffMilliseconds;

    /**
     * @see android.content.Context
     * @param context {@link android.content.Context}
     */
    public UpdateCheckerConfig(final Context context) {
        super(context);
    }

    public int getHourCheck() {
        return this.hourCheck;
    }

    public int getLedColor() {
        return ledColor;
    }

    public int getLedOffMilliseconds() {
        return ledOffMilliseconds;
    }

    public int getLedOnMilliseconds() {
        return ledOnMilliseconds;
    }

    public int getMinuteCheck() {
        return this.minuteCheck;
    }

    @Override
    public String getPreferencesName() {
        // Returns "UpdateCheckerConfig" for every instance.
        return UpdateCheckerConfig.class.getSimpleName();
    }

    public long getVibrateMilliseconds() {
        return vibrateMilliseconds;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isLightNotification() {
        return lightNotification;
    }

    public boolean isSoundNotification() {
        return soundNotification;
    }

    public boolean isStatusBarNotification() {
        return statusBarNotification;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    /**
     * When false, UpdateCheckerScheduler.schedule only cancels the existing alarm and sets none.
     */
    public void setActive(final boolean active) {
        this.active = active;
    }

    @Override
    public void setDefaultPreferences(){
        // By default checks are scheduled at 20:00, the status bar, LED, sound and vibration
        // switches are all on, and the LED blinks 2500 ms on and 500 ms off, a 3 second cycle.
        this.active = true;
        this.hourCheck = 20;
        this.minuteCheck = 0;
        this.statusBarNotification = true;
        this.lightNotification = true;
        this.soundNotification = true;
        this.ledColor = 0xFF008800;
        this.ledOnMilliseconds = 2500;
        this.ledOffMilliseconds = 500;
        this.vibrate = true;
        this.vibrateMilliseconds = 600;
    }

    /**
     * The scheduler uses this as Calendar.HOUR_OF_DAY. Calendar is lenient by default, so a value
     * outside 0 to 23 rolls into another day instead of failing.
     */
    public void setHourCheck(final int hourCheck) {
        this.hourCheck = hourCheck;
    }

    /**
     * Assigned directly to Notification.ledARGB, so it is an ARGB colour value.
     */
    public void setLedColor(final int ledColor) {
        this.ledColor = ledColor;
    }

    public void setLedOffMilliseconds(final int ledOffMilliseconds) {
        this.ledOffMilliseconds = ledOffMilliseconds;
    }

    public void setLedOnMilliseconds(final int ledOnMilliseconds) {
        this.ledOnMilliseconds = ledOnMilliseconds;
    }

    public void setLightNotification(final boolean lightNotification) {
        this.lightNotification = lightNotification;
    }

    /**
     * The scheduler uses this as Calendar.MINUTE. Under the default lenient Calendar, a value of
     * 75 lands at 15 minutes past the next hour.
     */
    public void setMinuteCheck(final int minuteCheck) {
        this.minuteCheck = minuteCheck;
    }

    public void setSoundNotification(final boolean soundNotification) {
        this.soundNotification = soundNotification;
    }

    /**
     * When false, UpdateChecker.showNotification does nothing at all, so LED, sound and vibration
     * are off too, whatever their own switches say.
     */
    public void setStatusBarNotification(final boolean statusBarNotification) {
        this.statusBarNotification = statusBarNotification;
    }

    public void setVibrate(final boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Passed to Vibrator.vibrate as the vibration length in milliseconds.
     */
    public void setVibrateMilliseconds(long vibrateMilliseconds) {
        this.vibrateMilliseconds = vibrateMilliseconds;
    }

    @Override
    public String toString() {
        return "UpdateCheckerConfig{" +
                "active=" + active +
                ", hourCheck=" + hourCheck +
                ", minuteCheck=" + minuteCheck +
                ", statusBarNotification=" + statusBarNotification +
                ", lightNotification=" + lightNotification +
                ", soundNotification=" + soundNotification +
                ", vibrate=" + vibrate +
                ", vibrateMilliseconds=" + vibrateMilliseconds +
                ", ledColor=" + ledColor +
                ", ledOnMilliseconds=" + ledOnMilliseconds +
                ", ledOffMilliseconds=" + ledOffMilliseconds +
                '}';
    }
}

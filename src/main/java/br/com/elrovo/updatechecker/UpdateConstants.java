/*
 * Derives ids and names from the package, so a debug build, whose package ends in .debug, checks
 * and notifies as its release package. getPackageName strips that suffix, so a.b.debug becomes
 * a.b. The alarm and notification ids are hash codes of a prefix plus that stripped name, so they
 * are fixed per app and the same for both builds.
 */
package br.com.elrovo.updatechecker;

import android.content.Context;

/**
 * Constants and helpers shared by the update checker.
 */
public final class UpdateConstants {
    public static final String ACTION = "ACTION";
    public static final int ACTION_CLOSE_NOTIFICATION = 2;
    public static final int ACTION_UPDATE = 1;
    private static final String ALARM_PREFIX = "alarm.";
    private static final String APP_DEBUG_SUFFIX = ".debug";
    private static final String NOTHING = "";
    private static final String NOTIFICATION_PREFIX = "notification.";

    public static int getAlarmPendingIntentId(final Context context){
        return (ALARM_PREFIX + getPackageName(context)).hashCode();
    }

    public static String getApplicationName(final Context context){
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getNotificationId(final Context context){
        return (NOTIFICATION_PREFIX + getPackageName(context)).hashCode();
    }

    public static String getPackageName(final Context context){
        String packageName = context.getPackageName();
        if(isDebugApplication(context)){
            packageName = packageName.substring(0, packageName.length() - APP_DEBUG_SUFFIX.length());
        }
        return packageName;
    }

    /**
     * Debug mode depends only on the package suffix, not on the build's debuggable flag.
     */
    public static boolean isDebugApplication(final Context context){
        return (context.getPackageName().endsWith(APP_DEBUG_SUFFIX));
    }
}

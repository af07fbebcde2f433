/*
 * Stand-in for com.b.a.a.a.a.a_2, an obfuscated helper of an unknown library that no registry
 * reached here serves; written from its callers in UpdateChecker only.
 */
package com.b.a.a.a.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Keeps an activity's screen orientation fixed while a dialog is up, so a rotation does not
 * recreate the activity under the dialog.
 */
public final class a_2 {

    private a_2() {
    }

    /** Locks the activity to its current orientation (before a dialog is shown). */
    public static void a(final Activity activity) {
        final boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Releases the lock (after the dialog is closed). */
    public static void b(final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}

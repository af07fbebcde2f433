/*
 * Stand-in for the video player library: it is served by no registry reached here and needs the
 * video app's player service, so this replacement reports that service missing.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * The outcome of checking for, or starting, the player service.
 */
public enum YouTubeInitializationResult {

    SUCCESS,
    SERVICE_MISSING;

    /** True for a missing service: the user can mend it by installing the video app. */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /** A dialog that tells the player service is missing. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The video player service is missing on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

package br.com.elrovo.updatechecker;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opened from the update notification: shows the app's store listing (the store app, else the
 * store's web page), removes the notification and finishes without showing anything.
 */
public class UpdateActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String packageName = UpdateConstants.getPackageName(this);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (final ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(UpdateConstants.getNotificationId(this));
        finish();
    }
}

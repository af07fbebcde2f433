/*
 * Cancels the update notification when its close action is broadcast, using the notification id
 * UpdateConstants gives for the context, the same id UpdateActivity cancels after it opens the
 * store listing.
 */
package br.com.elrovo.updatechecker;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the notification's cancel action: removes the update notification.
 */
public class UpdateCloseNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(UpdateConstants.getNotificationId(context));
    }
}

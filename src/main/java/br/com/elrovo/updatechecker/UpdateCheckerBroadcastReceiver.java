/*
 * Starts UpdateCheckerService whenever a broadcast arrives. The scheduler's daily alarm targets
 * this receiver, so each alarm leads to one service start, with a debug log when the package name
 * ends in .debug.
 */
package br.com.elrovo.updatechecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UpdateCheckerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if(UpdateConstants.isDebugApplication(context)){
            Log.d(this.getClass().getSimpleName(), "onReceive() - Invoking Service UpdateCheckerService");
        }
        context.startService(new Intent(context, UpdateCheckerService.class));
    }

}

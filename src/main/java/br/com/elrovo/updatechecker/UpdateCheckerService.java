package br.com.elrovo.updatechecker;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Started by UpdateCheckerBroadcastReceiver. Runs the unforced check on the service's worker
 * thread; UpdateChecker reports a newer version by notification through the main-thread handler.
 */
public class UpdateCheckerService extends IntentService {

    public UpdateCheckerService() {
        super(UpdateCheckerService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        new UpdateChecker(getApplicationContext(), new Handler(Looper.getMainLooper())).run();
    }
}

/*
 * Shows a splash layout while the subclass's repository loads its sections on a background thread.
 * When loading is done, it starts the activity that getNextActivityClass names and finishes
 * itself, so back does not return to the splash.
 */
package br.com.elrovo.playerguidelib.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public abstract class LoadingRepositoryActivity<RP extends GameRepository> extends Activity {

    protected abstract RP getRepository();

    protected abstract Class<? extends AppCompatActivity> getNextActivityClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new RepositoryLoadTask().execute();
    }

    private class RepositoryLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {
            // doInBackground runs on a worker thread; onPostExecute runs on the main thread, where
            // the next activity is started.
            getRepository().loadSections();
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void unused) {
            openNextActivity(unused);
        }

        protected void openNextActivity(Void unused) {
            startActivity(new Intent(LoadingRepositoryActivity.this, getNextActivityClass()));
            finish();
        }
    }
}

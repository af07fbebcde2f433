/*
 * Base for background loads that show a loading panel, run repository work off the UI thread, and
 * then open a target activity. Subclasses implement doInBackground and must return null, because
 * onPostExecute casts the result to Void before starting the activity.
 */
package br.com.elrovo.playerguidelib.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public abstract class BaseLoadTask extends AsyncTask {

	private boolean showLoading;

	private Activity activity;

	private Class<? extends Activity> targetActivity;

	private ViewGroup loadingPanel;

	private GameRepository repository;

	private Language language;

	public BaseLoadTask(Activity activity, GameRepository repository,
			Class<? extends Activity> targetActivity, Language language) {
		// Defaults to showing the loading panel.
		this(activity, repository, targetActivity, language, true);
	}

	public BaseLoadTask(Activity activity, GameRepository repository,
			Class<? extends Activity> targetActivity, Language language,
			boolean showLoading) {
		super();
		this.showLoading = showLoading;
		this.activity = activity;
		this.repository = repository;
		this.targetActivity = targetActivity;
		this.language = language;
		// The panel is looked up now, so a layout without ltLoadingPanel fails at construction
		// with IllegalArgumentException instead of later in onPreExecute.
		if (this.showLoading) {
			this.loadingPanel = (ViewGroup) activity
					.findViewById(R.id.ltLoadingPanel);
			if (loadingPanel == null) {
				throw new IllegalArgumentException(
						"Necessário o painel de loading estar carregado no layout para executar a tarefa");
			}
		}
		// Fixes the orientation without the sensor, so turning the device does not rotate the
		// activity while the task runs.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	public Language getLanguage() {
		return language;
	}

	protected void openTargetActivity(Void result) {
		super.onPostExecute(result);

		final Intent intent = new Intent(activity, targetActivity);

		activity.startActivity(intent);
	}

	public GameRepository getRepository() {
		return repository;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread once doInBackground returns, and starts the target activity.
		openTargetActivity((Void) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (showLoading) {
			loadingPanel.setVisibility(View.VISIBLE);
		}
	}

}

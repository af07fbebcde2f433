/*
 * Background task that applies the chosen language to the repository and loads its sections.
 * Meanwhile the base class shows the loading panel, and afterwards it opens the target activity.
 */
package br.com.elrovo.playerguidelib.task;

import android.app.Activity;

import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class LoadGameTask extends BaseLoadTask {

	public LoadGameTask(Activity activity, GameRepository repository,
			Class<? extends Activity> targetActivity, Language language) {
		super(activity, repository, targetActivity, language);
	}

	protected Void loadGame(Void... params) {

		// The language is set first so that the sections load in it.
		getRepository().setLanguage(getLanguage());

		getRepository().loadSections();

		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadGame();
	}

}

/*
 * Extends the shared game application with one process-wide FifaCustomJoystickPreferences
 * instance, built lazily on the first call from the Context passed then and returned on every
 * later call.
 */
package br.com.elrovo.fifaplayerguidelib.application;

import android.content.Context;

import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.playerguidelib.application.GameLibApplication;

import java.io.Serializable;

public class FifaApplication extends GameLibApplication implements Serializable {

	private static FifaCustomJoystickPreferences customJoystickPreferences;

	public static FifaCustomJoystickPreferences getCustomJoystickPreferences(Context context) {
		// Once the instance exists, the context argument of later calls is ignored.
		if (customJoystickPreferences == null) customJoystickPreferences = new FifaCustomJoystickPreferences(context);
		return customJoystickPreferences;
	}
}

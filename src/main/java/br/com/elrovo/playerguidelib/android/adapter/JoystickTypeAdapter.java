/*
 * List adapter that labels each joystick type with the localized string from its resource id.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;

import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;

public class JoystickTypeAdapter extends ItemListAdapter<GameLibJoystickType> {

	public JoystickTypeAdapter(Activity activity, GameLibJoystickType[] joystickTypes) {
		super(activity, joystickTypes);
	}

	public String getLabel(GameLibJoystickType joystickType) {
		// The type's resource id is turned into text through the activity's getText.
		return this.getString(joystickType.getResourceName());
	}

}

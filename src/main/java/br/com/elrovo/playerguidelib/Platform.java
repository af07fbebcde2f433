/*
 * Lists the supported platforms, each tying a name string resource to a UI theme and a joystick
 * type; FifaRepository reads the selected platform from preferences.
 */
package br.com.elrovo.playerguidelib;

import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;

public enum Platform {

	XBOX_360(R.string.platform_xbox_360, Theme.MICROSOFT_DARK, GameLibJoystickType.XBOX_360),
	XBOX_ONE(R.string.platform_xbox_one, Theme.MICROSOFT_DARK, GameLibJoystickType.XBOX_ONE),
	PS3(R.string.platform_playstation_3, Theme.SONY_DARK, GameLibJoystickType.DUALSHOCK_3),
	PS4(R.string.platform_playstation_4, Theme.SONY_DARK, GameLibJoystickType.DUALSHOCK_4),
	PC(R.string.platform_pc, Theme.ORIGIN_DARK, GameLibJoystickType.PC);

	private int nameResId;
	private Theme theme;
	/**
	 * The joystick type paired with the platform, for example DUALSHOCK_4 for PS4.
	 */
	private GameLibJoystickType joystickType;

	private Platform(int nameResId, Theme theme, GameLibJoystickType joystickType) {
		this.nameResId = nameResId;
		this.theme = theme;
		this.joystickType = joystickType;
	}

	public int getNameResId() {
		return nameResId;
	}

	public Theme getTheme() {
		return theme;
	}

	public GameLibJoystickType getJoystickType() {
		return joystickType;
	}

}

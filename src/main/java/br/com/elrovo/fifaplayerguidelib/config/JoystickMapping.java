package br.com.elrovo.fifaplayerguidelib.config;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;

import java.util.EnumMap;
import java.util.Map;

/**
 * The platforms offered in settings and the controllers each one can use: a console only its own
 * pad, a PC any of them.
 */
public class JoystickMapping {

    public static final Platform[] platforms = Platform.values();

    public static final Map<Platform, GameLibJoystickType[]> joystickTypesByPlatform = new EnumMap<>(Platform.class);

    static {
        for (Platform platform : platforms) {
            joystickTypesByPlatform.put(platform, new GameLibJoystickType[] {platform.getJoystickType()});
        }
        joystickTypesByPlatform.put(Platform.PC, new GameLibJoystickType[] {GameLibJoystickType.PC,
                GameLibJoystickType.XBOX_360, GameLibJoystickType.XBOX_ONE,
                GameLibJoystickType.DUALSHOCK_3, GameLibJoystickType.DUALSHOCK_4});
    }
}

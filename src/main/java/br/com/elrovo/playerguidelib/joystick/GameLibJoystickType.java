/*
 * Ties each built-in joystick kind to the class the factory can instantiate and to a string
 * resource for its display name.
 */
package br.com.elrovo.playerguidelib.joystick;

import br.com.elrovo.playerguidelib.R;

public enum GameLibJoystickType implements JoystickType {

    /**
     * DEFAULT and PC share the same name resource.
     */
    DEFAULT(DefaultJoystick.class, R.string.joystick_pc),
    DUALSHOCK_3(Dualshock3Joystick.class, R.string.joystick_dualshock_3),
    DUALSHOCK_4(Dualshock4Joystick.class, R.string.joystick_dualshock_4),
    XBOX_360(Xbox360Joystick.class, R.string.joystick_xbox_360),
    XBOX_ONE(XboxOneJoystick.class, R.string.joystick_xbox_one),
    PC(PcJoystick.class, R.string.joystick_pc),
    /**
     * STEAM has no class and resource id 0, and JoystickFactory.getJoystick(null) returns null.
     */
    STEAM(null, 0);

    private Class<? extends Joystick> joystickClass;
    private int resourceName;

    GameLibJoystickType(Class<? extends Joystick> joystickClass, int resourceName) {
        this.joystickClass = joystickClass;
        this.resourceName = resourceName;
    }

    @Override
    public Class<? extends Joystick> getJoystickClass() {
        return joystickClass;
    }

    public int getResourceName() {
        return resourceName;
    }
}

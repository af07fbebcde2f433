package br.com.elrovo.playerguidelib.joystick;

import br.com.elrovo.playerguidelib.ResourceIds;

/**
 * Each action carries the string resource id of its display label.
 */
public enum JoystickAction {
    HOLD(ResourceIds.string.joystick_action_hold),
    PRESS(ResourceIds.string.joystick_action_press),
    GESTURE(ResourceIds.string.joystick_action_gesture);

    private int resourceName;

    JoystickAction(int resourceName) {
        this.resourceName = resourceName;
    }

    public int getResourceName() {
        return resourceName;
    }
}

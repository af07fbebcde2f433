/*
 * Kinds of player action on a button, each paired with a string resource id for its label.
 */
package br.com.elrovo.playerguidelib.joystick;

import br.com.elrovo.playerguidelib.R;

public enum JoystickAction {
    HOLD(R.string.joystick_action_hold),
    PRESS(R.string.joystick_action_press),
    GESTURE(R.string.joystick_action_gesture);

    private int resourceName;

    JoystickAction(int resourceName) {
        this.resourceName = resourceName;
    }

    public int getResourceName() {
        return resourceName;
    }
}

/*
 * Gives every joystick model index lookup and the full button list from the one array its subclass
 * supplies.
 */
package br.com.elrovo.playerguidelib.joystick;

public abstract class BaseJoystick<E extends JoystickButton> implements Joystick {

    @Override
    public JoystickButton[] getAllButtons() {
        return getJoystickButtons();
    }

    @Override
    public JoystickButton getJoystickButtonByIndex(int index) {
        // The first index match wins, and the method returns null if no button matches.
        for (JoystickButton button: getJoystickButtons()) {
            if (button.getIndex() == index)
                return button;
        }
        return null;
    }

    public abstract E[] getJoystickButtons();
}

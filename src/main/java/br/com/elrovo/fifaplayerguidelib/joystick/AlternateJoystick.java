/*
 * Wraps a joystick like FifaJoystick but swaps buttons 1 and 3: asking for button 1 returns the
 * wrapped button 3, and the reverse.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

import br.com.elrovo.playerguidelib.joystick.JoystickButton;

public class AlternateJoystick extends FifaJoystick {

    public AlternateJoystick() {}

    @Override
    public JoystickButton getButton1() {
        return super.getButton3();
    }

    @Override
    public JoystickButton getButton3() {
        return super.getButton1();
    }
}

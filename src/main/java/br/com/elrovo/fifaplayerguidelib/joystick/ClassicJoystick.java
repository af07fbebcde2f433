/*
 * FifaJoystick with no changes: every button comes straight from the wrapped joystick.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

public class ClassicJoystick extends FifaJoystick {

    public ClassicJoystick() {
        super();
    }
}

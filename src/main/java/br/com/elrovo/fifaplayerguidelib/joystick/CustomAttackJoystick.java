/*
 * Adds nothing to FifaJoystick; each button is read from the wrapped joystick.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

public class CustomAttackJoystick extends FifaJoystick {
    
    public CustomAttackJoystick() {
        super();
    }
}

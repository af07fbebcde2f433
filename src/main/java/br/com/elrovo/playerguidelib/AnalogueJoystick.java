/*
 * Empty subtype of Joystick; it adds no methods and only tags implementing types.
 */
package br.com.elrovo.playerguidelib;

import br.com.elrovo.playerguidelib.joystick.Joystick;

public interface AnalogueJoystick extends Joystick {
}

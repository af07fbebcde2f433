/*
 * Lets a joystick kind name the Joystick class that implements it.
 */
package br.com.elrovo.playerguidelib.joystick;

public interface JoystickType {
    Class<? extends Joystick> getJoystickClass();
}

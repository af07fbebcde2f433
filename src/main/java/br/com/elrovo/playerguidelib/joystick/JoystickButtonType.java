/*
 * The input kind of a button; in the shown enums, triggers are SLIDER and sticks are ANALOGUE.
 */
package br.com.elrovo.playerguidelib.joystick;

public enum JoystickButtonType {
    DIGITAL,
    SLIDER,
    ANALOGUE,
    TOUCH;
}

/*
 * Chooses which preference of each pair CustomJoystick reads for buttons 1 to 7.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

public enum FifaJoystickPosition {
    ATTACK, DEFENSE
}

/*
 * Empty subtype of AnalogueJoystick; it declares no methods of its own.
 */
package br.com.elrovo.playerguidelib;

public interface MicrosoftJoystick extends AnalogueJoystick {
}

/*
 * One button, described by its index, its drawable id and its input kind.
 */
package br.com.elrovo.playerguidelib.joystick;

public interface JoystickButton {

    int getIndex();
    int getResourceImage();
    JoystickButtonType getButtonType();

}

/*
 * Contract for a joystick model: each role getter names the button a model uses for one generic
 * role, and callers must expect null where a model lacks that role.
 */
package br.com.elrovo.playerguidelib.joystick;

import java.io.Serializable;

/**
 * A joystick interface.
 *
 * You can select the buttons that your game uses.
 */
public interface Joystick extends Serializable {

    JoystickButton getDpad();
    JoystickButton getDirectional();
    JoystickButton getButtonUp();
    JoystickButton getButtonDown();
    JoystickButton getButtonLeft();
    JoystickButton getButtonRight();

    JoystickButton getButton1();
    JoystickButton getButton2();
    JoystickButton getButton3();
    JoystickButton getButton4();
    JoystickButton getButton5();
    JoystickButton getButton6();
    JoystickButton getButton7();
    JoystickButton getButton8();
    JoystickButton getButton9();
    JoystickButton getButton10();

    JoystickButton getAnalogueStickL();
    JoystickButton getAnalogueStickR();
    JoystickButton getButtonL();
    JoystickButton getButtonR();
    /**
     * Returns null on models without a touch surface, such as Dualshock3Joystick and PcJoystick.
     */
    JoystickButton getTouchPad();

    JoystickButton[] getAllButtons();

    /**
     * In BaseJoystick this returns null when no button carries the given index.
     */
    JoystickButton getJoystickButtonByIndex(int index);

    JoystickType getType();

}

/*
 * Forwards every BaseJoystick query to a wrapped Joystick, so subclasses can override only the
 * buttons they remap and call super for the rest. The wrapped instance is held in one field, set
 * through setJoystick. getJoystickButtons forwards to getAllButtons rather than to a method of the
 * same name.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

import br.com.elrovo.playerguidelib.joystick.BaseJoystick;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;
import br.com.elrovo.playerguidelib.joystick.JoystickType;

public class FifaJoystick extends BaseJoystick {

    /**
     * Null until setJoystick runs; each getter dereferences it, so calling one first throws
     * NullPointerException.
     */
    private Joystick joystick;

    /**
     * Leaves the wrapped joystick unset; callers or subclasses must call setJoystick before use.
     */
    public FifaJoystick() {}

    @Override
    public JoystickButton getAnalogueStickL() {
        return joystick.getAnalogueStickL();
    }

    @Override
    public JoystickButton getAnalogueStickR() {
        return joystick.getAnalogueStickR();
    }

    @Override
    public JoystickButton getButton1() {
        return joystick.getButton1();
    }

    @Override
    public JoystickButton getButton10() {
        return joystick.getButton10();
    }

    @Override
    public JoystickButton getButton2() {
        return joystick.getButton2();
    }

    @Override
    public JoystickButton getButton3() {
        return joystick.getButton3();
    }

    @Override
    public JoystickButton getButton4() {
        return joystick.getButton4();
    }

    @Override
    public JoystickButton getButton5() {
        return joystick.getButton5();
    }

    @Override
    public JoystickButton getButton6() {
        return joystick.getButton6();
    }

    @Override
    public JoystickButton getButton7() {
        return joystick.getButton7();
    }

    @Override
    public JoystickButton getButton8() {
        return joystick.getButton8();
    }

    @Override
    public JoystickButton getButton9() {
        return joystick.getButton9();
    }

    @Override
    public JoystickButton getButtonDown() {
        return joystick.getButtonDown();
    }

    @Override
    public JoystickButton getButtonL() {
        return joystick.getButtonL();
    }

    @Override
    public JoystickButton getButtonLeft() {
        return joystick.getButtonLeft();
    }

    @Override
    public JoystickButton getButtonR() {
        return joystick.getButtonR();
    }

    @Override
    public JoystickButton getButtonRight() {
        return joystick.getButtonRight();
    }

    @Override
    public JoystickButton getButtonUp() {
        return joystick.getButtonUp();
    }

    @Override
    public JoystickButton getDirectional() {
        return joystick.getDirectional();
    }

    @Override
    public JoystickButton getDpad() {
        return joystick.getDpad();
    }

    /**
     * Gives subclasses such as CustomJoystick direct access to the wrapped buttons, bypassing
     * their own overrides, which would recurse if they called themselves.
     */
    public Joystick getJoystick() {
        return joystick;
    }

    @Override
    public JoystickButton getJoystickButtonByIndex(int index) {
        // Index lookup goes straight to the wrapped joystick, so remapping done in a subclass's
        // getButtonN overrides does not apply here.
        return joystick.getJoystickButtonByIndex(index);
    }

    @Override
    public JoystickButton[] getJoystickButtons() {
        return joystick.getAllButtons();
    }

    @Override
    public JoystickButton getTouchPad() {
        return joystick.getTouchPad();
    }

    @Override
    public JoystickType getType() {
        return joystick.getType();
    }

    /**
     * Replaces the target of all forwarding; the next call to any getter uses the new joystick.
     */
    public void setJoystick(Joystick joystick) {
        this.joystick = joystick;
    }
}

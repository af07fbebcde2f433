/*
 * Maps the generic roles onto the PcJoystickButton constants: ten numbered buttons, a directional
 * pad and two ANALOGUE sticks, each with an index, a drawable and an input kind. Role getters
 * return fixed constants, and getJoystickButtons gives BaseJoystick the whole enum for the full
 * list and for index lookup. Unlike the Dualshock models, this one has no separate stick clicks,
 * so the L and R roles reuse the stick constants, and it has no touch pad.
 */
package br.com.elrovo.playerguidelib.joystick;


public class PcJoystick extends BaseJoystick<PcJoystick.PcJoystickButton> {

    /**
     * L (index 32) is returned by getAnalogueStickL, getButtonL and getDirectional alike.
     */
    @Override
    public JoystickButton getAnalogueStickL() {
        return PcJoystickButton.L;
    }

    @Override
    public JoystickButton getAnalogueStickR() {
        return PcJoystickButton.R;
    }

    /**
     * Numbered roles map straight to BUTTON_n, whose index is n. For example, getButton7 returns
     * BUTTON_7, which has index 7.
     */
    @Override
    public JoystickButton getButton1() {
        return PcJoystickButton.BUTTON_1;
    }

    @Override
    public JoystickButton getButton10() {
        return PcJoystickButton.BUTTON_10;
    }

    @Override
    public JoystickButton getButton2() {
        return PcJoystickButton.BUTTON_2;
    }

    @Override
    public JoystickButton getButton3() {
        return PcJoystickButton.BUTTON_3;
    }

    @Override
    public JoystickButton getButton4() {
        return PcJoystickButton.BUTTON_4;
    }

    @Override
    public JoystickButton getButton5() {
        return PcJoystickButton.BUTTON_5;
    }

    @Override
    public JoystickButton getButton6() {
        return PcJoystickButton.BUTTON_6;
    }

    @Override
    public JoystickButton getButton7() {
        return PcJoystickButton.BUTTON_7;
    }

    @Override
    public JoystickButton getButton8() {
        return PcJoystickButton.BUTTON_8;
    }

    @Override
    public JoystickButton getButton9() {
        return PcJoystickButton.BUTTON_9;
    }

    @Override
    public JoystickButton getButtonDown() {
        return PcJoystickButton.DOWN;
    }

    /**
     * No stick-click constant exists here, so this returns the stick L itself, and callers cannot
     * tell the two roles apart by identity.
     */
    @Override
    public JoystickButton getButtonL() {
        return PcJoystickButton.L;
    }

    @Override
    public JoystickButton getButtonLeft() {
        return PcJoystickButton.LEFT;
    }

    /**
     * Likewise returns the stick R (index 30).
     */
    @Override
    public JoystickButton getButtonR() {
        return PcJoystickButton.R;
    }

    @Override
    public JoystickButton getButtonRight() {
        return PcJoystickButton.RIGHT;
    }

    @Override
    public JoystickButton getButtonUp() {
        return PcJoystickButton.UP;
    }

    /**
     * The directional input is the left stick, as in the Dualshock models.
     */
    @Override
    public JoystickButton getDirectional() {
        return PcJoystickButton.L;
    }

    @Override
    public JoystickButton getDpad() {
        return PcJoystickButton.DPAD;
    }

    @Override
    public PcJoystickButton[] getJoystickButtons() {
        return PcJoystickButton.values();
    }

    /**
     * No touch constant exists in this enum, so callers must handle null.
     */
    @Override
    public JoystickButton getTouchPad() {
        return null;
    }

    @Override
    public JoystickType getType() {
        return GameLibJoystickType.PC;
    }

    /**
     * Has 17 constants, and indexes 31 and 33 are absent. So getJoystickButtonByIndex(31) returns
     * null here, while the Dualshock models return R3.
     */
    public enum PcJoystickButton implements JoystickButton {

        /**
         * The drawable ids are fully qualified because inside this enum the simple name R means
         * the constant R, which hides the generated resource class.
         */
        DPAD(20, br.com.elrovo.playerguidelib.R.drawable.pc_dpad, JoystickButtonType.DIGITAL),
        UP(21, br.com.elrovo.playerguidelib.R.drawable.pc_up, JoystickButtonType.DIGITAL),
        DOWN(22, br.com.elrovo.playerguidelib.R.drawable.pc_down, JoystickButtonType.DIGITAL),
        LEFT(23, br.com.elrovo.playerguidelib.R.drawable.pc_left, JoystickButtonType.DIGITAL),
        RIGHT(24, br.com.elrovo.playerguidelib.R.drawable.pc_right, JoystickButtonType.DIGITAL),
        /**
         * Every numbered button is DIGITAL, only the sticks below are ANALOGUE, and the enum has
         * no SLIDER entry.
         */
        BUTTON_1(1, br.com.elrovo.playerguidelib.R.drawable.pc_1, JoystickButtonType.DIGITAL),
        BUTTON_2(2, br.com.elrovo.playerguidelib.R.drawable.pc_2, JoystickButtonType.DIGITAL),
        BUTTON_3(3, br.com.elrovo.playerguidelib.R.drawable.pc_3, JoystickButtonType.DIGITAL),
        BUTTON_4(4, br.com.elrovo.playerguidelib.R.drawable.pc_4, JoystickButtonType.DIGITAL),
        BUTTON_5(5, br.com.elrovo.playerguidelib.R.drawable.pc_5, JoystickButtonType.DIGITAL),
        BUTTON_6(6, br.com.elrovo.playerguidelib.R.drawable.pc_6, JoystickButtonType.DIGITAL),
        BUTTON_7(7, br.com.elrovo.playerguidelib.R.drawable.pc_7, JoystickButtonType.DIGITAL),
        BUTTON_8(8, br.com.elrovo.playerguidelib.R.drawable.pc_8, JoystickButtonType.DIGITAL),
        BUTTON_9(9, br.com.elrovo.playerguidelib.R.drawable.pc_9, JoystickButtonType.DIGITAL),
        BUTTON_10(10, br.com.elrovo.playerguidelib.R.drawable.pc_10, JoystickButtonType.DIGITAL),
        /**
         * Declared before L, so values() lists R (30) ahead of L (32).
         */
        R(30, br.com.elrovo.playerguidelib.R.drawable.pc_r, JoystickButtonType.ANALOGUE),
        L(32, br.com.elrovo.playerguidelib.R.drawable.pc_l, JoystickButtonType.ANALOGUE);

        private int index;
        private int resourceImage;
        private JoystickButtonType buttonType;

        PcJoystickButton(int index, int resourceImage, JoystickButtonType buttonType) {
            this.index = index;
            this.resourceImage = resourceImage;
            this.buttonType = buttonType;
        }

        @Override
        public JoystickButtonType getButtonType() {
            return buttonType;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public int getResourceImage() {
            return resourceImage;
        }
    }

}

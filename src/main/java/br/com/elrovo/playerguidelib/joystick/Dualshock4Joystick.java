/*
 * Maps the generic roles onto the Dualshock4Button constants, each carrying an index, a drawable
 * and an input kind. BaseJoystick receives the whole enum through getJoystickButtons for the full
 * list and for index lookup, while each role getter returns one fixed constant. The numbering
 * matches Dualshock3Joystick, with OPTIONS in place of SELECT at 9 and SHARE in place of START at
 * 10. It adds a TOUCH_PAD entry at 34, which getTouchPad returns.
 */
package br.com.elrovo.playerguidelib.joystick;


public class Dualshock4Joystick extends BaseJoystick<Dualshock4Joystick.Dualshock4Button> {

    /**
     * Returns L (index 32), the same constant that getDirectional returns.
     */
    @Override
    public JoystickButton getAnalogueStickL() {
        return Dualshock4Button.L;
    }

    @Override
    public JoystickButton getAnalogueStickR() {
        return Dualshock4Button.R;
    }

    @Override
    public JoystickButton getButton1() {
        return Dualshock4Button.SQUARE;
    }

    /**
     * Button 10 is SHARE and button 9 is OPTIONS, following their enum indexes 10 and 9.
     */
    @Override
    public JoystickButton getButton10() {
        return Dualshock4Button.SHARE;
    }

    @Override
    public JoystickButton getButton2() {
        return Dualshock4Button.CROSS;
    }

    @Override
    public JoystickButton getButton3() {
        return Dualshock4Button.CIRCLE;
    }

    @Override
    public JoystickButton getButton4() {
        return Dualshock4Button.TRIANGLE;
    }

    @Override
    public JoystickButton getButton5() {
        return Dualshock4Button.L1;
    }

    @Override
    public JoystickButton getButton6() {
        return Dualshock4Button.R1;
    }

    @Override
    public JoystickButton getButton7() {
        return Dualshock4Button.L2;
    }

    @Override
    public JoystickButton getButton8() {
        return Dualshock4Button.R2;
    }

    @Override
    public JoystickButton getButton9() {
        return Dualshock4Button.OPTIONS;
    }

    @Override
    public JoystickButton getButtonDown() {
        return Dualshock4Button.DOWN;
    }

    /**
     * Returns the stick click L3 (index 33), and getButtonR returns R3 (index 31). The sticks
     * themselves come from getAnalogueStickL and getAnalogueStickR.
     */
    @Override
    public JoystickButton getButtonL() {
        return Dualshock4Button.L3;
    }

    @Override
    public JoystickButton getButtonLeft() {
        return Dualshock4Button.LEFT;
    }

    @Override
    public JoystickButton getButtonR() {
        return Dualshock4Button.R3;
    }

    @Override
    public JoystickButton getButtonRight() {
        return Dualshock4Button.RIGHT;
    }

    @Override
    public JoystickButton getButtonUp() {
        return Dualshock4Button.UP;
    }

    @Override
    public JoystickButton getDirectional() {
        return Dualshock4Button.L;
    }

    @Override
    public JoystickButton getDpad() {
        return Dualshock4Button.DPAD;
    }

    @Override
    public Dualshock4Button[] getJoystickButtons() {
        return Dualshock4Button.values();
    }

    /**
     * Unlike the other shown models, this one returns a real constant here, of type TOUCH.
     */
    @Override
    public JoystickButton getTouchPad() {
        return Dualshock4Button.TOUCH_PAD;
    }

    @Override
    public JoystickType getType() {
        return GameLibJoystickType.DUALSHOCK_4;
    }

    /**
     * values() keeps declaration order, so the full list puts DPAD (20) first and TOUCH_PAD (34)
     * last. Index lookup scans in that order and returns the first match, so each index must
     * appear only once.
     */
    public enum Dualshock4Button implements JoystickButton {

        /**
         * The drawable ids are fully qualified because within this enum the simple name R means
         * the constant R, not the generated resource class.
         */
        DPAD(20, br.com.elrovo.playerguidelib.R.drawable.ps4_dpad, JoystickButtonType.DIGITAL),
        UP(21, br.com.elrovo.playerguidelib.R.drawable.ps4_up, JoystickButtonType.DIGITAL),
        DOWN(22, br.com.elrovo.playerguidelib.R.drawable.ps4_down, JoystickButtonType.DIGITAL),
        LEFT(23, br.com.elrovo.playerguidelib.R.drawable.ps4_left, JoystickButtonType.DIGITAL),
        RIGHT(24, br.com.elrovo.playerguidelib.R.drawable.ps4_right, JoystickButtonType.DIGITAL),
        SQUARE(1, br.com.elrovo.playerguidelib.R.drawable.ps4_square, JoystickButtonType.DIGITAL),
        CROSS(2, br.com.elrovo.playerguidelib.R.drawable.ps4_cross, JoystickButtonType.DIGITAL),
        CIRCLE(3, br.com.elrovo.playerguidelib.R.drawable.ps4_circle, JoystickButtonType.DIGITAL),
        TRIANGLE(4, br.com.elrovo.playerguidelib.R.drawable.ps4_triangle, JoystickButtonType.DIGITAL),
        L1(5, br.com.elrovo.playerguidelib.R.drawable.ps4_l1, JoystickButtonType.DIGITAL),
        R1(6, br.com.elrovo.playerguidelib.R.drawable.ps4_r1, JoystickButtonType.DIGITAL),
        /**
         * L2 and R2 are SLIDER inputs, unlike the DIGITAL shoulder buttons L1 and R1.
         */
        L2(7, br.com.elrovo.playerguidelib.R.drawable.ps4_l2, JoystickButtonType.SLIDER),
        R2(8, br.com.elrovo.playerguidelib.R.drawable.ps4_r2, JoystickButtonType.SLIDER),
        OPTIONS(9, br.com.elrovo.playerguidelib.R.drawable.ps4_options, JoystickButtonType.DIGITAL),
        SHARE(10, br.com.elrovo.playerguidelib.R.drawable.ps4_share, JoystickButtonType.DIGITAL),
        /**
         * R (30) and L (32) are the ANALOGUE sticks, while their clicks R3 (31) and L3 (33) are
         * DIGITAL.
         */
        R(30, br.com.elrovo.playerguidelib.R.drawable.ps4_r_stick, JoystickButtonType.ANALOGUE),
        R3(31, br.com.elrovo.playerguidelib.R.drawable.ps4_r3, JoystickButtonType.DIGITAL),
        L(32, br.com.elrovo.playerguidelib.R.drawable.ps4_l_stick, JoystickButtonType.ANALOGUE),
        L3(33, br.com.elrovo.playerguidelib.R.drawable.ps4_l3, JoystickButtonType.DIGITAL),
        /**
         * The only TOUCH entry in the shown models. Its index, 34, lies just past the stick range
         * of 30-33.
         */
        TOUCH_PAD(34, br.com.elrovo.playerguidelib.R.drawable.ps4_touchpad, JoystickButtonType.TOUCH);

        private int index;
        private int resourceImage;
        private JoystickButtonType buttonType;

        Dualshock4Button(int index, int resourceImage, JoystickButtonType buttonType) {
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

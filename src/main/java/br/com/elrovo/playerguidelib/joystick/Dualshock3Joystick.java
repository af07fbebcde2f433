/*
 * Maps the generic joystick roles onto the Dualshock3Button constants, each of which carries an
 * index, a drawable and an input kind. The role getters return single constants, and
 * getJoystickButtons returns all of them, which BaseJoystick uses for the full list and for index
 * lookup. Numbered roles follow the enum indexes: getButton1 to getButton4 are SQUARE, CROSS,
 * CIRCLE and TRIANGLE, 5 to 8 are L1, R1, L2 and R2, 9 is SELECT and 10 is START. There is no
 * touch pad, so getTouchPad returns null.
 */
package br.com.elrovo.playerguidelib.joystick;


public class Dualshock3Joystick extends BaseJoystick<Dualshock3Joystick.Dualshock3Button> {

    /**
     * The left stick entry L (index 32) also serves getDirectional, so both roles return the same
     * constant.
     */
    @Override
    public JoystickButton getAnalogueStickL() {
        return Dualshock3Button.L;
    }

    @Override
    public JoystickButton getAnalogueStickR() {
        return Dualshock3Button.R;
    }

    @Override
    public JoystickButton getButton1() {
        return Dualshock3Button.SQUARE;
    }

    @Override
    public JoystickButton getButton10() {
        return Dualshock3Button.START;
    }

    @Override
    public JoystickButton getButton2() {
        return Dualshock3Button.CROSS;
    }

    @Override
    public JoystickButton getButton3() {
        return Dualshock3Button.CIRCLE;
    }

    @Override
    public JoystickButton getButton4() {
        return Dualshock3Button.TRIANGLE;
    }

    @Override
    public JoystickButton getButton5() {
        return Dualshock3Button.L1;
    }

    @Override
    public JoystickButton getButton6() {
        return Dualshock3Button.R1;
    }

    @Override
    public JoystickButton getButton7() {
        return Dualshock3Button.L2;
    }

    @Override
    public JoystickButton getButton8() {
        return Dualshock3Button.R2;
    }

    @Override
    public JoystickButton getButton9() {
        return Dualshock3Button.SELECT;
    }

    @Override
    public JoystickButton getButtonDown() {
        return Dualshock3Button.DOWN;
    }

    /**
     * The L role is the stick click L3 (index 33), not the stick itself, and getButtonR likewise
     * returns R3 (index 31).
     */
    @Override
    public JoystickButton getButtonL() {
        return Dualshock3Button.L3;
    }

    @Override
    public JoystickButton getButtonLeft() {
        return Dualshock3Button.LEFT;
    }

    @Override
    public JoystickButton getButtonR() {
        return Dualshock3Button.R3;
    }

    @Override
    public JoystickButton getButtonRight() {
        return Dualshock3Button.RIGHT;
    }

    @Override
    public JoystickButton getButtonUp() {
        return Dualshock3Button.UP;
    }

    /**
     * Returns the same constant as getAnalogueStickL, so the left stick doubles as the directional
     * input.
     */
    @Override
    public JoystickButton getDirectional() {
        return Dualshock3Button.L;
    }

    @Override
    public JoystickButton getDpad() {
        return Dualshock3Button.DPAD;
    }

    @Override
    public Dualshock3Button[] getJoystickButtons() {
        return Dualshock3Button.values();
    }

    /**
     * This model defines no touch constant, so callers must handle null here.
     */
    @Override
    public JoystickButton getTouchPad() {
        return null;
    }

    @Override
    public JoystickType getType() {
        return GameLibJoystickType.DUALSHOCK_3;
    }

    /**
     * Constant order differs from index order. values() keeps declaration order, so the full list
     * starts with DPAD (20) before SQUARE (1). Each index must stay unique within the enum,
     * because getJoystickButtonByIndex returns only the first match.
     */
    public enum Dualshock3Button implements JoystickButton {

        /**
         * The drawable ids are fully qualified because inside this enum the simple name R would
         * mean the constant R, which hides the generated resource class.
         */
        DPAD(20, br.com.elrovo.playerguidelib.R.drawable.ps3_dpad, JoystickButtonType.DIGITAL),
        UP(21, br.com.elrovo.playerguidelib.R.drawable.ps3_up, JoystickButtonType.DIGITAL),
        DOWN(22, br.com.elrovo.playerguidelib.R.drawable.ps3_down, JoystickButtonType.DIGITAL),
        LEFT(23, br.com.elrovo.playerguidelib.R.drawable.ps3_left, JoystickButtonType.DIGITAL),
        RIGHT(24, br.com.elrovo.playerguidelib.R.drawable.ps3_right, JoystickButtonType.DIGITAL),
        SQUARE(1, br.com.elrovo.playerguidelib.R.drawable.ps3_square, JoystickButtonType.DIGITAL),
        CROSS(2, br.com.elrovo.playerguidelib.R.drawable.ps3_cross, JoystickButtonType.DIGITAL),
        CIRCLE(3, br.com.elrovo.playerguidelib.R.drawable.ps3_circle, JoystickButtonType.DIGITAL),
        TRIANGLE(4, br.com.elrovo.playerguidelib.R.drawable.ps3_triangle, JoystickButtonType.DIGITAL),
        L1(5, br.com.elrovo.playerguidelib.R.drawable.ps3_l1, JoystickButtonType.DIGITAL),
        R1(6, br.com.elrovo.playerguidelib.R.drawable.ps3_r1, JoystickButtonType.DIGITAL),
        /**
         * The two triggers are SLIDER, the sticks R and L are ANALOGUE, and every other entry is
         * DIGITAL.
         */
        L2(7, br.com.elrovo.playerguidelib.R.drawable.ps3_l2, JoystickButtonType.SLIDER),
        R2(8, br.com.elrovo.playerguidelib.R.drawable.ps3_r2, JoystickButtonType.SLIDER),
        SELECT(9, br.com.elrovo.playerguidelib.R.drawable.ps3_select, JoystickButtonType.DIGITAL),
        START(10, br.com.elrovo.playerguidelib.R.drawable.ps3_start, JoystickButtonType.DIGITAL),
        /**
         * Sticks and stick clicks alternate: R is 30, R3 is 31, L is 32 and L3 is 33, so
         * getJoystickButtonByIndex(31) yields R3.
         */
        R(30, br.com.elrovo.playerguidelib.R.drawable.ps3_r_stick, JoystickButtonType.ANALOGUE),
        R3(31, br.com.elrovo.playerguidelib.R.drawable.ps3_r3, JoystickButtonType.DIGITAL),
        L(32, br.com.elrovo.playerguidelib.R.drawable.ps3_l_stick, JoystickButtonType.ANALOGUE),
        L3(33, br.com.elrovo.playerguidelib.R.drawable.ps3_l3, JoystickButtonType.DIGITAL);

        private int index;
        private int resourceImage;
        private JoystickButtonType buttonType;

        Dualshock3Button(int index, int resourceImage, JoystickButtonType buttonType) {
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

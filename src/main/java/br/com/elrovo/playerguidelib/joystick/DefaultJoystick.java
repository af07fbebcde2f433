/*
 * A placeholder joystick whose role getters all return null, so callers must handle a missing
 * button for every role. The full button list and index lookup still work. getJoystickButtons
 * hands BaseJoystick the DefaultJoystickButton constants, which carry only an index, with no image
 * and no button type. It extends BaseJoystick without a type argument, so its override returns a
 * plain JoystickButton array.
 */
package br.com.elrovo.playerguidelib.joystick;

public class DefaultJoystick extends BaseJoystick {

    @Override
    public JoystickButton getAnalogueStickL() {
        return null;
    }

    @Override
    public JoystickButton getAnalogueStickR() {
        return null;
    }

    @Override
    public JoystickButton getButton1() {
        return null;
    }

    @Override
    public JoystickButton getButton10() {
        return null;
    }

    @Override
    public JoystickButton getButton2() {
        return null;
    }

    @Override
    public JoystickButton getButton3() {
        return null;
    }

    @Override
    public JoystickButton getButton4() {
        return null;
    }

    @Override
    public JoystickButton getButton5() {
        return null;
    }

    @Override
    public JoystickButton getButton6() {
        return null;
    }

    @Override
    public JoystickButton getButton7() {
        return null;
    }

    @Override
    public JoystickButton getButton8() {
        return null;
    }

    @Override
    public JoystickButton getButton9() {
        return null;
    }

    @Override
    public JoystickButton getButtonDown() {
        return null;
    }

    @Override
    public JoystickButton getButtonL() {
        return null;
    }

    @Override
    public JoystickButton getButtonLeft() {
        return null;
    }

    @Override
    public JoystickButton getButtonR() {
        return null;
    }

    @Override
    public JoystickButton getButtonRight() {
        return null;
    }

    @Override
    public JoystickButton getButtonUp() {
        return null;
    }

    @Override
    public JoystickButton getDirectional() {
        return null;
    }

    @Override
    public JoystickButton getDpad() {
        return null;
    }

    /**
     * Returns all 19 constants in declaration order, so getAllButtons and getJoystickButtonByIndex
     * find them even though no role getter returns any of them.
     */
    @Override
    public JoystickButton[] getJoystickButtons() {
        return DefaultJoystickButton.values();
    }

    @Override
    public JoystickButton getTouchPad() {
        return null;
    }

    @Override
    public JoystickType getType() {
        return GameLibJoystickType.DEFAULT;
    }

    /**
     * Uses the same index numbers as the Dualshock enums: 1-10 for numbered buttons, 20-24 for the
     * pad and 30-33 for the stick entries. For example, index 33 resolves to L and index 30 to
     * STICK_R.
     */
    public enum DefaultJoystickButton implements JoystickButton {

        DPAD(20),
        UP(21),
        DOWN(22),
        LEFT(23),
        RIGHT(24),
        BUTTON_1(1),
        BUTTON_2(2),
        BUTTON_3(3),
        BUTTON_4(4),
        BUTTON_5(5),
        BUTTON_6(6),
        BUTTON_7(7),
        BUTTON_8(8),
        BUTTON_9(9),
        BUTTON_10(10),
        L(33),
        R(31),
        STICK_L(32),
        STICK_R(30);

        private int index;

        DefaultJoystickButton(int index) {
            this.index = index;
        }

        /**
         * Always null here, so callers that switch on the button type need a null check first,
         * because switching on a null enum throws.
         */
        @Override
        public JoystickButtonType getButtonType() {
            return null;
        }

        @Override
        public int getIndex() {
            return index;
        }

        /**
         * Returns 0 for every constant instead of a drawable id.
         */
        @Override
        public int getResourceImage() {
            return 0;
        }
    }
}

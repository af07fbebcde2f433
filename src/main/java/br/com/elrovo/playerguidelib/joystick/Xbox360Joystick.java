/*
 * Describes an Xbox 360 controller: the nested enum lists each control with a numeric index, a
 * drawable resource id and an input type, and the overrides map the generic slots of BaseJoystick
 * onto those constants. The slots are numbered buttons, d-pad directions, stick clicks and sticks.
 * Every getter returns a shared enum constant, so the joystick object holds no state of its own.
 * getTouchPad returns null because the enum has no touch pad entry, and getType tags the mapping
 * as XBOX_360.
 */
package br.com.elrovo.playerguidelib.joystick;


public class Xbox360Joystick extends BaseJoystick<Xbox360Joystick.Xbox360Button> {

    /**
     * Indexes fall into bands: 1 to 10 for the numbered buttons, 20 to 24 for the d-pad and its
     * four directions, and 30 to 33 for the sticks and their clicks. Nothing here checks that
     * indexes are unique, so a new constant should take an unused value.
     */
    public enum Xbox360Button implements JoystickButton {

        DPAD(20, br.com.elrovo.playerguidelib.R.drawable.xbox360_dpad, JoystickButtonType.DIGITAL),
        UP(21, br.com.elrovo.playerguidelib.R.drawable.xbox360_dpad_up, JoystickButtonType.DIGITAL),
        DOWN(22, br.com.elrovo.playerguidelib.R.drawable.xbox360_dpad_down, JoystickButtonType.DIGITAL),
        LEFT(23, br.com.elrovo.playerguidelib.R.drawable.xbox360_dpad_left, JoystickButtonType.DIGITAL),
        RIGHT(24, br.com.elrovo.playerguidelib.R.drawable.xbox360_dpad_right, JoystickButtonType.DIGITAL),
        X(1, br.com.elrovo.playerguidelib.R.drawable.xbox360_x, JoystickButtonType.DIGITAL),
        A(2, br.com.elrovo.playerguidelib.R.drawable.xbox360_a, JoystickButtonType.DIGITAL),
        B(3, br.com.elrovo.playerguidelib.R.drawable.xbox360_b, JoystickButtonType.DIGITAL),
        Y(4, br.com.elrovo.playerguidelib.R.drawable.xbox360_y, JoystickButtonType.DIGITAL),
        LB(5, br.com.elrovo.playerguidelib.R.drawable.xbox360_lb, JoystickButtonType.DIGITAL),
        RB(6, br.com.elrovo.playerguidelib.R.drawable.xbox360_rb, JoystickButtonType.DIGITAL),
        /**
         * The triggers are SLIDER and the sticks R and L are ANALOGUE. Every other control is
         * DIGITAL, including the stick clicks RS and LS.
         */
        LT(7, br.com.elrovo.playerguidelib.R.drawable.xbox360_lt, JoystickButtonType.SLIDER),
        RT(8, br.com.elrovo.playerguidelib.R.drawable.xbox360_rt, JoystickButtonType.SLIDER),
        BACK(9, br.com.elrovo.playerguidelib.R.drawable.xbox360_back, JoystickButtonType.DIGITAL),
        START(10, br.com.elrovo.playerguidelib.R.drawable.xbox360_start, JoystickButtonType.DIGITAL),
        R(30, br.com.elrovo.playerguidelib.R.drawable.xbox360_r, JoystickButtonType.ANALOGUE),
        RS(31, br.com.elrovo.playerguidelib.R.drawable.xbox360_rs, JoystickButtonType.DIGITAL),
        L(32, br.com.elrovo.playerguidelib.R.drawable.xbox360_l, JoystickButtonType.ANALOGUE),
        LS(33, br.com.elrovo.playerguidelib.R.drawable.xbox360_ls, JoystickButtonType.DIGITAL);
    
    	private int index;
    	private int resourceImage;
    	private JoystickButtonType buttonType;
    	
        private Xbox360Button(int index, int resourceImage, JoystickButtonType buttonType) {
        	this.index = index;
        	this.resourceImage = resourceImage;
        	this.buttonType = buttonType;
        }

		@Override
		public JoystickButtonType getButtonType() {
			return this.buttonType;
		}

		@Override
		public int getIndex() {
			return this.index;
		}

		@Override
		public int getResourceImage() {
			return this.resourceImage;
		}
    }

    @Override
	public JoystickButton getButton1() {
		return Xbox360Button.X;
	}
	
	@Override
	public JoystickButton getButton2() {
		return Xbox360Button.A;
	}

	@Override
	public JoystickButton getButton3() {
		return Xbox360Button.B;
	}

	@Override
	public JoystickButton getButton4() {
		return Xbox360Button.Y;
	}

	@Override
	public JoystickButton getButton5() {
		return Xbox360Button.LB;
	}

	@Override
	public JoystickButton getButton6() {
		return Xbox360Button.RB;
	}

	@Override
	public JoystickButton getButton7() {
		return Xbox360Button.LT;
	}

	@Override
	public JoystickButton getButton8() {
		return Xbox360Button.RT;
	}

	@Override
	public JoystickButton getButton9() {
		return Xbox360Button.BACK;
	}

	@Override
	public JoystickButton getButton10() {
		return Xbox360Button.START;
	}

    @Override
    public JoystickButton getButtonUp() {
        return Xbox360Button.UP;
    }

    @Override
    public JoystickButton getButtonLeft() {
        return Xbox360Button.LEFT;
    }

    @Override
    public JoystickButton getButtonRight() {
        return Xbox360Button.RIGHT;
    }

    @Override
    public JoystickButton getButtonDown() {
        return Xbox360Button.DOWN;
    }

    @Override
    public JoystickButton getTouchPad() {
        // This controller has no touch pad, so callers of getTouchPad must handle null.
        return null;
    }
	
    @Override
	public JoystickButton getButtonL() {
		// Stick clicks map to the DIGITAL constants LS and RS, while getAnalogueStickL and
		// getAnalogueStickR return the ANALOGUE constants L and R.
		return Xbox360Button.LS;
	}
	
	@Override
	public JoystickButton getButtonR() {
		return Xbox360Button.RS;
	}

	@Override
	public JoystickButton getDirectional() {
		// Returns the same constant as getAnalogueStickL, so the left stick serves as the
		// directional control.
		return Xbox360Button.L;
	}

	@Override
	public JoystickButton getDpad() {
		return Xbox360Button.DPAD;
	}

	@Override
	public JoystickButton getAnalogueStickL() {
		return Xbox360Button.L;
	}

	@Override
	public JoystickButton getAnalogueStickR() {
		return Xbox360Button.R;
	}

	@Override
	public Xbox360Button[] getJoystickButtons() {
		// values() returns a new array on each call, in declaration order. DPAD comes first and
		// the array is not sorted by index, and changing the array leaves the enum untouched.
		return Xbox360Button.values();
	}

	@Override
	public JoystickType getType() {
        return GameLibJoystickType.XBOX_360;
	}

}

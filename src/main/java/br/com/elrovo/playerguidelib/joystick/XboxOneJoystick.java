/*
 * Describes an Xbox One controller with the same slot layout as Xbox360Joystick. Each enum
 * constant carries a numeric index, a drawable resource id and an input type. Each override
 * returns a fixed constant for one generic slot of BaseJoystick, and the instance keeps no state.
 * The touch pad slot yields null, and getType reports XBOX_ONE so callers can tell this mapping
 * apart.
 */
package br.com.elrovo.playerguidelib.joystick;


public class XboxOneJoystick extends BaseJoystick<XboxOneJoystick.XboxOneButton> {

    /**
     * Numbering bands: 1 to 10 are the numbered buttons, 20 to 24 the d-pad and its directions,
     * and 30 to 33 the sticks and stick clicks. Uniqueness is not checked anywhere here, so pick a
     * free index when adding a constant.
     */
    public enum XboxOneButton implements JoystickButton {

        DPAD(20, br.com.elrovo.playerguidelib.R.drawable.xbox_one_dpad, JoystickButtonType.DIGITAL),
        UP(21, br.com.elrovo.playerguidelib.R.drawable.xbox_one_up, JoystickButtonType.DIGITAL),
        DOWN(22, br.com.elrovo.playerguidelib.R.drawable.xbox_one_down, JoystickButtonType.DIGITAL),
        LEFT(23, br.com.elrovo.playerguidelib.R.drawable.xbox_one_left, JoystickButtonType.DIGITAL),
        RIGHT(24, br.com.elrovo.playerguidelib.R.drawable.xbox_one_right, JoystickButtonType.DIGITAL),
        X(1, br.com.elrovo.playerguidelib.R.drawable.xbox_one_x, JoystickButtonType.DIGITAL),
        A(2, br.com.elrovo.playerguidelib.R.drawable.xbox_one_a, JoystickButtonType.DIGITAL),
        B(3, br.com.elrovo.playerguidelib.R.drawable.xbox_one_b, JoystickButtonType.DIGITAL),
        Y(4, br.com.elrovo.playerguidelib.R.drawable.xbox_one_y, JoystickButtonType.DIGITAL),
        LB(5, br.com.elrovo.playerguidelib.R.drawable.xbox_one_lb, JoystickButtonType.DIGITAL),
        RB(6, br.com.elrovo.playerguidelib.R.drawable.xbox_one_rb, JoystickButtonType.DIGITAL),
        /**
         * Only the two triggers are SLIDER and only the sticks R and L are ANALOGUE. All remaining
         * controls, the stick clicks included, are DIGITAL.
         */
        LT(7, br.com.elrovo.playerguidelib.R.drawable.xbox_one_lt, JoystickButtonType.SLIDER),
        RT(8, br.com.elrovo.playerguidelib.R.drawable.xbox_one_rt, JoystickButtonType.SLIDER),
        /**
         * VIEW and MENU take indexes 9 and 10, which are the constants getButton9 and getButton10
         * return.
         */
        VIEW(9, br.com.elrovo.playerguidelib.R.drawable.xbox_one_view, JoystickButtonType.DIGITAL),
        MENU(10, br.com.elrovo.playerguidelib.R.drawable.xbox_one_menu, JoystickButtonType.DIGITAL),
        R(30, br.com.elrovo.playerguidelib.R.drawable.xbox_one_r, JoystickButtonType.ANALOGUE),
        RS(31, br.com.elrovo.playerguidelib.R.drawable.xbox_one_rs, JoystickButtonType.DIGITAL),
        L(32, br.com.elrovo.playerguidelib.R.drawable.xbox_one_l, JoystickButtonType.ANALOGUE),
        LS(33, br.com.elrovo.playerguidelib.R.drawable.xbox_one_ls, JoystickButtonType.DIGITAL);

    	private int index;
    	private int resourceImage;
    	private JoystickButtonType buttonType;

        private XboxOneButton(int index, int resourceImage, JoystickButtonType buttonType) {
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
		return XboxOneButton.X;
	}
	
	@Override
	public JoystickButton getButton2() {
		return XboxOneButton.A;
	}

	@Override
	public JoystickButton getButton3() {
		return XboxOneButton.B;
	}

	@Override
	public JoystickButton getButton4() {
		return XboxOneButton.Y;
	}

	@Override
	public JoystickButton getButton5() {
		return XboxOneButton.LB;
	}

	@Override
	public JoystickButton getButton6() {
		return XboxOneButton.RB;
	}

	@Override
	public JoystickButton getButton7() {
		return XboxOneButton.LT;
	}

	@Override
	public JoystickButton getButton8() {
		return XboxOneButton.RT;
	}

	@Override
	public JoystickButton getButton9() {
		return XboxOneButton.VIEW;
	}

	@Override
	public JoystickButton getButton10() {
		return XboxOneButton.MENU;
	}

    @Override
    public JoystickButton getButtonUp() {
        return XboxOneButton.UP;
    }

    @Override
    public JoystickButton getButtonLeft() {
        return XboxOneButton.LEFT;
    }

    @Override
    public JoystickButton getButtonRight() {
        return XboxOneButton.RIGHT;
    }

    @Override
    public JoystickButton getButtonDown() {
        return XboxOneButton.DOWN;
    }

    @Override
    public JoystickButton getTouchPad() {
        // No touch pad exists on this controller, so getTouchPad always yields null and callers
        // must check for it.
        return null;
    }
	
    @Override
	public JoystickButton getButtonL() {
		// The click slots return the DIGITAL constants LS and RS. The stick slots further down
		// return the ANALOGUE constants L and R.
		return XboxOneButton.LS;
	}
	
	@Override
	public JoystickButton getButtonR() {
		return XboxOneButton.RS;
	}

	@Override
	public JoystickButton getDirectional() {
		// Shares its constant with getAnalogueStickL, so the directional control is the left
		// stick.
		return XboxOneButton.L;
	}

	@Override
	public JoystickButton getDpad() {
		return XboxOneButton.DPAD;
	}

	@Override
	public JoystickButton getAnalogueStickL() {
		return XboxOneButton.L;
	}

	@Override
	public JoystickButton getAnalogueStickR() {
		return XboxOneButton.R;
	}

	@Override
	public XboxOneButton[] getJoystickButtons() {
		// Each call to values() builds a new array in declaration order, starting with DPAD rather
		// than the lowest index.
		return XboxOneButton.values();
	}

	@Override
	public JoystickType getType() {
        return GameLibJoystickType.XBOX_ONE;
	}

}

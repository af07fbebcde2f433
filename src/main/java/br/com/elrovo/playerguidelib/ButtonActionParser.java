/*
 * Turns compact action strings into GameButtonAction lists. Each string holds seven
 * semicolon-separated fields in order: joystick selector, count, action code, gesture code, button
 * code, label and delay. Short codes go through the private lookup methods, each of which returns
 * null for an unknown code. When the button is the joystick's directional, it is remapped to a
 * concrete d-pad button or kept with its gesture, depending on how that joystick defines its
 * directional.
 */
package br.com.elrovo.playerguidelib;

import br.com.elrovo.playerguidelib.gesture.Gesture;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickAction;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;
import br.com.elrovo.playerguidelib.joystick.JoystickFactory;

import java.util.ArrayList;
import java.util.List;

public class ButtonActionParser {

	/**
	 * Gesture codes are U, D, L and R; the diagonals LU, LD, RU and RD; a QC, HC, FC or TQ prefix
	 * followed by a direction letter and CW or CCW; and AD. For example, QCDCW gives
	 * QUARTER_CIRCLE_DOWN_CW. Any other code returns null, and a null code throws from the string
	 * switch.
	 */
	private static Gesture parseGesture(String type) {
		Gesture gesture = null;
		switch (type) {
			case "U": {
				gesture = Gesture.UP;
				break;
			}
			case "D": {
				gesture = Gesture.DOWN;
				break;
			}
			case "L": {
				gesture = Gesture.LEFT;
				break;
			}
			case "R": {
				gesture = Gesture.RIGHT;
				break;
			}
			case "LU": {
				gesture = Gesture.LEFT_UP;
				break;
			}
			case "LD": {
				gesture = Gesture.LEFT_DOWN;
				break;
			}
			case "RU": {
				gesture = Gesture.RIGHT_UP;
				break;
			}
			case "RD": {
				gesture = Gesture.RIGHT_DOWN;
				break;
			}
			case "QCUCW": {
				gesture = Gesture.QUARTER_CIRCLE_UP_CW;
				break;
			}
			case "QCUCCW": {
				gesture = Gesture.QUARTER_CIRCLE_UP_CCW;
				break;
			}
			case "QCDCW": {
				gesture = Gesture.QUARTER_CIRCLE_DOWN_CW;
				break;
			}
			case "QCDCCW": {
				gesture = Gesture.QUARTER_CIRCLE_DOWN_CCW;
				break;
			}
			case "QCLCW": {
				gesture = Gesture.QUARTER_CIRCLE_LEFT_CW;
				break;
			}
			case "QCLCCW": {
				gesture = Gesture.QUARTER_CIRCLE_LEFT_CCW;
				break;
			}
			case "QCRCW": {
				gesture = Gesture.QUARTER_CIRCLE_RIGHT_CW;
				break;
			}
			case "QCRCCW": {
				gesture = Gesture.QUARTER_CIRCLE_RIGHT_CCW;
				break;
			}
			case "HCUCW": {
				gesture = Gesture.HALF_CIRCLE_UP_CW;
				break;
			}
			case "HCUCCW": {
				gesture = Gesture.HALF_CIRCLE_UP_CCW;
				break;
			}
			case "HCDCW": {
				gesture = Gesture.HALF_CIRCLE_DOWN_CW;
				break;
			}
			case "HCDCCW": {
				gesture = Gesture.HALF_CIRCLE_DOWN_CCW;
				break;
			}
			case "HCLCW": {
				gesture = Gesture.HALF_CIRCLE_LEFT_CW;
				break;
			}
			case "HCLCCW": {
				gesture = Gesture.HALF_CIRCLE_LEFT_CCW;
				break;
			}
			case "HCRCW": {
				gesture = Gesture.HALF_CIRCLE_RIGHT_CW;
				break;
			}
			case "HCRCCW": {
				gesture = Gesture.HALF_CIRCLE_RIGHT_CCW;
				break;
			}
			case "FCUCW": {
				gesture = Gesture.FULL_CIRCLE_UP_CW;
				break;
			}
			case "FCUCCW": {
				gesture = Gesture.FULL_CIRCLE_UP_CCW;
				break;
			}
			case "FCDCW": {
				gesture = Gesture.FULL_CIRCLE_DOWN_CW;
				break;
			}
			case "FCDCCW": {
				gesture = Gesture.FULL_CIRCLE_DOWN_CCW;
				break;
			}
			case "FCLCW": {
				gesture = Gesture.FULL_CIRCLE_LEFT_CW;
				break;
			}
			case "FCLCCW": {
				gesture = Gesture.FULL_CIRCLE_LEFT_CCW;
				break;
			}
			case "FCRCW": {
				gesture = Gesture.FULL_CIRCLE_RIGHT_CW;
				break;
			}
			case "FCRCCW": {
				gesture = Gesture.FULL_CIRCLE_RIGHT_CCW;
				break;
			}
			case "TQUCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_UP_CW;
				break;
			}
			case "TQUCCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_UP_CCW;
				break;
			}
			case "TQDCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_DOWN_CW;
				break;
			}
			case "TQDCCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_DOWN_CCW;
				break;
			}
			case "TQLCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_LEFT_CW;
				break;
			}
			case "TQLCCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_LEFT_CCW;
				break;
			}
			case "TQRCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_RIGHT_CW;
				break;
			}
			case "TQRCCW": {
				gesture = Gesture.THREE_QUARTER_CIRCLE_RIGHT_CCW;
				break;
			}
			case "AD": {
				gesture = Gesture.ALL_DIRECTION;
				break;
			}
		}
		return gesture;
	}

	/**
	 * P, H and G map to press, hold and gesture; anything else returns null.
	 */
	private static JoystickAction parseJoystickAction(String type) {
		JoystickAction action = null;
		switch (type) {
			case "P": {
				action = JoystickAction.PRESS;
				break;
			}
			case "H": {
				action = JoystickAction.HOLD;
				break;
			}
			case "G": {
				action = JoystickAction.GESTURE;
				break;
			}
		}
		return action;
	}

	/**
	 * Each button code reads the matching getter of the given joystick, so the result is null for
	 * an unknown code or when that joystick's getter returns null. U, D, L and R here name
	 * buttons, while in parseGesture the same letters name gestures.
	 */
	private static JoystickButton parseJoystickButton(Joystick joystick, String type) {
		JoystickButton button = null;
		switch (type) {
			case "DP": {
				button = joystick.getDpad();
				break;
			}
			case "U": {
				button = joystick.getButtonUp();
				break;
			}
			case "D": {
				button = joystick.getButtonDown();
				break;
			}
			case "L": {
				button = joystick.getButtonLeft();
				break;
			}
			case "R": {
				button = joystick.getButtonRight();
				break;
			}
			case "B1": {
				button = joystick.getButton1();
				break;
			}
			case "B2": {
				button = joystick.getButton2();
				break;
			}
			case "B3": {
				button = joystick.getButton3();
				break;
			}
			case "B4": {
				button = joystick.getButton4();
				break;
			}
			case "B5": {
				button = joystick.getButton5();
				break;
			}
			case "B6": {
				button = joystick.getButton6();
				break;
			}
			case "B7": {
				button = joystick.getButton7();
				break;
			}
			case "B8": {
				button = joystick.getButton8();
				break;
			}
			case "B9": {
				button = joystick.getButton9();
				break;
			}
			case "B10": {
				button = joystick.getButton10();
				break;
			}
			case "SL": {
				button = joystick.getAnalogueStickL();
				break;
			}
			case "SR": {
				button = joystick.getAnalogueStickR();
				break;
			}
			case "BSL": {
				button = joystick.getButtonL();
				break;
			}
			case "BSR": {
				button = joystick.getButtonR();
				break;
			}
			case "BTP": {
				button = joystick.getTouchPad();
				break;
			}
			case "DI": {
				button = joystick.getDirectional();
				break;
			}
		}
		return button;
	}

	/**
	 * The comparison is exact, so only the token D, without spaces, switches to the default
	 * joystick of the same type class; any other non-blank token keeps the given joystick.
	 */
	private static Joystick resolveJoystick(Joystick joystick, String token) {
		// "D" for "default"
		return token.equals("D") ? JoystickFactory.getInstance()
				.getGameLibDefaultJoystick(joystick.getType().getJoystickClass()) : joystick;
	}

	public static List<GameButtonAction> parseButtonActions(Joystick joystick, String... values) {
		List<GameButtonAction> list = new ArrayList<>(values.length);
		for (String value : values) {
			GameButtonAction action = new GameButtonAction();
			// With limit 7 the split yields at most seven tokens, the last one keeping any further
			// semicolons, and empty fields are kept. Each value therefore needs at least six
			// semicolons: for example, ';1;P;;B1;;' gives seven tokens with only count, action and
			// button set, while a shorter value leaves tokens[6] out of range.
			String[] tokens = value.split(";", 7);
			Joystick resolvedJoystick = joystick;
			if (tokens[0] != null && tokens[0].trim().length() > 0)
				resolvedJoystick = resolveJoystick(joystick, tokens[0]);
			// Count and delay go through Integer.valueOf untrimmed, so they must be plain
			// decimals; an empty field leaves the default 0.
			if (tokens[1] != null && tokens[1].trim().length() > 0)
				action.setCount(Integer.valueOf(tokens[1]));
			if (tokens[2] != null && tokens[2].trim().length() > 0)
				action.setAction(parseJoystickAction(tokens[2]));
			Gesture gesture = null;
			JoystickButton button = null;
			if (tokens[3] != null && tokens[3].trim().length() > 0)
				gesture = parseGesture(tokens[3]);
			// The button and the branches below all use resolvedJoystick, which may be the default.
			if (tokens[4] != null && tokens[4].trim().length() > 0)
				button = parseJoystickButton(resolvedJoystick, tokens[4]);
			// Compared by reference. When the button field is empty, button is null, and this
			// branch is taken only if the joystick's directional is also null.
			if (button == resolvedJoystick.getDirectional()) {
				// directional mapped to the d-pad: simple directions become the matching d-pad button
				if (resolvedJoystick.getDirectional() == resolvedJoystick.getDpad()) {
					// For example, button DI with gesture U becomes getButtonUp() with no gesture,
					// while QCDCW is kept as a gesture on the d-pad.
					if (gesture != null) {
						switch (gesture) {
							case UP: {
								action.setButton(resolvedJoystick.getButtonUp());
								break;
							}
							case DOWN: {
								action.setButton(resolvedJoystick.getButtonDown());
								break;
							}
							case LEFT: {
								action.setButton(resolvedJoystick.getButtonLeft());
								break;
							}
							case RIGHT: {
								action.setButton(resolvedJoystick.getButtonRight());
								break;
							}
							default: {
								action.setGesture(gesture);
								action.setButton(resolvedJoystick.getDpad());
								break;
							}
						}
					} else
						action.setButton(resolvedJoystick.getDpad());
				} else {
					// A gesture on a non-d-pad directional is kept only when the joystick's directional
					// is its left analogue stick.
					if (resolvedJoystick.getDirectional() == resolvedJoystick.getAnalogueStickL()) {
						//noinspection ConstantConditions
						action.setGesture(gesture);
					}
					action.setButton(button);
				}
			} else {
				// Any other button keeps the parsed gesture as is. With an empty button field and
				// a non-null directional, the action gets a null button.
				if (gesture != null)
					action.setGesture(gesture);
				action.setButton(button);
			}
			// A semicolon inside the label would split it and push the rest of the label into the
			// delay field.
			if (tokens[5] != null && tokens[5].trim().length() > 0)
				action.setLabel(tokens[5]);
			if (tokens[6] != null && tokens[6].trim().length() > 0)
				action.setDelay(Integer.valueOf(tokens[6]));
			list.add(action);
		}
		return list;
	}

}

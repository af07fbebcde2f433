/*
 * Holds one parsed step of a command: the joystick action, button, optional gesture, label, repeat
 * count and delay, filled in by ButtonActionParser.
 */
package br.com.elrovo.playerguidelib;

import br.com.elrovo.playerguidelib.gesture.Gesture;
import br.com.elrovo.playerguidelib.joystick.JoystickAction;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;

import java.io.Serializable;

public class GameButtonAction implements Serializable {

	private JoystickAction action;
	private JoystickButton button;
	private Gesture gesture;

	private String label;
	/**
	 * count and delay stay 0 when their field in the action string is empty.
	 */
	private int count;
	private int delay;
	/**
	 * No method in this class assigns modifierResource, so here it keeps its default of 0.
	 */
	private int modifierResource;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGesture(Gesture gesture) {
		this.gesture = gesture;
	}

	public void setAction(JoystickAction action) {
		this.action = action;
	}

	public void setButton(JoystickButton button) {
		this.button = button;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public JoystickAction getAction() {
		return action;
	}

	public Gesture getGesture() {
		return gesture;
	}

	public JoystickButton getButton() {
		return button;
	}

	public String getLabel() {
		return label;
	}

	public int getModifierResource() {
		return modifierResource;
	}

}

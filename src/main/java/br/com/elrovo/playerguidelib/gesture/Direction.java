/*
 * Rotation sense of a circular gesture: clockwise or counter-clockwise.
 */
package br.com.elrovo.playerguidelib.gesture;

public enum Direction {
	CW, CCW
}

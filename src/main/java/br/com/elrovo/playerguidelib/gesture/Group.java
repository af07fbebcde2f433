/*
 * Families of gestures; rotation only maps a gesture to another one in the same family.
 */
package br.com.elrovo.playerguidelib.gesture;

public enum Group {
	DIRECTIONAL, FULL_CIRCLE, HALF_CIRCLE, QUARTER_CIRCLE, THREE_QUARTER_CIRCLE
}

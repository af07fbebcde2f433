/*
 * Input gestures, each tied to a drawable and, apart from ALL_DIRECTION, to an angle and a group;
 * the circle groups also carry a direction. rotateGesture adds a Degrees step to the gesture's
 * angle and wraps the result below 360. It then scans values() for the first constant with the
 * same group, the new angle and a matching direction, and falls back to the gesture itself.
 */
package br.com.elrovo.playerguidelib.gesture;

import br.com.elrovo.playerguidelib.R;

public enum Gesture {

	/**
	 * Built with the one-argument constructor, so degrees, group and direction are null and
	 * rotateGesture returns it unchanged.
	 */
	ALL_DIRECTION(R.drawable.gesture_all_direction),

	/**
	 * Directional gestures have no direction; angles run clockwise from up: RIGHT 90, DOWN 180,
	 * LEFT 270.
	 */
	UP(Degrees.D_0, Group.DIRECTIONAL, R.drawable.gesture_up),
	DOWN(Degrees.D_180, Group.DIRECTIONAL, R.drawable.gesture_down),
	LEFT(Degrees.D_270, Group.DIRECTIONAL, R.drawable.gesture_left),
	LEFT_UP(Degrees.D_315, Group.DIRECTIONAL, R.drawable.gesture_left_up),
	LEFT_DOWN(Degrees.D_225, Group.DIRECTIONAL, R.drawable.gesture_left_down),
	RIGHT(Degrees.D_90, Group.DIRECTIONAL, R.drawable.gesture_right),
	RIGHT_UP(Degrees.D_45, Group.DIRECTIONAL, R.drawable.gesture_right_up),
	RIGHT_DOWN(Degrees.D_135, Group.DIRECTIONAL, R.drawable.gesture_right_down),

	/**
	 * Each circle group has eight entries, four starting angles each in CW and CCW, and none at
	 * 45, 135, 225 or 315.
	 */
	QUARTER_CIRCLE_UP_CW(Degrees.D_0, Group.QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_quarter_circle_up_cw),
	QUARTER_CIRCLE_UP_CCW(Degrees.D_0, Group.QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_quarter_circle_up_ccw),
	QUARTER_CIRCLE_DOWN_CW(Degrees.D_180, Group.QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_quarter_circle_down_cw),
	QUARTER_CIRCLE_DOWN_CCW(Degrees.D_180, Group.QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_quarter_circle_down_ccw),
	QUARTER_CIRCLE_LEFT_CW(Degrees.D_270, Group.QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_quarter_circle_left_cw),
	QUARTER_CIRCLE_LEFT_CCW(Degrees.D_270, Group.QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_quarter_circle_left_ccw),
	QUARTER_CIRCLE_RIGHT_CW(Degrees.D_90, Group.QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_quarter_circle_right_cw),
	QUARTER_CIRCLE_RIGHT_CCW(Degrees.D_90, Group.QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_quarter_circle_right_ccw),

	HALF_CIRCLE_UP_CW(Degrees.D_0, Group.HALF_CIRCLE, Direction.CW, R.drawable.gesture_half_circle_up_cw),
	HALF_CIRCLE_UP_CCW(Degrees.D_0, Group.HALF_CIRCLE, Direction.CCW, R.drawable.gesture_half_circle_up_ccw),
	HALF_CIRCLE_DOWN_CW(Degrees.D_180, Group.HALF_CIRCLE, Direction.CW, R.drawable.gesture_half_circle_down_cw),
	HALF_CIRCLE_DOWN_CCW(Degrees.D_180, Group.HALF_CIRCLE, Direction.CCW, R.drawable.gesture_half_circle_down_ccw),
	HALF_CIRCLE_LEFT_CW(Degrees.D_270, Group.HALF_CIRCLE, Direction.CW, R.drawable.gesture_half_circle_left_cw),
	HALF_CIRCLE_LEFT_CCW(Degrees.D_270, Group.HALF_CIRCLE, Direction.CCW, R.drawable.gesture_half_circle_left_ccw),
	HALF_CIRCLE_RIGHT_CW(Degrees.D_90, Group.HALF_CIRCLE, Direction.CW, R.drawable.gesture_half_circle_right_cw),
	HALF_CIRCLE_RIGHT_CCW(Degrees.D_90, Group.HALF_CIRCLE, Direction.CCW, R.drawable.gesture_half_circle_right_ccw),

	FULL_CIRCLE_UP_CW(Degrees.D_0, Group.FULL_CIRCLE, Direction.CW, R.drawable.gesture_full_circle_up_cw),
	FULL_CIRCLE_UP_CCW(Degrees.D_0, Group.FULL_CIRCLE, Direction.CCW, R.drawable.gesture_full_circle_up_ccw),
	FULL_CIRCLE_DOWN_CW(Degrees.D_180, Group.FULL_CIRCLE, Direction.CW, R.drawable.gesture_full_circle_down_cw),
	FULL_CIRCLE_DOWN_CCW(Degrees.D_180, Group.FULL_CIRCLE, Direction.CCW, R.drawable.gesture_full_circle_down_ccw),
	FULL_CIRCLE_LEFT_CW(Degrees.D_270, Group.FULL_CIRCLE, Direction.CW, R.drawable.gesture_full_circle_left_cw),
	FULL_CIRCLE_LEFT_CCW(Degrees.D_270, Group.FULL_CIRCLE, Direction.CCW, R.drawable.gesture_full_circle_left_ccw),
	FULL_CIRCLE_RIGHT_CW(Degrees.D_90, Group.FULL_CIRCLE, Direction.CW, R.drawable.gesture_full_circle_right_cw),
	FULL_CIRCLE_RIGHT_CCW(Degrees.D_90, Group.FULL_CIRCLE, Direction.CCW, R.drawable.gesture_full_circle_right_ccw),

	THREE_QUARTER_CIRCLE_UP_CW(Degrees.D_0, Group.THREE_QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_three_quarter_circle_up_cw),
	THREE_QUARTER_CIRCLE_UP_CCW(Degrees.D_0, Group.THREE_QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_three_quarter_circle_up_ccw),
	THREE_QUARTER_CIRCLE_DOWN_CW(Degrees.D_180, Group.THREE_QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_three_quarter_circle_down_cw),
	THREE_QUARTER_CIRCLE_DOWN_CCW(Degrees.D_180, Group.THREE_QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_three_quarter_circle_down_ccw),
	THREE_QUARTER_CIRCLE_LEFT_CW(Degrees.D_270, Group.THREE_QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_three_quarter_circle_left_cw),
	THREE_QUARTER_CIRCLE_LEFT_CCW(Degrees.D_270, Group.THREE_QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_three_quarter_circle_left_ccw),
	THREE_QUARTER_CIRCLE_RIGHT_CW(Degrees.D_90, Group.THREE_QUARTER_CIRCLE, Direction.CW, R.drawable.gesture_three_quarter_circle_right_cw),
	THREE_QUARTER_CIRCLE_RIGHT_CCW(Degrees.D_90, Group.THREE_QUARTER_CIRCLE, Direction.CCW, R.drawable.gesture_three_quarter_circle_right_ccw);

	private Degrees degrees;
	private Group group;
	private Direction direction;

	private int resourceImage;

	private Gesture(int resourceImage){
		this(null, null, null, resourceImage);
	}

	private Gesture(Degrees degrees, Group group, int resourceImage){
		this(degrees, group, null, resourceImage);
	}

	private Gesture(Degrees degrees, Group group, Direction direction, int resourceImage){
		this.degrees = degrees;
		this.group = group;
		this.direction = direction;
		this.resourceImage = resourceImage;
	}

	public int getResourceImage() {
		return resourceImage;
	}

	/**
	 * degress must be non-null when this gesture has an angle, since getDegress is called on it;
	 * ALL_DIRECTION never reaches that call.
	 */
	public Gesture rotateGesture(Degrees degress){
		if(this.degrees != null){
			// Both angles are at most 315, so the sum is at most 630 and one subtraction brings it
			// into range: LEFT (270) plus D_135 gives 405, then 45, which maps to RIGHT_UP.
			int newDegrees = this.degrees.getDegress() + degress.getDegress();
			// A sum of exactly 360 becomes 0, e.g. LEFT_UP (315) plus D_45 gives UP.
			if(newDegrees == 360){
				newDegrees = 0;
			}else if(newDegrees > 360){
				newDegrees = newDegrees - 360;
			}

			// The first match in declaration order wins; group equality keeps directional gestures
			// from mapping to circles, and ALL_DIRECTION, whose group is null, never matches.
			for (Gesture gesture : Gesture.values()) {
				if(this.group != null && gesture.group == this.group){
					// Every constant that shares a non-null group has a non-null angle, so this
					// call only runs on set degrees.
					if(gesture.degrees.getDegress() == newDegrees ){
						// Circle gestures keep their direction: QUARTER_CIRCLE_UP_CW rotated by
						// D_90 becomes QUARTER_CIRCLE_RIGHT_CW, never the CCW entry; directional
						// gestures match because both directions are null.
						if(this.direction != null && gesture.direction != null && this.direction == gesture.direction){
							return gesture;
						} else if(this.direction == null  && gesture.direction == null) {
							return gesture;
						}
					}
				}
			}
		}
		// Reached when no constant fits: a circle gesture rotated by D_45 lands on 45, 135, 225 or
		// 315, which no circle entry has, so it comes back unchanged.
		return this;
	}
}

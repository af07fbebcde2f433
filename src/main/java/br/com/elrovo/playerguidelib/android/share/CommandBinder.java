/*
 * Builds a horizontal row of views in a ViewGroup that shows how to perform a game command on a
 * given joystick. For each button action from GameCommand.getButtonActions it appends, in order:
 * optional modifier and HOLD texts, the button icon (with a gesture icon layered on top when the
 * action has a gesture), optional label and delay texts, and fixed-width spacers between them.
 * Icon sizes and text sizes are multiplied by the scale factor, and gesture images are rotated by
 * the given Degrees. bind() clears the group first, so calling it again rebuilds the row from the
 * current command state.
 */
package br.com.elrovo.playerguidelib.android.share;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.GameButtonAction;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.util.DimensionUtils;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.gesture.Gesture;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickAction;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;

import java.util.List;

public class CommandBinder {

	private ViewGroup group;

	private Context context;

	private GameCommand command;

	private Joystick joystick;

	private Degrees degrees;

	/**
	 * Multiplier for icon and text sizes, where 1 leaves them unchanged; only the six-argument
	 * constructor changes it.
	 */
	private float scale = 1f;

	public CommandBinder(Context context, ViewGroup group, GameCommand command, Joystick joystick, Degrees degrees) {
		this.group = group;
		this.context = context;
		this.command = command;
		this.joystick = joystick;
		this.degrees = degrees;
	}

	public CommandBinder(Context context, ViewGroup group, GameCommand command, Joystick joystick, Degrees degrees, float scale) {
		this(context, group, command, joystick, degrees);
		this.scale = scale;
	}

	/**
	 * Multiplies the view's current pixel text size, so calling it twice on the same view scales
	 * twice; at scale 1.5 a 14 px size becomes 21 px.
	 */
	private void applyTextSize(TextView view) {
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * scale);
	}

	/**
	 * Multiplies as a float and truncates the result: 60 px at scale 0.75 gives 45, and 45 px at
	 * scale 0.7 gives 31 rather than 31.5.
	 */
	private int scaleWidth(int width) {
		float dpWidth = width;
		dpWidth *= scale;
		return (int) dpWidth;
	}

	/**
	 * Spacer width is a fixed 15 px that replaces the WRAP_CONTENT width, and it is not multiplied
	 * by scale.
	 */
	private View createSpacer() {
		View spacer = new View(context);
		spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		spacer.getLayoutParams().width = 15;
		return spacer;
	}

	private int scaleHeight(int height) {
		float dpHeight = height;
		dpHeight *= scale;
		return (int) dpHeight;
	}

	private int scaleLargeWidth(int width) {
		float dpWidth = width;
		dpWidth *= scale;
		return (int) dpWidth;
	}

	private int scaleLargeHeight(int height) {
		float dpHeight = height;
		dpHeight *= scale;
		return (int) dpHeight;
	}

	public int convertDimension(int dp) {
		return DimensionUtils.convertDimension(context, dp);
	}

	public void bind() {
		List<GameButtonAction> buttonActions = command.getButtonActions(joystick);
		// Old views are removed before the null check, so a command with no actions for this
		// joystick leaves the group empty.
		group.removeAllViews();

		if (buttonActions == null) {
			return;
		}

		for (GameButtonAction buttonAction : buttonActions) {
			if (buttonAction.getModifierResource() != 0) {
				// Modifier (text)
				TextView optionalModifier = new TextView(context);
				optionalModifier.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				optionalModifier.setGravity(Gravity.CENTER_VERTICAL);
				optionalModifier.setText(buttonAction.getModifierResource());
				applyTextSize(optionalModifier);
				group.addView(optionalModifier);
			}

			if (buttonAction.getAction() != null && buttonAction.getAction() == JoystickAction.HOLD) {
				// HOLD modifier (text)
				TextView optionalHoldModifier = new TextView(context);
				optionalHoldModifier.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				optionalHoldModifier.setGravity(Gravity.CENTER_VERTICAL);
				applyTextSize(optionalHoldModifier);
				// An empty group means the HOLD text starts the row and keeps the resource's case;
				// after a modifier text or an earlier action it is lowercased to read as part of a
				// phrase.
				if (group.getChildCount() == 0) {
					optionalHoldModifier.setText(context.getText(buttonAction.getAction().getResourceName()));
				} else {
					optionalHoldModifier.setText(context.getText(buttonAction.getAction().getResourceName()).toString().toLowerCase());
				}
				group.addView(optionalHoldModifier);
			}

			// One spacer separates the texts added above from the icon; no spacer is added when
			// neither text was added.
			if (buttonAction.getModifierResource() != 0 || (buttonAction.getAction() != null && buttonAction.getAction() == JoystickAction.HOLD)) {
				group.addView(createSpacer());
			}

			if (buttonAction.getGesture() != null) {
				// Gesture with modifier (image)
				FrameLayout layoutActions = new FrameLayout(context);
				// The frame and gesture image are 34 dp and the button image is 30 dp, all
				// centered, so the gesture drawable, added last, is drawn over the button with 2
				// dp to spare on each side before scaling.
				FrameLayout.LayoutParams propActions = new FrameLayout.LayoutParams(scaleLargeWidth(convertDimension(34)), scaleLargeHeight(convertDimension(34)));
				layoutActions.setLayoutParams(propActions);
				propActions.gravity = Gravity.CENTER_VERTICAL;

				ImageView iconButton = new ImageView(context);
				FrameLayout.LayoutParams propButton = new FrameLayout.LayoutParams(scaleWidth(convertDimension(30)), scaleHeight(convertDimension(30)));
				propButton.gravity = Gravity.CENTER;
				iconButton.setLayoutParams(propButton);
				iconButton.setImageDrawable(context.getResources().getDrawable(buttonAction.getButton().getResourceImage()));
				layoutActions.addView(iconButton);

				ImageView iconGesture = new ImageView(context);
				FrameLayout.LayoutParams propGesture = new FrameLayout.LayoutParams(scaleLargeWidth(convertDimension(34)), scaleLargeHeight(convertDimension(34)));
				propGesture.gravity = Gravity.CENTER;
				iconGesture.setLayoutParams(propGesture);

				Gesture gesture = buttonAction.getGesture();
				// The gesture is rotated only while the command is enabled and a non-zero rotation
				// is set; otherwise the unrotated drawable is shown.
				if (command.isEnabled()) {
					if (degrees != null && degrees != Degrees.D_0) {
						gesture = gesture.rotateGesture(degrees);
					}
				}

				iconGesture.setImageDrawable(context.getResources().getDrawable(gesture.getResourceImage()));

				layoutActions.addView(iconGesture);
				group.addView(layoutActions);
			} else {
				// Simple button! (image)
				ImageView iconButton = new ImageView(context);
				iconButton.setLayoutParams(new LinearLayout.LayoutParams(scaleWidth(convertDimension(30)), scaleHeight(convertDimension(30))));
				JoystickButton joystickButton = buttonAction.getButton();
				// A failure loading the drawable is only printed, and the icon is still added
				// without an image, so the row keeps its shape.
				try {
					iconButton.setImageDrawable(context.getResources().getDrawable(joystickButton.getResourceImage()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				group.addView(iconButton);
			}

			// A spacer goes before the label/delay block, and a second one goes between label and
			// delay only when both are present.
			if (buttonAction.getLabel() != null || buttonAction.getDelay() != 0) {
				group.addView(createSpacer());
				if (buttonAction.getLabel() != null) {
					// Difference (text)
					TextView optionalDifference = new TextView(context);
					optionalDifference.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
					optionalDifference.setGravity(Gravity.CENTER_VERTICAL);
					optionalDifference.setText(buttonAction.getLabel());
					applyTextSize(optionalDifference);
					group.addView(optionalDifference);
				}

				if (buttonAction.getDelay() != 0) {
					if (buttonAction.getLabel() != null) {
						group.addView(createSpacer());
					}
					// Difference (text)
					TextView optionalDifference = new TextView(context);
					optionalDifference.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
					optionalDifference.setGravity(Gravity.CENTER_VERTICAL);
					optionalDifference.setText(buttonAction.getDelay());
					applyTextSize(optionalDifference);
					group.addView(optionalDifference);
				}
			}

			// The trailing spacer separates this action's views from the next action's views.
			group.addView(createSpacer());
		}
	}
}

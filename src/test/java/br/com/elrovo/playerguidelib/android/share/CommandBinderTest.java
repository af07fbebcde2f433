/*
 * Robolectric tests that build a game command from step strings, bind it into a row with
 * CommandBinder and read back the drawable ids of one layer through GuideScreen.images. They check
 * that gesture images turn with the attack direction only when the helper's flag, passed to
 * setEnabled, is true. They also check that, with the dpad set for movement, a plain direction
 * leaves the gesture layer and is drawn as dpad button images.
 */
package br.com.elrovo.playerguidelib.android.share;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.elrovo.fifaplayerguidelib.joystick.CustomJoystick;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.fragment.GuideScreen;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Dualshock4Joystick;
import br.com.elrovo.playerguidelib.joystick.Joystick;

import java.util.Arrays;
import java.util.List;

/** The steps a card draws for the attack direction and the controller. */
@RunWith(RobolectricTestRunner.class)
public class CommandBinderTest {

    /**
     * The Robolectric application, used to build the row and the joystick preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The images of a command bound for the direction: layer 0 the buttons, 1 the gestures. */
    private List<Integer> images(boolean directionDependent, Joystick joystick, Degrees direction, int layer, String... steps) {
        GameCommand command = new GameCommand();
        command.setEnabled(directionDependent);
        command.addButtonActions(joystick, steps);
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.ltGameCommand);
        // Binding fills the row given to the binder, so the same row is then read for the layer
        // asked.
        new CommandBinder(context, row, command, joystick, direction).bind();
        return GuideScreen.images(row, layer);
    }

    @Test
    public void onlyDirectionDependentCommandsTurnTheirGesturesWithTheAttackDirection() {
        Joystick pad = new Dualshock4Joystick();
        // The fourth field of each step is the gesture that the stored images below pair with: R,
        // QCUCW, LU and AD.
        String[] steps = {"C;;P;R;SR;;", "C;;P;QCUCW;SR;;", "C;;P;LU;SR;;", "C;;P;AD;DI;;"};
        List<Integer> stored = Arrays.asList(R.drawable.gesture_right, R.drawable.gesture_quarter_circle_up_cw,
                R.drawable.gesture_left_up, R.drawable.gesture_all_direction);
        // A null direction, D_0 and a disabled command at D_90 all keep the stored images.
        assertEquals(stored, images(true, pad, null, 1, steps));
        assertEquals(stored, images(true, pad, Degrees.D_0, 1, steps));
        assertEquals(stored, images(false, pad, Degrees.D_90, 1, steps));
        // At D_90 right becomes down, the upward quarter circle becomes the rightward one and
        // left-up becomes right-up, while all-direction stays as it is.
        assertEquals(Arrays.asList(R.drawable.gesture_down, R.drawable.gesture_quarter_circle_right_cw,
                R.drawable.gesture_right_up, R.drawable.gesture_all_direction), images(true, pad, Degrees.D_90, 1, steps));
        // D_270 turns the other way: right becomes up and left-up becomes left-down.
        assertEquals(Arrays.asList(R.drawable.gesture_up, R.drawable.gesture_quarter_circle_left_cw,
                R.drawable.gesture_left_down, R.drawable.gesture_all_direction), images(true, pad, Degrees.D_270, 1, steps));
    }

    @Test
    public void withTheDpadToMoveAPlainDirectionIsDrawnAsItsDpadButton() {
        FifaCustomJoystickPreferences preferences = new FifaCustomJoystickPreferences(context);
        // The preference is set before CustomJoystick is built over the Dualshock 4 pad.
        preferences.setUseDpadForMove(true);
        Joystick joystick = new CustomJoystick(preferences, new Dualshock4Joystick());
        String[] steps = {"C;;P;U;DI;;", "C;;P;QCUCW;DI;;"};
        // Layer 0: the plain U step becomes the up and dpad button images, and the dpad image
        // keeps up even at D_90.
        assertEquals(Arrays.asList(R.drawable.ps4_up, R.drawable.ps4_dpad), images(true, joystick, Degrees.D_90, 0, steps));
        // Layer 1 holds only the quarter circle, which is still turned for D_90, because the plain
        // direction has moved to the button layer.
        assertEquals(Arrays.asList(R.drawable.gesture_quarter_circle_right_cw), images(true, joystick, Degrees.D_90, 1, steps));
    }
}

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

    private final Context context = RuntimeEnvironment.getApplication();

    private LinearLayout bind(GameCommand command, Joystick joystick, Degrees direction) {
        LinearLayout steps = new LinearLayout(context);
        steps.setId(R.id.ltGameCommand);
        new CommandBinder(context, steps, command, joystick, direction).bind();
        return steps;
    }

    private static GameCommand command(boolean directionDependent, Joystick joystick, String... steps) {
        GameCommand command = new GameCommand();
        command.setEnabled(directionDependent);
        command.addButtonActions(joystick, steps);
        return command;
    }

    @Test
    public void onlyDirectionDependentCommandsTurnTheirGesturesWithTheAttackDirection() {
        Joystick joystick = new Dualshock4Joystick();
        String[] steps = {"C;;P;R;SR;;", "C;;P;QCUCW;SR;;", "C;;P;LU;SR;;", "C;;P;AD;DI;;"};
        GameCommand skill = command(true, joystick, steps);
        List<Integer> asStored = Arrays.asList(R.drawable.gesture_right, R.drawable.gesture_quarter_circle_up_cw,
                R.drawable.gesture_left_up, R.drawable.gesture_all_direction);

        assertEquals(asStored, GuideScreen.gestureImages(bind(skill, joystick, null)));
        assertEquals(asStored, GuideScreen.gestureImages(bind(skill, joystick, Degrees.D_0)));
        assertEquals(Arrays.asList(R.drawable.gesture_down, R.drawable.gesture_quarter_circle_right_cw,
                R.drawable.gesture_right_up, R.drawable.gesture_all_direction),
                GuideScreen.gestureImages(bind(skill, joystick, Degrees.D_90)));
        assertEquals(Arrays.asList(R.drawable.gesture_up, R.drawable.gesture_quarter_circle_left_cw,
                R.drawable.gesture_left_down, R.drawable.gesture_all_direction),
                GuideScreen.gestureImages(bind(skill, joystick, Degrees.D_270)));
        assertEquals(asStored, GuideScreen.gestureImages(bind(command(false, joystick, steps), joystick, Degrees.D_90)));
    }

    @Test
    public void withTheDpadToMoveAPlainDirectionIsDrawnAsItsDpadButton() {
        FifaCustomJoystickPreferences preferences = new FifaCustomJoystickPreferences(context);
        preferences.setUseDpadForMove(true);
        Joystick joystick = new CustomJoystick(preferences, new Dualshock4Joystick());
        LinearLayout steps = bind(command(true, joystick, "C;;P;U;DI;;", "C;;P;QCUCW;DI;;"), joystick, Degrees.D_90);

        assertEquals(Arrays.asList(R.drawable.ps4_up, R.drawable.ps4_dpad), GuideScreen.buttonImages(steps));
        assertEquals(Arrays.asList(R.drawable.gesture_quarter_circle_right_cw), GuideScreen.gestureImages(steps));
    }
}

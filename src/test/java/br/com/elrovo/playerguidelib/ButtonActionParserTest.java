/*
 * Robolectric tests of ButtonActionParser, which turns semicolon-separated step strings into
 * GameButtonAction objects for a given joystick. Across the tokens shown, the second field gives
 * the count, the third the action, the fourth the gesture, the fifth the button, the sixth the
 * label and the seventh the delay. With a CustomJoystick, a leading "C" reads buttons through the
 * custom mapping and "D" reads the base joystick's own buttons. A directional with d-pad movement
 * turns plain directions into d-pad buttons.
 */
package br.com.elrovo.playerguidelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import br.com.elrovo.fifaplayerguidelib.joystick.CustomJoystick;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.playerguidelib.gesture.Gesture;
import br.com.elrovo.playerguidelib.joystick.JoystickAction;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickFactory;

@RunWith(RobolectricTestRunner.class)
public class ButtonActionParserTest {

    @Test
    public void parsesStepsForTheJoystickOfEveryPlatform() {
        for (Platform platform : Platform.values()) {
            // Each platform's default joystick, built from the class its joystick type names.
            Joystick joystick = JoystickFactory.getInstance().getGameLibDefaultJoystick(platform.getJoystickType().getJoystickClass());
            List<GameButtonAction> steps = ButtonActionParser.parseButtonActions(joystick,
                    "C;2;H;;B5;+;", "C;;P;HCLCCW;SR;;", "C;;P;R;DI;;");
            assertEquals(3, steps.size());
            assertEquals(2, steps.get(0).getCount());
            assertEquals(JoystickAction.HOLD, steps.get(0).getAction());
            assertEquals(joystick.getButton5(), steps.get(0).getButton());
            assertEquals("+", steps.get(0).getLabel());
            assertEquals(Gesture.HALF_CIRCLE_LEFT_CCW, steps.get(1).getGesture());
            assertEquals(joystick.getAnalogueStickR(), steps.get(1).getButton());
            // the directional is the left stick on every platform's own joystick: the gesture stays
            assertEquals(Gesture.RIGHT, steps.get(2).getGesture());
            assertEquals(joystick.getAnalogueStickL(), steps.get(2).getButton());
        }
    }

    @Test
    public void unknownCodesGiveNoGestureActionOrButtonAndDelayIsRead() {
        Joystick joystick = JoystickFactory.getInstance().getGameLibDefaultJoystick(Platform.PS4.getJoystickType().getJoystickClass());
        // X, ZZ and B99 match no action, gesture or button, so each comes back null, while the
        // seventh field is still read as the delay.
        GameButtonAction step = ButtonActionParser.parseButtonActions(joystick, "C;;X;ZZ;B99;;2131165593").get(0);
        assertNull(step.getAction());
        assertNull(step.getGesture());
        assertNull(step.getButton());
        assertEquals(2131165593, step.getDelay());
    }

    /** A custom controller that moves with the d-pad and has button 1's action on button 4. */
    private static CustomJoystick dpadCustomJoystick(Joystick base) {
        // Each call writes these settings to the application's custom-controller preferences
        // before wrapping the base joystick.
        FifaCustomJoystickPreferences preferences = new FifaCustomJoystickPreferences(RuntimeEnvironment.getApplication());
        preferences.setLobPassCrossHeader(4);
        preferences.setUseDpadForMove(true);
        return new CustomJoystick(preferences, base);
    }

    @Test
    public void defaultTokenReadsTheButtonOfThePlatformsOwnJoystick() {
        Joystick base = JoystickFactory.getInstance().getGameLibDefaultJoystick(Platform.PS4.getJoystickType().getJoystickClass());
        CustomJoystick custom = dpadCustomJoystick(base);
        // The same B1 token yields button 4 under "C", through the custom mapping, and button 1
        // under "D", from the base joystick.
        List<GameButtonAction> steps = ButtonActionParser.parseButtonActions(custom, "C;;P;;B1;;", "D;;P;;B1;;");
        assertEquals(base.getButton4(), steps.get(0).getButton());
        assertEquals(base.getButton1(), steps.get(1).getButton());
        assertNotEquals(steps.get(0).getButton(), steps.get(1).getButton());
    }

    @Test
    public void directionsOnADpadDirectionalBecomeDpadButtons() {
        Joystick base = JoystickFactory.getInstance().getGameLibDefaultJoystick(Platform.XBOX_ONE.getJoystickType().getJoystickClass());
        CustomJoystick custom = dpadCustomJoystick(base);
        List<GameButtonAction> steps = ButtonActionParser.parseButtonActions(custom,
                "C;;P;U;DI;;", "C;;P;D;DI;;", "C;;P;L;DI;;", "C;;H;R;DI;;", "C;;P;QCUCW;DI;;", "C;;P;;DI;;");
        JoystickButton[] buttons = {base.getButtonUp(), base.getButtonDown(), base.getButtonLeft(), base.getButtonRight()};
        for (int i = 0; i < 4; i++) {
            assertEquals(buttons[i], steps.get(i).getButton());
            assertNull(steps.get(i).getGesture());
        }
        assertEquals(JoystickAction.HOLD, steps.get(3).getAction());
        // a gesture that is not a plain direction stays a gesture on the d-pad
        assertEquals(Gesture.QUARTER_CIRCLE_UP_CW, steps.get(4).getGesture());
        assertEquals(base.getDpad(), steps.get(4).getButton());
        assertEquals(base.getDpad(), steps.get(5).getButton());
        assertNull(steps.get(5).getGesture());
    }
}

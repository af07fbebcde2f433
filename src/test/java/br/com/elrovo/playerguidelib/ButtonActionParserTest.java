package br.com.elrovo.playerguidelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.elrovo.playerguidelib.gesture.Gesture;
import br.com.elrovo.playerguidelib.joystick.JoystickAction;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickFactory;

@RunWith(RobolectricTestRunner.class)
public class ButtonActionParserTest {

    @Test
    public void parsesStepsForTheJoystickOfEveryPlatform() {
        for (Platform platform : Platform.values()) {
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
        GameButtonAction step = ButtonActionParser.parseButtonActions(joystick, "C;;X;ZZ;B99;;2131165593").get(0);
        assertNull(step.getAction());
        assertNull(step.getGesture());
        assertNull(step.getButton());
        assertEquals(2131165593, step.getDelay());
    }
}

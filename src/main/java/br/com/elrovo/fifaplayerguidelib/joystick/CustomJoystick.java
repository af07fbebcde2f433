/*
 * Remaps buttons 1 to 8 of a wrapped joystick using stored user preferences. Each getButtonN
 * override picks a stored index, from the attack or the defense field depending on position.
 * getJoystickButton then turns that index into the wrapped joystick's button with that number, or
 * falls back to button N itself when the index is outside 1 to 8. Button 8 uses the sprint index
 * in both positions, and getDirectional picks the d-pad or the left stick from a preference flag.
 * Every other button passes through FifaJoystick unchanged.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;

public class CustomJoystick extends FifaJoystick {
    
    /**
     * Source of the stored indexes; it must not be null, since every remapped getter reads it.
     * Fields still at 0 produce the fallback button.
     */
    private FifaCustomJoystickPreferences preferences;
    /**
     * Selects the attack or defense field for buttons 1 to 7; button 8 and the directional ignore
     * it.
     */
    private FifaJoystickPosition position;

    public CustomJoystick(FifaCustomJoystickPreferences preferences, FifaJoystickPosition position,
            Joystick joystick) {
        super();
        // Must be set before any getter runs: getJoystickButton and the FifaJoystick fallbacks
        // both read this wrapped joystick.
        this.setJoystick(joystick);
        this.preferences = preferences;
        this.position = position;
    }

    /**
     * The two-argument form defaults to ATTACK.
     */
    public CustomJoystick(FifaCustomJoystickPreferences preferences, Joystick joystick) {
        this(preferences, FifaJoystickPosition.ATTACK, joystick);
    }
    
    /**
     * button is the fallback, already fetched by the caller. An index from 1 to 8 replaces it with
     * the wrapped joystick's button of that number. Any other value, such as 0 from an
     * uninitialised preference, returns it unchanged. Example: index 3 gives
     * getJoystick().getButton3().
     */
    private JoystickButton getJoystickButton(JoystickButton button, int joystickButtonIndex) {
        switch (joystickButtonIndex) {
            case 1:
                button = this.getJoystick().getButton1();
                break;
            case 2:
                button = this.getJoystick().getButton2();
                break;
            case 3:
                button = this.getJoystick().getButton3();
                break;
            case 4:
                button = this.getJoystick().getButton4();
                break;
            case 5:
                button = this.getJoystick().getButton5();
                break;
            case 6:
                button = this.getJoystick().getButton6();
                break;
            case 7:
                button = this.getJoystick().getButton7();
                break;
            case 8:
                button = this.getJoystick().getButton8();
                break;
        }

        return button;
    }

    @Override
    public JoystickButton getButton1() {
        // Example: in ATTACK with lobPassCrossHeader = 3, this returns the wrapped button 3; in
        // DEFENSE, slidingTackle decides instead. The fallback super.getButton1() is fetched on
        // every call, even when it is replaced.
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getLobPassCrossHeader() :
                        preferences.getSlidingTackle();
        return getJoystickButton(super.getButton1(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton2() {
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getShortPassHeader() :
                        preferences.getContain();
        return getJoystickButton(super.getButton2(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton3() {
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getShotVolleyHeader() :
                        preferences.getTacklePushOrPull();
        return getJoystickButton(super.getButton3(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton4() {
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getThroughBall() :
                        preferences.getRushGoalkeeper();
        return getJoystickButton(super.getButton4(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton5() {
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getPlayerRunModifier() :
                        preferences.getChangePlayer();
        return getJoystickButton(super.getButton5(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton6() {
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getFinesseShotModifier() :
                        preferences.getTeammateContain();
        return getJoystickButton(super.getButton6(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton7() {
        int joystickButtonIndex =
                position == FifaJoystickPosition.ATTACK ? preferences.getPaceControl() :
                        preferences.getJockey();
        return getJoystickButton(super.getButton7(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getButton8() {
        // Sprint serves both positions, so position is not checked here.
        int joystickButtonIndex = preferences.getSprint();
        return getJoystickButton(super.getButton8(), joystickButtonIndex);
    }

    @Override
    public JoystickButton getDirectional() {
        // Skips the wrapped joystick's own getDirectional; when useDpadForMove is false, the left
        // analogue stick is used.
        return preferences.isUseDpadForMove() ? super.getDpad() : super.getAnalogueStickL();
    }
}

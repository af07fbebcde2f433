/*
 * Holds the button index chosen for each custom FIFA action, which CustomJoystick reads to remap
 * buttons 1 to 8. initializeProperties fills every field still at 0 from SharedPreferences,
 * reading each attack action and its defense partner from one shared key and falling back to a
 * default index, then calls save(). Throughout, 0 marks an unset field, and
 * isAllPropertiesInitialized checks for it. The d-pad flag lives only in memory through its setter
 * and getter; initializeProperties does not load it.
 */
package br.com.elrovo.fifaplayerguidelib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.elrovo.playerguidelib.preferences.GameLibBasePreferences;

public class FifaCustomJoystickPreferences extends GameLibBasePreferences {

    /**
     * Each int is a wrapped-joystick button number from 1 to 8 as used by CustomJoystick. 0 means
     * not loaded yet, and any value outside 1 to 8 makes CustomJoystick fall back to the
     * same-numbered button.
     */
    private int changePlayer;
    private int contain;
    private int finesseShotModifier;
    private int jockey;
    private int lobPassCrossHeader;
    private int paceControl;
    private int playerRunModifier;
    private int rushGoalkeeper;
    private int shortPassHeader;
    private int shotVolleyHeader;
    private int slidingTackle;
    private int sprint;
    private int tacklePushOrPull;
    private int teammateContain;
    private int throughBall;
    /**
     * Chooses the d-pad over the left analogue stick in CustomJoystick.getDirectional; false
     * unless setUseDpadForMove changes it.
     */
    private boolean useDpadForMove;

    public FifaCustomJoystickPreferences(Context context) {
        // Fields start at 0, so initializeProperties must run before CustomJoystick can read real
        // indexes.
        super(context);
    }

    /**
     * Treats a stored 0 like a missing key: a stored 3 returns 3, while a stored 0 or absent key
     * with default 4 returns 4. With a nonzero default the result is never 0.
     */
    private int getPreferenceValue(SharedPreferences preferences, String key, int defaultValue) {
        int value = preferences.getInt(key, defaultValue);
        return value == 0 ? defaultValue : value;
    }

    public int getChangePlayer() {
        return changePlayer;
    }

    public int getContain() {
        return contain;
    }

    public int getFinesseShotModifier() {
        return finesseShotModifier;
    }

    public int getJockey() {
        return jockey;
    }

    public int getLobPassCrossHeader() {
        return lobPassCrossHeader;
    }

    public int getPaceControl() {
        return paceControl;
    }

    public int getPlayerRunModifier() {
        return playerRunModifier;
    }

    @Override
    public String getPreferencesName() {
        return "FifaCustomJoystick";
    }

    public int getRushGoalkeeper() {
        return rushGoalkeeper;
    }

    public int getShortPassHeader() {
        return shortPassHeader;
    }

    public int getShotVolleyHeader() {
        return shotVolleyHeader;
    }

    public int getSlidingTackle() {
        return slidingTackle;
    }

    public int getSprint() {
        return sprint;
    }

    public int getTacklePushOrPull() {
        return tacklePushOrPull;
    }

    public int getTeammateContain() {
        return teammateContain;
    }

    public int getThroughBall() {
        return throughBall;
    }

    /**
     * After this returns, every int field is nonzero, because each default is nonzero and
     * getPreferenceValue then never returns 0, so isAllPropertiesInitialized yields true. Fields
     * already set by a setter keep their values.
     */
    public void initializeProperties() {
        // Each key is shared by one attack action and one defense action, so both fields of a pair
        // load the same stored index.
        final String LOB_PASS_CROSS_HEADER_SLIDING_TACKLE = "lobPassCrossHeader_slidingTackle";
        final String SHORT_PASS_HEADER_CONTAIN = "shortPassHeader_contain";
        final String SHOT_VOLLEY_HEADER_TACKLE_PUSH_OR_PULL = "shotVolleyHeader_tacklePushOrPull";
        final String THROUGH_BALL_RUSH_GOALKEEPER = "throughBall_rushGoalkeeper";
        final String PACE_CONTROL_JOCKEY = "paceControl_jockey";
        final String PLAYER_RUN_MODIFIER_CHANGE_PLAYER = "playerRunModifier_changePlayer";
        final String FINESSE_SHOT_MODIFIER_TEAMMATE_CONTAIN = "finesseShotModifier_teammateContain";

        SharedPreferences preferences = getSharedPreferences();

        // if preference is not initialized yet
        if (this.throughBall == 0) {
            // The defaults 4, 1, 3, 2, 5, 6, 7 and 8 match the button each field remaps in
            // CustomJoystick, so with nothing stored, buttons 1 to 8 each map to themselves.
            // Example: throughBall defaults to 4 and drives button 4.
            this.throughBall = getPreferenceValue(preferences, THROUGH_BALL_RUSH_GOALKEEPER,
                    4);
        }

        if (this.rushGoalkeeper == 0) {
            // Reads the same key as throughBall: a stored 2 gives both fields the value 2, so
            // button 4 maps to wrapped button 2 in attack and in defense.
            this.rushGoalkeeper = getPreferenceValue(preferences, THROUGH_BALL_RUSH_GOALKEEPER,
                    4);
        }

        if (this.lobPassCrossHeader == 0) {
            this.lobPassCrossHeader = getPreferenceValue(preferences,
                    LOB_PASS_CROSS_HEADER_SLIDING_TACKLE, 1);
        }

        if (this.slidingTackle == 0) {
            this.slidingTackle = getPreferenceValue(preferences,
                    LOB_PASS_CROSS_HEADER_SLIDING_TACKLE, 1);
        }

        if (this.shotVolleyHeader == 0) {
            this.shotVolleyHeader = getPreferenceValue(preferences,
                    SHOT_VOLLEY_HEADER_TACKLE_PUSH_OR_PULL, 3);
        }

        if (this.tacklePushOrPull == 0) {
            this.tacklePushOrPull = getPreferenceValue(preferences,
                    SHOT_VOLLEY_HEADER_TACKLE_PUSH_OR_PULL, 3);
        }

        if (this.shortPassHeader == 0) {
            this.shortPassHeader = getPreferenceValue(preferences, SHORT_PASS_HEADER_CONTAIN,
                    2);
        }

        if (this.contain == 0) {
            this.contain = getPreferenceValue(preferences, SHORT_PASS_HEADER_CONTAIN,
                    2);
        }

        if (this.playerRunModifier == 0) {
            this.playerRunModifier = getPreferenceValue(preferences,
                    PLAYER_RUN_MODIFIER_CHANGE_PLAYER, 5);
        }

        if (this.changePlayer == 0) {
            this.changePlayer = getPreferenceValue(preferences,
                    PLAYER_RUN_MODIFIER_CHANGE_PLAYER, 5);
        }

        if (this.finesseShotModifier == 0) {
            this.finesseShotModifier = getPreferenceValue(preferences,
                    FINESSE_SHOT_MODIFIER_TEAMMATE_CONTAIN, 6);
        }

        if (this.teammateContain == 0) {
            this.teammateContain = getPreferenceValue(preferences,
                    FINESSE_SHOT_MODIFIER_TEAMMATE_CONTAIN, 6);
        }

        if (this.paceControl == 0) {
            this.paceControl = getPreferenceValue(preferences,
                    PACE_CONTROL_JOCKEY, 7);
        }

        if (this.jockey == 0) {
            this.jockey = getPreferenceValue(preferences,
                    PACE_CONTROL_JOCKEY, 7);
        }

        if (this.sprint == 0) {
            // Sprint has its own key and no defense partner, which matches CustomJoystick's button
            // 8.
            this.sprint = getPreferenceValue(preferences,
                    "sprint", 8);
        }

        // Runs once, after every field has been filled.
        save();
    }

    /**
     * Checks only the fifteen int fields; useDpadForMove plays no part.
     */
    public boolean isAllPropertiesInitialized() {
        return this.throughBall != 0 &&
                this.rushGoalkeeper != 0 &&
                this.lobPassCrossHeader != 0 &&
                this.slidingTackle != 0 &&
                this.shotVolleyHeader != 0 &&
                this.tacklePushOrPull != 0 &&
                this.shortPassHeader != 0 &&
                this.contain != 0 &&
                this.playerRunModifier != 0 &&
                this.changePlayer != 0 &&
                this.finesseShotModifier != 0 &&
                this.teammateContain != 0 &&
                this.paceControl != 0 &&
                this.jockey != 0 &&
                this.sprint != 0;
    }

    public boolean isUseDpadForMove() {
        return useDpadForMove;
    }

    /**
     * Empty: loading old properties changes no field here.
     */
    @Override
    protected void loadOldProperties() {
    }

    /**
     * Setters change memory only. Passing 0 marks the field unset, so the next
     * initializeProperties reloads it from storage.
     */
    public void setChangePlayer(int changePlayer) {
        this.changePlayer = changePlayer;
    }

    public void setContain(int contain) {
        this.contain = contain;
    }

    /**
     * Empty: defaults are supplied per key inside initializeProperties instead.
     */
    @Override
    public void setDefaultPreferences() {
    }

    public void setFinesseShotModifier(int finesseShotModifier) {
        this.finesseShotModifier = finesseShotModifier;
    }

    public void setJockey(int jockey) {
        this.jockey = jockey;
    }

    public void setLobPassCrossHeader(int lobPassCrossHeader) {
        this.lobPassCrossHeader = lobPassCrossHeader;
    }

    public void setPaceControl(int paceControl) {
        this.paceControl = paceControl;
    }

    public void setPlayerRunModifier(int playerRunModifier) {
        this.playerRunModifier = playerRunModifier;
    }

    public void setRushGoalkeeper(int rushGoalkeeper) {
        this.rushGoalkeeper = rushGoalkeeper;
    }

    public void setShortPassHeader(int shortPassHeader) {
        this.shortPassHeader = shortPassHeader;
    }

    public void setShotVolleyHeader(int shotVolleyHeader) {
        this.shotVolleyHeader = shotVolleyHeader;
    }

    public void setSlidingTackle(int slidingTackle) {
        this.slidingTackle = slidingTackle;
    }

    public void setSprint(int sprint) {
        this.sprint = sprint;
    }

    public void setTacklePushOrPull(int tacklePushOrPull) {
        this.tacklePushOrPull = tacklePushOrPull;
    }

    public void setTeammateContain(int teammateContain) {
        this.teammateContain = teammateContain;
    }

    public void setThroughBall(int throughBall) {
        this.throughBall = throughBall;
    }

    public void setUseDpadForMove(boolean useDpadForMove) {
        this.useDpadForMove = useDpadForMove;
    }
}

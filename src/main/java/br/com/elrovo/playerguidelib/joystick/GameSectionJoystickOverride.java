package br.com.elrovo.playerguidelib.joystick;

import java.util.HashMap;
import java.util.Map;

/**
 * This class allows you to override {@link Joystick}s for specific game sections, keyed by the game section id.
 */
public class GameSectionJoystickOverride {

    /**
     * Process-wide singleton backed by a plain HashMap with no locking; use it from one thread or
     * synchronize outside.
     */
    private static final GameSectionJoystickOverride instance = new GameSectionJoystickOverride();
    private Map<Integer, Joystick> map;

    public static GameSectionJoystickOverride getInstance() {
        return instance;
    }

    private GameSectionJoystickOverride() {
        this.map = new HashMap<>();
    }

    /**
     * Adds a {@link Joystick} bound to a specific game section id.
     * @param gameSectionId The identifier of the game section.
     * @param joystick Any implementation of {@link Joystick}.
     */
    public void add(Integer gameSectionId, Joystick joystick) {
        // Replaces any joystick already bound to the id. HashMap also accepts a null id or a null
        // joystick.
        map.put(gameSectionId, joystick);
    }

    /**
     * Check if a {@link Joystick} was pre-defined for the game section.
     * @param gameSectionId The identifier of the game section.
     * @return True if yes, false otherwise.
     */
    public boolean contains(Integer gameSectionId) {
        // True even when the stored joystick is null, a case get cannot tell apart from an absent
        // id.
        return map.containsKey(gameSectionId);
    }

    /**
     * Get the {@link Joystick} implementation (if it was previously pre-defined) for the game section.
     * @param gameSectionId The identifier of the game section.
     * @return The {@link Joystick} or null if it is not there.
     */
    public Joystick get(Integer gameSectionId) {
        return map.get(gameSectionId);
    }

    /**
     * Remove the item for the given key.
     * @param gameSectionId The identifier of the game section.
     */
    public void remove(Integer gameSectionId) {
        map.remove(gameSectionId);
    }


}

/*
 * Hands out one shared instance per joystick class, created on first request with that class's
 * no-argument constructor. Two separate maps back this: getJoystick reads a cache that putJoystick
 * can overwrite, while getGameLibDefaultJoystick keeps its own map that putJoystick never touches.
 */
package br.com.elrovo.playerguidelib.joystick;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple factory.
 */
public final class JoystickFactory {

    private static final JoystickFactory instance = new JoystickFactory();

    private Map<Class<? extends Joystick>, Joystick> cache;
    private Map<Class<? extends Joystick>, Joystick> defaultJoysticks;

    public static JoystickFactory getInstance() {
        return instance;
    }

    public JoystickFactory() {
        this.cache = new HashMap<>();
        this.defaultJoysticks = new HashMap<>();
    }

    public <J extends Joystick> J getGameLibDefaultJoystick(Class<J> joystickClass) {
        Joystick joystick;
        try {
            // A failed creation returns null and is not stored, so the next call tries again. A
            // null class also ends up returning null.
            if (!defaultJoysticks.containsKey(joystickClass)) {
                joystick = joystickClass.newInstance();
                defaultJoysticks.put(joystickClass, joystick);
            } else {
                joystick = defaultJoysticks.get(joystickClass);
            }
        } catch (Exception e) {
            joystick = null;
        }
        return (J) joystick;
    }

    public Joystick getJoystick(Class<? extends Joystick> joystickClass) {
        Joystick joystick;
        if (!cache.containsKey(joystickClass)) {
            try {
                joystick = joystickClass.newInstance();
                cache.put(joystickClass, joystick);
            } catch (Exception e) {
                joystick = null;
            }
        } else {
            joystick = cache.get(joystickClass);
        }
        return joystick;
    }

    /**
     * Keyed by the runtime class, so storing a subclass instance does not change what getJoystick
     * returns for its parent class. A null argument throws.
     */
    public void putJoystick(Joystick joystick) {
        cache.put(joystick.getClass(), joystick);
    }
}

/*
 * Specialises the custom joystick adapter to DefaultJoystickItem rows and adds a command side,
 * ATTACK or DEFENSE. The side starts as ATTACK and changes through setCommand.
 */
package br.com.elrovo.fifaplayerguidelib.adapter;

import android.app.Activity;

import java.util.List;

public class FifaCustomJoystickAdapter extends CustomJoystickAdapter<DefaultJoystickItem> {

    /**
     * The side of the match a list's commands belong to.
     */
    public enum Command {
        ATTACK, DEFENSE
    }

    private Command command = Command.ATTACK;

    public FifaCustomJoystickAdapter(ViewType viewType, Activity activity, List<DefaultJoystickItem> items) {
        super(viewType, activity, items);
    }

    public void setCommand(Command command) {
        this.command = command;
    }
}

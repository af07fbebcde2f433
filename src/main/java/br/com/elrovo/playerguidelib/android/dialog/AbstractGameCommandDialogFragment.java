/*
 * Base for dialog fragments that show one game command. onCreate copies the command, joystick and
 * degrees out of the argument Bundle into private fields, and subclasses read them through the
 * getters when they build their views.
 */
package br.com.elrovo.playerguidelib.android.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;

public abstract class AbstractGameCommandDialogFragment extends DialogFragment {

    private GameCommand command;
    private Joystick joystick;
    private Degrees degrees;

    public GameCommand getCommand() {
        return command;
    }

    public Joystick getJoystick() {
        return joystick;
    }

    public Degrees getDegrees() {
        return degrees;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments Bundle the three fields stay null, and the keys here must match the
        // ones stored by whoever created the fragment.
        if (getArguments() != null) {
            command = (GameCommand) getArguments().getSerializable("gameCommand");
            joystick = (Joystick) getArguments().getSerializable("joystick");
            degrees = (Degrees) getArguments().getSerializable("degrees");
        }
    }
}

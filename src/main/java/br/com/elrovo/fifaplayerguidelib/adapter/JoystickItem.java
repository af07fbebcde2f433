package br.com.elrovo.fifaplayerguidelib.adapter;

import android.view.View;

import br.com.elrovo.playerguidelib.joystick.JoystickButton;

/**
 * One row of the custom controller: a command (its string resource id) and the button it is on.
 */
public interface JoystickItem {

    JoystickButton getButton();

    void setButton(JoystickButton button);

    int getCommandIndex();

    /**
     * What a tap on the row does in a complete list; null for none.
     */
    View.OnClickListener getClickListener();
}

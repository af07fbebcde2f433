/*
 * A mutable JoystickItem. The command id is fixed at construction, while the button can be
 * replaced, as CustomJoystickAdapter.assignButton does when swapping. The click listener stays
 * null until set, so the row's tap does nothing.
 */
package br.com.elrovo.fifaplayerguidelib.adapter;

import android.view.View;

import br.com.elrovo.playerguidelib.joystick.JoystickButton;

public class DefaultJoystickItem implements JoystickItem {

    private JoystickButton button;
    private int commandIndex;
    private View.OnClickListener clickListener;

    public DefaultJoystickItem(JoystickButton button, int commandIndex) {
        this.button = button;
        this.commandIndex = commandIndex;
    }

    @Override
    public JoystickButton getButton() {
        return button;
    }

    @Override
    public void setButton(JoystickButton button) {
        this.button = button;
    }

    @Override
    public int getCommandIndex() {
        return commandIndex;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

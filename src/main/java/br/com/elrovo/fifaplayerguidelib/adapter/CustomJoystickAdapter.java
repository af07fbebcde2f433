package br.com.elrovo.fifaplayerguidelib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.joystick.JoystickButton;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.util.List;

/**
 * Lists command/button items. A COMPLETE_LIST row shows the button image and the command, and a
 * tap runs the item's click listener; a COMMAND_LIST row (the pick dialog) is a check row, checked
 * for the selected command.
 */
public class CustomJoystickAdapter<I extends JoystickItem> extends BaseAdapter {

    public enum ViewType {
        COMMAND_LIST, COMPLETE_LIST
    }

    private ViewType viewType;
    private Activity activity;
    private List<I> items;
    /** Command index (not position) of the checked row. */
    private int selectedIndex;

    public CustomJoystickAdapter(ViewType viewType, Activity activity, List<I> items) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    public List<I> getItems() {
        return items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The first item on the button with that index, or null.
     */
    public I findByButtonIndex(int buttonIndex) {
        for (I item : items) {
            if (item.getButton() != null && item.getButton().getIndex() == buttonIndex) return item;
        }
        return null;
    }

    /**
     * Puts item's command on button: the row of that command takes the button, the row that sat
     * on it takes that row's old button, and item itself follows. A null item does nothing.
     */
    public void assignButton(JoystickButton button, I item) {
        if (item == null) return;
        I holder = findByButtonIndex(button.getIndex());
        for (I row : items) {
            if (row.getCommandIndex() == item.getCommandIndex()) {
                if (holder != null) holder.setButton(row.getButton());
                row.setButton(button);
            }
        }
        item.setButton(button);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public I getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        I item = getItem(position);
        boolean commandList = viewType == ViewType.COMMAND_LIST;
        TextView row = (TextView) (view != null ? view : activity.getLayoutInflater().inflate(commandList
                ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, parent, false));
        row.setText(LocalizedText.getCachedText(activity, item.getCommandIndex()));
        if (commandList) {
            ((CheckedTextView) row).setChecked(item.getCommandIndex() == selectedIndex);
        } else {
            row.setCompoundDrawablesWithIntrinsicBounds(item.getButton() != null ? item.getButton().getResourceImage() : 0, 0, 0, 0);
            row.setOnClickListener(item.getClickListener());
        }
        return row;
    }
}

/*
 * Shows a list of custom joystick items: onCreateView inflates fragment_custom_joystick, finds its
 * ListView and sets whatever adapter the subclass returns from getAdapter. The type parameters tie
 * the adapter to the item type it renders.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.fifaplayerguidelib.adapter.CustomJoystickAdapter;
import br.com.elrovo.fifaplayerguidelib.adapter.JoystickItem;

public abstract class CustomJoystickFragment<I extends JoystickItem,
        A extends CustomJoystickAdapter<I>> extends Fragment {

    private int resourceTitle;

    private ListView listView;

    /**
     * Called once per onCreateView, so a subclass must have its adapter ready before the view is
     * built.
     */
    public abstract A getAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments but no resourceTitle key the value is 0; without an arguments bundle the
        // field keeps its default of 0.
        if (getArguments() != null) this.resourceTitle = getArguments().getInt("resourceTitle", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_custom_joystick, container, false);

        listView = (ListView) root.findViewById(R.id.lvCustomJoystick);
        listView.setAdapter(getAdapter());

        return root;
    }
}

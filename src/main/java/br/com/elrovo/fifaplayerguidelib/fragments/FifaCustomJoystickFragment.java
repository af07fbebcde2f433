/*
 * A concrete custom joystick list: newInstance stores the adapter, title resource and joystick in
 * fields rather than in arguments, and the inherited onCreateView gets the adapter back through
 * getAdapter. The parent is named without type arguments, so its generic bounds are not checked
 * here.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.fifaplayerguidelib.adapter.CustomJoystickAdapter;
import br.com.elrovo.fifaplayerguidelib.adapter.FifaCustomJoystickAdapter;
import br.com.elrovo.playerguidelib.joystick.Joystick;

public class FifaCustomJoystickFragment extends CustomJoystickFragment {

    /**
     * Separate from the parent's private resourceTitle: this one is set by newInstance, while the
     * parent's stays 0 because no arguments bundle is set.
     */
    private int resourceTitle;
    private Joystick joystick;
    private FifaCustomJoystickAdapter adapter;

    public static FifaCustomJoystickFragment newInstance(int resourceTitle, FifaCustomJoystickAdapter customJoystickAdapter, Joystick joystick) {
        FifaCustomJoystickFragment fragment = new FifaCustomJoystickFragment();
        // Retaining the instance keeps these field values across configuration changes; they are
        // not in an arguments bundle, so a re-created instance would not have them.
        fragment.setRetainInstance(true);

        fragment.adapter = customJoystickAdapter;
        fragment.resourceTitle = resourceTitle;
        fragment.joystick = joystick;

        return fragment;
    }

    @Override
    public CustomJoystickAdapter getAdapter() {
        // Hands the base class the adapter given to newInstance; it is null for an instance built
        // any other way.
        return getCustomAdapter();
    }

    public int getResourceTitle() {
        return resourceTitle;
    }

    public FifaCustomJoystickAdapter getCustomAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

/*
 * Shows a given list of game commands, such as search results, in a vertical RecyclerView.
 * updateCommands stores a serializable copy of the list in the arguments, onCreate reads it back,
 * and onCreateView builds the adapter from it. This lets a recreated fragment show the last list
 * it was given.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.adapter.GameCommandAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends GameSectionFragment {


    /**
     * Starts empty until onCreate replaces it with the list kept in the arguments.
     */
    private List<GameCommand> gameCommands = new ArrayList<>();

    /**
     * The fragment must have arguments, since the copy is put straight into getArguments().
     */
    @Override
    public void updateCommands(List<GameCommand> gameCommands) {
        // Copied into an ArrayList so the value is Serializable. It is stored in the arguments for
        // the next onCreate, and the shown list is updated too.
        getArguments().putSerializable("gameCommands", new ArrayList<>(gameCommands));
        super.updateCommands(gameCommands);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If nothing was stored under "gameCommands" yet, getSerializable returns null and
            // that null replaces the empty list.
            gameCommands = (List<GameCommand>) getArguments().getSerializable("gameCommands");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_section, container, false);

        // The adapter is built from the list restored in onCreate and registered with the base
        // class before the RecyclerView uses it.
        super.setCommandAdapter(new GameCommandAdapter(getActivity(), getRepository(), getPlatform(), getJoystick(), gameCommands));

        // Set up RecyclerView's layout managers
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The view is stored in the base class so getRecyclerView returns it below.
        setRecyclerView((RecyclerView) view.findViewById(R.id.rvGameCommands));
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().setAdapter(getCommandAdapter());

        return view;
    }
}

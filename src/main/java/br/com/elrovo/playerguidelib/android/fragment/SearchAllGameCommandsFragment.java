/*
 * Lists every game command that matches a text query, sorted by command name, in a RecyclerView
 * with a collapsible action-bar search box. The last submitted query is kept in
 * GameLibPreferences: onCreate reads it, onCreateView runs the first search with it, and each
 * submit saves the new one. Every text change runs a background search through CommandSearchTask,
 * which passes its results to updateCommands on the UI thread.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.comparator.CommandNameComparator;
import br.com.elrovo.playerguidelib.android.adapter.GameCommandAdapter;
import br.com.elrovo.playerguidelib.android.components.CollapsibleSearchView;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.Collections;
import java.util.List;

public class SearchAllGameCommandsFragment extends Fragment {


    private RecyclerView recyclerView;

    private GameCommandAdapter commandAdapter;

    private GameRepository repository;

    private Platform platform;

    private Joystick joystick;

    private GameLibPreferences preferences;

    /**
     * The last submitted query, seeded from preferences; it is put back into the search box each
     * time the box expands.
     */
    private String query;

    private Menu menu;

    public GameLibPreferences getPreferences() {
        return preferences;
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void setDegrees(Degrees degrees){
        if (commandAdapter != null) {
            commandAdapter.setDegrees(degrees);
            commandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Results that arrive after the fragment has left its activity are dropped. Otherwise they are
     * sorted with the same comparator as the first list, so the order does not change between
     * searches.
     */
    public void updateCommands(List<GameCommand> gameCommands) {
        if (getActivity() != null) {
            Collections.sort(gameCommands, new CommandNameComparator(getActivity().getApplicationContext()));
            commandAdapter.clear();
            commandAdapter.setCommands(gameCommands);
            commandAdapter.notifyDataSetChanged();
        }
    }

    public Menu getMenu() {
        return menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences and the saved query are set only when arguments exist, and onCreateView
        // needs both the repository and the query.
        if (getArguments() != null) {
            repository = (GameRepository) getArguments().getSerializable("repository");
            repository.setContext(getActivity().getApplicationContext());
            platform = (Platform) getArguments().getSerializable("platform");
            joystick = (Joystick) getArguments().getSerializable("joystick");
            preferences = GameLibApplication.getPreferences(getActivity().getApplicationContext());
            query = getPreferences().getSearch();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the search menu only into an empty menu; if the menu already holds items,
        // itSearchAllGameCommands is looked up among those.
        if (menu.size() == 0) {
            inflater.inflate(R.menu.menu_all_game_commands, menu);
        }

        this.menu = menu;

        final MenuItem item = menu.findItem(R.id.itSearchAllGameCommands);
        final CollapsibleSearchView searchView = new CollapsibleSearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());

        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu menuTemp = SearchAllGameCommandsFragment.this.menu;
                int size = SearchAllGameCommandsFragment.this.menu.size();
                for (int i = 0; i < size; ++i) {
                    MenuItem otherItem = menuTemp.getItem(i);
                    if (!otherItem.equals(item)){
                        otherItem.setVisible(false);
                    }
                }
                // Refills the box with the last submitted query without submitting it.
                searchView.setQuery(query, false);
            }
        });

        searchView.setOnSearchViewCollapsedEventListener(new CollapsibleSearchView.OnCollapsedListener() {
            @Override
            public void onCollapsed() {
                // Collapsing shows all menu items again.
                Menu menuTemp = SearchAllGameCommandsFragment.this.menu;
                int size = SearchAllGameCommandsFragment.this.menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem otherItem = menuTemp.getItem(i);
                    otherItem.setVisible(true);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Above Ice Cream Sandwich the MenuItem collapses itself; older versions go
                // through MenuItemCompat.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    item.collapseActionView();
                } else {
                    MenuItemCompat.collapseActionView(item);
                }
                CommandSearchTask searchTask = new CommandSearchTask();
                // The parameter shadows the field, so the qualified name is needed to update the
                // field. Saving to preferences lets a new instance start from this query.
                SearchAllGameCommandsFragment.this.query = query;
                getPreferences().setSearch(query);
                getPreferences().save();
                // Runs the search again for the submitted text, after the box has collapsed.
                searchTask.execute(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Null text is skipped; any other text, including empty text, starts a search.
                if (newText != null){
                    CommandSearchTask searchTask = new CommandSearchTask();
                    searchTask.execute(newText);
                }
                return false;
            }

        });

        // Sets the saved query on the new search view after its listeners are attached, without
        // submitting it.
        searchView.setQuery(query, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all_game_commands, container, false);
        // The first result set is fetched on the UI thread, before any background task runs.
        List<GameCommand> gameCommands = repository.searchCommands(query);
        Collections.sort(gameCommands, new CommandNameComparator(getActivity().getApplicationContext()));
        commandAdapter = new GameCommandAdapter(getActivity(), repository, platform, joystick, gameCommands, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvAllGameCommands);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commandAdapter);
        return view;
    }

    /**
     * Runs repository.searchCommands off the UI thread and passes the list to updateCommands in
     * onPostExecute.
     */
    private class CommandSearchTask extends AsyncTask<String, Void, List<GameCommand>> {
        protected List<GameCommand> searchCommands(String... params) {
            String term = params[0];
            return repository.searchCommands(term);
        }

        protected void showResults(List<GameCommand> gameCommands) {
            updateCommands(gameCommands);
        }

        @Override
        protected List<GameCommand> doInBackground(String... params) {
            return searchCommands(params);
        }

        @Override
        protected void onPostExecute(List<GameCommand> gameCommands) {
            showResults(gameCommands);
        }
    }
}

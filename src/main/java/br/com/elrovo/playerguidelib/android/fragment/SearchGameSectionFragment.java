/*
 * Shows one game section's commands with a collapsible search box in the action bar that filters
 * them as the user types. newInstance puts the repository, platform, joystick, section id and
 * title into the arguments, and enables retention and an options menu. onCreateOptionsMenu
 * inflates the menu, swaps the search item's action view for a CollapsibleSearchView and attaches
 * listeners. These listeners hide the other items while the search is open and show them again
 * when it collapses. Each text change starts a SearchQueryTask, which searches on a background
 * thread and hands the list to updateCommands on the UI thread.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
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
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.components.CollapsibleSearchView;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.List;

public class SearchGameSectionFragment extends GameSectionFragment {

    private Menu optionsMenu;

    /**
     * Inflated only into an empty menu; onCreateOptionsMenu then looks up the item with id
     * action_search in it and gives that item the search view.
     */
    protected int getMenuResource() {
        return R.menu.menu_game_section;
    }

    public static SearchGameSectionFragment newInstance(GameRepository repository, Platform platform,
                                                        Joystick joystick, int idGameSection, int resourceTitle) {
        SearchGameSectionFragment searchMenuGameSectionFragment = new SearchGameSectionFragment();
        // Keeps this instance across configuration changes, so the optionsMenu field and the base
        // class state survive an activity restart.
        searchMenuGameSectionFragment.setRetainInstance(true);
        searchMenuGameSectionFragment.setHasOptionsMenu(true);

        Bundle arguments = new Bundle();
        arguments.putSerializable("repository", repository);
        arguments.putSerializable("platform", platform);
        arguments.putSerializable("joystick", joystick);
        arguments.putInt("idGameSection", idGameSection);
        arguments.putInt("resourceTitle", resourceTitle);
        arguments.putBoolean("menu", true);

        // The title is set on the instance directly as well as being stored in the arguments.
        searchMenuGameSectionFragment.setResourceTitle(resourceTitle);
        searchMenuGameSectionFragment.setArguments(arguments);

        return searchMenuGameSectionFragment;
    }


    /**
     * Returns the menu most recently passed to onCreateOptionsMenu, or null before the first call.
     */
    public Menu getOptionsMenu() {
        return optionsMenu;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates unchanged to GameSectionFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates only when the menu is still empty, so a menu already filled by the activity or
        // another fragment does not get a second copy of these items.
        if (menu.size() == 0) {
            inflater.inflate(getMenuResource(), menu);
        }
        optionsMenu = menu;
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        // A new search view is built each time the menu is created, using the action bar's themed
        // context so it follows the toolbar's theme; the activity must be an AppCompatActivity
        // with a support action bar.
        CollapsibleSearchView collapsibleSearchView = new CollapsibleSearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        // COLLAPSE_ACTION_VIEW shows the item as an icon that expands into the search view and
        // collapses back when closed.
        MenuItemCompat.setShowAsAction(itemSearch, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(itemSearch, collapsibleSearchView);

        //search bar open
        collapsibleSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //when the search view is opened, the other options are hidden
                Menu menu = optionsMenu;
                // Reads the optionsMenu field at click time, so it works on the menu from the
                // latest onCreateOptionsMenu call.
                for (int i = 0, count = optionsMenu.size(); i < count; i++) {
                    MenuItem item = menu.getItem(i);

                    // The search item itself stays visible so the open search box is not hidden.
                    if (!item.equals(itemSearch)) {
                        item.setVisible(false);
                    }
                }
            }
        });

        //search bar closed
        collapsibleSearchView.setOnSearchViewCollapsedEventListener(new CollapsibleSearchView.OnCollapsedListener() {
            @Override
            public void onCollapsed() {
                //when the search view is closed, the hidden menus are shown again
                Menu menu = optionsMenu;
                for (int i = 0, count = optionsMenu.size(); i < count; i++) {
                    MenuItem item = menu.getItem(i);
                    // Every item, the search item included, is made visible again.
                    item.setVisible(true);
                }
            }
        });

        //set a listener for query text events
        collapsibleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //hides the keyboard
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Returning false leaves the SearchView to do its default submit handling after
                // the keyboard is hidden.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Starts a background search task for each search text
                SearchQueryTask queryTask =
                        new SearchQueryTask();

                // Executes the task with a String[] containing the search text.
                queryTask.execute(new String[]{newText});
                // No earlier task is cancelled, so typing "abc" starts three searches, and each
                // calls updateCommands when it finishes.
                return false;
            }
        });


    }


    /*
     * Uses AsyncTask to run the search query of the game section away from the main UI thread
     * and delivers the matching commands to the fragment.
     */
    private class SearchQueryTask extends AsyncTask {

        /**
         * Only the first query is used; onQueryTextChange always passes a one-element array.
         */
        protected List<GameCommand> searchGames(String... queries) {
            String query = queries[0];

            // Runs on the background thread and reads the fragment's section, joystick and the
            // repository's application context, which stays when the fragment leaves its activity.
            return getGameSection().searchCommands(getRepository().getContext(), getJoystick(), query);
        }

        /**
         * Called from onPostExecute, so it runs on the UI thread and may touch the fragment's
         * views.
         */
        protected void deliverResults(List<GameCommand> result) {
            SearchGameSectionFragment.this.updateCommands(result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The raw AsyncTask gives params as Object[], but execute received a String[], so its
            // runtime type is String[] and the cast succeeds.
            return searchGames((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The Object returned by doInBackground is the list built in searchGames, cast back
            // here.
            deliverResults((List<GameCommand>) result);
        }
    }

}

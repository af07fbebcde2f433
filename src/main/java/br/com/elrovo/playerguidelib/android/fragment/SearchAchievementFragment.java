/*
 * Adds a collapsible action-bar search box to the achievement list of AchievementFragment. Each
 * change of the query text is stored in the arguments bundle and starts a background repository
 * search, whose result replaces the adapter contents. The stored query is put back into the box
 * each time the options menu is rebuilt.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.achievement.AbstractAchievement;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.components.CollapsibleSearchView;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.List;

public class SearchAchievementFragment extends AchievementFragment {

    private Menu menu;

    /**
     * The bundle starts without a "search" key, so the first menu build leaves the search box
     * empty.
     */
    public static SearchAchievementFragment newInstance(GameRepository repository, Platform platform, int resourceTitle){
        SearchAchievementFragment fragment = new SearchAchievementFragment();
        fragment.setRetainInstance(true);
        fragment.setHasOptionsMenu(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("repository", repository);
        bundle.putSerializable("platform", platform);
        bundle.putInt("resourceTitle", resourceTitle);
        fragment.setArguments(bundle);
        fragment.setResourceTitle(resourceTitle);
        return fragment;
    }

    /**
     * Touches the adapter, so it must run on the UI thread; the search task calls it from
     * onPostExecute.
     */
    public void showAchievements(List<AbstractAchievement> achievements){
        getAdapter().clearAchievements();
        getAdapter().setAchievements(achievements);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the achievement menu only into an empty menu; if the menu already holds items,
        // itSearch is looked up among those.
        if(menu.size() == 0){
            inflater.inflate(R.menu.menu_achievement, menu);
        }

        // Kept so the expand and collapse listeners can reach every item in the menu.
        this.menu = menu;

        final MenuItem item = menu.findItem(R.id.itSearch);
        final CollapsibleSearchView searchView = new CollapsibleSearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());

        // The query listener is attached further down, so restoring the query here triggers no
        // search by itself.
        if (getArguments().getString("search") != null) {
            searchView.setQuery(getArguments().getString("search"), true);
            searchView.clearFocus();
        }

        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        // When the search box expands, every other item is hidden so the box has room.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu menuTemp = SearchAchievementFragment.this.menu;
                int size = SearchAchievementFragment.this.menu.size();
                for (int i = 0; i < size; ++i) {
                    MenuItem otherItem = menuTemp.getItem(i);
                    if (!otherItem.equals(item)){
                        otherItem.setVisible(false);
                    }
                }
            }
        });

        // Collapsing shows all items again, including any that were hidden before the search
        // opened.
        searchView.setOnSearchViewCollapsedEventListener(new CollapsibleSearchView.OnCollapsedListener() {
            @Override
            public void onCollapsed() {
                Menu menuTemp = SearchAchievementFragment.this.menu;
                int size = SearchAchievementFragment.this.menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem otherItem = menuTemp.getItem(i);
                    otherItem.setVisible(true);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only hides the keyboard, and returns false so the default submit handling still
                // runs; results already come from the text-change searches.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Writing into the arguments bundle lets the next onCreateOptionsMenu restore the
                // text.
                getArguments().putString("search", newText);
                // Each change starts a separate task, and each finished task replaces the list
                // with its own results.
                AchievementSearchTask searchTask = new AchievementSearchTask();
                searchTask.execute(newText);
                return false;
            }

        });
    }

    /**
     * Runs the repository search off the UI thread and hands the list to showAchievements in
     * onPostExecute.
     */
    private class AchievementSearchTask extends AsyncTask<String, Void, List<AbstractAchievement>> {
        protected List<AbstractAchievement> searchAchievements(String... params) {
            String term = params[0];
            return getRepository().searchAchievements(getActivity(), term);
        }

        protected void showResults(List<AbstractAchievement> gameCommands) {
            showAchievements(gameCommands);
        }

        @Override
        protected List<AbstractAchievement> doInBackground(String... params) {
            return searchAchievements(params);
        }

        @Override
        protected void onPostExecute(List<AbstractAchievement> abstractAchievements) {
            showResults(abstractAchievements);
        }
    }
}

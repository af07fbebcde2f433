/*
 * Lists the favorite entities stored under one favorites id, sorted by EntityDateComparator, with
 * an options menu offering search and clearing. onCreate reads the repository and settings from
 * the arguments, and onCreateView loads the favorites into an EntityAdapter. Later updates go
 * through showEntities, which sorts a list and hands it to that adapter, whether the list comes
 * from reloadFavorites, the clear action or a background SearchTask. onResume pushes a changed
 * degrees preference into the adapter, and when billing is on a purchased unlock_favorites product
 * hides the limits banner.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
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
import android.widget.Toast;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.adapter.EntityAdapter;
import br.com.elrovo.playerguidelib.android.components.CollapsibleSearchView;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.billing.Product;
import br.com.elrovo.playerguidelib.comparator.EntityDateComparator;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.Collections;
import java.util.List;

/**
 * Fragment used to display favorites.
 */
public class FavoritesFragment extends Fragment {

    private EntityAdapter adapter;
    private RecyclerView recyclerView;
    private GameLibPreferences preferences;
    private GameRepository repository;
    private Platform platform;
    private Joystick joystick;
    /**
     * Key of this favorites list in the repository, read from the idFavorites argument and used
     * for loading, searching and clearing.
     */
    private int favoritesId;
    private int resourceTitle;
    /**
     * Taken from the search argument, false when absent, and decides whether the search item is
     * shown and wired.
     */
    private boolean searchEnabled;
    /**
     * The menu last passed to onCreateOptionsMenu, which the search listeners walk to hide and
     * restore the other items.
     */
    private Menu menu;

    /**
     * Banner looked up by tag, so it stays null when the layout does not contain it.
     */
    private ViewGroup unlockLimitsLayout;

    /**
     * Re-queries every favorite for this id, replacing whatever search result the adapter was
     * showing.
     */
    public void reloadFavorites() {
        List<BaseEntity> favorites = repository.getFavoriteEntities(Integer.valueOf(favoritesId));
        showEntities(favorites);
    }

    /**
     * Subclasses can override getMenuResource and getLayoutId, but the menu must still contain
     * itSearchFavorites and the layout rvGameCommands, since both are looked up unconditionally.
     */
    protected int getMenuResource() {
        return R.menu.menu_favorites;
    }

    public Menu getMenu() {
        return menu;
    }

    public GameLibPreferences getPreferences() {
        return preferences;
    }

    public GameRepository getRepository() {
        return repository;
    }

    public int getFavoritesId() {
        return favoritesId;
    }

    public int getResourceTitle() {
        return resourceTitle;
    }

    public int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    /**
     * Manually set the ResourceId to take the title from.
     *
     * @param resourceTitle The StringId from where to take the title.
     */
    public void setResourceTitle(int resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    /**
     * Needs onCreateView to have run, because the adapter is created there.
     */
    public void setDegrees(Degrees degrees) {
        adapter.setDegrees(degrees);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered, then replaces the
     * adapter's data and redraws.
     */
    public void showEntities(List<BaseEntity> entities) {
        Collections.sort(entities, new EntityDateComparator());
        adapter.setEntities(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, setHasOptionsMenu is never called, so onCreateOptionsMenu and the
        // clear action never run for this fragment.
        if (getArguments() != null) {
            repository = (GameRepository) getArguments().getSerializable("repository");
            repository.setContext(getActivity().getApplicationContext());

            platform = (Platform) getArguments().getSerializable("platform");
            joystick = (Joystick) getArguments().getSerializable("joystick");
            favoritesId = getArguments().getInt("idFavorites");
            resourceTitle = getArguments().getInt("resourceTitle");
            searchEnabled = getArguments().getBoolean("search", false);

            // Needed for the fragment to show its custom menu
            setHasOptionsMenu(true);
        }
        // Preferences are fetched even without arguments, because onResume compares their degrees
        // with the adapter's.
        preferences = GameLibApplication.getPreferences(getActivity().getApplicationContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates only into a menu without this fragment's items, so a menu already filled by it is
        // reused instead of gaining duplicate items, and findItem below finds itSearchFavorites.
        if (menu.findItem(R.id.itSearchFavorites) == null) {
            inflater.inflate(getMenuResource(), menu);
        }
        this.menu = menu;

        final MenuItem searchItem = menu.findItem(R.id.itSearchFavorites);
        if (searchEnabled) {
            searchItem.setVisible(true);
            AppCompatActivity activity = (AppCompatActivity) getActivity();

            CollapsibleSearchView searchView = new CollapsibleSearchView(
                    activity.getSupportActionBar().getThemedContext());
            // The item shows as an action when there is room, and its action view can collapse
            // back to an icon.
            MenuItemCompat.setShowAsAction(searchItem,
                    MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            MenuItemCompat.setActionView(searchItem, searchView);

            // Starts iconified, so the text field only opens when the search icon is tapped.
            searchView.setIconified(true);

            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the search hides every other item; the collapse listener below makes
                    // every item visible again regardless of its state before the search.
                    Menu menu = getMenu();
                    int size = getMenu().size();
                    for (int i = 0; i < size; i++) {
                        MenuItem item = menu.getItem(i);
                        if (!item.equals(searchItem)) {
                            item.setVisible(false);
                        }
                    }
                }
            });

            searchView.setOnSearchViewCollapsedEventListener(new CollapsibleSearchView.OnCollapsedListener() {
                @Override
                public void onCollapsed() {
                    Menu menu = getMenu();
                    int size = getMenu().size();
                    for (int i = 0; i < size; i++) {
                        MenuItem item = menu.getItem(i);
                        item.setVisible(true);
                    }
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Dismiss the keyboard on searching
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Returning false leaves SearchView's default submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each text change starts its own SearchTask, which queries the repository off
                    // the main thread and shows the matches when done.
                    new SearchTask().execute(newText);
                    return false;
                }
            });
        } else {
            searchItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // The initial list is sorted once here; later lists are sorted in showEntities.
        List<BaseEntity> favorites = repository.getFavoriteEntities(Integer.valueOf(favoritesId));
        Collections.sort(favorites, new EntityDateComparator());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvGameCommands);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new EntityAdapter(getActivity(), repository, platform, joystick, favorites, true);

        recyclerView.setAdapter(adapter);

        // When billing is on and the unlock_favorites product is purchased, the banner tagged
        // ltUnlockFavoritesLimits is hidden; a layout without that tag leaves nothing to hide.
        if (ActionIcons.billingEnabled) {
            GameLibApplication application = (GameLibApplication) getActivity().getApplication();
            Product unlockFavorites = application.findProduct("unlock_favorites");
            unlockLimitsLayout = (ViewGroup) view.findViewWithTag("ltUnlockFavoritesLimits");
            if (unlockFavorites.isPurchased() && unlockLimitsLayout != null) {
                unlockLimitsLayout.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing asks for confirmation first, and only the positive button changes the
        // repository.
        if (item.getItemId() == R.id.itClearFavorites) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After the reset the list is reloaded, the host activity's favorites counter
                    // is refreshed, which requires the activity to be a
                    // GameMaterialDrawerNavigationActivity, and the clear item is hidden.
                    repository.resetFavorites(favoritesId);
                    reloadFavorites();
                    ((GameMaterialDrawerNavigationActivity) getActivity()).updateFavoritesCount();
                    item.setVisible(false);

                    final Toast toast = Toast.makeText(getContext(),
                            getActivity().getText(R.string.success),
                            Toast.LENGTH_SHORT);
                    toast.show();

                    // The success toast is cancelled after 1000 ms, earlier than LENGTH_SHORT
                    // would end it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (toast != null) toast.cancel();
                        }
                    }, 1000);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.favorites_clear);
            dialog.show();

            // The colors are set after show(), because AlertDialog creates its buttons only when
            // shown.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getActivity()
                    .getResources().getColor(R.color.dark_gray));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getActivity()
                    .getResources().getColor(R.color.light_gray));
        }
        // Every item, the clear item included, ends with the default Fragment handling, which
        // returns false.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Before each display of the menu, the clear item is visible only while countFavorites
        // reports at least one favorite; this call takes no favorites id.
        MenuItem itemClearItems = menu.findItem(R.id.itClearFavorites);
        if (itemClearItems != null) {
            if (repository.countFavorites() == 0) {
                itemClearItems.setVisible(false);
            } else {
                itemClearItems.setVisible(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update the adapter if the degree setting was changed
        if (preferences.getDegrees() != adapter.getDegrees()) {
            adapter.setDegrees(preferences.getDegrees());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the favorites search in doInBackground and applies the result in onPostExecute on the
     * main thread, reading the outer fragment's repository and favorites id; showEntities sorts
     * the matches before display.
     */
    private class SearchTask extends AsyncTask<String, Void, List<BaseEntity>> {
        @Override
        protected List<BaseEntity> doInBackground(String... args) {
            String text = args[0];
            return getRepository().searchFavoriteEntities(getFavoritesId(), text);
        }

        @Override
        protected void onPostExecute(List<BaseEntity> entities) {
            showResults(entities);
        }

        protected void showResults(List<BaseEntity> commands) {
            showEntities(commands);
        }
    }
}

/*
 * Hosts a ViewPager with a PagerSlidingTabStrip for favorites tabs. onCreate reads the repository,
 * platform, joystick and favorites id from the arguments and asks the repository for that id's
 * favorites preferences. onCreateView builds a FavoritesPagerAdapter over a list of
 * FavoritesFragment pages, using the child fragment manager, and links the tab strip to the pager.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.adapter.FavoritesPagerAdapter;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.preferences.FavoritesPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * Fragment used to display a list of tabs with favorites.
 */
public class FavoritesGameSectionFragment extends Fragment {

    private FavoritesPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private GameRepository repository;
    private Platform platform;
    private Joystick joystick;
    private int favoritesId;
    private FavoritesPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            repository = (GameRepository) getArguments().getSerializable("repository");
            // The repository gets the application context before it is asked for the favorites
            // preferences below.
            repository.setContext(getActivity().getApplicationContext());

            platform = (Platform) getArguments().getSerializable("platform");
            joystick = (Joystick) getArguments().getSerializable("joystick");
            favoritesId = getArguments().getInt("idFavorites");
            preferences = repository.getFavoritesPreferences(Integer.valueOf(favoritesId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_game_section, container, false);

        // The page list starts empty and goes to the adapter together with the child fragment
        // manager, so any pages are nested inside this fragment.
        ArrayList<FavoritesFragment> fragments = new ArrayList<FavoritesFragment>();
        pagerAdapter = new FavoritesPagerAdapter(getActivity(), getChildFragmentManager(), fragments);
        viewPager = (ViewPager) view.findViewById(R.id.vpGameSectionList);
        viewPager.setAdapter(pagerAdapter);

        // setViewPager follows viewPager.setAdapter because the tab strip builds its tabs from the
        // pager's adapter.
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.psGameSectionList);
        tabStrip.setViewPager(viewPager);
        return view;
    }
}

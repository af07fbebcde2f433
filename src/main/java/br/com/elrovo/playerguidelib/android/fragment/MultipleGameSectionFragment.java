/*
 * Hosts a swipeable ViewPager with one GameSectionFragment page per GameSectionType in the array
 * it is given, and a PagerSlidingTabStrip for the tabs. onCreate reads the section types,
 * repository, platform, joystick and flags from the arguments. onCreateView builds the child pages
 * through createFragments, selects the page saved in preferences, and on each page change pushes
 * the current direction into the selected page and reports it to the hosting
 * GameMaterialDrawerNavigationActivity. In search mode each page is a SearchGameSectionFragment
 * instead.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.adapter.GameSectionPagerAdapter;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.components.CustomViewPager;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.util.LocalizedText;
import br.com.elrovo.playerguidelib.enums.GameSectionType;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleGameSectionFragment<E extends GameSectionType> extends Fragment {

    /**
     * Never assigned here, so it stays 0 and getLayoutId falls back to fragment_game_section_list.
     */
    private int layoutId;

    private PagerSlidingTabStrip tabStrip;

    private GameSectionPagerAdapter pagerAdapter;

    private CustomViewPager viewPager;

    private E[] sectionTypes;

    private GameRepository repository;

    private boolean searchMode;

    private Joystick joystick;

    private Platform platform;

    private List<GameSectionFragment> fragments;

    private Map<GameSectionType, GameSectionFragment> fragmentsByType;

    private GameLibPreferences preferences;

    private boolean menu;

    /**
     * Both collections are created empty in the constructor, so neither is ever null.
     */
    public MultipleGameSectionFragment() {
        fragments = new ArrayList<GameSectionFragment>();
        fragmentsByType = new HashMap<GameSectionType, GameSectionFragment>();
    }

    /**
     * Creates new pages on each call, in array order, so page index i always belongs to
     * sectionTypes[i]. sectionTypes must be set before this runs.
     */
    protected List<GameSectionFragment> createFragments(){
        List<GameSectionFragment> gameSectionFragments = new ArrayList<GameSectionFragment>();
        GameSectionFragment gameSectionFragment;

        for (GameSectionType sectionType : sectionTypes) {
            if (searchMode) {
                gameSectionFragment = SearchGameSectionFragment.newInstance(repository, platform, joystick, sectionType.getIdGameSection(), sectionType.getResourceName());
            } else {
                gameSectionFragment = GameSectionFragment.newInstance(repository, platform, joystick, sectionType.getIdGameSection(), sectionType.getResourceName());
            }
            gameSectionFragments.add(gameSectionFragment);
        }

        return gameSectionFragments;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setJoystick(Joystick joystick) {
        this.joystick = joystick;
    }

    public void setRepository(GameRepository repository) {
        this.repository = repository;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setSectionTypes(E[] sectionTypes) {
        this.sectionTypes = sectionTypes;
    }

    public GameRepository getRepository() {
        return repository;
    }

    public Platform getPlatform() {
        return platform;
    }

    public Joystick getJoystick() {
        return joystick;
    }

    public int getLayoutId() {
        return layoutId == 0 ? R.layout.fragment_game_section_list : layoutId;
    }

    public E[] getSectionTypes() {
        return sectionTypes;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public GameLibPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Unchecked cast: the "gameSectionTypes" argument must be an array of the same element
            // type E.
            setSectionTypes((E[]) getArguments().getSerializable("gameSectionTypes"));
            setRepository((GameRepository) getArguments().getSerializable("repository"));
            repository.setContext(getActivity().getApplicationContext());
            setPlatform((Platform) getArguments().getSerializable("platform"));
            setJoystick((Joystick) getArguments().getSerializable("joystick"));
            // Both reads use the "searchView" key with a default of false, so searchMode ends up
            // with the same value either way.
            setSearchMode(getArguments().getBoolean("searchView", false));
            menu = getArguments().getBoolean("menu");
            searchMode = getArguments().getBoolean("searchView");
            // The options menu is shown when either the menu flag or search mode is set.
            setHasOptionsMenu(menu || searchMode);
            // Preferences are set only when arguments exist, and onCreateView calls load() on
            // them, so arguments are required.
            preferences = GameLibApplication.getPreferences(getActivity().getApplicationContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // The child fragment manager ties the lifecycle of each page to this fragment.
        pagerAdapter = new GameSectionPagerAdapter(getActivity(), getChildFragmentManager(), createFragments());
        viewPager = (CustomViewPager) view.findViewById(R.id.vpGameSectionList);
        viewPager.setChildId(R.id.hvGameCommand);
        viewPager.setAdapter(pagerAdapter);

        // Reloads before reading, so a category saved elsewhere since the last load is used.
        preferences.load();
        int lastCategory = preferences.getLastCategory();
        // -1 means nothing saved. With five pages, a saved 3 selects page 3, and a saved -1
        // selects page 0.
        if (lastCategory != -1 && lastCategory <= pagerAdapter.getCount()) {
            viewPager.setCurrentItem(lastCategory);
        } else {
            viewPager.setCurrentItem(0);
        }

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.psGameSectionList);
        // Bound after the adapter is set, so the strip can read the page count and titles.
        tabStrip.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Each selected page gets the current direction, since it may have changed while
            // another page was visible. Exceptions from the activity calls are ignored, so a
            // failure there does not stop the page switch.
            @Override
            public void onPageSelected(int position) {
                GameMaterialDrawerNavigationActivity navigationActivity = (GameMaterialDrawerNavigationActivity) getActivity();
                GameSectionFragment gameSectionFragment = pagerAdapter.getItem(position);
                gameSectionFragment.setDegrees(getPreferences().getDegrees());
                try {
                    navigationActivity.addGameSection(gameSectionFragment);
                    navigationActivity.trackTab(LocalizedText.getCachedText(getActivity().getBaseContext(), gameSectionFragment.getResourceTitle()));
                } catch (Exception e) {}
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Tab container that builds one child fragment per Skills value. newInstance stores all Skills
 * values and the search flag in the arguments. createFragments then makes a
 * SearchDirectionFragment for each value in search mode and a GameSectionDirectionFragment for
 * each value otherwise, passing along the shared repository, platform and joystick.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;

import br.com.elrovo.fifaplayerguidelib.enums.Skills;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.fragment.GameSectionFragment;
import br.com.elrovo.playerguidelib.android.fragment.MultipleGameSectionFragment;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.ArrayList;
import java.util.List;

public class MultipleSkillMovesFragment extends MultipleGameSectionFragment<Skills> {
	
	/**
	 * The search flag goes both into the arguments and directly onto the instance, and
	 * createFragments reads it through isSearchMode.
	 */
	public static MultipleSkillMovesFragment newInstance(GameRepository repository, Platform platform, Joystick joystick, boolean searchView) {
        MultipleSkillMovesFragment fragment = new MultipleSkillMovesFragment();
        fragment.setRetainInstance(true);
        fragment.setHasOptionsMenu(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameSectionTypes", Skills.values());
		bundle.putSerializable("repository", repository);
        bundle.putSerializable("platform", platform);
        bundle.putSerializable("joystick", joystick);
		bundle.putSerializable("searchView", searchView);
		bundle.putSerializable("menu", true);

        fragment.setSearchMode(searchView);
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	protected List<GameSectionFragment> createFragments() {
		List<GameSectionFragment> fragments = new ArrayList<GameSectionFragment>();
		for (Skills sectionType : getSectionTypes()) {
            GameSectionFragment fragment;

            // Each child receives its section id and title resource from the Skills value, so the
            // children follow the order of getSectionTypes.
            if (isSearchMode()) {
                fragment = SearchDirectionFragment.newInstance(getRepository(), getPlatform(), getJoystick(), sectionType.
                        getIdGameSection(), sectionType.getResourceName());
            } else {
                fragment = GameSectionDirectionFragment.newInstance(getRepository(), getPlatform(), getJoystick(), sectionType
                        .getIdGameSection(), sectionType.getResourceName());
            }

            fragments.add(fragment);
		}
		return fragments;
	}
}

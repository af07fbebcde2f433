/*
 * Builds a retained multi-section fragment without an options menu of its own. The section types,
 * repository, platform and joystick are stored in its arguments, along with a true "searchView"
 * flag.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.Bundle;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.enums.GameSectionType;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class SearchMultipleGameSectionFragment<E extends GameSectionType> extends MultipleGameSectionFragment<E> {

    public static SearchMultipleGameSectionFragment newInstance(GameSectionType[] gameSectionTypes,
                                                                       GameRepository repository,
                                                                       Platform platform, Joystick joystick) {
        // Uses the raw type, so the returned fragment has no element type for E.
        SearchMultipleGameSectionFragment searchMultipleGameSectionFragment = new SearchMultipleGameSectionFragment();
        searchMultipleGameSectionFragment.setRetainInstance(true);
        // This fragment adds nothing to the action bar.
        searchMultipleGameSectionFragment.setHasOptionsMenu(false);

        Bundle arguments = new Bundle();

        // The GameSectionType array is stored as one Serializable value.
        arguments.putSerializable("gameSectionTypes", gameSectionTypes);
        arguments.putSerializable("repository", repository);
        arguments.putSerializable("platform", platform);
        arguments.putSerializable("joystick", joystick);
        // The flag is autoboxed to a Boolean and stored as a Serializable, not with putBoolean.
        arguments.putSerializable("searchView", true);


        searchMultipleGameSectionFragment.setArguments(arguments);
        return searchMultipleGameSectionFragment;
    }


}

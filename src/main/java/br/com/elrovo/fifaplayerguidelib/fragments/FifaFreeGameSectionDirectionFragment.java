/*
 * Builds a direction-aware game-section screen. newInstance retains the instance, enables the
 * options menu and stores repository, platform, joystick, section id and title in the arguments
 * under fixed string keys the reading side must match.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class FifaFreeGameSectionDirectionFragment extends GameSectionDirectionFragment {

    public static FifaFreeGameSectionDirectionFragment newInstance(GameRepository repository, Platform platform, Joystick joystick, int idGameSection, int resourceTitle) {
        FifaFreeGameSectionDirectionFragment fragment = new FifaFreeGameSectionDirectionFragment();
        fragment.setRetainInstance(true);
        fragment.setHasOptionsMenu(true);

        Bundle args = new Bundle();
        args.putSerializable("repository", repository);
        args.putSerializable("platform", platform);
        args.putSerializable("joystick", joystick);
        // The id comes from a section enum, e.g. 33 for Skills.SKILLS_1_STAR_MOVES or 4 for
        // BasicControls.DEFENDING.
        args.putInt("idGameSection", idGameSection);
        args.putInt("resourceTitle", resourceTitle);
        // Always true here, whereas the favorites factory sets search to false instead.
        args.putBoolean("menu", true);

        fragment.setResourceTitle(resourceTitle);
        fragment.setArguments(args);

        return fragment;
    }
}

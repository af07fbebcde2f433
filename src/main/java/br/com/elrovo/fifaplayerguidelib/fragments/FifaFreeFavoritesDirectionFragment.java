/*
 * Builds a favorites screen with the attack-direction menu. newInstance retains the fragment,
 * enables its options menu and packs repository, platform, joystick, favorites id and title into
 * the arguments bundle under fixed string keys that the reading side must use exactly.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public class FifaFreeFavoritesDirectionFragment extends FavoritesDirectionFragment {

    public static FifaFreeFavoritesDirectionFragment newInstance(GameRepository repository, Platform platform, Joystick joystick, int idFavorites, int resourceTitle) {
        FifaFreeFavoritesDirectionFragment fragment = new FifaFreeFavoritesDirectionFragment();
        fragment.setRetainInstance(true);
        // Without this, onCreateOptionsMenu is not called and the direction item is never set up.
        fragment.setHasOptionsMenu(true);

        Bundle args = new Bundle();
        args.putSerializable("repository", repository);
        args.putSerializable("platform", platform);
        args.putSerializable("joystick", joystick);
        args.putInt("idFavorites", idFavorites);
        args.putInt("resourceTitle", resourceTitle);
        // Favorites screens built here always have search set to false.
        args.putBoolean("search", false);

        // The title is set directly as well as being stored in the bundle.
        fragment.setResourceTitle(resourceTitle);
        fragment.setArguments(args);

        return fragment;
    }
}

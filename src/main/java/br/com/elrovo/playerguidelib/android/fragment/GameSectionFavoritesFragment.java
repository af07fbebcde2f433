/*
 * Subclass of FavoritesFragment that adds nothing, so it keeps all of its list, search and clear
 * behavior.
 */
package br.com.elrovo.playerguidelib.android.fragment;

public class GameSectionFavoritesFragment extends FavoritesFragment {
}

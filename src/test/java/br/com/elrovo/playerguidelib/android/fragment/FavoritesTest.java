package br.com.elrovo.playerguidelib.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Favourites as a new user keeps them: added from a section, listed, searched, removed, cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FavoritesTest {

    private GuideScreen screen;
    private List<View> oneStarMoves;

    @Before
    public void addTwoFromASection() {
        GuideScreen.newProcess();
        screen = new GuideScreen(Host.newUser(Platform.PS4));
        screen.open("Skill moves");
        oneStarMoves = GuideScreen.cards(screen.tab(0));
        oneStarMoves.get(0).findViewById(R.id.ltFavorite).performClick();
        oneStarMoves.get(1).findViewById(R.id.ltFavorite).performClick();
        Host.settle();
    }

    private static int star(View card) {
        return GuideScreen.image((ImageView) card.findViewById(R.id.imFavorite));
    }

    private RecyclerView favourites() {
        Fragment favourites = screen.open("Favorites");
        return (RecyclerView) favourites.getView().findViewById(R.id.rvGameCommands);
    }

    private String title(int card) {
        return GuideScreen.title(oneStarMoves.get(card));
    }

    @Test
    public void addingTwoCommandsMarksTheirCardsAndCountsTwoInTheDrawer() {
        assertEquals(R.drawable.ic_favorite_on, star(oneStarMoves.get(0)));
        assertEquals(R.drawable.ic_favorite_on, star(oneStarMoves.get(1)));
        assertEquals(R.drawable.ic_favorite_off, star(oneStarMoves.get(2)));
        assertEquals("Favorites  (2)", screen.drawerEntry("Favorites"));
    }

    @Test
    public void theFavouritesSectionListsThemWithTheirSteps() {
        List<View> cards = GuideScreen.cards(favourites());
        assertEquals(2, cards.size());
        for (View card : cards) {
            View added = GuideScreen.title(card).equals(title(0)) ? oneStarMoves.get(0) : oneStarMoves.get(1);
            assertEquals(GuideScreen.title(added), GuideScreen.title(card));
            assertEquals(GuideScreen.buttonImages(added), GuideScreen.buttonImages(card));
            assertEquals(R.drawable.ic_favorite_on, star(card));
        }
    }

    @Test
    public void searchingFavouritesFindsOneByAWordOfItsTitle() {
        RecyclerView list = favourites();
        assertTrue(screen.menu(R.id.itSearchFavorites).isVisible());
        ((SearchView) screen.menu(R.id.itSearchFavorites).getActionView()).setQuery("juggle", false);
        Host.settle();
        assertEquals(Arrays.asList(title(0)), GuideScreen.titles(list));
    }

    @Test
    public void removingOneUpdatesTheListAndTheCount() {
        RecyclerView list = favourites();
        GuideScreen.cards(list).get(0).findViewById(R.id.ltFavorite).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        assertEquals(1, GuideScreen.cards(list).size());
        assertEquals("Favorites  (1)", screen.drawerEntry("Favorites"));
    }

    @Test
    public void clearingFavouritesAfterItsConfirmationEmptiesThem() {
        RecyclerView list = favourites();
        screen.click(R.id.itClearFavorites);
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirmation.getWindow().getDecorView()).contains("Clear favorites"));
        assertEquals(2, GuideScreen.cards(list).size());
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(0, GuideScreen.cards(list).size());
        assertEquals("Favorites", screen.drawerEntry("Favorites"));
    }

    @Test
    public void favouritesSurviveARestart() {
        GuideScreen.newProcess();
        screen = new GuideScreen(Host.start());
        assertEquals("Favorites  (2)", screen.drawerEntry("Favorites"));
        screen.open("Skill moves");
        assertEquals(R.drawable.ic_favorite_on, star(GuideScreen.cards(screen.tab(0)).get(0)));
        assertEquals(2, GuideScreen.cards(favourites()).size());
    }
}

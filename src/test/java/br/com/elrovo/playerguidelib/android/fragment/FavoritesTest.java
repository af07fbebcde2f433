/*
 * Checks the favourites feature through the guide's main screen for a PS4 user, using GuideScreen
 * to open drawer sections, click tabs and read cards. The setup starts a new process and user,
 * opens Skill moves and stars the first two cards of the first tab, so every test begins with two
 * favourites. The tests then read the star images, the drawer's count label, the Favorites list
 * and its search, the clearing dialog, a restart, and the repository's searches with blank
 * queries.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import br.com.elrovo.fifaplayerguidelib.enums.Skills;
import br.com.elrovo.playerguidelib.GameSection;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Favourites as a new user keeps them: two added from a section, listed, searched, removed, cleared; searches with nothing typed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FavoritesTest {

    private GuideScreen screen;
    /**
     * Card views of the first Skill moves tab, kept from setup; tests read their stars again after
     * further clicks without fetching the cards anew.
     */
    private List<View> oneStarMoves;

    @Before
    public void addTwoFromASection() {
        Host.newProcess();
        screen = new GuideScreen(Host.newUser(Platform.PS4));
        // Tab 0 of Skill moves gives the cards; only its first two are starred, so the third stays
        // as the untouched card the later tests use.
        screen.open("Skill moves");
        oneStarMoves = GuideScreen.cards(screen.tab(0));
        oneStarMoves.get(0).findViewById(R.id.ltFavorite).performClick();
        oneStarMoves.get(1).findViewById(R.id.ltFavorite).performClick();
        // The stars and the drawer count are read only after Host.settle.
        Host.settle();
    }

    /**
     * Returns the drawable the card's star was created from, so tests can compare it with
     * R.drawable.ic_favorite_on or ic_favorite_off.
     */
    private static int star(View card) {
        return GuideScreen.image((ImageView) card.findViewById(R.id.imFavorite));
    }

    /**
     * Opens the Favorites drawer section and returns that fragment's list; tests keep this
     * RecyclerView and read it again after later actions.
     */
    private RecyclerView favourites() {
        return (RecyclerView) screen.open("Favorites").getView().findViewById(R.id.rvGameCommands);
    }

    @Test
    public void addingTwoCommandsMarksTheirCardsAndCountsTwoInTheDrawer() {
        // Only the two starred cards show the on star and the third stays off, while the drawer
        // label puts the count in parentheses after two spaces.
        assertEquals(Arrays.asList(R.drawable.ic_favorite_on, R.drawable.ic_favorite_on, R.drawable.ic_favorite_off),
                Arrays.asList(star(oneStarMoves.get(0)), star(oneStarMoves.get(1)), star(oneStarMoves.get(2))));
        assertEquals("Favorites  (2)", screen.drawerEntry("Favorites"));
    }

    @Test
    public void aStarTappedAgainAndAgainTogglesItsCommand() {
        View star = oneStarMoves.get(2).findViewById(R.id.ltFavorite);
        // Four taps is an even number, so the third card ends where it began: off, with the count
        // still 2; the fifth tap turns it on and makes 3.
        for (int tap = 0; tap < 4; tap++) star.performClick();
        assertEquals(R.drawable.ic_favorite_off, star(oneStarMoves.get(2)));
        assertEquals("Favorites  (2)", screen.drawerEntry("Favorites"));
        star.performClick();
        assertEquals("Favorites  (3)", screen.drawerEntry("Favorites"));
        // The Favorites list then holds three cards: the two from setup plus this one.
        assertEquals(3, GuideScreen.cards(favourites()).size());
    }

    @Test
    public void theFavouritesSectionListsThemWithTheirSteps() {
        List<View> cards = GuideScreen.cards(favourites());
        assertEquals(2, cards.size());
        for (View card : cards) {
            // The list's order is not assumed: each card is matched by title to the first starred
            // card, or else to the second, before its title, layer-0 step images and star are
            // compared.
            View added = oneStarMoves.get(GuideScreen.title(card).equals(GuideScreen.title(oneStarMoves.get(0))) ? 0 : 1);
            assertEquals(GuideScreen.title(added), GuideScreen.title(card));
            assertEquals(GuideScreen.images(added, 0), GuideScreen.images(card, 0));
            assertEquals(R.drawable.ic_favorite_on, star(card));
        }
    }

    @Test
    public void searchingFavouritesFindsOneByAWordOfItsTitle() {
        RecyclerView list = favourites();
        // The favourites search item must be visible both before and after it expands.
        assertTrue(screen.menu(R.id.itSearchFavorites).isVisible());
        screen.menu(R.id.itSearchFavorites).expandActionView();
        assertTrue(screen.menu(R.id.itSearchFavorites).isVisible());
        ((SearchView) screen.menu(R.id.itSearchFavorites).getActionView()).setQuery("juggle", false);
        Host.settle();
        // Of the two favourites only one has juggle in its title, so the query leaves exactly that
        // title.
        assertEquals(Arrays.asList("skill_moves_1_star_moves_ball_juggle_while_standing"), GuideScreen.titles(list));
    }

    @Test
    public void removingOneUpdatesTheListAndTheCount() {
        RecyclerView list = favourites();
        // Starring the first Favorites card removes it; the main looper is idled for a second
        // before settling, so delayed posted work has run before the list is counted.
        GuideScreen.cards(list).get(0).findViewById(R.id.ltFavorite).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        assertEquals(1, GuideScreen.cards(list).size());
        assertEquals("Favorites  (1)", screen.drawerEntry("Favorites"));
    }

    @Test
    public void clearingFavouritesAfterItsConfirmationEmptiesThem() {
        RecyclerView list = favourites();
        // Clearing asks first: the dialog shows its title and both buttons, and the list keeps
        // both cards until Confirm is pressed.
        screen.click(R.id.itClearFavorites);
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clear favorites\nCancel\nConfirm\n", Host.texts(confirmation.getWindow().getDecorView()));
        assertEquals(2, GuideScreen.cards(list).size());
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(0, GuideScreen.cards(list).size());
        // With no favourites left the drawer label drops the count and reads just Favorites.
        assertEquals("Favorites", screen.drawerEntry("Favorites"));
    }

    @Test
    public void favouritesSurviveARestart() {
        // A new process started with Host.start instead of newUser keeps the stored favourites, so
        // the count, the first card's star and the list all still show two.
        Host.newProcess();
        screen = new GuideScreen(Host.start());
        assertEquals("Favorites  (2)", screen.drawerEntry("Favorites"));
        screen.open("Skill moves");
        assertEquals(R.drawable.ic_favorite_on, star(GuideScreen.cards(screen.tab(0)).get(0)));
        assertEquals(2, GuideScreen.cards(favourites()).size());
    }

    @Test
    public void nothingTypedListsAllFavouritesAndAllOfASectionButNoCommandOfTheWholeGuide() {
        // Null, empty and all-space queries must behave alike: the favourites search, called with
        // 2457 as its first argument, gives both favourites, the 1-star section's search gives all
        // its commands for the joystick, and the whole-guide search gives none.
        GameRepository repository = screen.activity.getRepository();
        GameSection oneStar = repository.getSection(Skills.SKILLS_1_STAR_MOVES.getIdGameSection());
        for (String nothing : new String[] {null, "", "   "}) {
            assertEquals(2, repository.searchFavoriteEntities(2457, nothing).size());
            assertEquals(oneStar.getCommandsFor(screen.activity.getJoystick()), oneStar.searchCommands(screen.activity, screen.activity.getJoystick(), nothing));
            assertTrue(repository.searchCommands(nothing).isEmpty());
        }
    }
}

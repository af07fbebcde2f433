/*
 * Checks the free cap on favourites, favoritesFreeLimit from ActionIcons, for a new PS4 user.
 * Setup gathers cards from successive Skill moves tabs until there are enough for every index the
 * tests reach. add stars a range of cards and reports whether the last one ended up on. count and
 * purchasePrompts read the repository's favourite count and the stored number of purchase prompts.
 */
package br.com.elrovo.playerguidelib.android.listener;

import static br.com.elrovo.playerguidelib.config.ActionIcons.favoritesFreeLimit;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.fragment.GuideScreen;
import br.com.elrovo.playerguidelib.billing.PaidStore;

import java.util.ArrayList;
import java.util.List;

/** The free limit of favourites: below it, at it unpaid, and once a store answers paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FavoriteLimitTest {

    private GuideScreen screen;
    private final List<View> cards = new ArrayList<>();

    @Before
    public void newUser() {
        Host.newProcess();
        screen = new GuideScreen(Host.newUser(Platform.PS4));
        screen.open("Skill moves");
        // The loop stops only when more than limit plus one cards are gathered; with a limit of 5
        // it goes on to at least 7 cards, indexes 0 to 6, since the tests reach index limit plus
        // one.
        for (int tab = 0; cards.size() <= favoritesFreeLimit + 1; tab++) cards.addAll(GuideScreen.cards(screen.tab(tab)));
    }

    /** Clicks the star of the cards from the first to the last, and tells whether the last is a favourite then. */
    private boolean add(int first, int last) {
        // Settles once after all the clicks, then reads only the last card's star.
        for (int card = first; card <= last; card++) cards.get(card).findViewById(R.id.ltFavorite).performClick();
        Host.settle();
        return GuideScreen.image((ImageView) cards.get(last).findViewById(R.id.imFavorite)) == R.drawable.ic_favorite_on;
    }

    private int count() {
        return screen.activity.getRepository().countFavorites();
    }

    private int purchasePrompts() {
        return screen.activity.getPreferences().getCountUnlockFavoritesLimitPurchaseBox();
    }

    @Test
    public void atTheLimitUnpaidOneMoreIsRefusedWithTheMessageAndOnePurchasePrompt() {
        // After filling up to the limit, the next star is refused with a toast and one purchase
        // prompt; a second refusal adds no prompt, and the count stays at the limit.
        add(0, favoritesFreeLimit - 1);
        assertEquals(false, add(favoritesFreeLimit, favoritesFreeLimit));
        assertEquals("Favorites limit reached", ShadowToast.getTextOfLatestToast());
        assertEquals(1, purchasePrompts());
        assertEquals(false, add(favoritesFreeLimit + 1, favoritesFreeLimit + 1));
        assertEquals(1, purchasePrompts());
        assertEquals(favoritesFreeLimit, count());
        // The drawer label and the Favorites list both agree with the repository count.
        assertEquals("Favorites  (" + favoritesFreeLimit + ")", screen.drawerEntry("Favorites"));
        RecyclerView favourites = (RecyclerView) screen.open("Favorites").getView().findViewById(R.id.rvGameCommands);
        assertEquals(favoritesFreeLimit, GuideScreen.cards(favourites).size());
    }

    @Test
    public void belowTheLimitTheLastFreeOneIsAdded() {
        // Starring exactly limit cards, indexes 0 to limit minus 1, succeeds with no prompt.
        assertEquals(true, add(0, favoritesFreeLimit - 1));
        assertEquals(favoritesFreeLimit, count());
        assertEquals(0, purchasePrompts());
    }

    @Test
    public void aPaidStoreUnlocksFavouritesPastTheLimit() {
        // With the paid store installed, the first try past the limit is still refused, and only
        // the repeated click on the same card adds it, bringing the count to limit plus one.
        PaidStore.install(screen.activity);
        add(0, favoritesFreeLimit - 1);
        assertEquals(false, add(favoritesFreeLimit, favoritesFreeLimit));
        assertEquals(true, add(favoritesFreeLimit, favoritesFreeLimit));
        assertEquals(favoritesFreeLimit + 1, count());
    }
}

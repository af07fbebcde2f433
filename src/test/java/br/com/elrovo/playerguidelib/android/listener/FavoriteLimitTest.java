package br.com.elrovo.playerguidelib.android.listener;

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
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.billing.PaidStore;
import br.com.elrovo.playerguidelib.config.ActionIcons;

import java.util.ArrayList;
import java.util.List;

/** The free limit of favourites: below it, at it unpaid, and after the store answers paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FavoriteLimitTest {

    private GuideScreen screen;
    private final List<View> cards = new ArrayList<>();

    @Before
    public void newUser() {
        GuideScreen.newProcess();
        screen = new GuideScreen(Host.newUser(Platform.PS4));
        screen.open("Skill moves");
        for (int tab = 0; cards.size() <= ActionIcons.favoritesFreeLimit + 1; tab++) {
            RecyclerView list = screen.tab(tab);
            cards.addAll(GuideScreen.cards(list));
        }
    }

    /** Clicks the star of the card and tells whether the card is a favourite afterwards. */
    private boolean add(int card) {
        cards.get(card).findViewById(R.id.ltFavorite).performClick();
        Host.settle();
        return GuideScreen.image((ImageView) cards.get(card).findViewById(R.id.imFavorite)) == R.drawable.ic_favorite_on;
    }

    private int count() {
        return screen.activity.getRepository().countFavorites();
    }

    private int purchasePrompts() {
        return screen.activity.getPreferences().getCountUnlockFavoritesLimitPurchaseBox();
    }

    @Test
    public void atTheLimitUnpaidOneMoreIsRefusedWithTheMessageAndOnePurchasePrompt() {
        for (int i = 0; i < ActionIcons.favoritesFreeLimit; i++) add(i);
        assertEquals(ActionIcons.favoritesFreeLimit, count());

        assertEquals(false, add(ActionIcons.favoritesFreeLimit));
        assertEquals("Favorites limit reached", ShadowToast.getTextOfLatestToast());
        assertEquals(1, purchasePrompts());
        assertEquals(false, add(ActionIcons.favoritesFreeLimit + 1));
        assertEquals(1, purchasePrompts());
        assertEquals(ActionIcons.favoritesFreeLimit, count());
        assertEquals("Favorites  (" + ActionIcons.favoritesFreeLimit + ")", screen.drawerEntry("Favorites"));
        RecyclerView favourites = (RecyclerView) screen.open("Favorites").getView().findViewById(R.id.rvGameCommands);
        assertEquals(ActionIcons.favoritesFreeLimit, GuideScreen.cards(favourites).size());
    }

    @Test
    public void belowTheLimitTheLastFreeOneIsAdded() {
        for (int i = 0; i < ActionIcons.favoritesFreeLimit - 1; i++) add(i);
        assertEquals(true, add(ActionIcons.favoritesFreeLimit - 1));
        assertEquals(ActionIcons.favoritesFreeLimit, count());
        assertEquals(0, purchasePrompts());
    }

    @Test
    public void aPaidStoreUnlocksFavouritesPastTheLimit() {
        PaidStore.install(screen.activity);
        for (int i = 0; i < ActionIcons.favoritesFreeLimit; i++) add(i);
        assertEquals(false, add(ActionIcons.favoritesFreeLimit));
        assertEquals(true, ((GameLibApplication) screen.activity.getApplication()).isProductPurchased("unlock_favorites"));

        assertEquals(true, add(ActionIcons.favoritesFreeLimit));
        assertEquals(ActionIcons.favoritesFreeLimit + 1, count());
    }
}

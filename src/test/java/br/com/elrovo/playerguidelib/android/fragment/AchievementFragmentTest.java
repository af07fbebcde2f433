/*
 * Robolectric tests of the achievements section for new PlayStation and Xbox users, driven through
 * the drawer. Helpers find cards in the RecyclerView, click their lock or favourite buttons and
 * advance the main looper so the delayed refresh runs. They then read the header counters, toasts,
 * lock icons and the drawer's percentage label. The restart tests start a new process, so only
 * stored unlocks carry over.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

/** The achievements section of the main screen, driven through the drawer as a new user. */
@RunWith(RobolectricTestRunner.class)
public class AchievementFragmentTest {

    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    @Test
    public void playStationListsTrophiesAndUnlockingOneRaisesItsGradeTotalAndTheDrawer() {
        Activity guide = achievements(Platform.PS4);
        View card = card(guide, 0);
        // Card text shows the entry names of the title and description strings.
        assertEquals("achievement_telepathic\nachievement_telepathic_description\n", Host.texts(card));
        ViewGroup reward = (ViewGroup) card.findViewById(R.id.ltAchievementReward);
        assertEquals(R.drawable.sony_trophy_silver, drawable((ImageView) reward.getChildAt(0)));
        // Percentage, then unlocked/total bronze, silver and gold. The totals 32 + 9 + 3 give the
        // 44 graded trophies.
        assertEquals("0 %|0/32|0/9|0/3", header(guide, R.id.tvPercentageSony, R.id.tvTotalBronze, R.id.tvTotalSilver, R.id.tvTotalGold));

        toggle(guide, 0);
        // One toast per lock change, because achievements() resets the toast record after opening
        // the section.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("achievement_telepathic unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_lock_open, drawable((ImageView) card(guide, 0).findViewById(R.id.imAchievementUnlock)));
        // 1 of the 44 graded trophies; the drawer counts all 45 with the platinum one
        assertEquals("2 %|0/32|1/9|0/3", header(guide, R.id.tvPercentageSony, R.id.tvTotalBronze, R.id.tvTotalSilver, R.id.tvTotalGold));
        assertEquals("Achievements  (2%)", drawerItem(guide));
    }

    @Test
    public void xboxListsAchievementsWithPointsAndUnlockingOneRaisesThePoints() {
        Activity guide = achievements(Platform.XBOX_ONE);
        // Xbox cards add a points line, 30 for the first card.
        assertEquals("achievement_telepathic\nachievement_telepathic_description\n30\n", Host.texts(card(guide, 0)));
        assertEquals("0 %|0/44|0/1000", header(guide, R.id.tvPercentage, R.id.tvTotal, R.id.tvTotalPoints));

        toggle(guide, 1);
        // One unlocked of 44 is 2.27 %, shown as 2. The second card adds its 15 points to the
        // total.
        assertEquals("2 %|1/44|15/1000", header(guide, R.id.tvPercentage, R.id.tvTotal, R.id.tvTotalPoints));
        assertEquals("Achievements  (2%)", drawerItem(guide));
    }

    @Test
    public void lockingAnUnlockedOneAgainUndoesTheUnlock() {
        Activity guide = achievements(Platform.XBOX_ONE);
        toggle(guide, 0);
        toggle(guide, 0);
        // Locking again shows a "locked" toast, returns the icon and header to zero, and drops the
        // percentage from the drawer.
        assertEquals("achievement_telepathic locked", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_lock_closed, drawable((ImageView) card(guide, 0).findViewById(R.id.imAchievementUnlock)));
        assertEquals("0 %|0/44|0/1000", header(guide, R.id.tvPercentage, R.id.tvTotal, R.id.tvTotalPoints));
        assertEquals("Achievements", drawerItem(guide));
    }

    @Test
    public void searchingAWordOfATitleListsTheMatchesAndClearingItListsAll() {
        Activity guide = achievements(Platform.PS4);
        // The search action is clicked through the decor view, and the toolbar item stays visible
        // while the query is entered.
        guide.getWindow().getDecorView().findViewById(R.id.itSearch).performClick();
        Host.settle();
        assertTrue(((Toolbar) guide.findViewById(R.id.toolbar)).getMenu().findItem(R.id.itSearch).isVisible());
        SearchView search = find(guide.getWindow().getDecorView(), SearchView.class);
        search.setQuery("Slotted", false);
        Host.settle();
        RecyclerView list = (RecyclerView) guide.findViewById(R.id.rvAchievements);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("achievement_slotted\nachievement_slotted_description\n", Host.texts(card(guide, 0)));

        search.setQuery("", false);
        Host.settle();
        assertEquals(45, list.getAdapter().getItemCount());
    }

    @Test
    public void unlockedStateSurvivesARestartAndALockedOneStaysLocked() throws Exception {
        Activity guide = achievements(Platform.XBOX_ONE);
        // Unlocks cards 0 and 1, then locks card 0 again, so only card 1 should be stored as
        // unlocked.
        toggle(guide, 0);
        toggle(guide, 1);
        toggle(guide, 0);

        guide = restart();
        open(guide, R.string.section_achievements);
        assertEquals(R.drawable.ic_lock_closed, drawable((ImageView) card(guide, 0).findViewById(R.id.imAchievementUnlock)));
        assertEquals(R.drawable.ic_lock_open, drawable((ImageView) card(guide, 1).findViewById(R.id.imAchievementUnlock)));
        // After the restart, card 1's 15 points and 1 of 44 come back from storage.
        assertEquals("2 %|1/44|15/1000", header(guide, R.id.tvPercentage, R.id.tvTotal, R.id.tvTotalPoints));
        assertEquals("Achievements  (2%)", drawerItem(guide));
    }

    @Test
    public void drawerShowsNoPercentageWhileNoneIsUnlockedAndPercentagesAreTruncated() {
        Activity guide = achievements(Platform.PS4);
        assertEquals("Achievements", drawerItem(guide));
        for (int i = 0; i < 3; i++) toggle(guide, i);
        // 3 of 45 is 6.67 %, 3 of 44 graded trophies is 6.82 %: both shown as 6
        assertEquals("Achievements  (6%)", drawerItem(guide));
        assertEquals("6 %", ((TextView) guide.findViewById(R.id.tvPercentageSony)).getText().toString());
    }

    @Test
    public void anAchievementMadeAFavouriteUnlocksFromItsFavouritesCard() {
        Activity guide = achievements(Platform.XBOX_ONE);
        // Marks card 0 as a favourite so it appears in the favourites section.
        card(guide, 0).findViewById(R.id.ltFavoriteAchievement).performClick();
        open(guide, R.string.section_favorites);
        View favourites = guide.findViewById(R.id.frame_container);
        View card = find(favourites, RecyclerView.class).getChildAt(0);
        assertTrue(Host.texts(favourites).contains("achievement_telepathic\nachievement_telepathic_description\n30\n"));

        card.findViewById(R.id.imAchievementUnlock).performClick();
        later();
        // The card is looked up again after the refresh, because the list may rebind or replace
        // its child views.
        card = find(favourites, RecyclerView.class).getChildAt(0);
        assertEquals(R.drawable.ic_lock_open, drawable((ImageView) card.findViewById(R.id.imAchievementUnlock)));
        assertEquals("Achievements  (2%)", drawerItem(guide));
        open(guide, R.string.section_achievements);
        // 30 points is card 0's value, so unlocking from the favourites card updates the same
        // achievement.
        assertEquals("2 %|1/44|30/1000", header(guide, R.id.tvPercentage, R.id.tvTotal, R.id.tvTotalPoints));
    }

    private static Activity achievements(Platform platform) {
        Activity guide = Host.newUser(platform);
        open(guide, R.string.section_achievements);
        // Clears toasts recorded while the user and section were set up.
        ShadowToast.reset();
        return guide;
    }

    private static void open(Activity guide, int section) {
        ListView drawer = (ListView) guide.findViewById(R.id.drawer_list);
        // The position comes from the section's title resource, not its text, because the drawer
        // label gains a percentage suffix.
        drawer.performItemClick(null, position(drawer, section), 0);
        Host.settle();
    }

    private static int position(ListView drawer, int section) {
        for (int i = 0; i < drawer.getCount(); i++) {
            if (((MaterialSection) drawer.getItemAtPosition(i)).getTitleResource() == section) return i;
        }
        throw new AssertionError("no such section");
    }

    /** The achievements section's line in the drawer. */
    private static String drawerItem(Activity guide) {
        ListView drawer = (ListView) guide.findViewById(R.id.drawer_list);
        // The drawer item's text, with two spaces before the percentage when one is shown, for
        // example "Achievements  (2%)".
        return drawer.getItemAtPosition(position(drawer, R.string.section_achievements)).toString();
    }

    private static View card(Activity guide, int index) {
        return ((RecyclerView) guide.findViewById(R.id.rvAchievements)).getChildAt(index);
    }

    /** Clicks the card's lock button, then lets the list refresh that follows half a second later run. */
    private static void toggle(Activity guide, int index) {
        card(guide, index).findViewById(R.id.imAchievementUnlock).performClick();
        later();
    }

    private static void later() {
        // Advances the main looper's clock by 600 ms, past the half-second delay, before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.settle();
    }

    private static String header(Activity guide, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // Joins the texts with "|", for example "0 %|0/44|0/1000".
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) guide.findViewById(id)).getText());
        }
        return texts.toString();
    }

    private static int drawable(ImageView view) {
        // The resource id the drawable was created from, compared with R.drawable ids such as
        // ic_lock_open.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search that returns the first view of the type in pre-order, or null when there
     * is none.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static Activity restart() throws Exception {
        // Only state that was persisted before the new process survives into the started activity.
        Host.newProcess();
        return Host.start();
    }
}

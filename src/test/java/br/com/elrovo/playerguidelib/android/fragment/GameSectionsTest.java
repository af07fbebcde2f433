/*
 * Browses the guide's sections with a new user on each of two platforms, checking that drawer
 * sections, tabs and command cards match the repository's commands for the activity's joystick.
 * Each run's parameter pair gives its platform and the prefix every button image's resource name
 * must start with, which ties the shown images to that platform. The helpers commands,
 * assertTabShows and assertCardsShow compare a tab's title and cards with the repository. Other
 * tests cover search within a tab and across all commands, a field direction that turns gesture
 * images and lasts across a restart, and the dialog and popup views of a command's steps.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifaplayerguidelib.enums.SetPieces;
import br.com.elrovo.fifaplayerguidelib.enums.Skills;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.dialog.GameCommandDialogFragment;
import br.com.elrovo.playerguidelib.enums.GameSectionType;
import br.com.elrovo.playerguidelib.popup.GameCommandPopup;

import java.util.Arrays;
import java.util.List;

/** The guide's sections as a new user browses them, on two platforms. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class GameSectionsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> platforms() {
        // Each row holds a platform and the prefix of its button images; the {0} name labels each
        // run by its platform.
        return Arrays.asList(new Object[] {Platform.PS4, "ps4_"}, new Object[] {Platform.XBOX_ONE, "xbox_one_"});
    }

    private final Platform platform;
    private final String imagePrefix;
    /**
     * Replaced in the restart test by a screen on the new process's activity.
     */
    private GuideScreen screen;

    public GameSectionsTest(Platform platform, String imagePrefix) {
        this.platform = platform;
        this.imagePrefix = imagePrefix;
    }

    @Before
    public void newUser() {
        Host.newProcess();
        screen = new GuideScreen(Host.newUser(platform));
    }

    /**
     * The repository's commands of a section type as getCommandsFor gives them for the activity's
     * joystick; tabs must show them in this order.
     */
    private List<GameCommand> commands(GameSectionType type) {
        return screen.activity.getRepository().getSection(type.getIdGameSection()).getCommandsFor(screen.activity.getJoystick());
    }

    /** The tab's title, then its cards. */
    private void assertTabShows(MultipleGameSectionFragment<?> section, GameSectionType type, int tab) {
        // Host.texts joins the tab strip's texts with newlines, so a tab's title is the line at
        // the tab's index.
        assertEquals(screen.activity.getString(type.getResourceName()), GuideScreen.tabs(section).split("\n")[tab]);
        assertCardsShow(screen.tab(tab), commands(type));
    }

    /** Each card: the command's title and one image per step of its button for the joystick. */
    private void assertCardsShow(RecyclerView list, List<GameCommand> commands) {
        List<View> cards = GuideScreen.cards(list);
        // The counts must match first; then each card is compared in order with the command at the
        // same index.
        assertEquals(commands.size(), cards.size());
        for (int i = 0; i < commands.size(); i++) {
            assertEquals(screen.activity.getString(commands.get(i).getTitleResId()), GuideScreen.title(cards.get(i)));
            // Layer-0 images must equal the button images of the command's steps, and each
            // resource name must start with the platform's prefix, so an Xbox One run showing ps4_
            // images fails.
            assertEquals(GuideScreen.buttonImages(commands.get(i), screen.activity.getJoystick()), GuideScreen.images(cards.get(i), 0));
            for (int image : GuideScreen.images(cards.get(i), 0)) {
                assertTrue(screen.activity.getResources().getResourceEntryName(image).startsWith(imagePrefix));
            }
        }
    }

    @Test
    public void skillMovesShowTheirStarTabsEachListingItsCommandsWithOneButtonImagePerStep() {
        MultipleGameSectionFragment<?> skills = (MultipleGameSectionFragment<?>) screen.open("Skill moves");
        // The pager holds one page per Skills value, and each value's ordinal is its tab position.
        assertEquals(Skills.values().length, skills.getViewPager().getAdapter().getCount());
        for (Skills stars : Skills.values()) assertTabShows(skills, stars, stars.ordinal());
    }

    @Test
    public void anotherSectionTypeListsItsCommandsAfterASearchInATab() {
        screen.open("Skill moves");
        // The 2-star tab is clicked before the search so that its list is the one read afterwards.
        RecyclerView twoStars = screen.tab(Skills.SKILLS_2_STAR_MOVES.ordinal());
        screen.menu(R.id.action_search).expandActionView();
        assertTrue(screen.menu(R.id.action_search).isVisible());
        ((SearchView) screen.menu(R.id.action_search).getActionView()).setQuery("stepover", false);
        Host.settle();
        // Every remaining title must contain stepover; the title is the assertion message, so a
        // failure names the card.
        for (String title : GuideScreen.titles(twoStars)) assertTrue(title, title.contains("stepover"));
        // Set pieces must then show Free kicks in full at tab 0, as assertTabShows compares
        // against the unfiltered commands.
        assertTabShows((MultipleGameSectionFragment<?>) screen.open("Set pieces"), SetPieces.FREE_KICKS, 0);
    }

    @Test
    public void theFirstRunOpensSkillMovesAndTheTacticsSectionListsItsCommandsWithTheControllersButtons() {
        // A new user lands on Skill moves, so the activity title reads that before any section is
        // opened.
        assertEquals("Skill moves", screen.activity.getTitle().toString());
        // The cards of the section opened by the drawer title game_section_tactics must match, one
        // by one, the nine commands of repository section 19.
        RecyclerView list = (RecyclerView) screen.open("game_section_tactics").getView().findViewById(R.id.rvGameCommands);
        List<GameCommand> commands = screen.activity.getRepository().getSection(19).getCommandsFor(screen.activity.getJoystick());
        assertEquals(9, commands.size());
        assertCardsShow(list, commands);
    }

    /**
     * Finds the body feint right card on the 2-star tab and returns its gesture images (layer 1);
     * if the card is absent this throws an assertion error instead of returning an empty list.
     */
    private List<Integer> bodyFeintRightGestures() {
        for (View card : GuideScreen.cards(screen.tab(Skills.SKILLS_2_STAR_MOVES.ordinal()))) {
            if (GuideScreen.title(card).equals("skill_moves_2_star_moves_body_feint_right")) return GuideScreen.images(card, 1);
        }
        throw new AssertionError("no body feint right");
    }

    @Test
    public void choosingAnAttackDirectionTurnsTheSkillMoveGesturesAndIsRemembered() {
        screen.open("Skill moves");
        // The default direction shows the right gesture; choosing Attack right from the direction
        // menu turns it to the down gesture.
        assertEquals(Arrays.asList(R.drawable.gesture_right), bodyFeintRightGestures());
        screen.choose(R.id.itFieldDirection, "Attack right");
        assertEquals(Arrays.asList(R.drawable.gesture_down), bodyFeintRightGestures());

        // Leaving for Basic controls and coming back keeps the turned gesture.
        screen.open("Basic controls");
        screen.open("Skill moves");
        assertEquals(Arrays.asList(R.drawable.gesture_down), bodyFeintRightGestures());
        // After a new process the choice still holds, both in the gesture and in the menu icon
        // created from ic_field_attack_right_24dp.
        Host.newProcess();
        screen = new GuideScreen(Host.start());
        screen.open("Skill moves");
        assertEquals(Arrays.asList(R.drawable.gesture_down), bodyFeintRightGestures());
        assertEquals(R.drawable.ic_field_attack_right_24dp, shadowOf(screen.menu(R.id.itFieldDirection).getIcon()).getCreatedFromResId());
    }

    @Test
    public void aCommandOpensItsDialogAndMaximisedViewWithTheSameSteps() {
        screen.open("Skill moves");
        View card = GuideScreen.cards(screen.tab(0)).get(0);
        // The first card of tab 0 and the first 1-star command are taken as the same command, the
        // order that assertTabShows checks.
        GameCommand command = commands(Skills.SKILLS_1_STAR_MOVES).get(0);

        // The card's maximise button opens a dialog whose texts begin with the card's title and
        // whose layer-0 images equal the card's.
        card.findViewById(R.id.ltMaximize).performClick();
        Host.settle();
        View maximised = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(maximised).startsWith(GuideScreen.title(card)));
        assertEquals(GuideScreen.images(card, 0), GuideScreen.images(maximised, 0));

        // The command dialog is built by hand, with the command and the joystick stored under the
        // keys gameCommand and joystick.
        GameCommandDialogFragment dialog = new GameCommandDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("gameCommand", command);
        arguments.putSerializable("joystick", screen.activity.getJoystick());
        dialog.setArguments(arguments);
        dialog.show(screen.activity.getSupportFragmentManager(), "command");
        Host.settle();
        assertTrue(Host.texts(dialog.getDialog().getWindow().getDecorView()).startsWith(GuideScreen.title(card)));
        assertEquals(GuideScreen.images(card, 0), GuideScreen.images(dialog.getDialog().getWindow().getDecorView(), 0));

        // The popup gets a copy of the command with its title set to video, and null as its last
        // argument; its content must still begin with the card's title and show the same step
        // images.
        GameCommand withVideo = command.copy();
        withVideo.setTitle("video");
        GameCommandPopup popup = new GameCommandPopup(screen.activity, screen.activity.getRepository(), withVideo, screen.activity.getJoystick(), null);
        popup.show();
        assertTrue(Host.texts(popup.getContentView()).startsWith(GuideScreen.title(card)));
        assertEquals(GuideScreen.images(card, 0), GuideScreen.images(popup.getContentView(), 0));
    }

    /**
     * Expands the search-all item, types the query without submitting it, and after settling
     * returns the titles in the all-commands list.
     */
    private List<String> searchAll(String query) {
        screen.menu(R.id.itSearchAllGameCommands).expandActionView();
        assertTrue(screen.menu(R.id.itSearchAllGameCommands).isVisible());
        ((SearchView) screen.menu(R.id.itSearchAllGameCommands).getActionView()).setQuery(query, false);
        Host.settle();
        return GuideScreen.titles((RecyclerView) screen.activity.findViewById(R.id.rvAllGameCommands));
    }

    @Test
    public void searchingAllCommandsListsTheTitlesWithTheWordAndNothingForAWordNoTitleHas() {
        screen.open("Search");
        // The known juggle title must be among the results and every result must contain juggle,
        // while a word that no title has gives an empty list.
        List<String> found = searchAll("juggle");
        assertTrue(found.contains("skill_moves_1_star_moves_ball_juggle_while_standing"));
        for (String title : found) assertTrue(title, title.contains("juggle"));
        assertEquals(0, searchAll("nosuchword").size());
    }
}

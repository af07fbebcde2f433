package br.com.elrovo.playerguidelib.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifaplayerguidelib.enums.SetPieces;
import br.com.elrovo.fifaplayerguidelib.enums.Skills;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.dialog.GameCommandDialogFragment;
import br.com.elrovo.playerguidelib.popup.GameCommandPopup;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.Arrays;
import java.util.List;

/** The guide's sections as a new user browses them, on two platforms. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class GameSectionsTest {

    @Parameters(name = "{0}")
    public static List<Object[]> platforms() {
        return Arrays.asList(new Object[] {Platform.PS4, "ps4_"}, new Object[] {Platform.XBOX_ONE, "xbox_one_"});
    }

    private final Platform platform;
    private final String imagePrefix;
    private GuideScreen screen;
    private GameRepository repository;
    private Joystick joystick;

    public GameSectionsTest(Platform platform, String imagePrefix) {
        this.platform = platform;
        this.imagePrefix = imagePrefix;
    }

    @Before
    public void newUser() {
        GuideScreen.newProcess();
        screen = new GuideScreen(Host.newUser(platform));
        repository = screen.activity.getRepository();
        joystick = screen.activity.getJoystick();
    }

    private String text(int id) {
        return screen.activity.getString(id);
    }

    @Test
    public void skillMovesShowStarTabsEachListingItsCommandsWithOneButtonImagePerStep() {
        MultipleGameSectionFragment<?> skills = (MultipleGameSectionFragment<?>) screen.open("Skill moves");
        List<String> tabs = GuideScreen.tabTitles(skills);
        assertEquals(Skills.values().length, tabs.size());
        for (Skills stars : Skills.values()) {
            assertEquals(text(stars.getResourceName()), tabs.get(stars.ordinal()));
            RecyclerView list = screen.tab(stars.ordinal());
            List<GameCommand> commands = repository.getSection(stars.getIdGameSection()).getCommandsFor(joystick);
            assertFalse(commands.isEmpty());
            assertEquals(commands.size(), GuideScreen.cards(list).size());
            for (int i = 0; i < commands.size(); i++) {
                View card = GuideScreen.cards(list).get(i);
                assertEquals(text(commands.get(i).getTitleResId()), GuideScreen.title(card));
                List<Integer> images = GuideScreen.buttonImages(card);
                assertEquals(GuideScreen.buttonImages(commands.get(i), joystick), images);
                for (int image : images) {
                    assertTrue(screen.activity.getResources().getResourceEntryName(image).startsWith(imagePrefix));
                }
            }
        }
    }

    @Test
    public void anotherSectionTypeListsItsCommands() {
        MultipleGameSectionFragment<?> setPieces = (MultipleGameSectionFragment<?>) screen.open("Set pieces");
        assertEquals(text(SetPieces.FREE_KICKS.getResourceName()), GuideScreen.tabTitles(setPieces).get(0));
        List<GameCommand> commands = repository.getSection(SetPieces.FREE_KICKS.getIdGameSection()).getCommandsFor(joystick);
        List<View> cards = GuideScreen.cards(screen.tab(0));
        assertEquals(commands.size(), cards.size());
        for (int i = 0; i < commands.size(); i++) {
            assertEquals(text(commands.get(i).getTitleResId()), GuideScreen.title(cards.get(i)));
            assertEquals(GuideScreen.buttonImages(commands.get(i), joystick), GuideScreen.buttonImages(cards.get(i)));
        }
    }

    private View card(RecyclerView list, int title) {
        for (View card : GuideScreen.cards(list)) if (GuideScreen.title(card).equals(text(title))) return card;
        throw new AssertionError("no card " + text(title));
    }

    private int directionIcon() {
        return shadowOf(screen.menu(R.id.itFieldDirection).getIcon()).getCreatedFromResId();
    }

    @Test
    public void choosingAnAttackDirectionTurnsTheSkillMoveGesturesAndIsRemembered() {
        screen.open("Skill moves");
        View bodyFeintRight = card(screen.tab(Skills.SKILLS_2_STAR_MOVES.ordinal()), R.string.skill_moves_2_star_moves_body_feint_right);
        assertEquals(Arrays.asList(R.drawable.gesture_right), GuideScreen.gestureImages(bodyFeintRight));

        screen.choose(R.id.itFieldDirection, "Attack right");
        bodyFeintRight = card(screen.tab(Skills.SKILLS_2_STAR_MOVES.ordinal()), R.string.skill_moves_2_star_moves_body_feint_right);
        assertEquals(Arrays.asList(R.drawable.gesture_down), GuideScreen.gestureImages(bodyFeintRight));
        assertEquals(R.drawable.ic_field_attack_right_24dp, directionIcon());
        assertEquals("Attack right", ShadowToast.getTextOfLatestToast());

        screen.open("Basic controls");
        screen.open("Skill moves");
        bodyFeintRight = card(screen.tab(Skills.SKILLS_2_STAR_MOVES.ordinal()), R.string.skill_moves_2_star_moves_body_feint_right);
        assertEquals(Arrays.asList(R.drawable.gesture_down), GuideScreen.gestureImages(bodyFeintRight));
        GuideScreen.newProcess();
        screen = new GuideScreen(Host.start());
        screen.open("Skill moves");
        bodyFeintRight = card(screen.tab(Skills.SKILLS_2_STAR_MOVES.ordinal()), R.string.skill_moves_2_star_moves_body_feint_right);
        assertEquals(Arrays.asList(R.drawable.gesture_down), GuideScreen.gestureImages(bodyFeintRight));
        assertEquals(R.drawable.ic_field_attack_right_24dp, directionIcon());
    }

    @Test
    public void aCommandOpensItsDialogAndMaximisedViewWithTheSameSteps() {
        screen.open("Skill moves");
        View card = GuideScreen.cards(screen.tab(0)).get(0);
        GameCommand command = repository.getSection(Skills.SKILLS_1_STAR_MOVES.getIdGameSection()).getCommandsFor(joystick).get(0);
        List<Integer> steps = GuideScreen.buttonImages(card);

        card.findViewById(R.id.ltMaximize).performClick();
        Host.settle();
        Dialog maximised = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(maximised.getWindow().getDecorView()).contains(GuideScreen.title(card)));
        assertEquals(steps, GuideScreen.buttonImages(maximised.findViewById(R.id.ltGameCommand)));
        maximised.dismiss();

        GameCommandDialogFragment dialog = new GameCommandDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("gameCommand", command);
        arguments.putSerializable("joystick", joystick);
        arguments.putSerializable("degrees", screen.activity.getPreferences().getDegrees());
        dialog.setArguments(arguments);
        dialog.show(screen.activity.getSupportFragmentManager(), "command");
        Host.settle();
        assertTrue(Host.texts(dialog.getDialog().getWindow().getDecorView()).contains(GuideScreen.title(card)));
        assertEquals(steps, GuideScreen.buttonImages(dialog.getDialog().findViewById(R.id.ltGameCommand)));
        dialog.dismiss();

        GameCommand withVideo = command.copy();
        withVideo.setTitle("video");
        GameCommandPopup popup = new GameCommandPopup(screen.activity, repository, withVideo, joystick, screen.activity.getPreferences().getDegrees());
        popup.show();
        Host.settle();
        assertTrue(popup.isShowing());
        assertTrue(Host.texts(popup.getContentView()).contains(GuideScreen.title(card)));
        assertEquals(steps, GuideScreen.buttonImages(popup.getContentView()));
    }

    private RecyclerView searchAll(String query) {
        SearchView search = (SearchView) screen.menu(R.id.itSearchAllGameCommands).getActionView();
        screen.menu(R.id.itSearchAllGameCommands).expandActionView();
        search.setQuery(query, false);
        Host.settle();
        return (RecyclerView) screen.activity.findViewById(R.id.rvAllGameCommands);
    }

    @Test
    public void searchingAllCommandsListsTheTitlesWithTheWordAndNothingForAWordNoTitleHas() {
        screen.open("Search");
        List<String> found = GuideScreen.titles(searchAll("juggle"));
        assertTrue(found.contains(text(R.string.skill_moves_1_star_moves_ball_juggle_while_standing)));
        for (String title : found) assertTrue(title, title.contains("juggle"));

        assertEquals(0, searchAll("nosuchword").getAdapter().getItemCount());
    }
}

package br.com.elrovo.playerguidelib.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.GameSection;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.fragment.GuideScreen;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.joystick.Dualshock4Joystick;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.Xbox360Joystick;
import br.com.elrovo.playerguidelib.preferences.FavoritesPreferences;

/** A search with nothing typed: the guide-wide search lists nothing, a section and the favourites list all. */
@RunWith(RobolectricTestRunner.class)
public class EmptySearchTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Joystick joystick = new Dualshock4Joystick();
    private GameSection section;
    private Guide guide;

    /** A guide of one section: two commands for this controller, one for another. */
    private class Guide extends GameRepository {
        Guide() {
            super(context, false, true, false);
        }

        @Override
        public void loadSections() {
            section = GameSection.createSection(1, R.string.skill_moves_1_star_moves);
            section.addCommand(context, Language.ENGLISH, R.string.skill_moves_1_star_moves_ball_juggle_while_standing, joystick, true, "C;;H;;B7;;");
            section.addCommand(context, Language.ENGLISH, R.string.skill_moves_1_star_moves_foot_fake_while_standing, joystick, true, "C;;H;;B5;;");
            section.addCommand(context, Language.ENGLISH, R.string.skill_moves_2_star_moves_body_feint_right, new Xbox360Joystick(), true, "C;;P;R;SR;;");
            registerSection(section);
        }

        @Override
        protected void loadFavorites() {
            registerFavorites(new FavoritesPreferences(context, 2457, R.string.section_favorites));
        }

        @Override
        protected void loadAchievements() {
        }

        @Override
        public void setLanguage(Language language) {
        }

        @Override
        public void reload() {
        }
    }

    @Before
    public void guide() {
        GuideScreen.newProcess();
        guide = new Guide();
        guide.loadSections();
        for (GameCommand command : section.getCommandsFor(joystick)) guide.addFavorite(2457, command);
    }

    @Test
    public void nothingTypedListsNoCommandOfTheGuideButAllOfASectionAndAllFavourites() {
        for (String nothing : new String[] {null, "", "   "}) {
            assertTrue(guide.searchCommands(nothing).isEmpty());
            assertEquals(section.getCommandsFor(joystick), section.searchCommands(context, joystick, nothing));
            assertEquals(2, guide.searchFavoriteEntities(2457, nothing).size());
        }
        assertEquals(1, guide.searchCommands("Juggle").size());
    }
}

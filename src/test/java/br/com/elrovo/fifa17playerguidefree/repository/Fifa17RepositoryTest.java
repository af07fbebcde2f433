/*
 * Robolectric tests of Fifa17Repository as a new PS4 user sees it. Every combination of platform,
 * joystick type and controller loads complete sections. Search matches titles loosely, and
 * favourites and achievements change progress and persist. Each test starts a fresh process and
 * user through Host and takes the repository the launcher shares. restart clears static state
 * again and reruns the launcher, so the repository is rebuilt only from stored preferences. Titles
 * are compared as the cached localized texts of their resource ids.
 */
package br.com.elrovo.fifa17playerguidefree.repository;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.SplashScreenActivity;
import br.com.elrovo.fifaplayerguidelib.config.JoystickMapping;
import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.joystick.*;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaPreferences;
import br.com.elrovo.playerguidelib.*;
import br.com.elrovo.playerguidelib.achievement.*;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.preferences.AchievementPreferences;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.util.LocalizedText;

/** The guide's data as a new user gets it: sections, search, favourites and achievements. */
@RunWith(RobolectricTestRunner.class)
public class Fifa17RepositoryTest {

    /**
     * The favourites category id passed to every add, remove, reset and list call below.
     */
    private static final int FAVORITES = 2457;
    /**
     * Section ids that must each hold commands under every setting.
     */
    private static final int[] SECTIONS = {1, 2, 4, 5, 6, 8, 9, 16, 19, 20, 21, 22, 23, 33, 34, 35, 36, 37, 38, 40, 41};
    /**
     * The expected attack joystick class, indexed by FifaControllerType ordinal.
     */
    private static final Class<?>[] CONTROLLERS = {ClassicJoystick.class, AlternateJoystick.class, CustomJoystick.class};
    /**
     * The expected achievement class, indexed by Platform ordinal; two platforms share
     * SonyAchievement.
     */
    private static final Class<?>[] ACHIEVEMENTS = {Xbox360Achievement.class, XboxOneAchievement.class,
            SonyAchievement.class, SonyAchievement.class, OriginAchievement.class};

    private Activity guide;
    private Fifa17Repository repository;

    @Before
    public void newUser() {
        Host.newProcess();
        guide = Host.newUser(Platform.PS4);
        // The repository SplashScreenActivity shares, so the tests see the same object the guide
        // screen uses.
        repository = SplashScreenActivity.getSharedRepository(guide);
    }

    /** The app started again with what is stored: the launcher loads the guide anew. */
    private Fifa17Repository restart() {
        Host.newProcess();
        Host.start();
        // The old guide activity still serves as the context for the lookup after the new process.
        return SplashScreenActivity.getSharedRepository(guide);
    }

    private List<String> titles(List<GameCommand> commands) {
        List<String> titles = new ArrayList<>();
        // Resolved through LocalizedText's cache, which newProcess clears.
        for (GameCommand command : commands) titles.add(LocalizedText.getCachedText(guide, command.getTitleResId()));
        return titles;
    }

    @Test
    public void loadsEverySectionForEachPlatformJoystickAndController() {
        GameLibPreferences preferences = GameLibApplication.getPreferences(guide);
        FifaPreferences fifaPreferences = new FifaPreferences(guide);
        int expected = 0;
        for (Platform platform : Platform.values()) {
            // Only the joystick types mapped to the platform are tried, each with every controller
            // type, and both preference objects are saved before reload so the repository reads
            // them again.
            for (GameLibJoystickType type : JoystickMapping.joystickTypesByPlatform.get(platform)) {
                for (FifaControllerType controller : FifaControllerType.values()) {
                    preferences.setPlatform(platform);
                    preferences.setJoystickType(type);
                    preferences.save();
                    fifaPreferences.setFifaControllerType(controller);
                    fifaPreferences.save();
                    repository.reload();

                    String setting = platform + " " + type + " " + controller;
                    Joystick joystick = repository.getAttackJoystick();
                    // For example, controller ordinal 2 must yield CustomJoystick, and the
                    // joystick must carry the chosen type.
                    assertEquals(setting, CONTROLLERS[controller.ordinal()], joystick.getClass());
                    assertEquals(setting, type, joystick.getType());
                    int commands = 0;
                    for (int id : SECTIONS) {
                        GameSection section = repository.getSection(id);
                        assertFalse(setting + " " + id, section.getCommands().isEmpty());
                        // getCommandsFor must return the whole list, so no command is dropped for
                        // any joystick, and each step of each command must have a button.
                        assertEquals(setting + " " + id, section.getCommands(), section.getCommandsFor(joystick));
                        for (GameCommand command : section.getCommands()) {
                            for (GameButtonAction step : command.getButtonActions(joystick)) {
                                assertNotNull(setting + " " + command.getTitleResId(), step.getButton());
                            }
                        }
                        commands += section.getCommands().size();
                    }
                    // The first setting fixes the total, and each later setting must reach the
                    // same count, so the number of commands does not depend on platform, joystick
                    // or controller.
                    if (expected == 0) expected = commands;
                    assertEquals(setting, expected, commands);
                    // More than 40 achievements, all of the platform's class.
                    assertTrue(setting, repository.getAchievements().size() > 40);
                    for (AbstractAchievement achievement : repository.getAchievements()) {
                        assertEquals(setting, ACHIEVEMENTS[platform.ordinal()], achievement.getClass());
                    }
                }
            }
        }
    }

    @Test
    public void searchFindsTheCommandsWithAWordInTheirTitle() {
        List<String> found = titles(repository.searchCommands("feint"));
        // Each returned title contains the term, and a term found in no title gives an empty list.
        assertTrue(found.toString(), found.contains("skill_moves_2_star_moves_body_feint_right"));
        for (String title : found) assertTrue(title, title.contains("feint"));
        assertTrue(repository.searchCommands("zidane").isEmpty());
    }

    @Test
    public void searchIgnoresCaseAccentsAndCommasButNotABlankTerm() {
        List<String> found = titles(repository.searchCommands("feint"));
        // Upper case, an accented letter and an inserted comma all return the same titles, while a
        // term of only spaces and null both give an empty list.
        assertEquals(found, titles(repository.searchCommands("FEINT")));
        assertEquals(found, titles(repository.searchCommands("féint")));
        assertEquals(found, titles(repository.searchCommands("fe,int")));
        assertTrue(repository.searchCommands("  ").isEmpty());
        assertTrue(repository.searchCommands(null).isEmpty());
    }

    @Test
    public void favouriteIsCountedDatedKeptAndRemoved() {
        GameCommand command = repository.getSection(34).getCommands().get(0);
        long before = System.currentTimeMillis();
        // The favourite's date is at or after the time taken before adding it, and the same date
        // is set on the command.
        repository.addFavorite(FAVORITES, command);
        assertEquals(1, repository.countFavorites());
        Date date = repository.getFavoriteDate(command);
        assertTrue(date.getTime() >= before);
        assertEquals(date, command.getUpdateDate());

        // After a restart the favourite returns with the same title and date; removing it clears
        // the count and the date, and a further restart finds none.
        Fifa17Repository restarted = restart();
        GameCommand again = (GameCommand) restarted.getFavoriteEntities(FAVORITES).get(0);
        assertEquals(1, restarted.countFavorites());
        assertEquals(command.getTitleResId(), again.getTitleResId());
        assertEquals(date, again.getUpdateDate());

        restarted.removeFavorite(FAVORITES, again);
        assertEquals(0, restarted.countFavorites());
        assertNull(restarted.getFavoriteDate(again));
        assertTrue(restart().getFavoriteEntities(FAVORITES).isEmpty());
    }

    @Test
    public void resetClearsEveryFavouriteAndItsDate() {
        List<GameCommand> commands = repository.getSection(33).getCommands();
        repository.addFavorite(FAVORITES, commands.get(0));
        repository.addFavorite(FAVORITES, commands.get(1));
        // Reset clears both the favourites and the dates held on the commands themselves.
        repository.resetFavorites(FAVORITES);
        assertEquals(0, repository.countFavorites());
        assertNull(commands.get(0).getUpdateDate());
        assertNull(repository.getFavoriteDate(commands.get(1)));
    }


    @Test
    public void unlockedAchievementRaisesTheProgressAndIsKept() {
        int total = repository.getAchievements().size();
        // Progress is {unlocked, total}, so unlocking the fourth achievement turns {0, total} into
        // {1, total}.
        assertArrayEquals(new int[] {0, total}, repository.getAchievementProgress());
        AbstractAchievement achievement = repository.getAchievements().get(3);
        repository.unlockAchievement(achievement);
        assertArrayEquals(new int[] {1, total}, repository.getAchievementProgress());

        // The unlock and its date survive a restart, and locking again returns the count to zero
        // and removes the stored date.
        Fifa17Repository restarted = restart();
        assertArrayEquals(new int[] {1, total}, restarted.getAchievementProgress());
        AbstractAchievement again = restarted.getAchievements().get(3);
        assertEquals(achievement.getId(), again.getId());
        assertEquals(achievement.getUnlockDate(), again.getUnlockDate());

        restarted.lockAchievement(again);
        assertArrayEquals(new int[] {0, total}, restarted.getAchievementProgress());
        assertNull(new AchievementPreferences(guide).getUnlockedDate(again));
    }
}

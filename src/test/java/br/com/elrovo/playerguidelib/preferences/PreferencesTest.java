/*
 * Robolectric tests of the preference stores. Settings saved through one GameLibPreferences are
 * read back by a fresh one on the same context. Stores written without an "init" key are migrated
 * on first open: the GameLib and Fifa settings go back to their defaults, while achievement unlock
 * dates and favorites are kept. Each store is then marked with init, and the old achievementName
 * key is removed.
 */
package br.com.elrovo.playerguidelib.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.joystick.AlternateJoystick;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaPreferences;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.achievement.SonyAchievement;
import br.com.elrovo.playerguidelib.enums.Gender;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedSettingsAreReadBackByTheNextStart() {
        GameLibPreferences preferences = new GameLibPreferences(context);
        preferences.setPlatform(Platform.PC);
        preferences.setJoystickType(GameLibJoystickType.XBOX_ONE);
        preferences.setJoystick(AlternateJoystick.class);
        preferences.setLanguage(Language.SPANISH);
        preferences.setGender(Gender.FEMALE);
        preferences.setYearOfBirthday(1990);
        preferences.setFirstAccess(false);
        // Nothing reaches the stores until save() is called.
        preferences.save();

        // A second instance on the same context plays the part of the next start.
        GameLibPreferences next = new GameLibPreferences(context);
        assertEquals(Platform.PC, next.getPlatform());
        assertEquals(GameLibJoystickType.XBOX_ONE, next.getJoystickType());
        assertEquals(AlternateJoystick.class, next.getJoystick());
        assertEquals(Language.SPANISH, next.getLanguage());
        assertEquals(Gender.FEMALE, next.getGender());
        assertEquals(1990, next.getYearOfBirthday());
        assertEquals(false, next.isFirstAccess());
    }

    @Test
    public void oldStoresWithoutTheInitKeyAreMigratedOnce() {
        // These stores are written straight through SharedPreferences with no "init" key, so
        // opening them must migrate them.
        context.getSharedPreferences("GameLib", Context.MODE_PRIVATE).edit()
                .putBoolean("enabled", false).putString("rotation", "D_90").commit();
        context.getSharedPreferences("Achievements", Context.MODE_PRIVATE).edit()
                .putString("achievementName", "4001;1000#4002;2000").commit();
        context.getSharedPreferences("Favorites_2457", Context.MODE_PRIVATE).edit()
                .putString("label", "7;3000").commit();
        context.getSharedPreferences("Fifa", Context.MODE_PRIVATE).edit()
                .putString("fifaControllerType", "CUSTOM").commit();

        // the old settings are dropped for the defaults, the old unlocks and favourites are kept
        GameLibPreferences settings = new GameLibPreferences(context);
        // Defaults after migration: first access again, last section -1, no platform, and a
        // CLASSIC controller even though CUSTOM was stored.
        assertTrue(settings.isFirstAccess());
        assertEquals(-1, settings.getLastSection());
        assertNull(settings.getPlatform());
        assertEquals(FifaControllerType.CLASSIC, new FifaPreferences(context).getFifaControllerType());
        // Two passes: opening the stores again after migration must give the same dates and
        // favorites.
        for (int i = 0; i < 2; i++) {
            assertEquals(new Date(2000), new AchievementPreferences(context).getUnlockedDate(new SonyAchievement(4002, 0, 0, null)));
            assertEquals(Arrays.asList("7;3000"), new FavoritesPreferences(context, 2457, R.string.section_favorites).getFavorites());
        }
        for (String store : new String[] {"GameLib", "Achievements", "Favorites_2457", "Fifa"}) {
            // The store name is the assertion message, so a failure tells which store lacks the
            // flag.
            assertTrue(store, context.getSharedPreferences(store, Context.MODE_PRIVATE).getBoolean("init", false));
        }
        // The old achievementName key is gone after migration, although its unlock date was kept.
        assertNull(context.getSharedPreferences("Achievements", Context.MODE_PRIVATE).getString("achievementName", null));
    }
}

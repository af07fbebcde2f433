/*
 * Builds the FIFA guide's content on top of GameRepository. The constructor takes the language
 * from stored preferences, or the system language when none is stored. Each loadSections call
 * first reloads all three preference stores. It then wraps the stored base joystick in the
 * classic, alternate or custom layout, registers that wrapper with JoystickFactory and saves its
 * class. Finally it runs the subclass setup hooks in a fixed order. reload runs clearAll and then
 * repeats that sequence.
 */
package br.com.elrovo.fifaplayerguidelib.repository;

import br.com.elrovo.playerguidelib.R;
import android.content.Context;

import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.joystick.AlternateJoystick;
import br.com.elrovo.fifaplayerguidelib.joystick.ClassicJoystick;
import br.com.elrovo.fifaplayerguidelib.joystick.CustomJoystick;
import br.com.elrovo.fifaplayerguidelib.joystick.FifaJoystick;
import br.com.elrovo.fifaplayerguidelib.joystick.FifaJoystickPosition;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaPreferences;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.util.LocalizedText;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickFactory;
import br.com.elrovo.playerguidelib.preferences.FavoritesPreferences;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public abstract class FifaRepository extends GameRepository {

	private Platform platform;
	private Joystick joystick;
	/**
	 * Set only by the CUSTOM branch of loadSettings or lazily by getDefenseJoystick. It is not
	 * cleared when another layout is loaded, which is why getDefenseJoystick checks the attack
	 * joystick's type before returning it.
	 */
	private Joystick defenseJoystick;
	private FifaControllerType controllerType;

	private GameLibPreferences preferences;
	private FifaPreferences fifaPreferences;
	private FifaCustomJoystickPreferences customJoystickPreferences;

	protected abstract void setupControls();
	protected abstract void setupTeams();
	protected abstract void setupGameData();
	protected abstract void setupSounds();
	protected abstract void setupCommands();

	private Language language;

	public FifaRepository(Context context) {
		super(context, false, false, false);
		this.preferences = GameLibApplication.getPreferences(context);
		this.fifaPreferences = new FifaPreferences(context);
		this.customJoystickPreferences = new FifaCustomJoystickPreferences(context);
		this.language = preferences.getLanguage();
		// A missing stored language falls back to the device's system language.
		if (this.language == null)
			this.language = LocaleUtils.getSystemLanguage();
	}

	@Override
	public void setLanguage(Language language) {
		// Changes only this field; nothing is written to the preferences here.
		this.language = language;
	}

	@Override
	protected void loadFavorites() {
		registerFavorites(new FavoritesPreferences(getContext(), 2457,
				R.string.section_favorites));
	}

	private void loadSettings() {
		// GameSection.addCommand draws each command id from ActionIcons.nextId(), so resetting
		// first makes every reload number its commands from the same start.
		ActionIcons.resetIds();

		// Each store gets the current context before load reads from it.
		preferences.setContext(getContext());
		fifaPreferences.setContext(getContext());
		customJoystickPreferences.setContext(getContext());

		preferences.load();
		fifaPreferences.load();
		customJoystickPreferences.load();

		platform = preferences.getPlatform();

		FifaJoystick cJoystick = null;
		controllerType = fifaPreferences.getFifaControllerType();
		// CLASSIC and ALTERNATE wrap the stored base joystick directly; CUSTOM also builds a
		// separate defense joystick over the same base.
		switch (fifaPreferences.getFifaControllerType()) {
			case CLASSIC: {
				cJoystick = new ClassicJoystick();
				cJoystick.setJoystick(JoystickFactory.getInstance()
						.getGameLibDefaultJoystick(preferences.getJoystickType().getJoystickClass()));
				break;
			}
			case ALTERNATE: {
				cJoystick = new AlternateJoystick();
				cJoystick.setJoystick(JoystickFactory.getInstance()
						.getGameLibDefaultJoystick(preferences.getJoystickType().getJoystickClass()));
				break;
			}
			case CUSTOM: {
				// Fills in any missing custom mapping properties so that both CustomJoystick
				// instances below read a complete set.
				if (!this.customJoystickPreferences.isAllPropertiesInitialized())
					this.customJoystickPreferences.initializeProperties();
				cJoystick = new CustomJoystick(customJoystickPreferences, JoystickFactory.getInstance()
						.getGameLibDefaultJoystick(preferences.getJoystickType().getJoystickClass()));
				this.defenseJoystick = new CustomJoystick(this.customJoystickPreferences,
						FifaJoystickPosition.DEFENSE, cJoystick.getJoystick());
				break;
			}
			default:
				break;
		}
		// Registers the wrapper and saves its class; cJoystick must be non-null here, since
		// getClass() is called on it.
		JoystickFactory.getInstance().putJoystick(cJoystick);
		preferences.setJoystick(cJoystick.getClass());
		preferences.save();

		joystick = cJoystick;
	}

	@Override
	public void loadSections() {
		LocalizedText.clearCache();

		// Settings load first so that the attack joystick, defense joystick and platform returned
		// by the getters hold this load's values when the setup hooks run.
		loadSettings();
		loadFavorites();
		setupCommands();
		setupControls();
		setupTeams();
		setupGameData();
		setupSounds();
		loadAchievements();
	}

	@Override
	public void reload() {
		clearAll();
		loadSections();
	}

	public Joystick getAttackJoystick() {
		return joystick;
	}

	public Joystick getDefenseJoystick() {
		// The custom layout needs a separate DEFENSE mapping, built lazily from the base joystick
		// if loadSettings did not set one; the classic and alternate layouts return the attack
		// joystick for both roles.
		if (joystick instanceof CustomJoystick) {
			if (this.defenseJoystick == null)
				this.defenseJoystick = new CustomJoystick(this.customJoystickPreferences, FifaJoystickPosition.DEFENSE,
						((CustomJoystick) joystick).getJoystick());
			return this.defenseJoystick;
		} else
			return joystick;
	}

	public Platform getPlatform() {
		return platform;
	}

	public Language getLanguage() {
		return language;
	}

}

/*
 * Base activity for a first screen where the user picks a platform, joystick type and language
 * from three spinners, then moves on to the activity a subclass names. onCreate loads the stored
 * preferences and restores the three choices from intent extras, saved state or preferences. It
 * may skip straight to the next activity, then builds the layout and fills the spinners from
 * adapters the subclass creates. onItemSelected reacts to platform and language changes. A
 * language change restarts the screen and carries the choices as extras, under the same keys
 * onSaveInstanceState writes. The next button saves platform and joystick to the preferences and
 * leaves.
 */
package br.com.elrovo.playerguidelib.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.adapter.JoystickTypeAdapter;
import br.com.elrovo.playerguidelib.android.adapter.LanguageAdapter;
import br.com.elrovo.playerguidelib.android.adapter.PlatformAdapter;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

public abstract class GameMainActivity<RP extends GameRepository> extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

	private GameLibPreferences preferences;
	/**
	 * Current choices; platform is also what onItemSelected compares each platform report against,
	 * so a report of the same platform is ignored.
	 */
	private Platform platform;
	private GameLibJoystickType joystickType;
	private Language language;

	private Spinner platformSpinner;
	private Spinner joystickSpinner;
	private Spinner languageSpinner;

	private ViewGroup platformLayout;
	protected abstract void onPlatformChanged(Platform newPlatform);
	protected void prepareNextIntent(Intent intent) {}

	private ViewGroup joystickLayout;

	private PlatformAdapter platformAdapter;
	private JoystickTypeAdapter joystickAdapter;
	private LanguageAdapter languageAdapter;
	private Button nextButton;
	private ImageView logoView;
	/**
	 * False until the language spinner has reported once, so the report a spinner sends for its
	 * initial selection does not restart the activity.
	 */
	private boolean languageReady = false;

	protected abstract void onSetupComplete();

	/** Called after the selected platform and joystick type are saved to the preferences. */
	public abstract void onSelectionConfirmed();

	protected abstract Class<? extends Activity> getNextActivityClass();
	protected abstract PlatformAdapter createPlatformAdapter();
	protected abstract JoystickTypeAdapter createJoystickAdapter();
	protected abstract LanguageAdapter createLanguageAdapter();

	public void startNextActivity(boolean finishCurrent) {
		// Subclasses of GameMaterialDrawerNavigationActivity get a bare intent; any other target
		// gets the fromMainActivity extra set to true.
		if(GameMaterialDrawerNavigationActivity.class.isAssignableFrom(getNextActivityClass())) {
			startActivity(new Intent(this, getNextActivityClass()));
		} else {
            Intent intent = new Intent(this, getNextActivityClass());
            intent.putExtra("fromMainActivity", true);
			startActivity(intent);
		}
		// With finishCurrent false the caller must end this activity itself, as onCreate does.
		if (finishCurrent) finish();
	}

	public boolean needsSetup() {
		// Reads a global flag from ActionIcons; when it is true, onCreate calls onSetupComplete
		// and never checks for saved settings.
		return ActionIcons.setupEnabled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fetched first because the fallbacks, the Degrees default and the redirect check below
		// all read it before the layout exists.
		preferences = GameLibApplication.getPreferences(getApplicationContext());

		Bundle extras = getIntent().getExtras();
		// Intent extras win over saved state: savedInstanceState is read only when the intent
		// carries no extras at all. A key missing from the chosen bundle yields null; for example,
		// extras holding only fromMainActivity give null for all three choices.
		if(extras != null || savedInstanceState != null) {
			if(extras == null) extras = savedInstanceState;
			platform = (Platform) extras.getSerializable("platform");
			joystickType = (GameLibJoystickType) extras.getSerializable("joystick");
			language = (Language) extras.getSerializable("language");
		} else {
			platform = preferences.getPlatform();
			joystickType = preferences.getJoystickType();
			language = preferences.getLanguage();
		}

		// A missing language falls back first to the stored one, then to the device language from
		// LocaleUtils.
		if(language == null) {
			if(preferences.getLanguage() != null) {
				language = preferences.getLanguage();
			}
			if(language == null) {
				language = LocaleUtils.getSystemLanguage();
			}
		}

		// Reset on every create, including the restart after a language change, so the restarted
		// screen also ignores its first language report.
		languageReady = false;
		
		// Stores Degrees.D_0 as the default only on a run where no value is saved yet.
		if (preferences.getDegrees() == null) {
			preferences.setDegrees(Degrees.D_0);
			preferences.save();
		}
		
		// When needsSetup is false and both platform and joystick are already saved, the next
		// activity starts and this one finishes. finish only marks it to close, so the layout
		// below is still built.
		if (needsSetup()) {
			onSetupComplete();
		} else if (hasSavedSettings()) {
			startNextActivity(false);
			this.finish();
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_main);

		Drawable bgImage = getBackgroundDrawable();
		if (bgImage != null) {
			ViewGroup mainLt = (ViewGroup) findViewById(R.id.ltMain);
			// setBackground exists only from API 16 (Jelly Bean), so older devices use the
			// deprecated setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				mainLt.setBackgroundDrawable(bgImage);
			} else {
				mainLt.setBackground(bgImage);
			}
		}

		logoView = (ImageView) findViewById(R.id.imLogoApp);
		Drawable logoDrawable = getLogoDrawable();
		if (logoDrawable != null) {
			logoView.setImageDrawable(logoDrawable);
		}
		platformLayout = (ViewGroup) findViewById(R.id.ltPlataform);
        joystickLayout = (ViewGroup) findViewById(R.id.ltJoystick);
		platformAdapter = createPlatformAdapter();
		joystickAdapter = createJoystickAdapter();
		languageAdapter = createLanguageAdapter();

		platformSpinner = (Spinner) findViewById(R.id.spPlataform);
		platformSpinner.setAdapter(platformAdapter);
		platformSpinner.setOnItemSelectedListener(this);
		// With no known platform the spinner stays on position 0, and its first report then
		// differs from the null field and calls onPlatformChanged.
		if(platform != null) {
			platformSpinner.setSelection(platformAdapter.positionOf(platform));
		}

		joystickSpinner = (Spinner) findViewById(R.id.spJoystick);
		joystickSpinner.setAdapter(joystickAdapter);
		joystickSpinner.setOnItemSelectedListener(this);
		if(joystickType != null) {
			joystickSpinner.setSelection(joystickAdapter.positionOf(joystickType));
		}

		languageSpinner = (Spinner) findViewById(R.id.spLanguage);
		languageSpinner.setAdapter(languageAdapter);
		languageSpinner.setOnItemSelectedListener(this);
		if(language != null) {
			languageSpinner.setSelection(languageAdapter.indexOfItem(language));
		}

		nextButton = (Button) findViewById(R.id.btNextActivity);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Reads the spinners rather than the fields, so the saved values match what is on
                // screen; the language is saved only in onItemSelected.
                Platform platform = (Platform) getPlatformSpinner().getSelectedItem();
                GameLibJoystickType joy = (GameLibJoystickType) getJoystickSpinner().getSelectedItem();
                preferences.setPlatform(platform);
                preferences.setJoystickType(joy);
				preferences.save();
				onSelectionConfirmed();
				startNextActivity(true);
			}
		});


	}



	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// One listener serves all three spinners, and they are told apart by view id.
		if (parent.getId() == R.id.spPlataform) {
			Platform selectedPlatform = (Platform) parent.getItemAtPosition(position);
			// A report of the platform already shown keeps the joystick list and its choice.
			if (selectedPlatform != platform) {
				platform = selectedPlatform;
				onPlatformChanged(selectedPlatform);
			}
		} else if (parent.getId() == R.id.spJoystick) {

		} else if (parent.getId() == R.id.spLanguage) {
			// Applies and saves the new locale, then restarts this activity. The current
			// selections go in as extras, so onCreate restores them ahead of the stored
			// preferences. Reselecting the language this screen shows changes nothing.
			if(languageReady && languageSpinner.getSelectedItem() != language) {
				Language lang = (Language) languageSpinner.getSelectedItem();
				LocaleUtils.setLanguage(this, lang.getLanguageCode());

				preferences.setLanguage(lang);
				preferences.save();

				// Reuses this activity's own intent, so its earlier extras stay and the three keys
				// are overwritten; prepareNextIntent lets a subclass add more before the restart.
				Intent intent = getIntent();
                intent.putExtra("platform", (Platform) platformSpinner.getSelectedItem());
                intent.putExtra("joystick", (GameLibJoystickType) joystickSpinner.getSelectedItem());
                intent.putExtra("language", (Language) languageSpinner.getSelectedItem());
				prepareNextIntent(intent);
				finish();
				startActivity(intent);
			} else {
				languageReady = true;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        // Same keys onCreate reads, so a recreated activity keeps the spinner choices when its
        // intent has no extras.
        outState.putSerializable("platform", (Platform) platformSpinner.getSelectedItem());
        outState.putSerializable("joystick", (GameLibJoystickType) joystickSpinner.getSelectedItem());
        outState.putSerializable("language", (Language) languageSpinner.getSelectedItem());
    }

	protected abstract Drawable getLogoDrawable();

	protected abstract Drawable getBackgroundDrawable();

    protected boolean hasSavedSettings() {
        // True only when both platform and joystick type are stored; a language is not required.
        return getPreferences().getPlatform() != null && getPreferences().getJoystickType() != null;
    }

	/** The platform this screen shows: from the extras, the saved state or the preferences, then the spinner. */
	public Platform getPlatform() {
		return platform;
	}

	public Spinner getPlatformSpinner() {
		return platformSpinner;
	}

	public Spinner getJoystickSpinner() {
		return joystickSpinner;
	}

	public ViewGroup getJoystickLayout() {
		return joystickLayout;
	}

	public GameLibPreferences getPreferences() {
		// Loads lazily so a subclass may call this before onCreate has set the field.
		if(preferences == null) {
			preferences = GameLibApplication.getPreferences(getApplicationContext());
		}
		return preferences;
	}
}

/*
 * Settings screen where the user picks platform, controller preset, language, theme and, when the
 * platform offers more than one, a joystick type, then saves them to two preference stores.
 * onCreate reads the repository from the arguments. onCreateView builds one spinner per setting,
 * preselects the stored value, and has each listener copy the selection into a field. The Save
 * menu item runs SaveSettingsTask, which compares those fields with the stored values, writes them
 * all and opens a destination, first reloading commands when something relevant changed.
 * Subclasses supply the activity classes and the lists of themes, presets and languages.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import br.com.elrovo.fifaplayerguidelib.config.JoystickMapping;
import br.com.elrovo.fifaplayerguidelib.activity.CustomJoystickActivity;
import br.com.elrovo.fifaplayerguidelib.adapter.ControllerTypeAdapter;
import br.com.elrovo.fifaplayerguidelib.enums.FifaControllerType;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaPreferences;
import br.com.elrovo.fifaplayerguidelib.repository.FifaRepository;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.adapter.JoystickTypeAdapter;
import br.com.elrovo.playerguidelib.android.adapter.LanguageAdapter;
import br.com.elrovo.playerguidelib.android.adapter.PlatformAdapter;
import br.com.elrovo.playerguidelib.android.adapter.ThemeAdapter;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.android.fragment.SettingsFragment;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.task.LoadCommandTask;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

public abstract class FifaSettingsFragment extends SettingsFragment {

    /**
     * Shared preferences from GameLibApplication that hold the platform, joystick type, language
     * and theme.
     */
    private GameLibPreferences gameLibPreferences;

    /**
     * Game-specific preferences that hold only the controller preset.
     */
    private FifaPreferences fifaPreferences;
    private Spinner platformSpinner;
    private Spinner presetSpinner;
    private Spinner languageSpinner;
    private Spinner themeSpinner;
    private Spinner joystickSpinner;
    private ViewGroup joystickLayout;

    private LanguageAdapter languageAdapter;
    private ThemeAdapter themeAdapter;
    private PlatformAdapter platformAdapter;
    private ControllerTypeAdapter presetAdapter;
    private JoystickTypeAdapter joystickAdapter;

    /**
     * Pending selections, set only by the spinner listeners and compared with the stored values in
     * SaveSettingsTask.
     */
    private Platform platform;
    private FifaControllerType controllerType;

    private ImageView customPresetImage;

    /**
     * Also pending selections; onCreateView declares locals named language and theme, so its
     * listeners assign these fields through FifaSettingsFragment.this.
     */
    private GameLibJoystickType joystickType;
    private Language language;
    private Theme theme;

    /**
     * Passed to LoadCommandTask when saved settings require a command reload; stays null if the
     * fragment has no arguments.
     */
    private FifaRepository repository;

    /**
     * Destination opened after a save when the custom preset editor is not needed.
     */
    protected abstract Class<? extends GameMaterialDrawerNavigationActivity> getMainActivityClass();

    /**
     * Opened from the edit image and, after a save, when the preset was switched to CUSTOM.
     */
    protected abstract Class<? extends CustomJoystickActivity> getCustomJoystickActivityClass();

    protected abstract Theme[] getThemes();

    protected abstract FifaControllerType[] getControllerTypes();

    protected abstract Language[] getLanguages();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, so there would be no Save or Cancel item.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            this.repository = (FifaRepository) getArguments().getSerializable("repository");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu provides itSave and itCancel, which onOptionsItemSelected handles.
        inflater.inflate(br.com.elrovo.fifaplayerguidelib.R.menu.menu_settings, menu);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(br.com.elrovo.fifaplayerguidelib.R.layout.fragment_settings, container, false);

        // Both stores are created from the application context so they do not hold a reference to
        // the activity.
        this.gameLibPreferences = GameLibApplication.getPreferences(getActivity().getApplicationContext());
		this.fifaPreferences = new FifaPreferences(getActivity().getApplicationContext());

		// init adapters
        languageAdapter = new LanguageAdapter(getActivity(), getLanguages());
        themeAdapter = new ThemeAdapter(getActivity(), getThemes());
        platformAdapter = new PlatformAdapter(getActivity(), JoystickMapping.platforms);
        presetAdapter = new ControllerTypeAdapter(getActivity(), getControllerTypes());

		// Settings Joystick
        joystickLayout = (ViewGroup) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.ltSettingsJoystick);
        // The joystick list starts with the types mapped to the stored platform;
        // updateJoystickOptions replaces it when another platform is selected.
        joystickAdapter = new JoystickTypeAdapter(getActivity(), JoystickMapping.joystickTypesByPlatform.get(gameLibPreferences.getPlatform()));
        joystickSpinner = (Spinner) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.spSettingsJoystick);
        joystickSpinner.setAdapter(joystickAdapter);
        joystickSpinner.setSelection(joystickAdapter.positionOf(gameLibPreferences.getJoystickType()));
        joystickSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                joystickType = (GameLibJoystickType) parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Initially only PC shows the joystick row; once a platform is selected,
        // updateJoystickOptions decides instead by how many joystick types the platform has.
        if (gameLibPreferences.getPlatform() == Platform.PC) {
            joystickLayout.setVisibility(View.VISIBLE);
        } else {
            joystickLayout.setVisibility(View.GONE);
        }

		// Settings Platform
		platformSpinner = (Spinner) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.spSettingsPlatform);
		platformSpinner.setAdapter(platformAdapter);
		platformSpinner.setSelection(platformAdapter.positionOf(gameLibPreferences.getPlatform()));
		platformSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A platform change reloads the joystick choices and rechecks the edit image,
				// because that image depends on the platform too.
				platform = (Platform) parent.getSelectedItem();
                updateJoystickOptions(platform);
                // If the preset spinner has not reported a selection yet, controllerType is null,
                // which is not CUSTOM, so the image is hidden.
                updateCustomPresetVisibility(controllerType);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

        // Settings Custom Preset
        this.customPresetImage = (ImageView) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.imCustomPreset);

        // Initial state uses the stored preset; the platform comparison inside uses whatever the
        // platform field holds at this point.
        updateCustomPresetVisibility(fifaPreferences.getFifaControllerType());

        customPresetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor for the already saved custom layout without saving the other
                // pending changes.
                Intent intent = new Intent(getActivity(), getCustomJoystickActivityClass());
                // Marks the custom joystick activity as opened from settings; SaveSettingsTask
                // sets the same flag when it opens that activity after a switch to CUSTOM.
                intent.putExtra("fromSettingsFragment", true);
                startActivity(intent);
            }
        });

		// Settings Preset
		presetSpinner = (Spinner) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.spSettingsPreset);
		presetSpinner.setAdapter(presetAdapter);
		// Preselects the stored preset; the listener then keeps controllerType in step with the
		// spinner.
		presetSpinner.setSelection(presetAdapter.positionOf(fifaPreferences.getFifaControllerType()));
		presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				controllerType = (FifaControllerType) parent.getSelectedItem();
                updateCustomPresetVisibility(controllerType);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		// Settings Language
		Language language = gameLibPreferences.getLanguage();
		// With no stored language, the system language is preselected; it is written to the
		// preferences only when the user saves.
		if (gameLibPreferences.getLanguage() == null) {
            language = LocaleUtils.getSystemLanguage();
		}
		languageSpinner= (Spinner) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.spSettingsLanguage);
		languageSpinner.setAdapter(languageAdapter);
		languageSpinner.setSelection(languageAdapter.indexOfItem(language));
		languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				FifaSettingsFragment.this.language = (Language) parent.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		// With no stored theme, the spinner shows the stored platform's own theme.
		Theme theme = gameLibPreferences.getTheme();
		if (theme == null) {
			theme = gameLibPreferences.getPlatform().getTheme();
		}
		themeSpinner = (Spinner) v.findViewById(br.com.elrovo.fifaplayerguidelib.R.id.spSettingsTheme);
		themeSpinner.setAdapter(themeAdapter);
		themeSpinner.setSelection(themeAdapter.indexOfItem(theme));
		themeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				FifaSettingsFragment.this.theme = (Theme) parent.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		return v;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save persists in the background through SaveSettingsTask; Cancel hands back navigation
        // to the host, which must be a MaterialNavigationDrawer for the cast to succeed.
        if (item.getItemId() == br.com.elrovo.fifaplayerguidelib.R.id.itSave) {
            (new SaveSettingsTask()).execute();
        }
        else if (item.getItemId() == br.com.elrovo.fifaplayerguidelib.R.id.itCancel) {
            ((MaterialNavigationDrawer) getActivity()).onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The edit image is shown only when the selected preset is CUSTOM and both the selected
     * platform and preset match what is already stored, so the editor always opens a layout that
     * has been saved. Example: stored PC with CUSTOM; selecting another platform hides it, and
     * selecting PC again shows it.
     */
    private void updateCustomPresetVisibility(FifaControllerType controllerType) {
        if (controllerType == FifaControllerType.CUSTOM) {
            // show preset edit button
            if (platform == gameLibPreferences.getPlatform() &&
                    controllerType == fifaPreferences.getFifaControllerType()) {
                customPresetImage.setVisibility(View.VISIBLE);
            } else {
                customPresetImage.setVisibility(View.GONE);
            }
        }
        else {
            customPresetImage.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the joystick adapter contents with the types mapped to the new platform and
     * refreshes the spinner.
     */
    private void updateJoystickOptions(Platform platform) {
        GameLibJoystickType[] joystickTypes = JoystickMapping.joystickTypesByPlatform.get(platform);

        joystickAdapter.clear();
        joystickAdapter.setItems(joystickTypes);
        joystickAdapter.notifyDataSetChanged();

        // A single type leaves nothing to choose, so it is selected and the row is hidden; with
        // several, the stored type is restored and the row is shown.
        if (joystickTypes.length == 1) {
            joystickSpinner.setSelection(0);
            joystickLayout.setVisibility(View.GONE);
        }
        else {
            joystickSpinner.setSelection(joystickAdapter.positionOf(gameLibPreferences.getJoystickType()));
            joystickLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the pending selections off the main thread and returns the activity class to open
     * next.
     */
    public class SaveSettingsTask extends AsyncTask<Void, Void, Class<? extends AppCompatActivity>> {

        /**
         * Set in doInBackground and read in onPostExecute to choose between reloading commands and
         * opening the destination directly.
         */
        private boolean reloadRequired = false;

        @Override
        protected Class<? extends AppCompatActivity> doInBackground(Void... voids) {
            // Main activity by default, replaced below only when the preset changes to CUSTOM.
            Class<? extends AppCompatActivity> destinationClass = getMainActivityClass();

            boolean hasChanged = false;

            // Example: stored preset not CUSTOM, selected CUSTOM; the destination becomes the
            // custom joystick activity so the user can define the new layout right away.
            if (controllerType != fifaPreferences.getFifaControllerType()) {
                hasChanged = true;

                if (controllerType == FifaControllerType.CUSTOM) {
                    destinationClass = getCustomJoystickActivityClass();
                }
            }

            if (platform != gameLibPreferences.getPlatform()) {
                hasChanged = true;
            }

            // platforms other than PC use their own joystick type
            if (platform != Platform.PC) {
                // Off PC the joystick spinner is ignored; the platform's own joystick type
                // replaces it before the comparison and the save.
                joystickType = platform.getJoystickType();
            }

            if (joystickType != gameLibPreferences.getJoystickType()) {
                hasChanged = true;
            }

            if (joystickType != gameLibPreferences.getJoystickType()) {
                hasChanged = true;
            }

            if (controllerType != fifaPreferences.getFifaControllerType()) {
                hasChanged = true;
            }

            // Theme is not part of this check, so a change of theme alone saves without reloading
            // commands.
            if (language != gameLibPreferences.getLanguage()) {
                hasChanged = true;
            }

            // shared settings
            gameLibPreferences.setPlatform(platform);

            gameLibPreferences.setTheme(theme);

            gameLibPreferences.setJoystickType(joystickType);
            gameLibPreferences.setLanguage(language);
            fifaPreferences.setFifaControllerType(controllerType);

            // Both stores are saved, because the preset lives apart from the other settings.
            gameLibPreferences.save();
            fifaPreferences.save();

            if (hasChanged) {
                reloadRequired = true;
            }

            return destinationClass;
        }

        @Override
        protected void onPostExecute(final Class<? extends AppCompatActivity> destinationClass) {
            super.onPostExecute(destinationClass);

            // A change to platform, joystick, preset or language reloads commands through
            // LoadCommandTask with the newly saved language, then opens the destination.
            // Otherwise the destination opens directly.
            if (reloadRequired) {
                (new LoadCommandTask(getActivity(), repository, destinationClass, gameLibPreferences.getLanguage()) {
                    // Sends the reload's completion through openDestination so the custom editor
                    // still receives the fromSettingsFragment flag.
                    @Override
                    protected void openTargetActivity(Void result) {
                        openDestination(destinationClass);
                    }
                }).execute();
            }
            else {
                openDestination(destinationClass);
            }
        }

        /**
         * Starts the chosen activity; isAssignableFrom also covers subclasses such as the one
         * returned by getCustomJoystickActivityClass.
         */
        private void openDestination(Class<? extends AppCompatActivity> destinationClass) {
            Intent intent = new Intent(getActivity(), destinationClass);

            if (CustomJoystickActivity.class.isAssignableFrom(destinationClass)) {
                intent.putExtra("fromSettingsFragment", true);
            }

            startActivity(intent);
        }
    }

}

/*
 * Shows a two-tab screen where the user remaps controller commands for attack and defense.
 * onCreate applies the stored theme and language, then builds two CustomJoystick instances from
 * subclass-supplied preferences. It fills three short choice lists (attack, defense, move) and two
 * complete lists that appear in the tabs, and finally copies stored button indexes onto the items
 * through refreshCommandBindings. Tapping a row in a complete list opens a dialog of choices. The
 * picked command is moved onto that row's button in the complete lists, and the command that
 * shared the picked item's button on the other side can be swapped in too. Saving and the
 * back-navigation targets are left to subclasses.
 */
package br.com.elrovo.fifaplayerguidelib.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.fifaplayerguidelib.adapter.CustomJoystickAdapter;
import br.com.elrovo.fifaplayerguidelib.adapter.DefaultJoystickItem;
import br.com.elrovo.fifaplayerguidelib.adapter.FifaCustomJoystickAdapter;
import br.com.elrovo.fifaplayerguidelib.adapter.JoystickItem;
import br.com.elrovo.fifaplayerguidelib.fragments.FifaCustomJoystickFragment;
import br.com.elrovo.fifaplayerguidelib.joystick.CustomJoystick;
import br.com.elrovo.fifaplayerguidelib.joystick.FifaCustomJoystickItemComparator;
import br.com.elrovo.fifaplayerguidelib.joystick.FifaJoystickPosition;
import br.com.elrovo.fifaplayerguidelib.prefs.FifaCustomJoystickPreferences;
import br.com.elrovo.playerguidelib.android.activity.GameMainActivity;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.joystick.JoystickButton;
import br.com.elrovo.playerguidelib.joystick.JoystickFactory;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DrawableLoader;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses supply the preferences store, the save action and the two activities that back
 * navigation can return to.
 */
public abstract class CustomJoystickActivity<RP extends GameRepository>
		extends AppCompatActivity {

	/**
	 * String resource ids of the four attack commands that onCreate places on buttons 5 to 8,
	 * sprint included.
	 */
	private static final List<Integer>	attackCommandIds			= new ArrayList<Integer>();
	/**
	 * String resource ids of the defense commands on buttons 5 to 8, again ending with sprint,
	 * which both sides share.
	 */
	private static final List<Integer>	defenseCommandIds			= new ArrayList<Integer>();

	static {
		attackCommandIds.add(R.string.command_attack_player_run_modifier);
		attackCommandIds.add(R.string.command_attack_finesse_shot_modifier);
		attackCommandIds.add(R.string.command_attack_pace_control);
		attackCommandIds.add(R.string.command_sprint);
	}

	static {
		defenseCommandIds.add(R.string.command_defense_change_player);
		defenseCommandIds.add(R.string.command_defense_teammate_contain);
		defenseCommandIds.add(R.string.command_defense_jockey);
		defenseCommandIds.add(R.string.command_sprint);
	}

	/**
	 * Attack tab list: eight button commands plus the move and tactics items. Each row's click
	 * opens a dialog backed by attackAdapter or moveAdapter.
	 */
	private FifaCustomJoystickAdapter	completeAttackAdapter;

	/**
	 * Defense tab list, built like the attack one but with defense commands and the defenseAdapter
	 * choices.
	 */
	private FifaCustomJoystickAdapter	completeDefenseAdapter;
	/**
	 * The short adapters are not shown in the tabs. They serve as the choice lists inside the
	 * command dialog, and the dialog compares against them to tell which side a pick belongs to.
	 */
	private FifaCustomJoystickAdapter	attackAdapter;
	private FifaCustomJoystickAdapter	defenseAdapter;
	private FifaCustomJoystickAdapter	moveAdapter;

	/**
	 * Both joysticks are built from the same preferences and default joystick type. The defense
	 * one is given FifaJoystickPosition.DEFENSE.
	 */
	private Joystick					attackJoystick;
	private Joystick					defenseJoystick;
	private FifaCustomJoystickPreferences preferences;
	private Toolbar						toolbar;
	private ViewPager					viewPager;
	private PagerSlidingTabStrip		tabStrip;
	private FragmentListPagerAdapter	pagerAdapter;
	private GameLibPreferences			libPreferences;
	/**
	 * Set from intent extras in onCreate. They decide where onBackPressed returns, and the
	 * settings flag is checked first.
	 */
	private boolean						fromSettingsFragment		= false;
	private boolean						fromMainActivity			= false;

	/**
	 * Serves a fixed list of tab fragments to the ViewPager. Page titles come from each fragment's
	 * title resource via LocalizedText's cache.
	 */
	public class FragmentListPagerAdapter extends FragmentPagerAdapter {

		private List<FifaCustomJoystickFragment>	fragments	= new ArrayList<FifaCustomJoystickFragment>();

		public FragmentListPagerAdapter(final FragmentManager fm,
				final List<FifaCustomJoystickFragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(final int position) {
			// Position must lie within 0 to getCount() - 1. The list is not copied, so changes to
			// it show up here.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(final int position) {

			// Uses the enclosing activity's base context to resolve the fragment's title resource.
			return LocalizedText.getCachedText(getBaseContext(),
					((FifaCustomJoystickFragment) getItem(position)).getResourceTitle());
		}
	}

	/**
	 * Run when the Save menu item is chosen. It is expected to persist the assignments held in the
	 * complete lists.
	 */
	protected abstract void saveCustomJoystick();

	/**
	 * Builds an item for a complete list whose click opens the command dialog filled with
	 * commandAdapter's choices. This ties a row to the side it can be remapped from.
	 */
	private DefaultJoystickItem createCommandItem(final JoystickButton button,
			final int commandIndex, final FifaCustomJoystickAdapter commandAdapter) {
		final DefaultJoystickItem item = new DefaultJoystickItem(button, commandIndex);
		item.setClickListener(new CommandDialogClickListener(item, commandAdapter));
		return item;
	}

	/**
	 * Called once in onCreate, before the joysticks are built. Its values also feed
	 * refreshCommandBindings.
	 */
	protected abstract FifaCustomJoystickPreferences createPreferences();

	/**
	 * One listener per complete-list row. commandItem is the row being remapped, and adapter holds
	 * the commands the user may pick for it.
	 */
	public class CommandDialogClickListener implements View.OnClickListener {

		private DefaultJoystickItem			commandItem;
		private FifaCustomJoystickAdapter	adapter;

		public CommandDialogClickListener(final DefaultJoystickItem commandItem,
				final FifaCustomJoystickAdapter adapter) {
			this.commandItem = commandItem;
			this.adapter = adapter;
		}

		/**
		 * Builds a fresh dialog on each tap. Its icon is the image of the row's current button,
		 * and its list is the shared choice adapter.
		 */
		private Dialog createDialog() {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					CustomJoystickActivity.this);
			final View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_command, null);
			builder.setIcon(DrawableLoader.load(getApplicationContext(), commandItem.getButton().getResourceImage()));
			final ListView listView = (ListView) dialogView.findViewById(R.id.lvCustomCommand);
			// Marks the row's current command as selected in the shared adapter before it is
			// attached, so the dialog opens with that entry checked.
			adapter.setSelectedIndex(commandItem.getCommandIndex());
			listView.setAdapter(adapter);
			builder.setView(dialogView)
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							dialog.dismiss();
						}
					});
			// The dialog is created before the item listener is attached so the listener can
			// dismiss it.
			final Dialog dialog = builder.create();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(final AdapterView<?> parent, final View view,
						final int position, final long id) {
					((CheckedTextView) view).setChecked(true);
					dialog.dismiss();

					// This is the picked choice from the short adapter. It shadows the field of
					// the same name, so the tapped row is reached through
					// CommandDialogClickListener.this.
					final DefaultJoystickItem commandItem = (DefaultJoystickItem) parent
							.getItemAtPosition(position);
					// cmdButton is the button of the tapped row; the picked command is moved onto
					// it.
					final JoystickButton cmdButton = CommandDialogClickListener.this.commandItem
							.getButton();

					boolean attackCommandPicked = false;
					boolean needSwapAction = false;
					DefaultJoystickItem replacementItem = null;

					final int cmdIndex = commandItem.getCommandIndex();

					// Decides whether the other complete list is updated too and which list holds the replacement item
					if (cmdIndex == R.string.command_attack_player_run_modifier
							|| cmdIndex == R.string.command_attack_finesse_shot_modifier
							|| cmdIndex == R.string.command_attack_pace_control
							|| cmdIndex == R.string.command_sprint) {
						// Sprint matches this first condition, so picking sprint always counts as
						// an attack pick.
						needSwapAction = true;
						attackCommandPicked = true;
					} else if (cmdIndex == R.string.command_defense_change_player
							|| cmdIndex == R.string.command_defense_teammate_contain
							|| cmdIndex == R.string.command_defense_jockey
							|| cmdIndex == R.string.command_sprint) {
						// A defense modifier was picked. attackCommandPicked stays false, so the
						// replacement is looked up in the attack list.
						needSwapAction = true;
					}

					// The replacement is the item on the other side's complete list that uses the
					// same button index as the picked item. For example, the attack row on button
					// 5 picks finesse shot, which sits on button 6 by default. The defense item on
					// button 6 (teammate contain at start) becomes the replacement and is later
					// assigned to button 5.
					if (needSwapAction) {
						if (attackCommandPicked) {
							replacementItem = completeDefenseAdapter
									.findByButtonIndex(commandItem.getButton().getIndex());
						} else {
							replacementItem = completeAttackAdapter
									.findByButtonIndex(commandItem.getButton().getIndex());
						}
					} else if (commandItem.getButton().getIndex() == 5
							|| commandItem.getButton().getIndex() == 6
							|| commandItem.getButton().getIndex() == 7
							|| commandItem.getButton().getIndex() == 8) {

						final int itemCmdIdx = commandItem.getCommandIndex();
						if ((itemCmdIdx == R.string.command_attack_finesse_shot_modifier
								|| itemCmdIdx == R.string.command_defense_teammate_contain)
								&& (cmdButton.getIndex() == 5 || cmdButton.getIndex() == 6
								|| cmdButton.getIndex() == 7 || cmdButton.getIndex() == 8)) {

							replacementItem = itemCmdIdx == R.string.command_attack_finesse_shot_modifier
									? completeDefenseAdapter.findByButtonIndex(commandItem.getButton().getIndex())
									: completeAttackAdapter.findByButtonIndex(commandItem.getButton().getIndex());

							needSwapAction = true;
						}
					}

					// The short adapter the dialog used decides which complete list gets the pick.
					// With a swap, the replacement is assigned to the same button in the opposite
					// complete list.
					if (adapter.equals(attackAdapter)) {
						completeAttackAdapter.assignButton(cmdButton, commandItem);

						if (needSwapAction) {
							completeDefenseAdapter.assignButton(cmdButton, replacementItem);
						}
					} else if (adapter.equals(defenseAdapter)) {
						completeDefenseAdapter.assignButton(cmdButton, commandItem);

						if (needSwapAction) {
							completeAttackAdapter.assignButton(cmdButton, replacementItem);
						}
					} else if (adapter.equals(moveAdapter)) {
						completeAttackAdapter.assignButton(cmdButton, commandItem);
						completeDefenseAdapter.assignButton(cmdButton, commandItem);
					}

					// All three lists are refreshed so the dialog's choices and both tabs redraw
					// with the new buttons.
					adapter.notifyDataSetChanged();
					completeAttackAdapter.notifyDataSetChanged();
					completeDefenseAdapter.notifyDataSetChanged();
				}
			});

			return dialog;
		}

		/**
		 * getButton only returns the negative button once the dialog is shown, so its text colour
		 * is set after show().
		 */
		@Override
		public void onClick(final View v) {

			final Dialog dialog = createDialog();
			dialog.show();
			final Button cancelBtn = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
			cancelBtn.setTextColor(getResources().getColor(R.color.light_gray));
		}
	}

	/**
	 * Copies the stored button index of every command onto the items of the move list and both
	 * complete lists, then redraws them. Attack commands read their own preference. Defense
	 * commands fall back to the attack command that shares their default button.
	 */
	private void refreshCommandBindings() {

		// The whole refresh depends on a non-zero finesse shot modifier preference. When it is 0,
		// items keep the buttons assigned in onCreate.
		if (this.preferences.getFinesseShotModifier() != 0) {
			for (final JoystickItem joystickItem : moveAdapter.getItems()) {

				final int commandIndex = joystickItem.getCommandIndex();
				if (commandIndex == R.string.command_move_player) {

					// The d-pad and left stick are always split between move and tactics. When
					// useDpadForMove is true, move gets the d-pad and tactics gets the stick; when
					// false, the other way round.
					if (this.preferences.isUseDpadForMove()) {
						joystickItem.setButton(this.attackJoystick.getDpad());
					} else {
						joystickItem.setButton(this.attackJoystick.getAnalogueStickL());
					}
				} else if (commandIndex == R.string.command_tactics_and_mentality) {

					if (!this.preferences.isUseDpadForMove()) {
						joystickItem.setButton(this.attackJoystick.getDpad());
					} else {
						joystickItem.setButton(this.attackJoystick.getAnalogueStickL());
					}
				}
			}

			for (final JoystickItem joystickItem : completeAttackAdapter.getItems()) {

				final int commandIndex = joystickItem.getCommandIndex();
				// Each attack command takes the button at its stored index in attackJoystick.
				if (commandIndex == R.string.command_attack_through_ball) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getThroughBall()));
				} else if (commandIndex == R.string.command_attack_lob_pass_cross_header) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getLobPassCrossHeader()));
				} else if (commandIndex == R.string.command_attack_shoot_volley_header) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getShotVolleyHeader()));
				} else if (commandIndex == R.string.command_attack_short_pass_header) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getShortPassHeader()));
				} else if (commandIndex == R.string.command_attack_player_run_modifier) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getPlayerRunModifier()));
				} else if (commandIndex == R.string.command_attack_finesse_shot_modifier) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getFinesseShotModifier()));
				} else if (commandIndex == R.string.command_attack_pace_control) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getPaceControl()));
				} else if (commandIndex == R.string.command_sprint) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getSprint()));
				} else if (commandIndex == R.string.command_move_player) {

					if (this.preferences.isUseDpadForMove()) {
						joystickItem.setButton(this.attackJoystick.getDpad());
					} else {
						joystickItem.setButton(this.attackJoystick.getAnalogueStickL());
					}
				} else if (commandIndex == R.string.command_tactics_and_mentality) {

					if (!this.preferences.isUseDpadForMove()) {
						joystickItem.setButton(this.attackJoystick.getDpad());
					} else {
						joystickItem.setButton(this.attackJoystick.getAnalogueStickL());
					}
				}
			}

			for (final JoystickItem joystickItem : completeDefenseAdapter.getItems()) {

				final int commandIndex = joystickItem.getCommandIndex();
				// Each defense command is paired with the attack command that shares its default
				// button in onCreate. For example, rush goalkeeper and through ball are both on
				// button 4, so through ball's index is used when the rush goalkeeper index finds
				// no button.
				if (commandIndex == R.string.command_defense_rush_gk_hold_down) {
					joystickItem
							.setButton(this.getButtonOrFallback(this.preferences.getRushGoalkeeper(),
									this.preferences.getThroughBall()));
				} else if (commandIndex == R.string.command_defense_sliding_tackle) {
					joystickItem
							.setButton(this.getButtonOrFallback(this.preferences.getSlidingTackle(),
									this.preferences.getLobPassCrossHeader()));
				} else if (commandIndex == R.string.command_defense_tackle_push_or_pull_when_chasing) {
					joystickItem.setButton(
							this.getButtonOrFallback(this.preferences.getTacklePushOrPull(),
									this.preferences.getShotVolleyHeader()));
				} else if (commandIndex == R.string.command_defense_contain) {
					joystickItem.setButton(this.getButtonOrFallback(this.preferences.getContain(),
							this.preferences.getShortPassHeader()));
				} else if (commandIndex == R.string.command_defense_change_player) {
					joystickItem
							.setButton(this.getButtonOrFallback(this.preferences.getChangePlayer(),
									this.preferences.getPlayerRunModifier()));
				} else if (commandIndex == R.string.command_defense_teammate_contain) {
					joystickItem.setButton(this.getButtonOrFallback(this.preferences.getTeammateContain(),
							this.preferences.getFinesseShotModifier()));
				} else if (commandIndex == R.string.command_defense_jockey) {
					joystickItem.setButton(this.getButtonOrFallback(this.preferences.getJockey(),
							this.preferences.getPaceControl()));
				} else if (commandIndex == R.string.command_sprint) {
					joystickItem.setButton(this.attackJoystick
							.getJoystickButtonByIndex(this.preferences.getSprint()));
				} else if (commandIndex == R.string.command_move_player) {

					if (this.preferences.isUseDpadForMove()) {
						joystickItem.setButton(this.attackJoystick.getDpad());
					} else {
						joystickItem.setButton(this.attackJoystick.getAnalogueStickL());
					}
				} else if (commandIndex == R.string.command_tactics_and_mentality) {

					if (!this.preferences.isUseDpadForMove()) {
						joystickItem.setButton(this.attackJoystick.getDpad());
					} else {
						joystickItem.setButton(this.attackJoystick.getAnalogueStickL());
					}
				}
			}

			// The notify calls sit inside the finesse check, so nothing is redrawn when the
			// refresh is skipped.
			completeAttackAdapter.notifyDataSetChanged();
			completeDefenseAdapter.notifyDataSetChanged();
			moveAdapter.notifyDataSetChanged();
		}
	}

	// Uses the fallback index when the first index has no button
	protected JoystickButton getButtonOrFallback(final int buttonConstant,
			final int fallbackConstant) {
		// Both lookups use attackJoystick, even for defense commands. For example, if
		// buttonConstant finds nothing but fallbackConstant maps to button 4, button 4 is
		// returned. If both lookups return null, the result is null.
		JoystickButton button = this.attackJoystick.getJoystickButtonByIndex(buttonConstant);
		if (button == null) {
			button = this.attackJoystick.getJoystickButtonByIndex(fallbackConstant);
		}

		return button;
	}

	/**
	 * Return the complete lists, whose items carry the button currently assigned to each command.
	 */
	public FifaCustomJoystickAdapter getCompleteAttackAdapter() {
		return this.completeAttackAdapter;
	}

	public FifaCustomJoystickAdapter getCompleteDefenseAdapter() {
		return this.completeDefenseAdapter;
	}

	/**
	 * Targets for onBackPressed when the screen was opened from settings or from the main
	 * activity.
	 */
	protected abstract Class<? extends GameMaterialDrawerNavigationActivity> getSettingsActivityClass();
	
	protected abstract Class<? extends GameMainActivity> getMainActivityClass();

	public boolean isFromSettingsFragment() {
		return this.fromSettingsFragment;
	}

	@Override
	public void onBackPressed() {

		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of the target
		// in the task, so going back returns to it rather than stacking a new copy.
		if (this.fromSettingsFragment) {
			final Intent intent = new Intent(this, getSettingsActivityClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (this.fromMainActivity) {
			final Intent intent = new Intent(this, getMainActivityClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			// Without either flag, normal back handling finishes this activity.
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Theme, window colours and locale are applied before super.onCreate and setContentView so
		// the inflated views pick them up.
		this.libPreferences = GameLibApplication.getPreferences(getApplicationContext());

		final Bundle extras = getIntent().getExtras();

		if (extras != null) {

			// Both extras default to false when the intent does not carry them.
			this.fromSettingsFragment = extras.getBoolean("fromSettingsFragment", false);
			this.fromMainActivity = extras.getBoolean("fromMainActivity", false);
		}

		Theme theme = libPreferences.getTheme();

		// With no stored theme, the theme of the stored platform is used.
		if (theme == null) {
			theme = libPreferences.getPlatform().getTheme();
		}

		setTheme(theme.getTheme());

		// The status and navigation bar colour calls exist only from Lollipop on.
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
					theme.getPrimaryColorDark()));
			getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(),
					theme.getNavigationBarColor()));
		}

		Language language = libPreferences.getLanguage();

		// With no stored language, the system language is used.
		if (language == null) {
			language = LocaleUtils.getSystemLanguage();
		}

		LocaleUtils.setLanguage(this, language.getLanguageCode());

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_joystick);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Replaces the navigation bar colour set above with 0, which as an ARGB int is fully
			// transparent.
			getWindow().setNavigationBarColor(0);
		}

		this.toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(this.toolbar);
		setTitle(getText(R.string.title_customise_controls));
		this.libPreferences = new GameLibPreferences(getApplicationContext());
		// Preferences must exist before the joysticks, since CustomJoystick reads them.
		this.preferences = createPreferences();
		// Both joysticks wrap the default joystick of the stored joystick type. The defense one
		// differs only in its position argument.
		this.attackJoystick = new CustomJoystick(this.preferences, JoystickFactory.getInstance()
				.getGameLibDefaultJoystick(this.libPreferences.getJoystickType().getJoystickClass()));
		this.defenseJoystick = new CustomJoystick(this.preferences, FifaJoystickPosition.DEFENSE,
				JoystickFactory.getInstance().getGameLibDefaultJoystick(this.libPreferences
						.getJoystickType().getJoystickClass()));

		// Short attack choices: the eight button commands on their default buttons, sorted by the
		// comparator for display in the dialog.
		final List<DefaultJoystickItem> listCommandAttack = new ArrayList<DefaultJoystickItem>();
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton4(),
				R.string.command_attack_through_ball));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton1(),
				R.string.command_attack_lob_pass_cross_header));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton3(),
				R.string.command_attack_shoot_volley_header));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton2(),
				R.string.command_attack_short_pass_header));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton5(),
				R.string.command_attack_player_run_modifier));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton6(),
				R.string.command_attack_finesse_shot_modifier));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton7(),
				R.string.command_attack_pace_control));
		listCommandAttack.add(new DefaultJoystickItem(this.attackJoystick.getButton8(),
				R.string.command_sprint));
		Collections.sort(listCommandAttack, new FifaCustomJoystickItemComparator());
		this.attackAdapter = new FifaCustomJoystickAdapter(CustomJoystickAdapter.ViewType.COMMAND_LIST, this,
				listCommandAttack);

		final List<DefaultJoystickItem> listCommandDefense = new ArrayList<DefaultJoystickItem>();
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton4(),
				R.string.command_defense_rush_gk_hold_down));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton1(),
				R.string.command_defense_sliding_tackle));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton3(),
				R.string.command_defense_tackle_push_or_pull_when_chasing));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton2(),
				R.string.command_defense_contain));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton5(),
				R.string.command_defense_change_player));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton6(),
				R.string.command_defense_teammate_contain));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton7(),
				R.string.command_defense_jockey));
		listCommandDefense.add(new DefaultJoystickItem(this.defenseJoystick.getButton8(),
				R.string.command_sprint));
		Collections.sort(listCommandDefense, new FifaCustomJoystickItemComparator());
		this.defenseAdapter = new FifaCustomJoystickAdapter(CustomJoystickAdapter.ViewType.COMMAND_LIST, this,
				listCommandDefense);
		// Marks this short list as the defense one via setCommand.
		this.defenseAdapter.setCommand(FifaCustomJoystickAdapter.Command.DEFENSE);

		// Move choices: the left stick for moving and the d-pad for tactics, both taken from
		// attackJoystick.
		List<DefaultJoystickItem> listCommandMove = new ArrayList<DefaultJoystickItem>();
		listCommandMove.add(new DefaultJoystickItem(this.attackJoystick.getAnalogueStickL(),
				R.string.command_move_player));
		listCommandMove.add(new DefaultJoystickItem(this.attackJoystick.getDpad(),
				R.string.command_tactics_and_mentality));
		this.moveAdapter = new FifaCustomJoystickAdapter(CustomJoystickAdapter.ViewType.COMMAND_LIST, this,
				listCommandMove);

		// Complete attack list: the same eight commands as clickable rows whose dialog offers
		// attackAdapter. The two move rows offer only moveAdapter, so a button row cannot be
		// turned into a move command from here.
		List<DefaultJoystickItem> completeAttackCommandList = new ArrayList<DefaultJoystickItem>();
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton4(),
				R.string.command_attack_through_ball, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton1(),
				R.string.command_attack_lob_pass_cross_header, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton3(),
				R.string.command_attack_shoot_volley_header, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton2(),
				R.string.command_attack_short_pass_header, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton5(),
				R.string.command_attack_player_run_modifier, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton6(),
				R.string.command_attack_finesse_shot_modifier, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton7(),
				R.string.command_attack_pace_control, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getButton8(),
				R.string.command_sprint, this.attackAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getAnalogueStickL(),
				R.string.command_move_player, this.moveAdapter));
		completeAttackCommandList.add(createCommandItem(this.attackJoystick.getDpad(),
				R.string.command_tactics_and_mentality, this.moveAdapter));
		Collections.sort(completeAttackCommandList, new FifaCustomJoystickItemComparator());
		this.completeAttackAdapter = new FifaCustomJoystickAdapter(CustomJoystickAdapter.ViewType.COMPLETE_LIST, this,
				completeAttackCommandList);

		final List<DefaultJoystickItem> completeDefenseCommandList = new ArrayList<DefaultJoystickItem>();
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton4(),
				R.string.command_defense_rush_gk_hold_down, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton1(),
				R.string.command_defense_sliding_tackle, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton3(),
				R.string.command_defense_tackle_push_or_pull_when_chasing, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton2(),
				R.string.command_defense_contain, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton5(),
				R.string.command_defense_change_player, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton6(),
				R.string.command_defense_teammate_contain, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton7(),
				R.string.command_defense_jockey, this.defenseAdapter));
		completeDefenseCommandList.add(createCommandItem(this.defenseJoystick.getButton8(),
				R.string.command_sprint, this.defenseAdapter));
		// The move rows here also use attackJoystick's stick and d-pad, matching the attack tab.
		completeDefenseCommandList.add(createCommandItem(this.attackJoystick.getAnalogueStickL(),
				R.string.command_move_player, this.moveAdapter));
		completeDefenseCommandList.add(createCommandItem(this.attackJoystick.getDpad(),
				R.string.command_tactics_and_mentality, this.moveAdapter));
		Collections.sort(completeDefenseCommandList, new FifaCustomJoystickItemComparator());
		this.completeAttackAdapter = new FifaCustomJoystickAdapter(CustomJoystickAdapter.ViewType.COMPLETE_LIST, this,
				completeAttackCommandList);
		this.completeDefenseAdapter = new FifaCustomJoystickAdapter(CustomJoystickAdapter.ViewType.COMPLETE_LIST, this,
				completeDefenseCommandList);

		// Both tabs get their complete list but the same attackJoystick.
		final FifaCustomJoystickFragment attackCustomJoystickFragment = FifaCustomJoystickFragment
				.newInstance(R.string.command_attack, this.completeAttackAdapter,
						this.attackJoystick);

		final FifaCustomJoystickFragment defenseCustomJoystickFragment = FifaCustomJoystickFragment
				.newInstance(R.string.command_defense, this.completeDefenseAdapter,
						this.attackJoystick);

		List<FifaCustomJoystickFragment> fragments = new ArrayList<FifaCustomJoystickFragment>();
		fragments.add(attackCustomJoystickFragment);
		fragments.add(defenseCustomJoystickFragment);

		// The tab strip reads page titles from the pager's adapter, so the adapter is set before
		// setViewPager.
		this.pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
		this.viewPager = (ViewPager) findViewById(R.id.vpCustomJoystick);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.psCustomJoystick);
		this.tabStrip.setViewPager(this.viewPager);
		this.viewPager.setCurrentItem(0);
		// Runs last, because it walks and notifies adapters that only exist once the lists above
		// are built.
		refreshCommandBindings();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_custom_joystick, menu);
		// Inflates the Save and Back items that onOptionsItemSelected handles.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// Save is handed to the subclass. Back goes through onBackPressed so the same navigation
		// targets apply.
		if (item.getItemId() == R.id.itSave) {
			saveCustomJoystick();
		} else if (item.getItemId() == R.id.itBack) {
			onBackPressed();
		}

		// Returns true for every item, so the menu event is treated as handled even for other ids.
		return true;
	}
}

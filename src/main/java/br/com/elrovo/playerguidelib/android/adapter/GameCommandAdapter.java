/*
 * RecyclerView adapter that shows one game command per card. Each bind fills the title, the
 * new-command icon, an optional section title, favorite, maximize and YouTube buttons, and then
 * lets CommandBinder draw the command layout. The joystick and the degrees value from preferences
 * are handed to every listener and binder when a row is bound. setDegrees and setCommands swap
 * state without notifying, so callers decide when rows are rebound. Row ids are the commands' own
 * ids, with stable ids switched on.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.android.listener.FavoriteAddListener;
import br.com.elrovo.playerguidelib.android.listener.FavoriteRemoveListener;
import br.com.elrovo.playerguidelib.android.listener.MaximizeListener;
import br.com.elrovo.playerguidelib.android.listener.YouTubeListener;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.util.List;

public class GameCommandAdapter extends RecyclerView.Adapter {

	/**
	 * Stored by the constructor but not read by any method shown in this adapter.
	 */
	private Platform platform;

	private GameRepository repository;

	private List<GameCommand> commands;

	private Joystick joystick;

	private Degrees degrees;

	private Activity activity;

	private Context context;

	/**
	 * Decides per adapter whether rows show the command's section title; the five-argument
	 * constructor leaves it false.
	 */
	private boolean showSection;

	private static int instanceCount = 0;

	public GameCommandAdapter(Activity activity, GameRepository repository, final Platform platform, final Joystick joystick, final List<GameCommand> commands, final boolean showSection) {
		// Delegates all common setup first, then sets the section flag, so both constructors share
		// the same initialization order.
		this(activity, repository, platform, joystick, commands);
		this.showSection = showSection;
	}

	public GameCommandAdapter(Activity activity, GameRepository repository, final Platform platform, final Joystick joystick, final List<GameCommand> commands) {
		this.activity = activity;
		this.context = activity.getApplicationContext();
		this.repository = repository;
		this.platform = platform;
		this.joystick = joystick;
		this.commands = commands;
		// Read once from preferences; later changes reach the adapter only through setDegrees.
		this.degrees = GameLibApplication.getPreferences(activity.getApplicationContext()).getDegrees();
		// Stable ids must be enabled before observers register, so it is done here; getItemId
		// supplies command ids, which must be unique in the list.
		setHasStableIds(true);
	}

	@Override
	public int getItemCount() {
		// There is no null guard, so the command list must be non-null.
		return this.commands.size();
	}

	@Override
	public long getItemId(int position) {
		return this.commands.get(position).getId();
	}

	/**
	 * Every row uses card_game_command whatever the viewType.
	 */
	public CommandViewHolder createHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_game_command, viewGroup, false);
		return new GameCommandAdapter.CommandViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder only builds CommandViewHolder instances.
		bindCommand((CommandViewHolder) holder, position);
	}

	public void bindCommand(final CommandViewHolder commandViewHolder, final int position) {
		final GameCommand gameCommand = this.commands.get(position);
		// Text is resolved through the base context's cached text for the command's title
		// resource.
		String commandTitle = LocalizedText.getCachedText(this.activity.getBaseContext(), gameCommand.getTitleResId());
		commandViewHolder.commandTitle.setText(commandTitle);
		// new command icon
		if(gameCommand.isRepeatable()) {
			// Repeatable commands show the new-command icon; others hide it, which also resets
			// recycled rows.
			commandViewHolder.newCommandIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_new_game_command));
			commandViewHolder.newCommandIcon.setVisibility(View.VISIBLE);
		} else {
			commandViewHolder.newCommandIcon.setVisibility(View.GONE);
		}
		// section title
		if(this.showSection) {
			// With showSection on, every command must have a non-null section, since its title
			// resource is read here.
			commandViewHolder.sectionTitle.setVisibility(View.VISIBLE);
			String sectionTitle = (this.showSection) ? LocalizedText.getCachedText(this.activity.getBaseContext(), gameCommand.getSection().getTitleResId()) : null;
			commandViewHolder.sectionTitle.setText(sectionTitle);
		}else {
			commandViewHolder.sectionTitle.setVisibility(View.GONE);
		}
		// favorite icon
		if(gameCommand.getUpdateDate()!=null) {
			// A non-null update date marks a favorite: the "on" icon with the remove listener,
			// otherwise the "off" icon with the add listener. Replacing the listener on every bind
			// keeps recycled rows from acting on a previous command.
			commandViewHolder.favoriteIcon.setImageDrawable(this.context.getResources().getDrawable(ActionIcons.favoriteOnIcon));
			commandViewHolder.favoriteButton.setOnClickListener(new FavoriteRemoveListener(this.activity, this.repository, gameCommand));
		} else {
			commandViewHolder.favoriteIcon.setImageDrawable(this.context.getResources().getDrawable(ActionIcons.favoriteOffIcon));
			commandViewHolder.favoriteButton.setOnClickListener(new FavoriteAddListener(this.activity, this.repository, gameCommand));
		}
		// maximize icon
		commandViewHolder.maximizeButton.setOnClickListener(new MaximizeListener(this.activity, this.repository, gameCommand, this.joystick, this.degrees));
		// youtube icon
		if(gameCommand.getTitle()!=null) {
			// The YouTube button appears only when the command has a non-null title.
			commandViewHolder.youtubeButton.setVisibility(View.VISIBLE);
			commandViewHolder.youtubeButton.setOnClickListener(new YouTubeListener(this.activity, this.repository, gameCommand, this.joystick, this.degrees));
		} else {
			commandViewHolder.youtubeButton.setVisibility(View.GONE);
		}
		// fill the command layout
		CommandBinder commandBinder = new CommandBinder(this.activity, commandViewHolder.commandLayout, gameCommand, this.joystick, this.degrees);
		// Runs last, after the card's buttons are set, to fill the command layout with the
		// joystick and the current degrees.
		commandBinder.bind();
	}

	public void setDegrees(Degrees degrees) {
		// Does not notify; only rows bound afterwards see the new value.
		this.degrees = degrees;
	}

	public void setCommands(List<GameCommand> commands) {
		// Replaces the list by reference without notifying the RecyclerView.
		this.commands = commands;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createHolder(viewGroup, viewType);
	}

	public Degrees getDegrees() {
		return degrees;
	}

	public void clear() {
		// Clears the stored list in place, which is the caller's own list; a fixed-size list
		// throws UnsupportedOperationException, and the RecyclerView is not notified.
		this.commands.clear();
	}

	public static class CommandViewHolder extends RecyclerView.ViewHolder {

		/* Basic CommandViewHolder*/
		public View root;
		public TextView commandTitle;
		public TextView sectionTitle;
		public LinearLayout commandLayout;
		public ImageView newCommandIcon;
		public ImageView favoriteIcon;
		public ImageView maximizeIcon;
		public ImageView youtubeIcon;
		public FrameLayout newCommandButton;
		public FrameLayout favoriteButton;
		public FrameLayout maximizeButton;
		public FrameLayout youtubeButton;

		/**
		 * All views are found once per holder; a missing id in card_game_command leaves its field
		 * null.
		 */
		public CommandViewHolder(View rootView) {
			super(rootView);
			this.root = rootView;
			// basic command views
			this.commandTitle = (TextView) rootView.findViewById(R.id.tvCommandTitle);
			this.sectionTitle = (TextView) rootView.findViewById(R.id.tvSectionTitle);
			this.commandLayout = (LinearLayout) rootView.findViewById(R.id.ltGameCommand);
			this.newCommandIcon = (ImageView) rootView.findViewById(R.id.imNewGameCommand);
			this.favoriteIcon = (ImageView) rootView.findViewById(R.id.imFavorite);
			this.maximizeIcon = (ImageView) rootView.findViewById(R.id.imMaximize);
			this.youtubeIcon = (ImageView) rootView.findViewById(R.id.imYoutube);
			// basic command buttons
			this.newCommandButton = (FrameLayout) rootView.findViewById(R.id.ltNewGameCommand);
			this.favoriteButton = (FrameLayout) rootView.findViewById(R.id.ltFavorite);
			this.maximizeButton = (FrameLayout) rootView.findViewById(R.id.ltMaximize);
			this.youtubeButton = (FrameLayout) rootView.findViewById(R.id.ltYoutube);
		}
	}

}

/*
 * Binds a mixed list of commands and achievements into one RecyclerView, where every row inflates
 * the same card layout holding both a command card and an achievement card. Each bind dispatches
 * on the entity's runtime type, shows the matching card and hides the other. It then fills titles,
 * icons and click listeners from the entity's dates, flags and resource ids. The joystick and the
 * degrees value are handed to the listeners and to CommandBinder at bind time. The degrees value
 * is read from preferences once in the constructor and later replaced only through setDegrees. Row
 * ids come from the entities' own ids, and stable ids are switched on in the constructor.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import br.com.elrovo.playerguidelib.achievement.AbstractAchievement;
import br.com.elrovo.playerguidelib.achievement.OriginAchievement;
import br.com.elrovo.playerguidelib.achievement.OriginReward;
import br.com.elrovo.playerguidelib.achievement.SonyAchievement;
import br.com.elrovo.playerguidelib.achievement.SonyReward;
import br.com.elrovo.playerguidelib.achievement.Xbox360Achievement;
import br.com.elrovo.playerguidelib.achievement.Xbox360Reward;
import br.com.elrovo.playerguidelib.achievement.XboxOneAchievement;
import br.com.elrovo.playerguidelib.achievement.XboxOneReward;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.android.listener.FavoriteAddListener;
import br.com.elrovo.playerguidelib.android.listener.FavoriteRemoveListener;
import br.com.elrovo.playerguidelib.android.listener.LockedAchievementListener;
import br.com.elrovo.playerguidelib.android.listener.MaximizeListener;
import br.com.elrovo.playerguidelib.android.listener.UnlockedAchievementListener;
import br.com.elrovo.playerguidelib.android.listener.YouTubeListener;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DimensionUtils;
import br.com.elrovo.playerguidelib.util.DrawableLoader;
import br.com.elrovo.playerguidelib.util.DrawableUtils;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.text.MessageFormat;
import java.util.List;

public class EntityAdapter extends RecyclerView.Adapter {

	private Platform platform;

	private GameRepository repository;

	/**
	 * May be null, which getItemCount reports as an empty list; the other methods index into it
	 * without a null check and are reached only for positions below that count.
	 */
	private List<BaseEntity> entities;

	private Joystick joystick;

	/**
	 * Captured by the listeners and the CommandBinder when a row is bound, so a new value reaches
	 * only rows bound after it is set.
	 */
	private Degrees degrees;

	private Activity activity;

	private Context context;

	private boolean sectionVisible;

	public EntityAdapter(Activity activity, GameRepository repository, final Platform platform, final Joystick joystick, final List<BaseEntity> entities, final boolean sectionVisible) {
		this.activity = activity;
		// Application context used for drawable lookups in bindCommand, so the adapter does not
		// tie resource access to the activity.
		this.context = activity.getApplicationContext();
		this.repository = repository;
		this.platform = platform;
		this.joystick = joystick;
		this.entities = entities;
		// Read once from the stored preferences; rows pick up later changes only through
		// setDegrees followed by a rebind.
		this.degrees = GameLibApplication.getPreferences(activity.getApplicationContext()).getDegrees();
		this.sectionVisible = sectionVisible;
		// RecyclerView rejects this call once observers are registered, so it is made here before
		// the adapter can be attached; it relies on getItemId returning a consistent id for each
		// entity.
		setHasStableIds(true);
	}

	@Override
	public int getItemCount() {
		// A null list yields 0 rows instead of a NullPointerException.
		return (this.entities != null) ? this.entities.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		// Commands and achievements share this list, so their ids must not collide with each
		// other, or RecyclerView treats two rows as the same item.
		return this.entities.get(position).getId();
	}

	/**
	 * viewType is ignored: every row gets the same layout containing both cards, and the bind step
	 * picks which one is visible.
	 */
	public EntityAdapter.EntityViewHolder createHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_base_entity, viewGroup, false);
		return new EntityAdapter.EntityViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates EntityViewHolder instances
		// through createHolder.
		bindEntity((EntityViewHolder) holder, position);
	}

	public void bindEntity(EntityViewHolder holder, int position) {
		// Dispatch is by runtime type; an entity that is neither a GameCommand nor an
		// AbstractAchievement is not bound.
		BaseEntity baseEntity = this.entities.get(position);
		if(baseEntity instanceof GameCommand) {
			this.bindCommand(holder, (GameCommand) baseEntity);
		} else if(baseEntity instanceof AbstractAchievement) {
			this.bindAchievement(holder, (AbstractAchievement) baseEntity);
		}
	}

	private void bindCommand(final EntityViewHolder commandViewHolder, final GameCommand gameCommand) {
		// Both visibilities are set on every bind because a recycled holder may last have shown an
		// achievement.
		commandViewHolder.gameCommandCard.setVisibility(View.VISIBLE);
		commandViewHolder.achievementCard.setVisibility(View.GONE);
		String commandTitle = LocalizedText.getCachedText(this.activity.getApplicationContext(), gameCommand.getTitleResId());
		commandViewHolder.commandTitle.setText(commandTitle);
		// new command icon
		if(gameCommand.isRepeatable()) {
			// Repeatable commands show the new-command icon; the section title is hidden whichever
			// way this test goes.
			commandViewHolder.newCommandIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_new_game_command));
			commandViewHolder.newCommandIcon.setVisibility(View.VISIBLE);
			commandViewHolder.sectionTitle.setVisibility(View.GONE);
		} else {
			commandViewHolder.newCommandIcon.setVisibility(View.GONE);
			commandViewHolder.sectionTitle.setVisibility(View.GONE);
		}
		// favorite icon
		if(gameCommand.getUpdateDate()!=null) {
			// A non-null update date marks the command as a favorite, so the icon shows "on" and
			// the click removes it; otherwise the icon shows "off" and the click adds it. The
			// listener is replaced on every bind so a recycled row never keeps the previous
			// entity's listener.
			commandViewHolder.favoriteIcon.setImageDrawable(this.context.getResources().getDrawable(ActionIcons.favoriteOnIcon));
			commandViewHolder.favoriteButton.setOnClickListener(new FavoriteRemoveListener(this.activity, this.repository, gameCommand));
		} else {
			commandViewHolder.favoriteIcon.setImageDrawable(this.context.getResources().getDrawable(ActionIcons.favoriteOffIcon));
			commandViewHolder.favoriteButton.setOnClickListener(new FavoriteAddListener(this.activity, this.repository, gameCommand));
		}
		// youtube icon
		if(gameCommand.getTitle()!=null) {
			// The YouTube button appears only when the command has a non-null title.
			commandViewHolder.youtubeButton.setVisibility(View.VISIBLE);
			commandViewHolder.youtubeButton.setOnClickListener(new YouTubeListener(this.activity, this.repository, gameCommand, this.joystick, this.degrees));
		} else {
			commandViewHolder.youtubeButton.setVisibility(View.GONE);
		}
		// maximize icon
		commandViewHolder.maximizeButton.setOnClickListener(new MaximizeListener(this.activity, this.repository, gameCommand, this.joystick, this.degrees));
		// fill the command layout
		CommandBinder commandBinder = new CommandBinder(this.activity, commandViewHolder.commandLayout, gameCommand, this.joystick, this.degrees);
		// CommandBinder fills the command layout with the joystick and the current degrees.
		commandBinder.bind();
	}

	private void bindAchievement(final EntityViewHolder achievementViewHolder, final AbstractAchievement abstractAchievement) {
		// Both cards are set each time for the same recycling reason as in bindCommand.
		achievementViewHolder.achievementCard.setVisibility(View.VISIBLE);
		achievementViewHolder.gameCommandCard.setVisibility(View.GONE);

		// setup achievement metadata
		achievementViewHolder.achievementTitle.setText(LocalizedText.getCachedText(this.activity.getApplicationContext(), abstractAchievement.getTitleResId()));
		// Title and description come from the text cache keyed by resource id.
		achievementViewHolder.achievementDescription.setText(LocalizedText.getCachedText(this.activity.getApplicationContext(), abstractAchievement.getDescriptionResId()));
		// favorite icon
		if(abstractAchievement.getUpdateDate()!=null) {
			// Same favorite rule as for commands: a non-null update date selects the "on" icon and
			// the remove listener. Icons here go through DrawableLoader rather than the resources
			// call used for commands.
			achievementViewHolder.favoriteAchievementIcon.setImageDrawable(DrawableLoader.loadDrawable(this.activity, ActionIcons.favoriteOnIcon));
			achievementViewHolder.favoriteAchievementButton.setOnClickListener(new FavoriteRemoveListener(this.activity, this.repository, abstractAchievement));
		} else {
			achievementViewHolder.favoriteAchievementIcon.setImageDrawable(DrawableLoader.loadDrawable(this.activity, ActionIcons.favoriteOffIcon));
			achievementViewHolder.favoriteAchievementButton.setOnClickListener(new FavoriteAddListener(this.activity, this.repository, abstractAchievement));
		}
		// unlock icon
		if(abstractAchievement.getUnlockDate()!=null) {
			// A non-null unlock date counts as unlocked and chooses both the icon and the listener
			// class; a null date chooses the other pair.
			achievementViewHolder.unlockIcon.setImageDrawable(DrawableLoader.loadDrawable(this.activity, ActionIcons.unlockedIcon));
			achievementViewHolder.unlockIcon.setOnClickListener(new LockedAchievementListener(this.activity, this.repository, abstractAchievement));
		} else {
			achievementViewHolder.unlockIcon.setImageDrawable(DrawableLoader.loadDrawable(this.activity, ActionIcons.lockedIcon));
			achievementViewHolder.unlockIcon.setOnClickListener(new UnlockedAchievementListener(this.activity, this.repository, abstractAchievement));
		}
		// achievement image, grayed out while locked
		if(abstractAchievement.getIconResId()!=0) {
			// An icon resource id of 0 means the achievement has no image, and the whole image
			// container is hidden.
			Drawable achievementDrawable = DrawableLoader.loadDrawable(this.activity, abstractAchievement.getIconResId());
			// Locked achievements get a grayscale drawable; unlocked ones have any color filter
			// cleared so they show in full color.
			if(abstractAchievement.getUnlockDate() == null) {
				DrawableUtils.toGrayscale(achievementDrawable);
			} else {
				achievementDrawable.clearColorFilter();
			}
			achievementViewHolder.achievementImage.setImageDrawable(achievementDrawable);
			achievementViewHolder.achievementImageLayout.setVisibility(View.VISIBLE);
		} else {

			achievementViewHolder.achievementImageLayout.setVisibility(View.GONE);
		}
		// reward icons
		achievementViewHolder.rewardLayout.removeAllViews();
		// The reward row is emptied just above so a recycled holder does not keep old rewards. The
		// reward is cast to the class that matches the achievement subclass, so a mismatched pair
		// throws ClassCastException. An achievement of any other type leaves the row empty.
		if(abstractAchievement instanceof Xbox360Achievement) {
			Xbox360Reward xbox360Reward = (Xbox360Reward) abstractAchievement.getReward();
			// Inflated without a parent, so the root's layout attributes from XML are not applied;
			// addView gives it the parent's default parameters.
			FrameLayout frameLayout = (FrameLayout) this.activity.getLayoutInflater().inflate(R.layout.reward_xbox_360, null);
			TextView pointsText = (TextView) frameLayout.findViewById(R.id.tvPoints);
			// Points are passed as a String so MessageFormat applies no number grouping: 1000
			// stays "1000" rather than "1,000" when it fills the placeholder of the
			// microsoft_reward pattern.
			pointsText.setText(MessageFormat.format(getString(R.string.microsoft_reward), String.valueOf(xbox360Reward.getPoints())));
			// The separator is hidden for the Xbox and Sony rewards and shown only for Origin.
			achievementViewHolder.achievementSeparator.setVisibility(View.GONE);
			achievementViewHolder.rewardLayout.addView(frameLayout);
		} else if(abstractAchievement instanceof XboxOneAchievement) {
			XboxOneReward xboxOneReward = (XboxOneReward) abstractAchievement.getReward();
			FrameLayout frameLayout = (FrameLayout) this.activity.getLayoutInflater().inflate(R.layout.reward_xbox_one, null);
			TextView pointsText = (TextView) frameLayout.findViewById(R.id.tvPoints);
			pointsText.setText(String.valueOf(xboxOneReward.getPoints()));
			achievementViewHolder.achievementSeparator.setVisibility(View.GONE);
			achievementViewHolder.rewardLayout.addView(frameLayout);
		} else if(abstractAchievement instanceof SonyAchievement) {
			SonyReward sonyReward = (SonyReward) abstractAchievement.getReward();
			ImageView imageView = new ImageView(this.activity);
            // Sony rewards are a single image 16 dp square, converted to pixels for the current
            // screen density and centered.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(this.toPixels(16), this.toPixels(16));
			lp.gravity = Gravity.CENTER;
			imageView.setLayoutParams(lp);
			imageView.setImageDrawable(DrawableLoader.loadDrawable(this.activity, sonyReward.getResId()));
			achievementViewHolder.achievementSeparator.setVisibility(View.GONE);
			achievementViewHolder.rewardLayout.addView(imageView);
		} else if(abstractAchievement instanceof OriginAchievement) {
			OriginReward originReward = (OriginReward) abstractAchievement.getReward();
			FrameLayout frameLayout = (FrameLayout) this.activity.getLayoutInflater().inflate(R.layout.reward_origin, null);
			TextView pointsText = (TextView) frameLayout.findViewById(R.id.tvPoints);
			pointsText.setText(String.valueOf(originReward.getPoints()));
			// Origin is the only reward type that shows the separator.
			achievementViewHolder.achievementSeparator.setVisibility(View.VISIBLE);
			achievementViewHolder.rewardLayout.addView(frameLayout);
		}
	}

	/**
	 * Does not notify the RecyclerView; rows keep their old value until they are rebound.
	 */
	public void setDegrees(Degrees degrees) {
		this.degrees = degrees;
	}

	/**
	 * Swaps the list by reference without notifying; callers must trigger a refresh themselves.
	 */
	public void setEntities(List<BaseEntity> entities) {
		this.entities = entities;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createHolder(viewGroup, viewType);
	}

	public Degrees getDegrees() {
		return degrees;
	}

	public int toPixels(int dp){
		// Converts density-independent pixels using the activity's display metrics through
		// DimensionUtils.
		return DimensionUtils.toPixels(this.activity, dp);
	}

	/**
	 * Gets a translated string from the string resource id.
	 * @param resId String resource id.
	 */
	public String getString(int resId) {
		// toString drops any styling spans that getText would keep.
		return this.activity.getText(resId).toString();
	}

	/**
	 * One holder type serves both entity kinds, so it looks up the views of both cards once, when
	 * the holder is created, and bind only reads these fields.
	 */
	public static class EntityViewHolder extends RecyclerView.ViewHolder {

		/* Composite view */
		public CardView gameCommandCard;
		public CardView achievementCard;

		/* Base view */
		public LinearLayout commandLayout;
		public TextView commandTitle;
		public TextView sectionTitle;

		/* GameCommand-specific view */
		public ImageView newCommandIcon;
		public FrameLayout newCommandButton;
		public ImageView favoriteIcon;
		public FrameLayout favoriteButton;
		public ImageView maximizeIcon;
		public FrameLayout maximizeButton;
		public ImageView youtubeIcon;
		public FrameLayout youtubeButton;

		/* AbstractAchievement-specific views */
		public TextView achievementTitle;
		public FrameLayout achievementImageLayout;
		public ImageView achievementImage;
		public TextView achievementDescription;
		public ImageView unlockIcon;
		public LinearLayout rewardLayout;
		public TextView achievementSeparator;
		public ImageView favoriteAchievementIcon;
		public FrameLayout favoriteAchievementButton;

		/**
		 * The lookups depend on card_base_entity containing all of these ids; a missing id leaves
		 * its field null.
		 */
		public EntityViewHolder(View rootView) {
			super(rootView);
			// composite card views
			this.gameCommandCard = (CardView) rootView.findViewById(R.id.cvGameCommand);
			this.achievementCard = (CardView) rootView.findViewById(R.id.cvAchievement);
			// base views
			this.commandTitle = (TextView) rootView.findViewById(R.id.tvCommandTitle);
			this.sectionTitle = (TextView) rootView.findViewById(R.id.tvSectionTitle);
			this.commandLayout = (LinearLayout) rootView.findViewById(R.id.ltGameCommand);
			// command-specific views
			this.favoriteIcon = (ImageView) rootView.findViewById(R.id.imFavorite);
			this.maximizeIcon = (ImageView) rootView.findViewById(R.id.imMaximize);
			this.youtubeIcon = (ImageView) rootView.findViewById(R.id.imYoutube);
			this.favoriteButton = (FrameLayout) rootView.findViewById(R.id.ltFavorite);
			this.maximizeButton = (FrameLayout) rootView.findViewById(R.id.ltMaximize);
			this.youtubeButton = (FrameLayout) rootView.findViewById(R.id.ltYoutube);
			// achievement-specific views
			this.achievementTitle = (TextView) rootView.findViewById(R.id.tvAchievementTitle);
			this.achievementDescription = (TextView) rootView.findViewById(R.id.tvAchievementDescription);
			this.unlockIcon = (ImageView) rootView.findViewById(R.id.imAchievementUnlock);
			this.rewardLayout = (LinearLayout) rootView.findViewById(R.id.ltAchievementReward);
			this.achievementSeparator = (TextView) rootView.findViewById(R.id.tvAchievementSeparator);
			this.favoriteAchievementIcon = (ImageView) rootView.findViewById(R.id.imFavoriteAchievement);
			this.favoriteAchievementButton = (FrameLayout) rootView.findViewById(R.id.ltFavoriteAchievement);
			// all-purpose views
			this.newCommandIcon = (ImageView) rootView.findViewById(R.id.imNewGameCommand);
			this.newCommandButton = (FrameLayout) rootView.findViewById(R.id.ltNewGameCommand);
			this.achievementImageLayout = (FrameLayout) rootView.findViewById(R.id.ltAchievementImage);
			this.achievementImage = (ImageView) rootView.findViewById(R.id.imAchievement);
		}
	}


}

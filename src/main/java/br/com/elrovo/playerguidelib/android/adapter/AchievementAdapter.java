/*
 * Binds achievements into RecyclerView cards. Each card gets a localized title and description, a
 * favorite toggle driven by the update date, and a lock toggle and optional icon driven by the
 * unlock date. The reward area is chosen by the concrete achievement class. Taps are handled by
 * listener objects built from the activity, repository and achievement, plus the fragment for the
 * lock toggle. The list is held by reference and can be swapped or emptied, but neither call
 * notifies the RecyclerView.
 */
package br.com.elrovo.playerguidelib.android.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import br.com.elrovo.playerguidelib.android.fragment.AchievementFragment;
import br.com.elrovo.playerguidelib.android.listener.FavoriteAddListener;
import br.com.elrovo.playerguidelib.android.listener.FavoriteRemoveListener;
import br.com.elrovo.playerguidelib.android.listener.LockedAchievementListener;
import br.com.elrovo.playerguidelib.android.listener.UnlockedAchievementListener;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DimensionUtils;
import br.com.elrovo.playerguidelib.util.DrawableLoader;
import br.com.elrovo.playerguidelib.util.DrawableUtils;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.text.MessageFormat;
import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {

	/**
	 * Shared with the caller, not copied, so clearAchievements empties this same list.
	 */
	private List<AbstractAchievement> achievements;
	private Activity activity;
	private GameRepository repository;
	private AchievementFragment fragment;

	public AchievementAdapter(Activity activity, AchievementFragment fragment, GameRepository repository, List<AbstractAchievement> achievements) {
		this.achievements = achievements;
		this.activity = activity;
		this.repository = repository;
		this.fragment = fragment;
	}

	@Override
	public int getItemCount() {
		return achievements.size();
	}

	/**
	 * The RecyclerView uses this only when stable ids are enabled, and it then expects each
	 * achievement id to be unique in the list.
	 */
	@Override
	public long getItemId(int position) {
		return achievements.get(position).getId();
	}

	@Override
	public AchievementViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// The parent is passed so the root gets layout params, but attachToRoot is false because
		// the RecyclerView adds the view itself.
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_achievement, parent, false);

		return new AchievementViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AchievementViewHolder holder, int position) {
		// Holders are recycled, so every block below sets its views in both branches; a skipped
		// view would keep data left from the previous card.
		final AbstractAchievement achievement = achievements.get(position);

		holder.titleView.setText(LocalizedText.getCachedText(activity.getBaseContext(), achievement.getTitleResId()));
		holder.descriptionView.setText(LocalizedText.getCachedText(activity.getBaseContext(), achievement.getDescriptionResId()));

		// A non-null update date marks the achievement as a favorite, so the icon shows as active
		// and a tap removes it; otherwise a tap adds it.
		if (achievement.getUpdateDate() != null) {
			holder.favoriteIcon.setImageDrawable(DrawableLoader.loadDrawable(activity, ActionIcons.favoriteActive));
			holder.favoriteContainer.setOnClickListener(new FavoriteRemoveListener(activity, repository, achievement));
		} else {
			holder.favoriteIcon.setImageDrawable(DrawableLoader.loadDrawable(activity, ActionIcons.favoriteInactive));
			holder.favoriteContainer.setOnClickListener(new FavoriteAddListener(activity, repository, achievement));
		}

		// The lock button's icon and its listener both follow whether an unlock date is set.
		if (achievement.getUnlockDate() != null) {
			holder.unlockButton.setImageDrawable(DrawableLoader.loadDrawable(activity, ActionIcons.unlockedIcon));
			holder.unlockButton.setOnClickListener(new LockedAchievementListener(activity, fragment, repository, achievement));
		} else {
			holder.unlockButton.setImageDrawable(DrawableLoader.loadDrawable(activity, ActionIcons.lockedIcon));
			holder.unlockButton.setOnClickListener(new UnlockedAchievementListener(activity, fragment, repository, achievement));
		}

		// An icon id of 0 means no icon, and the whole image container is hidden.
		if (achievement.getIconResId() != 0) {
			final Drawable drawable = DrawableLoader.loadDrawable(activity, achievement.getIconResId());

			// Locked achievements show their icon in grey; clearColorFilter makes an unlocked icon
			// show in color even if the drawable already carries a filter.
			if (achievement.getUnlockDate() == null) {
				DrawableUtils.toGrayscale(drawable);
			} else {
				drawable.clearColorFilter();
			}

			holder.achievementImage.setImageDrawable(drawable);
			holder.imageContainer.setVisibility(View.VISIBLE);
		} else {
			holder.imageContainer.setVisibility(View.GONE);
		}
		
		// Removing the old views first keeps a recycled card from stacking its previous reward
		// next to the new one.
		holder.rewardContainer.removeAllViews();

		// Reward
		if (achievement instanceof Xbox360Achievement) {
			// The cast holds because Xbox360Achievement.getReward builds an Xbox360Reward. The
			// four branches test unrelated subclasses, so their order does not matter; any other
			// type adds no reward view and leaves the separator visibility as it was.
			final Xbox360Reward reward = (Xbox360Reward) achievement.getReward();
			final FrameLayout xbox360reward = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.reward_xbox_360, null);
			final TextView pointsView = (TextView) xbox360reward.findViewById(R.id.tvPoints);

			// Points are passed as a String so MessageFormat inserts them as they are; an Integer
			// argument would be formatted by locale, for example 1000 as 1,000 in English.
			pointsView.setText(MessageFormat.format(getString(R.string.microsoft_reward), String.valueOf(reward.getPoints())));

			holder.separatorView.setVisibility(View.GONE);
			holder.rewardContainer.addView(xbox360reward);

		} else if (achievement instanceof XboxOneAchievement) {
			final XboxOneReward reward = (XboxOneReward) achievement.getReward();
			final FrameLayout xboxOneReward = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.reward_xbox_one, null);

			final TextView pointsView = (TextView) xboxOneReward.findViewById(R.id.tvPoints);

			// Xbox One cards show the bare number, with no text pattern.
			pointsView.setText(String.valueOf(reward.getPoints()));

			holder.separatorView.setVisibility(View.GONE);
			holder.rewardContainer.addView(xboxOneReward);

		} else if (achievement instanceof SonyAchievement) {
			final SonyReward reward = (SonyReward) achievement.getReward();
			// The trophy view is built in code rather than inflated: 16dp square, converted to
			// pixels for this screen's density.
			final ImageView trophyView = new ImageView(activity);
			final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(16), dpToPx(16));
			lp.gravity = Gravity.CENTER;
			trophyView.setLayoutParams(lp);
			trophyView.setImageDrawable(DrawableLoader.loadDrawable(activity, reward.getResId()));

			holder.separatorView.setVisibility(View.GONE);
			holder.rewardContainer.addView(trophyView);
		} else if (achievement instanceof OriginAchievement) {
			final OriginReward reward = (OriginReward) achievement.getReward();
			final FrameLayout originReward = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.reward_origin, null);

			final TextView pointsView = (TextView) originReward.findViewById(R.id.tvPoints);

			pointsView.setText(String.valueOf(reward.getPoints()));

			// Only Origin cards show the separator; the other branches hide it.
			holder.separatorView.setVisibility(View.VISIBLE);
			holder.rewardContainer.addView(originReward);
		}
	}

	/**
	 * Replaces the held list without notifying the RecyclerView, so a notify call is needed before
	 * the change shows.
	 */
	public void setAchievements(List<AbstractAchievement> achievements) {
		this.achievements = achievements;
	}

	/**
	 * Empties the held list in place, which also empties the caller's list; an unmodifiable list
	 * would throw UnsupportedOperationException.
	 */
	public void clearAchievements() {
		achievements.clear();
	}

	/**
	 * @param dp
	 *            the DP to convert
	 * @return the DP converted into pixels.
	 */
	public int dpToPx(int dp) {
		return DimensionUtils.dpToPx(activity, dp);
	}

	/**
	 * @param resId
	 *            the string resource id
	 * @return the string for the resource id
	 */
	public String getString(int resId) {
		// getText may return styled text, and toString keeps only the characters.
		return activity.getText(resId).toString();
	}

	/**
	 * Looks up each card view once when the card is inflated, so binding needs no repeated
	 * findViewById. Each cast must match the view type in the card layout, or creation fails with
	 * ClassCastException.
	 */
	public static class AchievementViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public TextView descriptionView;
		public ImageView unlockButton;
		public LinearLayout rewardContainer;
		public TextView separatorView;
		public ImageView favoriteIcon;
		public FrameLayout favoriteContainer;
		public FrameLayout imageContainer;
		public ImageView achievementImage;

		public AchievementViewHolder(View view) {
			super(view);

			this.titleView = (TextView) view.findViewById(R.id.tvAchievementTitle);
			this.descriptionView = (TextView) view.findViewById(R.id.tvAchievementDescription);
			this.unlockButton = (ImageView) view.findViewById(R.id.imAchievementUnlock);
			this.rewardContainer = (LinearLayout) view.findViewById(R.id.ltAchievementReward);
			this.separatorView = (TextView) view.findViewById(R.id.tvAchievementSeparator);
			this.favoriteIcon = (ImageView) view.findViewById(R.id.imFavoriteAchievement);
			this.favoriteContainer = (FrameLayout) view.findViewById(R.id.ltFavoriteAchievement);
			this.imageContainer = (FrameLayout) view.findViewById(R.id.ltAchievementImage);
			this.achievementImage = (ImageView) view.findViewById(R.id.imAchievement);
		}
	}

}

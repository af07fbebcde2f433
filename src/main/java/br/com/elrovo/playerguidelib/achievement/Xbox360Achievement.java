/*
 * Xbox 360 achievement: getReward wraps its points in a new Xbox360Reward on every call, and the
 * five-argument constructor also sets an icon id.
 */
package br.com.elrovo.playerguidelib.achievement;

public class Xbox360Achievement extends MicrosoftAchievement {

	public Xbox360Achievement(int numericId, int order, int descriptionResId, int points) {
		super(numericId, order, descriptionResId, points);
	}

	public Xbox360Achievement(int numericId, int order, int achievementNameResId, int iconResId, int points) {
		this(numericId, order, achievementNameResId, points);
		setIconResId(iconResId);
	}

	@Override
	public Reward getReward() {
		return new Xbox360Reward(getPoints());
	}

}

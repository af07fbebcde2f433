/*
 * Xbox One achievement: getReward wraps its points in a new XboxOneReward on every call, and the
 * five-argument constructor also sets an icon id.
 */
package br.com.elrovo.playerguidelib.achievement;

public class XboxOneAchievement extends MicrosoftAchievement {

	public XboxOneAchievement(int numericId, int order, int descriptionResId, int points) {
		super(numericId, order, descriptionResId, points);
	}

	public XboxOneAchievement(int numericId, int order, int achievementNameResId, int iconResId, int points) {
		this(numericId, order, achievementNameResId, points);
		setIconResId(iconResId);
	}

	@Override
	public Reward getReward() {
		return new XboxOneReward(getPoints());
	}

}

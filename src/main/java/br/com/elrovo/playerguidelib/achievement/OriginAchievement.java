/*
 * Origin achievement whose constructor builds one OriginReward from the points, so getReward
 * returns that same object; the five-argument constructor also sets an icon id.
 */
package br.com.elrovo.playerguidelib.achievement;

public class OriginAchievement extends AbstractAchievement {

	private OriginReward reward;

	public OriginAchievement(int numericId, int order, int descriptionResId, int points) {
		super(numericId, order, descriptionResId);
		this.reward = new OriginReward(points);
	}

	public OriginAchievement(int numericId, int order, int achievementNameResId, int iconResId, int points) {
		this(numericId, order, achievementNameResId, points);
		setIconResId(iconResId);
	}

	@Override
	public Reward getReward() {
		return reward;
	}

}

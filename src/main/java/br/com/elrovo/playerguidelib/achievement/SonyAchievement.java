/*
 * Sony achievement that keeps the SonyReward tier passed in and returns it from getReward; the
 * five-argument constructor also sets an icon id.
 */
package br.com.elrovo.playerguidelib.achievement;

public class SonyAchievement extends AbstractAchievement {

	private SonyReward reward;

	public SonyAchievement(int numericId, int order, int descriptionResId, int iconResId, SonyReward reward) {
		this(numericId, order, descriptionResId, reward);
		setIconResId(iconResId);
	}

	public SonyAchievement(int numericId, int order, int descriptionResId, SonyReward reward) {
		super(numericId, order, descriptionResId);
		this.reward = reward;
	}

	@Override
	public Reward getReward() {
		return reward;
	}

}

/*
 * Adds a point value, and the Xbox subclasses build a fresh reward from it on each getReward call.
 */
package br.com.elrovo.playerguidelib.achievement;

public abstract class MicrosoftAchievement extends AbstractAchievement {

	private int points;

	public MicrosoftAchievement(int numericId, int order, int descriptionResId, int points) {
		super(numericId, order, descriptionResId);
		this.points = points;
	}

	public int getPoints() {
		return points;
	}
}

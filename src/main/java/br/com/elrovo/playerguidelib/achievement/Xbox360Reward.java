/*
 * Xbox 360 kind of the point reward, which the adapter casts to.
 */
package br.com.elrovo.playerguidelib.achievement;

public class Xbox360Reward extends MicrosoftReward {

	public Xbox360Reward(int points) {
		super(points);
	}

}

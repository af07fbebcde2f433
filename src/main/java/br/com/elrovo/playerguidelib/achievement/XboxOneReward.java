/*
 * Xbox One kind of the point reward, which the adapter casts to.
 */
package br.com.elrovo.playerguidelib.achievement;

public class XboxOneReward extends MicrosoftReward {

	public XboxOneReward(int points) {
		super(points);
	}

}

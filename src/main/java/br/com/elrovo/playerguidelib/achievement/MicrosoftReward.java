/*
 * Holds the point value of both Xbox reward types, with no setter.
 */
package br.com.elrovo.playerguidelib.achievement;

public class MicrosoftReward implements Reward {

	private int points;
	
	public MicrosoftReward(int points){
		this.points = points;
	}
	
	public int getPoints() {
		return points;
	}
	
}

/*
 * Point value of an Origin reward, fixed at construction with no setter.
 */
package br.com.elrovo.playerguidelib.achievement;

public class OriginReward implements Reward {

	private int points;
	
	public OriginReward(int points){
		this.points = points;
	}
	
	public int getPoints() {
		return points;
	}

}

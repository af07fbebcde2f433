/*
 * Eight angles in 45-degree steps from 0 to 315, each exposing its integer value for gesture
 * rotation.
 */
package br.com.elrovo.playerguidelib.gesture;

public enum Degrees {

	D_0(0),
	D_45(45),
	D_90(90),
	D_135(135),
	D_180(180),
	D_225(225),
	D_270(270),
	D_315(315);

	private int degress;
	private Degrees(int degress){
		this.degress = degress;
	}

	public int getDegress(){
		return degress;
	}
}

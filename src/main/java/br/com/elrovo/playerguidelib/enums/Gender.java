/*
 * Gender values, each pairing a name string resource with an integer code: MALE 1, FEMALE 2,
 * UNKNOWN 0.
 */
package br.com.elrovo.playerguidelib.enums;

import br.com.elrovo.playerguidelib.R;

public enum Gender {

	MALE(R.string.gender_male, 1),
	FEMALE(R.string.gender_female, 2),
	UNKNOWN(R.string.gender_unknown, 0);

	private int resourceName;

	private int adCode;

	private Gender(int resourceName, int adCode) {
		this.resourceName = resourceName;
		this.adCode = adCode;
	}

	public int getAdCode() {
		return adCode;
	}

	public int getResourceName() {
		return resourceName;
	}
}

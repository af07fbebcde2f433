package br.com.elrovo.playerguidelib.achievement;

import java.io.Serializable;
import java.util.Date;

public interface Achievement extends Serializable {

	/**
	 * @return the title resId
	 */
	int getTitleResId();

	/**
	 * @param unlockDate the unlockDate to set
	 */
	void setUnlockDate(Date unlockDate);

	/**
	 * @return the unlockDate
	 */
	Date getUnlockDate();

	/**
	 * @return the id
	 */
	int getId();

	/**
	 * Each subclass returns its own reward type, and AchievementAdapter casts the result to that
	 * type.
	 */
	Reward getReward();
}

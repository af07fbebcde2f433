/*
 * Base for the platform achievements. It stores the entity id and order through inherited setters,
 * and holds description and icon ids and an unlock date; subclasses supply the reward.
 */
package br.com.elrovo.playerguidelib.achievement;

import br.com.elrovo.playerguidelib.entity.BaseEntity;

import java.util.Date;

public abstract class AbstractAchievement extends BaseEntity implements Achievement {

	private Date unlockDate;
	/**
	 * Zero until setIconResId is called, and the adapter treats 0 as no icon.
	 */
	private int iconResId;
	private int descriptionResId;

	public AbstractAchievement(int numericId, int order, int descriptionResId) {
		setEntityId(numericId);
		setOrder(order);
		this.descriptionResId = descriptionResId;
	}

	@Override
	public void setUnlockDate(Date unlockDate) {
		this.unlockDate = unlockDate;
	}

	public int getDescriptionResId() {
		return descriptionResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	@Override
	public Date getUnlockDate() {
		return unlockDate;
	}

	public int getIconResId() {
		return iconResId;
	}

}

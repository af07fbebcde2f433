/*
 * Abstract serializable base holding an integer id, an ordering value and an update date, with
 * equality and hashing based on the id alone.
 */
package br.com.elrovo.playerguidelib.entity;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseEntity implements Serializable {

	private int entityId;

	private int order;

	private Date updateDate;

	public int getTitleResId() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	public int getId() {
		return entityId;
	}

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	/**
	 * Equal only when both objects have the same runtime class and the same entityId; order and
	 * updateDate are ignored, which matches hashCode returning the id itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BaseEntity that = (BaseEntity) o;
		return entityId == that.entityId;
	}
	
	public Date getUpdateDate() {
		return updateDate;
	}
	
	@Override
	public int hashCode() {
		return entityId;
	}
}

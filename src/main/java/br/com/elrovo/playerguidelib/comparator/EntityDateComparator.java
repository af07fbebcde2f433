/*
 * Sorts entities by update date: entities without one come first, then dated ones newest first.
 */
package br.com.elrovo.playerguidelib.comparator;

import br.com.elrovo.playerguidelib.entity.BaseEntity;

import java.util.Comparator;

public class EntityDateComparator implements Comparator<BaseEntity> {

	@Override
	public int compare(BaseEntity entity1, BaseEntity entity2) {
		// With dates in March and January, March sorts first, and two undated entities compare as
		// equal.
		return entity1.getUpdateDate() != null && entity2.getUpdateDate() != null ? entity2.getUpdateDate().compareTo(entity1.getUpdateDate()) : (entity1.getUpdateDate() != null ? 1 : (entity2.getUpdateDate() != null ? -1 : 0));
	}

}

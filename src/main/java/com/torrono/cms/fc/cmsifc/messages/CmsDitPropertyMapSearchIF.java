/*
 * Accessors for a property-map search message: getters read the search arguments, and the two
 * setters store the result slots, an overflow flag and an entry list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public abstract interface CmsDitPropertyMapSearchIF {
	public abstract String getArgCondition();
	public abstract ListProperty getArgColumns();
	public abstract ListProperty getArgOrder();
	public abstract int getArgRowsToSkip();
	public abstract int getArgRowsToReturn();
	public abstract boolean getResOverflow();
	public abstract void setResOverflow(boolean ResOverflow_);
	public abstract ListProperty getResEntries();
	/**
	 * In the implementing class this replaces the stored list object rather than editing its
	 * contents.
	 */
	public abstract void setResEntries(ListProperty ResEntries_);
}

/*
 * Accessors for a type-map search message, shaped like the property-map search but with its entry
 * list named map entries; the arguments are read-only and the results are set through the two
 * setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public abstract interface CmsDitTypeMapSearchIF {
	public abstract String getArgCondition();
	public abstract ListProperty getArgColumns();
	public abstract ListProperty getArgOrder();
	public abstract int getArgRowsToSkip();
	public abstract int getArgRowsToReturn();
	public abstract boolean getResOverflow();
	public abstract void setResOverflow(boolean ResOverflow_);
	public abstract ListProperty getResMapEntries();
	public abstract void setResMapEntries(ListProperty ResMapEntries_);
}

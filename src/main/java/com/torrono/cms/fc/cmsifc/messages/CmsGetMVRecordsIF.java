/*
 * Declares the accessors of the multi-record query message. The five arguments and the order list
 * are read-only, and the overflow flag and the record list can be set.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetMVRecordsIF {

	/**
	 * The table SID is a long here, while the row counts are ints.
	 */
	long getArgTableSID();

	String getArgCondition();

	ListProperty getArgColumns();

	int getArgRowsToSkip();

	int getArgRowsToReturn();

	boolean getResOverflow();

	void setResOverflow(final boolean ResOverflow_);

	ListProperty getResListOfRecord();

	void setResListOfRecord(ListProperty ResListOfRecord_);

	ListProperty getArgOrder();

}

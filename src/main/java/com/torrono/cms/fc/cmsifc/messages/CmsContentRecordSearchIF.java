/*
 * Declares the accessors that CmsContentRecordSearch implements: readers for its table SID,
 * condition, column and order lists and row counts, plus get and set pairs for the overflow flag
 * and the record list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * This interface defines the methods to call properties of CmsContentRecordSearch
 */
public interface CmsContentRecordSearchIF
		{
			public long getArgTableSID();

			public String getArgCondition();

			public ListProperty getArgColumns();            // (string)

			public ListProperty getArgOrder();             // (string)

			public int getArgRowsToSkip();

			public int getArgRowsToReturn();

			public boolean getResOverflow();

			public void setResOverflow(boolean ResOverflow_);

			public ListProperty getResRecordList();            // (CiContentRecord)

			public void setResRecordList(ListProperty ResRecordList_);

		}

/*
 * Declares the accessors that CmsCrossWorkspaceContentRecordSearch implements. It adds
 * getArgWorkspaceSIDs, a list of workspace SIDs, to the table SID, condition, column, order and
 * row-count readers and to the get and set pairs for the overflow flag and the record list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * This interface defines the methods to call properties of CmsCrossWorkspaceContentRecordSearch
 */
public interface CmsCrossWorkspaceContentRecordSearchIF
		{
			public ListProperty getArgWorkspaceSIDs();

			public long getArgTableSID();

			public String getArgCondition();

			public ListProperty getArgColumns();            // (string)

			public ListProperty getArgOrder();            // (string)

			public int getArgRowsToSkip();

			public int getArgRowsToReturn();

			public boolean getResOverflow();

			public void setResOverflow(boolean ResOverflow_);

			public ListProperty getResRecordList();            // (CiContentRecord)

			public void setResRecordList(ListProperty ResRecordList_);

		}

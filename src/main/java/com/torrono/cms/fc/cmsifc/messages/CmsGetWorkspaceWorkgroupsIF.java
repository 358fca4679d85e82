/*
 * Declares a workgroup list query's accessors: workspace SID, condition string, column and order
 * lists, skip and return counts, and settable overflow flag and workgroup list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetWorkspaceWorkgroupsIF
{
	int getArgWorkspaceSID();
	String getArgCondition();
	ListProperty getArgColumns();
	ListProperty getArgOrder();
	int getArgRowsToSkip();
	int getArgRowsToReturn();

	boolean getResOverflow();
	void setResOverflow(boolean ResOverflow_);

	ListProperty getResWorkgroupList();
	void setResWorkgroupList(ListProperty ResWorkgroupList_);
}

/*
 * Declares the paging arguments (workspace SID, columns, order, rows to skip and return) and the
 * settable overflow flag and record list of a policy query.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetWorkspaceSecurityPoliciesIF
{
	int getArgWorkspaceSID();
	ListProperty getArgColumns();
	ListProperty getArgOrder();
	int getArgRowsToSkip();
	int getArgRowsToReturn();

	boolean getResOverflow();
	void setResOverflow(boolean ResOverflow_);

	ListProperty getResRecordList();
	void setResRecordList(ListProperty ResRecordList_);
}

/*
 * Typed access contract that CmsFilterOutInaccessibleWorkspaceSIDs implements, for reading its
 * replication ID and SID list and for getting or replacing the result list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsFilterOutInaccessibleWorkspaceSIDsIF 
{
	CiString getArgReplicationID();
	ListProperty getArgWorkspaceSIDs();
	ListProperty getResWorkspaceSIDs();
	void setResWorkspaceSIDs(ListProperty ResWorkspaceSIDs_);
}

/*
 * Typed access contract that CmsFileServerSearch implements, with getters for the five search
 * arguments and get and set pairs for the overflow flag and the result list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsFileServerSearchIF 
{
	String getArgCondition();
	ListProperty getArgColumns();
	ListProperty getArgOrder();
	int getArgRowsToSkip();
	int getArgRowsToReturn();
	boolean getResOverflow();
	void setResOverflow(boolean ResOverflow_);
	ListProperty getResFileServers();
	void setResFileServers(ListProperty ResFileServers_);
}

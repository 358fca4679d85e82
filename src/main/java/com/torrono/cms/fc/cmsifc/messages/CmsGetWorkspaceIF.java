/*
 * Declares a workspace lookup's accessors: parent workspace and columns as properties, the SID as
 * an int, and a settable WKSWorkspace result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetWorkspaceIF
{
	IntProperty getArgParentWorkspace();
	int getArgWorkspaceSID();
	ListProperty getArgColumns();

	WKSWorkspace getResWKSRecord();
	void setResWKSRecord(WKSWorkspace ResWKSRecord_);
}

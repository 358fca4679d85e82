/*
 * Declares accessors for an int workgroup SID argument and a settable int workspace SID result.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGetWorkgroupWorkspaceIF
{
	int getArgWorkgroupSID();

	int getResWorkspaceSID();
	void setResWorkspaceSID(int ResWorkspaceSID_);
}

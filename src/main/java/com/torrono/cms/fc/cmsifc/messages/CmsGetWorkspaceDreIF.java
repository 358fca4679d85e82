/*
 * Declares a getter for an int workspace SID argument and a get/set pair for an int record SID
 * result.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGetWorkspaceDreIF
{
	int getArgWorkspaceSID();

	int getResIDXDreRecordSID();
	void setResIDXDreRecordSID(int ResIDXDreRecord_);
}

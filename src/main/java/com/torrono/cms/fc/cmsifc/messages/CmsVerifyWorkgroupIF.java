/*
 * Declares the accessors of the workgroup message: the DITTrustee workgroup, the workspace SID as
 * a primitive int, and the field error list with its setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsVerifyWorkgroupIF
{


	//************Arguemnt Feld********************//
	public DITTrustee getArgWorkgroup();
	public int getArgWorkspaceSID();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}

/*
 * Declares the accessors of the workspace message: the WKSWorkspace argument, and the field error
 * list with getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsVerifyWorkspaceIF
{


	//************Arguemnt Feld********************//
	public WKSWorkspace getArgWKSRecord();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}

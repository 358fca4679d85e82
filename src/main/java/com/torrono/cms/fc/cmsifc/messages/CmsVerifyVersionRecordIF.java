/*
 * Declares the accessors of the version-record message: the DOCVersion argument, and the field
 * error list through getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsVerifyVersionRecordIF
{


	//************Arguemnt Feld********************//
	public DOCVersion getArgVersionRecord();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}

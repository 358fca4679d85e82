/*
 * Declares the accessors of the IDXDre-record message: the record argument, and the field error
 * list through getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsVerifyIDXDreRecordIF
{


	//************Arguemnt Feld********************//
	public IDXDre getArgDreRecord();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}

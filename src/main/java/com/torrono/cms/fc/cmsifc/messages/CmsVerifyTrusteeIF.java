/*
 * Declares the accessors of the trustee message: the DITTrustee argument, and the field error list
 * with getter and setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsVerifyTrusteeIF
{


	//************Arguemnt Feld********************//
	public DITTrustee getArgTrustee();
	//************Result Field********************//
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}

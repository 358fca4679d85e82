package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for CmsVerifyDITRealm class
 * 
 * @class CmsVerifyDITRealmIF
 */
public interface CmsVerifyDITRealmIF
{
	/**
	 * Accesses argument property DITRealm record.
	 * 
	 * @return DITRealm property
	 */
	public DITRealm getArgDITRealmRecord();

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList();

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_);
}

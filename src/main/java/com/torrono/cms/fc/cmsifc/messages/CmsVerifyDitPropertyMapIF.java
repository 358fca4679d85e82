package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.properties.ListProperty;

/*
 * File: CmsVerifyDitPropertyMapIF.java Interface for CmsVerifyDitPropertyMap class. Verifies
 * DITPropertyMap entry.
 * 
 * @class CmsVerifyDitPropertyMapIF
 */

public interface CmsVerifyDitPropertyMapIF
{
	/**
	 * Accesses argument property AliasMapEntry.
	 * 
	 * @return DITPropertyMap property value
	 */
	public DITPropertyMap getArgAliasMapEntry();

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

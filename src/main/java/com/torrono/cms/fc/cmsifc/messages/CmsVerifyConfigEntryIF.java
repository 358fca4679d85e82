package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for CmsVerifyConfigEntry class
 * 
 * @class CmsVerifyConfigEntryIF
 */
public interface CmsVerifyConfigEntryIF
{
	/**
	 * Accesses argument property ConfigEntry.
	 * 
	 * @return SYSConfigEntry property value
	 */
	public SYSConfigEntry getArgConfigEntry();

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
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}

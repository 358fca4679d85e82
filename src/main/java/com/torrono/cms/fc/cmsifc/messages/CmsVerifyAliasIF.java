package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for CmsVerifyAlias class
 * 
 * @class CmsVerifyAliasIF
 */
public interface CmsVerifyAliasIF
{
	/**
	 * Accesses argument property Alias.
	 * 
	 * @return DITLink property argument
	 */
	public DITLink getArgAlias();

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

package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for CmsVerifyFileServer class
 * 
 * @class CmsVerifyFileServerIF
 */
public interface CmsVerifyFileServerIF
{
	/**
	 * Accesses argument property FileServer record
	 * 
	 * @return SYSFileServer property
	 */
	public SYSFileServer getArgFileServer();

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

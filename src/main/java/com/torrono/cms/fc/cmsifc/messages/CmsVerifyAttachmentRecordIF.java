package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for CmsVerifyAttachmentRecord class
 * 
 * @class CmsVerifyAttachmentRecordIF
 */
public interface CmsVerifyAttachmentRecordIF
{
	/**
	 * Accesses argument property AttachmentRecord.
	 * 
	 * @return ATHAttachment property value.
	 */
	public ATHAttachment getArgAttachmentRecord();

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

package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for CmsVerifyDocumentRecord class
 * 
 * @class CmsVerifyDocumentRecordIF
 */
public interface CmsVerifyDocumentRecordIF
{
	/**
	 * Accesses argument property DOCRecord.
	 * 
	 * @return DOCDocument property value
	 */
	public DOCDocument getArgDOCRecord();

	/**
	 * Accesses argument property DocumentTypeSID.
	 * 
	 * @return DocumentTypeSID property value
	 */
	public long getArgDocumentTypeSID();

	/**
	 * Accesses argument property SecurityUsageState.
	 * 
	 * @return SecurityUsageState property.
	 */
	public int getArgSecurityUsageState();

	/**
	 * Accesses argument property SecurityPolicy.
	 * 
	 * @return ACLSecurityPolicy property value
	 */
	public ACLSecurityPolicy getArgSecurityPolicy();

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

/*
 * Declares the accessors that CmsInsertDocumentRecord implements: getters for each request
 * argument, including the audit and notification lists, and getter/setter pairs for the three
 * results, so code holding only this interface can read the request and write back its outcome.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsInsertDocumentRecordIF
{
// accessor methods to look at message parts
	//DOCDocument
	public DOCDocument getArgDOCRecord();
	public long getArgDocumentTypeSID();
	public int getArgSecurityUsageState(); 
	public ACLSecurityPolicy getArgSecurityPolicy();
	public String getArgOriginId();  

	// return values
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty FieldList);

	public int getResDocumentNumber();
	public void setResDocumentNumber(int DocumentNumber);
	
	public int getResSecurityPolicySID();
	public void setResSecurityPolicySID(int SecuritySID);	
	
	public ListProperty getArgAuditRecords();  
	public ListProperty getArgNotificationRecords(); 
	
}

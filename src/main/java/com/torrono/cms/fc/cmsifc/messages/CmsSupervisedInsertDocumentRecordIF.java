package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Contract for a message that creates a DOCDocument and sets it to its exemplar version, with no
 * parent relationship. Argument values have only getters. The document number, field error list
 * and new security policy SID are the results, set through the paired setters. The security usage
 * state decides whether the security policy argument is used at all.
 */
public interface CmsSupervisedInsertDocumentRecordIF {
    
    //	The document record to be inserted.
    public DOCDocument        getArgDOCRecord();
    
    //	SID for CIS Typespec of DOCUMENT_TYPE_ITEM to be used for this document.
    public long               getArgDocumentTypeSID();    
    
    // 	ACLSecurity Usage state
    // 		0 = no security
    // 		1 = Inherit security parent object or parent user folder
    // 		2 = Security policy specified in argSecurityPolicy    
    public int                getArgSecurityUsageState();
    
    // 	ACL Security policy record. Required only if argSecurityUsageState is 2
    public ACLSecurityPolicy  getArgSecurityPolicy();
    
    //	An ID to associate with the document at create time. This is used by upper levels to identify the document when create errors occur.
    public String          	  getArgOriginId();
    
    //	Array of fielderror message records for the creating and/or updating the document.
    public ListProperty       getResFieldErrorList();
    
    //	Sets the Array of fielderror message records for the creating and/or updating the document.
    public void               setResFieldErrorList(ListProperty ResFieldErrorList_);
    
    //	Number of the document.
    public int                getResDocumentNumber();

    
	//	Sets the number of the document.
    public void               setResDocumentNumber(int ResDocumentNumber_);
    
    //	SID of the new ACL Security policy record.
    public int                getResSecurityPolicySID();
    
    //	Sets the SID of the new ACL Security policy record.
    public void               setResSecurityPolicySID(int ResSecurityPolicySID_);
    
    // 	Array of audit records
    public ListProperty       getArgAuditRecords();
    
    // 	Array of notification records
    public ListProperty       getArgNotificationRecords();

    // 	Creation time
    public TimeProperty       getArgCreatedTime();

    //	Last modified Time
    public TimeProperty       getArgModifiedTime();
    
    //	Owner sid
    public int                getArgOwnerSID();
    
}

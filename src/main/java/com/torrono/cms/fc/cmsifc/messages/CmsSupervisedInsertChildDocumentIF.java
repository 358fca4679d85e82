package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Contract for a message that inserts a child document under a parent document. Arguments are
 * read-only through this interface. Only the Res values have setters, so the side that processes
 * the message can fill them in: the field error list, the document number and the new security
 * policy SID. The security policy argument is meaningful only when the security usage state is 2.
 */
public interface CmsSupervisedInsertChildDocumentIF {

	// Parent document SID.
	public int getArgParentSID();

	// SID of CIS Typespec for the Relationship type to be established between
	// Parent and Child
	public long getArgRelationshipTypeSID();

	// The document record to be inserted.
	public DOCDocument getArgDOCRecord();

	// An ID to associate with the document at create time. This is used by
	// upper levels to identify the document when create errors occur.
	public String getArgOriginId();

	// SID for CIS Typespec of DOCUMENT_TYPE_ITEM to be used for this document.
	public long getArgDocumentTypeSID();

	// ACLSecurity Usage state 0 = no security 1 = Inherit security parent
	// object or parent user folder 2 = Security policy specified in argSecurityPolicy
	public int getArgSecurityUsageState();

	// ACL Security policy record. Required only if argSecurityUsageState is 2
	public ACLSecurityPolicy getArgSecurityPolicy();

	// Indicates whether the security for a child version inherited from the parent or not. True means
	// the 1st version inherited security from the parent and subsequent version should also inherit.
	// False means that the 1st version had its security reset and so all subsequent versions
	// should also do the same.
	public boolean getArgInheritSecurity();

	// Array of fielderror message records for the creating and/or updating the document.
	public ListProperty getResFieldErrorList();

	// Sets the Array of fielderror message records for the creating and/or
	// updating the document.
	public void setResFieldErrorList(ListProperty ResFieldErrorList_);

	// Number of the entity.
	public int getResDocumentNumber();

	// Sets the number of the entity.
	public void setResDocumentNumber(int ResDocumentNumber_);

	// SID of the new ACL Security policy record.
	public int getResSecurityPolicySID();

	// Sets the SID of the new ACL Security policy record.
	public void setResSecurityPolicySID(int ResSecurityPolicySID_);

	//	Array of audit records
	public ListProperty getArgAuditRecords();

	//	Array of notification records
	public ListProperty getArgNotificationRecords();

	//	Creation time
	public TimeProperty getArgCreatedTime();

	//	Last modified Time
	public TimeProperty getArgModifiedTime();

	//	Owner sid
	public int getArgOwnerSID();

}

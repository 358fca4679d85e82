package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Contract for inserting a new version under a parent document. It repeats every method of
 * CmsSupervisedInsertChildDocumentIF without extending it, so a change to a shared method has to
 * be made in both interfaces. It adds the version entity, ArgFxCookie, storage SID, cluster SID,
 * stream paths and the local-file flag. It also adds the version number and version SID results.
 * As in the other interface, only the Res values have setters.
 */
public interface CmsSupervisedInsertChildDocumentVersionIF
{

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

	// Document version entity
	public DOCVersion	getArgVersion();
	
	// Fx-cookie for the WS told to the cluster
	public int			getArgFxCookie();		
	// What is the storeagesid to use?
	public int			getArgStorageSID();
	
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

	// Version number
	public int getResVersionNumber();
		
	// Sets the Version number
	public void setResVersionNumber(int ResVersionNumber_);
			
	// SID of Version
	public int getResVersionSID();
			
	// Sets the SID of Version
	public void setResVersionSID(int ResVersionSID_);

	
	// SID of the new ACL Security policy record.
	public int getResSecurityPolicySID();

	// Sets the SID of the new ACL Security policy record.
	public void setResSecurityPolicySID(int ResSecurityPolicySID_);

	// True if file to be inserted resides locally on the CMSSSERVER
	public boolean getArgFileResidesLocally();


    //	Cluster SID to use
    public int getArgClusterSID();
    //	The stream paths and names of the file to be copied to the cluster
    public ListProperty getArgStreamPathsAndNames();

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

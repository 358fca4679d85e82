/*
 * Declares what CmsInsertDocumentVersion exposes: getters for the document, version, storage,
 * cluster, locality, stream list, and audit and notification arguments, plus getter and setter
 * pairs for the field-error list, document number, version number and version SID. The request can
 * be read and its results written through this interface alone.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsInsertDocumentVersionIF
  {
	//DOCDocument
    public DOCDocument getArgDOCRecord();
    public String getArgOriginId();
    public long getArgDocumentTypeSID();
    public int getArgSecurityUsageState();
    public ACLSecurityPolicy getArgSecurityPolicy();

    public DOCVersion getArgVersion();
    public int getArgFxCookie();
    public int getArgStorageSID();

    // accessor methods to look at message parts
    // return values
    public ListProperty getResFieldErrorList();
    public void setResFieldErrorList(ListProperty FieldList);

    public int getResDocumentNumber();
    public void setResDocumentNumber(int DocumentNumber);

    public int getResVersionNumber();
    public void setResVersionNumber(int VersionNumber);

    public int getResVersionSID();
    public void setResVersionSID(int VersionSID);
    
    /**
     * These getters cover the arguments whose keys the implementing class places after its result
     * keys.
     */
    public boolean getArgFileResidesLocally();
    public int getArgClusterSID();
    public ListProperty getArgStreamPathsAndNames();
    
    public ListProperty getArgAuditRecords();  
	public ListProperty getArgNotificationRecords();
   }

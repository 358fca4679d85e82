/*
 * Declares the accessor contract that CmsSupervisedInsertDocumentVersion implements: a getter for
 * every request argument, plus getter and setter pairs for the four results. Only results have
 * setters, so code typed to this interface can read the inputs but can write only the outputs.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 Class: CmsSupervisedInsertDocumentVersion
 Name: Supervised Insert Document
 */

public interface CmsSupervisedInsertDocumentVersionIF {
   // argument accessors
   public DOCDocument getArgDOCRecord();

   public String getArgOriginId();

   public long getArgDocumentTypeSID();

   public int getArgSecurityUsageState();

   public ACLSecurityPolicy getArgSecurityPolicy();

   public DOCVersion getArgVersion();

   public int getArgFxCookie();

   public int getArgStorageSID();

   // result accessors
   public ListProperty getResFieldErrorList();

   /**
    * Takes a whole ListProperty rather than single entries; the implementation puts it under its
    * key in place of the current list.
    */
   public void setResFieldErrorList(ListProperty ResFieldErrorList_);

   public int getResDocumentNumber();

   public void setResDocumentNumber(int ResDocumentNumber_);

   public int getResVersionNumber();

   public void setResVersionNumber(int ResVersionNumber_);

   public int getResVersionSID();

   public void setResVersionSID(int ResVersionSID_);

   /**
    * The remaining argument getters are declared after the result accessors, in the same order as
    * their keys 1004 to 1011 in the implementation.
    */
   public boolean getArgFileResidesLocally();

   public int getArgClusterSID();

   public ListProperty getArgStreamPathsAndNames();

   public ListProperty getArgAuditRecords();

   public ListProperty getArgNotificationRecords();

   public TimeProperty getArgCreatedTime();

   public TimeProperty getArgModifiedTime();

   public int getArgOwnerSID();
}

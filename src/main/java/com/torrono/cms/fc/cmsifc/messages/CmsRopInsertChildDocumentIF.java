/*
 * Declares the accessors a child-document insert request exposes: getters for the request
 * arguments, plus getter and setter pairs for the field error list, document number and security
 * policy SID results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsRopInsertChildDocumentIF {

    public int getArgParentSID();

    public long getArgRelationshipTypeSID();

    public DOCDocument getArgDOCRecord();

    public String getArgOriginId();

    public long getArgDocumentTypeSID();

    public int getArgSecurityUsageState();

    public ACLSecurityPolicy getArgSecurityPolicy();

    public boolean getArgInheritSecurity();

    /**
     * Only the result members have setters here; every argument is reached through a getter alone.
     */
    public ListProperty getResFieldErrorList();

    public void setResFieldErrorList(ListProperty ResFieldErrorList_);

    public int getResDocumentNumber();

    public void setResDocumentNumber(int ResDocumentNumber_);

    public int getResSecurityPolicySID();

    public void setResSecurityPolicySID(int ResSecurityPolicySID_);

    public ListProperty getArgAuditRecords();

    public ListProperty getArgNotificationRecords();

}

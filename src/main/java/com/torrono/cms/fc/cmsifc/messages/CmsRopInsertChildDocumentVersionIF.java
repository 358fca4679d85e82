/*
 * Declares the accessor set that CmsRopInsertChildDocumentVersion implements: getters for its
 * request arguments, plus getter and setter pairs for its five results. It repeats the members of
 * CmsRopInsertChildDocumentIF instead of extending it. It then adds the version record, fx cookie,
 * storage SID, local-file flag, cluster SID and stream-path list, and the version number and
 * version SID results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsRopInsertChildDocumentVersionIF {

    public int getArgParentSID();

    public long getArgRelationshipTypeSID();

    public DOCDocument getArgDOCRecord();

    public String getArgOriginId();

    public long getArgDocumentTypeSID();

    public int getArgSecurityUsageState();

    public ACLSecurityPolicy getArgSecurityPolicy();

    public DOCVersion getArgVersion();

    public int getArgFxCookie();

    public int getArgStorageSID();

    public boolean getArgInheritSecurity();

    public ListProperty getResFieldErrorList();

    public void setResFieldErrorList(ListProperty ResFieldErrorList_);

    public int getResDocumentNumber();

    public void setResDocumentNumber(int ResDocumentNumber_);

    /**
     * Only results have setters, matching the implementation, which writes each int result as a
     * new IntProperty.
     */
    public int getResVersionNumber();

    public void setResVersionNumber(int ResVersionNumber_);

    public int getResVersionSID();

    public void setResVersionSID(int ResVersionSID_);

    public int getResSecurityPolicySID();

    public void setResSecurityPolicySID(int ResSecurityPolicySID_);

    public boolean getArgFileResidesLocally();

    public int getArgClusterSID();

    public ListProperty getArgStreamPathsAndNames();

    public ListProperty getArgAuditRecords();

    public ListProperty getArgNotificationRecords();

}

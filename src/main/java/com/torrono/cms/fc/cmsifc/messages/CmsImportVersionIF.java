package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * This class provides a typed external interface to the protocol message class
 */
public interface CmsImportVersionIF
{
    /**
     * ArgVersion input parameter
     */
    DOCVersion getArgVersion ();
    /**
     * ArgFxCookie input parameter
     */
    int getArgFxCookie ();
    /**
     * ArgDocumentNumber input parameter
     */
    int getArgDocumentNumber ();
    /**
     * ArgStorageSID input parameter
     */
    int getArgStorageSID ();
    /**
     * ArgCheckout input parameter
     */
    boolean getArgCheckout ();
    /**
     * ArgCheckOutLocation input parameter
     */
    String getArgCheckOutLocation ();
    /**
     * ResFieldErrorList output parameter
     */
    ListProperty getResFieldErrorList ();
    /**
     * Sets the field error list carried back in the result.
     */
    void setResFieldErrorList ( ListProperty a_ResFieldErrorList);
    /**
     * ResNewVersion output parameter
     */
    DOCVersion getResNewVersion ();
    /**
     * Sets the version object carried back in the result. In CmsImportVersion it replaces the
     * empty DOCVersion made by the constructor, and getResNewVersion then returns it.
     */
    void setResNewVersion ( DOCVersion a_ResNewVersion);
    /**
     * ArgFileResidesLocally input parameter
     */
    boolean getArgFileResidesLocally ();
    /**
     * ArgClusterSID input parameter
     */
    int getArgClusterSID ();
    /**
     * ArgStreamPathsAndNames input parameter
     */
    ListProperty getArgStreamPathsAndNames ();
    /**
     * ArgAuditRecords input parameter
     */
    ListProperty getArgAuditRecords ();
    /**
     * ArgNotificationRecords input parameter
     */
    ListProperty getArgNotificationRecords ();
}

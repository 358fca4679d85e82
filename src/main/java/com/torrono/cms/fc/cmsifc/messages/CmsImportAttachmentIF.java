package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * This class provides a typed external interface to the protocol message class
 */
public interface CmsImportAttachmentIF
{
    /**
     * ArgathAttachment input parameter
     */
    ATHAttachment getArgathAttachment ();
    /**
     * ArgFxCookie input parameter
     */
    int getArgFxCookie ();
    /**
     * ArgStorageSID input parameter
     */
    int getArgStorageSID ();
    /**
     * ResFieldErrorList output parameter
     */
    ListProperty getResFieldErrorList ();
    /**
     * Sets the field error list carried back in the result.
     */
    void setResFieldErrorList ( ListProperty a_ResFieldErrorList);
    /**
     * ResAttachmentSID output parameter
     */
    int getResAttachmentSID ();
    /**
     * Sets the attachment SID carried back in the result. Until this is called, the result holds
     * the empty IntProperty made by the constructor.
     */
    void setResAttachmentSID ( int a_ResAttachmentSID);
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

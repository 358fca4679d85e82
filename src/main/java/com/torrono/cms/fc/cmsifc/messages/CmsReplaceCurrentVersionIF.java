package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Arguments are read-only here, while each result has a get/set pair. In the implementation a
 * setter replaces the stored object under its key.
 */
public interface CmsReplaceCurrentVersionIF {

    // argument accessors
    // mandatory and optional
    public int getArgDocumentNumber();
    public int getArgFxCookie();
    public int getArgStorageServerSID();
    public boolean getArgFileResidesLocally();
    public int getArgClusterSID();
    public ListProperty getArgStreamPathsAndNames();             // CiImanNamedIncomingStreamList
                                                                 // CiImanNamedMetaStreamList
    public boolean getArgAllowServerToStopReplacement();
    public ListProperty getArgAuditRecords();                    // ICiDurableAuditRecord
    public ListProperty getArgNotificationRecords();             // ICiNotificationRec

    // all result accessors
    // optional . set and get equal
    public ListProperty getResFieldErrorList();
    /**
     * The list that is set becomes the one that getResFieldErrorList returns afterwards.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_);
    // IFieldValError

    // optional . set and get equal
    public DOCVersion getResVersion();
    public void setResVersion(DOCVersion ResVersion_);

}

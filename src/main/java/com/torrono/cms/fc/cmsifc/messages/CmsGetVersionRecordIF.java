package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

///
/// This cms api request Gets passed Version record for the passed WorkspaceSid, DocumentNumber and VersionNumber
///
public interface CmsGetVersionRecordIF {
    //Argument
    public int getArgDocumentNumber();

    /**
     * There is no workspace SID accessor; that value is held by the base message.
     */
    public int getArgVersionNumber();

    public ListProperty getArgColumns();

    //Result
    public DOCVersion getResVersion();


    /**
     * Replaces the whole DOCVersion result.
     */
    public void setResVersion(DOCVersion ResVersion_);
}

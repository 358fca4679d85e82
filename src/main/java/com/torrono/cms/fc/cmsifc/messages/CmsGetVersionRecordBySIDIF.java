package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

///
/// This cms api request Gets passed VersionSID record
///
public interface CmsGetVersionRecordBySIDIF {
    //Argument
    public int getArgVersionSID();

    public ListProperty getArgColumns();

    //Result
    public DOCVersion getResVersion();

    /**
     * Replaces the whole DOCVersion result.
     */
    public void setResVersion(DOCVersion ResVersion_);
}

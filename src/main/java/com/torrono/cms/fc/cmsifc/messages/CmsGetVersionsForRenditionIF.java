package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

///
/// This cms api request Gets passed Version records for the passed VersionSID and Rendition Type
///
public interface CmsGetVersionsForRenditionIF {
    //Argument
    public int getArgVersionSID();

    public int getArgRenditionType();

    public int getArgRowsToReturn();

    //Result
    public ListProperty getResRecordList();
    public void setResRecordList(ListProperty ResRecordList_);

    /**
     * The flag is read and written as a plain boolean, and the property wrapper stays inside the
     * message.
     */
    public boolean getResOverflow();
    public void setResOverflow(boolean ResOverflow_);
}

package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

// This message gets a Stream Records record(s)
//
//  RES : returns FCRL list
//
public interface CmsGetVersionStreamRecordsBySIDIF {
    //Argument
    public int getArgVersionSID();

    public ListProperty getArgColumns(); //of IntProperty

    //Result
    public ListProperty getResStreamList();

    /**
     * Replaces the whole stream list rather than adding to it.
     */
    public void setResStreamList(ListProperty ResStreamList_);
}

/*
 * Builds a request that takes a version SID, a rendition type and a row count, and returns a
 * record list together with a boolean overflow flag. The three arguments sit under CLong[0] to
 * CLong[2], and the two results under CLong[1000] and CLong[1001]. The base constructor gets null
 * for its workspace slot. The list result is swapped with remove and insert, while the flag is
 * replaced through put with a fresh BooleanProperty.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

///
/// This cms api request Gets passed Version records for the passed VersionSID and Rendition Type
///
public class CmsGetVersionsForRendition extends CmsMessage implements CmsGetVersionsForRenditionIF {
    public CmsGetVersionsForRendition() {
        // Default IntProperty and BooleanProperty entries let every getter cast and unwrap its
        // entry before the request is filled.
        super(cidCmsGetVersionsForRendition, true, 0, intMessageVersion);
        setName("CmsGetVersionsForRendition");

        m_Argument.insert(ArgVersionSID, new IntProperty());
        m_Argument.insert(ArgRenditionType, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());
        m_Result.insert(ResRecordList, new ListProperty());

        m_Result.insert(ResOverflow, new BooleanProperty());
    }

    public CmsGetVersionsForRendition(CiString ArgLibraryName_, int ArgVersionSID_, int ArgRenditionType_, int ArgRowsToReturn_) {
        // Passes null for the workspace slot and keeps no workspace SID argument of its own.
        super(cidCmsGetVersionsForRendition, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsGetVersionsForRendition");

        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        m_Argument.insert(ArgRenditionType, new IntProperty(ArgRenditionType_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
        m_Result.insert(ResRecordList, new ListProperty());

        m_Result.insert(ResOverflow, new BooleanProperty());
    }

    //Argument
    public int getArgVersionSID() {
        return ((IntProperty) (m_Argument.get(ArgVersionSID))).getData();
    }

    public int getArgRenditionType() {
        return ((IntProperty) (m_Argument.get(ArgRenditionType))).getData();
    }

    public int getArgRowsToReturn() {
        // For new CmsGetVersionsForRendition(lib, 11, 2, 50) this returns 50, and
        // getArgRenditionType returns 2.
        return ((IntProperty) (m_Argument.get(ArgRowsToReturn))).getData();
    }

    //Result
    public ListProperty getResRecordList() {
        return (ListProperty) (m_Result.get(ResRecordList));
    }

    public void setResRecordList(ListProperty ResRecordList_) {
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
    }

    public boolean getResOverflow() {
        return ((BooleanProperty) (m_Result.get(ResOverflow))).getData();
    }

    public void setResOverflow(boolean ResOverflow_) {
        // Each call stores a new BooleanProperty, so after setResOverflow(true), getResOverflow
        // returns true.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    protected static final Long ArgVersionSID = Property.CLong[0];
    protected static final Long ArgRenditionType = Property.CLong[1];
    protected static final Long ArgRowsToReturn = Property.CLong[2];
    protected static final Long ResRecordList = Property.CLong[1000];
    protected static final Long ResOverflow = Property.CLong[1001];

    protected final static int intMessageVersion = 1;
}

/*
 * Builds a request for the stream records of one version SID, limited to a column list, and holds
 * the records as a ListProperty result. The workspace SID goes to the base constructor, while the
 * version SID and columns are stored under CLong[2] and CLong[3]. Both constructors also seed an
 * empty result list, which setResStreamList later replaces.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

// This message gets a Stream Records record(s)
//
//  RES : returns FCRL list
//
public class CmsGetVersionStreamRecordsBySID extends CmsMessage implements CmsGetVersionStreamRecordsBySIDIF {
    public CmsGetVersionStreamRecordsBySID() {
        super(cidCmsGetVersionStreamRecordsBySID, true, 0, intMessageVersion);
        setName("CmsGetVersionStreamRecordsBySID");
        m_Argument.insert(ArgVersionSID, new IntProperty());
        // An empty column list and a default SID keep the casts in getArgVersionSID and
        // getArgColumns valid.
        m_Argument.insert(ArgColumns, new ListProperty()); //of IntProperty
        m_Result.insert(ResStreamList, new ListProperty());
    }

    public CmsGetVersionStreamRecordsBySID(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgVersionSID_, ListProperty ArgColumns_) {
        super(cidCmsGetVersionStreamRecordsBySID, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsGetVersionStreamRecordsBySID");
        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Result.insert(ResStreamList, new ListProperty());
    }

    //Argument
    public int getArgVersionSID() {
        // Given new CmsGetVersionStreamRecordsBySID(lib, 9, 120, cols), this returns 120 from key
        // CLong[2].
        return ((IntProperty) (m_Argument.get(ArgVersionSID))).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty) (m_Argument.get(ArgColumns));
    }

    //Result
    public ListProperty getResStreamList() {
        return (ListProperty) (m_Result.get(ResStreamList));
    }

    public void setResStreamList(ListProperty ResStreamList_) {
        // Drops the old list first, so the key holds only the supplied one.
        m_Result.remove(ResStreamList);
        m_Result.insert(ResStreamList, ResStreamList_);
    }

    protected static final Long ArgVersionSID = Property.CLong[2];
    protected static final Long ArgColumns = Property.CLong[3];
    protected static final Long ResStreamList = Property.CLong[1000];
    protected final static int intMessageVersion = 1;
}

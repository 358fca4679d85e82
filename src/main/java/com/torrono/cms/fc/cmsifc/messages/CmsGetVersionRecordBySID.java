/*
 * Builds a request that fetches one version by its SID, with a column list, and keeps a DOCVersion
 * result under key CLong[1000]. The workspace SID is passed to the base constructor, while the
 * version SID and columns sit in m_Argument under CLong[2] and CLong[3]. The getters read those
 * keys back by cast, and setResVersion swaps in a new DOCVersion.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

///
/// This cms api request Gets passed VersionSID record
///
public class CmsGetVersionRecordBySID extends CmsMessage implements CmsGetVersionRecordBySIDIF {
    public CmsGetVersionRecordBySID() {
        super(cidCmsGetVersionRecordBySID, true, 0, intMessageVersion);
        setName("CmsGetVersionRecordBySID");
        m_Argument.insert(ArgVersionSID, new IntProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Result.insert(ResVersion, new DOCVersion());
    }

    public CmsGetVersionRecordBySID(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgVersionSID_, ListProperty ArgColumns_) {
        // Because the workspace SID is wrapped and handed to CmsMessage, it is not stored in
        // m_Argument.
        super(cidCmsGetVersionRecordBySID, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsGetVersionRecordBySID");
        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        // The passed ListProperty itself is inserted; only the no-argument constructor uses a new
        // empty list here.
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Result.insert(ResVersion, new DOCVersion());
    }

    //Argument
    public int getArgVersionSID() {
        return ((IntProperty) (m_Argument.get(ArgVersionSID))).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty) (m_Argument.get(ArgColumns));
    }

    //Result
    public DOCVersion getResVersion() {
        return (DOCVersion) (m_Result.get(ResVersion));
    }

    public void setResVersion(DOCVersion ResVersion_) {
        // Removing first means the key ends up holding just the given DOCVersion.
        m_Result.remove(ResVersion);
        m_Result.insert(ResVersion, ResVersion_);
    }

    protected static final Long ArgVersionSID = Property.CLong[2];
    protected static final Long ArgColumns = Property.CLong[3];
    protected static final Long ResVersion = Property.CLong[1000];

    protected final static int intMessageVersion = 1;
}

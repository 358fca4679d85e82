/*
 * Builds a request that names a document version by document number and version number, plus a
 * column list, and holds the returned DOCVersion as its result. The workspace SID goes to the base
 * constructor wrapped in an IntProperty, so this class stores only the other three arguments,
 * under keys CLong[0] to CLong[2]. The getters unwrap or cast each entry by key, and setResVersion
 * replaces the result entry.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

///
/// This cms api request Gets passed Version record for the passed WorkspaceSid, DocumentNumber and VersionNumber
///
public class CmsGetVersionRecord extends CmsMessage implements CmsGetVersionRecordIF {
    public CmsGetVersionRecord() {
        // Empty placeholders under every key keep each getter's cast valid on a message built
        // without data.
        super(cidCmsGetVersionRecord, true, 0, intMessageVersion);
        setName("CmsGetVersionRecord");
        m_Argument.insert(ArgDocumentNumber, new IntProperty());
        m_Argument.insert(ArgVersionNumber, new IntProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Result.insert(ResVersion, new DOCVersion());
    }

    public CmsGetVersionRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentNumber_, int ArgVersionNumber_, ListProperty ArgColumns_) {
        // The workspace SID is handed to CmsMessage, not to m_Argument, so no getter here returns
        // it.
        super(cidCmsGetVersionRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsGetVersionRecord");
        m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
        m_Argument.insert(ArgVersionNumber, new IntProperty(ArgVersionNumber_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Result.insert(ResVersion, new DOCVersion());
    }

    //Argument
    public int getArgDocumentNumber() {
        // With new CmsGetVersionRecord(lib, 5, 42, 3, cols) this returns 42, read from key
        // CLong[0], and getArgVersionNumber returns 3.
        return ((IntProperty) (m_Argument.get(ArgDocumentNumber))).getData();
    }

    public int getArgVersionNumber() {
        return ((IntProperty) (m_Argument.get(ArgVersionNumber))).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty) (m_Argument.get(ArgColumns));
    }

    //Result
    public DOCVersion getResVersion() {
        return (DOCVersion) (m_Result.get(ResVersion));
    }

    public void setResVersion(DOCVersion ResVersion_) {
        m_Result.remove(ResVersion);
        m_Result.insert(ResVersion, ResVersion_);
    }

    protected static final Long ArgDocumentNumber = Property.CLong[0];
    protected static final Long ArgVersionNumber = Property.CLong[1];
    protected static final Long ArgColumns = Property.CLong[2];
    protected static final Long ResVersion = Property.CLong[1000];
    protected final static int intMessageVersion = 1;
}

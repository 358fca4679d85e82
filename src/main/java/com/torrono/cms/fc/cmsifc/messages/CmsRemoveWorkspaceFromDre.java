/*
 * Builds a request with code cidCmsRemoveWorkspaceFromDre that carries a workspace SID and an
 * ArgIDXDreRecordSID value as IntProperty arguments. Unlike messages that hand a workspace SID to
 * the base constructor, this one keeps it under its own key 0 and passes null to the base, so
 * getArgWorkspaceSID can read it back.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message with code cidCmsRemoveWorkspaceFromDre that carries a workspace SID under key 0 and a record SID under
 * key 1.
 */
public class CmsRemoveWorkspaceFromDre extends CmsMessage implements CmsRemoveWorkspaceFromDreIF {

    // argument Ids
    protected static final Long ArgWorkspaceSID = Property.CLong[0];
    protected static final Long ArgIDXDreRecordSID = Property.CLong[1];

    protected static final int intMessageVersion = 1;

    // constructors
    public CmsRemoveWorkspaceFromDre() {
        super(cidCmsRemoveWorkspaceFromDre, true, 0, intMessageVersion);
        setName("CmsRemoveWorkspaceFromDre");
        m_Argument.insert(ArgWorkspaceSID, new IntProperty());
        m_Argument.insert(ArgIDXDreRecordSID, new IntProperty());
    }

    /**
     * Both ints are wrapped in new IntProperty objects. The getters cast the stored entries back
     * to IntProperty, so any other type under these keys would throw ClassCastException.
     */
    public CmsRemoveWorkspaceFromDre(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgIDXDreRecordSID_) {
        super(cidCmsRemoveWorkspaceFromDre, ArgLibraryName_, null,
                true, 0, intMessageVersion);
        setName("CmsRemoveWorkspaceFromDre");
        m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
        m_Argument.insert(ArgIDXDreRecordSID, new IntProperty(ArgIDXDreRecordSID_));
    }

    // argument accessors
    // mandatory and optional
    public int getArgWorkspaceSID() {
        return ((IntProperty) (m_Argument.get(ArgWorkspaceSID))).getData();
    }

    public int getArgIDXDreRecordSID() {
        return ((IntProperty) (m_Argument.get(ArgIDXDreRecordSID))).getData();
    }

}

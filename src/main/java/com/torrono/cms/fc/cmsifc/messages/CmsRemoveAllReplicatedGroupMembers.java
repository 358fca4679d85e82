package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message with code cidCmsRemoveAllReplicatedGroupMembers and version 1. Both constructors must register the same two keys
 * with the same property types, because each getter casts whatever sits under its key to one fixed
 * type.
 */
public class CmsRemoveAllReplicatedGroupMembers extends CmsMessage implements CmsRemoveAllReplicatedGroupMembersIF {

    // argument Ids
    protected static final Long ArgMasterLibrary = Property.CLong[0];
    protected static final Long ArgGroupReplicationIDs = Property.CLong[1];

    protected static final int intMessageVersion = 1;

    // constructors
    public CmsRemoveAllReplicatedGroupMembers() {
        super(cidCmsRemoveAllReplicatedGroupMembers, true, 0, intMessageVersion);
        setName("CmsRemoveAllReplicatedGroupMembers");
        m_Argument.insert(ArgMasterLibrary, new CiStringProperty());
        m_Argument.insert(ArgGroupReplicationIDs, new ListProperty());
    }

    public CmsRemoveAllReplicatedGroupMembers(CiString ArgLibraryName_, CiString ArgMasterLibrary_, ListProperty ArgGroupReplicationIDs_) {
        super(cidCmsRemoveAllReplicatedGroupMembers, ArgLibraryName_, null,
                true, 0, intMessageVersion);
        setName("CmsRemoveAllReplicatedGroupMembers");
        m_Argument.insert(ArgMasterLibrary, new CiStringProperty(ArgMasterLibrary_));
        // The list is inserted as given, while the library name is wrapped in a new
        // CiStringProperty.
        m_Argument.insert(ArgGroupReplicationIDs, ArgGroupReplicationIDs_);
    }

    // argument accessors
    // mandatory and optional
    public CiString getArgMasterLibrary() {
        return ((CiStringProperty) (m_Argument.get(ArgMasterLibrary))).getData();
    }

    public ListProperty getArgGroupReplicationIDs() {
        return ((ListProperty) (m_Argument.get(ArgGroupReplicationIDs)));
    }

}

package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Argument-only view of this message. It has no result accessors because the message defines no
 * results.
 */
public interface CmsRemoveAllReplicatedGroupMembersIF {

    // argument accessors
    // mandatory and optional
    public CiString getArgMasterLibrary();
    public ListProperty getArgGroupReplicationIDs();


    // no result accessors
}

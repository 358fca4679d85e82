package com.torrono.cms.fc.cmsifc.messages;

/**
 * Read-only view of the two SIDs. This message defines no results.
 */
public interface CmsRemoveWorkspaceFromDreIF {

    // argument accessors
    // mandatory and optional
    public int getArgWorkspaceSID();
    public int getArgIDXDreRecordSID();


    // no result accessors
}

package com.torrono.cms.fc.cmsifc.messages;

/**
 * Read-only view of the manager and managed SIDs. This message defines no results.
 */
public interface CmsRemoveTrusteeManagerIF {

    // argument accessors
    // mandatory and optional
    public int getArgManagerTrusteeSID();
    public int getArgManagedTrusteeSID();


    // no result accessors
}

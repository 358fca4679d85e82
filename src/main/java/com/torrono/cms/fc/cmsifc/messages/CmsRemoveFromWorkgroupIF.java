package com.torrono.cms.fc.cmsifc.messages;

/**
 * Read-only view of the two SIDs. This message defines no results.
 */
public interface CmsRemoveFromWorkgroupIF {

    // argument accessors
    // mandatory and optional
    public int getArgWorkgroupSID();
    public int getArgTrusteeSID();


    // no result accessors
}

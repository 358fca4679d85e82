/*
 * Declares the read-only argument view of a CmsReplaceAttachment request: four scalar getters and
 * one getter that returns the stream list as a ListProperty, with none for the workspace SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsReplaceAttachmentIF {

    // argument accessors
    // mandatory and optional
    public int getArgAttachmentSID();
    public int getArgFxCookie();
    public boolean getArgFileResidesLocally();
    public int getArgClusterSID();
    public ListProperty getArgStreamPathsAndNames();             // CiImanNamedIncomingStreamList
                                                                 // CiImanNamedMetaStreamList


    // no result accessors
}

package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

///
/// Message returns list of privileges for given trustee_sid for the library set.
///
public interface CmsGetTrusteePrivilegesIF {
    //Argument
    public int getArgTrusteeSid();

    //Result
    public ListProperty getResPrivileges();

    /**
     * Replaces the whole privilege list rather than adding to it.
     */
    public void setResPrivileges(ListProperty ResPrivileges_);
}

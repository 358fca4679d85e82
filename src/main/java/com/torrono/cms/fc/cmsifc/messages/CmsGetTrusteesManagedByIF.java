package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

//
// Message returns the list of trustee sids managed by given Manager(ie. id person or group) trustee.
//
// ArgManagerTrusteeSID   - sid of Manager trustee
//
//
// It returns list of vectors in following order
//
// This message returns list of following
// ResManagedTrusteeSIDs      list of trustee sids managed by argument trustee sid
//
public interface CmsGetTrusteesManagedByIF {
    //Argument
    public int getArgManagerTrusteeSID();

    //Result
    public ListProperty getResManagedTrusteeSIDs();

    /**
     * Replaces the stored list. Per the class comment its elements are IntProperty trustee sids,
     * and nothing here checks that.
     */
    public void setResManagedTrusteeSIDs(ListProperty ResManagedTrusteeSIDs_);
}

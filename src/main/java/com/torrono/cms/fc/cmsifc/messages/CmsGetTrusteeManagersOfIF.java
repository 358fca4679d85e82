/*
 * Declares the accessors of the manager lookup: the managed trustee's SID, and a getter and setter
 * for the list of manager SIDs.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsGetTrusteeManagersOfIF Interface
 */
public interface CmsGetTrusteeManagersOfIF
{
    // Argument Properties
    int getArgManagedTrusteeSID();

    // Result Properties
    ListProperty getResManagerTrusteeSIDs();

    void setResManagerTrusteeSIDs( ListProperty ResManagerTrusteeSIDs_ );
}

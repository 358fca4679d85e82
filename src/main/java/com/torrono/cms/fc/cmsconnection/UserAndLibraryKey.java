/*
 * Value key pairing a library name with a user SID; two keys are equal when both parts match, and
 * the hash is the SID plus the name's hash, cached after first use.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CiString;

public final class UserAndLibraryKey {

    public UserAndLibraryKey(CiString libraryName_, int userSID_)
    {
        m_ciStrLibraryName=libraryName_;
        m_nUserSID=userSID_;
    }

    public boolean equals(Object o_)
    {
        if(o_ == this) {
            return true;
        }
        if(!(o_ instanceof UserAndLibraryKey)) {
            return false;
        }
        UserAndLibraryKey key=(UserAndLibraryKey)o_;

        if(getUserSID() != key.getUserSID()) {
            return false;
        }
        if(!getLibraryName().equals(key.getLibraryName())) {
            return false;
        }
        return true;
    }

    /**
     * Zero means not yet cached, so a sum of zero is recomputed on each call; SID 5 with a name
     * hash of 100 gives 105, and large sums wrap as int arithmetic.
     */
    public int hashcode()
    {
        if(m_hash != 0) {
            return m_hash;
        }

        m_hash=m_nUserSID+getLibraryName().hashCode();

        return m_hash;
    }

    // keeps hash-based collections consistent with equals()
    public int hashCode()
    {
        return hashcode();
    }

    public int getUserSID()
    {
        return m_nUserSID;
    }

    public CiString getLibraryName()
    {
        return m_ciStrLibraryName;
    }

    private CiString m_ciStrLibraryName;
    private int m_nUserSID;
    private int m_hash;
}

/*
 * Wraps a user SID as an Integer so that free connections can be stored and looked up by SID.
 * FreeConnectionList treats a key holding -2 as a request for any unassigned connection.
 */
package com.torrono.cms.fc.cmsconnection;

/**
 * A ConnectionKey for the user SID.
 *
 **/
public class SIDConnectionKey
    implements ConnectionKey
{
    public SIDConnectionKey(int sid_)
    {
        // Boxing lets equals and hashCode delegate to Integer, so keys built from 42 and from
        // Integer 42 are equal.
        m_key = new Integer(sid_);
    }

    public SIDConnectionKey(Integer sid_)
    {
        m_key = sid_;
    }

    public Object getKey()
    {
        return m_key;
    }

    public boolean equals(Object obj_)
    {
        if( obj_ == null || !(obj_ instanceof SIDConnectionKey) )
        {
            return false;
        }
        else
        {
            SIDConnectionKey obj = (SIDConnectionKey)obj_;
            if( (m_key == null && obj.m_key != null) )
            {
                return false;
            }
            else
            {
                return m_key.equals(obj.m_key);
            }
        }
    }

    public int hashCode()
    {
        return m_key.hashCode();
    }

    private Integer m_key = null;
} // SIDConnectionKey class

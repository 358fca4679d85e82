/*
 * Wraps a replication ID so that FreeConnectionList can file and find free connections in its map
 * by that ID. Equality and hash code delegate to the wrapped CiString.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CiString;

/**
 * A ConnectionKey for the replicationId.
 *
 **/
public class ReplicationConnectionKey
    implements ConnectionKey
{
    public ReplicationConnectionKey(CiString replicationId_)
    {
        m_key = replicationId_;
    }

    public boolean equals(Object obj_)
    {
        if( obj_ == null || !(obj_ instanceof ReplicationConnectionKey) )
        {
            return false;
        }
        else
        {
            ReplicationConnectionKey obj = (ReplicationConnectionKey)obj_;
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

    public Object getKey()
    {
        return m_key;
    }

    /**
     * Must agree with equals, so that a key built at lookup finds the entry stored under an equal
     * ID.
     */
    public int hashCode()
    {
        return m_key.hashCode();
    }

    private CiString m_key = null;
} // ReplicationConnectionKey class

package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.CmsException;

// ----------------------------------------------------------------------------
/**
 * RemoteConnectionPoolNotFound notes an exception if a remote
 * connection pool is not found.
 *
 **/
public class RemoteConnectionPoolNotFound extends CmsException
{
    /**
     * A separate type from RemoteConnectionPoolNotAvailable, so callers can tell a missing pool
     * from an unavailable one.
     */
    public RemoteConnectionPoolNotFound(String msg_)
    {
        super(msg_);
    }
} // RemoteConnectionPoolNotFound class

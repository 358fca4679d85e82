package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.CmsException;

// ----------------------------------------------------------------------------
/**
 * RemoteConnectionPoolNotAvailable notes an exception if the requested remote
 * connection pool is not available
 *
 **/
public class RemoteConnectionPoolNotAvailable extends CmsException
{
    /**
     * The message goes to CmsException as is; nothing is added here.
     */
    public RemoteConnectionPoolNotAvailable(String msg_)
    {
        super(msg_);
    }
} // RemoteConnectionPoolNotAvailable class

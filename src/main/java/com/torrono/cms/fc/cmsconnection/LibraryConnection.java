/*
 * A virtual connection that gets its underlying connection from the pool's library path, with no
 * user SID or replication ID. The constructor validates once using the caller's wait flag. An
 * AuthenticationException during that validation is logged and rethrown as
 * CmsConnectionPoolNotAvailableException.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.library.AuthenticationException;
import com.torrono.cms.fc.base.CmsLog;

/**
 * This class implements a connection based on the library,
 * which is not associated with a user SID.
 *
 **/
public class LibraryConnection
    extends CmsConnectionVirtual
{
    public LibraryConnection(CmsConnectionPool connectionPool,
                             boolean bWaitForConnection)
        throws CmsConnectionTimeoutException, 
               CmsConnectionPoolNotAvailableException
    {
        super( connectionPool );
        m_waitForConnection = bWaitForConnection;

        try
        {
            validateConnection();
            // Only the first validation honours the caller's choice; once it succeeds, every later
            // getConnectionImpl call asks the pool to wait for a connection.
            m_waitForConnection = true;
        }
        catch( AuthenticationException e)
        {
            CmsLog.warn.printException(e);
            throw
                new CmsConnectionPoolNotAvailableException( e.getMessage() );
        }
    }

    protected synchronized CmsConnection getConnectionImpl()
        throws CmsConnectionTimeoutException,AuthenticationException,
               CmsConnectionPoolNotAvailableException
    {
        return getConnectionPool().getLibraryConnectionViaVirtualConnection(m_waitForConnection);
    }

    
    private boolean m_waitForConnection;
    
} // LibraryConnection class

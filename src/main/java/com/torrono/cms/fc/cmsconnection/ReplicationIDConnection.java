package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.cmsconnection.CmsConnectionException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.library.AuthenticationException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;

/**
 * The ReplicationIDConnection class implements the CmsConnection
 * interface (as does all classes implementing connections).  This
 * connection employs the connection pool to acquire a connection
 * based on the given replication ID.
 *
 * @see CmsConnection
 *
 **/
public class ReplicationIDConnection
    extends CmsConnectionVirtual
{
    /**
     * Constructor
     *
     * @param connectionPool CMS connection pool
     * @param replicationId the replication id that specifies the library number and user SID
     * @throws CmsConnectionTimeoutException connection could not be acquired
     * @throws CmsConnectionPoolNotAvailableException CMS connection pool unavailable
     */
    public ReplicationIDConnection(CmsConnectionPool connectionPool,
                                   CiString replicationId,
                                   boolean bWaitForConnection)
        throws CmsConnectionTimeoutException,
               CmsConnectionPoolNotAvailableException
    {
        // Both fields are set before validateConnection runs, so the first acquisition sees this
        // replication id.
        super( connectionPool );

        m_replicationId = replicationId;
        m_waitForConnection = bWaitForConnection;

        try
        {
            validateConnection();
            m_waitForConnection = true;
        }
        catch( AuthenticationException e)
        {
            // An authentication failure is logged and reported as an unavailable pool, the single
            // failure type the constructor declares.
            CmsLog.warn.printException(e);
            throw
                new CmsConnectionPoolNotAvailableException( e.getMessage() );
        }
        
    } // ReplicationIDConnection

    // Override the virtual getConnectionImpl method to return a
    // connection based on the replication ID.
    protected synchronized CmsConnection getConnectionImpl()
        throws CmsConnectionTimeoutException,
               AuthenticationException,
               CmsConnectionPoolNotAvailableException
    {
        // Synchronized, so only one acquisition per virtual connection runs at a time.
        try
        {
            return getConnectionPool().getReplicationIDConnectionViaVirtualConnection(
                m_replicationId,
                m_waitForConnection );
        }
        catch( CmsConnectionTimeoutException e )
        {
            throw e;
        }
        catch( CmsConnectionPoolNotAvailableException e )
        {
            throw e;
        }
        catch( CmsConnectionException e )
        {
            // Any other connection failure is logged and reduced to pool-not-available with the
            // same message. The original exception is not attached as its cause.
            CmsLog.warn.printException(e);
            throw
                new CmsConnectionPoolNotAvailableException( e.getMessage() );
        }
    } // getConnectionImpl

    private CiString m_replicationId;

    private boolean m_waitForConnection;
    
} // ReplicationIDConnection class

package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.library.AuthenticationException;
import com.torrono.cms.fc.base.CmsLog;

/**
 * The SIDConnection class implements the CmsConnection interface (as
 * does all classes implementing connections).  This connection
 * employs the connection pool to allocate a connection based on the
 * user SID specified to the constructor.
 *
 * @see CmsConnection
 *
 **/

public class SIDConnection
    extends CmsConnectionVirtual
{
    /**
     * Constructor
     *
     * @param connectionPool CMS connection pool
     * @param userId user SID
     * @throws CmsConnectionTimeoutException connection could not be acquired
     * @throws CmsConnectionPoolNotAvailableException CMS connection pool unavailable
     */
    public SIDConnection
        (
            CmsConnectionPool connectionPool,
            int               userId,
            boolean           bWaitForConnection
        )
        throws CmsConnectionTimeoutException, 
               CmsConnectionPoolNotAvailableException
    {
        // The SID and wait flag are stored before validation, so the first acquisition uses them.
        super( connectionPool );
        m_userId = userId;
        m_waitForConnection = bWaitForConnection;

        try
        {
            validateConnection();
            // Only the first acquisition honours the caller's choice; later ones always wait for a
            // pooled connection.
            m_waitForConnection = true;
        }
        catch( AuthenticationException e)
        {
            // An authentication failure becomes pool-not-available after logging, because that and
            // timeout are the only failures the constructor declares.
            CmsLog.warn.printException(e);
            throw
                new CmsConnectionPoolNotAvailableException( e.getMessage() );
        }
    }

    // Override the virtual getConnectionImpl method to return a
    // connection based on user SID.
    protected synchronized CmsConnection getConnectionImpl()
        throws          CmsConnectionTimeoutException,
                        AuthenticationException,
                        CmsConnectionPoolNotAvailableException
    {
        // Synchronized, so one virtual connection never runs two acquisitions at once. The SID
        // passes to the pool unchanged, including -2.
        CmsConnection result =
            getConnectionPool().getSIDConnectionViaVirtualConnection( m_userId ,
                                                                      m_waitForConnection);
        
        return result;
    }
        
    private int m_userId;
    private boolean m_waitForConnection;
} // SIDConnection class

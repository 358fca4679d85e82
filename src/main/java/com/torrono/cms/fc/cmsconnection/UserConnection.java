/*
 * Binds a virtual connection to one set of trustee credentials: the constructor stores them and
 * makes one validation attempt, and each later getConnectionImpl() hands the same stored values to
 * the pool to obtain a connection.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.library.AuthenticationException;
import com.torrono.cms.fc.base.CiString;

public class UserConnection extends CmsConnectionVirtual {

    public UserConnection(CmsConnectionPool connectionPool,
                          CiString ciStrTrusteeDomain,
                          CiString ciStrTrusteeUID,
                          CiString ciStrPassword,
                          boolean bIsSystemUser,
                          boolean bTrusted,
                          boolean bWaitForConnection)
        throws CmsConnectionTimeoutException, AuthenticationException, CmsConnectionPoolNotAvailableException
    {
        super(connectionPool);

        m_trusteeDomain=ciStrTrusteeDomain;
        m_trusteeUID=ciStrTrusteeUID;

        m_password=ciStrPassword;
        m_isSystemUser=bIsSystemUser;
        m_trusted=bTrusted;

        // The validation attempt uses the caller's wait flag, so if the pool's request throws, the
        // exception leaves the constructor and no object results; after validation the flag is
        // forced to true, so every later request waits for a connection.
        m_waitForConnection=bWaitForConnection;

        // verify we can, in fact, get a connection
        validateConnection();

        // subsequent calls wait for a connection
        m_waitForConnection=true;
    }

    /**
     * Synchronized on this object, so concurrent requests through the same instance reach the pool
     * one at a time.
     */
    protected synchronized CmsConnection getConnectionImpl() throws CmsConnectionTimeoutException, AuthenticationException, CmsConnectionPoolNotAvailableException
    {
        return getConnectionPool().getConnectionViaVirtualConnection(m_trusteeDomain, m_trusteeUID, m_password, m_isSystemUser, m_trusted, m_waitForConnection);
    }

    private CiString m_trusteeDomain;
    private CiString m_trusteeUID;
    private CiString m_password;
    private boolean m_isSystemUser;
    private boolean m_trusted;
    private boolean m_waitForConnection;
}

package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.library.AuthenticationException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.t2.jom.impl.CallCounter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance shares one underlying connection that is opened on demand and closed when the last
 * owner id releases it. Every state change goes through synchronized methods of this instance.
 */
public abstract class CmsConnectionVirtual implements CmsConnection {
	
    /**
     * Method returns true if the current cms version support virtual connections,
     * in this version virtual connections are supported.
     *
     * @return true if virtual connections are supported, false otherwise.
     */
    public static boolean isVirtualConnectionsSupported() {
        // Always true; nothing here turns virtual connections off.
        return true;
    }

    /**
     * Create a CmsConnectionVirtual.  A virtual connection behaves exactly like a Cms Connection
     * except that it actually shares an underlying Cms connection with other virtual connections.
     * The pool keeps count of the virtual connections that are created.
     *
     * @param pool the connection pool associated with this connection.
     * @throws IllegalArgumentException if pool is null.
     */
    public CmsConnectionVirtual( CmsConnectionPool pool ) {
        if ( pool == null ) {
            throw new IllegalArgumentException( "Pool is null" );
        }
        // Captured at construction, so finalize can log where an unclosed connection was created.
        m_constructionStackTrace = new RuntimeException( "CmsConnectionVirtual constructor stack trace" );
        m_constructionStackTrace.fillInStackTrace();

        // Ids are taken only while debug logging is on; otherwise m_connectionId stays 0.
        if ( m_debug ) {
            m_connectionId = getNextConnectionId();
            ms_logger.debug( "CmsConnectionVirtual constructor: creating connection " + m_connectionId, m_constructionStackTrace );
        }
        m_connectionPool = pool;
        // Counted once per instance. The flags keep the pool count balanced even when both close
        // and finalize run.
        incrementConnectionCount();
        // The proxy is built once here and returned by every getClientInterface call.
        m_clientInterfaceProxy = ClientInterfaceVirtualProxy.createProxy( this );
    }

    /**
     * Before garbage collection occurs, if the connection is not closed, then close it.
     * the proper way to close is CmsConnectionVirtual.close.  printing a warning
     * in this condition is helpful in exposing code that is not closing the connection.
     */
    protected void finalize() {
        // This decrement runs before close, which decrements again. The m_decrementedCount flag
        // turns the second call into a no-op.
        decrementConnectionCount();
        if ( !isClosed() ) {
            if ( m_connection == null ) {
                ms_logger.warn( "CmsConnectionVirtual.finalizer(): is closing CmsConnectionVirtual that is not currently connected", m_constructionStackTrace );
            } else {
                ms_logger.warn( "CmsConnectionVirtual.finalizer(): is closing a CmsConnection that was not closed, the owners of the connection are " + getConnectionOwnersString(), m_constructionStackTrace );
            }
            close();
        }
    }

    /**
     * Close this CmsConnectionVirtual by closing this instance's usage of the underlying
     * CmsConnection.
     */
    public synchronized void close() {
        if ( m_debug ) {
            ms_logger.debug( "CmsConnectionVirtual.close(): closing connection " + m_connectionId );
        }

        // A second close only logs; the pool count and the underlying connection are released
        // once.
        if ( !isClosed() ) {
            decrementConnectionCount();
            // Set before the underlying connection is released, so any later call through
            // closeCheck throws IllegalStateException.
            m_isClosed = true;
            closeConnection();
        }
    }

    /**
    * Validates the connection by connecting and disconnecting.
    *
    * @throws CmsConnectionTimeoutException if could not connect because all connections are used
    * @throws AuthenticationException
    */
    public final synchronized void validateConnection() throws CmsConnectionTimeoutException, AuthenticationException, CmsConnectionPoolNotAvailableException {
        closeCheck();
        // connect and disconnect so that we don't waste a connection
        try {
            // The finally releases the owner id even when connecting throws, so a failed
            // validation does not keep the underlying connection open.
            getConnection( "validateConnection" );
        } finally {
            closeConnection( "validateConnection" );
        }

    }

	public void closeClientInterfaceConnection() {
		//do nothing, as we don't know who else might be using the _connection
	}

    /**
     * Get the connection pool that this connection belongs to.
     *
     * @return the connection pool associated with this connection.
     */
    public synchronized CmsConnectionPool getConnectionPool() {
        return m_connectionPool;
    }

    /**
     * Returns whether the connection is closed.
     *
     * @return true if close() has been called on CmsConnectionVirtual.
     */
    public synchronized boolean isClosed() {
        return m_isClosed;
    }

    /**
     * Returns whether the connection is load balanced.
     */
    public synchronized boolean isLoadBalanced() {
        closeCheck();
        try {
            return getConnection( "isLoadBalanced" ).isLoadBalanced();
        } catch ( Exception e ) {
            // The exception is logged here because the RuntimeException thrown below carries only
            // its message.
            CmsLog.warn.printException( e );
            throw new RuntimeException( e.getMessage() );
        } finally {
            closeConnection( "isLoadBalanced" );
        }
    }

    /**
     * Returns the UserSID of the underlying CmsConnection.
     * It is an integer that represents the user,
     * it can be used as a foreign key instead of the trustee name.
     *
     * @return the user sid 
     */
    public synchronized int getUserSID() {
        closeCheck();
        try { 
            if ( !m_usedSIDAssigned ) {
                m_userSID = getConnection( "getUserSID" ).getUserSID();
            }
        } catch ( Exception e ) {
            CmsLog.warn.printException( e );
            throw new RuntimeException( e.getMessage() );
        } finally {
            closeConnection( "getUserSID" );
        }
        return m_userSID;
    }

    /**
     * Returns the trustee name associated with this connection.
     *
     * @return the trustee object
     */
    public synchronized DITTrustee getTrustee() {
        closeCheck();
        try { 
            // Once fetched, the trustee is cached for the life of this instance.
            if ( m_trustee == null ) {
                DITTrustee trustee = getConnection( "getTrustee" ).getTrustee();
                if ( trustee.getUIDProperty().isNull() ) {
                    throw new IllegalStateException( "User id property is null" );
                }
                m_trustee = trustee;
            }
        } catch ( Exception e ) {
            CmsLog.warn.printException( e );
            throw new RuntimeException( e.getMessage() );
        } finally {
            closeConnection( "getTrustee" );
        }
        return m_trustee;
    }

    /**
     * Ping the cms server to make sure that it is alive and processing requests.
     *
     */
    public synchronized void ping()
        throws GeneralException
    {
        closeCheck();
        try { 
            getConnection( "ping" ).ping();
        } finally {
            closeConnection( "ping" );
        }
    }

    /**
     * Return a client interface proxy object that can be used to execute ocal and rop commands.
     * To minimize the risk of opening too
     * many connections the connection returned by this method should be closed with
     * closeClientInterfaceConnection().
     *
     * @return client interface
     * @see #closeClientInterfaceConnection
     */
    public synchronized CMSClientInterface getClientInterface() {
        closeCheck();
        try {
            return m_clientInterfaceProxy.getProxyClientInterface();
        } catch ( Exception e ) {
            CmsLog.warn.printException( e );
            throw new RuntimeException( e.getMessage() );
        }
    }

    /**
     * Closes the connection that was opened for ownerId.  If ownerId
     * is the last owner then the connection will be closed.
     *
     * @param ownerId used to identify the reason that the connection was opened.
     */
    public synchronized void closeConnection( String ownerId ) {
        // The underlying connection closes only when no owner remains. Nested uses of the same id
        // share one entry, so the first release of that id removes it. Releasing an id that is not
        // in the list does nothing.
        m_connectionOwners.remove( ownerId );
        if ( m_connectionOwners.size() == 0 && m_connection != null ) {
            // The field is cleared before close, so a reentrant call sees no connection and cannot
            // close it a second time.
            CmsConnection tmp = m_connection;
            m_connection = null;
            tmp.close();
        }
    }

    /**
     * Close the underlying CmsConnection and clear the connection owners.
     */
    private synchronized void closeConnection() {
        // Discards every owner at once, regardless of which calls still hold the connection.
        m_connectionOwners = new ArrayList();
        if ( m_connection != null ) {
            CmsConnection tmp = m_connection;
            m_connection = null;
            tmp.close();
        }
    }

    /**
     * Returns a connection, if not already connected then a new connection is obtained
     * with getConnectionImpl.
     *
     * @param ownerId used to identify the reason this connection is opened, so that
     *      a log file can explain why a thread is using a connection.
     * @return a connection object.
     * @throws CmsConnectionTimeoutException if could not connect because all connections are used
     * @throws AuthenticationException
     */
    protected final synchronized CmsConnection getConnection( String ownerId )
        throws CmsConnectionTimeoutException, AuthenticationException,
               CmsConnectionPoolNotAvailableException
    {
        // Removing then adding keeps each owner id in the list at most once; two calls with "ping"
        // leave a single "ping" entry.
        if ( m_connectionOwners.size() > 0 ) {
            m_connectionOwners.remove( ownerId );
        }
        m_connectionOwners.add( ownerId );
        if ( m_connection == null ) {
            if ( m_debug ) {
                ms_logger.debug( "CmsConnectionVirtual.getConnection( " + ownerId + " ): getting new connection" );
            }
            // May return null. The null is stored and returned, and the next call tries again.
            m_connection = getConnectionImpl();
            if ( m_debug && m_connection == null ) {
                ms_logger.debug( "CmsConnectionVirtual.getConnection( " + ownerId + " ): failed to get new connection" );
            }
        } else {
            if ( m_debug ) {
                ms_logger.debug( "CmsConnectionVirtual.getConnection( " + ownerId + " ): already have a connection" );
            }
        }
        return m_connection;
    }

    /**
     * Create and return an underlying CmsConnection.  This method
     * is implemented by derived classes.
     *
     * @return a newly opened connection.
     * @throws CmsConnectionTimeoutException if could not connect because all connections are used
     * @throws AuthenticationException
     * @throws CmsConnectionPoolNotAvailableException
     */
    protected abstract CmsConnection getConnectionImpl()
        throws CmsConnectionTimeoutException, AuthenticationException,
               CmsConnectionPoolNotAvailableException;

    /**
     * Check to see if the connection is closed, if it is then throw exception.
     *
     * @throws IllegalStateException if connection is closed.
     */
    private void closeCheck(){
        // Not synchronized itself; every caller is.
        if ( m_isClosed ) {
            throw new IllegalStateException( "Connection is closed" );
        }
    }

    /**
     * Return a string representing the objects that own a connection.
     *
     * @return a single string with the information.
     */
    private String getConnectionOwnersString() {
        // Returns "not connected" without an underlying connection and "none" when connected with
        // no owners. Otherwise it returns a list such as "ping, getTrustee".
        if ( m_connection == null ) {
            return "not connected";
        }
        StringBuffer owners = null;
        Iterator it = m_connectionOwners.iterator();
        while( it.hasNext() ) {
            String owner = (String) it.next();
            if ( owners == null ) {
                owners = new StringBuffer( owner );
            } else {
                owners.append( ", " );
                owners.append( owner );
            }
        }
        if ( owners == null ) {
            owners = new StringBuffer( "none" );
        }
        return owners.toString();
    }
    
    private synchronized void incrementConnectionCount() {
        // m_decrementedCount starts true, so a decrement before any increment does nothing. After
        // one increment, exactly one decrement reaches the pool.
        if ( !m_incrementedCount ) {
            m_incrementedCount = true;
            m_decrementedCount = false;
            m_connectionPool.incrementVirtualConnectionCount();
        }
    }

    private synchronized void decrementConnectionCount() {
        if ( !m_decrementedCount ) {
            m_decrementedCount = true;
            m_connectionPool.decrementVirtualConnectionCount();
        }
    }

    /**
     * Returns the connection id for the next connection.
     *
     * @return int
     */
    private static int getNextConnectionId() {
        synchronized( ms_nextConnectionIdLock ) {
            // Post-increment, so the first id handed out is 0.
            int nextId = ms_nextConnectionId++;
            return nextId;
        }
    }
    
    public void setCallCounter(CallCounter callCounter) {
		myCallCounter = callCounter;
	}
	public CallCounter getCallCounter() {
		return myCallCounter;
	}
	
    // fields
    private Throwable m_constructionStackTrace;
    private boolean m_usedSIDAssigned = false;
    private int m_userSID;
    private DITTrustee m_trustee;
    private boolean m_isClosed = false;
    private boolean m_incrementedCount = false;
    private boolean m_decrementedCount = true;
    private CmsConnectionPool m_connectionPool;
    private CmsConnection m_connection; 
    private List m_connectionOwners = new ArrayList(); // list of string objects
    private ClientInterfaceVirtualProxy m_clientInterfaceProxy;

    /**
     * Read once per instance, so changing the log level later does not affect existing
     * connections.
     */
    private boolean m_debug = ms_logger.isDebugEnabled();
    private int m_connectionId;
    private static CmsLogger ms_logger = CmsLogger.getLogger( CmsConnectionVirtual.class);
    private static int ms_nextConnectionId = 0;
    private static Object ms_nextConnectionIdLock = new Object();
    // By default this is null meaning CallCounter is feature off
    private CallCounter myCallCounter = null;
}

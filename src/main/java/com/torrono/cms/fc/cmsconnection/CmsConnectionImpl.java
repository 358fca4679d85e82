package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotFoundException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceBase;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAnyTrusteeByReplicationIdIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryList;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeIF;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.util.FastDateFmt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * CmsConnection keeps track of the underlying connection and wraps
 * the account that is used on the connection.
 *
 * A CmsConnection is always associated with a pool.  It may be 'checked out'
 * but it is always associated with a pool.
 *
 */
class CmsConnectionImpl implements CmsConnection
{
    /*---------------------------------------------------------------------*
     * Constructors
     *---------------------------------------------------------------------*/


    /**
     * CmsConnection constructor.
     *
     * @param pool_ The CmsConnectionPool that manages this object.
     * @param conn_ A connection to FileCabinet.
     */
    CmsConnectionImpl( CmsConnectionPool pool_, CMSClientInterface conn_ )
    {
        Assert.checkObject( pool_ );
        Assert.checkObject( conn_ );

        m_connectionPool = pool_;
        m_connection = conn_;
    }

    /**
     * This method should only be called from CmsConnectionPool to create
     * a new connection proxy.
     *
     * Should only be called once after CMSClientInterface has done a logon
     * message and before it is given out to other users.
     *
     * @return A proxy to this Connection.
     */
    synchronized CmsConnectionProxy getNewConnectionProxy()
    {
        // A second proxy is refused while the connection is checked out. The flag is cleared only
        // by close, remove or setInUse(false).
        if ( isInUse() )
        {
            throw new IllegalStateException( "A Connection Proxy was " +
                "already created for this CmsConnection" );
        }

        m_getConnectionThread  = Thread.currentThread();
        // This exception is never thrown. It only captures the caller's stack for getDebugInfo,
        // with the thread and time stored beside it.
        m_getConnectionException =
            new Exception( "Last get connection stack trace" );
        m_getConnectionException.fillInStackTrace();
        m_getConnectionTime    = System.currentTimeMillis();

        m_bInUse = true;
        m_bIsAvailable = true;
        // Checkout restarts the idle time that getDebugInfo reports as "last used ... seconds
        // ago".
        getClientInterface().resetLastTimeUsed();

        CmsConnectionProxy connectionProxy = new CmsConnectionProxy( m_connectionPool, this );
        // The proxy is held only through CmsConnectionProxyWeakReference, so getConnectionProxy
        // may return null.
        m_proxyConnection = new CmsConnectionProxyWeakReference(connectionProxy);
        return connectionProxy;
    }

    /*---------------------------------------------------------------------*
     * Public Methods
     *---------------------------------------------------------------------*/

    /**
     * Gets the pool.
     * @return  the pool.
     */
    public CmsConnectionPool getConnectionPool()
    {
        return m_connectionPool;
    }
    
    /**
     * Get the connection proxy. This may return null if the proxy has been
     * nulled.  If the proxy has been nulled, then it is possible that 
     * someone forgot to call connection.close().
     *  
     * @return The proxy
     * 
     */
    synchronized CmsConnectionProxy getConnectionProxy()
    {
        if ( m_proxyConnection == null )
        {
            return null;
        }
        return m_proxyConnection.get();
    }

    /**
     * Basic functionality to close a connection.
     */
    public void close()
    {
        // Make sure that the client didn't call this twice on the same connection.
        if ( isClosed() )
        {
            try
            {
                // The exception is thrown only to be caught here, so the log gets a stack trace
                // showing who called close the second time.
                throw new IllegalStateException( "trying to close " +
                    "a connection that was already closed" );
            } catch (Exception e)
            {
                CmsLog.warn.printException( e );
            }
            return;
        }

        // synchronizedClose checks isClosed again under the lock. If two threads both pass the
        // check above, only one of them records the close trace and clears the state.
        synchronizedClose();

        // Now attempt to close the proxy
        CmsConnectionProxy proxyConnection = getConnectionProxy();
        if (proxyConnection != null)
        {
          try
          {
            proxyConnection.close();
          }
          catch ( Throwable t )
          {
            // failures while closing the proxy are ignored
          }
        }

        // an unavailable pool does not take the connection back
        if (!m_connectionPool.isAvailable())
        {
            return;
        }

        // Release comes last, after the in-use flag has been cleared, so the pool gets the
        // connection back already marked closed.
        m_connectionPool.releaseConnection(this);

    }
    
    /**
     * returns boolean if the connection is close or not
     * 
     */
    public synchronized boolean isClosed()
    {
        return !m_bInUse;
    }

    /*---------------------------------------------------------------------*
     * Private Methods
     *---------------------------------------------------------------------*/

    /**
     * Marks the connection as closed and records who closed it and when.
     */
    private synchronized void synchronizedClose()
    {
        if ( isClosed() )
        {
            return;
        }

        m_closeConnectionThread = Thread.currentThread();
        m_closeConnectionException = new Exception( "Last close connection stack trace" );
        m_closeConnectionException.fillInStackTrace();
        m_closeConnectionTime = System.currentTimeMillis();
        m_proxyConnection = null;
        setInUse(false);
        // m_lastUsed is updated on close and on remove, not on checkout.
        resetLastUsed();
    }


    /**
     * Make sure this connection is no longer in any lists.
     */
    synchronized void remove()
    {
        // Unlike close, remove records no close trace and does not check whether the pool is
        // available. It also leaves m_proxyConnection set, so the proxy found below can still be
        // closed.
        setInUse( false );

        // try to get the connection proxy
        CmsConnectionProxy proxyConnection = getConnectionProxy();

        // Now attempt to close the proxy
        if (proxyConnection != null)
        {
            try
            {
                proxyConnection.close();
            }
            catch ( Throwable t )
            {
                // failures while closing the proxy are ignored
            }
        }

        m_connectionPool.removeConnection( this );
        resetLastUsed();
    }

    /**
     * Is this connection currently checked out?
     * @return true if the connection is in use.
     */
    synchronized boolean isInUse()
    {
        return m_bInUse;
    }

    /**
     * Set the in use flag to either true or false.
     */
    synchronized void setInUse( boolean inUse_ )
    {
        m_bInUse = inUse_;
    }

    /**
     * Set the is available flag to true or false, true for known available,
     * false for unavailable.
     */
    synchronized void setIsAvailable( boolean isAvailable_ )
    {
        m_bIsAvailable = isAvailable_;
    }

    /**
     * Gets the is available flag, true for known available,
     * false for unavailable.
     */
    public synchronized boolean isAvailable()
    {
        return m_bIsAvailable;
    }

	/**
	* Let the garbage collector close us if we are not being used.  This is an
	* optimization to guard against someone calling setUser or getClientInterface
	* without a close of the main connection.
	*/
	protected void finalize()
	{
		if ( m_bInUse )
		{
            CmsLog.warn.println( "CmsConnectionImpl was not closed, closing in finalize" );
			// m_bInUse is read here without the lock. close checks it again under the lock in
			// synchronizedClose.
			close();
		}
	}

    /**
     * Adds a debugging trace entry that is shown by getDebugInfo.
     *
     * @param key the key of the entry; an entry with the same key is replaced
     * @param msg the message to record
     */
    public void addDebugTrace( String key, String msg )
    {
        StringBuffer msgbuf = new StringBuffer();
        msgbuf.append( "key=" );
        msgbuf.append( key );
        msgbuf.append( ", time=" );
        msgbuf.append( FastDateFmt.getDateString() );
        msgbuf.append( ", msg=" );
        msgbuf.append( msg );

        // Hashtable rejects a null key or value, so a null key throws NullPointerException. A null
        // msg is appended as the text "null" and is accepted.
        m_debugTrace.put( key, msgbuf );
    }

    /**
     * This is a debugging mechanism.  The code calls this method when
     * it wants to start logging trace info again.
     */
    public void resetDebugTrace()
    {
        m_debugTrace.clear();
    }


    /**
     * Authenticate the user based on a tuple login.
     * 
     * @return The SID of the logged on user.
     */
    public synchronized int authenticateUser(CiString ciStrTrusteeDomain_,
            CiString ciStrTrusteeUID_, CiString ciStrPassword_, boolean bIsSystemUser_, boolean bTrusted_) 
            throws CmsException
    {
        // The trustee returned by the server must have its UID property set. Otherwise
        // privateSetTrustee throws IllegalStateException after the authentication has already
        // succeeded.
        final DITTrustee ctxTrustee = getClientInterface().ctxAuthenticate(getLibrary(), 
                ciStrTrusteeDomain_, ciStrTrusteeUID_, ciStrPassword_, bIsSystemUser_, bTrusted_);
        
        privateSetTrustee( ctxTrustee );
        
        return ctxTrustee.getSID();
    }
    
    /**
     * Sets the user on the connection using a replication id and return the
     * Trustee object.
     *
     * @param replicationId_ the replication id of the user
     * @return The user's Trustee object.
     * @exception GeneralException
     */
    public synchronized DITTrustee setUserByReplicationId( CiString replicationId_ )
        throws GeneralException
    {
        Assert.checkObject( replicationId_ );

        CmsGetAnyTrusteeByReplicationIdIF message = getClientInterface().getAnyTrusteeByReplicationId(
                getLibrary(), replicationId_, null, 0 );
                
        DITTrustee trustee = message.getResTrustee();
        // setUser switches the server-side user only if this trustee's SID differs from the
        // current one.
        setUser(trustee);

        return trustee;
    }
    
    private synchronized void setAllIdsToNull()
    {
        setTrusteeReplicationID( null );
        privateSetTrustee(null);
    }

    /**
     * Set the user in the connection proxy.
     *
     * Only call this method if you know exactly what you are doing.  This
     * is for any user who wants to change the current user on their connection
     * by Trustee SID.  In most cases, you should use setUser(Trustee) or have a
     * Trustee that you want to ping.  If all calls used the Trustee object, we
     * could do all kinds of optimizations.
     *
     * If you have a DITTrustee object available, call setUser(DITTrustee)
     *
     * @param userId_  the trustee sid
     *
     */
    public synchronized void setUser( int userId_ )
    {
        // Even when the sid is unchanged, setTrusteeSID runs again, so m_trustee is reloaded from
        // the cache or the server; only ctxSetUser is skipped. With -2 the trustee is cleared
        // instead.
        if (userId_ == getUserSID())
        {
            setTrusteeSID(userId_);
            return;
        }
        getClientInterface().ctxSetUser(m_connectionPool.getLibraryName(), userId_);
        setTrusteeSID(userId_);
    }

    /**
     * Set the user in the connection proxy.  If the trustee passed in is not
     * fully initialized, the method may throw IllegalStateException.
     *
     * If you pass in null, this will set the user id to the "not set" sid (-2).
     *
     * @param trustee_  the Trustee object to use
     * @exception IllegalStateException
     *
     */
    public synchronized void setUser( DITTrustee trustee_ )
    {

        if (trustee_ == null)
        {
                // null means to use the "not set" sid
                setUser (-2);
                  return;
        }
        checkTrustee( trustee_ );
        // An equal SID returns before ctxSetUser and before m_trustee is replaced, so a different
        // trustee object with the same SID is not stored here. setTrusteeValue stores such an
        // object.
        if ( trustee_.getSID() == getUserSID() )
        {
            return;
        }
        getClientInterface().ctxSetUser( m_connectionPool.getLibraryName(), trustee_ );
        privateSetTrustee(trustee_);
    }


    synchronized void setTrusteeValue( DITTrustee trustee_ )
    {
        // This stores the trustee without calling ctxSetUser, so its SID must already match the
        // user set on the client interface.
        Assert.check(trustee_.getSID() == getUserSID(),
        "Sid values do not match");

        privateSetTrustee( trustee_ );
    }

    public String getShortDebugInfo()
    {
        StringBuffer buf = new StringBuffer();
        buf.append( "Connection Id: " + getConnectionId() );
        buf.append( ", User SID: " + getUserSID() );
        return buf.toString();
    }

    /**
     * getDebugInfo
     *
     * Returns a string describing some debugging about the connection,
     * so that people can see what connections are hanging around.
     *
     * The information that is pumped back is specific to the implmentation
     * of this class, so it has been moved into the class itself.
     *
     */
    public String getDebugInfo()
    {
        StringBuffer buf = new StringBuffer();

        if (isInUse())
          buf.append("Status: in use ");
        else
          buf.append ("Status: free ");

        buf.append( "Connection Id: " + getConnectionId() );

        buf.append( ", User SID: " + getUserSID() );

        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        CMSClientInterface clientInterface = getClientInterface();
        if (clientInterface != null )
        {
           buf.append( ", Connection was last used " + clientInterface.getLastTimeUsed()
                       + " seconds ago");
        }
        buf.append( ", Server name: " + getServerName() + CmsLog.lineSeparator );

        // Show the last get connection trace.  This trace will only be the last checkout
        if (DEBUG || SAVE_STACK_TRACES )
        {
            // SAVE_STACK_TRACES is a true constant, so this block runs whatever DEBUG is set to.
            if (m_getConnectionException != null)
            {
                buf.append( CmsLog.lineSeparator );
                Date getDate = new Date( m_getConnectionTime );
                buf.append( "Time of last get connection: " + dateFormat.format(getDate) );
                buf.append( CmsLog.lineSeparator );
                buf.append ( "Stack trace of last getConnection called by thread " + m_getConnectionThread.getName() + ": " );
                ExceptionParser eParser = new ExceptionParser( m_getConnectionException );
                buf.append( eParser.getStackTrace() );
            }

            // Show the last close connection trace.  This trace will only be the last checkout
            if (m_closeConnectionException != null )
            {
                buf.append( CmsLog.lineSeparator );
                Date closeDate = new Date( m_closeConnectionTime );
                buf.append( "Time of last close connection: " +  dateFormat.format(closeDate) );
                buf.append( CmsLog.lineSeparator );
                buf.append ( "Stack trace of last close called by thread " + m_closeConnectionThread.getName() + ": " );
                ExceptionParser eParser = new ExceptionParser( m_closeConnectionException );
                buf.append( eParser.getStackTrace() );
            }

            // Now print debug info that was added by the code using the CmsConnnection
            int cnt = 0;
            // Hashtable does not iterate in insertion order, so these numbers do not show the
            // order in which the traces were added.
            for (Iterator it = m_debugTrace.values().iterator(); it.hasNext(); )
            {
                cnt++;
                buf.append( CmsLog.lineSeparator );
                buf.append( cnt );
                buf.append( ": " );
                buf.append( it.next() );
            }

            buf.append( CmsLog.lineSeparator );

        }

        return buf.toString();
    }

    /**
     * Get the raw connection material.
     *
     */
    public CMSClientInterface getClientInterface()
    {
        return m_connection;
    }

    /*---------------------------------------------------------------------*
       * Private Methods
       *---------------------------------------------------------------------*/

   /**
    * Gets the library.
    * @return  the library.
    */
    private CiString getLibrary()
    {
        return m_connectionPool.getLibraryName();
    }

    /**
     * Gets the userSID property (if set).
     * @return  the property value, or -2 if no trustee sid has been set.
     */
    public synchronized int getUserSID()
    {
        // -2 is the "not set" sid. hasUserSID treats both null and -2 as unset.
        if (m_trusteeSID != null)
        {
            return m_trusteeSID.intValue();
        }

        return -2;
    }

    /**
     * Gets the userReplicationID property (if set).
     * @return  the property value.
     */
    public synchronized CiString getUserReplicationID()
    {
        return m_replicationId;
    }

    /**
     * Has a replication id been set?
     * @return boolean, true if the trustee has replicationid set.
     */
    public synchronized boolean hasReplicationId()
    {
        if ( m_replicationId != null)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Has a Trustee been set?
     * @return boolean, true if the trustee has been set.
     */
    public synchronized boolean hasTrustee()
    {
        if ( m_trustee != null)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Has a User Sid  been set?
     * @return boolean, true if the User Sid has been set.
     */
    public synchronized boolean hasUserSID()
    {
        if ( m_trusteeSID != null && m_trusteeSID.intValue() != -2)
        {
            return true;
        } else
        {
            return false;
        }
    }



    /**
    * Sets the userReplicationID property.
    * @param   replicationId_     the replication id
    */
    private synchronized void setTrusteeReplicationID(CiString replicationId_)
    {
          m_replicationId = replicationId_;
    }

    /**
     * Get the Trustee.
     * @return DITTrustee
     * @throws IllegalStateException if the Trustee has not been set.
     */
    public synchronized DITTrustee getTrustee()
    {
		DITTrustee trustee = null;

		// A library connection always takes the pool's trustee and never m_trustee, which is
		// cleared when the library flag is turned on.
		if (isLibraryConnection())
		{
			trustee = m_connectionPool.getTrustee();

	        if ( trustee == null )
	        {
	            throw new IllegalStateException( "Trustee was not set for library connection" );
	        }
		} else
		{
	        trustee = m_trustee;

	        if ( trustee == null )
	        {
	            throw new IllegalStateException( "Trustee was not set for logged on connection" );
	        }
		}

        Assert.check(!trustee.getUIDProperty().isNull(), "UID Property is null ");
        Assert.check(trustee.getUID() != null, "user id is null ");

        return trustee;
    }


    /**
     * Pool uses this flag to know that this connection is a library level connection
     * fc can use this flag to know when the connection should be checked back into pool
     * versus be cached in pool.
     *
     * You have to be careful when setting this to true.  The connection could be hanging
     * around in a CmsTrustee object.  This method nulls out the UserReplicationID and the Trustee
     * object so that the connection has no association to the users account.
     */
    public synchronized void setLibraryConnection( boolean flag_ )
    {
        m_isLibraryConnection = flag_;
        if (flag_)
        {
            // Turning the flag on clears the replication id and the trustee, and resets the sid to
            // -2. Turning it off restores none of them.
            setAllIdsToNull();
        }
    }


    /**
     * Pool uses this flag to know that this connection is a library level connection
     * fc can use this flag to know when the connection should be checked back into pool
     * versus be cached in pool.
     */
    public synchronized boolean isLibraryConnection()
    {
        return m_isLibraryConnection;
    }


    /**
     * Gets the lastused property.
     * @return  the lastused property
     */
    public long getLastUsed()
    {
        return m_lastUsed;
    }

       /**
        * Server that this client is connected to
        */
    public CiString getServerName()
    {
        return m_connection.getServerName();
    }

   /**
    * Sets the trustee on the connection, or clears it when null is passed.
    *
    * @param trustee_ the trustee to set
    * @throws IllegalStateException
    *
    */
    private void privateSetTrustee(DITTrustee trustee_)
    {
        // Passing -2 with a null trustee clears both the trustee and the sid. With a non-null
        // trustee the -2 is ignored.
        privateSetTrustee( -2, trustee_ );
    }

    private void setTrusteeSID( int trusteeSID_ )
    {
        privateSetTrustee(trusteeSID_, null);
    }

   /**
    * Sets the trustee to a trustee.  Note that this method will start an IO
    * transfer if only a sid is given and the trustee is not in the pool's cache.
    *
    * @param trusteeSID_ the trustee sid, used when no trustee is given
    * @param trustee_ the trustee to set
    * @throws IllegalStateException
    *
    */
    private void privateSetTrustee( int trusteeSID_, DITTrustee trustee_ )
    {
        // Only privateSetTrustee(DITTrustee) and setTrusteeSID(int) call this,
        // so only the connection can set the values.

        if ( trustee_ != null)
        {
            // When a trustee is given, its own SID wins and trusteeSID_ is ignored. A trustee
            // whose UID property is null is rejected before any field changes.
            checkTrustee( trustee_ );
            m_trustee = trustee_;

            m_trusteeSID = new Integer(trustee_.getSID());
        }
        else
        {
            // The sid is stored before the lookup because getUserSID(), which both the cache
            // lookup and the server fetch below use, reads m_trusteeSID.
            m_trusteeSID = new Integer( trusteeSID_ );

            if (trusteeSID_== -2 )
            {
                m_trustee = null;
            }
            else
            {
                // On a cache miss the trustee is fetched from the server and put in the pool's
                // cache, so later switches to the same sid are served from the cache.
                m_trustee = getConnectionPool().getTrusteeFromCache(getUserSID());

                try
                {
                    if ( m_trustee == null )
                    {
                            CmsGetTrusteeIF msg = getClientInterface().getTrustee(getLibrary(), getUserSID(), null);
                            m_trustee = msg.getResTrustee();
                            getConnectionPool().setTrusteeInCache(m_trustee);
                    }
                } catch (SystemException e)
                {
                    // this should never happen; report it to the caller
                    CmsLog.err.printException(e);

                    // Both checked exceptions are logged and rethrown as IllegalStateException,
                    // which setUser(int) passes on without declaring. By this point m_trusteeSID
                    // already holds the new sid, and m_trustee is still null from the cache miss.
                    throw new IllegalStateException( "Trustee was not obtained to set on connection" );

                } catch (LibraryException e)
                {
                    // this should never happen; report it to the caller
                    CmsLog.err.printException(e);

                    throw new IllegalStateException( "Trustee was not obtained to set on connection" );
                }
            }
        }
    }



    /**
         * Every time this connection is used, we should reset the last used timestamp.
         */
    private void resetLastUsed()
    {
        m_lastUsed = System.currentTimeMillis();
    }

       /**
         * Gets the lastPingTime property.  This can be used by manager to see if the
         * connection has been used recently.
         */
    public long getLastPingTime()
    {
        return m_lastPingTime;
    }

    public boolean isLoadBalanced()
    {
        return getClientInterface().isLoadBalanced();
    }

    /**
     * Close client interface connection so we don't continue to use this server
     */
    public void closeClientInterfaceConnection()
    {
        getClientInterface().closeConnection();
    }

    public void ping() throws GeneralException
    {
        // only verify EXCEPTION handling. do not verify the values being returned!!!
        CMSClientInterface clientInterface = getClientInterface();

        // Pick the allowed ping time
        boolean disconnected = false;
        if ( clientInterface instanceof CMSClientInterfaceBase )
        {
            disconnected = (!((CMSClientInterfaceBase)clientInterface).isConnected()
                    || ((CMSClientInterfaceBase)clientInterface).isStaleConnection());
        }
        // The allowed time is three times larger when isConnected() reports false or
        // isStaleConnection() reports true. Client interfaces that are not CMSClientInterfaceBase
        // always get the lower limit.
        int maxPingTime = (disconnected) ? 30000 : 10000;


        // call any message to verify connection.
        clientInterface.ping();

        // getThreadTimeToCallLastMethod covers only the most recent call, so it is read right
        // after ping and again right after getLibraryList.
        if (clientInterface.getThreadTimeToCallLastMethod() > maxPingTime)
        {
            String msg = new StringBuffer().
            append("It took ").
            append(clientInterface.getThreadTimeToCallLastMethod()).
            append(" to ping available library ").
            append(m_connectionPool.getLibraryName()).
            append(", so it is considered unavailable").
            toString();

            throw new CmsConnectionPoolNotFoundException(msg);
        }

        // The library list call can take a long time to execute if the
        // database is down.
        CmsGetLibraryList libraryListMsg = clientInterface.getLibraryList();

        // The library list call is held to the fixed lower limit, whichever maxPingTime was chosen
        // above.
        if (clientInterface.getThreadTimeToCallLastMethod() > 10000)
        {
            String msg = new StringBuffer().
            append("It took ").
            append(clientInterface.getThreadTimeToCallLastMethod()).
            append(" to ping available library ").
            append(m_connectionPool.getLibraryName()).
            append(", so it is considered unavailable").
            toString();

            throw new CmsConnectionPoolNotFoundException(msg);
        }

        ListProperty listProperty = libraryListMsg.getResAvailableLibraries();

        // Answering in time is not enough. The pool's library must also appear in the available
        // list, or the pool is treated as unavailable.
        if (!listProperty.containsEq(
              new CiStringProperty(m_connectionPool.getLibraryName())))
        {
            String msg = new StringBuffer().
            append("Library= ").
            append(m_connectionPool.getLibraryName()).
            append( "not found.  Database may be unavailable.").
            toString();

            throw new CmsConnectionPoolNotFoundException(msg);
        }

        // Save the POE library name for this cluster in CmsPoolMgr
        CiString poeLibrary = libraryListMsg.getResPoeLibrary();
        // The POE library is recorded for the cluster only after all three checks pass.
        // m_lastPingTime is set after it, so it marks successful pings only.
        CmsConnectionPoolMgr.getInstance().setPoeLibraryName(m_connectionPool.getClusterName(),
                                                             poeLibrary);

        // the library list came back in time and we found
        // our library.  It is considered available.
        m_lastPingTime = System.currentTimeMillis();
    }

    public int getConnectionId()
    {
        return m_connectionId;
    }

    private static synchronized int getNewConnectionId()
    {
        // Ids start at 1 and are handed out under the class lock. After Integer.MAX_VALUE
        // connections the counter wraps to negative values.
        ms_connectionId ++;
        return ms_connectionId;
    }

    /**
     * Checks that the trustee is fully initialized; this is feedback to the
     * programmer when a trustee without a UID is used.
     * @param trustee_ the trustee to check
     */
    private void checkTrustee(DITTrustee trustee_)
    {
        if ( trustee_ == null )
        {
            throw new IllegalStateException( "Trustee is null" );
        }
        if ( trustee_.getUIDProperty().isNull() )
        {
            throw new IllegalStateException( "Trustee UID property is null" );
        }
    }

    /*---------------------------------------------------------------------*
     * Instance Data
     *---------------------------------------------------------------------*/
    private final CMSClientInterface m_connection;

    private CmsConnectionPool m_connectionPool;
    private CmsConnectionProxyWeakReference m_proxyConnection;
    private DITTrustee m_trustee;

    /**
     * Store the user sid
     */
    private Integer m_trusteeSID;

    /**
     * The trustee must be notified on use methods
     * (getUserSID, getUserReplicationID)of there
     * value so everyone can reset the connection to the right values.
     */
    private CiString m_replicationId;
    private long m_lastUsed;
    private boolean m_bInUse;

    private boolean m_isLibraryConnection = false;

    /**
     * Time of the last successful ping.
     */
    private long m_lastPingTime;

    private Throwable m_getConnectionException;
    private Thread    m_getConnectionThread;
    private long      m_getConnectionTime;

    private Throwable m_closeConnectionException;
    private Thread    m_closeConnectionThread;
    private long      m_closeConnectionTime;

    // Last known state of this connection
    private boolean m_bIsAvailable;

    /**
     * The id is taken once, when the instance is created. ms_connectionId is static, so it is
     * already initialized by then despite being declared later.
     */
    private int m_connectionId = getNewConnectionId();
    private Map m_debugTrace = new Hashtable();
    private static int ms_connectionId = 0;

    // Debugging switches
    private static final boolean DEBUG = false;
    private static final boolean SAVE_STACK_TRACES = true;
}

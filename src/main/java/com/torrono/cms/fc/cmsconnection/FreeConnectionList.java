package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.MultiLRUMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A collection of free (unused) connections.
 *
 **/
public class FreeConnectionList
{
    /** when true, turn on debug */
    private static final boolean DEBUG = false;

    /** when true, turn on checking for duplicate connection */
    private static final boolean CHECK_DUPLICATE_CONNECTION = false;

    // ------------------------------------------------------------------------
    public void addConnection(CmsConnection connection_)
    {
        // Only CmsConnectionImpl is stored, because the lookups below cast every stored value to
        // that type.
        if (!(connection_ instanceof CmsConnectionImpl))
        {
            throw new IllegalArgumentException("Connection is of type " +
                                               connection_.getClass().getName() +
                                               " expected type CmsConnectionImpl");
        }
        CmsConnectionImpl connectionImpl = (CmsConnectionImpl)connection_;
        
        // A connection still marked in use must not become available, or two callers could hold it
        // at once.
        if (connectionImpl.isInUse())
        {
            throw new IllegalStateException("Connection is still in use");
        }

        // Validation comes before either store, so a connection with both a replication id and a
        // user SID is never filed.
        validateConnection(connection_);
        
        int userId = connection_.getUserSID();

        // -2 marks a connection without an assigned user SID
        if (userId == -2 && !connectionImpl.hasReplicationId())
        {
            // add to the list of unassigned connections
            synchronized( m_unassignedConnectionList )
            {
                m_unassignedConnectionList.add(connection_);
            }
        }
        else
        {
            // add it to the collection of free connections
            ConnectionKey key = null;
            // The replication id takes priority as the key; validateConnection has already ruled
            // out having a user SID as well.
            if( connectionImpl.hasReplicationId() )
            {
                key = new ReplicationConnectionKey(connectionImpl.getUserReplicationID());
            }
            else
            {
                key = new SIDConnectionKey(connectionImpl.getUserSID());
            }

            synchronized( m_freeConnections )
            {
                m_freeConnections.put(key,connection_);
            }
        }
        
        // The count rises only after the connection is stored, so a getter that reserves a slot
        // always has something to find.
        incrementConnectionCount();
        

    } // addConnection

    // ------------------------------------------------------------------------
    /**
     * validateConnection
     *
     * validate that the connection is consistent
     *
     *
     */
    private void validateConnection(CmsConnection connection_)
    {
        CmsConnectionImpl connectionImpl = (CmsConnectionImpl)connection_;
        
        // check that if we have a replication id, we don't have a user sid
        if( connectionImpl.hasReplicationId() && connectionImpl.hasUserSID())
        {
            throw new IllegalStateException(
                "Connection has both a replication Id set to " +
                connectionImpl.getUserReplicationID() +
                " and user Sid set to " +
                connectionImpl.getUserSID() );
        }
    } // validateConnection
    
    // ------------------------------------------------------------------------
    /**
     * getConnection
     *
     * get a connection for the specified user
     */
    public CmsConnectionImpl getConnection(ConnectionKey key)
    {
        CmsConnectionImpl connection = null;

        // decrement the number of connections
        boolean connectionExists = decrementConnectionCountIfNotEmpty();
        if( !connectionExists )
        {
            // return null if no connection available
            return null;
        }

        // SID -2 takes the head of the unassigned list first. Any other SID tries its own key,
        // then the unassigned list, then any keyed connection. The result can belong to a
        // different user.
        if( key instanceof SIDConnectionKey )
        {
            SIDConnectionKey sidKey = (SIDConnectionKey)key;
            Integer userId = (Integer)sidKey.getKey();
        
            if( userId.intValue() == -2 )
            {
                // use one of the unassigned connections
                connection = getUnassignedConnection();
            }
            else
            {
                // try the free connections list
                connection = getAssignedConnection(sidKey);
            }
        }
        else
        {
            // Any key that is not a SIDConnectionKey is cast here, so another ConnectionKey type
            // fails with ClassCastException.
            ReplicationConnectionKey rKey = (ReplicationConnectionKey)key;
            CiString replicationId = (CiString)rKey.getKey();

            // try the free connections list
            connection = getAssignedConnection(rKey);
        }

        // Stops a connection that was stored while still marked in use from being handed out
        // twice.
        if( connection.isInUse() )
        {
            throw new IllegalStateException("Connection is already in use");
        }
        
        return connection;
        
    } // getConnection

    // ------------------------------------------------------------------------
    /**
     * hasConnections
     *
     *
     * test if there are connections available
     */
    public boolean hasConnections()
    {
        // Reads the reserved-slot count, not the collection sizes; the two can briefly differ
        // while a getter is between reserving and removing.
        if( getConnectionCount() > 0 )
        {
            return true;
        }
                          
        return false;
    } // hasConnections
    

    // ------------------------------------------------------------------------
    /**
     * getConnectionNotPinged
     *
     * get a connection that has not been pinged
     */
    public CmsConnectionImpl getConnectionNotPinged(long pingTimeRange_)
        throws CmsConnectionPoolNotAvailableException
    {
        // decrement the number of connections
        boolean connectionExists = decrementConnectionCountIfNotEmpty();
        if( !connectionExists )
        {
            // return null if no connection available
            return null;
        }

        // Cutoff for staleness. For example, a range of 60000 at time 1000000 gives 940000, so a
        // connection last pinged at 930000 qualifies.
        long lastPingTime = System.currentTimeMillis() - pingTimeRange_;
        CmsConnectionImpl connection = null;
        boolean foundConnectionNotPinged = false;
        try
        {
            synchronized( m_unassignedConnectionList )
            {
                if( hasUnassignedConnections() )
                {
                    Iterator it = m_unassignedConnectionList.iterator();
                    // Takes the first unassigned connection that is stale or has a ping time in
                    // the future. The loop stops at the first match, so `connection` is that
                    // match.
                    while( it.hasNext() && !foundConnectionNotPinged)
                    {
                        connection = (CmsConnectionImpl)it.next();
                        if( connection.getLastPingTime() < lastPingTime )
                        {
                            foundConnectionNotPinged = true;
                        }
                        else if( connection.getLastPingTime() > System.currentTimeMillis() )
                        {
                            // remove connections whose last ping is in the future
                            // this can happen if the system clock is reset to an
                            // earlier time.
                            foundConnectionNotPinged = true;
                        }
                    }
                    if( foundConnectionNotPinged )
                    {
                        if( !m_unassignedConnectionList.remove(connection) )
                        {
                            throw new IllegalStateException("Not able to remove connection");
                        }
                    }
                }
            }

            // check the free connection list
            if( !foundConnectionNotPinged )
            {
                synchronized( m_freeConnections )
                {
                    // Only the least recently used entry is checked; a stale connection further
                    // along the map is not found by this call.
                    Map.Entry entry = m_freeConnections.getLRU();
                    if( entry != null )
                    {
                        connection = (CmsConnectionImpl)entry.getValue();
                        if( connection.getLastPingTime() < lastPingTime )
                        {
                            foundConnectionNotPinged = true;

                            // remove the least recently used connection
                            m_freeConnections.removeLRU();
                        }
                    }
                }
            }

            // clear the connection since it is not needed
            if( !foundConnectionNotPinged )
            {
                connection = null;
            }
        }
        finally
        {
            // check the result and restore the connection count if nothing was taken
            if( foundConnectionNotPinged )
            {
                if( connection == null )
                {
                    throw new IllegalStateException("Connection is null");
                }
            }
            else
            {
                if( connection != null )
                {
                    throw new IllegalStateException("Connection should be null");
                }
                        
                // increment the connection count since we are not returning the connection
                incrementConnectionCount();
            }
        }

        return connection;
    } // getConnectionNotPinged

    // ------------------------------------------------------------------------
    /**
     * getConnectionNotUsed
     *
     * get a connection that has not been used
     */
    public CmsConnectionImpl getConnectionNotUsed(long usedTimeRange)
        throws CmsConnectionPoolNotAvailableException
    {
        // decrement the number of connections
        boolean connectionExists = decrementConnectionCountIfNotEmpty();
        if( !connectionExists )
        {
            // return null if no connection available
            return null;
        }


        // For example, a range of 300000 at time 1000000 gives 700000, so a connection last used
        // at 650000 qualifies.
        long lastUsedTime = System.currentTimeMillis() - usedTimeRange;
        CmsConnectionImpl connection = null;
        boolean foundConnectionNotUsed = false;

        try
        {
            // check the unassigned connection list
            synchronized( m_unassignedConnectionList )
            {
                if( hasUnassignedConnections() )
                {
                    Iterator it = m_unassignedConnectionList.iterator();
                    while( it.hasNext() && !foundConnectionNotUsed)
                    {
                        connection = (CmsConnectionImpl)it.next();
                        if( connection.getLastUsed() < lastUsedTime )
                        {
                            foundConnectionNotUsed = true;
                        }
                        else if( connection.getLastUsed() > System.currentTimeMillis() )
                        {
                            // remove connections whose last use is in the future
                            // this can happen if the system clock is reset to an
                            // earlier time.
                            foundConnectionNotUsed = true;
                        }
                    }
                    if( foundConnectionNotUsed )
                    {
                        if( !m_unassignedConnectionList.remove(connection) )
                        {
                            throw new IllegalStateException("Not able to remove connection");
                        }
                    }
                }
            }

            // check the free connection list
            if( !foundConnectionNotUsed )
            {
                synchronized( m_freeConnections )
                {
                    // Only the least recently used keyed entry is examined, as in
                    // getConnectionNotPinged.
                    Map.Entry entry = m_freeConnections.getLRU();
                    if( entry != null )
                    {
                        connection = (CmsConnectionImpl)entry.getValue();
                        if( connection.getLastUsed() < lastUsedTime )
                        {
                            // remove the least recently used connection
                            m_freeConnections.removeLRU();
                            foundConnectionNotUsed = true;
                        }
                    }
                }
            }

            // clear the connection since it is not needed
            if( !foundConnectionNotUsed )
            {
                connection = null;
            }
        }
        finally
        {
            // check the result and restore the connection count if nothing was taken
            if( foundConnectionNotUsed )
            {
                if( connection == null )
                {
                    throw new IllegalStateException("Connection is null");
                }
            }
            else
            {
                if( connection != null )
                {
                    throw new IllegalStateException("Connection should be null");
                }
                        
                // increment the connection count since we are not returning the connection
                incrementConnectionCount();
            }
        }
        
        return connection;
    } // getConnectionNotUsed
    
    // ------------------------------------------------------------------------
    /**
     * getUnassignedConnection
     *
     * get an unassigned connection
     */
    private CmsConnectionImpl getUnassignedConnection()
    {
        CmsConnectionImpl connection = null;

        // check the unassigned connection list
        synchronized( m_unassignedConnectionList )
        {
            if( hasUnassignedConnections() )
            {
                // Unassigned connections are handed out from the head, in the order they were
                // added.
                connection = (CmsConnectionImpl)m_unassignedConnectionList.remove(0);
            }
        }

        if( connection != null )
        {
            return connection;
        }
        
        // if none in unassigned, find one in the free connections list

        // any connection will do.
        synchronized( m_freeConnections )
        {
            // Fallback to the keyed map with remove(0); no user check is made on what it returns.
            connection = (CmsConnectionImpl)m_freeConnections.remove(0);
        }
        
        return connection;
    } // getUnassignedConnection

    private CmsConnectionImpl getAssignedConnection(SIDConnectionKey key)
    {
        CmsConnectionImpl connection = null;
        Integer userId = (Integer)key.getKey();
        
        synchronized( m_freeConnections )
        {
            // An exact key match must carry the requested SID. A mismatch means the map returned a
            // connection under the wrong key, and that is treated as fatal.
            connection = (CmsConnectionImpl)m_freeConnections.remove(key);
        }

        if( connection != null )
        {
            if( connection.getUserSID() == userId.intValue() )
            {
                return connection;
            }
            
            throw new IllegalStateException(
                "FreeConnectionList.getAssignedConnection failed: got a connection for the wrong sid , " +
                "requested sid "+ userId +
                ", got sid "+connection.getUserSID() +
                ", connection id="+connection.getConnectionId() );
        }
        
        // if no connection is found, look in the unassigned connections list
        synchronized( m_unassignedConnectionList )
        {
            if( hasUnassignedConnections() )
            {
                connection = (CmsConnectionImpl)m_unassignedConnectionList.remove(0);
            }
        }

        if( connection != null )
        {
            return connection;
        }

        // if no connection found in the unassigned connection list,
        // then any connection will do.
        synchronized( m_freeConnections )
        {
            connection = (CmsConnectionImpl)m_freeConnections.remove(0);
        }
        
        return connection;
    } // getAssignedConnection
    

    private CmsConnectionImpl getAssignedConnection(ReplicationConnectionKey key)
    {
        CmsConnectionImpl connection = null;
        CiString replicationId = (CiString)key.getKey();
        
        // The replication id must be present, because the comparison below calls equals on the
        // connection's id.
        Assert.checkObject(replicationId);
        
        synchronized( m_freeConnections )
        {
            connection = (CmsConnectionImpl)m_freeConnections.remove(key);
        }
        
        if( connection != null )
        {
            // sanity check
            Assert.checkObject(connection.getUserReplicationID());

            // CiString comparison, so ids that equal under CiString's own rules select the same
            // connection.
            if( connection.getUserReplicationID().equals(replicationId) )
            {
                return connection;
            }
            
            throw new IllegalStateException(
                "FreeConnectionList.getAssignedConnection failed: got a connection for the wrong replicationId , " +
                "requested replicationId "+ replicationId +
                ", got sid "+connection.getUserReplicationID() +
                ", connection replicationId="+connection.getConnectionId() );
        }
        
        // if no connection is found, look in the unassigned connections list
        synchronized( m_unassignedConnectionList )
        {
            if( hasUnassignedConnections() )
            {
                connection = (CmsConnectionImpl)m_unassignedConnectionList.remove(0);
            }
        }

        if( connection != null )
        {
            return connection;
        }

        // if no connection found in the unassigned connection list,
        // then any connection will do.
        synchronized( m_freeConnections )
        {
            connection = (CmsConnectionImpl)m_freeConnections.remove(0);
        }
        
        return connection;
    } // getAssignedConnection

    // ------------------------------------------------------------------------
    /**
     * hasUnassignedConnections
     *
     *
     * test if there are unassigned connections
     */
    private boolean hasUnassignedConnections()
    {
        // Java monitors are reentrant, so callers that already hold this lock can use this check.
        synchronized( m_unassignedConnectionList )
        {
            if( m_unassignedConnectionList.size() > 0 )
            {
                return true;
            }
        }
        
        return false;
    }
    
    // ------------------------------------------------------------------------
    /**
     * incrementConnectionCount
     *
     * increment the count of connections
     */
    private void incrementConnectionCount()
    {
        synchronized(m_connectionCountLock)
        {
            m_connectionCount++;
        }
    } // incrementConnectionCount

    // ------------------------------------------------------------------------
    /**
     * decrementConnectionCount
     *
     * decrement the count of connections
     */
    private void decrementConnectionCount()
    {
        synchronized(m_connectionCountLock)
        {
            m_connectionCount--;

            // The count must never go negative; going below zero means a connection was taken
            // without being counted.
            if( m_connectionCount < 0 )
            {
                throw new IllegalStateException("Connection count is less than zero");
            }
        }
        
    } // decrementConnectionCount


    // ------------------------------------------------------------------------
    /**
     * decrementConnectionCountIfNotEmpty
     *
     * decrement the count of connections if the connection count is non-zero
     * @return true if the connection was decremented.  i.e. the connection count is > 0
     */
    private boolean decrementConnectionCountIfNotEmpty()
    {
        synchronized( m_connectionCountLock )
        {
            // Check and decrement happen under one lock, so two callers cannot both claim the last
            // slot.
            if( m_connectionCount > 0 )
            {
                m_connectionCount--;
                return true;
            }
            
            return false;
        }
    } // decrementConnectionCountIfNotEmpty
    

    public int getConnectionCount()
    {
        synchronized( m_connectionCountLock )
        {
            return m_connectionCount;
        }
    } // getConnectionCount
    
    /**
     * Create a string showing connection information for debugging purposes only
     */
    private String dumpConnectionInfo()
    {
        // Each collection is locked separately, so the dump is not one consistent snapshot of
        // both.
        StringBuffer buf = new StringBuffer();

        buf.append("FreeConnectionList: " + CmsLog.lineSeparator);
        
        buf.append("AssignedConnections: " + CmsLog.lineSeparator);
        CmsConnectionImpl connection = null;
        synchronized( m_freeConnections )
        {
            Iterator it = m_freeConnections.values().iterator();
            while( it.hasNext() )
            {
                connection = (CmsConnectionImpl)it.next();
                buf.append(connection.getDebugInfo() + CmsLog.lineSeparator);
            }
        }

        buf.append("UnassignedConnections: " + CmsLog.lineSeparator);
        synchronized( m_unassignedConnectionList )
        {
            Iterator it = m_unassignedConnectionList.iterator();
            while( it.hasNext() )
            {
                connection = (CmsConnectionImpl)it.next();
                buf.append(connection.getDebugInfo() + CmsLog.lineSeparator);
            }
        }

        return buf.toString();
    }

    public boolean containsConnection( CmsConnectionImpl connection_ )
    {
        // The two lookups are not atomic together; each lock is released before the next is taken.
        synchronized( m_freeConnections )
        {
            if( m_freeConnections.containsValue(connection_) )
            {
                return true;
            }
        }
        
        synchronized( m_unassignedConnectionList )
        {
            if( m_unassignedConnectionList.contains(connection_) )
            {
                return true;
            }
        }

        return false;
    } // containsConnection

    private void checkForDuplicateConnection( CmsConnectionImpl connection_)
    {
    } // checkForDuplicateConnection
    
    /**
     * Connections keyed by SIDConnectionKey or ReplicationConnectionKey. No method holds this lock
     * and the list lock at the same time, so there is no lock order to keep.
     */
    private MultiLRUMap m_freeConnections = new MultiLRUMap();

    /**
     * Connections with SID -2 and no replication id, kept in insertion order.
     */
    private List m_unassignedConnectionList = new ArrayList();

    /** number of connections */
    private int m_connectionCount = 0;

    /** lock that protects the connection count */
    private Object m_connectionCountLock = new Object();
} // FreeConnectionList class

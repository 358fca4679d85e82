package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotFoundException;
import com.torrono.cms.exceptions.database.DatabaseException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.thread.ForkThread;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The CmsConnectionPoolMgr manages
 * connection pools to all the libraries in a system.
 * <p>When a library is added to the CmsConnectionPoolMgr,
 * a CmsConnectionPool object is created for this
 * library and added to the list of available libraries.
 *
 */
public class CmsConnectionPoolMgr
{
    // the MonitorThread provides active monitoring of the
    // network connections to all the libraries in the pool
    private static class MonitorThread extends ForkThread
    {
        /**
         * This per-thread logger is separate from the outer class's static ms_logger.
         */
        private CmsLogger ms_logger;

        public MonitorThread(CmsConnectionPoolMgr poolMgr_)
        {
            poolMgr = poolMgr_;
            ms_logger = CmsLogger.getLogger(CmsConnectionPoolMgr.class);
            logTimer = new ElapsedTime();
            logFrequency = new IntSystemProperty(LOG_FREQUENCY_KEY, (int)LOG_FREQUENCY_DEFAULT, false);

            // Daemon, so this thread does not keep the JVM alive. A pass is reported slow after 90
            // seconds and hung after 180 seconds, which is three times the loop frequency of 60.
            setName("CmsConnectionMonitor");
            setRunForever(true);
            setDaemon(true);
            setLoopFrequency(60);
            setHungTimeInSeconds(180);
            setSlowTimeInSeconds(90);
        }

        ElapsedTime logTimer;
        IntSystemProperty logFrequency;
        /**
         * System property that sets the full-dump interval in seconds; LOG_FREQUENCY_DEFAULT is
         * used when it is not set.
         */
        private static final String LOG_FREQUENCY_KEY = "com.torrono.cms.cmsconnection.logfrequency";
        private static final long LOG_FREQUENCY_DEFAULT = 60;

        private final CmsConnectionPoolMgr poolMgr;

        /**
         * Joins library names with ", ". An empty iterator gives an empty string.
         */
        private String getLibraryListFromPools(Iterator poolIterator)
        {
            StringBuffer buf = new StringBuffer();
            while(poolIterator.hasNext()) {
                CmsConnectionPool wfPoolt = (CmsConnectionPool)poolIterator.next();
                if( buf.length() > 0 )
                    buf.append(", ");
                buf.append(wfPoolt.getLibraryName());
            }
            return buf.toString();
        }

        /**
         * Stops the monitor loop first, then closes the pools. This keeps a later pass from
         * reopening them.
         */
        public void shutdown()
        {
            super.shutdown();
            poolMgr.shutdownConnectionPools();
        }

        public void run()
        {
            // iterate through our pools, doing a connect test on each one
            // and marking the pool as available or unavailable
            Map validPools = poolMgr.m_data.getValidConnectionPools();
            Iterator it = validPools.values().iterator();

            CmsConnectionPool pool = null;
            boolean bLibraryValid = false;
            boolean clustersBalanced = true;
            while( it.hasNext() )
            {
                pool = (CmsConnectionPool)(it.next());

                // Rebalancing runs on every valid pool, even when an earlier one returned false. A
                // single false only changes the debug message below; it never affects pool
                // validity.
                if (!pool.rebalanceSomeRecentConnections())
                {
                    clustersBalanced = false;
                }
                
                // The arguments are in milliseconds: a 60,000 ms (1 minute) ping interval and a
                // 1,800,000 ms (30 minute) limit. A pool that fails is closed first and then moved
                // to the unavailable set.
                bLibraryValid = pool.testConnections(CONNECTION_PING_TEST_TIME, MAX_CONNECTION_TEST_TIME);
                if ( !bLibraryValid )
                {
                    CmsLog.info.println( "CmsConnectionPoolMgr:MonitorThread: Connection to library " + pool.getLibraryName() +
                                         " has failed, marking it unavailable");
                    pool.closeConnections();

                    // We got a handle to a valid CmsConnectionPool
                    // now mark it as invalid
                    poolMgr.m_data.markPoolInvalid(pool);
                }
            }

            if( clustersBalanced == false )
            {
                ms_logger.debug("CmsConnectionPoolMgr: Cluster NOT BALANCED");
            }
            else
            {
                ms_logger.debug("CmsConnectionPoolMgr: Cluster BALANCED");
            }

            // for all unavailable pools, check if they've come back up. If so,
            // we add them back to the list of available pools.
            Map unavailablePools = poolMgr.m_data.getUnavailableConnectionPools();

            // Unavailable pools are retried on every pass. A pool stays unavailable until a later
            // pass finds isAvailable() true.
            if( unavailablePools.size() != 0 )
            {
                it = unavailablePools.values().iterator();
                while( it.hasNext() )
                {
                    pool = (CmsConnectionPool)(it.next());
                    CiString name = pool.getLibraryName();
                    try
                    {
                        pool.initializeConnections();
                        if( pool.isAvailable() )
                        {
                            CmsLog.info.println("CmsConnectionPoolMgr:MonitorThread: Got connection " +
                                                "to the library " + name + " on cluster " +
                                                pool.getClusterName());
                            // now mark it valid
                            poolMgr.m_data.markPoolValid(pool);
                        }
                        else
                        {
                            CmsLog.info.println("CmsConnectionPoolMgr:MonitorThread: Connection to library " + name + " on cluster " +
                                                pool.getClusterName() + " failed -- will retry again");
                        }
                    }
                    catch( CmsException e )
                    {
                        CmsLog.warn.printException(e);
                    }
                }
            }

            // Log all the pools
            if( logTimer.getElapsedSeconds() >= logFrequency.getInt() )
            {
                logTimer.reset();

                Map allPools = poolMgr.m_data.getAllConnectionPools();
                it = allPools.values().iterator();
                while( it.hasNext() )
                {
                    pool = (CmsConnectionPool)(it.next());
                    CmsLog.info.printLogCmd(pool.getLogCmd());
                }
            } else {
                Map allPools = poolMgr.m_data.getAllConnectionPools();
                it = allPools.values().iterator();
                while( it.hasNext() )
                {
                    pool = (CmsConnectionPool)(it.next());

                    if( pool.getFreeConnectionCount() == 0 )
                        CmsLog.info.printLogCmd(pool.getLogCmd());
                }
            }

            // The workflow and cluster summary is built only when debug is enabled, so the lookups
            // below cost nothing otherwise.
            if( ms_logger.isDebugEnabled() )
            {
                String configuredPools = getLibraryListFromPools(poolMgr.m_data.getAllPoolsConfiguredWithWorkflowSupport().iterator());
	    	    if( poolMgr.isAnyWorkflowConfigured() ) {
                    ms_logger.debug("CmsConnectionPoolMgr: isWFConfigured=" + poolMgr.isAnyWorkflowConfigured() +
                                    ", libraries with workflow support=" + configuredPools);
                } else {
                    ms_logger.debug("CmsConnectionPoolMgr: isWFConfigured=" + poolMgr.isAnyWorkflowConfigured() );
                }

                List clusters = poolMgr.m_data.getClustersWithConnectionPools();
                it = clusters.iterator();
                while(it.hasNext())
                {
                    CiString clusterName = (CiString)it.next();
                    // cluster, isAnyWorkflowConfigured, isLocalWorkflowConfigured,
                    // accessible workflow libraries
                    CmsConnectionPool wfPool = poolMgr.getLocalWorkflowConnectionPool(clusterName);
                    // "none" is used in the debug line when the cluster has no local workflow
                    // pool.
                    CiString localWFLibraryName = new CiString("none");
                    if( wfPool != null )
                        localWFLibraryName = wfPool.getLibraryName();

                    String accessiblePools = getLibraryListFromPools(poolMgr.getWorkflowConnectionPoolsAccessibleByCluster(clusterName).values().iterator());

                    ms_logger.debug("CmsConnectionPoolMgr: cluster=" + clusterName + ", isWFConfigured=" + poolMgr.isAnyWorkflowConfiguredInCluster(clusterName) +
                                    ", isLocalWFConfigured=" + poolMgr.isLocalWorkflowConfiguredInCluster(clusterName) +
                                    ", localWFLibrary=" + localWFLibraryName +
                                    ", accessibleWFLibraries=" + accessiblePools);
                }
            }

        }
    }

    private CmsConnectionPoolMgr(boolean bTrusted_)
    {
        m_bTrusted = bTrusted_;
        // Field initializers have run by this point, so m_data exists before the monitor thread's
        // first pass reads it. Starting the thread from a field initializer instead would let it
        // see m_data as null, because m_data is declared after m_moniThread.
        m_moniThread.start();
    }

    /**
     * Returns the manager stored by registerConnectionInfo, cast back from the application
     * singleton.
     */
    public static CmsConnectionPoolMgr getInstance()
    {
        return (CmsConnectionPoolMgr)ms_singleton.getInstance();
    }

    private final CiString m_ciStrApplicationName = new CiString("CmsConnection");
    private boolean m_bTrusted = false;
    /**
     * Each call builds a new manager, and each new manager starts its own monitor thread. The
     * trusted flag given here is passed to every pool created by addLibrary.
     */
    public static void registerConnectionInfo(boolean bTrusted_)
    {
        CmsConnectionPoolMgr instance = new CmsConnectionPoolMgr(bTrusted_);
        ms_singleton.setInstance(instance, true);
    }

    /**
     * Shutdown all the connection pools
     */
    public void shutdownConnectionPools()
    {
    	// should mark all the fields as invalid
    	// close each of the connection pools
    	Map validPools = m_data.getValidConnectionPools();
    	Iterator it = validPools.values().iterator();

    	CmsConnectionPool pool = null;
    	boolean bLibraryValid = false;
    	while( it.hasNext() )
    	{
    	    pool = (CmsConnectionPool)(it.next());
    	    pool.closeConnections();
    	    m_data.markPoolInvalid(pool);
        }
    }

    //
    // Methods to handle adding a library to the pool
    //-----------------------------------------------
    /**
     * adds a library to the manager. Creates a connection pool within this
     * library, adds it to the manager and waits until it is initialized.
     *<p>
     * @throws DatabaseException if cannot get to the library
     */
    public void addLibrary(CmsRemoteDsn remoteDsn_) throws DatabaseException
    {
        // The DSN is recorded before the pool is built, so it stays in m_data even if pool
        // construction throws.
        m_data.addRemoteDsn(remoteDsn_);

        CmsLog.info.println("CmsConnectionPoolMgr: addLibrary( " +  remoteDsn_.getName() + " )");
        CiString ciStrLibraryName = remoteDsn_.getName();

        CiString clusterName = remoteDsn_.getClusterName();
        CmsConnectionPool connectionPool = null;

        connectionPool = new CmsConnectionPool( m_ciStrApplicationName, m_bTrusted, remoteDsn_);

        m_data.addPool(connectionPool);
        // This expires the monitor's loop timer before the call blocks below. The new pool can
        // then be picked up by a monitor pass without waiting out the 60 loop interval.
        m_moniThread.expireLoopTimer();

        // Blocks the caller until the pool reports it is initialized. The pool is already
        // registered in m_data, so the monitor can see it during the wait.
        connectionPool.waitUntilInitialized();
    }

    /**
     * returns an authentication only connection pool for the cluster.
     *<p>
     * Authentication purposes (logins) should use this pool in order
     * to minimize libary resource usage.
     *<p>
     * @param clusterName name of the cluster
     * @return the connection pool object
     */
    public CmsConnectionPool getAuthenticationConnectionPool( CiString clusterName )
    {
        return m_data.getAuthenticationConnectionPool(clusterName);
    }

    /**
     * gets a Map of all library connection pools.
     * @return Map of all library connection pools
     */
    public Map getAllConnectionPools()
    {
        return m_data.getAllConnectionPools();
    }

    /**
     * gets a library CmsConnectionPool out of the pool.
     * Does NOT take connection information into consideration. It is up
     * to the user to make sure that this is an available or unavailable
     * connection pool.
     * @param ciStrLibraryName_ name of library in pool
     * @return the connection pool object
     * @throws CmsConnectionPoolNotFoundException indicates library not found in the pool
     */
    public CmsConnectionPool getConnectionPool(CiString ciStrLibraryName_)  throws CmsConnectionPoolNotFoundException
    {
        return m_data.getConnectionPool(ciStrLibraryName_);
    }

    /**
     * gets a library CmsConnectionPool out of the pool.
     * Does NOT take connection information into consideration. It is up
     * to the user to make sure that this is an available or unavailable
     * connection pool.
     * @param ciStrLibraryName_ name of library in pool
     * @param clusterName_ name of cluster in which the library must be found
     * @return the connection pool object
     * @throws CmsConnectionPoolNotFoundException indicates library not found in the pool
     */
    public CmsConnectionPool getConnectionPoolInCluster(CiString ciStrLibraryName_, CiString clusterName_) throws CmsConnectionPoolNotFoundException
    {
        return m_data.getConnectionPool(ciStrLibraryName_, clusterName_);
    }

    /**
     * gets the cluster name for this particular library
     */
    public CiString getLibraryCluster(CiString libraryName)
    {
        return m_data.getLibraryCluster(libraryName);
    }

    /**
     * gets the POE library CmsConnectionPool out of the pool for the specified cluster.
     * Does NOT take connection information into consideration. It is up
     * to the user to make sure that this is an available or unavailable
     * connection pool.
     * @param clusterName_ name of the cluster
     * @return the connection pool object
     * @throws CmsConnectionPoolNotFoundException indicates library not found in the pool
     */
    public CmsConnectionPool getClusterConnectionPool(CiString clusterName_) throws CmsConnectionPoolNotFoundException
    {
        // Any CmsException, including one from the POE library lookup, becomes
        // CmsConnectionPoolNotFoundException. Only the message is kept.
        try {
            return getConnectionPoolInCluster(getPoeLibraryName(clusterName_), clusterName_);
        } catch (CmsException e) {
        	throw new CmsConnectionPoolNotFoundException(e.getMessage());
        }
    }

    /**
     * returns TRUE when at least one of the libraries is configured for
     * workflow support<br>
     */
    public boolean isAnyWorkflowConfigured()
    {
        return m_data.isAnyWorkflowConfigured();
    }

    /**
     * returns TRUE when at least one library in the cluster is configured
     * for workflow support<br>
     */
    public boolean isAnyWorkflowConfiguredInCluster(CiString clusterName)
    {
        return m_data.isAnyWorkflowConfiguredInCluster(clusterName);
    }

    /**
     * returns TRUE when a library in the cluster is configured
     * for workflow support and this library is a local table library<br>
     */
    public boolean isLocalWorkflowConfiguredInCluster(CiString clusterName)
    {
        return m_data.isLocalWorkflowConfiguredInCluster(clusterName);
    }


    /**
     * gets a list of workflow configured libraries in the pool<br>
     */
    public Map getAllWorkflowConnectionPools()
    {
        return m_data.getAllWorkflowConnectionPools();
    }

    public Map getWorkflowConnectionPoolsAccessibleByCluster(CiString clusterName)
    {
        return m_data.getWorkflowConnectionPoolsAccessibleByCluster(clusterName);
    }

    /**
     * returns true if a library is remote
     */
    public boolean isLibraryRemote(CiString strLibraryName_)
    {
    	return m_data.isLibraryRemote(strLibraryName_);
    }

    /**
     * gets the library list.
     */
    public List getLibraryList()
    {
        return m_data.getLibraryList();
    }

    /**
     * gets the database server list.
     */
    public List getRemoteDsnList()
    {
        return m_data.getRemoteDsnList();
    }

    //
    // POE-related Methods
    //-----------------------------------------------

    /**
    * Returns the library on which POE research must be executed
    * @throws CmsException
    */
    public CiString getPoeLibraryName(CiString clusterName_) throws CmsException
    {
        // Does not wait for a POE library to appear.
        return getPoeLibraryName(clusterName_, false);
    }

    /** If no POE library is found for the cluster, this call will try
     *  to find one in other clusters
      */
    public CiString getPoeLibraryName(CiString clusterName_, boolean waitForPoeLibrary_)
        throws SystemException
    {
        return m_data.getPoeLibraryName(clusterName_, waitForPoeLibrary_);
    }

    public CmsConnectionPool getLocalWorkflowConnectionPool(CiString clusterName)
    {
        return m_data.getLocalWorkflowConnectionPoolInCluster(clusterName);
    }

    private String getPOEClusterList()
    {
        return m_data.getPOEClusterList();
    }

    void setPoeLibraryName(CiString clusterName_, CiString libraryName_)
    {
        m_data.setPoeLibraryName(clusterName_, libraryName_);
    }

    private ImThread m_moniThread = new MonitorThread(this);

    private static CmsApplicationSingleton ms_singleton;

    private CmsConnectionPoolMgrData m_data = new CmsConnectionPoolMgrData();

    // initialize the pool properties
    public static final int CONNECTION_PING_TEST_TIME = 60 * 1000; // msecond testing SQL connection
    public static final int MAX_CONNECTION_TEST_TIME = 1800 * 1000; // msecond test a connection for
    // reestablishing the connection

    private static CmsLogger ms_logger;



    static {
        // The singleton holder is created when the class loads. It is filled only by
        // registerConnectionInfo.
        ms_singleton = new CmsApplicationSingleton(CmsConnectionPoolMgr.class, true);
        ms_logger = CmsLogger.getLogger(CmsConnectionPoolMgr.class);
    }
}

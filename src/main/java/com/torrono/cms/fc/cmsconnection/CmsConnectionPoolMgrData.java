package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotFoundException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.database.InvalidLibraryException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Keeps every registered pool, the valid and unavailable subsets, and workflow and authentication
 * lookups rebuilt from the valid pools. Access is synchronized on this object, except the remote
 * DSN map, which locks itself.
 */
public class CmsConnectionPoolMgrData {
  public synchronized CiString getLibraryCluster(CiString libraryName) {
    return m_allConnectionPools.getClusterName(libraryName);
  }

  public synchronized CiString getPoeLibraryName(CiString clusterName_,
      boolean waitForPoeLibrary_) throws SystemException {
    CiString libName = null;
    ElapsedTime timer = new ElapsedTime();
    // The 30 s limit covers all waits together, not each one.
    while (timer.getElapsedSeconds() < 30) {
      libName = getPoeLibrary(clusterName_);
      if (libName != null) {
        return libName;
      }
      // Callers that don't want to wait fail at once, with the registered clusters listed.
      if (waitForPoeLibrary_ == false) {
        throw new SystemException("Could not find poe library for cluster " +
            clusterName_ + CmsLog.lineSeparator +
            "The following clusters have been registered: " +
            CmsLog.lineSeparator + getPOEClusterList());
      }
      CmsLog.warn.println("Could not find the POE library: cluster= " +
          clusterName_ + ", will attempt to wait for it to be connected");
      try {
        // Waiting releases this object's monitor, so setPoeLibraryName can register and call
        // notifyAll. Any registration wakes every waiter, and each one re-checks its own cluster.
        // A wait that runs its full 30 s leaves 30 s elapsed, so the loop ends and the timeout is
        // thrown.
        wait(30000L);
      }
      catch (InterruptedException ex) {
        // An interrupt only ends the current wait, and the time check then decides whether to try
        // again.
        continue;
      }
    }
    throw new CmsConnectionTimeoutException(
        "The POE library was not registered for cluster " + clusterName_ +
        CmsLog.lineSeparator +
        "The following clusters have been registered: " +
        CmsLog.lineSeparator + getPOEClusterList());
  }

  /**
   * Registers the POE library for a cluster, unless one is already registered.
   *
   * @param clusterName_ CiString
   * @param libraryName_ CiString
   */
  public synchronized void setPoeLibraryName(CiString clusterName_,
                                      CiString libraryName_) {
    // The first library registered for a cluster wins. Later calls neither replace it nor notify
    // waiters.
    if (m_poeLibraries.containsKey(clusterName_)) {
      return;
    }
    CmsLog.info.println("Setting Poe Library: cluster=" + clusterName_ +
                        ", library=" + libraryName_ + ")");
    m_poeLibraries.put(clusterName_, libraryName_);
    // Wakes threads blocked in getPoeLibraryName.
    notifyAll();
  }

  /**
   * Each cluster name is followed by a line separator. With no registrations the result is an
   * empty string.
   */
  public synchronized String getPOEClusterList() {
    StringBuffer buf = new StringBuffer();
    Iterator it = m_poeLibraries.keySet().iterator();
    while (it.hasNext()) {
      buf.append( (CiString) it.next());
      buf.append(CmsLog.lineSeparator);
    }
    return buf.toString();
  }

  public synchronized CiString getPoeLibrary(CiString clusterName) {
    CiString libName = (CiString) m_poeLibraries.get(clusterName);
    return libName;
  }

  public synchronized boolean isAnyWorkflowConfigured() {
    return m_isAnyWorkflowConfigured;
  }

  public synchronized boolean isAnyWorkflowConfiguredInCluster(CiString clusterName_) {
    // The value is the cluster name itself, so null means no valid workflow-configured pool in
    // that cluster.
    CiString name = (CiString) m_isAnyWorkflowConfiguredInCluster.get(
        clusterName_);
    if (name == null) {
      return false;
    }
    return true;
  }

  public synchronized boolean isLocalWorkflowConfiguredInCluster(CiString clusterName_) {
    CmsConnectionPool pool =
        getLocalWorkflowConnectionPoolInCluster(clusterName_);
    if (pool == null) {
      return false;
    }
    return true;
  }

  public synchronized CmsConnectionPool getLocalWorkflowConnectionPoolInCluster(CiString
      clusterName_) {
    CmsConnectionPool pool = (CmsConnectionPool)
        m_localWorkflowConnectionPoolInCluster.get(clusterName_);
    return pool;
  }

  /**
   * Gets the workflow library connection pools among the currently valid pools.
   *
   * @return Map
   */
  public synchronized Map getAllWorkflowConnectionPools() {
    return m_workflowConnectionPools.getPools();
  }

  public synchronized List getAllPoolsConfiguredWithWorkflowSupport() {
    return ListUtils.cloneList(m_workflowConfiguredPools);
  }

  /**
   * Tries to return all workflow connection pools that are accessed by the cluster.
   *
   * @param clusterName_ CiString
   * @return Map
   */
  public synchronized Map getWorkflowConnectionPoolsAccessibleByCluster(CiString
      clusterName_) {
    // An unknown cluster yields a new empty map, never null.
    ConnectionPoolMap clusterPools = (ConnectionPoolMap)
        m_workflowConnectionPoolsInCluster.get(clusterName_);
    if (clusterPools == null) {
      return new HashMap();
    }
    return clusterPools.getPools();
  }

  public synchronized boolean isLibraryRemote(CiString libraryName_) {
    // True for any registered pool under this name, whether valid or unavailable.
    if (m_allConnectionPools.containsPool(libraryName_)) {
      return true;
    }
    return false;
  }

  public synchronized CmsConnectionPool getAuthenticationConnectionPool(CiString clusterName_) {
    CmsConnectionPool pool = (CmsConnectionPool) m_authenticationPoolMap.get(clusterName_);
    return pool;
  }

  /**
   * Returns all pools to which connections can be made.
   *
   * @return Map
   */
  public synchronized Map getValidConnectionPools() {
    return m_validConnectionPools.getPools();
  }

  /**
   * Returns a map of all connection pools, both valid and invalid
   *
   * @return Map
   */
  public synchronized Map getAllConnectionPools() {
    return m_allConnectionPools.getPools();
  }

  /**
   * Gets a map of all phantom connection pools
   *
   * @return Map
   */
  public synchronized Map getUnavailableConnectionPools() {
    return m_unavailableConnectionPools.getPools();
  }

  /**
   * Marks a specific connection pool as being inaccessible
   *
   * @param pool_ CmsConnectionPool
   */
  public synchronized void markPoolInvalid(CmsConnectionPool pool_) {
    // The valid set must be updated before recalculatePoolData, because the derived data is
    // rebuilt from it.
    m_validConnectionPools.removeConnectionPool(pool_);
    m_unavailableConnectionPools.addConnectionPool(pool_);
    recalculatePoolData();
  }

  /**
   * Marks a specific connection pool as being accessible
   *
   * @param pool_ CmsConnectionPool
   */
  public synchronized void markPoolValid(CmsConnectionPool pool_) {
    // The valid set must be updated before recalculatePoolData, because the derived data is
    // rebuilt from it.
    m_unavailableConnectionPools.removeConnectionPool(pool_);
    m_validConnectionPools.addConnectionPool(pool_);
    recalculatePoolData();
  }

  /**
   * Adds a connection pool to the connection pool manager
   *
   * @param pool_ CmsConnectionPool
   */
  public synchronized void addPool(CmsConnectionPool pool_) {
    // A new pool starts as unavailable. It stays out of the valid set and the derived data until
    // markPoolValid is called.
    m_allConnectionPools.addConnectionPool(pool_);
    m_unavailableConnectionPools.addConnectionPool(pool_);
  }

  /**
   * Returns the field itself. recalculatePoolData assigns a new list rather than clearing this
   * one, so a caller keeps the list as it was at the time of the call.
   */
  public synchronized List getClustersWithConnectionPools() {
    return m_clustersWithConnectionPools;
  }

  public synchronized CmsConnectionPool getConnectionPool(CiString libraryName_) throws
      CmsConnectionPoolNotFoundException {
    CmsConnectionPool connectionPool = null;
    connectionPool = m_allConnectionPools.getConnectionPool(libraryName_);
    if (connectionPool == null) {
      throw new CmsConnectionPoolNotFoundException(
          "Could not find connection pool for library " + libraryName_);
    }
    return connectionPool;
  }

  public synchronized CmsConnectionPool getConnectionPool(CiString libraryName_,
                                                   CiString libraryCluster_) throws CmsConnectionPoolNotFoundException {
    CmsConnectionPool connectionPool = null;
    connectionPool = m_allConnectionPools.getConnectionPool(libraryName_,
        libraryCluster_);
    if (connectionPool == null) {
      throw new CmsConnectionPoolNotFoundException(
          "Could not find connection pool for library " + libraryName_);
    }
    return connectionPool;
  }

  public synchronized List getLibraryList() {
    // Holds one entry per registered pool, valid or not, in a new list on each call.
    List list = new Vector();
    CmsConnectionPool pool;

    Iterator it = m_allConnectionPools.getPools().values().iterator();
    while (it.hasNext()) {
      pool = (CmsConnectionPool) it.next();
      list.add(pool.getLibraryName());
    }
    return list;
  }

  public List getRemoteDsnList() {
    // Locks the DSN map rather than this object, the same lock addRemoteDsn uses.
    synchronized (m_remoteDsnMap) {
      List list = new Vector();
      for (Iterator it = m_remoteDsnMap.values().iterator(); it.hasNext(); ) {
        list.add(it.next());
      }
      return list;
    }
  }

  public boolean containsRemoteDsn(CmsRemoteDsn remoteDsn_) {
    synchronized (m_remoteDsnMap) {
      return m_remoteDsnMap.containsKey(remoteDsn_);
    }
  }

  public void addRemoteDsn(CmsRemoteDsn remoteDsn_) throws InvalidLibraryException {
    synchronized (m_remoteDsnMap) {
      // The check and the put run under one lock, so a DSN equal to one already stored is rejected
      // rather than added twice.
      if (containsRemoteDsn(remoteDsn_)) {
        throw new InvalidLibraryException(
            "Library already exists: cluster=" +
            remoteDsn_.getClusterName() + " library=" +
            remoteDsn_.getName());
      }
      m_remoteDsnMap.put(remoteDsn_, remoteDsn_);
    }
  }

  /**
   * Recalculates internal workflow flags.  This method must be called whenever a pool
   * becomes valid or invalid.
   */
  private synchronized void recalculatePoolData() {
    // Every derived collection is replaced with a new object rather than cleared, so references
    // handed out earlier do not change.
    m_isAnyWorkflowConfigured = false;
    m_localWorkflowConnectionPoolInCluster = new HashMap();
    m_isAnyWorkflowConfiguredInCluster = new HashMap();
    m_workflowConnectionPoolsInCluster = new HashMap();
    m_clustersWithConnectionPools = new ArrayList();
    m_workflowConnectionPools = new ConnectionPoolMap();
    m_authenticationPoolMap = new HashMap();
    m_localWorkflowConnectionPoolInCluster = new HashMap();
    m_workflowConfiguredPools = new ArrayList();

    // all operations on the connection pool maps are synchronized on this
    // object, so no further synchronization is needed here
    for (Iterator it = m_validConnectionPools.getPools().values().iterator();
         it.hasNext(); ) {
      CmsConnectionPool pool = (CmsConnectionPool) it.next();

      // Removing before adding keeps each cluster in the list only once.
      m_clustersWithConnectionPools.remove(pool.getClusterName());
      m_clustersWithConnectionPools.add(pool.getClusterName());

      if (pool.isWorkflowConfigured()) {
        m_isAnyWorkflowConfigured = true;
        m_isAnyWorkflowConfiguredInCluster.put(pool.getClusterName(),
            pool.getClusterName());
        m_workflowConfiguredPools.add(pool);
      }
      if (pool.isWorkflowLibrary()) {
        // If a cluster has several valid local workflow pools, the last one iterated is kept.
        if (pool.isLocalLibrary()) {
          m_localWorkflowConnectionPoolInCluster.put(pool.getClusterName(),
              pool);
        }
        m_workflowConnectionPools.addConnectionPool(pool);
        ConnectionPoolMap clusterMap = (ConnectionPoolMap)
            m_workflowConnectionPoolsInCluster.get(pool.getClusterName());
        // The per-cluster map is created when the cluster's first workflow pool is found.
        if (clusterMap == null) {
          clusterMap = new ConnectionPoolMap();
          m_workflowConnectionPoolsInCluster.put(pool.getClusterName(),
              clusterMap);
        }
        clusterMap.addConnectionPool(pool);
      }

      if (pool.isAuthenticationLibrary()) {
        // Only one authentication pool is kept per cluster, and the last one iterated wins.
        m_authenticationPoolMap.put(pool.getClusterName(),pool);
      }

    }
  }

  private ConnectionPoolMap m_unavailableConnectionPools = new ConnectionPoolMap();
  private ConnectionPoolMap m_allConnectionPools = new ConnectionPoolMap();
  private ConnectionPoolMap m_validConnectionPools = new ConnectionPoolMap();

  private HashMap m_poeLibraries = new HashMap();
  private boolean m_isAnyWorkflowConfigured = false;
  private Map m_authenticationPoolMap = new HashMap();
  private List m_workflowConfiguredPools = new ArrayList();
  /**
   * Contains connection pools for local workflow libraries that are valid.  I.e. these
   * libraries are
   * configured as local live workflow libraries, and are currently reachable.  If a
   * library is
   * remote, local, or both, consult field m_workflowConnectionPoolsInCluster instead.
   */

  private Map m_localWorkflowConnectionPoolInCluster = new HashMap();
  /**
   * Maps each cluster name to itself, for clusters in which a valid pool is
   * configured for workflow.
   */
  private Map m_isAnyWorkflowConfiguredInCluster = new HashMap();

  /**
   * Contains a subset of m_validConnectionPools, grouped by cluster.  This map specifically
   * contains references to all connection pools for workflow libraries that are
   * currently valid.
   * The
   * entries in this map may point to remote workflow libraries, depending on the DSNs
   * that
   * can be reached by this server
   */
  private Map m_workflowConnectionPoolsInCluster = new HashMap();

  /**
   * This map contains references to the workflow library connection pools among the
   * currently valid pools
   */
  private ConnectionPoolMap m_workflowConnectionPools = new ConnectionPoolMap();

  private List m_clustersWithConnectionPools = new ArrayList();

  /**
   * This map is used to minimize the number of DSNs that end up with the same clusterName
   * and library name
   */
  private Map m_remoteDsnMap = new HashMap();
}

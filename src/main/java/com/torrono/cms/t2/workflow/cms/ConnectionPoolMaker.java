package com.torrono.cms.t2.workflow.cms;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.PoolConfiguration;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

/**
 * This class ensures that the connection pooling is already initialized. If
 * that's not the case it creates (initializes) it.
 */

public class ConnectionPoolMaker {
  /**
   * One shared instance, created when the class is loaded.
   */
  public static ConnectionPoolMaker getInstance() {
    return myInstance;
  }

  public void ensureConnectionPool(String libName, int numConnections) {
    try {
      SessionManager sm = SessionManager.getInstance();

      // does library have an open pool?
      // if not open pool
      boolean isLibraryInitialized = sm.isLibraryPoolInitialized(libName);
      // A pool is started only if none exists for this library. An existing pool keeps its size,
      // so numConnections counts only for the first caller.
      if (!isLibraryInitialized) {

        PoolConfiguration poolConfigs[] = new PoolConfiguration[1];

        String userName = WorkflowConfigs.getInstance().getProxyUserName(libName);

        // A missing or empty proxy user name fails before any pool is started.
        if (userName == null || userName.length() == 0)
          throw new RuntimeException("No proxy user name found for library " +
                                     libName);

        String password = WorkflowConfigs.getInstance().getProxyUserPassword(libName);

        String clusterName = WorkflowConfigs.getInstance().getClusterName();

        System.out.print("Opening connection pool to cluster = " + clusterName +
                         " on library = " + libName + " ... ");
        poolConfigs[0] = new PoolConfiguration(libName, clusterName,
                                               numConnections, userName, password);

        sm.startPoolsFor(poolConfigs);

        // Returning from the wait is not taken as success; availability is checked again before
        // reporting the pool open.
        sm.waitUntilPoolAvailable(libName);
        if (!sm.isLibraryPoolAvailable(libName)) {
          System.out.println("Failed to open connection pool.");
          throw new IllegalStateException("Failed to open connection pool.");
        } else
          System.out.println("Connection pool opened");
      }

    } catch (GeneralException ge) {
      // GeneralException is logged and reaches the caller as an unchecked exception, as do a
      // missing proxy user or a pool that did not open.
      CmsLog.err.printException(ge);
      throw new IllegalStateException("Failed to open connection pool.", ge);
    }

  }

  /**
   * Makes sure the pool exists, then logs on as the library's proxy user. A logon failure is
   * logged and thrown to the caller as an unchecked exception.
   */
  public LibrarySession logon(String serviceName, String libName, int numConnections) {
    ensureConnectionPool(libName, numConnections);
    SessionManager sessionManager = SessionManager.getInstance();
    LibrarySession librarySession = sessionManager.createLibrarySession();

    String userName = WorkflowConfigs.getInstance().getProxyUserName(libName);

    if (userName == null || userName.length() == 0)
      throw new RuntimeException("No proxy user name found for library " +
                                 libName);

    String password = WorkflowConfigs.getInstance().getProxyUserPassword(libName);
    String clusterName = WorkflowConfigs.getInstance().getClusterName();

    try {
      librarySession.logon(serviceName, clusterName, libName, null, userName, password);
    } catch (GeneralException ge) {
      CmsLog.err.printException(ge);
      throw new IllegalStateException("Logon failed for library " + libName, ge);
    }
    return librarySession;
  }

  /**
   * The closed message is logged even when logoff fails.
   */
  public void close(LibrarySession libSession) {
    try {
      libSession.logoff();
    } catch (GeneralException ge) {
      CmsLog.dbg.println("Couldn't close library pool." );
    }
    CmsLog.dbg.println("The library pool closed.");
  }

  private ConnectionPoolMaker() {
  }

  private static ConnectionPoolMaker myInstance = new ConnectionPoolMaker();
  private LibrarySession myLibSession;
}

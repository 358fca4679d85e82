/*
 * Pools logged-on client-interface sessions to one remote library and hands them out bound to a
 * user SID, a replication ID, a logged-on user or the library itself, through virtual connection
 * wrappers or direct proxies. initializeConnections must run first: it checks the library, records
 * its flags, opens the configured sessions and adopts the first logon trustee as the pool's own.
 * Checkouts move connections from the free list to the in-use map, blocking on the pool monitor
 * until a release notifies or the timeout ends. Timed caches map logons and replication IDs to
 * SIDs, and SIDs to trustees; ping and idle checks replace bad or stuck sessions.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.base.ContextSwitchException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotAvailableException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionTimeoutException;
import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.exceptions.library.AuthenticationException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.Timeout;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryList;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryListIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSids;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkflowDetailsIF;
import com.torrono.cms.fc.logging.LogCmd;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.util.MapUtils;
import com.torrono.cms.fc.util.TimedMap;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmsConnectionPool {
   /**
    * Every connection the pool owns, keyed by itself; its size is what initializeConnection checks
    * against getConnections() before opening another.
    */
   private Map m_allConnections;
   /**
    * Connections currently checked out, keyed by themselves; checkForInactiveConnections locks
    * this map while it copies it.
    */
   private Map m_inUseConnections;
   /**
    * Guards the four library flags below, which initializeConnections publishes and
    * closeConnections resets, so their getters do not need the pool monitor.
    */
   private Object m_initializationDataLock;
   /**
    * Set once initialization has opened every connection and cleared by closeConnections;
    * isAvailable also requires m_disabled to be false.
    */
   private boolean m_available;
   /**
    * Switch set by markConnectionPoolUnAvailable; it makes isAvailable false without closing any
    * connection.
    */
   private boolean m_disabled;
   /**
    * Becomes true at the end of an initialization attempt, whether it succeeded or not, and is
    * what waitUntilInitialized waits for.
    */
   private boolean m_initialized;
   /**
    * Keeps a second concurrent initializeConnections call from running; that call returns at once
    * instead of waiting for the first.
    */
   private boolean m_initializing;
   private boolean m_isWorkflowConfigured;
   private boolean m_isWorkflowLibrary;
   private boolean m_isLocalLibrary = true;
   private boolean m_isAuthenticationLibrary;
   private FreeConnectionList m_freeConnections;
   /**
    * SID marking a connection as not bound to any user; free connections are requested with this
    * key, and it is refused as a real user SID.
    */
   public static final int UNASSIGNED_SID_INT = -2;
   public static final Integer UNASSIGNED_SID_INTEGER = new Integer(-2);
   private CiString m_ciStrApplicationName;
   private boolean m_bTrusted;
   /**
    * Trustee from the pool's own logon on its first connection; ensureValidConnection uses its SID
    * as the expected session SID.
    */
   private DITTrustee m_trustee;
   /**
    * High-water mark of the in-use map size, raised in addInUse and reported by getLogCmd.
    */
   private int m_maxConnectionsUsed;
   private int m_totalMaxConnectionsUsed;
   private int m_avgConnectionsUsed;
   private int m_totalAvgConnectionsUsed;
   /**
    * Counter changed only through the increment and decrement methods under its own lock, and
    * reported by getLogCmd when virtual connections are enabled.
    */
   private int m_virtualConnectionCount;
   private Object m_virtualConnectionCountLock;
   /**
    * Maps a LogonKey to the UserSidInfo of the last successful logon, so a repeat logon with the
    * same password can skip authentication.
    */
   private Map m_uidCache;
   /**
    * Maps a replication ID to the SID of the trustee it resolved to.
    */
   private Map m_replicationIdCache;
   /**
    * Maps an Integer SID to its trustee; entries are read and written while synchronizing on the
    * map itself.
    */
   private Map m_sidCache;
   private CmsRemoteDsn m_remoteDsn;
   /**
    * Number of threads blocked in getConnectionImpl, counted only while transaction debug logging
    * is on and used only in its messages.
    */
   private int m_waiters;
   private static final int CACHE_REFRESH_TIME = 10;
   public static final int MAX_LIBRARY_PING_TIME = 10000;
   /**
    * Set when a first ping fails during a test pass, so testConnections makes one more pass over
    * the candidates.
    */
   private boolean m_pingFailed;
   /**
    * Milliseconds a blocking checkout may wait; starts from the system property and can be changed
    * with setGetConnectionTimeout.
    */
   private long m_getConnectionTimeout;
   private static final IntSystemProperty DefaultConnectionTimeoutIntSystemProperty;
   private static boolean ms_closeUnusedConnections;
   private static boolean ms_isPropertiesLoaded;
   private static Object ms_propertiesLoadedLock;
   /**
    * Idle threshold, in the seconds reported by getLastTimeUsed, from which the monitor thread
    * recreates a connection in the in-use map.
    */
   private static final int MAX_NOT_USED_CONNECTION_TIME = 360;
   /**
    * Only a thread with this name may recreate idle connections in checkForInactiveConnections.
    */
   private static String CONNECTION_MONITOR_THREAD_NAME;
   /**
    * Default idle threshold for the warnings logged by checkForInactiveConnections.
    */
   public static final int MAX_CONNECTION_USE_TIME = 600;
   private static CmsLogger ms_logger;
   private static CmsLogger ms_transLogger;
   /**
    * Master switch, set in the static block; when false, isVirtualConnectionsEnabled reports false
    * without asking CmsConnectionVirtual.
    */
   private static boolean USE_VIRTUAL_CONNECTIONS;
   private static boolean ms_useVirtualConnections;
   private static boolean ms_useVirtualConnectionsInitialized;
   private static Object ms_virtualConnectionLock;

   /**
    * Computes the answer once under ms_virtualConnectionLock and caches it, so support is queried
    * at most once per class load; later calls just return the cached flag.
    */
   public static final boolean isVirtualConnectionsEnabled() {
      synchronized(ms_virtualConnectionLock) {
         if (ms_useVirtualConnectionsInitialized) {
            return ms_useVirtualConnections;
         }

         if (!USE_VIRTUAL_CONNECTIONS) {
            ms_useVirtualConnections = false;
         } else {
            ms_useVirtualConnections = CmsConnectionVirtual.isVirtualConnectionsSupported();
         }

         ms_useVirtualConnectionsInitialized = true;
         return ms_useVirtualConnections;
      }
   }

   /**
    * Builds an empty, unavailable pool; no session opens until initializeConnections runs. The
    * three caches are TimedMap instances built with the same 600000 argument, and the checkout
    * timeout starts from the ConnectionTimeout system property.
    */
   public CmsConnectionPool(CiString ciStrApplicationName_, boolean bTrusted_, CmsRemoteDsn remoteDsn_) {
      this.m_allConnections = new Hashtable();
      this.m_inUseConnections = new Hashtable();
      this.m_initialized = false;
      this.m_available = false;
      this.m_disabled = false;
      this.m_initializing = false;
      this.m_isWorkflowConfigured = false;
      this.m_isWorkflowLibrary = false;
      this.m_isLocalLibrary = true;
      this.m_isAuthenticationLibrary = false;
      this.m_initializationDataLock = new Object();
      this.m_freeConnections = new FreeConnectionList();
      this.m_maxConnectionsUsed = 0;
      this.m_totalMaxConnectionsUsed = 0;
      this.m_avgConnectionsUsed = 0;
      this.m_totalAvgConnectionsUsed = 0;
      this.m_virtualConnectionCount = 0;
      this.m_virtualConnectionCountLock = new Object();
      this.m_uidCache = new TimedMap(600000L);
      this.m_replicationIdCache = new TimedMap(600000L);
      this.m_sidCache = new TimedMap(600000L);
      this.m_waiters = 0;
      this.m_pingFailed = false;
      this.m_getConnectionTimeout = DefaultConnectionTimeoutIntSystemProperty.getInt();
      this.m_ciStrApplicationName = ciStrApplicationName_;
      this.m_bTrusted = bTrusted_;
      this.m_remoteDsn = remoteDsn_;
   }

   /**
    * Hashes by library name only, matching equals, so a pool can be found in hashed collections by
    * its library.
    */
   public int hashCode() {
      return this.getLibraryName().hashCode();
   }

   /**
    * A pool equals another pool with the same library name and also equals a CiString holding that
    * name, which lets a name serve as a lookup key; the reverse comparison depends on
    * CiString.equals.
    */
   public boolean equals(Object o) {
      if (o instanceof CiString) {
         return this.getLibraryName().equals(o);
      } else {
         if (o instanceof CmsConnectionPool) {
            CmsConnectionPool cp = (CmsConnectionPool)o;
            if (cp.getLibraryName().equals(this.getLibraryName())) {
               return true;
            }
         }

         return false;
      }
   }

   public CiString getLibraryName() {
      return this.m_remoteDsn.getName();
   }

   public CiString getUserId() {
      return this.m_remoteDsn.getUserId();
   }

   public CiString getPassword() {
      return this.m_remoteDsn.getPassword();
   }

   public boolean isSslEnabled() {
      return this.m_remoteDsn.isSslEnabled();
   }

   /**
    * Returns at once if another thread is initializing or the pool is already available. Otherwise
    * a throwaway client interface checks the library and reads its flags, then getConnections()
    * sessions are logged on and tested. The finally blocks always publish the flags gathered so
    * far, set m_initialized and notify waiters, and close everything again if the pool did not
    * become available, so a failed attempt still releases waitUntilInitialized callers.
    */
   void initializeConnections() throws CmsConnectionPoolNotAvailableException, AuthenticationException {
      boolean isWorkflowConfigured = false;
      boolean isWorkflowLibrary = false;
      boolean isLocalLibrary = true;
      boolean isAuthenticationLibrary = false;
      // The check and set happen under the pool monitor so only one thread passes; m_initializing
      // is cleared again in the outer finally.
      synchronized(this) {
         if (this.m_initializing) {
            return;
         }

         this.m_initializing = true;
      }

      try {
         if (this.isAvailable()) {
            return;
         }

         DITTrustee connectionPoolTrustee = null;
         CMSClientInterface initializationClientInterface = null;

         try {
            initializationClientInterface = new CMSClientInterfaceImpl();
            initializationClientInterface.setRemoteConnection(true);

            try {
               // Mode 2 is passed for an SSL library and 1 otherwise; initializeConnection makes
               // the same choice for each pooled session.
               if (this.isSslEnabled()) {
                  initializationClientInterface.initializeInterface(this.m_ciStrApplicationName, this.getClusterName(), 2);
               } else {
                  initializationClientInterface.initializeInterface(this.m_ciStrApplicationName, this.getClusterName(), 1);
               }
            } catch (FmaException e) {
               throw new CmsConnectionPoolNotAvailableException("Could not initialize interface because of FMA exception", e);
            }

            try {
               // A false result covers a slow ping or list call and a library missing from the
               // available list; both that and a CmsException are reported as the pool not being
               // available.
               if (!this.isLibraryAvailable(initializationClientInterface)) {
                  throw new CmsConnectionPoolNotAvailableException("Remote library not available: " + this.getLibraryName());
               }
            } catch (CmsException e) {
               throw new CmsConnectionPoolNotAvailableException("Remote library not available: " + this.getLibraryName(), e);
            }

            try {
               CmsGetWorkflowDetailsIF rs = initializationClientInterface.getWorkflowDetails(this.getLibraryName());
               isWorkflowConfigured = rs.getResIsWorkflowEnabled();
               isWorkflowLibrary = rs.getResIsWorkflowLibrary();
               CmsGetLibraryListIF libraries = initializationClientInterface.getLibraryList();
               // Only a library named in the remote list is marked non-local; otherwise the local
               // flag stays true.
               List remoteLibraries = libraries.getResRemoteLibraries().getCiStringList();
               if (remoteLibraries.contains(this.getLibraryName())) {
                  isLocalLibrary = false;
               }

               // The library counts as the authentication library only when the list names it as
               // the poe library; a null poe library leaves the flag false.
               CiString authLib = libraries.getResPoeLibrary();
               if (authLib != null && authLib.equals(this.getLibraryName())) {
                  isAuthenticationLibrary = true;
               }
            } catch (Exception e) {
               ms_logger.warn("Failed to getWorkflowDetails", e);
               throw new CmsConnectionPoolNotAvailableException("Not able to getWorkflowDetails for library " + this.getLibraryName());
            }

            // The probe interface is closed and nulled before the pooled sessions open, so the
            // finally block closes it only when an earlier step failed.
            initializationClientInterface.closeInterface();
            initializationClientInterface = null;

            // Each pass opens one pooled session. The first trustee returned becomes the pool's
            // trustee after checkTrustee; the trustees of later passes are not stored.
            for(int i = 0; i < this.getConnections(); ++i) {
               connectionPoolTrustee = this.initializeConnection();
               if (this.m_trustee == null) {
                  if (connectionPoolTrustee == null) {
                     throw new AuthenticationException("Trustee returned was null");
                  }

                  this.checkTrustee(connectionPoolTrustee);
                  this.m_trustee = connectionPoolTrustee;
               }
            }

            // Availability is set before testing because testConnections checks out connections
            // through getConnectionNotPinged, which requires isAvailable.
            this.m_available = true;
            ms_logger.info("Testing connections for library: " + this.getLibraryName());
            // With both arguments 0 this tests a single free connection, retests if a ping failed,
            // then logs idle in-use connections.
            this.testConnections(0, 0);
         } finally {
            // Runs even on failure, so the flags hold whatever the steps above gathered before the
            // error, or their defaults.
            synchronized(this.m_initializationDataLock) {
               this.m_isWorkflowConfigured = isWorkflowConfigured;
               this.m_isWorkflowLibrary = isWorkflowLibrary;
               this.m_isLocalLibrary = isLocalLibrary;
               this.m_isAuthenticationLibrary = isAuthenticationLibrary;
            }

            // notifyAll wakes threads in waitUntilInitialized and waitUntilAvailable, which wait
            // on this same monitor.
            synchronized(this) {
               this.m_initialized = true;
               this.notifyAll();
            }

            try {
               // On failure every connection opened so far is closed and the collections are
               // reset, and the probe interface is closed if still open; errors here are only
               // logged.
               if (!this.isAvailable()) {
                  this.closeConnections();
                  if (initializationClientInterface != null) {
                     initializationClientInterface.closeInterface();
                     initializationClientInterface = null;
                  }
               }
            } catch (Exception e) {
               ms_logger.debug("Failed to close connection", e);
               CmsLog.warn.printException(e);
            }

         }

      } finally {
         synchronized(this) {
            this.m_initializing = false;
         }
      }

   }

   /**
    * Opens and logs on one more pooled session, puts it on the free list (waking waiters) and in
    * m_allConnections, and returns the logon trustee. It throws IllegalStateException once
    * m_allConnections already holds getConnections() entries, so a replacement can only be made
    * after the old connection has left that map. A trusted pool logs on without a password;
    * otherwise the DSN's user ID and password are used.
    */
   private synchronized DITTrustee initializeConnection() throws CmsConnectionPoolNotAvailableException, AuthenticationException {
      if (this.m_allConnections.size() >= this.getConnections()) {
         IllegalStateException tooManyException = new IllegalStateException("Attempting to create too many connections maximum connections is " + this.getConnections() + " current connection count is " + this.m_allConnections.size());
         ms_logger.warn("Attempting to create too many connections", tooManyException);
         throw tooManyException;
      } else {
         boolean caughtException = false;
         CmsConnection connWrap = null;
         CMSClientInterface clientInterface = null;
         DITTrustee connectionPoolTrustee = null;

         try {
            clientInterface = new CMSClientInterfaceImpl();
            clientInterface.setRemoteConnection(true);

            try {
               if (this.isSslEnabled()) {
                  clientInterface.initializeInterface(this.m_ciStrApplicationName, this.getClusterName(), 2);
               } else {
                  clientInterface.initializeInterface(this.m_ciStrApplicationName, this.getClusterName(), 1);
               }
            } catch (FmaException e) {
               throw new CmsConnectionPoolNotAvailableException("Could not initialize interface because of FMA exception", e);
            }

            try {
               if (this.m_bTrusted) {
                  connectionPoolTrustee = clientInterface.trustedLogon(this.getLibraryName(), (CiString)null, this.getUserId(), true);
               } else {
                  connectionPoolTrustee = clientInterface.logon(this.getLibraryName(), (CiString)null, this.getUserId(), this.getPassword(), true);
               }
            } catch (CmsException e) {
               throw new AuthenticationException(e);
            }

            if (ms_logger.isInfoEnabled()) {
               // The number shown is one more than the current count because the new wrapper is
               // only added below; with 2 of 5 open it logs 3/5.
               ms_logger.info("addLibrary library=\"" + this.getLibraryName() + "\" server=\"" + this.getClusterName().toString() + "\" connection=" + (this.m_allConnections.size() + 1) + "/" + this.getConnections());
            } else {
               CmsLog.info.println("addLibrary library=\"" + this.getLibraryName() + "\" server=\"" + this.getClusterName().toString() + "\" connection=" + (this.m_allConnections.size() + 1) + "/" + this.getConnections());
            }

            connWrap = new CmsConnectionImpl(this, clientInterface);
            this.addUnAssigned(connWrap);
            this.m_allConnections.put(connWrap, connWrap);
         } catch (CmsConnectionPoolNotAvailableException e1) {
            ms_logger.debug("Connection pool not available", e1);
            caughtException = true;
            throw e1;
         } catch (AuthenticationException e2) {
            ms_logger.debug("Authentication exception", e2);
            caughtException = true;
            throw e2;
         } catch (RuntimeException e3) {
            ms_logger.debug("Runtime Exception", e3);
            caughtException = true;
            throw e3;
         } finally {
            // Only on failure: a wrapper already built is closed through itself, otherwise the
            // bare client interface is closed, so a failed logon leaves no open session behind.
            if (caughtException) {
               try {
                  if (connWrap != null) {
                     connWrap.close();
                  } else if (clientInterface != null) {
                     clientInterface.closeInterface();
                     clientInterface = null;
                  }
               } catch (Exception e) {
                  ms_logger.warn("Failed to close connection", e);
                  CmsLog.warn.printException(e);
               }
            }

         }

         // Rejects a null trustee or one whose UID property is null with IllegalStateException.
         this.checkTrustee(connectionPoolTrustee);
         return connectionPoolTrustee;
      }
   }

   public CiString getClusterName() {
      return this.m_remoteDsn.getClusterName();
   }

   public int getConnections() {
      return this.m_remoteDsn.getConnections();
   }

   /**
    * With virtual connections enabled the request is wrapped in a SIDConnection; otherwise a
    * pooled connection is checked out at once through getSIDConnectionViaVirtualConnection.
    */
   public synchronized CmsConnection getSIDConnection(int userId_, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      return (isVirtualConnectionsEnabled() ? new SIDConnection(this, userId_, bWaitForConnection_) : this.getSIDConnectionViaVirtualConnection(userId_, bWaitForConnection_));
   }

   /**
    * Checks out a connection bound to the given user SID and returns a new proxy for it, or null
    * only when bWaitForConnection_ is false and none is free. With transaction debug logging on,
    * the proxy is first checked by ensureValidConnection and a mismatch is reported as the pool
    * not being available.
    */
   public synchronized CmsConnection getSIDConnectionViaVirtualConnection(int userId_, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.info("CmsConnectionPool.getSIDConnection( " + userId_ + ", " + bWaitForConnection_ + " )");
      }

      CmsConnectionImpl connWrap = this.privateGetSIDConnection(userId_, bWaitForConnection_);
      if (connWrap == null) {
         if (bWaitForConnection_) {
            throw new IllegalStateException("Connection is null even though wait is true");
         }

         return null;
      } else {
         if (ms_transLogger.isDebugEnabled()) {
            ms_transLogger.debug("CmsConnectionPool.getSIDConnection( " + userId_ + ", " + bWaitForConnection_ + " ), connection info is " + connWrap.getShortDebugInfo());
         }

         CmsConnectionProxy connProxy = this.getConnectionProxy(connWrap);
         Assert.check(connProxy != null, "Connection was null");
         if (ms_transLogger.isDebugEnabled()) {
            try {
               this.ensureValidConnection(connProxy);
            } catch (CmsConnectionException e) {
               ms_logger.debug("connection exception", e);
               ms_transLogger.debug("connection exception", e);
               throw new CmsConnectionPoolNotAvailableException("Connection is invalid", e);
            }
         }

         return connProxy;
      }
   }

   /**
    * Looks up a free connection by the SIDConnectionKey for this SID, then records the SID as the
    * connection's user. The value -2 is rejected because it is the key of unassigned connections.
    */
   private synchronized CmsConnectionImpl privateGetSIDConnection(int userId_, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      if (userId_ == UNASSIGNED_SID_INT) {
         throw new IllegalArgumentException("User sid must not be equal to -2");
      } else {
         CmsConnectionImpl connWrap = null;
         SIDConnectionKey key = new SIDConnectionKey(userId_);
         connWrap = this.getConnectionImpl(key, bWaitForConnection_);
         if (connWrap == null) {
            if (bWaitForConnection_) {
               throw new IllegalStateException("Connection is null even though wait is true");
            } else {
               return null;
            }
         } else {
            connWrap.setUser(userId_);
            return connWrap;
         }
      }
   }

   /**
    * With virtual connections enabled the request is wrapped in a ReplicationIDConnection;
    * otherwise it is served directly.
    */
   public synchronized CmsConnection getReplicationIDConnection(CiString replicationId_, boolean bWaitForConnection_) throws CmsConnectionException {
      return (isVirtualConnectionsEnabled() ? new ReplicationIDConnection(this, replicationId_, bWaitForConnection_) : this.getReplicationIDConnectionViaVirtualConnection(replicationId_, bWaitForConnection_));
   }

   /**
    * Same flow as the SID variant: the connection comes from privateGetReplicationIDConnection, is
    * wrapped in a new proxy and is validated only when transaction debug logging is on.
    */
   public synchronized CmsConnection getReplicationIDConnectionViaVirtualConnection(CiString replicationId_, boolean bWaitForConnection_) throws CmsConnectionException {
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.getReplicationIDConnection( " + replicationId_ + ", " + bWaitForConnection_);
      }

      CmsConnectionImpl connWrap = this.privateGetReplicationIDConnection(replicationId_, bWaitForConnection_);
      if (connWrap == null) {
         if (bWaitForConnection_) {
            throw new IllegalStateException("Connection is null even though wait is true");
         } else {
            return null;
         }
      } else {
         CmsConnectionProxy connProxy = this.getConnectionProxy(connWrap);
         Assert.check(connProxy != null, "Connection was null");
         if (ms_transLogger.isDebugEnabled()) {
            try {
               this.ensureValidConnection(connProxy);
            } catch (CmsConnectionException e) {
               ms_logger.debug("connection exception", e);
               ms_transLogger.debug("connection exception", e);
               throw new CmsConnectionPoolNotAvailableException("Connection is invalid", e);
            }
         }

         return connProxy;
      }
   }

   /**
    * Resolves a replication ID in two cached steps, ID to SID and SID to trustee. When both hit, a
    * connection bound to that SID is checked out and given the cached trustee; when either misses,
    * an unassigned connection is switched to the replicated user and both caches are filled.
    */
   private synchronized CmsConnectionImpl privateGetReplicationIDConnection(CiString replicationId_, boolean bWaitForConnection_) throws CmsConnectionException {
      if (replicationId_ == null) {
         throw new IllegalArgumentException("Replication sid must not be equal to " + null);
      } else {
         CmsConnectionImpl connWrap = null;
         Integer sid = (Integer)this.m_replicationIdCache.get(replicationId_);
         DITTrustee trustee;
         if (sid == null) {
            return this.getConnectionAndUpdateCaches(bWaitForConnection_, replicationId_);
         } else {
            trustee = this.getTrusteeFromCache(sid);
            if (trustee != null) {
               CmsConnectionImpl connImpl = this.getConnectionImplWithTrusteeSetOnConnection(sid, bWaitForConnection_, trustee);
               // no connection is returned when not waiting and none is free
               if (connImpl != null) {
                  // Stores the trustee the connection now holds back in the SID cache under its
                  // SID.
                  this.setTrusteeInCache(connImpl.getTrustee());
               }
               return connImpl;
            } else {
               return this.getConnectionAndUpdateCaches(bWaitForConnection_, replicationId_);
            }
         }
      }
   }

   /**
    * Takes an unassigned connection, binds it to the user behind the replication ID and caches the
    * ID's SID and its trustee. If the switch fails, the connection goes back to the free list
    * before CmsConnectionException is thrown, so a failed lookup does not keep a connection
    * checked out.
    */
   private CmsConnectionImpl getConnectionAndUpdateCaches(boolean bWaitForConnection_, CiString replicationId_) throws CmsConnectionException {
      CmsConnectionImpl connWrap = null;
      SIDConnectionKey sidKey = new SIDConnectionKey(UNASSIGNED_SID_INT);
      connWrap = this.getConnectionImpl(sidKey, bWaitForConnection_);
      if (connWrap == null) {
         if (bWaitForConnection_) {
            throw new IllegalStateException("Connection is null even though wait is true");
         } else {
            return connWrap;
         }
      } else {
         try {
            DITTrustee trustee = connWrap.setUserByReplicationId(replicationId_);
            Integer trusteeSID = new Integer(trustee.getSID());
            this.m_replicationIdCache.put(replicationId_, trusteeSID);
            this.setTrusteeInCache(trustee);
            return connWrap;
         } catch (GeneralException e) {
            this.releaseConnectionAndLogException(connWrap);
            throw new CmsConnectionException("Could not get replicated trustee", e);
         }
      }
   }

   /**
    * With virtual connections enabled the credentials are wrapped in a UserConnection; otherwise a
    * connection is logged on for the user right away.
    */
   public synchronized CmsConnection getConnection(CiString ciStrTrusteeDomain_, CiString ciStrTrusteeUID_, CiString ciStrPassword_, boolean bIsSystemUser_, boolean bTrusted_, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, AuthenticationException, CmsConnectionPoolNotAvailableException {
      return (isVirtualConnectionsEnabled() ? new UserConnection(this, ciStrTrusteeDomain_, ciStrTrusteeUID_, ciStrPassword_, bIsSystemUser_, bTrusted_, bWaitForConnection_) : this.getConnectionViaVirtualConnection(ciStrTrusteeDomain_, ciStrTrusteeUID_, ciStrPassword_, bIsSystemUser_, bTrusted_, bWaitForConnection_));
   }

   /**
    * Makes up to five attempts, retrying only on ContextSwitchException; getConnectionOnce has
    * already recreated the failed connection before each retry. When trycnt reaches 6, the last
    * such exception is wrapped in an AuthenticationException. Any other exception propagates from
    * the attempt that raised it.
    */
   public synchronized CmsConnection getConnectionViaVirtualConnection(CiString ciStrTrusteeDomain_, CiString ciStrTrusteeUID_, CiString ciStrPassword_, boolean bIsSystemUser_, boolean bTrusted_, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, AuthenticationException, CmsConnectionPoolNotAvailableException {
      Exception savedException = null;
      int trycnt = 1;

      while(trycnt <= 5) {
         try {
            CmsConnectionProxy connectionProxy = this.getConnectionOnce(ciStrTrusteeDomain_, ciStrTrusteeUID_, ciStrPassword_, bIsSystemUser_, bTrusted_, bWaitForConnection_);
            if (ms_transLogger.isDebugEnabled()) {
               try {
                  this.ensureValidConnection(connectionProxy);
               } catch (CmsConnectionException e) {
                  ms_logger.debug("connection exception", e);
                  ms_transLogger.debug("connection exception", e);
                  throw new CmsConnectionPoolNotAvailableException("Connection is invalid", e);
               }
            }

            return connectionProxy;
         } catch (ContextSwitchException e) {
            savedException = e;
            CmsLog.warn.println(trycnt + ": Could not get a connection because of a context switch exception");
            CmsLog.warn.printException(e);
            ++trycnt;
         }
      }

      Assert.inv(savedException != null, "Somehow the saved exception is null");
      throw new AuthenticationException("Could not get a connection because of a context switch exception", savedException);
   }

   /**
    * Fast path: if the logon key is cached with the same password and its SID's trustee is still
    * cached, a connection bound to that SID is checked out and given the trustee without
    * authenticating. Otherwise an unassigned connection is authenticated and the caches are
    * filled. Returns null only when not waiting and no suitable connection is free.
    */
   private synchronized CmsConnectionProxy getConnectionOnce(CiString ciStrTrusteeDomain_, CiString ciStrTrusteeUID_, CiString ciStrPassword_, boolean bIsSystemUser_, boolean bTrusted_, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, AuthenticationException, CmsConnectionPoolNotAvailableException, ContextSwitchException {
      if (!this.isAvailable()) {
         throw new CmsConnectionPoolNotAvailableException();
      } else {
         CmsConnectionProxy connectionProxy = null;
         LogonKey key = new LogonKey(ciStrTrusteeDomain_, ciStrTrusteeUID_);
         UserSidInfo sidInfo = (UserSidInfo)this.m_uidCache.get(key);
         // A cached entry with a different password is dropped, so a changed password forces a
         // fresh authentication instead of reusing the old SID.
         if (sidInfo != null && !passwordsMatch(sidInfo.getPassword(), ciStrPassword_)) {
            this.removeUserFromCache(key);
            sidInfo = null;
         }

         DITTrustee trustee;
         // If the SID cache has no trustee for the cached SID, this falls through and
         // authenticates again even though the logon key matched.
         if (sidInfo != null) {
            trustee = this.getTrusteeFromCache(sidInfo.getSid());
            if (trustee != null) {
               connectionProxy = this.getConnectionProxyWithTrusteeSet(sidInfo.getSid(), bWaitForConnection_, trustee);
               return connectionProxy;
            }
         }

         SIDConnectionKey sidKey = new SIDConnectionKey(UNASSIGNED_SID_INT);
         CmsConnectionImpl connection = this.getConnectionImpl(sidKey, bWaitForConnection_);
         if (connection == null) {
            if (bWaitForConnection_) {
               throw new IllegalStateException("Connection is null even though wait is true");
            } else {
               return null;
            }
         } else {
            try {
               connection.authenticateUser(ciStrTrusteeDomain_, ciStrTrusteeUID_, ciStrPassword_, bIsSystemUser_, bTrusted_);
            } catch (ContextSwitchException e) {
               CmsLog.info.printException(e);

               try {
                  this.recreateConnectionAndLogException(connection);
               } catch (RuntimeException e2) {
                  CmsLog.warn.printException(e2);
               }

               throw e;
            } catch (CmsException e) {
               try {
                  this.releaseConnectionAndLogException(connection);
               } catch (RuntimeException e2) {
                  CmsLog.warn.printException(e2);
               }

               throw new AuthenticationException(e);
            }

            // The cached entry keeps the password so the next logon for this key can be checked
            // against it.
            sidInfo = new UserSidInfo(ciStrTrusteeDomain_, ciStrTrusteeUID_, ciStrPassword_, connection.getUserSID());
            this.m_uidCache.put(key, sidInfo);
            this.setTrusteeInCache(connection.getTrustee());
            connectionProxy = this.getConnectionProxy(connection);
            return connectionProxy;
         }
      }
   }

   /**
    * Two nulls match and a single null does not. Otherwise the string forms are compared as UTF-8
    * bytes with MessageDigest.isEqual, which examines every byte instead of stopping at the first
    * mismatch.
    */
   private static boolean passwordsMatch(CiString cached_, CiString supplied_) {
      if (cached_ == null || supplied_ == null) {
         return cached_ == supplied_;
      }

      byte[] cachedBytes = cached_.toString().getBytes(StandardCharsets.UTF_8);
      byte[] suppliedBytes = supplied_.toString().getBytes(StandardCharsets.UTF_8);
      return MessageDigest.isEqual(cachedBytes, suppliedBytes);
   }

   /**
    * Returns null only when the checkout did not wait and found nothing; otherwise wraps the
    * connection in a new proxy.
    */
   private CmsConnectionProxy getConnectionProxyWithTrusteeSet(int userSid_, boolean bWaitForConnection_, DITTrustee trustee) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      CmsConnectionImpl connImpl = this.getConnectionImplWithTrusteeSetOnConnection(userSid_, bWaitForConnection_, trustee);
      if (connImpl == null) {
         return null;
      } else {
         CmsConnectionProxy connProxy = this.getConnectionProxy(connImpl);
         Assert.check(connProxy != null, "Connection was null");
         return connProxy;
      }
   }

   /**
    * Checks out a connection keyed by the SID and installs the cached trustee on it. The trustee's
    * own SID must equal the requested one, such as a trustee with SID 42 for a request for 42; a
    * mismatch throws IllegalStateException after the checkout has happened.
    */
   private CmsConnectionImpl getConnectionImplWithTrusteeSetOnConnection(int userSid_, boolean bWaitForConnection_, DITTrustee trustee) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      CmsConnectionImpl connImpl = this.privateGetSIDConnection(userSid_, bWaitForConnection_);
      if (connImpl == null) {
         return null;
      } else if (trustee.getSID() != userSid_) {
         throw new IllegalStateException("Sids do not match, trustee.sid=" + trustee.getSID() + " connection.sid=" + userSid_);
      } else {
         connImpl.setTrusteeValue(trustee);
         return connImpl;
      }
   }

   /**
    * Evicts a user's cached logon so the next getConnection authenticates again; a null domain
    * gives the same key as an empty one.
    */
   public synchronized void removeUserFromCache(CiString ciStrTrusteeDomain_, CiString ciStrTrusteeUID_) {
      Assert.check(ciStrTrusteeUID_ != null, "trustee uid was null");
      LogonKey key = new LogonKey(ciStrTrusteeDomain_, ciStrTrusteeUID_);
      this.removeUserFromCache(key);
   }

   private synchronized void removeUserFromCache(LogonKey key_) {
      Assert.check(key_ != null, "logon key was null");
      this.m_uidCache.remove(key_);
   }

   /**
    * Evicts by the domain and UID carried by the trustee.
    */
   public void removeUserFromCache(DITTrustee trustee) {
      this.removeUserFromCache(trustee.getDomain(), trustee.getUID());
   }

   /**
    * With virtual connections enabled the request is wrapped in a LibraryConnection; otherwise an
    * unassigned connection is checked out right away.
    */
   public synchronized CmsConnection getLibraryConnection(boolean bWaitForConnection_) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      return (isVirtualConnectionsEnabled() ? new LibraryConnection(this, bWaitForConnection_) : this.getLibraryConnectionViaVirtualConnection(bWaitForConnection_));
   }

   /**
    * Checks out a connection not bound to any user SID and marks it as a library connection before
    * wrapping it in a proxy.
    */
   public synchronized CmsConnection getLibraryConnectionViaVirtualConnection(boolean bWaitForConnection_) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      CmsConnectionImpl connWrap = null;
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.getLibraryConnection()");
      }

      SIDConnectionKey key = new SIDConnectionKey(UNASSIGNED_SID_INT);
      connWrap = this.getConnectionImpl(key, bWaitForConnection_);
      if (connWrap == null) {
         if (bWaitForConnection_) {
            throw new IllegalStateException("Connection is null even though wait is true");
         } else {
            return null;
         }
      } else {
         // The flag must be set after getConnectionImpl, which clears it on every checkout.
         connWrap.setLibraryConnection(true);
         CmsConnectionProxy connectionProxy = this.getConnectionProxy(connWrap);
         return connectionProxy;
      }
   }

   /**
    * Waits on this object's monitor, which releases the pool lock so releaseConnection and
    * addUnAssigned can return connections and notify. The Timeout is created once per call, so
    * repeated wake-ups share one budget: with the 30000 default, a thread woken after 20000 has
    * about 10000 left. On timeout the in-use connections are logged and
    * CmsConnectionTimeoutException carries the total, free and used counts.
    */
   private synchronized CmsConnectionImpl getConnectionImpl(ConnectionKey key, boolean bWaitForConnection_) throws CmsConnectionTimeoutException, CmsConnectionPoolNotAvailableException {
      Timeout getConnectionTimeout = new Timeout(this.m_getConnectionTimeout);
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.getConnectionImpl( " + key.getKey() + " )");
      }

      if (!this.isAvailable()) {
         throw new CmsConnectionPoolNotAvailableException("CmsConnection pool " + this.getLibraryName() + " is not available");
      } else {
         CmsConnectionImpl connWrap = null;
         while(connWrap == null) {
            connWrap = this.getFreeConnectionList().getConnection(key);
            if (bWaitForConnection_ && connWrap == null) {
               if (ms_transLogger.isDebugEnabled()) {
                  ++this.m_waiters;
                  ms_transLogger.debug("CmsConnectionPool.getConnectionImpl -- no. of waiters is = " + this.m_waiters);
               }

               // Wakes on notifyAll or when the timeout expires; the loop then tries the free list
               // again.
               getConnectionTimeout.waitUntilTimeout(this);
               if (ms_transLogger.isDebugEnabled()) {
                  --this.m_waiters;
                  ms_transLogger.debug("CmsConnectionPool.getConnectionImpl -- no. of waiters is = " + this.m_waiters);
               }
            }

            if (connWrap == null) {
               if (!bWaitForConnection_) {
                  return null;
               }

               if (getConnectionTimeout.isTimedOut()) {
                  // A threshold of 0 logs each in-use connection whose idle time is not negative;
                  // connections are recreated here only if the caller is the monitor thread.
                  this.checkForInactiveConnections(0);
                  throw new CmsConnectionTimeoutException("Not able to get connection within timeout of " + getConnectionTimeout.getOriginalTimeout() + " milliseconds, " + "totalConnections=" + this.getTotalConnectionCount() + " " + "freeConnections=" + this.getFreeConnectionCount() + " " + "usedConnections=" + this.getUsedConnectionCount());
               }
            }
         }

         // Recording the checkout also resets the session's last-used time.
         this.addInUse(connWrap);
         // Every checkout starts as a non-library connection;
         // getLibraryConnectionViaVirtualConnection sets the flag afterwards.
         connWrap.setLibraryConnection(false);
         return connWrap;
      }
   }

   /**
    * Never waits: takes whatever free connection the free list offers for the ping range, marks it
    * in use and wraps it, or returns null when the list offers none.
    */
   private CmsConnectionProxy getConnectionNotPinged(long pingTimeRange_) throws CmsConnectionPoolNotAvailableException {
      if (!this.isAvailable()) {
         throw new CmsConnectionPoolNotAvailableException("CmsConnection pool " + this.getLibraryName() + " is not available");
      } else {
         CmsConnectionImpl connWrap = this.getFreeConnectionList().getConnectionNotPinged(pingTimeRange_);
         if (connWrap == null) {
            return null;
         } else {
            connWrap.addDebugTrace("addInUse(connWrap)", "just getting connection");
            this.addInUse(connWrap);
            return this.getConnectionProxy(connWrap);
         }
      }
   }

   /**
    * Each checkout gets a new proxy from the connection.
    */
   private CmsConnectionProxy getConnectionProxy(CmsConnectionImpl connection_) {
      CmsConnectionProxy proxyConnection = connection_.getNewConnectionProxy();
      return proxyConnection;
   }

   private synchronized boolean isInitialized() {
      return this.m_initialized;
   }

   /**
    * Reads under m_initializationDataLock rather than the pool monitor; the other flag getters
    * below do the same.
    */
   public boolean isAuthenticationLibrary() {
      synchronized(this.m_initializationDataLock) {
         return this.m_isAuthenticationLibrary;
      }
   }

   /**
    * True only after a successful initialization and while the pool is not disabled through
    * markConnectionPoolUnAvailable.
    */
   public synchronized boolean isAvailable() {
      return !this.isDisabled() && this.m_available;
   }

   public boolean isLocalLibrary() {
      synchronized(this.m_initializationDataLock) {
         return this.m_isLocalLibrary;
      }
   }

   public boolean isWorkflowConfigured() {
      synchronized(this.m_initializationDataLock) {
         return this.m_isWorkflowConfigured;
      }
   }

   public boolean isWorkflowLibrary() {
      synchronized(this.m_initializationDataLock) {
         return this.m_isWorkflowLibrary;
      }
   }

   public synchronized boolean isDisabled() {
      return this.m_disabled;
   }

   /**
    * Resets the library flags to their defaults, marks the pool unavailable, forgets its trustee,
    * closes each open connection while ignoring runtime errors and marks each one unavailable. The
    * three collections are replaced by empty ones, so a later initializeConnections has room for
    * getConnections() new sessions.
    */
   public synchronized void closeConnections() {
      synchronized(this.m_initializationDataLock) {
         this.m_isWorkflowConfigured = false;
         this.m_isWorkflowLibrary = false;
         this.m_isLocalLibrary = true;
         this.m_isAuthenticationLibrary = false;
      }

      this.m_available = false;
      this.m_trustee = null;
      Iterator it = this.m_allConnections.values().iterator();

      while(it.hasNext()) {
         CmsConnectionImpl connection = (CmsConnectionImpl)it.next();
         if (!connection.isClosed()) {
            this.closeConnectionAndIgnoreException(connection);
         }

         connection.setIsAvailable(false);
      }

      this.m_allConnections = new Hashtable();
      this.m_inUseConnections = new Hashtable();
      this.m_freeConnections = new FreeConnectionList();
   }

   /**
    * Returns a checked-out connection; it must be in the in-use map, or IllegalArgumentException
    * is thrown. An available connection goes back on the free list and notifyAll wakes blocked
    * checkouts and waiters; an unavailable one is dropped with only an info message.
    */
   synchronized void releaseConnection(CmsConnectionImpl connWrap_) {
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.releaseConnection( " + connWrap_.getShortDebugInfo() + " )");
      }

      connWrap_.setInUse(false);
      connWrap_.addDebugTrace("setInUse(false)", "setInUse(false)");
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.releaseConnection()");
      }

      CmsConnection removedWrapper = this.removeInUse(connWrap_);
      if (removedWrapper == null) {
         connWrap_.addDebugTrace("removeInUse", "remove failed");
         throw new IllegalArgumentException("Connection does not exist in the in use connection list: " + connWrap_.getDebugInfo());
      } else {
         if (connWrap_.isAvailable()) {
            this.getFreeConnectionList().addConnection(connWrap_);
            connWrap_.addDebugTrace("addFreeConnection", "completed adding free connection");
            this.notifyAll();
         } else {
            CmsLog.info.println("CmsConnectionPool.releaseConnection(): connection is no longer available: " + connWrap_.getDebugInfo());
         }

      }
   }

   /**
    * Drops a connection from both the in-use map and m_allConnections, which frees a slot for
    * initializeConnection. The assertion requires it to have been checked out; a missing entry in
    * m_allConnections is only warned about.
    */
   synchronized void removeConnection(CmsConnectionImpl connWrap_) {
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.removeConnection()");
      }

      connWrap_.setInUse(false);
      CmsConnection removedWrapper = this.removeInUse(connWrap_);
      Assert.check(removedWrapper == connWrap_);
      CmsConnectionImpl previousConnection = (CmsConnectionImpl)this.m_allConnections.remove(connWrap_);
      if (previousConnection == null) {
         CmsLog.warn.println("CmsConnectionPool.removeConnection(): connection to remove does not exist");
      }

      if (this.m_allConnections.containsKey(connWrap_)) {
         CmsConnectionImpl connection = connWrap_;
         CmsLog.warn.println("Not able to remove connection, " + connection.getDebugInfo());
      }

   }

   /**
    * Puts a new connection on the free list and wakes blocked checkouts.
    */
   private synchronized void addUnAssigned(CmsConnection conn_) {
      this.getFreeConnectionList().addConnection(conn_);
      this.notifyAll();
   }

   /**
    * Records a checkout: resets the session's last-used time so idle checks measure from now, and
    * raises the high-water mark when the in-use count exceeds it; 4 in use after a previous
    * maximum of 3 makes it 4.
    */
   private synchronized void addInUse(CmsConnectionImpl connWrap_) {
      connWrap_.getClientInterface().resetLastTimeUsed();
      this.m_inUseConnections.put(connWrap_, connWrap_);
      if (this.m_inUseConnections.size() > this.m_maxConnectionsUsed) {
         this.m_maxConnectionsUsed = this.m_inUseConnections.size();
      }

      connWrap_.resetDebugTrace();
      connWrap_.addDebugTrace("addInUse=true", "just getting connection");
   }

   private synchronized CmsConnection getInUse(CmsConnection conn_) {
      return (CmsConnection)this.m_inUseConnections.get(conn_);
   }

   private synchronized CmsConnection removeInUse(CmsConnection connWrap_) {
      return (CmsConnection)this.m_inUseConnections.remove(connWrap_);
   }

   /**
    * Checks the library through a blocking library connection. A checkout timeout only sends the
    * loop round again; any other error yields false. The finally block closes the connection on
    * each pass, and closeConnectionAndLogException ignores null.
    */
   public boolean verifyLibraryConnectivity() {
      CmsConnection connWrap = null;

      while(connWrap == null) {
         try {
            connWrap = this.getLibraryConnection(true);
            boolean libraryAvailable = this.isLibraryAvailable(connWrap.getClientInterface());
            return libraryAvailable;
         } catch (CmsConnectionTimeoutException e) {
            CmsLog.warn.println("Could not get a connection to library: " + this.getLibraryName() + " to test connection, will try again");
         } catch (Exception e) {
            CmsLog.warn.printException(e);
            return false;
         } finally {
            this.closeConnectionAndLogException(connWrap);
         }
      }

      return false;
   }

   /**
    * Pings one connection taken by getConnectionNotPinged for the given range; no candidate counts
    * as success. A failed first ping sets m_pingFailed and is retried once; a second failure or
    * any other error returns false. A valid connection is closed in the finally block.
    */
   public boolean testConnectionNotPinged(long lastPingTime_) {
      boolean result = false;
      CmsConnectionProxy connWrap = null;

      try {
         connWrap = this.getConnectionNotPinged(lastPingTime_);
         if (connWrap == null) {
            result = true;
            return result;
         } else {
            try {
               connWrap.ping();
            } catch (Exception firstPingException) {
               this.m_pingFailed = true;
               connWrap.ping();
            }

            // A true result means the proxy was removed and a replacement opened, so it is nulled
            // to keep the finally block from closing it.
            if (this.recreateConnectionIfInvalid(connWrap)) {
               connWrap = null;
            }

            result = true;
            return result;
         }
      } catch (Exception e) {
         CmsLog.warn.printException(e);
         result = false;
         return result;
      } finally {
         if (connWrap != null) {
            this.closeConnectionAndLogException(connWrap);
         }

      }
   }

   /**
    * Like testConnectionNotPinged but repeats until getConnectionNotPinged returns null, closing
    * each tested connection before fetching the next; the loop ends only when the free list offers
    * no further candidate for the range or an error occurs.
    */
   public boolean testConnectionsNotPinged(long lastPingTime_) {
      boolean result = false;
      CmsConnectionProxy connWrap = null;

      try {
         while(true) {
            connWrap = this.getConnectionNotPinged(lastPingTime_);
            if (connWrap == null) {
               result = true;
               return result;
            }

            try {
               connWrap.ping();
            } catch (Exception firstPingException) {
               this.m_pingFailed = true;
               connWrap.ping();
            }

            if (this.recreateConnectionIfInvalid(connWrap)) {
               connWrap = null;
            }

            if (connWrap != null) {
               this.closeConnectionAndLogException(connWrap);
               connWrap = null;
            }
         }
      } catch (Exception e) {
         CmsLog.warn.printException(e);
         result = false;
         return result;
      } finally {
         if (connWrap != null) {
            this.closeConnectionAndLogException(connWrap);
         }

      }
   }

   /**
    * Resets m_pingFailed, then with both arguments 0 tests one connection with range 0; otherwise
    * it tests one connection with connPingTestTime and then every candidate with maxConnTestTime.
    * If any first ping failed, all candidates for connPingTestTime are tested again. On success,
    * in-use connections idle past MAX_CONNECTION_USE_TIME are logged.
    */
   public boolean testConnections(int connPingTestTime, int maxConnTestTime) {
      this.m_pingFailed = false;
      if (connPingTestTime == 0 && maxConnTestTime == 0) {
         if (!this.testConnectionNotPinged(0L)) {
            return false;
         }
      } else {
         if (!this.testConnectionNotPinged((long)connPingTestTime)) {
            return false;
         }

         if (!this.testConnectionsNotPinged((long)maxConnTestTime)) {
            return false;
         }
      }

      if (this.m_pingFailed && !this.testConnectionsNotPinged((long)connPingTestTime)) {
         return false;
      } else {
         this.checkForInactiveConnections();
         return true;
      }
   }

   /**
    * Takes up to two free connections and, for each one not load balanced, closes its client
    * interface connection and pings it. Returns false when the second one needed this or on any
    * error, true otherwise; both are closed in the finally block.
    */
   public boolean rebalanceSomeRecentConnections() {
      boolean result = false;
      CmsConnectionProxy connWrap = null;
      CmsConnectionProxy connWrap2 = null;
      ms_logger.isDebugEnabled();

      try {
         connWrap = this.getConnectionNotPinged(0L);
         if (connWrap != null && !connWrap.isLoadBalanced()) {
            ms_logger.info("CmsConnectionPool.rebalanceSomeRecentConnections(): Rebalancing a connection in pool for library: " + this.getLibraryName());
            connWrap.closeClientInterfaceConnection();
            connWrap.ping();
         }

         connWrap2 = this.getConnectionNotPinged(0L);
         if (connWrap2 != null && !connWrap2.isLoadBalanced()) {
            ms_logger.info("CmsConnectionPool.rebalanceSomeRecentConnections(): Rebalancing a connection in pool for library: " + this.getLibraryName());
            connWrap2.closeClientInterfaceConnection();
            connWrap2.ping();
            result = false;
            return result;
         }

         result = true;
         return result;
      } catch (Exception e) {
         ms_logger.warn("Failed to rebalance connections", e);
         result = false;
         return result;
      } finally {
         if (connWrap != null) {
            try {
               connWrap.close();
            } catch (Exception e) {
               ms_logger.warn("CmsConnectionPool.rebalanceSomeRecentConnections(): Failed to close connection", e);
            }
         }

         if (connWrap2 != null) {
            try {
               connWrap2.close();
            } catch (Exception e) {
               ms_logger.warn("CmsConnectionPool.rebalanceSomeRecentConnections(): failed to close connection", e);
            }
         }

      }
   }

   private void checkForInactiveConnections() {
      this.checkForInactiveConnections(MAX_CONNECTION_USE_TIME);
   }

   /**
    * Iterates a copy of the in-use map taken while holding the map's own lock, so the loop is not
    * affected by later changes to the map. Each connection idle at least inUseTime_ is logged.
    * Only the monitor thread replaces connections idle 360 or more: one not flagged in use always,
    * one still in use only when virtual connections or the close-unused property are on. A
    * connection idle 400 and not flagged in use is recreated; one idle 300 never is.
    */
   private void checkForInactiveConnections(int inUseTime_) {
      Map connections = null;
      synchronized(this.m_inUseConnections) {
         connections = MapUtils.cloneMap(this.m_inUseConnections);
      }

      Iterator it = connections.values().iterator();

      while(it.hasNext()) {
         CmsConnectionImpl connection = (CmsConnectionImpl)it.next();
         CMSClientInterface clientInterface = connection.getClientInterface();
         int lastUsedTime = clientInterface.getLastTimeUsed();
         if (lastUsedTime >= inUseTime_) {
            ms_logger.warn("CmsConnectionPool.checkForInactiveConnections(): Connection has not been used for " + lastUsedTime + " seconds");
            ms_logger.warn("CmsConnectionPool.checkForInactiveConnections(): " + connection.getDebugInfo());
         }

         // Checks run on any thread with another name only log.
         if (lastUsedTime >= MAX_NOT_USED_CONNECTION_TIME && Thread.currentThread().getName().equals(CONNECTION_MONITOR_THREAD_NAME)) {
            if (connection.isInUse()) {
               if (isVirtualConnectionsEnabled() || this.isCloseUnusedConnectionsEnabled()) {
                  ms_logger.warn("CmsConnectionPool.checkForInactiveConnections(): recreating connection that is in the in use queue for too long" + CmsLog.lineSeparator + connection.getDebugInfo());
                  this.recreateConnectionAndLogException(connection);
               }
            } else {
               ms_logger.warn("CmsConnectionPool.checkForInactiveConnections(): recreating connection that is in the in use queue but no longer being used" + CmsLog.lineSeparator + connection.getDebugInfo());
               this.recreateConnectionAndLogException(connection);
            }
         }
      }

   }

   /**
    * Waits with a default Timeout and only logs a timeout, so the caller has to check isAvailable
    * afterwards.
    */
   public void waitUntilAvailable() {
      try {
         this.waitUntilAvailable(new Timeout());
      } catch (CmsConnectionTimeoutException e) {
         ms_logger.warn("Timeout while waiting until available", e);
      }

   }

   /**
    * Waits on the pool monitor, woken by the notifyAll calls in initializeConnections,
    * releaseConnection and addUnAssigned, until the pool is available or the timeout runs out;
    * throws if it is still unavailable.
    */
   public synchronized void waitUntilAvailable(Timeout timeout_) throws CmsConnectionTimeoutException {
      if (!this.isAvailable()) {
         while(!this.isAvailable() && !timeout_.isTimedOut()) {
            timeout_.waitUntilTimeout(this);
         }

         if (!this.isAvailable()) {
            throw new CmsConnectionTimeoutException("CmsConnectionPool not available");
         }
      }
   }

   /**
    * Like waitUntilAvailable, returns after a timeout with only a log entry.
    */
   public void waitUntilInitialized() {
      try {
         this.waitUntilInitialized(new Timeout());
      } catch (CmsConnectionTimeoutException e) {
         ms_logger.warn("Timeout while waiting until initialized", e);
      }

   }

   /**
    * Returns once an initialization attempt has finished, including a failed one, since
    * m_initialized is set in a finally block; being initialized does not mean being available.
    */
   public synchronized void waitUntilInitialized(Timeout timeout_) throws CmsConnectionTimeoutException {
      if (!this.isInitialized()) {
         while(!this.isInitialized() && !timeout_.isTimedOut()) {
            timeout_.waitUntilTimeout(this);
         }

         if (!this.isInitialized()) {
            throw new CmsConnectionTimeoutException("CmsConnectionPool not initialized");
         }
      }
   }

   /**
    * Throws IllegalStateException before the first successful initialization or after
    * closeConnections has cleared the trustee.
    */
   public synchronized DITTrustee getTrustee() {
      if (this.m_trustee == null) {
         throw new IllegalStateException("Trustee was not set for connection pool");
      } else {
         this.checkTrustee(this.m_trustee);
         return this.m_trustee;
      }
   }

   /**
    * Returns null on a miss; the callers then authenticate or switch users again.
    */
   public DITTrustee getTrusteeFromCache(int sid) {
      synchronized(this.m_sidCache) {
         DITTrustee trustee = (DITTrustee)this.m_sidCache.get(new Integer(sid));
         if (ms_transLogger.isDebugEnabled()) {
            if (trustee != null) {
               ms_transLogger.debug("CmsConnectionPool.getTrusteeFromCache( " + sid + " ) = " + trustee.getUID());
            } else {
               ms_transLogger.debug("CmsConnectionPool.getTrusteeFromCache( " + sid + " ) = " + null);
            }
         }

         return trustee;
      }
   }

   public void removeTrusteeFromCache(int sid) {
      synchronized(this.m_sidCache) {
         this.m_sidCache.remove(new Integer(sid));
      }
   }

   /**
    * Validates the trustee before storing it, and this is the only put into the SID cache, so the
    * cache never holds a null trustee or one without a UID.
    */
   public void setTrusteeInCache(DITTrustee trustee) {
      synchronized(this.m_sidCache) {
         this.checkTrustee(trustee);
         this.m_sidCache.put(new Integer(trustee.getSID()), trustee);
         if (ms_transLogger.isDebugEnabled()) {
            ms_transLogger.debug("CmsConnectionPool.setTrusteeInCache( " + trustee.getSID() + " ) = " + trustee.getUID());
         }

      }
   }

   public void updateStatistics() {
   }

   /**
    * Reports counts only while available and otherwise just the status unavailable; the virtual
    * count appears only when virtual connections are enabled.
    */
   public LogCmd getLogCmd() {
      LogCmd cmd = new LogCmd("CmsConnectionPool");
      cmd.addFieldSuffix("name", this.getLibraryName());
      if (this.isAvailable()) {
         cmd.addFieldSuffix("total", this.getTotalConnectionCount());
         if (isVirtualConnectionsEnabled()) {
            cmd.addFieldSuffix("virtual", this.getVirtualConnectionCount());
         }

         cmd.addFieldSuffix("used", this.getUsedConnectionCount());
         cmd.addFieldSuffix("free", this.getFreeConnectionCount());
         cmd.addFieldSuffix("maxUsed", this.m_maxConnectionsUsed);
      } else {
         cmd.addFieldSuffix("status", "unavailable");
      }

      return cmd;
   }

   public int getTotalConnectionCount() {
      return this.m_allConnections.size();
   }

   public int getFreeConnectionCount() {
      return this.getFreeConnectionList().getConnectionCount();
   }

   public synchronized int getUsedConnectionCount() {
      return this.m_inUseConnections.size();
   }

   public synchronized void markConnectionPoolUnAvailable() {
      this.m_disabled = true;
   }

   public synchronized void markConnectionPoolAvailable() {
      this.m_disabled = false;
   }

   /**
    * Takes effect for later checkouts, since each getConnectionImpl call builds its Timeout from
    * this value.
    */
   public void setGetConnectionTimeout(long timeoutInMilliseconds_) {
      this.m_getConnectionTimeout = timeoutInMilliseconds_;
   }

   /**
    * Pings and then fetches the library list, treating either call as a failure when
    * getThreadTimeToCallLastMethod reports more than 10000, the value of MAX_LIBRARY_PING_TIME.
    * The library must also appear in the available list. On success the list's poe library is
    * recorded for this cluster with CmsConnectionPoolMgr, which happens on every successful check.
    */
   private boolean isLibraryAvailable(CMSClientInterface clientInterface_) throws CmsException {
      clientInterface_.ping();
      if (clientInterface_.getThreadTimeToCallLastMethod() > 10000L) {
         CmsLog.info.println("It took " + clientInterface_.getThreadTimeToCallLastMethod() + " to ping server " + clientInterface_.getServerName() + " that has available library " + this.getLibraryName() + ", so it is considered unavailable");
         return false;
      } else {
         CmsGetLibraryList libraryListMsg = clientInterface_.getLibraryList();
         if (clientInterface_.getThreadTimeToCallLastMethod() > 10000L) {
            ms_logger.info("CmsConnectionPool.isLibraryAvailable(): It took " + clientInterface_.getThreadTimeToCallLastMethod() + " to ping available library " + this.getLibraryName() + ", so it is considered unavailable");
            return false;
         } else {
            ListProperty listProperty = null;
            listProperty = libraryListMsg.getResAvailableLibraries();
            if (!listProperty.containsEq(new CiStringProperty(this.getLibraryName()))) {
               return false;
            } else {
               CiString poeLibrary = libraryListMsg.getResPoeLibrary();
               CmsConnectionPoolMgr.getInstance().setPoeLibraryName(this.getClusterName(), poeLibrary);
               return true;
            }
         }
      }
   }

   private void dumpConnectionSids() {
   }

   /**
    * Discards runtime errors silently, so in closeConnections one failing connection does not stop
    * the rest from closing.
    */
   private void closeConnectionAndIgnoreException(CmsConnection connection_) {
      try {
         connection_.close();
      } catch (RuntimeException e) {
      }

   }

   /**
    * Removes the old connection first and then opens a replacement; the order matters because
    * initializeConnection rejects a new session while m_allConnections is at the configured count.
    * Errors from either step are only logged.
    */
   private void recreateConnectionAndLogException(CmsConnectionImpl connection_) {
      Assert.check(connection_ != null, "connection is null");

      try {
         connection_.remove();
      } catch (Exception e) {
         CmsLog.warn.printException(e);
      }

      try {
         this.initializeConnection();
      } catch (Exception e) {
         CmsLog.warn.printException(e);
      }

   }

   private void removeConnectionAndLogException(CmsConnectionProxy connection_) {
      if (connection_ != null) {
         try {
            connection_.remove();
         } catch (RuntimeException removeException) {
            CmsLog.warn.printException(removeException);
         }

      }
   }

   /**
    * Returns a connection only if it is not already on the free list, turning a double release
    * into a logged IllegalStateException; any runtime error is logged, not thrown.
    */
   private synchronized void releaseConnectionAndLogException(CmsConnectionImpl connection_) {
      if (connection_ != null) {
         try {
            if (this.m_freeConnections.containsConnection(connection_)) {
               throw new IllegalStateException("The connection was already released");
            }

            this.releaseConnection(connection_);
         } catch (RuntimeException releaseException) {
            CmsLog.warn.printException(releaseException);
         }

      }
   }

   /**
    * Compares three views of the connection's SIDs: the server's answer from
    * getSessionTrusteeSids, the client interface's own record, and the pool's expectation, which
    * is the connection's user SID and the pool trustee's SID. A pending new context SID on the
    * client interface overrides the server's context SID, and a missing client context counts as
    * -2. The connection is valid if the three session SIDs agree and either it is unassigned or
    * the three context SIDs also agree.
    */
   void ensureValidConnection(CmsConnectionProxy connWrap) throws CmsConnectionException {
      CmsGetSessionTrusteeSids msg = null;
      if (ms_transLogger.isDebugEnabled()) {
         ms_transLogger.debug("CmsConnectionPool.ensureValidConnection()");
      }

      try {
         msg = connWrap.getClientInterface().getSessionTrusteeSids();
      } catch (SystemException e) {
         throw new CmsConnectionException("invalid connection", e);
      }

      int nMsgContextSID = msg.getResContextSwitchSID();
      int nMsgSessionSID = msg.getResSessionSID();
      Integer newCtxTrusteeSID = connWrap.getClientInterface().getNewCtxTrusteeSID();
      if (newCtxTrusteeSID != null) {
         nMsgContextSID = newCtxTrusteeSID;
      }

      Integer cifcContextTrustee = connWrap.getClientInterface().getCtxTrusteeSID();
      int nCIFCContextSID = UNASSIGNED_SID_INT;
      if (connWrap.getClientInterface().getCtxTrusteeSID() != null) {
         nCIFCContextSID = cifcContextTrustee;
      }

      int nCIFCSessionSID = connWrap.getClientInterface().getLoggedOnTrustee(this.getLibraryName()).getSID();
      int nConnContextSID = connWrap.getUserSID();
      int nConnSessionSID = this.getTrustee().getSID();
      // With sessions 17/17/17, a connection bound to 42 needs contexts 42/42/42, while an
      // unassigned connection passes whatever its context SIDs are.
      if ((nConnContextSID != UNASSIGNED_SID_INT || nMsgSessionSID != nCIFCSessionSID || nCIFCSessionSID != nConnSessionSID) && (nMsgContextSID != nCIFCContextSID || nCIFCContextSID != nConnContextSID || nMsgSessionSID != nCIFCSessionSID || nCIFCSessionSID != nConnSessionSID)) {
         CmsLog.warn.println("Connection is in invalid state" + CmsLog.lineSeparator + "\tContextSID -- Message: " + nMsgContextSID + " CIFC: " + nCIFCContextSID + " Conn: " + nConnContextSID + CmsLog.lineSeparator + "\t" + "SessionSID -- Message: " + nMsgSessionSID + " CIFC: " + nCIFCSessionSID + " Conn: " + nConnSessionSID);
         if (ms_transLogger.isDebugEnabled()) {
            ms_transLogger.debug("Connection is in invalid state" + CmsLog.lineSeparator + "\tContextSID -- Message: " + nMsgContextSID + " CIFC: " + nCIFCContextSID + " Conn: " + nConnContextSID + CmsLog.lineSeparator + "\t" + "SessionSID -- Message: " + nMsgSessionSID + " CIFC: " + nCIFCSessionSID + " Conn: " + nConnSessionSID);
         }

         throw new CmsConnectionException("Connection is invalid");
      }
   }

   /**
    * Returns false when the connection passes ensureValidConnection. Any exception, including one
    * from the server call, removes the proxy and opens a replacement, returning true so the caller
    * does not close the removed proxy; a failure to open the replacement propagates.
    */
   private boolean recreateConnectionIfInvalid(CmsConnectionProxy proxyConnection) throws AuthenticationException, CmsConnectionPoolNotAvailableException {
      try {
         this.ensureValidConnection(proxyConnection);
         return false;
      } catch (Exception e) {
         CmsLog.warn.printException(e);
         ms_logger.warn("CmsConnectionPool.recreateConnectionIfInvalid(): Removing connection because it is in a bad state");
         this.removeConnectionAndLogException(proxyConnection);
         ms_logger.warn("CmsConnectionPool.recreateConnectionIfInvalid(): Creating a new connection to replace the removed connection");
         this.initializeConnection();
         return true;
      }
   }

   private void closeConnectionAndLogException(CmsConnection connection_) {
      if (connection_ != null) {
         try {
            connection_.close();
         } catch (RuntimeException closeException) {
            CmsLog.warn.printException(closeException);
         }

      }
   }

   /**
    * Read through the pool monitor because closeConnections replaces the list.
    */
   private synchronized FreeConnectionList getFreeConnectionList() {
      return this.m_freeConnections;
   }

   private boolean isCloseUnusedConnectionsEnabled() {
      loadProperties();
      return ms_closeUnusedConnections;
   }

   /**
    * Loads once per class: the flag is marked loaded before the system property is read, so later
    * changes are ignored. Only the value true, in any letter case, enables closing unused
    * connections.
    */
   private static void loadProperties() {
      synchronized(ms_propertiesLoadedLock) {
         if (!ms_isPropertiesLoaded) {
            ms_isPropertiesLoaded = true;
            String checkForDisconnects = (String)System.getProperties().get("com.torrono.cms.cmsconnection.closeunusedconnections");
            if (checkForDisconnects == null || !checkForDisconnects.equalsIgnoreCase("true")) {
               return;
            }

            CmsLog.info.println("CmsConnectionPool: close unused connections is enabled");
            ms_closeUnusedConnections = true;
         }

      }
   }

   /**
    * Guarded by its own lock, so reading or changing the count never needs the pool monitor.
    */
   public int getVirtualConnectionCount() {
      synchronized(this.m_virtualConnectionCountLock) {
         return this.m_virtualConnectionCount;
      }
   }

   void decrementVirtualConnectionCount() {
      synchronized(this.m_virtualConnectionCountLock) {
         --this.m_virtualConnectionCount;
      }
   }

   void incrementVirtualConnectionCount() {
      synchronized(this.m_virtualConnectionCountLock) {
         ++this.m_virtualConnectionCount;
      }
   }

   /**
    * Fails with IllegalStateException for a null trustee or a null UID property; called wherever a
    * trustee is stored or handed out.
    */
   private void checkTrustee(DITTrustee trustee) {
      if (trustee == null) {
         throw new IllegalStateException("Trustee is null");
      } else if (trustee.getUIDProperty().isNull()) {
         throw new IllegalStateException("Trustee UID property is null");
      }
   }

   static {
      // Checkout timeout system property with a default of 30000, read by each pool's constructor.
      DefaultConnectionTimeoutIntSystemProperty = new IntSystemProperty("com.torrono.cms.fc.cmsconnection.CmsConnectionPool.ConnectionTimeout", 30000, true);
      ms_closeUnusedConnections = false;
      ms_isPropertiesLoaded = false;
      ms_propertiesLoadedLock = new Object();
      CONNECTION_MONITOR_THREAD_NAME = "CmsConnectionMonitor";
      ms_logger = CmsLogger.getLogger(CmsConnectionPool.class);
      ms_transLogger = CmsLogger.getLogger("transaction", CmsConnectionPool.class);
      // With this true, isVirtualConnectionsEnabled depends only on
      // CmsConnectionVirtual.isVirtualConnectionsSupported.
      USE_VIRTUAL_CONNECTIONS = true;
      ms_useVirtualConnections = USE_VIRTUAL_CONNECTIONS;
      ms_useVirtualConnectionsInitialized = false;
      ms_virtualConnectionLock = new Object();
   }

   /**
    * Key of m_uidCache built from domain and user ID. Null parts are replaced by the empty
    * CiString, so a null domain and an empty domain give equal keys; hashCode adds the two hashes,
    * consistent with equals.
    */
   private class LogonKey {
      private CiString m_domain;
      private CiString m_userId;

      public LogonKey(CiString domain_, CiString userId_) {
         if (domain_ == null) {
            domain_ = CiString.EMPTY_CISTRING;
         }

         if (userId_ == null) {
            userId_ = CiString.EMPTY_CISTRING;
         }

         this.m_domain = domain_;
         this.m_userId = userId_;
      }

      public boolean equals(Object o) {
         if (o != null && o instanceof LogonKey) {
            LogonKey key = (LogonKey)o;
            if (this.m_domain == null && key.m_domain != null) {
               return false;
            } else if (this.m_domain == null || this.m_domain.equals(key.m_domain)) {
               return this.m_userId.equals(key.m_userId);
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      public int hashCode() {
         return this.m_domain == null ? this.m_userId.hashCode() : this.m_domain.hashCode() + this.m_userId.hashCode();
      }
   }

   /**
    * Value of m_uidCache: the credentials of a successful logon with the SID it produced;
    * getConnectionOnce reuses the SID only when the supplied password matches m_password.
    */
   private class UserSidInfo {
      private CiString m_domain;
      private CiString m_userId;
      private CiString m_password;
      private int m_sid;
      private Integer m_sidInteger;

      public UserSidInfo(CiString domain_, CiString userId_, CiString password_, int sid_) {
         this.m_domain = domain_;
         this.m_userId = userId_;
         this.m_password = password_;
         this.m_sid = sid_;
         this.m_sidInteger = new Integer(sid_);
      }

      public CiString getPassword() {
         return this.m_password;
      }

      public int getSid() {
         return this.m_sid;
      }

      public Integer getSidInteger() {
         return this.m_sidInteger;
      }
   }
}

/*
 * Singleton front end that creates session objects, keeps track of sessions in a weakly keyed
 * table, and passes library pool queries to the shared pool manager. startPoolsFor starts pools
 * from configurations under a private lock and then sets the session layer's init flag. Call
 * logging installs a call counter as the client interface's API table hook, and the counter stays
 * readable after logging stops. Password changes go to the sessions that are in the table at the
 * time of the call.
 */
package com.torrono.cms.t2.jom;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.cmsconnection.CmsClientPoolInitializer;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPoolMgr;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceBase;
import com.torrono.cms.t2.jom.ifc.ApplicationCache;
import com.torrono.cms.t2.jom.ifc.EnterpriseSession;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.PoolConfiguration;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.SimpleSession;
import com.torrono.cms.t2.jom.impl.AppCache.ApplicationCacheImpl;
import com.torrono.cms.t2.jom.impl.AppCache.ReplicatedTrusteeCacheImpl;
import com.torrono.cms.t2.jom.impl.CallCounter;
import com.torrono.cms.t2.jom.impl.EnterpriseSessionImpl;
import com.torrono.cms.t2.jom.impl.LibrarySessionImpl;
import com.torrono.cms.t2.jom.impl.PoolManager;
import com.torrono.cms.t2.jom.impl.SessionImpl;
import com.torrono.cms.t2.jom.impl.SimpleSessionImpl;

/**
 * <B>Internal Use Only.</B>
 * The SessionManager class is a singleton class that manages the
 * connections to CMS services for all library and cluster sessions. It is not intended for direct use by applications.
 * This class is internal and is used by other package classes.
 */
public class SessionManager {
   /**
    * The cast is valid because ms_singleton is built with this class, which is resolved through
    * loadClass during static initialization.
    */
   public static SessionManager getInstance() {
      return ((SessionManager) ms_singleton.getInstance());
   }
   
   public Library getLibraryForSID(String libraryName_, long trusteeSid_) throws GeneralException {
      Library lReturn = myPoolManager.getLibraryForSID(libraryName_,trusteeSid_);
      return lReturn;
   }
   /**
    * Each call builds a new session. This method does not add it to the session table; addSession
    * does that.
    */
   public EnterpriseSession createEnterpriseSession() {
      EnterpriseSession es = new EnterpriseSessionImpl();
      return es;
   }

   public LibrarySession createLibrarySession() {
      LibrarySession ls = new LibrarySessionImpl();
      return ls;
   }

   public SimpleSession createSimpleSession(String appName_, String clusterName_)
         throws GeneralException {
      SimpleSession ss = new SimpleSessionImpl(appName_, clusterName_);
      return ss;
   }
   /**
    * Returns a snapshot array from the table. Because the table's keys are weak, sessions that are
    * referenced nowhere else can drop out of it.
    */
   public Session[] getAllSessions() {
      return (mySessionsMap.getSessions());
   }

   public int getSessionCount() {
      return (mySessionsMap.size());
   }

   public void addSession(Session session_) {
      mySessionsMap.addSession(session_);
   }

   public void destroySession(Session session_) {
      mySessionsMap.removeSession(session_);
   }

   /**
    * Looks up the library's cluster before asking the pool manager. With no known cluster it
    * returns false and never reaches the pool manager.
    */
   public boolean isLibraryPoolInitialized(String libraryName_) throws GeneralException {
      // make sure the connection pool manager is set up before looking up the library's cluster
      CmsClientPoolInitializer.getInstance().initializeConnectionPoolMgr();
      CiString clusterName = CmsConnectionPoolMgr.getInstance().getLibraryCluster(new CiString(libraryName_));
      if (clusterName == null) {
          return false;
      }
      boolean bReturn = myPoolManager.isLibraryPoolInitialized(libraryName_, clusterName.toString());
      return bReturn;
   }

   public boolean isLibraryPoolInitialized(String libraryName_, String clusterName_) throws GeneralException {
      boolean bReturn = myPoolManager.isLibraryPoolInitialized(libraryName_, clusterName_);
      return bReturn;
   }

   public boolean isLibraryPoolAvailable(String libraryName_) throws GeneralException {
      boolean bReturn = myPoolManager.isLibraryPoolAvailable(libraryName_);
      return bReturn;
   }

   public boolean isLibraryPoolAvailable(String libraryName_, String clusterName_) throws GeneralException {
      boolean bReturn = myPoolManager.isLibraryPoolAvailable(libraryName_, clusterName_);
      return bReturn;
   }

   public void waitUntilPoolAvailable(String libraryName_, String clusterName_) throws GeneralException{
       myPoolManager.waitUntilPoolAvailable(libraryName_, clusterName_);
   }
   /**
    * Unlike the one-argument isLibraryPoolInitialized, this does not call
    * initializeConnectionPoolMgr before the cluster lookup.
    */
   public void waitUntilPoolAvailable(String libraryName_) throws GeneralException{
       CiString clusterName = CmsConnectionPoolMgr.getInstance().getLibraryCluster(new CiString(libraryName_));
       // No cluster is known for this library, so there is no pool to wait for.
       if (clusterName == null) {
           return;
       }
       myPoolManager.waitUntilPoolAvailable(libraryName_, clusterName.toString());
   }

   public ApplicationCache getApplicationCache() {
      ApplicationCache acReturn = ApplicationCacheImpl.getInstance();
      return acReturn;
   }

   public ReplicatedTrusteeCacheImpl getReplicatedTrusteeCache() {
       return ReplicatedTrusteeCacheImpl.getInstance();
   }

   public String getPOELibraryName(String serverName_) throws GeneralException {
      String strReturn = myPoolManager.getPOELibraryName(serverName_);
      return strReturn;
   }
   
   /**
    * The lock stops two callers from both finding the same library and cluster uninitialized and
    * starting it twice. Pairs that are already initialized are skipped. An empty array still sets
    * the init flag.
    */
   public void startPoolsFor(PoolConfiguration[] configurations_) throws GeneralException {
      synchronized (myStartPoolsLock) {
      for (int i = 0; i < configurations_.length; i++) {
         if (!isLibraryPoolInitialized(configurations_[i].getLibraryName(), configurations_[i].getClusterName())) {
            try {
          CmsClientPoolInitializer initializer = CmsClientPoolInitializer.getInstance();
          initializer.initialize(new CiString(configurations_[i].getClusterName()), new CiString(configurations_[i].getLibraryName()), configurations_[i].getNumConnections(), 
                                configurations_[i].getLoginID(), configurations_[i].getPassword(),
                                configurations_[i].getUseSSLConnection());
            }
            catch (CmsException e) {
          // The CmsException is wrapped and the loop ends here, so later configurations are not
          // started and the init flag is not set.
          throw new GeneralException(e);
            }
         }
      }
      // This is reached only when every configuration was skipped or started without an exception.
      SessionImpl.setMyInitFlag(true);
   }
   }
   /**
    * Each call replaces the counter with a new one, so counts from earlier logging are lost.
    */
   public void startCallLogging(){
       myCallCounter = new CallCounter();
       CMSClientInterfaceBase.setApiTableInterface( myCallCounter );
   }
   /**
    * Only detaches the hook. myCallCounter is kept, so getLoggingResults and getCallCounter still
    * report the last run.
    */
   public void stopCallLogging(){
       CMSClientInterfaceBase.setApiTableInterface( null );
   }
   /**
    * Returns "No calls logged" only if startCallLogging was never called. After a stop it returns
    * the last counter's text.
    */
   public String getLoggingResults(){
           String strReturn = "No calls logged";
           if( myCallCounter != null  ){
               strReturn = myCallCounter.toString();
        }
        return strReturn;

   }
   
   public CallCounter getCallCounter() {
       return myCallCounter;
   }
   
   /**
    * Works on a snapshot of the table. If one session throws, the sessions after it are not
    * updated.
    */
   public void changeLoginPassword(String domain_, String uid_, String newPassword_) {
      Session[] sessions = mySessionsMap.getSessions();
      for (int i = 0; i < sessions.length; i++) {
         sessions[i].changeLoginPassword(domain_, uid_, newPassword_);
      }
   }

   private SessionTable mySessionsMap = new SessionTable();
   /**
    * Static fields are initialized in text order, so sessionManagerClass is still null here and
    * loadClass runs once to fill it.
    */
   private static CmsSingleton ms_singleton = new CmsSingleton(SessionManager.sessionManagerClass == null ? 
      (SessionManager.sessionManagerClass = loadClass("com.torrono.cms.t2.jom.SessionManager")) : SessionManager.sessionManagerClass);
   private PoolManager myPoolManager = PoolManager.getInstance();
   private CallCounter myCallCounter = null;
   /**
    * Used only by startPoolsFor, so pool startup does not block other methods.
    */
   private Object myStartPoolsLock = new Object();

   static Class sessionManagerClass;

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so a failed lookup during static
    * initialization fails class loading.
    */
   static Class loadClass(String className_) {
         try {
         Class theClass;

         theClass = Class.forName(className_);
         return (theClass);
         }
         catch (ClassNotFoundException ex) {
             throw new NoClassDefFoundError(ex.getMessage());
         }
   } // end loadClass
   

}

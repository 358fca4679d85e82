/*
 * Provides static test fixtures for integration tests against a content library server. It runs
 * admin setup and opens ADMIN, tool and slave sessions. It then logs a chosen user on through a
 * simple, enterprise or library session. On demand it builds a chain of facility, workspace,
 * security policy, project, folder and workgroup. All state lives in static fields shared by every
 * caller: the lazy getters cache objects and remember their ids, and cleanup deletes them
 * child-first before removing the test trustee tree. Trustees are inserted through the admin
 * library and copied into the slave library via the tool library, and helpers manage temporary
 * files and compare files byte by byte.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationCache;
import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.CacheControl;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.PoolConfiguration;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.PropertyDescription;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.SimpleSession;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.TrusteeImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.JomRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/**
 * ItSetup is a class that can be used around by test classes. It 
 * initializes a few objects that are required by several classes.
 */

public class ItSetup {
   
   /**
    * Holds the user returned by the most recent logon in createAdminLibrary or createLibrary.
    * logoff clears it, and createWorkgroup and cleanup use it as the workgroup member.
    */
   private static User myUser;
   
   public static final int OBJECT_SECURITY = 0x08000000;
   public static final String APP_NAME = "LoginHandler";
   /**
    * Read from the ItSetupClusterName system property, falling back to the local host name.
    * Because getServerName() is passed as an argument, it runs during class initialization even
    * when the property is set.
    */
   public static String SERVER_NAME = System.getProperty("ItSetupClusterName", getServerName());
   public static final String SERVER_LOGIN = "LibAdmin";
   public static final String SERVER_PASSWORD = "LibAdmin";
   public static final String LIBRARY_NAME = "Workteam";
   public static final String POE_LIBRARY_NAME = "WorkteamPoe";
   /**
    * The session behind myLibrary. Each logon in this class replaces it, and
    * getLibrary(String,String,Class) reads its class to choose a default session type.
    */
   private static Session mySession;
   /**
    * The tool and slave sessions are opened together by createAdminLibrary and logged off together
    * by logoff.
    */
   private static Session myToolSession;
   private static Session mySlaveSession;
   
   /**
    * The library that most getters and searches go through. Each logon path reassigns it, so
    * objects it fetched belong to whichever session was current.
    */
   private static Library myLibrary;
   /**
    * In replicateTrustee the tool library supplies trustee records and the slave library receives
    * them. Both come from the proxy-mode logons in createAdminLibrary.
    */
   private static Library myToolLibrary;
   private static Library mySlaveLibrary;
   /**
    * Cached fixture objects. logoff nulls them but keeps their id fields, so the next getter call
    * fetches by id instead of creating a new object.
    */
   private static Facility myFacility;
   private static Workspace myWorkspace;
   private static Project myProject;
   private static SecurityPolicy mySecurityPolicy;
   private static Folder myFolder;
   /**
    * Ids set by the create methods. A non-null id tells cleanup the object exists and must be
    * deleted, and tells the getters to fetch rather than create.
    */
   private static String facilityId;
   private static String workspaceId;
   private static String projectId;
   private static String folderId;
   private static String spId;
   private static String workgroupId;
   
   /**
    * The AdminSetup used by the last createAdmin run. It is replaced in createAdminLibrary,
    * createLibrary and at the end of cleanup.
    */
   private static AdminSetup myAdminSetup;
   
   /**
    * Users found by getUsers or built by createUsers. A non-null list is reused as it is, even
    * when empty.
    */
   public static ArrayList myUserList;
   
   //Do not set the value of group unless it is created
   private static Group myGroup;   
   
   private static Workgroup         myWorkgroup;
   //For security setup test
   private static TrusteeContainer  myRealm;
   /**
    * myOU holds unit0, and myOU1 and myOU2 hold unit1 and unit2, which createOU links under unit0
    * through their parent RSID.
    */
   private static TrusteeContainer  myOU;
   private static TrusteeContainer  myOU1;
   private static TrusteeContainer  myOU2;  
   /**
    * Files handed out by createEmptyTestFile and createTestFile. cleanup deletes each one but does
    * not empty the vector.
    */
   private static Vector fileVec = new Vector(); 
 
   /**
    * Property names written on trustee records by createOU, createGroup and the user builders.
    */
   private static final String DIT_CLASS             = "BASE::DIT_CLASS";   
   private static final String RDN                   = "BASE::RDN";
   private static final String UID                   = "BASE::UID";
   private static final String DOMAIN                = "BASE::DOMAIN";
   private static final String FIRST_NAME            = "BASE::NAME_FIRST";
   private static final String PASSWORD              = "BASE::PASSWORD";   
   private static final String IS_EXTERNAL           = "BASE::IS_EXTERNAL";
   private static final String ACCESSIBLE_LIBRARY_LIST = "BASE::ACCESSIBLE_LIBRARY_LIST";   
   private static final String IS_ENABLED            = "BASE::IS_ENABLED";
   private static final String PARENT_RSID           = "BASE::PARENT_TRUSTEE_RSID";
   private static final String TRUSTEE_TYPE          = "BASE::TRUSTEE_TYPE";  
   /**
    * RDN and UID values that getGroup, getOU, getOU1 and getOU2 use to find the test trustees
    * again.
    */
   private static final String GROUP0 = "group0";
   private static final String UNIT0 = "unit0";
   private static final String UNIT1 = "unit1";
   private static final String UNIT2 = "unit2";
   /**
    * Codes written to BASE::DIT_CLASS, matching the trustee class passed to createChildTrustee in
    * the same method.
    */
   private static final int PERSONCLASS = 1;
   private static final int GROUPCLASS  = 2;
   private static final int OUCLASS     = 3;
   /**
    * Value written to BASE::TRUSTEE_TYPE on every trustee this class creates.
    */
   private static final int TRUSTEE_TYPE_NATIVE = 4;

   /**
    * This flag is set to true if you have to run this library in
    * proxy user mode.
    */
    public static final boolean OPERATE_IN_PROXY_MODE = true;
    /**
     * Cached by getAndSetAdminLibrary and never cleared by logoff, so later calls reuse the same
     * admin logon.
     */
    private static Library myAdminLibrary =null;
            
     /**
     * Logs off.
     */  
   private static void logoff()
      throws WorkteamException {

      // Each library is closed and its user removed from the connection pool before any session is
      // logged off.
      if (myLibrary != null) {
         
         myLibrary.closeAndRemoveUserFromConnectionPool();
         myLibrary = null;
      }
      
      // createAdminLibrary sets the tool and slave libraries as a pair, so both are closed when
      // the tool library is present.
      if (myToolLibrary != null) {
         
         myToolLibrary.closeAndRemoveUserFromConnectionPool();
         myToolLibrary = null;
         mySlaveLibrary.closeAndRemoveUserFromConnectionPool();
         mySlaveLibrary = null;
      }
      
      if (mySession != null) {
         
         mySession.logoff();
         mySession = null;
      }
      // The tool and slave sessions are also paired, and both are logged off when mySlaveSession
      // is set.
      if (mySlaveSession != null) {
         
         myToolSession.logoff();
         myToolSession = null;
         mySlaveSession.logoff();
         mySlaveSession = null;
      }
      
      // Only the cached objects are dropped. The id fields survive, so cleanup and the getters can
      // still find created objects after a new logon. myAdminLibrary, myAdminSetup and fileVec are
      // left untouched.
      myFacility = null;
      myWorkspace = null;
      myProject = null;
      mySecurityPolicy = null;
      myFolder = null;
      myWorkgroup = null;
      
      //for workteam security item
      myRealm = null;
      myOU = null;
      myOU1 = null;
      myOU2 = null;
      myGroup = null;     
      myUser = null;
      myUserList = null;      
   }
   
   /**
    * To set up a workteam and logon on user: admin
    * Libraries WorkTeam and POELibrary should be created after calling createAdminLibrary()
    * @return Library  
    */
    public static Library createAdminLibrary()
    throws WorkteamException {
    // Any failure from AdminSetup.createAdmin is wrapped in a WorkteamException, so callers handle
    // a single exception type.
    try{
      myAdminSetup = new AdminSetup(); 
      myAdminSetup.createAdmin(SERVER_LOGIN,SERVER_NAME,LIBRARY_NAME,POE_LIBRARY_NAME) ;
    }catch( Exception e){
      throw new WorkteamException(e);	
    }
    //LibrarySession
    SessionManager manager = SessionManager.getInstance();
    // Opens three separate library sessions. One is for the ADMIN user returned to the caller, one
    // is the tool user on the main library, and one is the tool user on the POE library.
    LibrarySession session = manager.createLibrarySession();
    LibrarySession slaveSession = manager.createLibrarySession();
    LibrarySession toolSession = manager.createLibrarySession();

    // Initialize poe configuration
    PoolConfiguration[] ar = null;
    // Proxy pools for both libraries are started before the tool and slave logons in this branch.
    if (OPERATE_IN_PROXY_MODE) {
    ar = new PoolConfiguration[2];
    ar[0] = new PoolConfiguration(LIBRARY_NAME, SERVER_NAME, 10, "ProxyUser", "ProxyUser");
    ar[1] = new PoolConfiguration(POE_LIBRARY_NAME, SERVER_NAME, 10, "ProxyUser", "ProxyUser");
    manager.startPoolsFor(ar);
    toolSession.logon(APP_NAME,SERVER_NAME,LIBRARY_NAME,"ToolUser","ToolUser");
    slaveSession.logon(APP_NAME,SERVER_NAME,POE_LIBRARY_NAME,"ToolUser","ToolUser");
    }
    
    // myUser becomes the ADMIN user, overwriting any earlier value.
    myUser = session.logon(APP_NAME,SERVER_NAME, LIBRARY_NAME , "ADMIN", "ADMIN");
          
    //Ping server to ensure session is up
    session.ping();

    //Create a library object for this session
    myLibrary = session.getLibraryByName(LIBRARY_NAME);
    
    // Stores all three sessions and their libraries in static fields. logoff can then close them,
    // and replicateTrustee can use the tool and slave libraries.
    mySession = session;
    mySlaveLibrary = slaveSession.getLibraryByName(POE_LIBRARY_NAME);
    mySlaveSession = slaveSession;
    
    myToolLibrary = toolSession.getLibraryByName(LIBRARY_NAME);
    myToolSession = toolSession;
      
    return myLibrary;
  }
   
      /**
    * getSession
    *
    * @return Session
    */
   public static Session getSession( ) {
      
      return mySession;
   }
   
   public static Library getLibrary()
   throws WorkteamException {
   
       // Logs on as SERVER_LOGIN through an enterprise session only when no library is open. An
       // existing library is returned whichever user it belongs to.
       if (myLibrary == null) {
         myLibrary = getLibrary(SERVER_LOGIN, SERVER_PASSWORD,
            EnterpriseSession.class
         );
      }
      return myLibrary; 
     
   }
  
   /**
    * Get myLibrary object, create one if necessary.
    *
    * @return Library
    */
   public static Library getLibrary(String userId, String password)
      throws WorkteamException {
         
       // A null session class makes the three-argument overload choose the session type from the
       // current session.
       return getLibrary(userId, password, null);
   }
   
   public static Library getLibrary(String userId, String password, Class sessionClass)
      throws WorkteamException {

      // With no current session the default is an enterprise session; otherwise it is the current
      // session's class. If the current session is a LibrarySession or a subclass, an exception is
      // thrown instead.
      if (sessionClass == null) {
        if (mySession == null) {
            sessionClass = EnterpriseSession.class;
        }
        else {
            if (LibrarySession.class.isAssignableFrom( mySession.getClass())) 
                throw new WorkteamException("Need session class passed in to ItSetup.getLibrary()");
            else
                sessionClass = mySession.getClass();        
        }      
      }
      // An open library is logged off first, which also drops the cached fixture objects while
      // their ids remain.
      if (myLibrary != null) {
         logoff();
      }
      
      // createLibrary reruns admin setup and ensures the test trustees exist before logging on as
      // the requested user.
      myLibrary = createLibrary(userId, password,sessionClass);
      return myLibrary;
      
   }
       
   /**
    * Cleanup. Deletes any objects that have been created during a 
    * test. This assumes the workspaces and projects used in tests 
    * are deleted as soon as the test returns.
    * 
    * @throws WorkteamException
    */
   public static void cleanup()
      throws WorkteamException{
      // Deletes every registered temporary file first. The boolean result of File.delete is
      // ignored.
      Iterator iter = fileVec.iterator();
      while (iter.hasNext()) {
         File file = (File)iter.next();
         file.delete();
      }            
      // Objects are deleted child-first: the folder from its project, then the project from the
      // workspace. Each getter call here fetches the object by id if logoff had cleared the cache.
      if (folderId != null) {
         getFolder();
         getProject().deleteFolder(myFolder);
         myFolder = null;
         folderId = null;
      }
      if (projectId != null) {
         getProject();
         getWorkspace().deleteProject(myProject);
         myProject = null;
         projectId = null;
      }
      // The security policy is deleted after the folder and project that were given it in
      // createFolder and createProject.
      if (spId != null) {
         getSecurityPolicy();
         getWorkspace().deleteSecurityPolicy(mySecurityPolicy);
         mySecurityPolicy = null;
         spId = null;
      }
      // The logon user added in createWorkgroup is removed before the workgroup is deleted.
      if (workgroupId != null) {
         getWorkgroup();
         myWorkgroup.removeMember(myUser);
         getWorkspace().deleteWorkgroup(myWorkgroup);
         myWorkgroup = null;
         workgroupId = null;
      }
      // The workspace is deleted from the facility only after its project, policy and workgroup
      // are gone, and the facility from the library last.
      if (workspaceId != null) {
         getWorkspace();
         getFacility().deleteWorkspace(myWorkspace);
         myWorkspace = null;
         workspaceId = null;
      }
      if (facilityId != null) {
         getFacility();
         myLibrary.deleteFacility(myFacility);      
         myFacility = null;
         facilityId = null;
      }  
      // Logs off and logs on again as ADMIN in a new library session before the trustee cleanup.
      logoff();
      
      SessionManager manager = SessionManager.getInstance();
      LibrarySession libSession = manager.createLibrarySession();
      mySession = libSession;
      libSession.logon(APP_NAME,SERVER_NAME,LIBRARY_NAME, "ADMIN", "ADMIN");
      myLibrary = libSession.getLibraryByName(LIBRARY_NAME);

      // Checks through the admin library that the SERVER_LOGIN user exists. Assert.isNotNull
      // carries the message for the failing case.
      User libAdmin = getAndSetAdminLibrary().getUserByLoginId(SERVER_LOGIN);
      Assert.isNotNull(libAdmin,"Trustee is null.");
      logoff();
      // createAdminLibrary reruns admin setup and reopens the ADMIN, tool and slave sessions.
      myLibrary = createAdminLibrary();                 
      
      // Each field is nulled before its getter runs, so the getter searches the server again
      // rather than returning a stale object.
      myGroup = null;
      myGroup = getGroup();
      myUserList  = null;
      myUserList = getUsers();
      myOU = null;
      myOU = getOU();
      myOU1 = null;
      myOU1 = getOU1();
      myOU2 = null;
      myOU2 = getOU2();
      myRealm = null;
      myRealm = getRealm();
      
      // Group members are removed first, and then the group is deleted from unit0.
      if( myGroup != null){
         if( myUserList != null ){
           iter = myUserList.iterator();
           while (iter.hasNext()) {         
              User user = (User)iter.next();
              if (myGroup.isMember(user))
                myGroup.removeMember(user);
           }
        }
         myOU.deleteChildTrustee(myGroup);    
         myGroup = null;
      }
      // Users are deleted as children of unit2, where createLibrary creates them.
      if( myUserList != null ){
         iter = myUserList.iterator();
         while (iter.hasNext()) {         
           User user = (User)iter.next();
           myOU2.deleteChildTrustee(user);         
        }
      }      
     
      // unit1 and unit2 are removed from unit0 before unit0 is removed from the realm. This
      // deletes children before parents, matching the PARENT_RSID links set in createOU.
      if( myOU != null ){
         myOU.deleteChildTrustee(myOU1);
         myOU.deleteChildTrustee(myOU2);
         myRealm.deleteChildTrustee(myOU);        
         myOU = null;
         myOU1 = null;
         myOU2 = null;
      }        
      logoff();
       myAdminSetup = new AdminSetup();  
     
      // Finally destroys every enterprise session the session manager still lists. The cast
      // requires the manager to return a Vector.
      Vector sessions = (Vector)manager.getAllEnterpriseSessions();
      Iterator myIter = sessions.iterator();
      while(myIter.hasNext()) {         
         EnterpriseSession eSess = (EnterpriseSession)myIter.next();
         manager.destroySession(eSess);  
      }     
   }
   
   /**
    * getFacility
    * 
    * @return
    * @throws WorkteamException
    */
   public static Facility getFacility() 
      throws WorkteamException {
      
      // Returns the cached facility, or else fetches it by its remembered id, or else creates a
      // new one. The other fixture getters follow the same three-way rule.
      if (myFacility == null) {
         myFacility = (facilityId == null ? createFacility()
                                          : (Facility)myLibrary.getObjectById(facilityId)); 
      }
      return myFacility;
   }
   
   /**
    * getWorkspace
    * @return
    * @throws WorkteamException
    */
   public static Workspace getWorkspace() 
      throws WorkteamException {
      
      // A new workspace needs the facility, so this call may create the facility first.
      if (myWorkspace == null) {
         myWorkspace = (workspaceId == null ? createWorkspace()
                                            : (Workspace)myLibrary.getObjectById(workspaceId)); 
      }
      return myWorkspace;
   }
   
   /**
    * getSecurityPolicy
    * @return
    * @throws WorkteamException
    */
   public static SecurityPolicy getSecurityPolicy() 
      throws WorkteamException {
      
      // A new security policy is created inside the workspace, which may in turn create the
      // workspace and facility.
      if (mySecurityPolicy == null) {
         mySecurityPolicy = (spId == null ? createSecurityPolicy()
                                          : (SecurityPolicy)myLibrary.getObjectById(spId)); 
      }
      return mySecurityPolicy;
   }
   
   /**
    * getProject
    * @return
    * @throws WorkteamException
    */
   public static Project getProject() 
      throws WorkteamException {
      
      // A new project needs both the workspace and the security policy, so a first call can build
      // the whole chain from the facility down.
      if (myProject == null) {
         myProject = (projectId == null ? createProject()
                                        : (Project)myLibrary.getObjectById(projectId)); 
      }
      return myProject;
   }
   
   /**
    * getFolder
    * @return
    * @throws WorkteamException
    */
   public static Folder getFolder() 
      throws WorkteamException {
      
      // A new folder needs the project, so a first call here can create the facility, workspace,
      // security policy and project as needed.
      if (myFolder == null) {
         myFolder = (folderId == null ? createFolder()
                                    : (Folder)myLibrary.getObjectById(folderId)); 
      }
      return myFolder;
   }
   
   /**
    * getWorkgroup
    * 
    * @return
    * @throws WorkteamException
    */
   public static Workgroup getWorkgroup() 
      throws WorkteamException {
      
      // A new workgroup is created in the workspace and given myUser as a member.
      if (myWorkgroup == null) {
         myWorkgroup = (workgroupId == null ? createWorkgroup()
                                            : (Workgroup)myLibrary.getObjectById(workgroupId)); 
      }
      return myWorkgroup;
   }
   /**
    * Obtains workteam Library.
    *
    * <p>Actually implicitly creates a Workteam Library too, but
    * we expect that no non-Workteam code will use this library.
    *
    * @return Library
    */
   private static Library createLibrary(String userId, String password, Class sessionClass)
      throws  WorkteamException {
   
      // Admin setup runs on every call, and any failure is wrapped in a WorkteamException.
      try{
         myAdminSetup = new AdminSetup(); 
         myAdminSetup.createAdmin(SERVER_LOGIN,SERVER_NAME,LIBRARY_NAME,POE_LIBRARY_NAME) ;
      }catch( Exception ex){
         throw new WorkteamException(ex);	
      }
    
      // Opens the ADMIN, tool and slave sessions, which insertTrustee needs to replicate the
      // trustees created below.
      myLibrary = createAdminLibrary();

              
      // The trustee tree is built only when unit0 cannot be found through the admin library.
      // Otherwise unit1, unit2, the users and the group are not created again.
      if(  getOU() == null){
          TrusteeContainer ou = createOU();              
          // Creates five users under unit2 and then group0 under unit0. Only the first two users
          // join the group (see createGroup).
          ArrayList users = createUsers(getOU2(),"username",5);                    
          createGroup(ou, users);  
        
      }
      
      logoff();
     
      SessionManager manager = SessionManager.getInstance();
      //create Caching server.
      ApplicationCache appCache = manager.getApplicationCache();
      // Caching is set up only if it is not already enabled, with both libraries registered with
      // the cache.
      if( !appCache.isCachingEnabled() ){
        CacheControl cc = appCache.makeCacheControl(20, 10, 10000, 1000);
        cc.addClusterLibrary(SERVER_NAME, LIBRARY_NAME, "CacheManager", "CacheManager");
        cc.addClusterLibrary(SERVER_NAME, POE_LIBRARY_NAME, "CacheManager", "CacheManager");
        appCache.enable(cc);
      }    
        
      // Initialize poe configuration
      PoolConfiguration[] ar = null;
      // In proxy mode the connection pools for both libraries are started, and the admin library
      // is cached if it is not cached yet.
      if (OPERATE_IN_PROXY_MODE) {
        ar = new PoolConfiguration[2];
        ar[0] = new PoolConfiguration(LIBRARY_NAME, SERVER_NAME, 10, "ProxyUser", "ProxyUser");
        ar[1] = new PoolConfiguration(POE_LIBRARY_NAME, SERVER_NAME, 10, "ProxyUser", "ProxyUser");
        manager.startPoolsFor(ar); 
        if (myAdminLibrary == null) {
             getAndSetAdminLibrary();
        }
      }                      
  
       // A new ADMIN library session is used to create the public workspaces. A WorkteamException
       // there is logged and does not stop setup.
       LibrarySession libSession = manager.createLibrarySession();
       mySession = libSession;
       libSession.logon(APP_NAME,SERVER_NAME,LIBRARY_NAME, "ADMIN", "ADMIN");
       myLibrary = libSession.getLibraryByName(LIBRARY_NAME);
       
		// Create Public workspace
       try{
       	 createPublicWorkspaces();
       }catch(WorkteamException e){
		   CmsLog.err.printException(e);
       }

       {
            // Looks up the WT_PUBLIC workspace by name. iter.next() needs at least one match and
            // otherwise throws NoSuchElementException.
            SearchArgument sArg = new SearchArgument();
            sArg.setProfileCondition("BASE::NAME = \"WT_PUBLIC\"");
            Collection workspaces = myLibrary.searchWorkspaces(sArg);
            Iterator iter;

            iter = workspaces.iterator();

            Workspace globalTR = (Workspace)iter.next();      
       }

       
       // The ADMIN session is logged off before the requested user logs on.
       logoff();
      
      // The session type is chosen by assignability, checking SimpleSession first and then
      // EnterpriseSession. Any other class falls back to a LibrarySession on LIBRARY_NAME.
      if (SimpleSession.class.isAssignableFrom(sessionClass)) {
      // A simple session is bound to the server when created and logs on with only the user id and
      // password. This branch also prints the user's id and preferred facility.
      SimpleSession session = manager.createSimpleSession(APP_NAME,SERVER_NAME);
      session.logon(userId, password); 
      myLibrary = session.getLibraryByName(LIBRARY_NAME);
      User user1 = myLibrary.getLoggedOnUser();
      System.out.println("User Id: " + user1.getId());
      System.out.println("User Preferences Facility: " + user1.getPropertyValue("BASE::PREFERENCES_FACILITY"));
      myUser = myLibrary.getUserByLoginId(userId);
      mySession = session;
      }
      
      else if (EnterpriseSession.class.isAssignableFrom(sessionClass)) {
      // An enterprise session logs on to the server without naming a library, and the library is
      // then picked by name.
      EnterpriseSession session = manager.createEnterpriseSession();
      session.logon(APP_NAME,SERVER_NAME,userId, password); 
      myLibrary = session.getLibraryByName(LIBRARY_NAME);
      myUser = myLibrary.getUserByLoginId(userId);
      mySession = session;
      }
      else {
      LibrarySession session = manager.createLibrarySession();
      session.logon(APP_NAME,SERVER_NAME,LIBRARY_NAME,userId, password); 
      myLibrary = session.getLibraryByName(LIBRARY_NAME);
      myUser = myLibrary.getUserByLoginId(userId);
      mySession = session;
      }
      
      return myLibrary;
      
   }
  /**
    * Get MyAdminLibrary object, create one if necessary.
    * 
    *
    * @return 
    */
  public static Library getAndSetAdminLibrary() throws WorkteamException {
      // Only the first call logs on. Later calls return the cached library, even after logoff.
      if ( myAdminLibrary == null ){         
         SessionManager manager = SessionManager.getInstance();
         //create Caching server.
         ApplicationCache appCache = manager.getApplicationCache(); 
         // Caching is set up the same way as in createLibrary, if it is not already enabled.
         if( !appCache.isCachingEnabled() ){
           CacheControl cc = appCache.makeCacheControl(20, 10, 10000, 1000);
           cc.addClusterLibrary(SERVER_NAME, LIBRARY_NAME, "CacheManager", "CacheManager");
           cc.addClusterLibrary(SERVER_NAME, POE_LIBRARY_NAME, "CacheManager", "CacheManager");
           appCache.enable(cc);
         }        
            
         // Initialize poe configuration
         PoolConfiguration[] ar = null;
        
         ar = new PoolConfiguration[2];
         ar[0] = new PoolConfiguration(LIBRARY_NAME, SERVER_NAME, 10, "ProxyUser", "ProxyUser");
         ar[1] = new PoolConfiguration(POE_LIBRARY_NAME, SERVER_NAME, 10, "ProxyUser", "ProxyUser");
      
         // Logs on as the admin account in its own library session, separate from mySession, so
         // later logons do not replace it.
         LibrarySession adminLibSession = manager.createLibrarySession();
         Session adminSession = adminLibSession;
         adminLibSession.logon(APP_NAME,SERVER_NAME,LIBRARY_NAME, "admin", "admin");
         myAdminLibrary = adminLibSession.getLibraryByName(LIBRARY_NAME);
      }  
            
      return myAdminLibrary;
   }
   
   private static Facility createFacility() 
      throws WorkteamException {
      
      // getLibrary() logs on as SERVER_LOGIN if no library is open, so a facility can be created
      // without any earlier setup.
      myLibrary = getLibrary();
      Facility facility = myLibrary.createFacility();
      facility.setName("SETUP_FACILITY");
      // Every object this class creates goes through verify, then update, then refresh.
      facility.verify();      
      facility.update();
      facility.refresh();
      // Workspace invitation events are disabled before users are added. The facility is passed to
      // addUsersToWorkspace as a Workspace, so the runtime object must implement Workspace.
      facility.disableWorkspaceInvitationEvent();
      addUsersToWorkspace((Workspace)facility);
      // The logged-on user's preferred facility is set to the new facility and saved.
      User user = getLibrary().getLoggedOnUser();
      user.setPreferencesFacility(facility);
      user.update();
      user.refresh();
      // Storing the id marks the facility for deletion by cleanup.
      facilityId = facility.getId();      
      return facility;
      }
      
   //Initialize PublicWorkspace
   private static void createPublicWorkspaces()
      throws WorkteamException{
       
      myLibrary = getLibrary();
      // Works below the object API by casting to LibraryImpl and inserting raw records into tables
      // of the underlying JOM library, so myLibrary must be a LibraryImpl.
      LibraryImpl libImpl = (LibraryImpl) myLibrary;
      
       //Create PUBLIC workspace
      Long wsTableSid = new Long(59L); //TS_WORKSPACE_TABLE_SID
      // The first raw workspace record is PUBLIC, with SID 0.
      JomRecord ws1 = libImpl.getJOMLibrary().createJomRecord(wsTableSid);
      ws1.setPropertyValue("BASE::CREATED_TIME", new Date(System.currentTimeMillis()));
      ws1.setPropertyValue("BASE::DESCRIPTION", "PUBLIC");
      ws1.setPropertyValue("BASE::IS_ENABLED", Boolean.TRUE);
      ws1.setPropertyValue("BASE::MODIFIED_TIME", new Date(System.currentTimeMillis()));
      ws1.setPropertyValue("BASE::NAME", "PUBLIC");
      ws1.setPropertyValue("BASE::OWNER_TRUSTEE_RSID", new Integer(5));
      ws1.setPropertyValue("BASE::SID", new Integer(0));
      ws1.setPropertyValue("BASE::WORKSPACE_ID", "198EE2F:FCA450EE06:-7F7D.0.10.5.2.216");
      ws1.insertRawRecord();
      // The second record is WT_PUBLIC, with SID 99, which createLibrary looks up by name
      // afterwards.
      JomRecord ws2 = libImpl.getJOMLibrary().createJomRecord(wsTableSid);
      ws2.setPropertyValue("BASE::CREATED_TIME", new Date(System.currentTimeMillis()));
      ws2.setPropertyValue("BASE::DESCRIPTION", "WT_PUBLIC");
      ws2.setPropertyValue("BASE::IS_ENABLED", Boolean.TRUE);
      ws2.setPropertyValue("BASE::MODIFIED_TIME", new Date(System.currentTimeMillis()));
      ws2.setPropertyValue("BASE::NAME", "WT_PUBLIC");
      ws2.setPropertyValue("BASE::OWNER_TRUSTEE_RSID", new Integer(5));
      ws2.setPropertyValue("BASE::SID", new Integer(99));
      ws2.setPropertyValue("BASE::WORKSPACE_ID", "WT_PUBLIC");
      ws2.setPropertyValue("BASE::WORKSPACE_TYPE", new Integer(0));
      ws2.insertRawRecord();
              
      Long grantTableSid = new Long(24L);  //TS_GRANT_TABLE_SID                        
      // The grant row uses workspace RSID 99, the same value given as SID to WT_PUBLIC above, and
      // trustee RSID 2.
      JomRecord grant =  libImpl.getJOMLibrary().createJomRecord(grantTableSid);        
      grant.setPropertyValue("BASE::IS_GRANT",Boolean.TRUE);       
      grant.setPropertyValue("BASE::MODIFIED_TIME",  new Date(System.currentTimeMillis()));      
      grant.setPropertyValue("BASE::TRUSTEE_RSID",  new Integer(2));           
      grant.setPropertyValue("BASE::WORKSPACE_RSID", new Integer(99));   
      grant.insertRawRecord();
   }
   
   private static Workspace createWorkspace()  
      throws WorkteamException {   
      // Takes the facility from getFacility, which may create it first.
      Workspace workspace = getFacility().createWorkspace();
      workspace.setName("SETUP_WORKSPACE");         
      workspace.verify();      
      workspace.update();
      workspace.refresh();
      workspace.disableWorkspaceInvitationEvent();
      // Every user from getUsers is added as a member before the id is recorded.
      addUsersToWorkspace(workspace);
      
      // Storing the id marks the workspace for deletion by cleanup.
      workspaceId = workspace.getId();
      return workspace;      
      }
   
   private static Project createProject()  
      throws WorkteamException {   
      Project project = getWorkspace().createProject();
      // The security policy is fetched or created after the project object exists but before the
      // project is saved.
      SecurityPolicy securityPolicy = getSecurityPolicy();         
      project.setName("SETUP_PROJECT");
      project.setSecurityPolicy(securityPolicy);                  
      project.verify();      
      project.update();
      project.refresh();
      
      // Storing the id marks the project for deletion by cleanup.
      projectId = project.getId();
      return project;      
      }
   
   private static Folder createFolder()  
      throws WorkteamException {   
      Folder folder = getProject().createFolder();         
      folder.setName("SETUP_FOLDER");
      // The folder gets the same security policy as its project.
      folder.setSecurityPolicy(getSecurityPolicy());               
      folder.verify();      
      folder.update();
      folder.refresh();
      
      // Storing the id marks the folder for deletion by cleanup.
      folderId = folder.getId();
      return folder;      
      }
      
   private static SecurityPolicy createSecurityPolicy()  
      throws WorkteamException {   
      // Writes directly into mySecurityPolicy, which getSecurityPolicy then assigns again with the
      // same object.
      mySecurityPolicy = getWorkspace().createSecurityPolicy();
      mySecurityPolicy.setName("SETUP_SECURITY");

      mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      
      mySecurityPolicy.verify();
      mySecurityPolicy.update();
      mySecurityPolicy.refresh();
      
      // Storing the id marks the policy for deletion by cleanup.
      spId = mySecurityPolicy.getId();
      return mySecurityPolicy;
   }
   
   private static Workgroup createWorkgroup()  
      throws WorkteamException {   
      Workgroup workgroup = getWorkspace().createWorkgroup();         
      workgroup.setName("myWorkgroup");
      workgroup.verify();      
      workgroup.update();
      workgroup.refresh();
      // myUser is added after the workgroup is saved. cleanup removes this member before deleting
      // the workgroup.
      workgroup.addMember(myUser);
      
      workgroupId = workgroup.getId();
      return workgroup;      
   }
    
   private static String getServerName(){
       try {
           // Resolves the local host name. An UnknownHostException becomes an unchecked exception,
           // which surfaces during class initialization because SERVER_NAME calls this method.
           String serverName = InetAddress.getLocalHost().getHostName();
           return serverName;
       } catch (UnknownHostException e) {
           throw new NullPointerException("No Inet Address");            
       }
   }
    
   public static User getLogonUser()
   throws  WorkteamException {
   
      // Returns the user from the latest logon, or null after logoff.
      return myUser;		
   }
    
   public static User getAdminLogonUser()
   throws  WorkteamException {
     
      // Returns the same field as getLogonUser.
      return myUser;    
   }     
  
   
   public static void tearDown()
   throws WorkteamException {
      // Logs off only mySession. The tool and slave sessions, the admin library and the cached
      // fixture objects are left as they are, and a current session is required.
      mySession.logoff();
      mySession = null;
      myLibrary = null;
   }
   
   /**
    * printAllPropertyDescriptions - print the list of properties available for a Item
    */
   public static void printAllPropertyDescriptions(Item item)
   throws WorkteamException {
      
      System.out.println();
      // Prints a blank line and then one line per property description name.
      Collection coll = item.getAllPropertyDescriptions();   
      Iterator iter = coll.iterator();
      while (iter.hasNext()) {
         PropertyDescription p = (PropertyDescription)iter.next();
         System.out.println("prop = " + p.getName());
      }
   }
   
   /**
    * Compare the contents of two files.
    * 
    * @return true if the contents are equal; otherwise, false
    */
   public static boolean isEqual(File oneFile, File twoFile) {
      // fileCompare returns true on a difference, so its result is negated.
      return !fileCompare(oneFile, twoFile);
   }
   
  
   /**
    * Compare the contents of two files.
    * 
    * @return true if the contents are different; otherwise, false
    */
   public static boolean fileCompare(File oneFile, File twoFile) {
      
      // rc stays false unless a difference or an error is found.
      boolean rc = false;
      FileInputStream oneStream = null;
      FileInputStream twoStream = null;
      
      try {
      
         oneStream = new FileInputStream(oneFile);
         twoStream = new FileInputStream(twoFile);

         
         while (true) {
            
            // Each round reads up to 4096 bytes from each file. For example, files of 5000 and
            // 5001 bytes both read 4096 in the first round, then 904 and 905 in the second, so the
            // counts differ and rc becomes true.
            byte[] oneBuf = new byte[4096];
            byte[] twoBuf = new byte[4096];
            
            int nOneRead = oneStream.read(oneBuf);
            int nTwoRead = twoStream.read(twoBuf);
            
            // If the counts are different, then we know the files
            // are different.
            
            if (nOneRead != nTwoRead) {            
               rc = true;
               break;
            }
            
            // If count is -1, then reached EOF. Chunk-Wise compare
            // has completed. Break out of the loop here.
            
            if (nOneRead == -1) {
               break;
            }
            
            // Both reads returned valid data. Compare
            // the two chunks now.
            
            for (int i = 0; i < nOneRead; i++) {            
               // The break leaves only the for loop, so reading continues. rc is never reset, so
               // the result stays true.
               if (oneBuf[i] != twoBuf[i]) {
                  rc = true;   //files are not the same.
                  break;
               }
            }
            
         } // while (true)
         
         // Closes the streams on the normal path. The finally block closes them again and ignores
         // any IOException.
         oneStream.close();
         twoStream.close();
         
         return rc;      
      }
      catch (Exception e) {
         // Any exception, such as a file that cannot be opened, is reported as a difference.
         rc = true;
      }
      finally {
         try { if (oneStream != null) oneStream.close(); } catch (IOException e) {}
         try { if (twoStream != null) twoStream.close(); } catch (IOException e) {}
      }
         
      return rc;
   }
   /**
    * When doing content tests it is useful to have test files 
    * get removed when the tests finish.
    * Users of this createEmptyTestFile can be sure these test files will 
    * be removed when the test finishes running as long as this class is
    * used. The file itself is not created here.
    * 
    * @param name base name of test file
    * @return test file handle.
    * @throws IOException
    */
   public static File createEmptyTestFile(String name) 
      throws IOException {
      
      // Draws names such as tmpfile_-7_data.txt in the working directory until one does not exist.
      // The random int may be negative.
      Random random = new Random();
      
      boolean fileExists = true;
      File file = null;
      
      while (fileExists) {
         
         file = new File("tmpfile_" + random.nextInt() + "_" + name + ".txt");
         
         if (!file.exists()) {            
            fileExists = false;
         }
      }
      
      // Registered so that cleanup deletes it. The caller is responsible for creating the file
      // itself.
      fileVec.add(file);
         
      return file;
        
   }
   /**
    * When doing content tests it is useful to have files 
    * get removed when the tests finish.
    * Users of this createTestFile can be sure these test files will 
    * be removed when the test finishes running as long as this class is
    * used.
    * 
    * @param name base name of test file
    * @param content text to place in the file
    * @return test file created.
    * @throws IOException if the file could not be created.
    */
   public static File createTestFile(String name, String content) 
      throws IOException {
      
      // Uses the same naming rule as createEmptyTestFile.
      Random random = new Random();
      
      boolean fileExists = true;
      File file = null;
      
      while (fileExists) {
         
         file = new File("tmpfile_" + random.nextInt() + "_" + name + ".txt");
         
         if (!file.exists()) {            
            fileExists = false;
         }
      }
      
      // The file is registered before it is written, so cleanup deletes it even if writing fails
      // afterwards.
      fileVec.add(file);
      
      OutputStream output  = new BufferedOutputStream(
                                new FileOutputStream(file)
                             );      
      // getBytes() encodes the content with the platform default charset.
      output.write(content.getBytes());      
      output.flush();      
      output.close();
      
      return file;
        
   }

   /**
    * Get Realm object.
    * 
    * @return TrusteeContainer
    */
    public static TrusteeContainer getRealm()
    throws WorkteamException {
        // Searches myLibrary for the TestRealm RDN and caches the first match. If nothing matches,
        // the field stays null and the search is repeated on the next call.
        if( myRealm == null ){
           SearchArgument sArg = new SearchArgument();
           sArg.setProfileCondition("BASE::RDN = \"TestRealm\"");
           Collection trustees = myLibrary.searchTrustees(sArg);
            if (trustees.size() > 0) {                
               Iterator iter = trustees.iterator();
               myRealm = (TrusteeContainer)iter.next();               
            }
          
        }
        return myRealm;
    }  
    /**
    * Get OU0 object.
    * 
    * @return TrusteeContainer
    */
    public static TrusteeContainer getOU()
    throws WorkteamException {
        
        // Searches through the admin library, logging it on first if it is not yet cached, and
        // caches the first unit0 match.
        if( myOU == null ){
           SearchArgument sArg = new SearchArgument();
           sArg.setProfileCondition("BASE::RDN = \""+ UNIT0 +"\"");
           if (myAdminLibrary == null)
            getAndSetAdminLibrary();
           Collection trustees = myAdminLibrary.searchTrustees(sArg);
            if (trustees.size() > 0) {                
               Iterator iter = trustees.iterator();
               myOU = (TrusteeContainer)iter.next();               
            }
          
        }
        return myOU;
    }  
        /**
    * Get OU1 object.
    * 
    * @return TrusteeContainer
    */
    public static TrusteeContainer getOU1()
    throws WorkteamException {
        if( myOU1 == null ){
           SearchArgument sArg = new SearchArgument();
           sArg.setProfileCondition("BASE::RDN = \""+ UNIT1 +"\"");
           // Unlike getOU, this searches myLibrary, so the result depends on the current logon.
           Collection trustees = myLibrary.searchTrustees(sArg);
            if (trustees.size() > 0) {                
               Iterator iter = trustees.iterator();
               myOU1 = (TrusteeContainer)iter.next();               
            }
          
        }
        return myOU1;
    } 
        /**
    * Get OU2 object.
    * 
    * @return TrusteeContainer
    */
    public static TrusteeContainer getOU2()
    throws WorkteamException {
        if( myOU2 == null ){
           SearchArgument sArg = new SearchArgument();
           sArg.setProfileCondition("BASE::RDN = \""+ UNIT2 +"\"");
           // Goes through getAndSetAdminLibrary, so it works before any other admin lookup has
           // run.
           Collection trustees = getAndSetAdminLibrary().searchTrustees(sArg);
            if (trustees.size() > 0) {                
               Iterator iter = trustees.iterator();
               myOU2 = (TrusteeContainer)iter.next();               
            }
          
        }
        return myOU2;
    } 
    /**
    * Get group0 object.
    * 
    * @return Group
    */
    public static Group getGroup()
    throws WorkteamException {
        
        if( myGroup == null ){
           SearchArgument sArg = new SearchArgument();
           sArg.setProfileCondition("BASE::RDN = \""+ GROUP0 +"\"");
           // Uses myAdminLibrary directly, so an earlier call that sets it (getOU, getOU2 or
           // getAndSetAdminLibrary) is required.
           Collection trustees = myAdminLibrary.searchTrustees(sArg);
            if (trustees.size() > 0) {                
               Iterator iter = trustees.iterator();
               myGroup = (Group)iter.next();               
            }
          
        }
        return myGroup;
    }    
    
    
    /**
    * Get Users object.
    * 
    * @return ArrayList
    */
    public static ArrayList getUsers()
    throws WorkteamException {
        
        if( myUserList == null ){
            myUserList = new ArrayList();
           SearchArgument sArg = new SearchArgument();
           // Matches every trustee whose RDN starts with username, ordered by BASE::SID. The list
           // is created before the search, so an empty result is cached as an empty list.
           sArg.setProfileCondition("BASE::RDN LIKE \"username%\"");
           sArg.setOrderBy("BASE::SID");
           // Like getGroup, this needs myAdminLibrary to be set already.
           Collection trustees = myAdminLibrary.searchTrustees(sArg);
            if (trustees.size() > 0) {                
               Iterator iter = trustees.iterator();
               while( iter.hasNext() )
                  myUserList.add(iter.next());                
            }
          
        }
        return myUserList;
    }  
    
   /**
    * createOU
    * create the test organizational units below the test realm
    */
   private static TrusteeContainer createOU()
      throws WorkteamException {      
        
      SearchArgument sArg = new SearchArgument();
      sArg.setProfileCondition("BASE::RDN = \"TestRealm\"");
      // Requires myAdminLibrary and takes the first TestRealm match as the realm.
      Collection trustees = myAdminLibrary.searchTrustees(sArg);
      // there should only be one item in the return set
      Iterator iter = trustees.iterator();
      TrusteeContainer master = (TrusteeContainer)iter.next();
      
      // All three units are created as children of the realm object. insertTrustee then sets each
      // PARENT_RSID: unit0 under the realm, and unit1 and unit2 under unit0.
      TrusteeContainer ou = (TrusteeContainer)master.createChildTrustee(Trustee.EnumTrusteeClass.OUCLASS);      
      ou.setPropertyValue(DIT_CLASS, new Integer(OUCLASS));            
      ou.setPropertyValue(RDN, UNIT0);
      ou.setPropertyValue(UID, UNIT0);
      ou.setPropertyValue(TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));      
      insertTrustee(master, ou);  
        
      TrusteeContainer ou1 = (TrusteeContainer)master.createChildTrustee(Trustee.EnumTrusteeClass.OUCLASS);      
      ou1.setPropertyValue(DIT_CLASS, new Integer(OUCLASS));                
      ou1.setPropertyValue(RDN, UNIT1);
      ou1.setPropertyValue(UID, UNIT1);
      ou1.setPropertyValue(TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));      
      insertTrustee(ou, ou1); 
      
      TrusteeContainer ou2 = (TrusteeContainer)master.createChildTrustee(Trustee.EnumTrusteeClass.OUCLASS);
      ou2.setPropertyValue(DIT_CLASS, new Integer(OUCLASS));       
      ou2.setPropertyValue(RDN, UNIT2);
      ou2.setPropertyValue(UID, UNIT2);
      ou2.setPropertyValue(TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));      
      insertTrustee(ou, ou2);
      // Returns unit0, which createLibrary uses as the parent of group0.
      return ou;  
      
   }
   /**
    * replicateTrustee
    *
    * Replicates the trustee from the tool library into the slave library.
    */
   public static void replicateTrustee(Trustee t)
      throws WorkteamException {

      // Both libraries must be LibraryImpl instances opened by createAdminLibrary, and the trustee
      // must be a TrusteeImpl with a parent.
      LibraryImpl toolLibImpl = (LibraryImpl)myToolLibrary;
      LibraryImpl slaveLibImpl = (LibraryImpl)mySlaveLibrary;
      
      //call refresh() to get the new REPLICATION_ID
      t.refresh();
            
      // The replication ids of the trustee and of its parent are passed to the slave library along
      // with the record.
      String repID = (String)t.getPropertyValue("BASE::REPLICATION_ID");
      
      String parentID = (String)t.getParent().getPropertyValue("BASE::REPLICATION_ID");      
      TrusteeImpl tImpl = (TrusteeImpl)t;
      // The SID looks up the raw trustee record in the tool library, and that record is handed to
      // the slave library under LIBRARY_NAME.
      Integer trusteeSid = tImpl.getSID();      
      
      
      slaveLibImpl.getJOMLibrary().replicateTrustee(LIBRARY_NAME,
                                                    repID,
                                                    parentID,
                                                    toolLibImpl.getJOMLibrary().getTrustee(trusteeSid));
         
   }      
    
   /**
    * createGroup
    * create a Group
    */
   private static Group createGroup(TrusteeContainer ou, 
                                ArrayList users)
      throws WorkteamException {
         
      // group0 is created under the given unit and inserted and replicated before any member is
      // added.
      Group group = (Group)ou.createChildTrustee(Trustee.EnumTrusteeClass.GROUPCLASS);
      group.setPropertyValue(DIT_CLASS, new Integer(GROUPCLASS));
      group.setPropertyValue(RDN, GROUP0);
      group.setPropertyValue(UID, GROUP0);
      group.setPropertyValue(TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));   
      insertTrustee(ou, group);  
      // add Users to Group
        
      for (int i =0; i<users.size()-3; i++) {
         // Only the first size minus three users join. With five users that is indices 0 and 1;
         // with three or fewer users, none join.
         group.addMember((User)users.get(i)); 
      }   
      
      return group;
      
   }
   //when created User, two types: have domain attribute and no-domain attribute 
   static ArrayList createUsers( TrusteeContainer ou, String prefix,  int numberOfUsers)
      throws WorkteamException{
         
      // This builds the ADMIN, tool and slave sessions first when they are not open, because
      // insertTrustee replicates each user through myToolLibrary and mySlaveLibrary.
      if (myToolLibrary == null)
         createAdminLibrary();
      // Replaces myUserList with a new list, so users from earlier calls are no longer tracked in
      // it.
      myUserList =  new ArrayList(numberOfUsers);
      String userName;
      Random rand = new Random();
         
      for (int i = 0; i < numberOfUsers; i++) {
                 
         User user = (User)ou.createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
         user.setPropertyValue(DIT_CLASS, new Integer(PERSONCLASS));
         user.setPropertyValue(TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));
         // Each name is the prefix plus a random int, for example username-42. It serves as RDN,
         // first name, password and UID.
         userName = prefix+rand.nextInt();
         user.setPropertyValue(RDN, userName);
         user.setPropertyValue(FIRST_NAME, userName);
         user.setPropertyValue(PASSWORD, userName);         
         //when the new user was created, the UID is RDN by default
         user.setPropertyValue(UID, userName);
         // Odd positions get a domain and are marked internal, and even positions are marked
         // external. With five users, indices 1 and 3 are internal and 0, 2 and 4 are external.
         if(i%2 !=0 ) {
            user.setPropertyValue(UID, userName );
            user.setPropertyValue(DOMAIN, userName);
            user.setPropertyValue(IS_EXTERNAL,new Boolean(false));
         }else{
            user.setPropertyValue(IS_EXTERNAL,new Boolean(true));
         }     
         
         // The accessible library list holds only the upper-cased library name.
         Collection coll = new Vector();
         coll.add(LIBRARY_NAME.toUpperCase()); 
         user.setPropertyValue(ACCESSIBLE_LIBRARY_LIST, coll);
         // Each user is inserted and replicated to the slave library before being added to the
         // list.
         insertTrustee(ou, user);
      
         //Check if the replication is Ok
         String rdn = (String)user.getPropertyValue(RDN);
         
         System.out.println("replicated user -- "+rdn);

         //add user to myUserList
         myUserList.add(user);
      }       
      
      return myUserList;
   }   
    //when created User, two types: have domain attribute and no-domain attribute 
   static ArrayList createUsersWithoutReplication( TrusteeContainer ou, String prefix,  int numberOfUsers)
      throws WorkteamException{
            
      // Uses the same attributes and odd/even split as createUsers, but inserts without
      // replication, so the tool and slave libraries are not needed.
      myUserList =  new ArrayList(numberOfUsers);
      String userName;
      Random rand = new Random();
                
      for (int i = 0; i < numberOfUsers; i++) {
                 
         User user = (User)ou.createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
         user.setPropertyValue(DIT_CLASS, new Integer(PERSONCLASS));
         user.setPropertyValue(TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));
         userName = prefix+rand.nextInt();
         user.setPropertyValue(RDN, userName);
         user.setPropertyValue(FIRST_NAME, userName);
         user.setPropertyValue(PASSWORD, userName);         
         //when the new user was created, the UID is RDN by default
         user.setPropertyValue(UID, userName);
         if(i%2 !=0 ) {
            user.setPropertyValue(UID, userName );
            user.setPropertyValue(DOMAIN, userName);
            user.setPropertyValue(IS_EXTERNAL,new Boolean(false));
         }else{
            user.setPropertyValue(IS_EXTERNAL,new Boolean(true));
         }     
         
         Collection coll = new Vector();
         coll.add(LIBRARY_NAME.toUpperCase()); 
         user.setPropertyValue(ACCESSIBLE_LIBRARY_LIST, coll);
         insertTrusteeWithoutReplication(ou, user);
      
         String rdn = (String)user.getPropertyValue(RDN);
         
         System.out.println("replicated user -- "+rdn);

         //add user to myUserList
         myUserList.add(user);
      }       
      
      return myUserList;
   }    

   /** 
    * addUsersToWorkspace
    */
   public static void addUsersToWorkspace(Workspace workspace) 
      throws WorkteamException {
      
      // Adds every user from getUsers, then saves the workspace once. An empty list still triggers
      // the update.
      ArrayList list = getUsers();
      
      for (int i =0; i<list.size(); i++) {
         User user = (User)list.get(i);
         workspace.addUserMember(user);
      }   
      workspace.update();      
   }
   
   /** 
    * insertTrustee
    */
   private static void insertTrustee(Trustee parent, Trustee trustee) 
      throws WorkteamException {
      
      // The parent link is the parent's SID, so the parent must already be saved and must be a
      // TrusteeImpl.
      trustee.setPropertyValue(PARENT_RSID, ((TrusteeImpl)parent).getSID()); 
      //to get random number
      Random rad = new Random();
      rad.nextInt(99999);
      trustee.setPropertyValue(IS_ENABLED, new Boolean(true));
      // The trustee is enabled, verified, saved and refreshed before replicateTrustee copies it to
      // the slave library.
      trustee.verify();
      trustee.update();
      trustee.refresh();
      //add trustee to slave database
      replicateTrustee(trustee);
   }
   
    /** 
    * insertTrusteeWithoutReplication
    */
   private static void insertTrusteeWithoutReplication(Trustee parent, Trustee trustee) 
      throws WorkteamException {
      
      // Performs the same steps as insertTrustee but without the replication call.
      trustee.setPropertyValue(PARENT_RSID, ((TrusteeImpl)parent).getSID()); 
      //to get random number
      Random rad = new Random();
      rad.nextInt(99999);
      trustee.setPropertyValue(IS_ENABLED, new Boolean(true));
      trustee.verify();
      trustee.update();
      trustee.refresh();
      
   }
   /**
    * Create workspace admin user.
    */  
   public static User createWorkspaceAdminUser() 
      throws WorkteamException {
         
      // Creates the user under unit0 with one fixed name used as RDN, first name, password and
      // UID. Unlike createUsers, no domain, external flag or accessible library list is set, but
      // the user is replicated.
      TrusteeContainer ou = getOU();
      User user = (User)ou.createChildTrustee( Trustee.EnumTrusteeClass.PERSONCLASS );
      user.setPropertyValue( DIT_CLASS, new Integer(PERSONCLASS));
      user.setPropertyValue( TRUSTEE_TYPE, new Integer(TRUSTEE_TYPE_NATIVE));
      String userName = "TRAdmin";
      user.setPropertyValue( RDN, userName );
      user.setPropertyValue( FIRST_NAME, userName);
      user.setPropertyValue( PASSWORD, userName );
      user.setPropertyValue( UID, userName );
      insertTrustee(ou, user);
      return user;
   }
           
         /**
    * Gets Application Format by name
    * 
    */
   
   public static ApplicationFormat getApplicationFormat(String name)
      throws WorkteamException {
      
      // Returns the first format matching the name. At least one match is required.
      Collection coll = myLibrary.getApplicationFormat(name);
      Iterator iter = coll.iterator();
      return (ApplicationFormat)iter.next();
   }
   /**
    * Sets Self_Nominated_Workspaces to True
    * 
    */
   public static void enableWorkspaceSelfNomination() 
      throws WorkteamException{      
      // Goes through the JOM library beneath myLibrary, which must be a LibraryImpl, and saves the
      // string TRUE as the configuration entry's value.
      com.torrono.cms.t2.jom.ifc.Library myJomLibrary = ((LibraryImpl)myLibrary).getJOMLibrary();
      ConfigurationEntry entry = myJomLibrary.getConfigurationEntry(new Long(6));
      entry.setPropertyValue("BASE::VALUE", "TRUE");
      entry.update();
   }
      
  /**
   * Sets Self_Nominated_Workspaces to False
   * 
  */
  public static void disableWorkspaceSelfNomination() 
   throws WorkteamException{    
   // Mirrors enableWorkspaceSelfNomination, writing the string FALSE instead.
   com.torrono.cms.t2.jom.ifc.Library myJomLibrary = ((LibraryImpl)myLibrary).getJOMLibrary();
   ConfigurationEntry entry = myJomLibrary.getConfigurationEntry(new Long(6));
   entry.setPropertyValue("BASE::VALUE", "FALSE");
   entry.update();
  }

}

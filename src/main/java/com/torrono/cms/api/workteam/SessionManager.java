package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryListIF;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Vector;

/**
 * Manages the worksite sessions. In the Database world, a session is
 * equivalent to a connection. The session implementations are loaded
 * reflectively and wrap the underlying JOM sessions.
 * 
 * @see EnterpriseSession
 * @see LibrarySession
 * @see SimpleSession
 */
public class SessionManager {

    /**
     * This is the JOM-level manager that does the real work. Every session, pool and cache call in
     * this class delegates to it. It is set once in the constructor and never reassigned.
     */
    private com.torrono.cms.t2.jom.SessionManager mySessionManager;

    /**
     * Created lazily by getInstance. The synchronized getInstance is the only writer, so at most
     * one instance exists per class loader.
     */
    private static SessionManager smSingleton = null;

    /**
     * Implementation classes are named as strings and resolved with Class.forName only when
     * needed. A missing or renamed class therefore fails at call time, wrapped in
     * WorkteamException. Each must have a public constructor taking (SessionManager, matching JOM
     * session interface).
     */
    private static final String E_SESSION_IMPL_CLASS = "com.torrono.cms.api.workteam.impl.EnterpriseSessionImpl";

    private static final String SESSION_IMPL_CLASS = "com.torrono.cms.api.workteam.impl.SessionImpl";

    private static final String L_SESSION_IMPL_CLASS = "com.torrono.cms.api.workteam.impl.LibrarySessionImpl";

    private static final String S_SESSION_IMPL_CLASS = "com.torrono.cms.api.workteam.impl.SimpleSessionImpl";

    /**
     * Like SimpleSessionImpl, this takes a JOM SimpleSession. createSimpleLibrarySession obtains
     * that session from the JOM createSimpleSession.
     */
    private static final String S_LIBRARY_SESSION_IMPL_CLASS = "com.torrono.cms.api.workteam.impl.SimpleLibrarySessionImpl";

    /**
     * Its public constructor takes only the JOM ApplicationCache, with no SessionManager argument.
     */
    private static final String A_APPLICATION_CACHE_IMPL_CLASS = "com.torrono.cms.api.workteam.impl.ApplicationCacheImpl";

    /**
     * Get an instance of the singleton for this class
     * 
     * @return SessionManager the instance
     */
    public synchronized static SessionManager getInstance() {

        // Synchronizing on the class covers this check-then-create, so concurrent first callers
        // all receive the same instance.
        if (smSingleton == null) {
            smSingleton = new SessionManager();
        }

        return smSingleton;
    }

    /**
     * The constructor stub
     */
    private SessionManager() {
        // Obtained once; all later delegation reuses this reference.
        mySessionManager = com.torrono.cms.t2.jom.SessionManager.getInstance();
    }

    /**
     * Creates an EnterpriseSession. The following code fragment shows how
     * EnterpriseSession can be created:
     * <p>
     * 
     * <pre>
     *     <code>
     *         EnterpriseSession eSession = smInst.createEnterpriseSession();
     *         ...
     *         ping()
     *     </code>
     * </pre>
     * 
     * @return EnterpriseSession the instance
     * @throws WorkteamException
     *             if there is a problem
     */
    public EnterpriseSession createEnterpriseSession() throws WorkteamException {

        EnterpriseSession session = null;

        // The constructor is looked up before the JOM session is created, so a missing
        // implementation class fails without creating a JOM session. Any Exception is rethrown
        // wrapped, including one thrown inside the constructor, which reflection reports as
        // InvocationTargetException.
        try {
            // get the constructor
            Constructor constr = getSessionConstructor();

            // get a real instance
            session = (EnterpriseSession) constr.newInstance(this,
                    mySessionManager.createEnterpriseSession());
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }

        return session;
    }

    /**
     * Obtain an instance of LibrarySession object. This is analogous to a
     * connection to a server. The following code sample demonstrates the
     * steps,
     * <p>
     * 
     * <pre>
     * <code>
     *       SessionManager smInst = SessionManager.getInstance();
     * LibrarySession session = smInst.createLibrarySession();
     * 
     * try {
     *     session.ping();
     * } catch(Exception ex) {
     * }
     * session.getLoggedOnUser();
     * ...
     * session.logoff();
     * </code>
     * </pre>
     * 
     * @return LibrarySession object
     * @throws WorkteamException
     *             if there is a problem
     */
    public LibrarySession createLibrarySession() throws WorkteamException {

        LibrarySession session = null;

        // Same order as createEnterpriseSession: the constructor lookup comes first, then the JOM
        // LibrarySession is created and passed in.
        try {
            // get the constructor
            Constructor constr = getLibrarySessionConstructor();

            // get a real instance
            session = (LibrarySession) constr.newInstance(this,
                    mySessionManager.createLibrarySession());
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
        return session;
    }

    /**
     * Obtain an instance of SimpleSession object. This is analogous to a
     * connection to a server. The following code sample demonstrates the
     * steps,
     * <p>
     * 
     * <pre>
     *  <code>
     *  SessionManager smInst = SessionManager.getInstance();
     * SimpleSession session = smInst.createSimpleSession(appName, serverName);
     * 
     * try {
     *     session.ping();
     * } catch(Exception ex) {
     * }
     * session.getLoggedOnUser();
     * ...
     * session.logoff();
     * </code>
     * </pre>
     * 
     * @param appName
     *            the name used for the application/server
     * @param serverName
     *            the server name
     * @return SimpleSession object An instance to the simple session object
     * @throws WorkteamException
     *             if there is a problem
     */
    public SimpleSession createSimpleSession(String appName, String serverName)
            throws WorkteamException {

        SimpleSession session = null;

        try {
            // get the constructor
            Constructor constr = getSimpleSessionConstructor();

            // get a real instance
            session = (SimpleSession) constr.newInstance(this,
                    mySessionManager.createSimpleSession(appName, serverName));
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
        return session;
    }

    /**
     * Obtain an instance of SimpleLibrarySession object. This is analogous to a
     * connection to a server and a library. The following code sample
     * demonstrates the steps,
     * <p>
     * 
     * <pre>
     *  <code>
     *  SessionManager smInst = SessionManager.getInstance();
     * SimpleLibrarySession session = smInst.createSimpleLibrarySession(appName, serverName);
     * 
     * try {
     *     session.ping();   // or logon, logon1, or logon2
     * } catch(Exception ex) {
     * }
     * session.getLoggedOnUser();
     * ...
     * session.logoff();
     * </code>
     * </pre>
     * 
     * @param appName
     *            the name used for the application/server
     * @param serverName
     *            the server name
     * @return SimpleLibrarySession object An instance to the simple library
     *         session object
     * @throws WorkteamException
     *             if there is a problem
     */
    public SimpleLibrarySession createSimpleLibrarySession(String appName,
            String serverName) throws WorkteamException {

        SimpleLibrarySession session = null;

        // This uses the JOM createSimpleSession, not a library-specific call. It differs from
        // createSimpleSession only in the wrapper class it instantiates.
        try {
            // get the constructor
            Constructor constr = getSimpleLibrarySessionConstructor();

            // get a real instance
            session = (SimpleLibrarySession) constr.newInstance(this,
                    mySessionManager.createSimpleSession(appName, serverName));
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
        return session;
    }

    /**
     * Destroy the current session
     * 
     * @param session
     *            the session object to be destroyed
     * @throws WorkteamException
     */
    public void destroySession(Session session) throws WorkteamException {
        try {
            // A null session is ignored without error.
            if (session != null) {
                // get the jom Session
                Class sClass = Class.forName(SESSION_IMPL_CLASS);
                // getDeclaredMethod sees only methods declared in SessionImpl itself, so
                // getJOMSession must stay declared there. invoke fails with
                // IllegalArgumentException, wrapped below, if the session is not a SessionImpl.
                Method method = sClass.getDeclaredMethod("getJOMSession");
                com.torrono.cms.t2.jom.ifc.Session jomSession = (com.torrono.cms.t2.jom.ifc.Session) method
                        .invoke(session);

                // Only the JOM session is destroyed here; the wrapper object is not otherwise
                // changed.
                mySessionManager.destroySession(jomSession);
            }
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
    }

    /**
     * Get the collection of all sessions being handled by this session manager
     * 
     * @return a Collection of EnterpriseSession objects. This may be empty if
     *         no sessions are present.
     * @throws WorkteamException
     *             if there is an exception during the execution.
     */
    public Collection getAllEnterpriseSessions() throws WorkteamException {
        // Always returns a Vector, empty when no JOM session qualifies. Each call builds new
        // wrapper objects.
        Vector sessionV = new Vector();

        try {
            // get the constructor
            Constructor constr = getSessionConstructor();

            // get all JOM sessions
            com.torrono.cms.t2.jom.ifc.Session[] sessions = mySessionManager
                    .getAllSessions();

            // pick all EnterpriseSessions
            for (int i = 0; i < sessions.length; i++) {
                // get the class
                Class[] allSupportedInterfaces = sessions[i].getClass()
                        .getInterfaces();

                // check whether the session directly implements EnterpriseSession
                for (int j = 0; j < allSupportedInterfaces.length; j++) {
                    // getInterfaces lists only the interfaces the session's own class declares. A
                    // JOM session that gets EnterpriseSession through a superclass or a
                    // subinterface is therefore not returned. The break keeps one session from
                    // being wrapped twice.
                    if (allSupportedInterfaces[j]
                            .equals(Class
                                    .forName("com.torrono.cms.t2.jom.ifc.EnterpriseSession"))) {
                        // okay, an EnterpriseSession
                        EnterpriseSession es = (EnterpriseSession) constr
                                .newInstance(this, sessions[i]);
                        sessionV.addElement(es);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }

        return sessionV;
    }

    /**
     * Looks up the constructor of the enterprise session implementation.
     * 
     * @return the enterprise session implementation constructor
     * @throws WorkteamException
     *             if there is a problem
     */
    private Constructor getSessionConstructor() throws WorkteamException {
        Constructor constr = null;

        try {
            // getConstructor finds only public constructors whose parameter types match exactly.
            Class sClass = Class.forName(E_SESSION_IMPL_CLASS);

            constr = sClass.getConstructor(new Class[] {
                    SessionManager.class,
                    com.torrono.cms.t2.jom.ifc.EnterpriseSession.class });
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }

        return constr;
    }

    /**
     * Looks up the LibrarySessionImpl constructor taking (SessionManager, JOM LibrarySession).
     */
    private Constructor getLibrarySessionConstructor() throws WorkteamException {
        Constructor constr = null;

        try {
            Class sClass = Class.forName(L_SESSION_IMPL_CLASS);

            constr = sClass.getConstructor(new Class[] {
                    SessionManager.class,
                    com.torrono.cms.t2.jom.ifc.LibrarySession.class });
        } catch (Exception e) {
            throw new WorkteamException(e);
        }

        return constr;
    }

    /**
     * Looks up the SimpleSessionImpl constructor taking (SessionManager, JOM SimpleSession).
     */
    private Constructor getSimpleSessionConstructor() throws WorkteamException {
        Constructor constr = null;

        try {
            Class sClass = Class.forName(S_SESSION_IMPL_CLASS);

            constr = sClass.getConstructor(new Class[] {
                    SessionManager.class,
                    com.torrono.cms.t2.jom.ifc.SimpleSession.class });
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }

        return constr;
    }

    /**
     * Shares the JOM SimpleSession parameter type with getSimpleSessionConstructor.
     */
    private Constructor getSimpleLibrarySessionConstructor()
            throws WorkteamException {
        Constructor constr = null;

        try {
            Class sClass = Class.forName(S_LIBRARY_SESSION_IMPL_CLASS);

            constr = sClass.getConstructor(new Class[] {
                    SessionManager.class,
                    com.torrono.cms.t2.jom.ifc.SimpleSession.class });
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }

        return constr;
    }

    // /////////////////////////////////////////////////
    // //////// THREAD POOL RELATED /////////
    // /////////////////////////////////////////////////

    /**
     * Tells if the thread pool for a library is initialized.
     * 
     * @param libraryName
     *            is the name of the library to checked
     * @return true if initialized, false otherwise
     * @throws WorkteamException
     *             if there is a problem
     */
    public Boolean isLibraryPoolInitialized(String libraryName)
            throws WorkteamException {
        // Boxed variant of isLibraryPoolInitialized_b. Both ask the JOM manager on every call;
        // nothing is cached here.
        return new Boolean(mySessionManager
                .isLibraryPoolInitialized(libraryName));
    }

    /**
     * Tells if the thread pool for a library is initialized.
     * 
     * @param libraryName
     *            is the name of the library to checked
     * @return true if initialized, false otherwise
     * @throws WorkteamException
     *             if there is a problem
     */
    public boolean isLibraryPoolInitialized_b(String libraryName)
            throws WorkteamException {
        return mySessionManager.isLibraryPoolInitialized(libraryName);
    }

    /**
     * Tells if the thread pool for a library is available.
     * 
     * @param libraryName
     *            is the name of the library to checked
     * @return true if available, false otherwise
     * @throws WorkteamException
     *             if there is a problem
     */
    public Boolean isLibraryPoolAvailable(String libraryName)
            throws WorkteamException {
        return new Boolean(mySessionManager.isLibraryPoolAvailable(libraryName));
    }

    /**
     * Tells if the thread pool for a library is available.
     * 
     * @param libraryName
     *            is the name of the library to checked
     * @return true if available, false otherwise
     * @throws WorkteamException
     *             if there is a problem
     */
    public boolean isLibraryPoolAvailable_b(String libraryName)
            throws WorkteamException {
        return mySessionManager.isLibraryPoolAvailable(libraryName);
    }

    /**
     * Method to wait until the pool for the library is available.
     * 
     * @param libraryName
     *            the name of the library who's pool is to be checked
     * @throws WorkteamException
     *             if there is a problem
     */
    public void waitUntilPoolAvailable(String libraryName)
            throws WorkteamException {
        // Delegates directly; any waiting happens in the JOM manager.
        mySessionManager.waitUntilPoolAvailable(libraryName);
    }

    /**
     * Method to specify a set of thread pools that will be used. This sets up
     * the thread pools from the given configurations.
     * 
     * @param pc
     *            the array of pool specifications
     * @throws WorkteamException
     *             if there is a problem
     */
    public void startPoolsFor(PoolConfiguration[] pc) throws WorkteamException {
        // make an array
        com.torrono.cms.t2.jom.ifc.PoolConfiguration[] jomPoolArray = new com.torrono.cms.t2.jom.ifc.PoolConfiguration[pc.length];
        // pc must not be null. The JOM array keeps the input order and length, and an empty input
        // passes an empty array. Each entry's password is copied into its JOM configuration.
        for (int i = 0; i < pc.length; i++) {
            jomPoolArray[i] = new com.torrono.cms.t2.jom.ifc.PoolConfiguration(
                    pc[i].getLibraryName(), pc[i].getClusterName(), pc[i]
                            .getNumConnections(), pc[i].getLoginID(), pc[i]
                            .getPassword(), pc[i].getUseSSLConnection());
        }

        // Called once, after every entry has been converted. An exception during conversion
        // therefore reaches the caller before any pool is started by this call.
        mySessionManager.startPoolsFor(jomPoolArray);
    }

    // /////////////////////////////////////////////////
    // //////// APPLICATION CACHE RELATED /////////
    // /////////////////////////////////////////////////
    /**
     * Get the application cache object.
     * 
     * @return the application cache object
     * @throws WorkteamException
     *             if an error occurs
     */
    public ApplicationCache getApplicationCache() throws WorkteamException {
        try {
            // Each call builds a new ApplicationCacheImpl wrapper around the JOM cache.
            Constructor constr = getApplicationCacheConstructor();

            return (ApplicationCache) constr.newInstance(new Object[] { mySessionManager
                    .getApplicationCache() });
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }
    }

    private Constructor getApplicationCacheConstructor()
            throws WorkteamException {
        Constructor constr = null;

        try {
            Class sClass = Class.forName(A_APPLICATION_CACHE_IMPL_CLASS);

            // Requires a public one-argument constructor taking the JOM ApplicationCache.
            constr = sClass
                    .getConstructor(new Class[] {
                            com.torrono.cms.t2.jom.ifc.ApplicationCache.class });
        } catch (Exception ex) {
            throw new WorkteamException(ex);
        }

        return constr;
    }

    // /////////////////////////////////////////////////
    // //////// ADMINISTRATION RELATED /////////
    // /////////////////////////////////////////////////

    /**
     * Fetches the workflow configuration details. Currently always returns
     * null.
     * 
     * @return StandAloneWorkflowConfigsSetup object, or null
     */
    public StandAloneWorkflowConfigsSetup makeStandAloneWorkflowConfigsSetup() {
        return null;
    }

    /**
     * Sets up a stand-alone workflow client. Currently does nothing.
     * 
     * @param setup
     *            the setup information
     */
    public void setUpStandAloneWorkflowClient(
            StandAloneWorkflowConfigsSetup setup) {
    }

    /**
     * Get the Worksite Server version number.
     * 
     * @return the complete version string
     */
    public static String getVersionNumber() {
        // Static: needs neither an instance nor a connection.
        return com.torrono.cms.version.worksitemp.server.Version
                .getVersionNumber();
    }

    /**
     * Obtain the workflow library name for a given cluster
     * 
     * @param clusterName
     *            the cluster
     * @return the workflow library name for this cluster
     * @throws WorkteamException
     *             if an error occurs
     */
    public String getWorkflowLibraryName(String clusterName)
            throws WorkteamException {
        // Create a CmsInterface object
        CMSClientInterface cmsifc = new CMSClientInterfaceImpl();

        // Initialize the interface
        cmsifc.initializeInterface(new CiString(""), new CiString(clusterName),
                1);

        // Get the library list
        CmsGetLibraryListIF message = cmsifc.getLibraryList();
        // Each call creates a new client interface and requests the full library list. The three
        // workflow getters each repeat this request.
        CiString libName = message.getResWorkflowLibrary();
        // The reply marks an undefined workflow library with the text NOT_DEFINED, matched here
        // regardless of case; it becomes null.
        if (libName.equalsIgnoreCase("NOT_DEFINED")) {
            libName = null;
        }

        // Null only in the NOT_DEFINED case.
        return (libName != null) ? libName.toString() : null;
    }

    /**
     * Obtain the workflow server name for a given cluster
     * 
     * @param clusterName
     *            the cluster
     * @return the workflow server name for this cluster
     * @throws WorkteamException
     *             if an error occurs
     */
    public String getWorkflowServerName(String clusterName)
            throws WorkteamException {
        // Create a CmsInterface object
        CMSClientInterface cmsifc = new CMSClientInterfaceImpl();

        // Initialize the interface
        cmsifc.initializeInterface(new CiString(""), new CiString(clusterName),
                1);

        // Get the library list
        CmsGetLibraryListIF message = cmsifc.getLibraryList();
        // Same request and the same NOT_DEFINED handling as getWorkflowLibraryName.
        CiString serverName = message.getResWorkflowServerName();

        // If it is not defined, return null
        if (serverName.equalsIgnoreCase("NOT_DEFINED")) {
            serverName = null;
        }

        return (serverName != null) ? serverName.toString() : null;
    }

    /**
     * Obtain the workflow port number for a given cluster
     * 
     * @param clusterName
     *            the cluster
     * @return the port number for this cluster
     * @throws WorkteamException
     *             if an error occurs
     */
    public Integer getWorkflowPortNumber(String clusterName)
            throws WorkteamException {

        // Create a CmsInterface object
        CMSClientInterface cmsifc = new CMSClientInterfaceImpl();

        // Initialize the interface
        cmsifc.initializeInterface(new CiString(""), new CiString(clusterName),
                1);

        // Get the library list
        CmsGetLibraryListIF message = cmsifc.getLibraryList();

        // Get the workflow port number
        Integer port = new Integer(message.getResWorkflowPort());

        // There is no NOT_DEFINED mapping here. The result is always a non-null Integer holding
        // whatever port value the reply carries.
        return port;
    }

}

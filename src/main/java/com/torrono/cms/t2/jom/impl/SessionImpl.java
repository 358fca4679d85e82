package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.cmsconnection.CmsClientPoolInitializer;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPool;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPoolMgr;
import com.torrono.cms.fc.cmsconnection.CmsConnectionVirtual;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryListIF;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.Trustee;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Base session. A logon first stores the server, application name and reconnector, then obtains
 * the trustee, and only then registers the session with SessionManager. Logoff reverses this.
 * Subclasses must supply logoff and changeLoginPassword. Any subclass that uses logonImpl must
 * also override getLoggedOnTrustee, because the base version always throws.
 */
public abstract class SessionImpl implements Session {

    protected CallCounter myCallCounter = null;
    protected Reconnector myReconnector = null;
    /**
     * Guards one-time initialisation of the client connection pools in ensureConnectionPools. Once
     * it is set to true, the pool initializer is not called again within the flag's scope.
     */
    private static final CmsApplicationLocal  myInitFlag = new CmsApplicationLocal   (Boolean.class);

    protected String myServerName = null;
    protected String myAppName = null;    
    private int myInstanceNumber;
    /**
     * Counter shared by every SessionImpl subclass. The first session created gets id 0, and ids
     * are never handed out twice by decrementing.
     */
    private static int nextInstanceNumber = 0;
    protected Vector vMyLibs = new Vector();

    private Throwable myConstructorTrace = null;
    
    public SessionImpl() {
        synchronized (SessionImpl.class) {
            myInstanceNumber = nextInstanceNumber;
            nextInstanceNumber++;
        }
        
        // for debugging, capture the location of the constructor and dump
        // it if the session isn't logged off thru logoff()
        myConstructorTrace=new RuntimeException(Thread.currentThread().getName()+": SessionImpl constructor stack trace");
        myConstructorTrace.fillInStackTrace();
    }

    /**
     * Runs only for sessions still marked logged on, and logs where each one was created.
     * Exceptions from logoffImpl are logged and swallowed, because an exception thrown out of
     * finalize would be ignored by the garbage collector anyway.
     */
    protected void finalize() {
        if (isLoggedOn()) {
            CmsLog.warn.println("SessionImpl.finalize(): logging off because session was not logged off, class="+this.getClass().getName());
            CmsLog.warn.printException(myConstructorTrace);
            try {
                logoffImpl();
            }
            catch(Exception e) {CmsLog.warn.printException(e);}
        }
    }

    /**
     * This flag drives isLoggedOn. It is tracked separately from myReconnector, which is what
     * ensureLoggedOn checks, so the two can disagree. For example, SimpleSessionImpl has a
     * reconnector from construction but is not marked logged on until its first library connects.
     */
    private boolean m_isLoggedOn = false;

    /**
     * Set this session as being logged in
     */
    public final void setLoggedOn() {
        // Can run more than once for the same session. SimpleSessionImpl calls it after every
        // library it connects.
        SessionManager.getInstance().addSession(this);
        m_isLoggedOn = true;
    }

    /**
     * The flag is cleared before the session is removed from SessionManager.
     */
    private void setLoggedOff() {
        m_isLoggedOn = false;
        SessionManager.getInstance().destroySession(this);
    }

    /**
     * Determine if a logon was successful
     * @return Boolean value indicating a successful logon
     */
    public boolean isLoggedOn() {
        return m_isLoggedOn;
    }

    public boolean isConnected() throws GeneralException {
        return isLoggedOn();
    }

    /**
     * Connect to a server.
     * <p>
     * @return The trustee obtained from the logon.
     *
     * @throws GeneralException The logon failed.
     */
    protected Trustee logonImpl(String application_, String server_, String domain_, String UID_, String password_, boolean system_) throws GeneralException {

        // A second logon without an intervening logoff throws IllegalStateException.
        ensureNotLoggedOn();

        ensureConnectionPools(server_);
        myAppName = application_;
        myServerName = server_;
        // The fields are assigned before getLoggedOnTrustee so an override can use them. If
        // getLoggedOnTrustee throws, they stay set, but the session is neither marked logged on
        // nor registered.
        myReconnector=new DefaultReconnector(server_, domain_, UID_, password_, system_);

        Trustee tReturn = getLoggedOnTrustee();

        // Reached only after the trustee has been obtained, so a failed logon never reaches
        // SessionManager.
        setLoggedOn(); // also adds session to the SessionManager
                
        return (tReturn);
    }

    /**
     * Connect to a server - trusted authentication, intended to be used only when the client application
     * is logged on as the Trusted Agent. After successful invocation, the logged on user will be assigned
     * the security context (SID) of the passed in trustee.
     * <p>
     * @param application_ the client application name.
     * @param server_ the cluster name or the host name.
     * @param domain_ the domain name of the trustee.
     * @param UID_ the user name of the trustee.
     * @param system_ flag indicating whether to assume this to be a system user.
     * @return The trustee obtained from the logged on user context. This may not be same as the trustee logged on.
     *
     * @throws GeneralException The logon failed.
     */
    protected  Trustee logonImpl(String application_,String server_, String domain_, String UID_, boolean system_) throws GeneralException {

        ensureNotLoggedOn();

        ensureConnectionPools(server_);
        myAppName = application_;
        myServerName = server_;

        // Setup our reconnector (subclassed for the particular circumstance) ...
        myReconnector = new TrustedReconnector(server_, domain_, UID_, system_);

        // Same order as the password logon: fields first, then the trustee, then registration.
        Trustee tReturn = getLoggedOnTrustee();

        setLoggedOn(); // also adds session to the SessionManager
                
        return (tReturn);
    }

    /**
     * Connect to a server - replication context switch assertion, with the client application
     * logged on with the framework credentials. After successful invocation, the logged on user will be assigned
     * the security context (SID) associated with the passed in replication id.
     * <p>
     * @param application_ the client application name.
     * @param server_ the cluster name or the host name.
     * @param replicationId_ the string value of the replication id to be associated with the logged on user SID.
     * @param system_ flag indicating whether to assume this to be a system user.
     * @return The trustee obtained from the logged on user context. This may not be same as the trustee logged on.
     *
     * @throws GeneralException The logon failed.
     */
    protected  Trustee logonImpl(String application_,String server_, String replicationId_, boolean system_) throws GeneralException {

        ensureNotLoggedOn();

        ensureConnectionPools(server_);
        myAppName = application_;
        myServerName = server_;
        
        // Setup our reconnector (subclassed for the particular circumstance) ...  
        myReconnector = new ContextSwitchReconnector(server_, replicationId_, system_);

        // Same order as the other logonImpl overloads.
        Trustee tReturn = getLoggedOnTrustee();

        setLoggedOn(); // also adds session to the SessionManager
                
        return (tReturn);
    }
    
    /**
     * Ping a server.
     *<p>
     * @throws GeneralException The server did not respond.
     */
    public void ping() throws GeneralException {
        CMSClientInterface cmsifc = null;
        // The interface is created lazily and cached in the static htClientInterfaces, so every
        // session for the same server shares it.
        cmsifc = getInterfaceFor(myServerName);
        cmsifc.ping();
    }

    /**
     * Not supported; always throws an UnsupportedOperationException.
     *
     * @param isOn Ignored.
     **/
    public void setEncryption(Boolean isOn) throws GeneralException {
        throw	new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * Set the interface's timeout, in seconds.
     *
     * @param argTimeoutInSeconds_ The number of seconds to wait for a call to respond.
     * @throws GeneralException
     **/
    public void setTimeout(int argTimeoutInSeconds_) throws GeneralException {
        CMSClientInterface cmsifc = null;
        cmsifc = getInterfaceFor(myServerName);
        // The interface is shared through the static table, so this timeout applies to every
        // session in this JVM that uses the same server name.
        cmsifc.setCallTimeOut(argTimeoutInSeconds_);
    }

    /**
     * Return the name of the default POE library defined at the server.
     * <p>
     * @return The name of the POE library.
     * @throws GeneralException Could not determine the default library name.
     *
     **/
    public String getPOELibraryName() throws GeneralException {
        ElapsedTime timer = new ElapsedTime();

        CMSClientInterface ifc = getInterfaceFor(myServerName);

        timer.getElapsedTimeMillis();

        timer.reset();

        CmsGetLibraryListIF message = ifc.getLibraryList();

        timer.getElapsedTimeMillis();

        CiString libName = message.getResPoeLibrary();
        String sReturn = libName.toString();

        return (sReturn);
    }

    /**
     * Return the list of the names of all libraries defined at the server.
     *<p>
     * @return An array of Strings representing the library names.
     * <p>
     * @throws GeneralException The library list could not be obtained.
     **/
    public String[] getAllLibraryNames() throws GeneralException {
        String[] list=null;
        CMSClientInterface ifc = getInterfaceFor(myServerName);
        // Each call sends a fresh library-list request. The list is not cached between calls.
        CmsGetLibraryListIF message = ifc.getLibraryList();
        ListProperty resAvailableLibs = message.getResAvailableLibraries();
        list = makeStringArrayFromAvailableList(resAvailableLibs);
        return list;
    }

    /**
      * Return the list of names of all local libraries defined at the server.
      *<p>
      * @return An array of Strings representing the library names.
      * <p>
      * @throws GeneralException Could not obtain the library list.
      */
    public String[] getAllLocalLibraryNames() throws GeneralException {
        String[] list=null;
        CMSClientInterface ifc = getInterfaceFor(myServerName);
        CmsGetLibraryListIF message = ifc.getLibraryList();
        ListProperty resAvailableLocalLibs = message.getResLocalLibraries();
        list = makeStringArrayFromAvailableList(resAvailableLocalLibs);
        return list;
    }

    /**
     * Return the list of names of all remote libraries defined at the server.
     * <p>
     * @return An array of Strings representing the library names.
     * <p>
     * @throws GeneralException The library list could not be obtained.
     **/
    public String[] getAllRemoteLibraryNames() throws GeneralException {
        String[] list=null;
        CMSClientInterface ifc = getInterfaceFor(myServerName);
        CmsGetLibraryListIF message = ifc.getLibraryList();
        ListProperty resAvailableRemoteLibs = message.getResRemoteLibraries();
        list = makeStringArrayFromAvailableList(resAvailableRemoteLibs);
        return list;
    }

    private String makeLibraryStringFromName(Object obj_) throws GeneralException {
        CiStringProperty libNameProperty = (CiStringProperty)obj_;
        CiString libName = libNameProperty.getCiString();
        String sReturn = libName.toString();
        return(sReturn);
    }

    /**
     * Never returns null: a null list yields an empty array. Elements must be CiStringProperty, or
     * the cast throws ClassCastException. For example, a three-element list gives a String array
     * of length 3 in the same order.
     */
    private String[] makeStringArrayFromAvailableList(ListProperty lpAvailableList_) throws GeneralException {
        String[] list = new String[0];
        if (lpAvailableList_ != null) {
            list = new String[lpAvailableList_.size()];
            for (int i=0;i<lpAvailableList_.size();i++) {
                list[i] = makeLibraryStringFromName(lpAvailableList_.elementAt(i));
            }
            return(list);
        }
        return(list);
    }

    /**
     * Not supported here; always throws an UnsupportedOperationException.
     * <p>
     * @param argLibraryName The name of the Library.
     **/
    public Library getLibraryByName(String argLibraryName) throws GeneralException {

	throw new UnsupportedOperationException();
    }

    /**
     * Return the name of the server this session is connected to.
     * @return The name of the server to which this session is connected.
     **/
    public String getServerName() {
        return (myServerName);
    }

    /**
     * Return the name of the application which owns this session.
     * An application name can help to identify this session on the server.
     * @return The application name which owns this session.
     **/
    public String getAppName() {
        return (myAppName);
    }

    /**
     * Return the Session id associated with this session, a number assigned
     * to each instance in order of creation.
     * @return The session id.
     **/
    public int getSessionId() {
        return (myInstanceNumber);
    }

    /**
     * Not supported here; always throws an UnsupportedOperationException.
     */
    public Trustee getLoggedOnTrustee() throws GeneralException {
	// The logonImpl overloads call this, so they fail with this exception unless a subclass
	// overrides it.
	throw new UnsupportedOperationException();
    }

    /**
     * Change the login password.
     * <p>
     * It's up to the derived objects to implement this call appropriately.
     * <p>
     * @param domain_ The domain name.
     * @param UID_ The login user id.
     * @param newPassword_ The new login password.
     **/
    public abstract void changeLoginPassword(String domain_, String UID_, String newPassword_);

    /**
     * Removes the Trustee from the session
     * @throws GeneralException Could not remove the logged on trustee.
     **/
    public void logoffImpl() throws GeneralException {
	// mark us logged off immediately
	setLoggedOff();
	
	// close any libs we still have connected
        int numLibs = 0;

        // The session is already marked logged off and removed from SessionManager before this
        // check. If no reconnector is set, this throws IllegalStateException and the libraries are
        // left open.
        ensureLoggedOn();  // throws error if reconnector not supplied
        synchronized(vMyLibs) {
            numLibs = vMyLibs.size();
            // Walking backwards by index keeps the remaining indexes valid even if a library's
            // close removes its own entry. A failed close is logged and the loop moves on to the
            // next library.
            while (numLibs-->0) {
                try {
                    ((Library)vMyLibs.elementAt(numLibs)).close();
                }
                catch (Exception e) {CmsLog.warn.println("Exception occured while closing libraries in a session logoff ");CmsLog.warn.printException(e);
		}
            }
        }

        // clear our reconnector and any associated settings ...
	myReconnector = null;
        // Subclasses that need the server name after logoff must read it before calling
        // logoffImpl.
        myServerName = null;
        myAppName = null;

    }

    /**
     * Logoff a logged on trustee.
     * @throws GeneralException The user could not be logged off.
     **/
    public abstract void logoff() throws GeneralException;

    /**
     * Removes only the first equal entry. It does nothing if the library is absent.
     */
    public synchronized void removeFromSession(Library lib_) {
        vMyLibs.removeElement(lib_);
    }

    protected void ensureLoggedOn() throws GeneralException {
        if (myReconnector==null)
            throw new IllegalStateException("Not logged on");
    }

    /**
     * The server name argument plays no part in the check. Initialisation depends only on
     * myInitFlag.
     */
    protected synchronized void ensureConnectionPools(String strServerName_) throws GeneralException {
        if (!isMyInitFlag()) {
            CmsClientPoolInitializer.getInstance().initialize();
            setMyInitFlag(true);
        }
    }

    /**
     * Wait until every connection pool is available.
     *
     */
    public static void waitForAllPools() throws GeneralException {
        // Blocks on each unavailable pool in turn. It returns only after every pool in the map has
        // become available.
        Map l = CmsConnectionPoolMgr.getInstance().getAllConnectionPools();
        Iterator it = l.values().iterator();
        while (it.hasNext()) {
            CmsConnectionPool pool = (CmsConnectionPool)it.next();
            if(!pool.isAvailable()) {
                pool.waitUntilAvailable();
                CmsLog.info.println(pool.getLibraryName() + " now has a pool available");
            }
        }
    }

    protected void ensureNotLoggedOn() throws GeneralException {
        if (isConnected())
            throw new IllegalStateException("Session already logged on");
    }

    /**********************************************************************
     *
     * myInitFlag acts as a combination of a global and a thread local
     * boolean, so that connection pools are initialized only once.
     *
     **********************************************************************/

    private static boolean isMyInitFlag() {
        Boolean flag;
        try {
            // Any exception or a null value counts as not initialised, so the pool initializer
            // runs again.
            flag = (Boolean)myInitFlag.get();
        }
        catch (Exception e) {
            return false;
        }
        if (flag==null)
            return false;
        return flag.booleanValue();
    }


    public static void setMyInitFlag(boolean value) {
        // Setting this to false makes the next ensureConnectionPools call initialise the pools
        // again.
        myInitFlag.set(new Boolean(value));
    }

    /**
     * @param strClusterName_ the cluster name used to look up the interface
     * @return cmsInterface associated with this server
     * @throws GeneralException
     */
    private CMSClientInterface getInterfaceFor(String strClusterName_) throws GeneralException {
	CiString clusterName = new CiString(strClusterName_);
        // Keys are CiString server names. The table is static, so cached interfaces outlive any
        // single session.
        CMSClientInterface cmsifcReturn;
        synchronized (htClientInterfaces) {
            cmsifcReturn = (CMSClientInterface)htClientInterfaces.get(clusterName);
            if (cmsifcReturn == null) {
                addClientInterfaceFor(clusterName);
                // all iterations should add the interface to the hashtable
                cmsifcReturn=(CMSClientInterface)htClientInterfaces.get(clusterName);
            }
        }
        // Reached if addClientInterfaceFor did not store an interface under this key.
        if (cmsifcReturn==null) {
            // something is broke -- we didn't get what we wanted!
            throw new IllegalStateException("Could not get client interface for "+strClusterName_+" in SessionImpl");
        }
        return (cmsifcReturn);
    }
    
    /**
     * The interface is initialised with myAppName and myServerName, while the argument serves only
     * as the table key. getInterfaceFor always passes myServerName, so the two match.
     */
    private void addClientInterfaceFor(CiString cistrClusterName_) throws GeneralException {
        ElapsedTime timer = new ElapsedTime();

        CMSClientInterface cmsifc = new CMSClientInterfaceImpl();

        timer.getElapsedTimeMillis();

        timer.reset();
        cmsifc.initializeInterface(new CiString(myAppName), new CiString(myServerName));

        timer.getElapsedTimeMillis();

        // remember the interface with our hashtable ...
        htClientInterfaces.put(cistrClusterName_, cmsifc);
    }

    /**
     * Returns the removed interface, or null if none was cached. Closing it is left to the caller.
     */
    protected CMSClientInterface removeClientInterfaceFor(CiString cistrClusterName_) throws GeneralException {
        return ((CMSClientInterface)htClientInterfaces.remove(cistrClusterName_));
    }

    private static Hashtable htClientInterfaces = new Hashtable();

    /**
     * Determines whether the workflow feature is currently available.
     * @return
     *		true		if workflow is available.
     *		false		if workflow is not available.
     * @throws GeneralException Failed to get the version from the server.
     */
    public boolean isWorkflowEnabled() throws GeneralException {
        // Returns false before logon and after logoffImpl. With a SimpleReconnector, this call
        // throws UnsupportedOperationException.
        if (myReconnector!=null) {
            return myReconnector.isWorkflowEnabled();
        }
        else {
            return false;
        }
    }

    /**
     * Cause call to be logged.  Any transaction done by any library within the
     * same session is added to the list of calls to count.
     **/
    public void startCallLogging() {
	// Replaces any previous counter, which discards its counts. Libraries added after this call
	// are not given the counter. Every library must be a LibraryImpl whose connection is a
	// CmsConnectionVirtual, or a cast throws.
	myCallCounter = new CallCounter();
	// we iterate over our libraries and set the same counter for all of them
	// so they get added as a batch.
	Iterator iter = vMyLibs.iterator();
	while (iter.hasNext()) {
	    LibraryImpl libImpl = (LibraryImpl)iter.next();
	    CmsConnectionVirtual connVirt = (CmsConnectionVirtual)libImpl.getConnection();
	    connVirt.setCallCounter(myCallCounter);
	}

    }

    /**
     * stopCallLogging()
     * Cancels the logging.
     */
    public void stopCallLogging() {
	// Passing null detaches counting from every library. Results gathered so far are no longer
	// available from getLoggingResults.
	myCallCounter = null;
	Iterator iter = vMyLibs.iterator();
	while (iter.hasNext()) {
	    LibraryImpl libImpl = (LibraryImpl)iter.next();
	    CmsConnectionVirtual connVirt = (CmsConnectionVirtual)libImpl.getConnection();
	    connVirt.setCallCounter(myCallCounter);
	}
    }

    /**
     * getLoggingResults()
     * @return a string representing how many calls were made after the last
     * startLogging().
     */
    public String getLoggingResults() {
	String strReturn = "No calls logged";
	if (myCallCounter!=null) {
	    strReturn = myCallCounter.toString();
	}
	return strReturn;
    }

    /**
     * getCallCounter()
     * @return 	the CallCounter associated with logging, or null if no
     * 		call counter associated.
     */
    public CallCounter getCallCounter() {
	return myCallCounter;
    }
}

package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceBase;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.SimpleSession;

/**
 * Session with no session-wide logon. Each getLibrary call opens its own client interface and logs
 * on to that one library. The session counts as logged on from the first library that succeeds.
 */
public class SimpleSessionImpl extends SessionImpl implements SimpleSession {
        
	/**
         * Create a SimpleSession object.  Actual connections to a library are
         * done using the getLibrary calls that take credentials.
         * <p>
         * @param application_ Application name.
         * @param server_ Server name.
         */
	public SimpleSessionImpl(String application_, String server_) throws GeneralException {

		// Pool initialisation is skipped here. Because myReconnector is set immediately,
		// ensureLoggedOn passes before any library has connected.
		myAppName = application_;
		myServerName = server_;

		myReconnector=new SimpleReconnector();
	}
	
        /**
         * This call is not valid in a SimpleSession and will throw an UnsupportedOperationException.
         * You must use one of the getLibrary calls that take credentials instead.
         * <p>
         * @param argLibraryName The name of the Library.
         * <p>
	 * @throws UnsupportedOperationException This call is not valid for a SimpleSession.
         **/
	public Library getLibrary(String argLibraryName) {
		throw new UnsupportedOperationException("getLibrary() is not implemented in SimpleSession.");
     	}
	
 	/**
	 * Connect to a library on the server.
         * <p>
         * @param argLibraryName Library.
	 * @param UID_ Global UID.
	 * @param password_ Global password.
	 * <p>
	 * @throws GeneralException Could not connect to the library.
	*/
	public Library getLibrary(String argLibraryName, String UID_, String password_) throws GeneralException {
                return getLibrary(argLibraryName, null, UID_, password_, Boolean.TRUE, Boolean.FALSE);
	}

 	/**
	 * Connect to a library on the server.
         * <p>
         * @param argLibraryName Library.
	 * @param UID_ Global UID.
	 * @param password_ Global password.
	 * @param useSSL Enable SSL connections
	 * <p>
	 * @throws GeneralException Could not connect to the library.
	*/
	public Library getLibrary(String argLibraryName, String UID_, String password_, Boolean useSSL) throws GeneralException {
                return getLibrary(argLibraryName, null, UID_, password_, Boolean.TRUE, useSSL);
	}

	/**
	 * Connect to a library on the server.
         * <p>
         * @param argLibraryName Library.
	 * @param domain_ Domain.
	 * @param UID_ User id.
	 * @param password_ Password.
	 * @param isSystemUser_ Flag value for System User.
	 * <p>
	 * @throws GeneralException Could not connect to the library.
	*/
	public Library getLibrary(String argLibraryName, String domain_, String UID_, String password_, Boolean isSystemUser_) throws GeneralException {
                return getLibrary(argLibraryName, domain_, UID_, password_, isSystemUser_, Boolean.FALSE);
	}

	/**
	 * Connect to a library on the server.
         * <p>
         * @param argLibraryName Library.
	 * @param domain_ Domain.
	 * @param UID_ User id.
	 * @param password_ Password.
	 * @param isSystemUser_ Flag value for System User.
	 * @param enableSSL_ Enable SSL connections
	 * <p>
	 * @throws GeneralException Could not connect to the library.
	*/
	public Library getLibrary(String argLibraryName, String domain_, String UID_, String password_, Boolean isSystemUser_, Boolean enableSSL_) throws GeneralException {
		LibraryImpl li;
	
		// socket type 1 is plain, 2 is SSL
		int socketType = 1;
		// enableSSL_ must not be null, since it is unboxed here.
		if(enableSSL_.booleanValue()) {
			socketType = 2;
		}
		CMSClientInterface cmsifc = new CMSClientInterfaceImpl();
		// This interface is private to the library. It is not stored in the shared static table.
		cmsifc.initializeInterface(new CiString(myAppName),new CiString(myServerName), socketType);
		li = new LibraryImpl(new CiString(argLibraryName), cmsifc); 

        	li.setSession(this);
		// The logon happens before the library is added to the session or the session is marked
		// logged on. A failed logon therefore leaves the session unchanged.
		boolean logonDone = false;
		try {
			li.logon(domain_, UID_, password_, isSystemUser_.booleanValue());
			logonDone = true;
		} finally {
			if (!logonDone) {
				closePrivateInterface(cmsifc);
			}
		}

		// add the new library to our session
		vMyLibs.addElement(li);

		// Runs once per connected library, so SessionManager.addSession is called repeatedly for
		// the same session.
		setLoggedOn();

		return(li);
	}
	
 	/**
	 * Connect to a library on the server through trusted authentication.
         * <p>
         * @param libraryName Library.
	 * @param domain Domain.
	 * @param UID User id.
	 * @param isSystemUser_ Flag value for System User.
	 * <p>
	 * @throws GeneralException Could not connect to the library.
	*/
        public Library getTrustedLibrary(String libraryName, String domain, String UID, Boolean isSystemUser_) throws GeneralException {
	    	LibraryImpl li;
	    
            // Trusted libraries always use the plain socket type 1. There is no SSL option here.
            int socketType = 1;
            CMSClientInterface cmsifc = new CMSClientInterfaceImpl();
            cmsifc.initializeInterface(new CiString(myAppName),new CiString(myServerName), socketType);
            li = new LibraryImpl(new CiString(libraryName), cmsifc); 

            li.setSession(this);
            boolean logonDone = false;
            try {
                li.trustedLogon(domain, UID, isSystemUser_);
                logonDone = true;
            } finally {
                if (!logonDone) {
                    closePrivateInterface(cmsifc);
                }
            }

            // add the new library to our session
            vMyLibs.addElement(li);

            setLoggedOn();
            
            return(li);
        }
	/**
	 * Removes the Trustee from the session
	 * @throws GeneralException Could not remove the logged on trustee.
	 * <p>
	 */
	 public void logoff() throws GeneralException{
		// logoffImpl closes each library, and with it the library's own client interface. The
		// server's interface in the shared table stays open for the other sessions that use it.
		logoffImpl();
	}

	/**
	 * Password changes are accepted and ignored in a SimpleSession.
	 */
	public void changeLoginPassword(String domain_, String UID_, String newPassword_) { }

	/**
	 * Closes a library's private client interface after its logon did not complete.
	 */
	private static void closePrivateInterface(CMSClientInterface cmsifc) {
		if (cmsifc instanceof CMSClientInterfaceBase) {
			CMSClientInterfaceBase ci = (CMSClientInterfaceBase)cmsifc;
			try {
				if (!ci.isClosed()) {
					ci.closeInterface();
				}
			} catch (Exception e) {
				// keep the logon error as the one reported
			}
		}
	}
}

/*
 * Adds explicit per-library logon to a session built on a JOM SimpleSession. Each successful logon
 * opens a library with the given credentials and caches it in its own map, keyed by upper-cased
 * name. Library lookup, logged-on user and logoff all work from that map instead of the inherited
 * cache, so a library is only reachable after a logon. Both fields shadow same-named private
 * fields in SessionImpl with the SimpleSession type.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.SimpleLibrarySession;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.SimpleSession;

import java.util.HashMap;

public class SimpleLibrarySessionImpl extends SessionImpl implements SimpleLibrarySession 
{
	
	/**
	 * Holds the same object passed to the superclass, but typed so the credential-taking
	 * getLibrary is reachable.
	 */
	private SimpleSession mySession;
	private SessionManager mySessionManager;
	
	public SimpleLibrarySessionImpl(SessionManager sessionManager, SimpleSession session)
	{
		super(sessionManager, session);
		mySessionManager = sessionManager;
		mySession = session;
	
	}
	
	 public User logon(String libName, String loginID, String password) 
	 						throws WorkteamException
	 {
		 // Passes a null domain to the four-argument logon.
		 return logon(libName, null, loginID, password);
	 }
	 
	 public User logon(String libName, String domainID, String loginID, String password) 
	 					throws WorkteamException
	 {
		 
		 Library lib = null;
		 
		 // Only the first logon to a library name contacts the server. Later calls return the
		 // cached library's user, and their credentials are not checked.
		 if (!myLibs.containsKey(libName.toUpperCase())) {
			 
			 // The upper-cased name is sent to the JOM layer and also used as the cache key.
			 com.torrono.cms.t2.jom.ifc.Library jomLib = mySession.getLibrary(libName.toUpperCase(), domainID, loginID, password, Boolean.TRUE);
			 lib =	new LibraryImpl(this, jomLib);
			 myLibs.put(libName.toUpperCase(), lib);
		} else {
			lib = (Library)myLibs.get(libName.toUpperCase());
		}
		 
		 return (lib.getLoggedOnUser());
	 }

	 /**
	  * Delegates to the three-argument logon unchanged, as logon2 does to the four-argument form.
	  */
	 public User logon1(String libName, String loginID, String password) throws WorkteamException
	 {
		 return logon(libName, loginID, password);
	 }
	 public User logon2(String libName, String domainID, String loginID, String password) throws WorkteamException
	 {
		 return logon(libName, domainID, loginID, password);
	 }
	 
	 /**
	  * Replaces the inherited lookup, so the inherited pool-availability check and POE lookup also
	  * see only libraries logged on here. An unknown name throws instead of opening the library.
	  */
	 public Library getLibraryByName(String libName) throws WorkteamException
	 {
		 Library retLib = null;
		 if (myLibs.containsKey(libName.toUpperCase())) {
			 retLib = (Library)myLibs.get(libName.toUpperCase());
		 } else {
			 throw new WorkteamException ("You must log on to the specified library: " + libName);
		 }
		 
		 return retLib;
	 }
	 
	 /**
	  * Does not call the superclass, so the inherited libMap is left as it is.
	  */
	 public void logoff() throws WorkteamException
	 {
		myLibs.clear();
		mySession.logoff(); 
	 }

	/**
	 * Returns null when no logon to that library has happened.
	 */
	public User getLoggedOnUser(String libName) throws WorkteamException {
		User retUser = null;
		
		if (myLibs.containsKey(libName.toUpperCase())) {
			 Library lib = (Library)myLibs.get(libName.toUpperCase());
			 retUser = lib.getLoggedOnUser();
		 } 
		return retUser;
	}
        
    /**
     * Always throws, because this session has no single library to ask.
     */
    public User getLoggedOnUser() throws WorkteamException {
	throw new WorkteamException("Method not implemented. Please use getLoggedOnUser(<library name>)");
    }
    
    /**
     * Removes only from this class's map.
     */
    public void uncacheLibrary(Library library) throws WorkteamException
    {
        myLibs.remove(library.getName().toUpperCase());
    }

	private HashMap myLibs = new HashMap();


}

/*
 * Wraps a JOM session and caches the Library objects it opens, keyed by upper-cased name, so
 * lookups ignore case. getLibraryByName fills the cache and rechecks pool availability through the
 * session manager on cache hits. The POE library, used to find the logged-on user, and the
 * workflow manager are created lazily and kept. Logging off closes the JOM session and empties the
 * library cache. logoffWithCleanup first releases each cached library's connection-pool entry.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowManager;
import com.torrono.cms.exceptions.database.DatabaseUnavailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.LibrarySession;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SessionImpl implements Session
{
    public SessionImpl(SessionManager sessionManager,  
                       com.torrono.cms.t2.jom.ifc.Session session)
    {
        mySessionManager = sessionManager;
        mySession = session; 
    }
    
    public com.torrono.cms.t2.jom.ifc.Session getJOMSession()
    {
        return mySession;
    }

    public void ping() throws WorkteamException {
	mySession.ping();
    }
    
    public Collection getAllLibraryNames() throws WorkteamException
    {        
        Vector allNames = new Vector();
        String strArray[] = mySession.getAllLibraryNames();
        for (int i = 0; i < strArray.length; i++)
            allNames.addElement(strArray[i]);
        return allNames;
    }
    
    public Library getLibraryByName(String libraryName) throws WorkteamException
    {
    	try{
	        // A null libraryName throws NullPointerException here, before the JOM session is used.
	        Library lib = (Library)libMap.get(libraryName.toUpperCase());
	        if (lib == null)
	        {   
	        	
	            // A LibrarySession is bound to one library, so it is returned whatever name was
	            // asked for, and it is cached under that library's own name.
	            if ( mySession instanceof LibrarySession )
	            {
	            	lib = new LibraryImpl(this,((LibrarySession)mySession).getLibrary());
	            } else {
	            	lib = new LibraryImpl(this, mySession.getLibraryByName(libraryName));
	            }
	            cacheLibrary(lib);
	        } else {
    			// A cached library is only handed out while its pool is available. Otherwise it is
    			// dropped from the cache, so the next call tries to open it again.
    			if(!mySessionManager.isLibraryPoolAvailable_b(libraryName))
    			{
    				uncacheLibrary(lib);
    				throw new DatabaseUnavailableException(libraryName+" is not available");
    			}
    		}
	        return lib;
    	}catch(WorkteamException e)
    	{
    		// Rethrows the chained exception when there is one, so callers see the underlying JOM
    		// error rather than its wrapper. This assumes the chained exception is a
    		// WorkteamException.
    		WorkteamException we = (WorkteamException)(e.getNextException());
    		throw ((we!=null) ? we : e );
    			
    	}
    }

    public Library getLibraryById(String objID) throws WorkteamException
    {
    	try{
	        // Resolving the ID needs this session, presumably so the library can be found or
	        // opened through it.
	        ObjectIdImpl myID = new ObjectIdImpl(this);
	        return (myID.getLibraryById(objID));
    	}catch(WorkteamException e)
    	{
    		WorkteamException we = (WorkteamException)(e.getNextException());
    		throw ((we!=null) ? we : e );
    			
    	}
    }
    
    public Class getObjectTypeById(String objID) throws WorkteamException
    {
        return ObjectIdImpl.getObjectTypeById(objID);
    }

    public String getParentObjectId(String objID) throws WorkteamException
    {
        return ObjectIdImpl.getParentObjectId(objID);
    }


    public User getLoggedOnUser() throws WorkteamException
    {
        // Delegates to the POE library, which is resolved on first use.
        User loggedOnUser = getPOELibrary().getLoggedOnUser();
        return loggedOnUser;
    }
    
    public Boolean isConnected() throws WorkteamException
    {
        return new Boolean(mySession.isConnected());
    }
    
    public void logoff() throws WorkteamException
    {
        mySession.logoff();
        // Only the library cache is cleared; the POE library and workflow manager stay set.
        libMap.clear();
    }
  
    public void logoffWithCleanup(boolean doCleanup) throws WorkteamException
    {
        // This must run before logoff, because logoff empties libMap and the loop would then find
        // nothing to release.
        if (doCleanup)
        {
            Collection libColl = libMap.values();
            Iterator iter = libColl.iterator();
            while(iter.hasNext())
            {
                LibraryImpl lib = (LibraryImpl)iter.next();
                lib.getJOMLibrary().closeAndRemoveTrusteeFromConnectionPool();
            }
        }
        logoff();
    }
    
    public String getAppName()
    { 
        return mySession.getAppName();
    }
    
    public String getServerName()
    { 
        return mySession.getServerName();
    }

    protected Library getPOELibrary() throws WorkteamException {
        // Resolved once through the JOM SessionManager singleton, which maps this session's server
        // name to the POE library name. The lookup goes through getLibraryByName, so the library
        // is cached as well.
        if ( poeLibrary == null )
        {
            com.torrono.cms.t2.jom.SessionManager jomManager = 
                com.torrono.cms.t2.jom.SessionManager.getInstance();
            poeLibrary = getLibraryByName(jomManager.getPOELibraryName(mySession.
                                                                       getServerName()));
        }
        return poeLibrary;
    }

    public void cacheLibrary(Library library) throws WorkteamException
    {
        // Upper-casing the key here and in uncacheLibrary matches the lookup in getLibraryByName.
        libMap.put(library.getName().toUpperCase(),library);
    }
    
    public void uncacheLibrary(Library library) throws WorkteamException
    {
        libMap.remove(library.getName().toUpperCase());
    }

    public WorkflowManager getWorkflowManager() throws WorkteamException
    {
        // The session is validated on every call, even when the manager already exists.
        WorkflowManagerImpl.validateSession(this);
        if ( workflowManager == null )
            workflowManager = new WorkflowManagerImpl(this);
        return workflowManager;
    }

    public Boolean isWorkflowEnabled() throws WorkteamException
    {
        // Validated in the same way as getWorkflowManager before the JOM session is asked.
        WorkflowManagerImpl.validateSession(this);
        return new Boolean(mySession.isWorkflowEnabled());
    }

    public void startCallLogging() {
        mySession.startCallLogging();
    }

    public void stopCallLogging() {
        mySession.stopCallLogging();
    }

    public String getLoggingResults() {
        return mySession.getLoggingResults();
    }
    
    /**
     * Maps upper-cased library names to Library objects.
     */
    private HashMap libMap = new HashMap();
    private Library poeLibrary;
    private SessionManager mySessionManager;
    private com.torrono.cms.t2.jom.ifc.Session mySession;
    private WorkflowManager workflowManager;
}

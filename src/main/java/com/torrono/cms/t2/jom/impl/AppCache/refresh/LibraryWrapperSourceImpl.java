/*
 * Builds LibraryWrapper objects from server sessions, choosing per cluster and library between a
 * library session, when the session manager reports that library's pool as initialized, and a
 * simple session otherwise. Sessions are created on first request and reused from the two maps
 * until closeSessions logs each off, destroys it and empties the maps.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.SimpleSession;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps at most one session per cluster and library name in the library session pool, and at
 * most one per cluster name in the simple session pool. The sessions live until
 * closeSessions, which Refresher calls after every step.
 */
public class LibraryWrapperSourceImpl implements LibraryWrapperSource
{

    public LibraryWrapper getLibraryWrapper( LogonParameters logonParameters )
    {
        LibraryWrapperImpl result = null;

        String libraryName = logonParameters.getLibraryName();
        String serverName = logonParameters.getClusterName();

        try
        {
            // The pool check is made on every call, so the choice of session kind can change
            // between calls.
            if ( isPooled( serverName, libraryName ) )
            {
                result = getLibraryFromLibrarySession( logonParameters );
            }
            else
            {
                result = getLibraryFromSimpleSession( logonParameters );
            }
        }
        catch ( GeneralException e )
        {
            CmsLog.warn.println( new StringBuffer().
                  append( "Exception thrown while trying to get wrapper for library " ).
                  append( libraryName ).append( " from server " ).
                  append( serverName ).toString()  );
            CmsLog.warn.printException( e );
        }
        // Null when getting a session, logging on or getting the library fails with
        // GeneralException; the failure is logged here and callers must handle the null.
        return result;
    }

    public void closeSessions()
    {
        closeSessionsInPool( myLibrarySessions );
        closeSessionsInPool( mySimpleSessions );
    }

    /**
     * Counts the sessions in both pools; zero right after closeSessions.
     */
    int getNumSessionsOpen()
    {
        int result = myLibrarySessions.size() + mySimpleSessions.size();
        return result;
    }

    private void closeSessionsInPool( Map pool )
    {
        Collection values = pool.values();

        Iterator iter = values.iterator();
        while ( iter.hasNext() )
        {
            Session session = (Session)iter.next();

            try
            {
                // A failed logoff is logged but the session is still destroyed, so one bad session
                // does not stop the rest from closing.
                session.logoff();
            }
            catch ( GeneralException e )
            {
                CmsLog.warn.printException( e );
            }
            SessionManager.getInstance().destroySession( session );
        }

        // Cleared after the loop, not during it, because removing entries from the map while
        // iterating its values would break the iterator; the next request creates fresh sessions.
        pool.clear();
    }

    private boolean isPooled( String serverName, String libraryName )
      throws GeneralException
    {
        // Note the argument order: library name first, then server name.
        boolean result =
          SessionManager.getInstance().isLibraryPoolInitialized( libraryName, serverName );

        return result;
    }

    private LibraryWrapperImpl getLibraryFromLibrarySession(
      LogonParameters logonParameters ) throws GeneralException
    {
        LibraryWrapperImpl result = null;

        LibrarySession session = ensureSessionInLibrarySessionPool( logonParameters );

        Library lib = session.getLibrary();
        result = new LibraryWrapperImpl( lib );

        return result;
    }

    private LibrarySession ensureSessionInLibrarySessionPool(
             LogonParameters logonParameters ) throws GeneralException
    {

        // Arrays.asList lists compare element by element, so a new list built from the same
        // cluster and library names, for example [PROD, LIB1], finds the stored session.
        Object key = Arrays.asList( new String[] {
              logonParameters.getClusterName(), logonParameters.getLibraryName() } );

        LibrarySession result =
          (LibrarySession)myLibrarySessions.get( key );

        if ( result == null )
        {
            //need to add to the librarySession pool
            addLibrarySession( logonParameters );

            // Looked up again after adding; addLibrarySession throws on failure, so a successful
            // add leaves the entry in place.
            result = (LibrarySession)myLibrarySessions.get( key );
        }

        return result;
    }

    private void addLibrarySession( LogonParameters logonParameters ) throws GeneralException
    {
        LibrarySession session =
          SessionManager.getInstance().createLibrarySession();

        String serverName = logonParameters.getClusterName();
        String libraryName = logonParameters.getLibraryName();
        String domain = logonParameters.getDomain();
        String UID = logonParameters.getUID();
        String password = logonParameters.getPassword();

        try
        {
            session.logon( APP_NAME, serverName, libraryName,
                domain, UID, password );
        }
        catch ( GeneralException e )
        {
            e.printStackTrace();
            // A session whose logon failed is destroyed and never pooled, so the next request
            // starts over with a new one.
            SessionManager.getInstance().destroySession( session );
            // Caller logs this
            throw e;
        }

        // The key is built the same way as in ensureSessionInLibrarySessionPool, so later lookups
        // find it.
        myLibrarySessions.put( Arrays.asList( new String[] { serverName, libraryName } ), session );
    }

    private LibraryWrapperImpl getLibraryFromSimpleSession( LogonParameters logonParameters )
      throws GeneralException
    {
        LibraryWrapperImpl result = null;

        SimpleSession session = ensureSessionInSimpleSessionPool( logonParameters );

        String libraryName = logonParameters.getLibraryName();
        String UID = logonParameters.getUID();
        String password = logonParameters.getPassword();
        // The simple session is shared by all libraries on one cluster; credentials go with each
        // getLibrary call rather than with the session.
        Library lib = session.getLibrary( libraryName, UID, password );

        result = new LibraryWrapperImpl( lib );

        return result;
    }

    private SimpleSession ensureSessionInSimpleSessionPool( LogonParameters logonParameters )
      throws GeneralException
    {
        String serverName = logonParameters.getClusterName();

        // Keyed by cluster name alone, unlike the library session pool.
        SimpleSession result = (SimpleSession)mySimpleSessions.get( serverName );

        if ( result == null )
        {
            //need to add to the simpleSession pool
            addSimpleSession( logonParameters );

            result = (SimpleSession)mySimpleSessions.get( serverName );
        }

        return result;
    }

    private void addSimpleSession( LogonParameters logonParameters )
               throws GeneralException
    {
        String serverName = logonParameters.getClusterName();

        SimpleSession session =
          SessionManager.getInstance().createSimpleSession( APP_NAME, serverName );

        mySimpleSessions.put( serverName, session );
    }

    private Map myLibrarySessions = new HashMap();
    private Map mySimpleSessions = new HashMap();
    /**
     * Application name passed to every logon and simple session creation here.
     */
    public static final String APP_NAME = "JOM App Cache LibraryWrapperSourceImpl";
}

/*
 * Builds one refresher per configured logon, all sharing the same source, sink and jitter time
 * from the cache control, and runs a first pass at once in the constructor. Each later doStep call
 * repeats the pass.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.t2.jom.ifc.CacheControl;
import com.torrono.cms.t2.jom.impl.AppCache.CacheControlImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Drives one LibraryRefresher per configured Library; each step refreshes all of them,
 * then closes the sessions and lets the sink reclaim cache space.
 */
public class Refresher implements HeartBeatTarget
{
    public Refresher( CacheControl cacheControl,
                      LibraryWrapperSource wrapperSource,
                      ModifiedObjectsSink modifiedObjectSink )
    {
        mySink = modifiedObjectSink;
        mySource = wrapperSource;
        // The CacheControl must be a CacheControlImpl and its logon collection must hold
        // LogonParameters, or the casts throw ClassCastException.
        CacheControlImpl impl = (CacheControlImpl)cacheControl;
        long jitterTime = impl.getRefreshJitterTime();
        Collection libsToRefresh = impl.getLogonParameters();

        Iterator iter = libsToRefresh.iterator();

        while( iter.hasNext() )
        {
            LogonParameters params = (LogonParameters) iter.next();

            LibraryRefresher libRefresher =
              new LibraryRefresher( wrapperSource, jitterTime, modifiedObjectSink, params );
            myLibraryRefreshers.add( libRefresher );
        }

        // Runs in the constructor, so cutoffs are fetched, or recovery entered, before the object
        // is returned.
        doStep();
    }

    public void doStep()
    {
        Iterator iter = myLibraryRefreshers.iterator();

        while( iter.hasNext() )
        {
            LibraryRefresher refresher = (LibraryRefresher)iter.next();
            refresher.doStep();
        }
        // Closing comes after every refresher has run, so refreshers on the same cluster can share
        // a pooled session within a pass.
        mySource.closeSessions();
        mySink.reclaimCacheSpace();

    }

    Collection getLibraryRefreshers()
    {
        return myLibraryRefreshers;
    }

    public void disable()
    {

        Iterator iter = myLibraryRefreshers.iterator();

        while (iter.hasNext())
        {
            LibraryRefresher refresher = (LibraryRefresher) iter.next();
            refresher.disable();
        }
    }

    /**
     * Does nothing; no thread is started here.
     */
    public void startHeartbeatThread()
    {
        //nothing
    }

    private Collection myLibraryRefreshers = new ArrayList();
    private ModifiedObjectsSink mySink;
    private LibraryWrapperSource mySource;
}

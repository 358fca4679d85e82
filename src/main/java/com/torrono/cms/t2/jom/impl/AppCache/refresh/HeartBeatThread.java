/*
 * Runs a HeartBeatTarget on a named daemon thread set to run forever; each run pass calls doStep
 * once unless suspended.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

public class HeartBeatThread extends com.torrono.cms.fc.base.ImThread
{
    public HeartBeatThread( int delayTimeInMilliseconds, HeartBeatTarget target )
    {
        myDelay = delayTimeInMilliseconds;
        myTarget = target;
        // Integer division truncates: 1500 ms gives a 1-second frequency and a 2-second slow
        // limit, while anything under 1000 gives 0.
        int delay = myDelay / 1000;
        setName( "AppCacheRefreshThread" );
        setRunForever( true );
        setDaemon( true );
        setLoopFrequency( delay );
        setHungTimeInSeconds( 180 );
        setSlowTimeInSeconds( delay * 2 );
    }

    @Override
    public void run()
    {
        if (myDelay <= 0) throw new IllegalStateException("Delay must be positive");
        if (!myIsThreadSuspended)
        {
            // Holding this thread's monitor makes setSuspended wait until a running step finishes.
            synchronized (this)
            {
                myTarget.doStep();
            }
        }
    }

    public synchronized void setSuspended( boolean isSuspended )
    {
        myIsThreadSuspended = isSuspended;
    }

    private boolean myIsThreadSuspended = false;
    private int myDelay = 0;
    private HeartBeatTarget myTarget = null;
}

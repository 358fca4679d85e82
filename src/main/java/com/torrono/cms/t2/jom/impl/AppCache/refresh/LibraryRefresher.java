/*
 * Keeps one library's part of the cache current through a small state machine driven by repeated
 * doStep calls. The first step fetches the server time as the starting cutoff; once REFRESHING,
 * each step fetches the objects modified since the cutoff, hands them to the sink and moves the
 * cutoff forward. Failing to get a wrapper or the first server time sends it to a recovery state
 * that retries on each step, and disable stops it, since nothing in this class leaves DISABLED.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Date;

/**
 * Refreshes the cache for a single Library: on each step it asks the server for the
 * objects modified since the last cutoff time and passes them to the sink.
 */

public class LibraryRefresher
{
    public LibraryRefresher( LibraryWrapperSource wrapperSource,
                             long jitterTime,
                             ModifiedObjectsSink modifiedObjectsSink,
                             LogonParameters logonParameters)
    {
        myLibraryWrapperSource = wrapperSource;
        myJitterTime = jitterTime;
        myModifiedObjectsSink = modifiedObjectsSink;
        myLogonParameters = logonParameters;
    }

    public void disable()
    {
        myState = DISABLED;
    }

    public int getState()
    {
        return myState;
    }

    /**
     * Performs at most one action per call, chosen by the current state; a state outside the four
     * constants fails fast.
     */
    public void doStep()
    {

        switch( myState )
        {
            case INITIAL:
                doInitialStep();
                break;

            case REFRESHING:
                doRefreshingStep();
                break;

            case GET_SERVER_TIME_RECOVERY:
                doServerTimeRecoveryStep();
                break;

            case DISABLED:
                // do nothing
                break;

            default:
                throw new IllegalStateException(
                  new StringBuffer().append( "Do not know what to do on state " ).append( myState ).toString() );
        }
    }

    /**
     * Retry any initialization that previously failed.
     */
    private void doServerTimeRecoveryStep()
    {
        LibraryWrapper wrapper =
            myLibraryWrapperSource.getLibraryWrapper( myLogonParameters );

        if ( wrapper == null )
        {
            myState = GET_SERVER_TIME_RECOVERY;
            CmsLog.warn.println( new StringBuffer().
                append( "No library available in doServerTimeRecoveryStep for library " ).
                append( myLogonParameters.getLibraryName() ).toString() );
        }
        else
        {
            try
            {
                myServerTime = wrapper.getServerTime();
                // Only a successful server time moves to REFRESHING, so the cutoff is never null
                // while refreshing.
                myState = REFRESHING;
            }
            catch ( Exception e )
            {
                // A failed retry stays in recovery, and the next step tries again.
                myState = GET_SERVER_TIME_RECOVERY;
                CmsLog.warn.println( new StringBuffer().append( "Exception calling getServerTime for library " ).
                   append( myLogonParameters.getLibraryName() ).toString() );
                CmsLog.warn.printException( e );
            }
        }
    }

    private void doRefreshingStep()
    {
        LibraryWrapper wrapper =
         myLibraryWrapperSource.getLibraryWrapper( myLogonParameters );

        // With no wrapper the step is skipped without a state change, so the same cutoff is
        // retried on the next step.
        if ( wrapper != null )
        {
            try
            {
                // The new cutoff is read before the query, so changes made while the query runs
                // fall after it and are picked up next time.
                Date newCutoffTime = wrapper.getServerTime();
                Collection modifiedObjects =
                  wrapper.getCachedObjectsModifiedSince( myServerTime );

                // The cutoff advances only after the sink has taken the objects; a
                // GeneralException from either server call leaves it unchanged, and the same
                // window is queried again.
                myModifiedObjectsSink.removeModifiedObjects( modifiedObjects );
                // move the next cutoff back by the jitter time
                long newCutoffTimeInMillis = newCutoffTime.getTime();
                // Example: server time 10:00:05.000 and a jitter of 2000 ms give a next cutoff of
                // 10:00:03.000, so the next query overlaps the last two seconds.
                long paddedCutoffTime = newCutoffTimeInMillis - myJitterTime;
                myServerTime = new Date( paddedCutoffTime );
            }
            catch ( GeneralException e )
            {
                CmsLog.warn.println( new StringBuffer().
                 append( "Exception thrown while refreshing for library " ).
                 append( myLogonParameters.getLibraryName() ).toString() );
                CmsLog.warn.printException( e );
            }
        }
    }

    private void doInitialStep()
    {
        LibraryWrapper wrapper =
         myLibraryWrapperSource.getLibraryWrapper( myLogonParameters );

        if ( wrapper == null )
        {
            myState = GET_SERVER_TIME_RECOVERY;
            // Records when the first server-time attempt failed, exposed through getFailedTime;
            // recovery steps do not update it.
            myServerTimeRequestFailedAt = new Date();
            CmsLog.warn.println( new StringBuffer().
                           append( "No library available in doInitialStep for library " ).
                           append( myLogonParameters.getLibraryName() ).toString() );
        }
        else
        {
            try
            {
                myServerTime = wrapper.getServerTime();
                myState = REFRESHING;
            }
            catch ( Exception e )
            {
                myState = GET_SERVER_TIME_RECOVERY;
                myServerTimeRequestFailedAt = new Date();
                CmsLog.warn.println( new StringBuffer().
                           append( "Exception occurred in doInitialStep" ).
                           append( " for library " ).
                           append( myLogonParameters.getLibraryName() ).toString() );
            }
        }
    }

    /**
     * Null until a server time has been fetched successfully.
     */
    public Date getCutoffTime()
    {
        return myServerTime;
    }

    public Date getFailedTime()
    {
        return myServerTimeRequestFailedAt;
    }

    private int myState = INITIAL;
    private LibraryWrapperSource myLibraryWrapperSource;
    private Date myServerTime;
    private Date myServerTimeRequestFailedAt;
    private ModifiedObjectsSink myModifiedObjectsSink;
    private long myJitterTime;
    private LogonParameters myLogonParameters;
    public static final int INITIAL = 0;

    public static final int REFRESHING = 1;
    public static final int GET_SERVER_TIME_RECOVERY = 2;

    public static final int DISABLED = 3; // only set through disable()
}

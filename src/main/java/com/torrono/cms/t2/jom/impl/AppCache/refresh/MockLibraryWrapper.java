/*
 * Scriptable LibraryWrapper for exercising the refresher's error paths: flags set once make later
 * calls throw GeneralException; otherwise it returns the current time and an empty list.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class MockLibraryWrapper implements LibraryWrapper
{

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapper#getServerTime()
     */
    public Date getServerTime() throws GeneralException
    {
        // Checked before counting, so calls that fail this way do not advance the call count.
        if ( myThrowExceptionOnGetServerTime )
        {
            throw new GeneralException( "MockLibraryWrapper threw this" );
        }

        myGetServerTimeCallCount++;
        // With only the second-call flag set, the first call returns a date, the second throws,
        // and the third and later return dates again.
        if ( myThrowExceptionOnSecondGetServerTime && myGetServerTimeCallCount == 2 )
        {
            throw new GeneralException( "MockLibraryWrapper threw this" );
        }

        return new Date();
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapper#getCachedObjectsModifiedSince(java.util.Date)
     */
    public Collection getCachedObjectsModifiedSince( Date serverTime )
      throws GeneralException
    {
        if ( myThrowExceptionOnGetModifiedObjects )
        {
            throw new GeneralException( "MockLibraryWrapper threw this" );
        }
        // A new empty list each time, so the sink receives no objects.
        return new ArrayList();
    }

    public void throwExceptionOnGetServerTime()
    {
        myThrowExceptionOnGetServerTime = true;
    }

    public void throwExceptionOnSecondGetServerTime()
    {
        myThrowExceptionOnSecondGetServerTime = true;
    }

    public void throwExceptionOnGetModifiedObjects()
    {
        myThrowExceptionOnGetModifiedObjects = true;
    }

    private boolean myThrowExceptionOnGetServerTime = false;
    private boolean myThrowExceptionOnSecondGetServerTime = false;
    private boolean myThrowExceptionOnGetModifiedObjects = false;
    private int myGetServerTimeCallCount = 0;
}

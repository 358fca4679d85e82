/*
 * LibraryWrapperSource that hands out the same mock wrapper on every call, or null on the first or
 * second call when so configured; it opens no sessions.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

public class MockLibraryWrapperSource implements LibraryWrapperSource
{
    public MockLibraryWrapperSource( MockLibraryWrapper libraryWrapper )
    {
        myLibraryWrapper = libraryWrapper;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapperSource#getLibraryWrapper(com.torrono.cms.t2.jom.impl.AppCache.refresh.LogonParameters)
     */
    public LibraryWrapper getLibraryWrapper( LogonParameters logonParameters )
    {
        // Counted from 1 on every call, whichever parameters are passed.
        myGetLibraryWrapperCallsCount++;
        LibraryWrapper result = myLibraryWrapper;

        // Example: with both flags set, calls 1 and 2 return null and call 3 onward returns the
        // wrapper.
        if ( mySecondWrapperReturnNull && myGetLibraryWrapperCallsCount == 2 )
        {
            result = null;
        }

        if ( myFirstWrapperReturnNull && myGetLibraryWrapperCallsCount == 1 )
        {
            result = null;
        }
        return result;
    }

    /**
     * Nothing to close, since no sessions exist.
     */
    public void closeSessions()
    {
    }

    public void secondGetWrapperReturnNull()
    {
        mySecondWrapperReturnNull = true;
    }

    public void firstGetWrapperReturnsNull()
    {
        myFirstWrapperReturnNull = true;
    }

    private MockLibraryWrapper myLibraryWrapper;
    private boolean mySecondWrapperReturnNull;
    private boolean myFirstWrapperReturnNull;
    private int myGetLibraryWrapperCallsCount;
}

/*
 * Adapts a Library to LibraryWrapper: the server time comes straight from the library, and
 * modified cached objects come from its implementation class.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.impl.LibraryImpl;

import java.util.Collection;
import java.util.Date;

public class LibraryWrapperImpl implements LibraryWrapper
{

    public LibraryWrapperImpl( Library library )
    {
        myLibrary = library;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapper#getServerTime()
     */
    public Date getServerTime() throws GeneralException
    {
        Date result = myLibrary.getServerTime();
        return result;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.AppCache.refresh.LibraryWrapper#getCachedObjectsModifiedSince(java.util.Date)
     */
    public Collection getCachedObjectsModifiedSince( Date serverTime )
      throws GeneralException
    {
        // The wrapped Library must be a LibraryImpl, otherwise this cast throws
        // ClassCastException; getServerTime has no such requirement.
        LibraryImpl impl = (LibraryImpl)myLibrary;
        Collection results = impl.getCachedObjectsModifiedSince(serverTime);
        return results;
    }

    private Library myLibrary;
}

package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The narrow view of a Library used by LibraryRefresher. MockLibraryWrapper also implements it.
 */
public interface LibraryWrapper
{

    /**
     *  Gets the current time of the Library's server.
     */
    public java.util.Date getServerTime()
        throws GeneralException;

    /**
     *  Gets all cached objects modified since the time provided.
     */
    public java.util.Collection getCachedObjectsModifiedSince(
       java.util.Date serverTime )
           throws GeneralException;

}

package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

/**
 * Application cache key for configuration entries, which are identified by a
 * Long object sid.
 *
 */
public class ApplicationCacheConfigurationEntryKeyImpl extends ApplicationCacheKeyImpl
 {
     /**
     * Constructor
     * @param libraryName the name of the library from which the item is to be gotten.
     * @param typeSID the typeSID (or a transient type's key).
     * @param objectSID the objectSID of the sought item.
     */
    public ApplicationCacheConfigurationEntryKeyImpl(
                                                String libraryName,
                                                Long typeSID,
                                                Long objectSID
                                               )
    {
        super( libraryName, typeSID, objectSID );
    }


    /**
     * Loads the entry through LibraryInternal using the long object SID boxed as a Long. The
     * Library passed in must be a LibraryInternal, else the cast throws ClassCastException.
     */
    protected CacheablePersistableItem getObjectFromJOM(
                                                        Library library
                                                       )
        throws GeneralException
    {
        LibraryInternal li = (LibraryInternal) library;

        Long configurationEntrySID = new Long( getObjectSID() );
        
        CacheablePersistableItem piReturn =
            li.getConfigEntryDirectFromServer( configurationEntrySID );

        return piReturn;
    }
 }

/*
 * Cache key for categories. It adds a workspace sid to the library name and the type and object
 * sids that the base key holds. On lookup, getObjectFromJOM loads the category through
 * LibraryInternal.getCategory, passing the type, the workspace and the category sid. The workspace
 * can be replaced after construction with setWorkspaceRSID. toString lists all four parts.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.Library;

public class ApplicationCacheCategoryKeyImpl extends ApplicationCacheKeyImpl
{
    public ApplicationCacheCategoryKeyImpl(
                                                String libraryName,
                                                Integer workspaceSID,
                                                Long typeSID,
                                                Integer objectSID )
    {
        super( libraryName, typeSID, objectSID );

        // May be null: makeKey in ApplicationCacheImpl builds category keys with a null workspace,
        // and only setWorkspaceRSID changes it afterwards.
        myWorkspaceSID = workspaceSID;
    }

    public String toString()
    {
        String strReturn = "Library = " + myLibraryName + ",\t" +
                           "Workspace = " + myWorkspaceSID + ",\t" +
                           "Type = " + myTypeSID + ",\t" +
                           "Object = " + myObjectSID;

        return strReturn;
    }

    protected CacheablePersistableItem getObjectFromJOM( Library library )
        throws GeneralException
    {
        long objectSID = getObjectSID();
        // The base key hands back the object sid as a long. It is narrowed to int here to form the
        // Integer category sid passed to getCategory.
        int objectSIDAsInteger = (int)objectSID;
        Integer categorySID = new Integer( objectSIDAsInteger );

        Long categoryTypeSID = new Long( getTypeSID() );

        LibraryInternal li = (LibraryInternal) library;

        CacheablePersistableItem piReturn = li.getCategory( categoryTypeSID,
                                                            myWorkspaceSID,
                                                            categorySID
                                                   );

        return piReturn;
    }

    public void setWorkspaceRSID( Integer argWorkspaceRSID )
    {
            myWorkspaceSID = argWorkspaceRSID;
    }
    
    private Integer myWorkspaceSID = null;

}

package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Helpers shared by the workspace and common searches: the workspace type clause of a workspace
 * search, and the grouping of a scope list by library.
 */
public class SearchHelper
{
    private static final String WORKSPACE_TYPE = "BASE::WORKSPACE_TYPE";

    /**
     * Restricts a workspace condition to the workspace types asked for by the returned items:
     * Workspace, Catalog and Facility give the types 0, 1 and 2. For example Workspace and
     * Facility with "APP::NAME = \"X\"" give "(APP::NAME = \"X\") AND BASE::WORKSPACE_TYPE IN (0,2)".
     * Other item types add nothing; with no workspace type asked for, the condition is returned
     * unchanged.
     */
    public String addWorkspaceTypeToCondition(SearchArgument.SearchReturnedItem[] requestedItems, String profileCondition)
    {
        StringBuffer types = new StringBuffer();
        if (requestedItems != null)
        {
            for (int i = 0; i < requestedItems.length; i++)
            {
                Class itemType = requestedItems[i].getItemType();
                Integer type = null;
                if (Workspace.class.equals(itemType))
                    type = WorkspaceImpl.DEFAULT_WORKSPACE;
                else if (Catalog.class.equals(itemType))
                    type = WorkspaceImpl.CATALOG_WORKSPACE;
                else if (Facility.class.equals(itemType))
                    type = WorkspaceImpl.FACILITY_WORKSPACE;

                if (type != null)
                {
                    if (types.length() > 0)
                        types.append(',');
                    types.append(type);
                }
            }
        }
        if (types.length() == 0)
            return profileCondition;

        String typeCondition = WORKSPACE_TYPE + " IN (" + types + ")";
        if (profileCondition == null || profileCondition.trim().length() == 0)
            return typeCondition;
        return "(" + profileCondition + ") AND " + typeCondition;
    }

    /**
     * Maps each library named in the list (a "Library List" scope) to an empty id list, which
     * puts the whole library in scope. The libraries are opened through lib's session.
     */
    public Map getLibrariesFromList(Collection libraryNames, Library lib) throws WorkteamException
    {
        Map resultMap = new HashMap();
        Iterator iter = libraryNames.iterator();
        while (iter.hasNext())
        {
            String libName = (String) iter.next();
            Library requestedLib = lib.getSession().getLibraryByName(libName);
            if (resultMap.get(requestedLib) == null)
                resultMap.put(requestedLib, new LinkedList());
        }
        return resultMap;
    }

    /**
     * Groups the object ids of a scope list by the library each id names, keeping their order.
     * The libraries are opened through lib's session.
     */
    public Map splitScopeByLibrary(Collection ids, Library lib) throws WorkteamException
    {
        Map resultMap = new HashMap();
        Iterator iter = ids.iterator();
        while (iter.hasNext())
        {
            String id = (String) iter.next();
            Library requestedLib = lib.getSession().getLibraryByName(ObjectIdImpl.getLibraryNameById(id));
            List scopeList = (List) resultMap.get(requestedLib);
            if (scopeList == null)
            {
                scopeList = new LinkedList();
                resultMap.put(requestedLib, scopeList);
            }
            scopeList.add(id);
        }
        return resultMap;
    }
}

package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchControl;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Title: Catalog Implementation.
 */
public class CatalogImpl extends WorkspaceImpl
    implements Catalog
{
    final static public String OBJECT_TYPE = "APP::CATALOG";
    
    /**
     * Constructor of the CatalogImpl class.
     * @param context Context.
     * @param parent Parent Item.
     * @param ws JOM Workspace to construct this with.
     * @throws WorkteamException On any exception.
     */
    public CatalogImpl(Context context, Item parent, Workspace ws)
	throws WorkteamException
    {
	super(context, parent, ws);
    }

    /**
     * Create a document within this catalog.
     * @return the new document.
     * @throws WorkteamException on any error.
     */
    public Document createDocument()
        throws WorkteamException
    {
        return DocumentImpl.create(getContext(), this, null);
    }

    /**
     * Create a document within this catalog.
     * @param createdTime
     * @param modifiedTime
     * @param owner
     * @param modifiedBy
     * @return the new document.
     * @throws WorkteamException on any error.
     */
    public Document supervisedCreateDocument(java.util.Date createdTime,
    		java.util.Date modifiedTime, com.torrono.cms.api.workteam.User owner,
    		com.torrono.cms.api.workteam.User modifiedBy)
    	throws WorkteamException
    {
        
        return DocumentImpl.supervisedCreate(getContext(), this, null, createdTime, modifiedTime, owner, modifiedBy);
    }

    /**
     * Create an email within this catalog.
     * @return the new email.
     * @throws WorkteamException on any error.
     */
    public Email createEmail()
        throws WorkteamException
    {
        return (Email) EmailImpl.create(getContext(), this, null);
    }
    
    /**
     * create a bookmark
     * @return the bookmark created
     * @throws WorkteamException
     */
    public Bookmark createBookmark()
    throws WorkteamException
    {
        return (Bookmark) BookmarkImpl.create(getContext(), this, null);
    }

    /**
     * get all the documents from the catalog
     * @return the Collection of all Documents
     * @throws WorkteamException
     */
    public Collection getAllDocuments()
        throws WorkteamException
    {
        return getAllChildren(Document.class);
    }
    
    /**
     * Create a catalog folder within this catalog.
     * @return the new catalog folder.
     * @throws WorkteamException if the logged on user does not have privileges to do this.
     */
    public CatalogFolder createCatalogFolder()
	throws WorkteamException
    {
	// Both privileges are required, and lacking either throws without creating anything.
	boolean bCanCreate = hasPrivilege(Privilege.PrivilegeTypes.CREATE_ROOT_CATALOG_FOLDER) &&
	    hasPrivilege(Privilege.PrivilegeTypes.CREATE_CATALOG_FOLDER);
	if ( bCanCreate )
	    return CatalogFolderImpl.create(getContext(), this, null);
	else
	    throw new WorkteamException("User has insufficient privileges to create catalog folder");
    }

    /**
     * Create a catalog folder within this catalog.
     * @param createdTime 
     * @param modifiedTime
     * @param owner
     * @param modifiedBy 
     * @return the new catalog folder.
     * @throws WorkteamException if the logged on user does not have privileges to do this.
     */
    public CatalogFolder supervisedCreateCatalogFolder(java.util.Date createdTime, java.util.Date modifiedTime, com.torrono.cms.api.workteam.User owner, com.torrono.cms.api.workteam.User modifiedBy)
    	throws WorkteamException
    {
        // Same two-privilege rule as createCatalogFolder.
        boolean bCanCreate = hasPrivilege(Privilege.PrivilegeTypes.CREATE_ROOT_CATALOG_FOLDER) &&
    	    hasPrivilege(Privilege.PrivilegeTypes.CREATE_CATALOG_FOLDER);
    	if ( bCanCreate )
    	    return CatalogFolderImpl.supervisedCreate(getContext(), this, null, createdTime, modifiedTime, owner, modifiedBy);
    	else
    	    throw new WorkteamException("User has insufficient privileges to create catalog folder");
    }

    /**
     * @param privilegeType
     */
    private boolean hasPrivilege(Privilege.PrivilegeTypes privilegeType) throws WorkteamException
    {
        
	Library lib = getContext().getItLibrary();
	Privilege priv = lib.getPrivilegeByType(privilegeType);
        
	UserImpl userImpl = (UserImpl)lib.getLoggedOnUser();
        
	// Full control bypasses the specific grant check. The privilege and user lookups above still
	// run first, so a failure in them throws even for a full-control user.
	return doesLoggedOnUserHaveFullControl() || isPrivilegeEffectivelyGranted(userImpl, priv);
    }
    
    /**
     * delete the catalog folder provided from the catalog
     * @param catalogFolder the CatalogFolder to be deleted
     * @throws WorkteamException
     */
    public void deleteCatalogFolder(CatalogFolder catalogFolder)
        throws WorkteamException
    {
        deleteChild(catalogFolder);
    }

    /**
     * get all the catalog folders from the catalog
     * @return the Collection of all the Catalog Folders
     * @throws WorkteamException
     */
    public Collection getAllCatalogFolders()
        throws WorkteamException
    {
        return getAllChildren(CatalogFolder.class);
    }

    /**
     * Impl of Catalog.search(WorkspaceSearchArgument)
     * @param arg The Search Argument, including what to search for.
     * @return the resulting Collection.
     * @throws WorkteamException on any error.
     */
    public SearchResultList search(WorkspaceSearchArgument arg)
        throws WorkteamException
    {
        return search((SearchArgument)arg);
    }
    
    /**
     * Impl of Catalog.search(SearchArgument)
     * @param arg The Search Argument, including what to search for.
     * @return the resulting Collection.
     * @throws WorkteamException on any error.
     */
    public SearchResultList search(SearchArgument arg)
        throws WorkteamException
    {
        // initialize parent node to the root folder as a convenience
        return search(arg, 0);
    }

    /**
     * Builds one custom call to the catalog search bean. The single-argument overloads pass 0 for
     * nParent. A search parent that is a container other than a workspace overrides nParent with
     * that container's SID. A null or workspace parent sends nParent itself.
     */
    public SearchResultList search(SearchArgument arg, int nParent)
        throws WorkteamException
    {
        LibraryImpl libImpl = (LibraryImpl)getContext().getItLibrary();
        CustomCallParameters ccp = getContext().getJOMLibrary().createCustomCallParameters();

        {
            Container argParent = arg.getSearchParent();
            if ( argParent == null || argParent instanceof com.torrono.cms.api.workteam.Workspace )
                if ( nParent == 0 )
                    ccp.setParameter("parentSID", new Integer(0));
                else
                    ccp.setParameter("parentSID", new Integer(nParent));
            else
                ccp.setParameter("parentSID", ((ContainerImpl)argParent).getSID());
        }

        // A plain SearchArgument always uses mode 1. Only a WorkspaceSearchArgument supplies its
        // own mode.
        int nVersionSearchMode = 1;  // default
        if (arg instanceof WorkspaceSearchArgument)
        {
            WorkspaceSearchArgument wsa = (WorkspaceSearchArgument)arg;
            nVersionSearchMode = wsa.getVersionSearchMode();
        }
        ccp.setParameter("VersionSearchingMode", new Integer(nVersionSearchMode));

        SearchArgument.SearchReturnedItem items[] = arg.getReturnedItems();
        Vector sids = new Vector();
        {
            if ( items != null ) {
                ccp.setParameter("allObjectTypes", new Boolean(false));

                CustomCallParameters objectTypes[] = new CustomCallParameters[items.length];
                for (int i =0; i < items.length; i++)
                {
                    objectTypes[i] = getContext().getJOMLibrary().createCustomCallParameters();
                    String code = libImpl.findTypeCodeBasedOnItemClass(items[i].getItemType());
                    String contentSpecificProfileCondition = null;
                    int codeInt;
                    // Each returned item class must map to type code D, C or V, which is sent as
                    // 1, 2 or 4. Any other code throws before the server call, so one bad entry
                    // fails the whole search. Only C items carry their own profile condition.
                    if (code.equals("D"))
                    {
                        codeInt = 1;
                    }
                    else if (code.equals("C"))
                    {
                        codeInt = 2;
                        contentSpecificProfileCondition = items[i].getProfileCondition();
                    }
                    else if (code.equals("V"))
                    {
                        codeInt = 4;
                    }
                    else
                        throw new WorkteamException("Invalid class type: " + items[i].getItemType());

                    TypeDescription td = libImpl.findTypeBasedOnItemClass(items[i].getItemType());

                    // only add this if it is not null
                    if (contentSpecificProfileCondition != null)
                    {
                        objectTypes[i].setParameter("TypeSpecificCondition", contentSpecificProfileCondition);                                                
                    }
                    
                    objectTypes[i].setParameter("type", new Integer(codeInt));
                    objectTypes[i].setParameter("typeSID", td.getSID());

                    String properties[] = items[i].getPropertyTypes();
                    if ( properties != null ) {
                        // Property SIDs from every returned item type go into one flat list, with
                        // no duplicate removal.
                        for (int j = 0; j < properties.length; j++)
                            sids.addElement(td.getPropertyDescription(properties[j]).getSID());
                    }
                }
                ccp.setParameter("objectTypes", objectTypes);
            } else
                ccp.setParameter("allObjectTypes", new Boolean(true));
        }

        // When no property was named, including when all object types are searched, only common
        // properties are requested.
        if (sids.size() == 0)
            ccp.setParameter("returnCommonPropertiesOnly", new Boolean(true));
        else
        {
            ccp.setParameter("returnCommonPropertiesOnly", new Boolean(false));
            // Every collected SID must be a Long, or filling the Long array throws
            // ArrayStoreException.
            ccp.setParameter("returnPropertySIDs", (Long[])(sids.toArray(new Long[sids.size()])));
        }

        // The condition is always translated as a Document condition, whatever item types are
        // returned. The helper fills a map keyed by library name, whose value maps each class to
        // its translated condition.
        if ( arg.getProfileCondition() != null)
        {
            // first get the library specific condition
            Map conditionMap = new HashMap();
            TrusteeLookupHelper helper = new TrusteeLookupHelper();
            String condition = arg.getProfileCondition();

            Map typeAndConditionMap = new HashMap();
            typeAndConditionMap.put( Document.class, condition);
            helper.getLibrarySpecificCondition( getLibrary(), typeAndConditionMap, conditionMap);

            Map docMap = (Map)conditionMap.get( getLibrary().getName());

            String libSpecificCondition = (String)docMap.get( Document.class);

            ccp.setParameter("profileCondition", libSpecificCondition);
        }

        if (arg.getFullTextCondition() != null)
            ccp.setParameter("fullTextCondition", arg.getFullTextCondition());

        if (arg.getItemsToSkip() != null)
            ccp.setParameter("rowsToSkip", arg.getItemsToSkip());

        if ( arg.getItemsToReturn() != null )
            ccp.setParameter("rowsToReturn", arg.getItemsToReturn());

        // Always sent as false, so no caller can restrict the search to one level.
        ccp.setParameter("oneLevelOnly", Boolean.FALSE);
        // getFullTextMatching is read unconditionally, so it must not be null.
        ccp.setParameter("FTS_APPLICANTS", new Integer(arg.getFullTextMatching().getType()));

        // Subtypes are expanded unless a WorkspaceSearchArgument turns this off.
        boolean bExpandTypes = true; // default
        if (arg instanceof WorkspaceSearchArgument)
        {
            WorkspaceSearchArgument wsa = (WorkspaceSearchArgument)arg;
            bExpandTypes = wsa.getExpandTypes();
        }
        Boolean expandTypes = new Boolean(bExpandTypes);
        ccp.setParameter("ExpandSubTypes", expandTypes);

        Long [] mdaSidList = null;
        // getMdaTypesToSearch must not return null. Each name is tried as a metadata type first,
        // and as a category type only when that throws NoSuchTypeException. A null from either
        // lookup stops the search. An empty collection sends an empty array rather than leaving
        // the parameter out.
        if(arg.getMdaTypesToSearch().size() > 0)
        {
            Collection types = arg.getMdaTypesToSearch();
            mdaSidList = new Long[types.size()];

            Iterator stringIterator = types.iterator();
            int i=0;
            while(stringIterator.hasNext())
            {
                String type = (String)stringIterator.next();
                TypeDescription td = null;

                try
                {
                    td = getContext().getJOMLibrary().getMetadataTypeDescription(type);
                }
                catch (NoSuchTypeException nste)
                {
                    td = getContext().getJOMLibrary().getCategoryTypeDescription(type);
                    if (td == null)
                        throw new WorkteamException("MDA Type to search for could not be found.  -- " + type);                    
                }
                if (td == null)
                {
                    throw new WorkteamException("MDA Type to search for could not be found.  -- " + type);                    
                }
                // The table SID is sent, not the type SID, in the collection's iteration order.
                mdaSidList[i] = td.getTableSID();
                i++;
            }
        }
        else
            mdaSidList = new Long[0];

        ccp.setParameter("MdaTypesForReverseLookup", mdaSidList);

        String [] orderParameter = buildOrderParameter(arg.getOrderCriteria());
        ccp.setParameter("ResultOrder", orderParameter);

        CustomCallResults ccr = getContext().getJOMLibrary().customCall(getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.catalogsearch","CmsCatalogSearchBean",ccp);
    
        CustomCallResults ccrResults[] = ccr.getCustomCallResultsArray("resultSet");
        // Results get a new context bound to this catalog, and the server's overflow flag is
        // passed through unchanged.
        SearchResultList result = new SearchResultListImpl(new Context(getContext().getItLibrary(), this),
                                                           ccrResults, null, ccr.getBooleanResult("overflow"));
        return result;
    }
    
	/**
	 * This method will return all the paths that a given document is located.
	 * 
	 * @param document The document for which we want all paths
	 * @return Collection a list of the paths where a document can be found.  Each path is represented
	 * by a vector containing 0 or more CatalogFolderNode objects.
	 * @throws WorkteamException 
	 */
	public Collection getAllPathsForDocument(Document document) throws WorkteamException {
		Vector retV = new Vector();
		
		// Parents are found through the document-to-document relationship. A document with no
		// parents yields an empty collection without any search.
		Long relTypeSID = this.getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT");		
		Integer sid = ((DocumentImpl)document).getSID();
		SearchControl searchControl = new SearchControl();
		RelationshipResults results = this.getJOMWorkspace().searchParentItems(relTypeSID, sid, searchControl);

		if (results.size() <= 0) {
			return retV;
		} else {
			// Builds an SID list condition, e.g. parents 12 and 40 give "BASE::SID IN (12,40)".
			StringBuffer buf = new StringBuffer("BASE::SID IN (");
			
			for (int i = 0; i < results.size(); i++) {
				com.torrono.cms.t2.jom.ifc.Item item = results.itemAt(i);
				
				if (i > 0) {
					buf.append(",");
				}
					
				buf.append(item.getSID().intValue());
			}
			
			buf.append(")");

			WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();
			sArg.setProfileCondition(buf.toString());
			SearchArgument.SearchReturnedItem[] items = new SearchArgument.SearchReturnedItem[1]; 
			
			String[] props = new String[2];			
			props[0] = "BASE::CREATED_TIME";
			props[1] = "APP::NAME";
			
			// Only catalog folders are returned, each with its created time and name.
			items[0] = new SearchArgument.SearchReturnedItem(CatalogFolder.class, props); 
			sArg.setReturnedItems(items);
			
			SearchResultList sResults = this.search(sArg);
			
			for (Iterator iter = sResults.iterator(); iter.hasNext(); ) {
				SearchResultImpl sResultImpl = (SearchResultImpl)iter.next();
				
				PathNode[] path = sResultImpl.getPath();
				
				Vector nodeList = new Vector();

				// One node per path entry, named from that entry. Ids are filled in below.
				for (int i = 0; i < path.length; i++) {
					nodeList.add(new CatalogFolderNodeImpl(path[i].getNodeName(), null));
				}
				
				String catFolderId = sResultImpl.getId();
				
				// Ids are assigned from the deepest node upward. The last node takes the search
				// result's own id, and each earlier node takes the id computed from the path entry
				// after it. An empty path adds an empty list.
				for (int i = path.length - 1; i >= 0; i--) {
					CatalogFolderNode node = (CatalogFolderNode)nodeList.get(i);
					node.setId(catFolderId);
					catFolderId = ObjectIdImpl.getIDFromPath(getContext(), path[i]);
				}

				retV.add(nodeList);
			}
			
			return retV;
		}
		
	}
    /**
     * class CatalogFolderNode implementation.
     */
    public class CatalogFolderNodeImpl extends CatalogFolderNode
    {
	CatalogFolderNodeImpl(String name, String id)
	{
	    super(name, id);
	}
    }
    
}

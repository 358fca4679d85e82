package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySearchArgument;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class LibraryImpl implements Library
{
    private com.torrono.cms.t2.jom.ifc.Library myJomLibrary;

	public Facility createFacility() throws WorkteamException 
	{
		Facility retFacility = null;
		com.torrono.cms.t2.jom.ifc.Workspace ws = null;

		ws = myJomLibrary.createWorkspace();
		retFacility = new FacilityImpl(new Context(this), ws);

		// The type is set here so that getAllFacilities and searchFacilities, which filter on
		// BASE::WORKSPACE_TYPE, can find the new facility.
		retFacility.setPropertyValue("BASE::WORKSPACE_TYPE", WorkspaceImpl.FACILITY_WORKSPACE);

		return retFacility;
	}
	/**
	 * The facility must be a FacilityImpl, or the cast throws ClassCastException.
	 */
	public void deleteFacility(Facility facility) throws WorkteamException
	{
		((FacilityImpl)facility).delete();
	}
	public Collection getAllFacilities() throws WorkteamException
	{
		Vector resultV = new Vector();

		SearchArgument sArg = new SearchArgument();
		sArg.setCondition("BASE::WORKSPACE_TYPE = " + WorkspaceImpl.FACILITY_WORKSPACE);
		sArg.setItemsToReturn(0);

		WorkspaceResults wkResults = myJomLibrary.searchWorkspaces(sArg);

		Context context = new Context(this);

		for (int i = 0; i < wkResults.size(); i++)
		{
			com.torrono.cms.t2.jom.ifc.Workspace ws = wkResults.workspaceAt(i);
			
			resultV.addElement(new FacilityImpl(context, ws));
		}
		
		return resultV;
	}

	public Workspace getWorkspace(Integer facilitySID, Integer workspaceSID) throws WorkteamException
	{
	    Workspace retWS = null;
	    
	    WorkspaceResults wsResults = getJOMLibrary().getWorkspace(facilitySID, workspaceSID);
	    
	    Context context = new Context(this);
	    
	    // The result is read by position: index 0 must be the facility and index 1 the requested
	    // workspace.
	    Facility facility = new FacilityImpl(context, wsResults.workspaceAt(0));
	    
	    com.torrono.cms.t2.jom.ifc.Workspace ws = wsResults.workspaceAt(1);
	    
	    
	    Integer type = (Integer)ws.getPropertyValue("BASE::WORKSPACE_TYPE");
	    
	    if (type.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
	    {
	        retWS = new WorkspaceImpl(context, facility, ws);
	    }
	    else if (type.equals(WorkspaceImpl.CATALOG_WORKSPACE))
	    {
	        retWS = new CatalogImpl(context, facility, ws);
	    }
	    
	    
	    // This returns null when the workspace is neither a default nor a catalog workspace, for
	    // example a facility SID passed as workspaceSID.
	    return retWS;
	}

	public Workspace getWorkspace(Integer workspaceSID) throws WorkteamException
	{
	    // The JOM result is wrapped as a plain workspace without a parent item and without
	    // checking its type.
	    return new WorkspaceImpl(new Context(this), (Item) null, getJOMLibrary().getWorkspace(workspaceSID));
	}
	
	public Facility getFacility(Integer facilitySID) throws WorkteamException
	{
	    return new FacilityImpl(new Context(this), getJOMLibrary().getWorkspace(facilitySID));
	}
	
	public Collection searchFacilities(com.torrono.cms.api.workteam.SearchArgument sArg) throws WorkteamException 	
	{
		Vector retV = new Vector();

		// Paging and the overflow flag apply to the workspace search before filtering. A page can
		// hold fewer facilities than getItemsToReturn, even when more exist.
		Collection wColl = searchWorkspaces(sArg);

		Context context = new Context(this);

		Iterator iter = wColl.iterator();

		while (iter.hasNext())
		{
			WorkspaceImpl wsImpl = (WorkspaceImpl)iter.next();
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = wsImpl.getJOMWorkspace();
			
			Integer wsType = (Integer)jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");
			
			if (wsType.equals(WorkspaceImpl.FACILITY_WORKSPACE))
			{
			    retV.add(new FacilityImpl(context,jomWS));
			}
		}
		
		return retV;
	}

	public Collection searchWorkspaces(com.torrono.cms.api.workteam.SearchArgument sArg) throws WorkteamException 	
	{
		Vector retV = new Vector();

		//build the jom search from our search
		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
		jomSearchArg.setCondition(sArg.getProfileCondition());
		jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
		jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
		
        // An empty order name means no ordering. Otherwise the search sorts ascending on that one
        // property. The property is resolved against the BASE::WORKSPACE type description.
        if (!sArg.getOrderBy().equals(""))            
        {
            Long propSid = getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(sArg.getOrderBy()).getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] {sOrder});
        }
		
		//process returned properties
		if (sArg.getReturnedItems() != null)
		{
			// Only the first returned item's property types are used. Any further items are
			// ignored.
			String propertyNames[] = sArg.getReturnedItems()[0].getPropertyTypes();

			if (propertyNames != null && propertyNames.length > 0)
			{
				Long propertySids[] = new Long[propertyNames.length];

				for (int i = 0; i <propertyNames.length; i++)
				{
				    String propertyName = propertyNames[i];
				    Long propSid =getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(propertyName).getSID();

					propertySids[i] = propSid;
				}

				jomSearchArg.setReturnProperties(propertySids);
			}
		}

		WorkspaceResults wkResults = myJomLibrary.searchWorkspaces(jomSearchArg);

		Context context = new Context(this);

		for (int i = 0; i < wkResults.size(); i++)
		{
			com.torrono.cms.t2.jom.ifc.Workspace ws = wkResults.workspaceAt(i);
			retV.add(new WorkspaceImpl(context, (Item) null, ws));
		}
		
		// The overflow flag is written back into the caller's argument object.
		sArg.setOverflow(wkResults.didOverflow());
		
		return retV;
	}
	
    public Collection searchWorkspacesRegardlessOfParent(com.torrono.cms.api.workteam.SearchArgument sArg, Collection sortOrder) throws WorkteamException 
    {
        Vector retV = new Vector();

        //build the jom search from our search
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        
        String profileCondition = sArg.getProfileCondition();
        
        //search across all requested workspace types
        com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] requestedItems = sArg.getReturnedItems();  
        SearchHelper searchHelper = new SearchHelper();
        profileCondition = searchHelper.addWorkspaceTypeToCondition(requestedItems, profileCondition);  
        
        
        jomSearchArg.setCondition(profileCondition);
        jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
        jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
        
        if ((sortOrder != null) && (sortOrder.size() > 0) )
        {
            // The array keeps the collection's iteration order. That order becomes the sort
            // priority. Each element must be an OrderCriteriaItem.
            SearchOrder[] searchOrder = new SearchOrder[sortOrder.size()];
            Iterator itOrder = sortOrder.iterator();
            int i = 0;
            while (itOrder.hasNext()) 
            {
                com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem oci = (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)itOrder.next();
                Long propSid = getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(oci.getPropertyName()).getSID();
                SearchOrder so = new SearchOrder(propSid, oci.getIsAscending());
                searchOrder[i] = so;                
                i++;
            }            
            jomSearchArg.setSearchOrder(searchOrder);
        }
        
        //process returned properties
        if (sArg.getReturnedItems() != null)
        {
            //create a unique set of properties
            Set setOfPropertyNames = new HashSet();
            for (int i = 0; i < sArg.getReturnedItems().length; i++)
            {
                String propertyNames[] = sArg.getReturnedItems()[i].getPropertyTypes();
                if (propertyNames != null) 
                {
                    for (int j = 0; j < propertyNames.length; j++) 
                    {
                        setOfPropertyNames.add( propertyNames[j]);
                    }//for
                }//if
            }//for

            String propertyNames[] = new String[setOfPropertyNames.size()];
            Iterator itPropertynames = setOfPropertyNames.iterator();
            int i = 0;
            while (itPropertynames.hasNext()) 
            {
                propertyNames[i] = (String)itPropertynames.next();
                i++;
            }//while
            
            // propertyNames is never null here. If the set is empty, no return properties are set
            // at all.
            if (propertyNames != null && propertyNames.length > 0)
            {
                Long propertySids[] = new Long[propertyNames.length];

                for (int i1 = 0; i1 <propertyNames.length; i1++)
                {
                    String propertyName = propertyNames[i1];
                    Long propSid =getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(propertyName).getSID();

                    propertySids[i1] = propSid;
                }

                jomSearchArg.setReturnProperties(propertySids);
            }
        }

        // The cast ties this method to the JOM implementation class. Any other implementation of
        // the JOM Library interface makes this throw ClassCastException.
        com.torrono.cms.t2.jom.impl.LibraryImpl jomLibImpl = (com.torrono.cms.t2.jom.impl.LibraryImpl)myJomLibrary;
        WorkspaceResults wkResults = jomLibImpl.searchWorkspacesRegardlessOfParent(jomSearchArg);

        Context context = new Context(this);

        for (int i = 0; i < wkResults.size(); i++)
        {
            com.torrono.cms.t2.jom.ifc.Workspace ws = wkResults.workspaceAt(i);
            Integer wsType = (Integer)ws.getPropertyValue("BASE::WORKSPACE_TYPE");
            
            //BASE::WORKSPACE_TYPE may not have been requested
            if (wsType == null)
            {
                throw new WorkteamException("BASE::WORKSPACE_TYPE must be requested");
            }
            
            // Results of any type other than the three workspace types are dropped without an
            // error.
            if (wsType != null && wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
            {
                WorkspaceImpl workSpace = new WorkspaceImpl(context, (Item) null, ws);
                retV.addElement(workSpace);
            }
            else if (wsType != null && wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE))
            {
                CatalogImpl cat = new CatalogImpl(context, (Item) null, ws);
                retV.addElement(cat);
            }
            else if (wsType != null && wsType.equals(WorkspaceImpl.FACILITY_WORKSPACE))
            {
                retV.addElement(new FacilityImpl(context,ws));
            }
                
        }

        sArg.setOverflow(wkResults.didOverflow());

        return retV;
    }//searchWorkspacesRegardlessOfParent
	
    
    
    public CommonSearch createCommonSearch() throws WorkteamException
    {
        return new CommonSearchImpl(this);
        
    }
    
    
    public SearchExecuter getSearchExecuter(CommonSearch searchObject_) throws WorkteamException
    {
        SearchExecuter executer = null;
        
        //if only Workspace, Facility or Catalog types are returned, this is a workspace search
        if (searchObject_ != null
            && searchObject_.getReturnedItems().size()<4)
        {
            boolean bFoundOnlyWorkspaceTypes = true;
            boolean bFoundAtleastOneWsType = false;
            Collection returnedItems = searchObject_.getReturnedItems();     
            Iterator returnedItemsIterator = returnedItems.iterator();          
            while (returnedItemsIterator.hasNext()) 
            {            
                com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem sri = (com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem)returnedItemsIterator.next();   
                if (sri.getItemType().equals(Workspace.class)
                    ||  sri.getItemType().equals(Facility.class) 
                    ||  sri.getItemType().equals(Catalog.class))  
                {
                    bFoundAtleastOneWsType = true;
                }
                else
                {
                    bFoundOnlyWorkspaceTypes = false;
                }
            }//while
            // Both flags are needed. An empty returned-items collection leaves
            // bFoundAtleastOneWsType false and falls through to the common executer. One
            // non-workspace class, for example {Workspace, X}, also disqualifies the search.
            if (bFoundOnlyWorkspaceTypes && bFoundAtleastOneWsType)
            {
                executer = new WorkspaceSearchExecuter(searchObject_, this);
                return executer;
            }
        }
        
        // This check runs after the workspace test. A Report that returns only workspace classes
        // therefore gets a WorkspaceSearchExecuter, not a ReportExecuter. A null search object
        // returns null.
        if (searchObject_!=null && searchObject_ instanceof Report) 
        {
            Report report = (Report)searchObject_;
            executer = new ReportExecuter(report, this);
        }
        else if (searchObject_!=null)
        {
            executer = new CommonSearchExecuter(searchObject_, this);
        }
        return executer;
    }//getSearchExecuter
    
    
	
	// search methods

	public Collection search(LibrarySearchArgument arg) throws WorkteamException 
	{
		return (Collection)this.search((com.torrono.cms.api.workteam.SearchArgument)arg);
	}

	public Collection search(com.torrono.cms.api.workteam.SearchArgument arg) throws WorkteamException 
	{
		// With no workspace SID set, an empty SID array is sent.
		return (Collection)this.search(arg, null);

	}
	
	
	public Collection search(com.torrono.cms.api.workteam.SearchArgument arg, Set setOfWorkspaceSids_) throws WorkteamException 
	{
		Vector retV = new Vector();

		CustomCallParameters ccp = getJOMLibrary().createCustomCallParameters();

		//set a userspecified list of WSs to search
		Integer[] sidArray = null;
		if (setOfWorkspaceSids_ != null && setOfWorkspaceSids_.size()>0) 
		{
			sidArray = new Integer[setOfWorkspaceSids_.size()];
			Iterator itSids = setOfWorkspaceSids_.iterator();
			int i=0;
			while (itSids.hasNext()) 
			{
				sidArray[i] = (Integer)itSids.next();
				i++;
			}
		}
		else 
		{
			// An empty array is sent rather than null when no SID set is given.
			sidArray = new Integer[0];

		}

		ccp.setParameter("PotentialMatchWorkspaceSidList",sidArray);
			
		com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] items = arg.getReturnedItems();

		Vector sids = new Vector();	

		if (items!=null) 
		{
			ccp.setParameter("allObjectTypes", new Boolean(false));

			CustomCallParameters[] objectTypes = new CustomCallParameters[items.length];

			for (int i = 0; i < items.length; i++) 
			{
				objectTypes[i] = getJOMLibrary().createCustomCallParameters();
				String code = findTypeCodeBasedOnItemClass(items[i].getItemType());
				int codeInt;
				String contentSpecificCondition = null;
							    
				// Only the codes D, C and V are accepted, mapped to 1, 2 and 4. Only C items pass
				// their own profile condition as TypeSpecificCondition. Any other code aborts the
				// search.
				if (code.equals("D")) 
					codeInt = 1;
				else if (code.equals("C")) 
				{
					codeInt = 2;
					contentSpecificCondition = items[i].getProfileCondition();
				}					
				else if (code.equals("V")) 
					codeInt = 4;
				else
					throw new WorkteamException("Invalid class type: " + items[i].getItemType());
					
				TypeDescription td = findTypeBasedOnItemClass(items[i].getItemType());

				if (contentSpecificCondition!=null) 
				{
					objectTypes[i].setParameter("TypeSpecificCondition", contentSpecificCondition );
				}
					
				objectTypes[i].setParameter("type", new Integer(codeInt));
				objectTypes[i].setParameter("typeSID", td.getSID());	
					
				String properties[] = items[i].getPropertyTypes();
					
				if (properties!=null) 
				{
					// Property SIDs from all items go into one shared list, and duplicates are
					// kept.
					for (int j = 0; j < properties.length; j++)
						sids.addElement(td.getPropertyDescription(properties[j]).getSID());			
				}					
			}
				
			ccp.setParameter("objectTypes", objectTypes);
		}
		else 
		{
			// One big object type...
			ccp.setParameter("allObjectTypes", new Boolean(true));
		}

		// If no item names any property, or items is null, only common properties are requested.
		if (sids.size() == 0)
			ccp.setParameter("returnCommonPropertiesOnly", new Boolean(true));
		else 
		{
			ccp.setParameter("returnCommonPropertiesOnly", new Boolean(false));
			ccp.setParameter("returnPropertySIDs", (Long[])sids.toArray(new Long[sids.size()]));
		}

		if (arg.getProfileCondition() != null) 
			ccp.setParameter("profileCondition", arg.getProfileCondition());

		if (arg.getFullTextCondition() != null) 
			ccp.setParameter("fullTextCondition", arg.getFullTextCondition());

		if (arg.getItemsToSkip() != null) 
			ccp.setParameter("rowsToSkip", arg.getItemsToSkip());

		if (arg.getItemsToReturn() != null) 
			ccp.setParameter("rowsToReturn", arg.getItemsToReturn());

		ccp.setParameter("oneLevelOnly", Boolean.FALSE);

		// getFullTextMatching must not return null.
		ccp.setParameter("FTS_APPLICANTS", new Integer(arg.getFullTextMatching().getType()));

		Container argParent  = arg.getSearchParent();
		// A missing parent and a Workspace parent both send 0. Any other container must be a
		// ContainerImpl so that its SID can be read.
		if (argParent==null || (  argParent instanceof Workspace ))
		{
		    ccp.setParameter("parentSID",new Integer(0));
		}
		else
		{
		    ccp.setParameter("parentSID",((ContainerImpl)argParent).getSID());
		}
			
		Long mdaSidList[] = null;

		// getMdaTypesToSearch must not return null. Each name is tried as a metadata type first
		// and then as a category type. Its table SID is sent.
		if (arg.getMdaTypesToSearch().size() > 0) 
		{
			Collection types = arg.getMdaTypesToSearch();
				
			mdaSidList = new Long[types.size()];

			Iterator stringIterator = types.iterator();
				
			int i = 0;
    			while (stringIterator.hasNext()) 
    			{
    				String type = (String)stringIterator.next();
    				    				
				TypeDescription td = null;
				try
				{
					td = getJOMLibrary().getMetadataTypeDescription(type);
				} 
				catch (NoSuchTypeException e)
				{
					td = getContext().getJOMLibrary().getCategoryTypeDescription(type);
					
					if (td == null)
					{
						throw new WorkteamException("MDA Type to search for could not be found.  -- " + type);
					}
				}
				
				if (td == null)
					throw new WorkteamException("MDA Type to search for could not be found.  -- " + type);
					
    				mdaSidList[i] = td.getTableSID();
    				i++;
        		}
		} 
		else 
			mdaSidList = new Long[0];

		ccp.setParameter("MdaTypesForReverseLookup", mdaSidList);
		ccp.setParameter("workspaceCondition", arg.getWorkspaceCondition());
		
		// hard code to 1
		Integer clientVersion = new Integer(1);
		ccp.setParameter("ClientVersionNumber", clientVersion);
			
		CustomCallResults ccr = getJOMLibrary().customCall(new Integer(-1), "com.torrono.cms.t1.service.compositebeans.workteam.allworkspacefiltersearch", "CmsAllWorkspaceFilterSearchBean", ccp);
			
		// resultSet holds the matched workspaces. parentSet holds the facilities that the parent
		// lookup below searches first.
		CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("resultSet");
		
		CustomCallResults[] ccrParents = ccr.getCustomCallResultsArray("parentSet");
				
		Vector resultsV = new Vector();
		Vector facilityV = new Vector();
		Context context = new Context(this);
		
		for (int i = 0; i < ccrParents.length; i ++)
		{
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = ccrParents[i].getWorkspaceResult(getJOMLibrary(), "workspaceResults");

			facilityV.add(new FacilityImpl(context, jomWS));
		}
				
		// All results are collected before the parent lookup. A result can then find its parent
		// among the results in either order, not only among earlier entries.
		for (int j = 0; j < ccrResults.length; j++) 
		{
			com.torrono.cms.t2.jom.ifc.Workspace jomResultWS = ccrResults[j].getWorkspaceResult(getJOMLibrary(), "workspaceResults");
			
			resultsV.add(jomResultWS);
		}
		
		for (int i = 0; i < ccrResults.length; i++) 
		{
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = ccrResults[i].getWorkspaceResult(getJOMLibrary(), "workspaceResults");
	
			Integer wsType = (Integer)jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");

			//retrieve the parent ID
			
			Integer parentSID = (Integer)jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
			
			// A result with no parent SID, or a parent SID of 0, is wrapped as a facility and
			// skips the type check below.
			if (parentSID == null || parentSID.intValue() == 0)
			{
				//if parent is null, this has to be a facility
				retV.add(new FacilityImpl(context, jomWS));
				continue;
			}		
			
			//find parent facility
			
			Facility facility = null;
			
			// The parent is looked up in parentSet first and then among the results. A linear scan
			// each time makes this quadratic in the result count.
			Iterator iter = facilityV.iterator();
			
			while (iter.hasNext())
			{
				FacilityImpl facilityImpl = (FacilityImpl)iter.next();
				
				if (facilityImpl.getSID().equals(parentSID))
				{
					facility = facilityImpl;
					break;
				}
			}
			
			if (facility == null)
			{
				//parent could have been the results of our search.
				//look for it.
				
				for (iter = resultsV.iterator(); iter.hasNext(); )
				{
					com.torrono.cms.t2.jom.ifc.Workspace wsImpl = (com.torrono.cms.t2.jom.ifc.Workspace)iter.next();
					
					Integer sid = (Integer)wsImpl.getPropertyValue("BASE::SID");
					
					if (sid.equals(parentSID))
					{
						facility = new FacilityImpl(context, wsImpl);

						break;
					}
				}

			}
			
			if (facility == null)
			{
				// parentSID is non-null here because null parents were handled by the continue
				// above.
				throw new WorkteamException("Internal error (library search) - no facility found for returned workspace -- " + parentSID.intValue());
			}
			
			// Parented results that are neither default nor catalog workspaces are left out of the
			// returned collection.
			if (wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
			{
				Workspace womWs = new WorkspaceImpl(context, facility, jomWS);
				retV.add(womWs);
			}
			else if (wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE))
				retV.add(new CatalogImpl(context, facility, jomWS));
		}

		return retV;
	}
	
	
	/*
	 * types
	 */
	
	public com.torrono.cms.api.workteam.TypeDescription getItemTypeDescription(Class itemClass) throws WorkteamException
	{
        return new TypeDescriptionImpl(this, findTypeBasedOnItemClass(itemClass)); 
	}
	
    public com.torrono.cms.api.workteam.TypeDescription getItemTypeDescriptionByObjectId(ObjectId objId) throws WorkteamException
    {
        // The type is resolved by going from the dictionary's full name, to the item class, and
        // then to the type description.
        String typeName = objId.getDictionaryName().getFullName();
        return getItemTypeDescription(findClassBasedOnItemType(typeName));
    }
}//LibraryImpl

package com.torrono.cms.api.workteam.impl;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.SYSAuditLog;
import com.torrono.cms.t2.jom.ifc.SYSAuditLogResults;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class LibraryImpl implements Library {

	private com.torrono.cms.t2.jom.ifc.Library myJomLibrary;
	private Context myContext;

	/**
	 * This is compared with the logged-on trustee's parent trustee SID.
	 */
	private static final Integer RM_ADMIN_SID = new Integer(7);
	/**
	 * This map is keyed by object type name and holds TypeClassMap entries. getObjectBySID rejects
	 * any name that is not in it.
	 */
	protected static final HashMap typeToClassMap = new HashMap();
	
	/**
	 * Loads one page of the logged-on user's reviews through the named docreview bean. It builds
	 * facilities, then workspaces, then review lists, then reviews, because each level looks up
	 * its parent in the map built by the level before.
	 */
	private SearchResultList getLoggedOnUserReviews(int reviewsToSkip, int reviewsToReturn, String bean) throws WorkteamException
	{
		//Set needed parameters for customCall
		initContext();
		CustomCallParameters ccp = myJomLibrary.createCustomCallParameters();
		ccp.setParameter("ReviewsToSkip", new Integer(reviewsToSkip));
		ccp.setParameter("ReviewsToReturn", new Integer(reviewsToReturn)); 
		
		//get the results of the custom call
		CustomCallResults ccr = myJomLibrary.customCall(com.torrono.cms.t2.jom.ifc.Item.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.docreview", bean, ccp);
		
		//Handle Workspaces
		
		//create an array of all the workspaces in the result set and a map of the workspace rsid and the jom workspace
		CustomCallResults[] workspaceResults = ccr.getCustomCallResultsArray("Workspaces");		
		Map womFacilities = new HashMap();
		Map jomWorkspaces = new HashMap();
		for(int i=0; i<workspaceResults.length; i++){
			CustomCallResults workspaceResult = workspaceResults[i];
			com.torrono.cms.t2.jom.ifc.Workspace workspace = workspaceResult.getWorkspaceResult(myJomLibrary, "Workspace");
			Integer key = workspace.getSID();
			jomWorkspaces.put(key, workspace);
			// A workspace with no parent workspace is a facility. Children are attached to it in
			// the next loop by looking up its SID.
			if(workspace.isPropertyValueNull("BASE::PARENT_WORKSPACE_RSID")){
				Context context =  new Context(this);
				Facility facility = new FacilityImpl(context, workspace);
				womFacilities.put(key, facility);
			}
		}
		
		//now add the Jom Workspaces to the womFacility
		Map womWorkspaces = new HashMap();
		// This second pass depends on the first having registered every parentless workspace as a
		// facility. A child whose parent was not in the result gets a null facility.
		for (Iterator iterator = jomWorkspaces.values().iterator(); iterator.hasNext();) {
			com.torrono.cms.t2.jom.ifc.Workspace jomWorkspace = (com.torrono.cms.t2.jom.ifc.Workspace)iterator.next();
			if(!jomWorkspace.isPropertyValueNull("BASE::PARENT_WORKSPACE_RSID")){
				Integer facilitySID = (Integer)jomWorkspace.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
				Facility facility = (Facility)womFacilities.get(facilitySID);
				Context context = new Context(this); 
				Workspace workspace = new WorkspaceImpl(context, facility, jomWorkspace);
				womWorkspaces.put(jomWorkspace.getSID(), workspace);
			}
		}
		
		//Now handle Review Lists
		
		//create an array of all the Review List in the result set and a map of the Review List rsid and the jom Review List
		CustomCallResults[] reviewListResults = ccr.getCustomCallResultsArray("ReviewLists");		
		Map womReviewLists = new HashMap();
		for (int i=0; i<reviewListResults.length; i++)
		{
			CustomCallResults reviewListResult = reviewListResults[i];
			Document jomReviewList = (Document)reviewListResult.getDocumentResults(myJomLibrary, "ReviewList", "ReviewListTypeSID", "ReviewListType");					
	
			//We need to get the parent(womWorkspace) of the Review List (jomReviewList)
			//The Workspace rsid is needed to find the womWorkspace.
			Object key = jomReviewList.getPropertyValue("BASE::WORKSPACE_RSID");
			// The list's workspace must have come back under "Workspaces" with a parent.
			// Facilities are not in womWorkspaces.
			Workspace parent = (Workspace)womWorkspaces.get(key);
			//Use the parent womWorkspace to make the context for the reviewList
			Context context = new Context(this, parent);		
			ReviewList reviewList = new ReviewListImpl(context, parent.getId(), jomReviewList);
			// Lists are keyed by workspace rsid, and reviews find their list through that same
			// rsid. So each workspace holds one list, and a later list with the same rsid replaces
			// an earlier one.
			womReviewLists.put(key, reviewList);
		}
		
		//Now handle Reviews
		
		//create an array of all the Reviews contained in the result set
		CustomCallResults[] reviewResults = ccr.getCustomCallResultsArray("Reviews");
				
		//Add each review to this list
		List results = new Vector(reviewResults.length);
				
		//get the document result 
		for (int i=0; i<reviewResults.length; i++)
		{
			//Populate one Review within the List
			CustomCallResults reviewResult = reviewResults[i];
			Document jomReview = (Document)reviewResult.getDocumentResults(myJomLibrary, "Review", "ReviewTypeSID", "ReviewType");
					
			//We need to get the parent Review List of the Review (jomReview)
			//The Workspace rsid is needed to find the Review List.
			Object key = jomReview.getPropertyValue("BASE::WORKSPACE_RSID");
			ReviewList parent = (ReviewList)womReviewLists.get(key);
			//Use the workspace of the parent Review List to make the context for the review
			Context context = new Context(this, parent.getWorkspace());
			Review review = new ReviewImpl(context, parent.getId(), jomReview);			
			
			//add this review to the review list
			results.add(review);
		}		
			
		//add an overflow to the list
		Boolean didOverflow = (Boolean)ccr.getBooleanResult("ReviewOverflow");
			
		//Return a list of all reviews (search result list)
		SearchResultList result = new SimpleSearchResultListImpl(results, didOverflow);
		return result;	
	}

	public Date getServerTime() throws WorkteamException
	{
		return getJOMLibrary().getServerTime();
	}
	
	
	/**
	 * Search Audit logs
	 * @param search is the argument to the search
	 * @return is a list of SystemAuditLog objects
	 * @throws WorkteamException
	 */
	public Collection searchSystemAuditLogs(com.torrono.cms.api.workteam.SearchArgument search) throws WorkteamException
	{
		Vector retV = new Vector();
		com.torrono.cms.t2.jom.ifc.TypeDescription td = getJOMLibrary().getSYSAuditLogTypeDescription();
		com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName();
		jomSearchArg.setCondition(search.getProfileCondition());
		jomSearchArg.setFullTextCondition(search.getFullTextCondition());
		jomSearchArg.setItemsToReturn(search.getItemsToReturn());
		jomSearchArg.setItemsToSkip(search.getItemsToSkip());
		
		//Get the order by values from the order criteria, then from the plain order by
		Collection orderColl = search.getOrderCriteria();
		// Only the first order criterion is used; any further ones are ignored.
		if (orderColl.size() > 0)
		{
			com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy = (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)orderColl.iterator().next();
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName(orderBy.getPropertyName(),orderBy.getIsAscending());
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName []order = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName[1];
			order[0] = sOrder;
			jomSearchArg.setSearchOrder(order);
		}
		// This runs after the order-criteria block and calls setSearchOrder again, so a non-empty
		// getOrderBy replaces the criteria order. It always sorts ascending.
		if (!search.getOrderBy().equals(""))
		{
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName(search.getOrderBy(),true);
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName []order = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName[1];
			order[0] = sOrder;
			jomSearchArg.setSearchOrder(order);
		}
		// Every property of the audit log type is requested.
		PropertyDescription descriptions[] = td.getAllPropertyDescriptions();
		Long sids[] = new Long[descriptions.length];
		for (int i=0; i<descriptions.length; i++)
		{
			sids[i] = descriptions[i].getSID();
		}
		jomSearchArg.setReturnProperties(sids);
		// The search fills wMap with the workspaces its logs refer to, keyed by SID. The facility
		// and workspace of each log are built from it.
		Map wMap = new HashMap();
		SYSAuditLogResults rmResults = getJOMLibrary().searchSYSAuditLogs(jomSearchArg, wMap);
		Context context = new Context(this);
		for (int i=0; i<rmResults.size(); i++)
		{
			SYSAuditLog rmAuditLog = rmResults.sysAuditLogAt(i);
			Integer jomWSSid = (Integer)rmAuditLog.getPropertyValue("BASE::WORKSPACE_RSID");
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = null;
			com.torrono.cms.t2.jom.ifc.Workspace jomParentWS = null;
			Facility facility = null;
			Workspace workspace = null;
			// Logs with no workspace rsid keep a null facility and workspace.
			if (jomWSSid != null)
			{
			jomWS = (com.torrono.cms.t2.jom.ifc.Workspace)wMap.get(jomWSSid);
			Integer jomParentWSSid = (Integer)jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
			jomParentWS = (com.torrono.cms.t2.jom.ifc.Workspace)wMap.get(jomParentWSSid);
			
			facility = new FacilityImpl(context, jomParentWS);
			workspace = new WorkspaceImpl(context, facility, jomWS);
			}
			
			retV.add(new SystemAuditLogImpl(new Context(this), rmAuditLog, facility, workspace));
		}
		
		//Update the search args with overflow
		search.setOverflow(rmResults.didOverflow());
		return retV;
	}

	/**
	 * RecordManagementWorkspaceSearch - validates the logged on trustee is RMADMIN
	 * and searches the facilities, catalogs, workspaces
	 * @param search is the argument to the search
	 * @return a collection of Workspace objects
	 * @throws WorkteamException
	 */
	public Collection recordManagementWorkspaceSearch(com.torrono.cms.api.workteam.SearchArgument search) throws WorkteamException
	{
		User me = getLoggedOnUser();
		
		//Make sure we are dealing with an implementation class
		UserImpl userImpl = (UserImpl)me;
		Integer parentSid = (Integer)userImpl.getJOMTrustee().getPropertyValue("BASE::PARENT_TRUSTEE_RSID");
		// Only a caller whose trustee has RM_ADMIN_SID as its parent trustee SID may run this
		// search. Everyone else gets a WorkteamException before any search is made.
		if (!parentSid.equals(RM_ADMIN_SID))
		{
			throw new WorkteamException("CAN ONLY BE CALLED BY RMADMIN.");	
		}
		
		//do search
		return searchWorkspacesRegardlessOfParent(search, search.getOrderCriteria());
	}
	
	private Context getContext(){
		return myContext;
	}

	public Object getObjectBySID(String objectType, Integer objectSID) throws WorkteamException {
		//check if object type is a valid objectType 
		TypeClassMap classMap = (TypeClassMap)typeToClassMap.get(objectType);
		if(classMap == null){
			//error
			throw new WorkteamException("Invalid class type: " + objectType);
		}
		
		//convert object type to JOM values
		Integer itemType = null;
		Long itemTypeSID = new Long(0);
		Class objectClass = findClassBasedOnItemType(objectType);
		TypeDescriptionImpl typeDescription = (TypeDescriptionImpl)getItemTypeDescription(objectClass);
		Integer workspaceSID = com.torrono.cms.t2.jom.ifc.Item.NULL_SID;
		// Type codes map to item types as D→1, C→2, W→3, F→5, V→4. Only D and C send a type SID; W
		// and F send objectSID as the call's workspace SID. V sends neither, so the type SID stays
		// 0 and the workspace stays NULL_SID.
		if (classMap.getTypeCode().equals("D")){
			itemType = new Integer(1);
			itemTypeSID = typeDescription.getSID();
		} else if (classMap.getTypeCode().equals("C")){
			itemType = new Integer(2);
			itemTypeSID = typeDescription.getSID();
		} else if (classMap.getTypeCode().equals("W")){
			itemType = new Integer(3);
			workspaceSID = objectSID;
		} else if (classMap.getTypeCode().equals("F")){
			itemType = new Integer(5);
			workspaceSID = objectSID;
		} else if (classMap.getTypeCode().equals("V")){
			itemType = new Integer(4);
		} else {
			throw new WorkteamException("Invalid class type: " + objectType);
		}
				
		//set needed parameters for customCall
		com.torrono.cms.t2.jom.ifc.Library jomLib = getJOMLibrary();
		CustomCallParameters ccp = jomLib.createCustomCallParameters();
		ccp.setParameter("objectSID", objectSID);
		ccp.setParameter("objectType", itemType);
		ccp.setParameter("objectTypeSID", itemTypeSID);
		ccp.setParameter("VersionForId", Boolean.FALSE);
		
		//perform customCall
		CustomCallResults ccr = jomLib.customCall(workspaceSID, "com.torrono.cms.t1.service.compositebeans.workteam.getobjectandpath", "CmsGetObjectBySIDBean", ccp);
		
		//get results
		Boolean found = (Boolean)ccr.getBooleanResult("found");
		
		if(!found.booleanValue()){
			//throw error
			throw new ObjectNotFoundException();
		}
		
		Item newItem = null;
		
		com.torrono.cms.t2.jom.ifc.Item jomItem = (com.torrono.cms.t2.jom.ifc.Item)ccr.getItemResults(jomLib, "object", "objectTypeSID", "objectType", workspaceSID);
		
		CustomCallResults[] pathResult = ccr.getCustomCallResultsArray("path");

		//instantiate the Context object
		Context context = new Context(this);

		//replace the workspace with the one returned from customcall
		Workspace ws = ObjectIdImpl.getObjectWorkspace(ccr, jomLib, context);
		// The workspace from the call must be set before getIDFromPath, which resolves the parent
		// ID with this context. Only the reflective branch below reuses this context.
		context.setItWorkspace(ws);
		String parentId = null;

		if(pathResult.length > 0){
			// The last path entry is treated as the direct parent. An empty path leaves parentId
			// null.
			PathNode parentNode = new PathNode(pathResult[pathResult.length-1].getIntegerResult("pathSID"), pathResult[pathResult.length-1].getIntegerResult("pathType"), pathResult[pathResult.length-1].getLongResult("pathTypeSID"), null);
			parentId = ObjectIdImpl.getIDFromPath(context, parentNode);
		}

		if(classMap.getTypeName().equals("APP::FACILITY")){
			//this is a facility
			newItem = new FacilityImpl(new Context(this), (com.torrono.cms.t2.jom.ifc.Workspace)jomItem);
		} else if(classMap.getTypeName().equals("BASE::WORKSPACE")){
			// Workspaces and catalogs resolve their facility by loading parentId. This cast fails
			// if the parent is not a Facility.
			Facility facility = (Facility)getObjectById(parentId);
			newItem = new WorkspaceImpl(new Context(this), facility, (com.torrono.cms.t2.jom.ifc.Workspace)jomItem);
		} else if(classMap.getTypeName().equals("APP::CATALOG")){
			Facility facility = (Facility)getObjectById(parentId);
			newItem = new CatalogImpl(new Context(this), facility, (com.torrono.cms.t2.jom.ifc.Workspace)jomItem);
		} else {
			//get the constructor for this class
			Constructor ct = classMap.getIdConstructor();
			try{
				Object arglist[] = new Object[3];
				arglist[0] = context;
				arglist[1] = parentId;
				arglist[2] = jomItem;
				newItem = (Item)ct.newInstance(arglist);
			} catch (InstantiationException e){
				throw new WorkteamException(e);
			} catch (IllegalAccessException e){
				throw new WorkteamException(e);
			} catch (InvocationTargetException e){
				throw new WorkteamException(e);
			}
		}
		return newItem;
	}

	public Map getObjectsWorkspaceIDs(Collection objectIDs) throws WorkteamException {
		Map results = new HashMap();

		// break up object id's by type
		Map objectSIDs = new HashMap();		
		Map typeMap = new HashMap();
		for (Iterator iterator=objectIDs.iterator(); iterator.hasNext(); ) {
			String stringID = (String)iterator.next();
			ObjectId objectId = new ObjectId(stringID);
			ObjectId parentId = objectId.getParent();
			// Only top-level collaboration items other than facilities, workspaces and catalogs
			// need the server call. They are grouped by table SID. Other IDs with no parent get no
			// entry in the result.
			if (parentId == null && objectId.isCollaborationType() && !objectId.getDictionaryName().getFullName().equals("APP::FACILITY")  && !objectId.getDictionaryName().getFullName().equals("BASE::WORKSPACE")  && !objectId.getDictionaryName().getFullName().equals("APP::CATALOG") )
			{
				//collaboration type
					TypeDescriptionImpl typeDescription = (TypeDescriptionImpl)getItemTypeDescriptionByObjectId(objectId);
					Long typeSID = typeDescription.getJomTypeDescription().getTableSID();
					List list = (List)objectSIDs.get(typeSID);
					if (list == null) {
						list = new Vector();
						objectSIDs.put(typeSID, list);
					}
					String sidString = objectId.getSid();
					// Integer.decode also accepts hex and octal forms, and throws
					// NumberFormatException on a non-numeric SID.
					list.add(Integer.decode(sidString));
		
					Map objectMap = (Map)typeMap.get(typeSID);
					if (objectMap == null) {
						objectMap = new HashMap();
						typeMap.put(typeSID,objectMap);
					}
					// Maps the SID string back to the caller's ID string, so server results can be
					// keyed by the ID as given.
					objectMap.put(objectId.getSid(),stringID);			
			} else if(parentId != null){
				//need to check if this is a workspace or a catalog and set the appropriate results map depending upon the checks.
				if(objectId.getDictionaryName().getFullName().equals("BASE::WORKSPACE") || objectId.getDictionaryName().getFullName().equals("APP::CATALOG")){
					results.put(stringID, objectId);
				} else {
					results.put(stringID, parentId);
				}
			}
		}
		
		if(objectSIDs.size() > 0){
			//at least one collaboration type was passed in
			//set needed parameters for customCall
			com.torrono.cms.t2.jom.ifc.Library jomLib = getJOMLibrary();
			CustomCallParameters ccp = jomLib.createCustomCallParameters();
			ccp.setParameter("objectSIDs", objectSIDs);
			
			//perform customCall
			CustomCallResults ccr = jomLib.customCall(com.torrono.cms.t2.jom.ifc.Item.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.getobjectsworkspaces", "CmsGetObjectsWorkspacesBean", ccp);
			
			//extract needed information from custom call results
			Long[] facilitySIDs = ccr.getLongArrayResults("facilitySIDs");
			Map mapWorkspaceToFacilityIDs = new HashMap();
			// The array holds pairs of workspace SID and facility SID. For example [12, 5, 5, 5]
			// maps workspace 12 to facility 5's ID and skips 5, because it pairs with itself.
			for (int i=0; i<facilitySIDs.length; i+=2) {
				Long workspaceSID = facilitySIDs[i];
				Long facilitySID = facilitySIDs[i+1];
				if (!workspaceSID.equals(facilitySID)) {
					String facilityID = ObjectId.getObjectId(getName(), "COLLABORATION_TYPE", "APP::FACILITY", facilitySID.toString());
					mapWorkspaceToFacilityIDs.put(workspaceSID, facilityID);
				}
			}
			Long[] workspaceSIDs = ccr.getLongArrayResults("workspaceSIDs");
			addWorkspacesToResults(workspaceSIDs, mapWorkspaceToFacilityIDs, typeMap, results, "BASE::WORKSPACE");
			Long[] catalogSIDs = ccr.getLongArrayResults("catalogSIDs");
			addWorkspacesToResults(catalogSIDs, mapWorkspaceToFacilityIDs, typeMap, results, "APP::CATALOG");
			
			return results;		
		} else {
			//no collaboration types were passed in
			return results;
		}
	}

	public String getFacilityID(String objectID) throws WorkteamException {
		String retId = null;
		ObjectId objId = new ObjectId(objectID);
		ObjectId parentId = objId.getParent();
		//reject top level collaboration types (items or versions) that are not
		//a facility, a workspace or a catalog
		if (parentId == null && objId.isCollaborationType() 
							&& !objId.getDictionaryName().getFullName().equals("APP::FACILITY")  
							&& !objId.getDictionaryName().getFullName().equals("BASE::WORKSPACE")  
							&& !objId.getDictionaryName().getFullName().equals("APP::CATALOG"))
		{
			throw new WorkteamException("Method not valid for objects derived from Item");
		}
		if (parentId != null) {
			//the object itself is the facility
			if (objId.getDictionaryName().getFullName().equals("APP::FACILITY")) {
				retId = objectID;
			} else {
				//a workspace or catalog parent is not the facility; its own parent is
				if (parentId.getDictionaryName().getFullName().equals("BASE::WORKSPACE") || parentId.getDictionaryName().getFullName().equals("APP::CATALOG")) {
					// The parent is a workspace or catalog, so the facility is one level higher.
					retId = parentId.getParent().toString();
				} else {
					//parentID is not a top level workspace
					retId = parentId.toString();
				}
			}
		}//otherwise return null since it's an item (null facility)
		// A top-level ID, including a facility that has no parent, returns null.
		return retId;
	}

	public boolean compareObjectIds(String objId1, String objId2)
			throws WorkteamException {
		ObjectId id1 = new ObjectId(objId1);
		ObjectId id2 = new ObjectId(objId2);
		// Compares parsed ObjectIds rather than the raw strings.
		return(id1.equals(id2));
	}
	
	private void addWorkspacesToResults(Long[] workspaceSIDs, Map mapWorkspaceToFacilityIDs, Map typeMap, Map results, String workspaceTypeDictionaryName) throws WorkteamException {
		// entries come in triples: type SID, object SID, workspace SID
		for (int i=0; i<workspaceSIDs.length; i+=3) {
			Long typeSID = workspaceSIDs[i];
			Long objectSID = workspaceSIDs[i+1];
			Long workspaceSID = workspaceSIDs[i+2];
			String facilityID = (String)mapWorkspaceToFacilityIDs.get(workspaceSID);
			ObjectId workspaceID;
			// A workspace with no facility mapping is top level, so its ID is built as a facility
			// ID carrying the workspace SID.
			if (facilityID == null) {
				// new "top-level" workspace
				// return workspace from facilityID field in objectID
				workspaceID = new ObjectId(ObjectId.getObjectId(getName(), 
																"COLLABORATION_TYPE", 
																"APP::FACILITY", 
																workspaceSID.toString()));
			} else {
				workspaceID = new ObjectId(facilityID, workspaceTypeDictionaryName, workspaceSID.toString());
			}
			Map objectMap = (Map)typeMap.get(typeSID);
			String objectID = (String)objectMap.get(objectSID.toString());
			results.put(objectID,workspaceID);
		}		
	}
	
	/**
	 * This call will return true if the system is configured for workflow
	 */
	public Boolean isWorkflowEnabled() throws WorkteamException{
		// Without a jom library there is nothing to ask, so this fails instead of returning a
		// default.
		if (myJomLibrary == null){
			throw new WorkteamException("com.torrono.cms.t2.jom.ifc.Library was not set.");
		}
		return new Boolean(myJomLibrary.isWorkflowEnabled());
		
	}
	
	public String convertToV3ObjectId(String objID) throws WorkteamException{
		ObjectId oid = new ObjectId(objID);
		// Parsing and printing again rewrites the ID in ObjectId's string form.
		return oid.toString();
	}

	/**
	 * Holds the reflective handles for one object type. getObjectBySID accepts only the type codes
	 * D, C, W, F and V.
	 */
	public static class TypeClassMap {

		
		private String typeName;
		private String typeCode;
		private Constructor defConstructor;
		private Constructor idConstructor;
		private Method createMethod;
		private Class interfaceClass;

		TypeClassMap(String typeName, String typeCode, Class interfaceClass, Constructor defConstructor, Constructor idConstructor, Method createMethod) {
			this.typeName = typeName;
			this.typeCode = typeCode;
			this.interfaceClass = interfaceClass;
			this.defConstructor = defConstructor;
			this.idConstructor = idConstructor;
			this.createMethod = createMethod;
		}

		/** 
		 * getTypeName.
		 */
		public String getTypeName() {
			return typeName;
		}

		/** 
		 * getTypeCode. 
		 */
		public String getTypeCode() {
			return typeCode;
		} 

		/** 
		 * getDefaultConstructor. 
		 */
		public Constructor getDefaultConstructor() {
			return defConstructor;
		} 

		
		/** 
		 * getIdConstructor. 
		 */
		public Constructor getIdConstructor() {
			return idConstructor;
		} 
		
		/** 
		 * getCreateMethod. 
		 */
		public Method getCreateMethod() {
			return createMethod;
		} 

		/** 
		 * getInterface. 
		 */
		public Class getInterface() {
			return interfaceClass;
		}
	}
	
}

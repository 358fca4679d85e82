package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CheckoutSummary;
import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.VersionLabel;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CategoryResults;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * FacilityImpl extends the Workspace implementation so as
 * to be used as the Facility implementation.
 */
public class FacilityImpl extends WorkspaceImpl implements
		Facility {
	private static final String SID = "BASE::SID";
	public static final String OBJECT_TYPE = "APP::FACILITY";

	//Constructors
	////////////////////////////////////////////////////////////////////////////
	public FacilityImpl(Context context, 
			Workspace facility) throws WorkteamException {
		//set the parent workspace to null
		super(context, null, facility);
	} //FacilityImpl

	//Protected methods
	////////////////////////////////////////////////////////////////////////////
	protected Workspace getJOMFacility()	{
		return (Workspace)getItem();
	} //getJOMFacility

	/**
	 * Gets the object id of this facility.  Atypical situation
	 * @return this facility's object id
	 */
	public String getId() throws WorkteamException {
		if (myId == null) {
			myId = ObjectId.getObjectId(
					getContext().getItLibrary().getName(), 
					"COLLABORATION_TYPE", OBJECT_TYPE,
					getSID().toString());
		} //if
		return myId;
	} //getId

	public String getIdByVersion(String versionId) throws WorkteamException {
		//reflect this object
		ObjectIdImpl.reflectItemObjectType(this);
		String retId = ObjectId.getObjectIdByVersion(versionId,
			getContext().getItLibrary().getName(), "COLLABORATION_TYPE",
			OBJECT_TYPE, getSID().toString());
		return retId;
	} //getIdByVersion

	//Workspace methods
	///////////////////////////////////////////////////////////////////////
	public com.torrono.cms.api.workteam.Workspace createWorkspace()
	throws WorkteamException	{
		com.torrono.cms.api.workteam.Workspace retWS = null;
		Workspace ws = getJOMFacility().createWorkspace();

		//set the logical parent
		retWS = new WorkspaceImpl(getContext(),
			this, ws);
		
		retWS.setPropertyValue(
			"BASE::WORKSPACE_TYPE", WorkspaceImpl.DEFAULT_WORKSPACE);
		retWS.setPropertyValue(
			"APP::HAS_WORKFLOW_DEPLOYMENT", new Boolean( false));
		return retWS;
	} //createWorkspace

	public void deleteWorkspace(com.torrono.cms.api.workteam.Workspace workspace)
	throws WorkteamException {
		((WorkspaceImpl)workspace).delete();
	} //deleteWorkspace

	public Collection getAllWorkspaces()	throws WorkteamException {
		//set up a search argument
		SearchArgument sArg = new SearchArgument();
		sArg.setProfileCondition(
				"BASE::WORKSPACE_TYPE" +" = " +
				WorkspaceImpl.DEFAULT_WORKSPACE.intValue());
		return searchWorkspaces(sArg); 
	} //getAllWorkspaces

	public Collection getAllWorkspaces(boolean obeySelfNomination) 
		throws WorkteamException	{
		//set up a search argument
		SearchArgument sArg = new SearchArgument();
		sArg.setProfileCondition(
				"BASE::WORKSPACE_TYPE" +" = " +
				WorkspaceImpl.DEFAULT_WORKSPACE.intValue());
		return searchWorkspaces(obeySelfNomination, sArg); 
	} //getAllWorkspaces

	public com.torrono.cms.api.workteam.Workspace getWorkspaceOrCatalogById(
			String id) throws WorkteamException {
		com.torrono.cms.api.workteam.Workspace retWS = null;
		String objType = ObjectIdImpl.getObjectType(id);
		if (objType.equals("BASE::WORKSPACE") ||
				objType.equals("APP::CATALOG")) {
			Integer sid = ObjectIdImpl.getSID(id);	
			SearchArgument sArg = new SearchArgument();
			sArg.setProfileCondition(SID + " = " + sid.toString());
			Collection wsResults = searchWorkspaces(true, sArg); 
			if (wsResults.size() > 0) {
				retWS = (com.torrono.cms.api.workteam.Workspace)
					wsResults.iterator().next();
			} //if
		} //if
		return retWS;
	} //getWorkspaceOrCatalogById

	public Catalog createCatalog()
	throws WorkteamException	{
		Catalog retCat = null;
		Workspace ws = getJOMFacility().createWorkspace();

		//set the logical parent
		retCat = new CatalogImpl(getContext(),
			this, ws);
		retCat.setPropertyValue(
				"BASE::WORKSPACE_TYPE", WorkspaceImpl.CATALOG_WORKSPACE);
		return retCat;
	} //createCatalog

	public void deleteCatalog(Catalog catalog)
	throws WorkteamException {
		((CatalogImpl)catalog).delete();
	} //deleteCatalog

	public Collection getAllCatalogs()	throws WorkteamException {
		//set up a search argument
		SearchArgument sArg = new SearchArgument();
		sArg.setProfileCondition(
				"BASE::WORKSPACE_TYPE" +" = " +
				WorkspaceImpl.CATALOG_WORKSPACE.intValue());
		return searchWorkspaces(sArg); 
	} //getAllCatalogs

	public Collection getAllCatalogs(boolean obeySelfNomination) 
		throws WorkteamException	{
		//set up a search argument
		SearchArgument sArg = new SearchArgument();
		sArg.setProfileCondition(
				"BASE::WORKSPACE_TYPE" +" = " +
				WorkspaceImpl.CATALOG_WORKSPACE.intValue());
		return searchWorkspaces(obeySelfNomination, sArg); 
	} //getAllCatalogs

	/**
	 * Search workspaces with a profile query and sort results according 
	 * to the specified sort column.
	 * @param sArg this parameter provides a search argument structure on
	 *  which the search is performed
	 * @return search result returned by the search criteria
	 * @throws WorkteamException configuration exception occurred during
     * 							execution
	 */
	public Collection searchWorkspaces(SearchArgument sArg) 
	 throws WorkteamException {
		return searchWorkspaces(false, sArg);
	} //searchWorkspaces

	/**
	 * Search workspaces with a profile query and sort results according 
	 * to the specified sort column.
	 * @param obeySelfNomination if true, search only workspaces with
	 * 							 self nomination enabled
	 * @param sArg this parameter provides a search argument structure on
	 *  which the search is performed
	 * @return search result returned by the search criteria
	 * @throws WorkteamException configuration exception occurred during
	 * 						execution
	*/
	public Collection searchWorkspaces(boolean obeySelfNomination,
		SearchArgument sArg) throws WorkteamException
	{
		Vector retV = new Vector();

		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
			new com.torrono.cms.t2.jom.ifc.SearchArgument();

		String profileCondition = sArg.getProfileCondition();
		SearchArgument.SearchReturnedItem[] requestedItems = 
			sArg.getReturnedItems();
		SearchHelper searchHelper = new SearchHelper();
		profileCondition = 
			searchHelper.addWorkspaceTypeToCondition(requestedItems, profileCondition);
		jomSearchArg.setCondition(profileCondition);
		jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
		jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());

		Collection orderColl = sArg.getOrderCriteria();

		if (orderColl.size() > 0)	{
			SearchArgument.OrderCriteriaItem orderBy =
				(SearchArgument.OrderCriteriaItem)
					orderColl.iterator().next();
			Long propSid = getJOMFacility().
				getTypeDescription().
				getPropertyDescription(
					orderBy.getPropertyName()).
				getSID();
			SearchOrder sOrder = new SearchOrder(
					propSid,
					orderBy.getIsAscending());
			jomSearchArg.setSearchOrder(new Object[] { sOrder });
		} else if (!sArg.getOrderBy().equals(""))	{
			Long propSid = getJOMFacility().
				getTypeDescription().
				getPropertyDescription(
					sArg.getOrderBy()).
				getSID();
			SearchOrder sOrder = new SearchOrder(
					propSid,
					true);
			jomSearchArg.setSearchOrder(new Object[] { sOrder });
		}

		if (sArg.getReturnedItems() != null) {
			String[] propertyNames = sArg.getReturnedItems()[0].getPropertyTypes();

			if (propertyNames != null && propertyNames.length > 0) {
				Long[] propertySids = new Long[propertyNames.length];

				for (int i=0; i<propertyNames.length; i++) {
					String propertyName = propertyNames[i];
					Long propSid = getJOMFacility().
						getTypeDescription().
						getPropertyDescription(
							propertyName).
						getSID();
					propertySids[i] = propSid;
				}	
				jomSearchArg.setReturnProperties(propertySids);
			}
		}

		WorkspaceResults wkResults = null;

		if (obeySelfNomination) {
			wkResults =
				getJOMFacility().searchWorkspacesWithSelfNominationEnabled(jomSearchArg);
		} else {
			wkResults =
				getJOMFacility().searchWorkspaces(jomSearchArg);
		}

		for (int i=0; i<wkResults.size(); i++) {
			Workspace ws = wkResults.workspaceAt(i);
			Integer wsType = (Integer)
				ws.getPropertyValue("BASE::WORKSPACE_TYPE");
			if (wsType == null) {
				throw new WorkteamException("Either request no properties or include \"BASE::WORKSPACE_TYPE\"");
			} else if (wsType != null &&
					wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE)) {
				retV.addElement(new WorkspaceImpl(
						getContext(), this, ws));
			} else if (wsType != null &&
					wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE)) {
				retV.addElement(new CatalogImpl(
						getContext(), this, ws));
			} //if
		} //now copy the results
		sArg.setOverflow(wkResults.didOverflow());
		return retV;
	} //searchWorkspaces

	/**
	 * Search workspaces with a profile query and sort results according 
	 * to the specified sort column.
	 * @param obeySelfNomination if true, search only workspaces with
	 * 							 self nomination enabled
	 * @param sArg this parameter provides a search argument structure on
	 *  which the search is performed
	 * @return search result returned by the search criteria
	 * @throws WorkteamException configuration exception occurred during
	 * 						execution
	*/
	public Collection searchWorkspaces2(boolean obeySelfNomination,
		SearchArgument sArg) throws WorkteamException
	{
		return searchWorkspaces(obeySelfNomination, sArg);
	} //searchWorkspaces2

	
	/**
	 * Creates a config document.
	 * @return config document
	 * @throws WorkteamException configuration exception 
	 *                 occurred during this operation
	 */
	public ConfigDocument createConfigDocument()
		throws WorkteamException
	{
		return (ConfigDocument)ConfigDocumentImpl.create(getContext(), this, null);
	} //createConfigDocument
	/**
	 * Deletes the config document.
	 * @param configDocument           
	 *                 config document
	 * @throws WorkteamException configuration exception 
	 *                 occurred during this operation
	 */
	public void deleteConfigDocument(ConfigDocument configDocument)
		throws WorkteamException
	{
		((ConfigDocumentImpl)configDocument).delete();
	} //deleteConfigDocument
	
	/**
	 * Gets all the config documents for this facility
	 * @return config documents
	 * @throws WorkteamException configuration exception 
	 *                 occurred during this operation
	 */
	public Collection getAllConfigDocuments() throws WorkteamException {
		return getAllChildren(ConfigDocument.class);
	} //getAllConfigDocuments
	
	public Collection getAllConfigDocumentsByPath(String path, boolean matchExact) throws WorkteamException {
		
		StringBuffer strBuf = new StringBuffer("BASE::PATH");
		
		if(matchExact) {
		  strBuf.append(" = \"");
		  strBuf.append(path);
		} else {
		  strBuf.append(" LIKE \"");
		  strBuf.append(path);
		  strBuf.append("%");    
		}
		
		strBuf.append("\"");		
				
		return getAllChildren(ConfigDocument.class, strBuf.toString());
	} //getAllConfigDocumentsByPath
		
	public com.torrono.cms.api.workteam.Workspace getWorkspace(Integer workspaceSID)
			throws WorkteamException {

		LibraryImpl libImpl = (LibraryImpl) getContext().getItLibrary();
		return libImpl.getWorkspace(this.getSID(), workspaceSID);
	}

	/**
	 * Creates a version label object.
	 * @return a version label object
	 * @throws WorkteamException configuration exception occurred 
	 *         during this label creation operation.
	 */
	public VersionLabel createVersionLabel()
		throws WorkteamException	{
		return (VersionLabel)VersionLabelImpl.create(getContext());
	} //createVersionLabel

	/**
	 * Deletes a version label object.
	 * @param label A version label object
	 * @throws WorkteamException configuration exception occurred during
	 *         this operation.
	 */
	public void deleteVersionLabel(VersionLabel label)
		throws WorkteamException	{
		((VersionLabelImpl)label).delete();
	} //deleteVersionLabel

	/**
	 * Retrieves a version label object by its name.
	 * @param label name of an existing label to be retrieved
	 * @return a persisted version label identified by the input name,
	 *         or null if none is found
	 * @throws WorkteamException configuration exception occurred
	 *               in this operation.
	 */
	public VersionLabel getVersionLabel(String label)
		throws WorkteamException	{
		VersionLabel retVLabel = null;
		Collection coll =
				getAllVersionLabels(
						"BASE::NAME" + " = \"" + label + "\"");
		if (coll.size() > 0)
			retVLabel = (VersionLabel)
					coll.iterator().next();
		return retVLabel;
	} //getVersionLabel


	/**
	 * Retrieves a version label object by its sid.
	 * @param sid sid of an existing label to be retrieved
	 * @return a persisted version label identified by the input sid
	 * @throws WorkteamException configuration exception occurred
	 *               in this operation.
	 */
	VersionLabel getVersionLabel(Integer sid)
		throws WorkteamException	{
		TypeDescriptionImpl typeImpl = (TypeDescriptionImpl) 
				getCategoryTypeDescription(
						"BASE::VERSION_LABEL");
		return new VersionLabelImpl(getContext(),
				getJOMFacility().getCategory(typeImpl.getSID(), 
						sid));
	} //getVersionLabel

	private Collection getAllVersionLabels(String condition) 
		  throws WorkteamException {
		Collection retV = new Vector();

		//get the version label type
		TypeDescriptionImpl type =
			(TypeDescriptionImpl)
				getCategoryTypeDescription(
						"BASE::VERSION_LABEL");

		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
			new com.torrono.cms.t2.jom.ifc.SearchArgument();

		if (condition != null)
			jomSearchArg.setCondition(condition);

		CategoryResults results =
			getJOMFacility().searchCategory(type.getSID(), jomSearchArg);

		for (int i=0; i<results.size(); i++) {
			retV.add(
				new VersionLabelImpl(getContext(),
						results.categoryAt(i)));
		} //now copy the results

		return retV;
	} //getAllVersionLabels


	/**
	 * Retrieves all version label objects.
	 * @return all of the persisted version labels 
	 * @throws WorkteamException configuration exception occurred
	 *               in this operation.
	 */
	public Collection getAllVersionLabels()
		throws WorkteamException	{
		return getAllVersionLabels(null);
	} //getAllVersionLabels

	/**
	 * Retrieves the version label object identified by a version id.
	 * @param versionId id of the version label to be retrieved
	 * @return the version label, or null if the id is not a version label
	 *         id or refers to sid 1
	 * @throws WorkteamException configuration exception occurred
	 *               in this operation.
	 */
	public VersionLabel getLabelByVersionId(String versionId)
		throws WorkteamException	{
		VersionLabel retLabel = null;
		String typeStr = ObjectIdImpl.getObjectType(versionId);
		if (typeStr.equals("BASE::VERSION_LABEL")) {
			Integer sid = ObjectIdImpl.getSID(versionId);
			if (!sid.equals(new Integer("1")))
				retLabel = getVersionLabel(sid);
		} //if
		return retLabel;
	} //getLabelByVersionId()

	/**
	 * Creates a checkout summary object. 
	 * @param version version to create checkout summary for
	 * @return checkout Summary CheckoutSummary
	 * @throws WorkteamException configuration exception occurred 
	 *         during this creation operation.
	 */
	public CheckoutSummary createCheckoutSummary(Version version)
	throws WorkteamException {
		return CheckoutSummaryImpl.create(this, version);
	} //createCheckoutSummary
	
	/**
	 * Returns all of the checkout summaries.
	 * @return a collection of checkout summaries
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public Collection getCheckoutSummaries() throws WorkteamException {
		return getAllChildren(CheckoutSummary.class);
	} //getCheckoutSummaries

	/**
	 * Returns the checkout summaries for this version
	 * @param version will look for the checkout summaries 
	 *   for this version
	 * @return the checkout summaries for this version.
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public Collection getCheckoutSummariesByVersion(Version version)
	throws WorkteamException {
		return getCheckoutSummariesByVersionId(version.getId());
	} //getCheckoutSummariesByVersion
	
	/**
	 * Returns the checkout summaries for this versionId
	 * @param versionId will look for the checkout summaries 
	 *   for this version
	 * @return the checkout summaries for this version id.
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public Collection getCheckoutSummariesByVersionId(String versionId)
	throws WorkteamException {
		StringBuffer condition = new StringBuffer(
			"APP::VERSION_ID");
		condition.append(" = \"");
		condition.append(versionId);
		condition.append("\"");
		
		return getAllChildren(CheckoutSummary.class, condition.toString());
	} //getCheckoutSummariesByVersionId
	
	/**
	 * Deletes all checkout summaries.
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public void deleteCheckoutSummaries()
	throws WorkteamException {
		Collection checkoutSummaries = getCheckoutSummaries();
		Iterator iter = checkoutSummaries.iterator();
		while (iter.hasNext()) {
			deleteCheckoutSummary((CheckoutSummary)iter.next());
		} //while
	} //deleteCheckoutSummaries

	/**
	 * Deletes a checkout summary object.
	 * @param checkoutSummary a checkout summary to be deleted
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public void deleteCheckoutSummary(CheckoutSummary checkoutSummary)
	throws WorkteamException {
		((CheckoutSummaryImpl)checkoutSummary).delete();
	} //deleteCheckoutSummary

	/**
	 * Deletes the checkout summaries of a version.
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public void deleteCheckoutSummaryByVersion(Version version)
	throws WorkteamException {
		deleteCheckoutSummaryByVersionId(version.getId());
	} //deleteCheckoutSummaryByVersion
	
	/**
	 * Deletes the checkout summaries of a version id.
	 * @throws WorkteamException configuration exception occurred 
	 *         during this operation.
	 */
	public void deleteCheckoutSummaryByVersionId(String versionId)
	throws WorkteamException {
		Collection checkoutSummaries = getCheckoutSummariesByVersionId(versionId);
		Iterator iter = checkoutSummaries.iterator();
		while (iter.hasNext()) {
			deleteCheckoutSummary((CheckoutSummary)iter.next());
		} //while
	} //deleteCheckoutSummaryByVersionId

	/**
	 * Search checkout summaries with a profile query and sort 
	 * results according to the specified sort column.
	 * @param sArg this parameter provides a search argument structure on
	 *  which the search is performed
	 * @return search result returned by the search criteria
	 * @throws WorkteamException configuration exception occurred during
     * 							execution
	 */
	public Collection searchCheckoutSummaries(SearchArgument sArg) 
	 throws WorkteamException {

		Vector retV = new Vector();

		TypeDescriptionImpl type = (TypeDescriptionImpl) 
				getLibrary().getItemTypeDescription(
					CheckoutSummary.class);

		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
			new com.torrono.cms.t2.jom.ifc.SearchArgument();

		jomSearchArg.setCondition(sArg.getProfileCondition());
		jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
		jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());

		if (!sArg.getOrderBy().equals(""))	{
			Long propSid = type.
				getJomTypeDescription().				
				getPropertyDescription(
					sArg.getOrderBy()).
				getSID();
			SearchOrder sOrder = new SearchOrder(
					propSid,
					true);
			jomSearchArg.setSearchOrder(new Object[] { sOrder });
		}

		ContentResults results =
				getJOMFacility().searchContent(type.getSID(), jomSearchArg);

		for (int i=0; i<results.size(); i++) {
			retV.add(
				new CheckoutSummaryImpl(
						getContext(),
						this,
						results.contentAt(i),
						type.getSID()));
		} //now copy the results
		sArg.setOverflow(results.didOverflow());
		return retV;
	} //searchCheckoutSummaries

} //FacilityImpl

/*
 * Serves workflow queries and template operations for one session. Each operation fills a
 * CustomCallParameters set, sends it through a JOM library's customCall to a workflow bean, and
 * wraps the returned results in template, process or work-item objects. The public operations
 * validate the session first. They then resolve a library lazily: template operations use the
 * local workflow library, and user-scoped queries use the authentication library. Both libraries
 * are cached in fields after the first lookup. Each wrapper gets a Context built from the library
 * it came from, plus its workspace when one is known, and workspaces are cached by moniker across
 * calls.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SimpleSession;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowManager;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsconnection.CmsClientPoolInitializer;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPool;
import com.torrono.cms.fc.cmsconnection.CmsConnectionPoolMgr;
import com.torrono.cms.fc.constants.CustomCallConstants.Workflow;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.impl.ConstInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WorkflowManagerImpl implements WorkflowManager
{
	/**
	 * Holds the session passed to the constructor; every lookup of users, libraries and the JOM
	 * session goes through it.
	 */
	private SessionImpl mySession;
	/**
	 * Filled on the first call to getLocalAuthenticationLibrary and reused afterwards.
	 */
	private Library authenticationLibrary;
	/**
	 * Filled on the first call to getLocalWorkflowLibrary; for a SimpleSession it is the same
	 * library as authenticationLibrary.
	 */
	private Library localWorkflowLibrary;
	/**
	 * Maps workspace moniker strings to Workspace objects, filled by makeWorkflowProcesses.
	 * Nothing here removes entries, so a workspace fetched once is reused for the life of this
	 * manager.
	 */
	private Map workspaceMapKeyedById = new HashMap();
	
	/****************************************************************************
	* WorkflowManagerImpl
	****************************************************************************/
	public WorkflowManagerImpl(Session session)
	{
		// The cast throws ClassCastException at construction if the session is not a SessionImpl,
		// so later calls can rely on SessionImpl methods.
		mySession = (SessionImpl) session;
	}

	/****************************************************************************
	* getAllDraftWorkflowTemplates
	****************************************************************************/
	public Collection getAllDraftWorkflowTemplates() throws WorkteamException
	{
		// The template query is only sent once the session is known to be connected and logged on.
		validateSession(mySession);
		// The three template listing methods differ only in the state passed here.
		Collection results = getTemplatesByState(WorkflowTemplate.State.DRAFT);
		return results;		
	}
	
	/****************************************************************************
	* getAllPublishedWorkflowTemplates
	****************************************************************************/
	public Collection getAllPublishedWorkflowTemplates() throws WorkteamException
	{
		validateSession(mySession);
		Collection results = getTemplatesByState(WorkflowTemplate.State.PUBLISHED);
		return results;	
	}

	/****************************************************************************
	* getAllObsoleteWorkflowTemplates
	****************************************************************************/
	public Collection getAllObsoleteWorkflowTemplates() throws WorkteamException
	{
		validateSession(mySession);
    	Collection results = getTemplatesByState(WorkflowTemplate.State.OBSOLETE);
		return results;	
	}
	
	/****************************************************************************
	* getWorkflowTemplateById
	****************************************************************************/
	public WorkflowTemplate getWorkflowTemplateById(long id) 
		throws WorkteamException
	{
		validateSession(mySession);
		Library library = getLocalWorkflowLibrary();
		
		// Perform custom call to get template with given id
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		// The id is boxed because parameter values are objects.
		Long idAsLong = new Long(id);
		ccp.setParameter("templateId", idAsLong);
		// The call passes ConstInitializer.NULL_SID, whereas the node-level calls in
		// WorkflowModifiableFormNodeImpl pass the workspace SID.
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsGetTemplateByIdBean", ccp);
		Context context = new Context(library);
		// The template is wrapped with a Context that holds only the workflow library, with no
		// workspace.
		WorkflowTemplate result = new NonContextualWorkflowTemplateImpl(ccr, context);
		
		return result;	
	}

	/****************************************************************************
	* getWorkFlowProcessById
	****************************************************************************/
	public WorkflowProcess getWorkflowProcessById(long id) 
	throws WorkteamException
	{
		validateSession(mySession);
		User user = mySession.getLoggedOnUser();
		Library library = getLocalWorkflowLibrary();
					
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		// The logon name and domain are sent so the bean's reply can include the operationStatus
		// access flag read below.
		ccp.setParameter("userId", user.getLogonName() );
		ccp.setParameter("domain", user.getDomain());
		
		Long idAsLong = new Long(id);
		ccp.setParameter("processId", idAsLong);
				
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsGetManagerProcessByIdBean", ccp);
		// missingProcess is checked before operationStatus, so an unknown id reports "not found"
		// rather than an access failure.
		Boolean missingProcess = ccr.getBooleanResult("missingProcess");
		if( missingProcess.booleanValue() )
		{
			throw new WorkteamException( "Process with id:" + id + " was not found.");
		}
		Boolean hasAccess = ccr.getBooleanResult("operationStatus");
		if( hasAccess.booleanValue() )
		{
			// The process's library comes from the result, so it can differ from the workflow
			// library used to send the call; the Context is built on that library.
			String processLibraryName = ccr.getStringResult("library");
			Library processLibrary = mySession.getLibraryByName(processLibraryName);
			Context context = new Context(processLibrary);
			WorkflowProcess result = new WorkflowProcessImpl(ccr, context);
		
			return result;	
		}
		else
		{
			throw new WorkteamException( "User does not have workspace access.");
		}
	}
		
	/****************************************************************************
	* getAllWorkItems
	****************************************************************************/
	public Collection getAllWorkItems()
	throws WorkteamException
	{
		validateSession(mySession);
		User user = mySession.getLoggedOnUser();
		Collection result = new ArrayList();
		
		// Work items are fetched through the authentication library, not the workflow library.
		Library library = getLocalAuthenticationLibrary();
		
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("userId", user.getLogonName() );
		ccp.setParameter("domain", user.getDomain());
				
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsGetAllWorkItemsByUserBean", ccp);
		
		// Each element of workItemResults describes one work item and carries its workspace
		// moniker.
		CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("workItemResults");
		
		for( int i = 0; i < ccrResults.length; i++)
		{
			CustomCallResults ccrResult = ccrResults[i];
			String workspaceMoniker = ccrResult.getStringResult("workspaceMoniker");
			// First determine what library the workspace lives in
			ObjectId oid = new ObjectId(workspaceMoniker);
			Library workspaceLibrary = mySession.getLibraryByName(oid.getLibraryName());
			// Items whose library the session cannot resolve are left out of the result without an
			// error.
			if( workspaceLibrary != null )
			{
				// See if we can actually retrieve the workspace to verify access
				WorkspaceImpl workspace = (WorkspaceImpl) workspaceLibrary.getObjectById(workspaceMoniker);
				if( workspace != null )
				{
					Context context = new Context( workspace.getLibrary(), workspace);
					WorkflowWorkItemImpl workItem = new WorkflowWorkItemImpl(ccrResult, context,workspace);
					result.add(workItem);
				}
			}
		}		
		
		return result;
	}

	
	/**
	 * Passes an empty list, which the two-argument form treats as "no workspace restriction".
	 */
	public Collection getProcessesByFilter(WorkflowProcess.Filter filter)
	throws WorkteamException
	{
		return getProcessesByFilter( filter, new ArrayList());
	}
	/**
	 * Builds one filter call from the filter's dates, priority, optional UDA pair, state list and
	 * workspace monikers, then turns the reply into WorkflowProcessImpl objects through
	 * makeWorkflowProcesses.
	 */
	public Collection getProcessesByFilter(WorkflowProcess.Filter filter, Collection workspaceIds)
	throws WorkteamException
	{
		validateSession(mySession);
		User user = mySession.getLoggedOnUser();
		
		Library library = getLocalAuthenticationLibrary();
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("userId", user.getLogonName() );
		ccp.setParameter("domain", user.getDomain());
		
		ccp.setParameter("procesStartDate", filter.getCreateStartDateRange() );
		ccp.setParameter("procesEndDate", filter.getCreateEndDateRange() );
		
		// A missing priority is sent as -1 so that the processPriority parameter is always
		// present.
		if( filter.getPriority()   == null )
		{
			// Pass in -1 (unused) for priority
			ccp.setParameter("processPriority", new Integer(-1));
		}
		else
		{
			// The cast requires the filter's priority to be a WorkflowProcessPriorityImpl; its
			// numeric level is what gets sent.
			WorkflowProcessPriorityImpl impl = (WorkflowProcessPriorityImpl) filter.getPriority();
			ccp.setParameter("processPriority",  new Integer(impl.getLevel()));
		}
		// The UDA name and value are sent only as a pair; if either is null, neither is set.
		if( filter.getUdaName() != null && filter.getUdaValue() != null)
		{
			ccp.setParameter("udaName", filter.getUdaName());
			ccp.setParameter("udaValue", filter.getUdaValue());
		}
		
		// The array is sized from getStates().size() and filled by iterating getStates(), so both
		// calls must see the same states. An empty state set sends an empty array.
		CustomCallParameters stateParameters[] = new CustomCallParameters[filter.getStates().size()];
		int i = 0;
		Iterator iter = filter.getStates().iterator();
		while( iter.hasNext())
		{
			WorkflowProcess.State state = (WorkflowProcess.State) iter.next();
			CustomCallParameters stateParameter = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
			stateParameter.setParameter("procesState", new Integer(state.getIdentifier()));
			stateParameters[i] = stateParameter;
			i = i + 1;
		}
		ccp.setParameter("processStateFilters", stateParameters);
		
		// A null or empty collection still sets workspaceMonikers, as a zero-length array, so the
		// parameter is always present.
		if(workspaceIds != null && workspaceIds.size() > 0)
		{
			String[] wksMonikerArray = new String[workspaceIds.size()]; 
			int ii = 0;
			Iterator iter1 = workspaceIds.iterator();
			while(iter1.hasNext())
			{
				// Each element must be a String moniker; any other type throws ClassCastException
				// here.
				wksMonikerArray[ii] = (String)iter1.next();
				ii++;
			}
			ccp.setParameter("workspaceMonikers", wksMonikerArray);
		}
		else
			ccp.setParameter("workspaceMonikers", new String[0]);
		
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsGetFilteredProcessesByUserBean", ccp);		
 				
		Collection results = makeWorkflowProcesses(ccr);	
        return results;
	}
	
	/**
	 * Converts each entry of processResult into a WorkflowProcessImpl whose Context holds the
	 * entry's library and workspace. Workspaces are fetched once per moniker and then served from
	 * workspaceMapKeyedById, so three processes in the same workspace cost one getWorkspacesById
	 * call.
	 */
	private Collection makeWorkflowProcesses(CustomCallResults ccr) throws WorkteamException
	{
		Collection results = new ArrayList();
		CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("processResult");
		for( int i = 0; i < ccrResults.length; i++)
		{
			CustomCallResults ccrResult = ccrResults[i]; 
			String libraryName = ccrResult.getStringResult("library");
			String workspaceId = ccrResult.getStringResult("workspaceMoniker");
			Library library = mySession.getLibraryByName(libraryName);
			
			// See if we've already seen the workspace?
			Workspace workspace = (Workspace) workspaceMapKeyedById.get(workspaceId);
			if( workspace == null )
			{
				ArrayList ids = new ArrayList();
				ids.add(workspaceId);
				Collection workspaces = library.getWorkspacesById(ids);
				// Only the first workspace returned for the single id is used; an empty collection
				// would make next() throw NoSuchElementException.
				workspace = (Workspace) workspaces.iterator().next();
				workspaceMapKeyedById.put(workspaceId, workspace );
			}
			Context context = new Context(library, workspace);
			WorkflowProcess process = new WorkflowProcessImpl(ccrResult, context, false);
			results.add(process);			
		}
		
		return results;
	}	
	
	/****************************************************************************
	* convertTemplateToXmlString
	****************************************************************************/
	public String convertTemplateToXmlString(WorkflowTemplate template) throws WorkteamException
	{
		validateSession(mySession);
		Library library = getLocalWorkflowLibrary();
		String result = null;
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		Long idAsLong = new Long(template.getId());
		ccp.setParameter("templateId", idAsLong);
		// The same converter bean is called by createTemplateFromXmlString with id 0 and the XML
		// filled in. Here the real id and an empty string are sent, and the XML is read back from
		// the templateString result.
		ccp.setParameter("templateString", Workflow.EMPTY_STRING);
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsWorkflowTemplateConverter", ccp);
		result = ccr.getStringResult("templateString");
		
		return result;
	}

	
	/****************************************************************************
	* createTemplateFromXmlString
	****************************************************************************/
	public WorkflowTemplate createTemplateFromXmlString(String templateString, boolean removeForms)
	throws WorkteamException
	{
		validateSession(mySession);
		// Convert the string to templateImpl...
		Library library = getLocalWorkflowLibrary();
		
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		// Id 0 is sent together with the supplied XML string.
		ccp.setParameter("templateId", new Long(0L));
		ccp.setParameter("templateString", templateString);
		// removeForms is passed through to the converter as a Boolean.
		ccp.setParameter("removeForms", new Boolean(removeForms));
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsWorkflowTemplateConverter", ccp);
		Context context = new Context(library);
		WorkflowTemplate result = new NonContextualWorkflowTemplateImpl(ccr, context);
		
		return result;
	}

	/****************************************************************************
	* createWorkflowTemplate
	****************************************************************************/
	public WorkflowTemplate createWorkflowTemplate(WorkflowTemplate workflowTemplate)
	throws WorkteamException
	{
		validateSession(mySession);
		Library library = getLocalWorkflowLibrary();
		
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		Long idAsLong = new Long(workflowTemplate.getId());
		ccp.setParameter("templateId", idAsLong);
		// Only the source template's id is sent; the new template is built from the call's
		// results.
		CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsCreateTemplateFromTemplateIdBean", ccp);
		Context context = new Context(library);
		WorkflowTemplate result = new NonContextualWorkflowTemplateImpl(ccr, context);
		
		return result;		
	}

	/****************************************************************************
	* abortAllRunningProcesses
	****************************************************************************/
	public void abortAllRunningProcesses(WorkflowTemplate workflowTemplate)
	throws WorkteamException
	{
		validateSession(mySession);
		Library library = getLocalWorkflowLibrary();
		
		CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
		// The call's results are discarded; any failure surfaces only as an exception from
		// customCall.
		ccp.setParameter("templateId", new Long(workflowTemplate.getId()));
		((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.workflow", "CmsAbortProcessByTemplateIdBean", ccp);
	}
	
	/**
	 * Sends the state's numeric identifier to the bean and wraps each entry of the returned
	 * templateList as a template bound to the workflow library. It does not validate the session,
	 * so callers do that first.
	 */
	private Collection getTemplatesByState(WorkflowTemplate.State state)
	throws WorkteamException
	{
		final String CUSTOM_CALL_MONIKER = "com.torrono.cms.t1.service.compositebeans.workteam.workflow";
		final String CUSTOM_CALL_NAME    = "CmsGetTemplatesByStateBean";
		final String PARAM_TEMPLATE_STATE                = "templateState";
		
		Library library = getLocalWorkflowLibrary();
		
	    // Build the params for 'CmsGetTemplatesByStateBean'.
	    CustomCallParameters ccp = ((LibraryImpl) library).getJOMLibrary().createCustomCallParameters();
	    ccp.setParameter(PARAM_TEMPLATE_STATE, new Integer(state.getIdentifier()));

	    CustomCallResults ccr = ((LibraryImpl) library).getJOMLibrary().customCall(ConstInitializer.NULL_SID, CUSTOM_CALL_MONIKER, CUSTOM_CALL_NAME, ccp);
		
		// First get all deployable templates...
	    Context context = new Context(library);
		CustomCallResults[] deployableTemplates = ccr.getCustomCallResultsArray( "templateList" );
		// All templates in the list share the same Context instance.
		ArrayList results = makeWorkflowTemplatesCollection(deployableTemplates, context);
		return results;
	}

	/**
	 * Returns one NonContextualWorkflowTemplateImpl per array element, in array order; an empty
	 * array gives an empty list.
	 */
	private ArrayList makeWorkflowTemplatesCollection(CustomCallResults[] ccrResults, Context context) throws GeneralException
	{
		ArrayList results = new ArrayList();
		for(int i = 0; i < ccrResults.length; i++)
		{
			WorkflowTemplate template = new NonContextualWorkflowTemplateImpl(ccrResults[i], context);
			results.add(template);
		}
		return results;
	}
	
	/**
	 * Resolves the workflow library once and caches it. A SimpleSession reuses the authentication
	 * library. Any other session looks up the connection pool for the cluster named by the
	 * session's server name and takes its library name. If no local workflow is configured for
	 * that cluster it throws, and since nothing is cached in that case, the next call retries the
	 * lookup.
	 */
	private Library getLocalWorkflowLibrary() throws WorkteamException
	{
		if( localWorkflowLibrary == null )
		{
			if( mySession instanceof SimpleSession )
			{
				localWorkflowLibrary = getLocalAuthenticationLibrary(); 
			}
			else
			{
				CiString clusterName = new CiString( mySession.getServerName() );
				if( CmsConnectionPoolMgr.getInstance().isLocalWorkflowConfiguredInCluster( clusterName ))
				{
					CmsConnectionPool connectionPool = CmsConnectionPoolMgr.getInstance().getLocalWorkflowConnectionPool( clusterName );
					localWorkflowLibrary = mySession.getLibraryByName( connectionPool.getLibraryName().toString() );
				}
				else
				{
					throw new WorkteamException("Workflow is not configured on any clusters associated with the session.");
				}		
			}
		}
		return localWorkflowLibrary;
	}
	
	
	/**
	 * Resolves the authentication library once and caches it. For a SimpleSession the name comes
	 * from the JOM session's POE library name; for an EnterpriseSession it comes from the
	 * authentication connection pool of the session's cluster.
	 */
	private Library getLocalAuthenticationLibrary() throws WorkteamException
	{
		if( authenticationLibrary == null )
		{
			String authLibName = null;
		  	String clusterName = mySession.getServerName();
		  		  	
		  	if( mySession instanceof SimpleSession )
			{
				authLibName = mySession.getJOMSession().getPOELibraryName();
			}
			else if( mySession instanceof EnterpriseSession )
			{
				//Include the CmsClientPoolInitilizer to make sure the reserved connection-pools are up and ready.
				CmsClientPoolInitializer.getInstance();
				
				//look up the local poe server by the cluster name.
				CmsConnectionPool connectionPool = CmsConnectionPoolMgr.getInstance().getAuthenticationConnectionPool(new CiString(clusterName)) ;
				
				// The actual authLibName is contained in the connectionPool.
				authLibName = connectionPool.getLibraryName().toString(); 
			}
			
			authenticationLibrary = mySession.getLibraryByName(authLibName);
		}
		return authenticationLibrary;
	}
	
	
	private Library getFirstAvailableLibrary() throws WorkteamException
	{
		Collection libraries = mySession.getAllLibraryNames();
		String libraryName = (String) libraries.iterator().next();
		Library library = mySession.getLibraryByName(libraryName);
		return library;
	}
	
	/**
	* Ensure the session is still valid.
	*/ 
	public static void validateSession(SessionImpl session) throws WorkteamException
	{
		if( session == null )
		{
			throw new WorkteamException("Session is not valid, the reference is null");
		}
		
		// The cast requires the JOM session behind the API session to be the JOM SessionImpl.
		com.torrono.cms.t2.jom.impl.SessionImpl jomSession = (com.torrono.cms.t2.jom.impl.SessionImpl)session.getJOMSession();
		
		if( jomSession.isConnected() && jomSession.isLoggedOn() )
		{
			if( jomSession instanceof com.torrono.cms.t2.jom.ifc.EnterpriseSession )
			{
				if (! CmsConnectionPoolMgr.getInstance().isAnyWorkflowConfigured() )
				{
					throw new WorkteamException("Workflow is not configured on any clusters associated with the session.");
				}
			}
			
			return;
		}
		// Reached when the JOM session is either disconnected or not logged on.
		throw new WorkteamException("Session is not valid, it has been disconnected or logged off.");
	}
	
			
}

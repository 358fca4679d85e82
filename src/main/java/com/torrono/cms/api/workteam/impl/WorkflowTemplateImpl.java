package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.api.workteam.WorkflowMultipartForm;
import com.torrono.cms.api.workteam.WorkflowNode;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.WorkflowUserDefinedAttribute;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.constants.CustomCallConstants.Workflow;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.impl.ConstInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * WorkflowTemplateImpl is the implementation of the WorkflowTemplate interface.
 */
public class WorkflowTemplateImpl implements WorkflowTemplate {

	/**
	 * Instantiates a new WorkflowTemplateImpl, only available to the package and subclasses.
	 * 
	 * @param ccr
	 * @param aContext
	 * @throws GeneralException 
	 */
	protected WorkflowTemplateImpl(final CustomCallResults ccr, final Context aContext) throws GeneralException {
		myContext = aContext;
		
		//parse and retrieve wrapped up CustomCallResults in this results
		//for various WorkflowTemplate members
		myName = ccr.getStringResult("name");
		myDescription = ccr.getStringResult("description");
		myVersion = ccr.getStringResult("TemplateVersion");
		
		//the results do not always contain a templateId
		if (ccr.containsResult("templateId")) {
			// When the results carry no templateId, myId keeps its default of 0, and every later
			// server call sends 0 as the template id.
			myId = ccr.getLongResult("templateId");		
		}

		// Never null: an empty list when the results have no missingWorkgroups entry.
		myMissingWorkgroups = makeMissingWorkgroupsFromResults(ccr);
		
		myDomainId = ccr.getStringResult("domain");
		myUserId = ccr.getStringResult("uid");
		myEncryptedPassword = ccr.getStringResult("password");
		
		// Only the three-argument constructor sets a workspace; an object built through this
		// constructor alone keeps null here.
		myWorkspaceImpl = null;
	}

	/**
	 * Instantiates a new workflow template impl.
	 * 
	 * @param ccr
	 *            the ccr
	 * @param aContext
	 *            the a context
	 * @param workspace
	 *            the workspace of this template
	 * 
	 * @throws GeneralException
	 *             if the results could not be read
	 */
	public WorkflowTemplateImpl(final CustomCallResults ccr, final Context aContext, final Workspace workspace) 
	throws GeneralException {
		this(ccr, aContext);
		// The cast requires a WorkspaceImpl. Any other Workspace implementation throws
		// ClassCastException here, while null passes through.
		myWorkspaceImpl = (WorkspaceImpl)workspace;
	}

	//  makes the sorted list of missingWorkgroups returned with the CCR when the
	//template has missing workgroups.
	private List makeMissingWorkgroupsFromResults(final CustomCallResults ccr) throws GeneralException {
		ArrayList results = new ArrayList();
		if (ccr.containsResult("missingWorkgroups")) {
			CustomCallResults missingWorkgroupResultsArray[] = ccr.getCustomCallResultsArray("missingWorkgroups");
			for (int i = 0; i < missingWorkgroupResultsArray.length; i++) {
				CustomCallResults missingWorkgroupResult = missingWorkgroupResultsArray[i];
				String name = missingWorkgroupResult.getStringResult("missingWorkgroup");
				results.add(name);
			}
			// Sorted by String natural order, which is case-sensitive: "Zeta" comes before
			// "alpha". Duplicate names are kept.
			Collections.sort(results);
			return results;
		} else {
			return results;
		}
	}
	
    /*
     * (non-javadoc).
     * 
     * This starts a WorkflowProcess based on this WorkflowTemplate.
     * 
     * @throws WorkgroupsNotAvailableException if the started process reports missing workgroups.
     */
	public WorkflowProcess startProcess(final String processNameArg, final String processDescArg) 
	throws WorkteamException, WorkgroupsNotAvailableException {
		final CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("procesName", 			processNameArg);
		ccp.setParameter("procesDescription", 	processDescArg);
		ccp.setParameter("templateId", 			new Long(myId));
		
		// The moniker comes from the context's workspace, not from myWorkspaceImpl, and is handed
		// on to the new process object.
		final String workspaceMoniker = myContext.getItWorkspace().getId();
		ccp.setParameter("workspaceMoniker", workspaceMoniker);
		
		// Process calls use the SID of the workspace given to the public constructor. Form, node,
		// state and UDA calls use getContextSid() instead.
		final CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				myWorkspaceImpl.getJOMWorkspace().getSID(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsStartProcessBean", 
				ccp);
		final CustomCallResults ccrResults = ccr.getCustomCallResults("processResult");
		
		final WorkflowProcessImpl result = new WorkflowProcessImpl(ccr,ccrResults, myContext, this, myId, workspaceMoniker);
		// The server call has already returned by the time this runs, so the start request was
		// sent before this exception is thrown. Callers receive the missing workgroup names from
		// the exception, not a process object.
		if (!result.getMissingWorkgroups().isEmpty()) {
			final List missingWorkgroups = result.getMissingWorkgroups();
			final String msg = WorkgroupsNotAvailableException.makeMissingWorkgroupsErrorMessage(missingWorkgroups);		
			throw new WorkgroupsNotAvailableException(msg, missingWorkgroups);
		} else {
			return result;
		}
	}

	public WorkflowProcess createProcess(final String processName, final String processDescription) 
	throws WorkteamException, WorkgroupsNotAvailableException {
		final CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("procesName", 			processName);
		ccp.setParameter("procesDescription",	processDescription);
		ccp.setParameter("templateId",			new Long(myId));
		
		final String workspaceMoniker = myContext.getItWorkspace().getId();
		ccp.setParameter("workspaceMoniker", workspaceMoniker);
		
		final CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				myWorkspaceImpl.getJOMWorkspace().getSID(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsCreateProcessBean", 
				ccp);
		final CustomCallResults ccrResults = ccr.getCustomCallResults("processResult");
		
		final WorkflowProcessImpl result = new WorkflowProcessImpl(ccr,ccrResults, myContext, this, myId, workspaceMoniker);
		// As in startProcess, the create request has already been sent when this throws.
		if (!result.getMissingWorkgroups().isEmpty()) {
			final List missingWorkgroups = result.getMissingWorkgroups();
			final String msg = WorkgroupsNotAvailableException.makeMissingWorkgroupsErrorMessage(missingWorkgroups);
			throw new WorkgroupsNotAvailableException(msg, missingWorkgroups);
		} else {
			return result;
		}
	}

	public void deleteProcess(final WorkflowProcess workflowProcess) throws WorkteamException {
		final CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		// Only the process id is sent; this template's id is not part of the delete request.
		ccp.setParameter("processId", new Long(workflowProcess.getId()));

		myContext.getJOMLibrary().customCall(
				myWorkspaceImpl.getJOMWorkspace().getSID(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsDeleteProcessBean", 
				ccp);
	}

	/*
     * (non-javadoc). Returns the name of this WorkflowTemplate. 
     */
	public String getName() {
		return myName;
	}

	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getDescription()
	 */
	public String getDescription() {
		return myDescription;
	}

	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getId()
	 */
	public long getId() {
		return myId;
	}
	
	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getVersion()
	 */
	public String getVersion() {
		return myVersion;
	}

	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getMissingWorkgroups()
	 */
	public List getMissingWorkgroups() {
		return myMissingWorkgroups;
	}
	
	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getWorkspace()
	 */
	public Workspace getWorkspace() throws WorkteamException {
		// The workspace is exposed only when a deployment user id was read from the results. An
		// empty uid yields null even though a workspace may be held.
		if(myUserId.length() > 0) {
			return myWorkspaceImpl;
		}	
		return null;
	}

	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getDeploymentUser()
	 */
	public User getDeploymentUser() throws WorkteamException {
		// The user is looked up once and then cached. If the lookup returns null, the next call
		// tries again. An empty uid skips the lookup and returns null.
		if (myDeploymentUser == null && myUserId.length() > 0) {
			myDeploymentUser = myWorkspaceImpl.getUserByLoginId(myDomainId, myUserId);
		}
		return myDeploymentUser;
	}

	/**
	 * (non-javadoc)
	 * @see com.torrono.cms.api.workteam.WorkflowTemplate#getDeploymentUserPassword()
	 */
	public String getDeploymentUserPassword() throws WorkteamException {
		// Returned exactly as read from the "password" result; nothing here decrypts it.
		return myEncryptedPassword;
	}

	
	/**
	 * Creates a form for this WorkflowTemplate, the default is WorkflowSinglepartForm type.
	 * @param name the name to assign to the new form.
	 * @return a newly created WorkflowSinglepartForm object.
	 */
	public WorkflowForm createForm(String name) {
		// Not persisted until update() is called on the returned form.
		return new WorkflowSinglepartFormImpl(name, this, myContext);
	}
	
	/**
	 * Creates a multipart form for this WorkflowTemplate.
	 * @param name the name to assign to the new form.
	 * @return a newly create <tt>WorkflowMultipartFormImpl</tt> object.
	 */
	public WorkflowMultipartForm createMultipartForm(String name) {
		return new WorkflowMultipartFormImpl(name, this, myContext);
	}
	
	/**
	 * Create a form of the type specified, as compared to creating a default type.
	 * The form is not persisted to the CMS, please call update on the form object 
	 * when set, to persist the content in CMS.
	 * 
	 * @param name the name to be assigned to the newly created form.
	 * @param type the type of form.
	 * @return the created WorkflowForm object (can be WorkflowSinglepartForm or WorkflowMultipartForm).
	 * @throws WorkteamException if an invalid Type was passed in.
	 */
	public WorkflowForm createForm(String name, WorkflowForm.Type type) throws WorkteamException {
		WorkflowForm form = null;
		// Only identifiers 1 and 2 produce forms. Any other Type throws rather than falling back
		// to a single-part form.
		switch(type.getIdentifier()) {
			case 1: //single-part form
				form = new WorkflowSinglepartFormImpl(name, this, myContext);
				break;
			case 2: //multipart form
				form = new WorkflowMultipartFormImpl(name, this, myContext);
				break;
			default:
				throw new WorkteamException("Invalid WorkflowForm.Type:"+type.toString());
		} //end switch
		return form;
	}
	
	/**
	 * Creates a <tt>WorkflowForm</tt> based on the passed in form.
	 * Essentially a clone of the form, not persisted into the CMS repository until
	 * <tt>update()</tt> is called on the object. If the object provided is a 
	 * <tt>WorkflowMultipartForm</tt>, it will return a <tt>WorkflowMultipartForm</tt> 
	 * otherwise a <tt>WorkflowSinglepartForm</tt>.
	 * 
	 * @param form the form to be copied from.
	 * @return the newly created WorkflowForm object or WorkflowMultipartForm object.
	 * @throws WorkteamException if the content could not be copied.
	 */
	public WorkflowForm createForm(WorkflowForm form) throws WorkteamException {
		WorkflowForm retCopyForm = null;
		//if we are a multi we must extract other info also
		if(form.isMultipartForm()) {
			WorkflowMultipartForm multiCopyForm = (WorkflowMultipartForm)form;
			WorkflowMultipartForm multiForm = 
				new WorkflowMultipartFormImpl(multiCopyForm.getName(), this, myContext);
			multiForm.setFormContent(multiCopyForm.getFormContent());
			multiForm.setValidationFormContent(multiCopyForm.getValidationFormContent());
			multiForm.setDefinitionFormContent(multiCopyForm.getDefinitionFormContent());
			
			retCopyForm = multiForm;
		} 
		else {
			retCopyForm = new WorkflowSinglepartFormImpl(form.getName(), this, myContext);
			retCopyForm.setFormContent(form.getFormContent());	
		} //end if form.isMultipartForm()
		
		return retCopyForm;
	}
	
	/**
	 * Deletes a <tt>WorkflowForm</tt> represented by the object passed in.
	 * Needs a created object, will not simply delete the form based on name and type 
	 * alone.
	 * If the <tt>WorkflowForm</tt> passed in was not persisted with update() or was
	 * created from another <tt>WorkflowTemplate</tt>, a <tt>WorkteamException</tt> will be thrown.
	 * 
	 * @param form the WorkflowForm to be deleted.
	 * @throws WorkteamException if the form passed in was not persisted in the CMS,
	 * 							or if a problem occurred during delete process.
	 */
	public void deleteForm(WorkflowForm form) throws WorkteamException {
		final String folderMonikerString = ((WorkflowFormImpl)form).getFolderMoniker();
		// A folder moniker equal to Workflow.EMPTY_STRING marks a form never saved with update().
		// This check runs before the ownership check, so an unsaved form from another template is
		// reported as unsaved.
		if (folderMonikerString.equals(Workflow.EMPTY_STRING)) {
			throw new WorkteamException("Cannot delete WorkflowForm that was not persisted with update().");
		}
		
		final WorkflowTemplate parent = ((WorkflowFormImpl)form).getWorkflowTemplate();
		// Ownership is decided by WorkflowTemplateImpl.equals, which compares only id, name,
		// description and version. A form whose parent is a different instance loaded for the same
		// template still passes. For example, two objects read separately with id 42 and matching
		// text fields are equal.
		if (!parent.equals(this)) {
			throw new WorkteamException("Cannot delete WorkflowForm when it was created from another " +
					"WorkflowTemplate."); 
		}
		
		Boolean completed = new Boolean(false);
		try {
			CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
			ccp.setParameter("templateId", new Long(myId));
			// The multipart flag goes under "formIsJsp". Multipart forms are identified by folder
			// moniker and single-part forms by document moniker, both under the same
			// "formFolderMoniker" key.
			ccp.setParameter("formIsJsp", new Boolean(form.isMultipartForm()));
			ccp.setParameter("formName", form.getName());
			if (form.isMultipartForm()) {
				ccp.setParameter("formFolderMoniker", 
						((WorkflowFormImpl)form).getFolderMoniker());
			} else {
				ccp.setParameter("formFolderMoniker", 
						((WorkflowFormImpl)form).getDocumentMoniker());
			}
			
			CustomCallResults ccr = myContext.getJOMLibrary().customCall(
					getContextSid(), "com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
					"CmsDeleteFormBean", ccp);
			completed = ccr.getBooleanResult("operationStatus");
		} catch (Exception e) {
			throw new WorkteamException(e);
		}
		
		// A false operationStatus is reported as the form being shared by several templates rather
		// than as a call failure.
		if (!completed) {
			throw new WorkteamException("WorkflowForm cannot be deleted, it is used by " +
					"multiple WorkflowTemplates.");
		}
	}
	
	/**
	 * Replaces all references of an old <tt>WorkflowForm</tt> to a new WorkflowForm.
	 * If either form was not persisted with update(), or the new form was created from
	 * another <tt>WorkflowTemplate</tt>, then a <tt>WorkteamException</tt> will be thrown.
	 * Please note that this will not delete old forms.
	 * 
	 * @param oldForm the WorkflowForm to be updated/replaced.
	 * @param newForm the WorkflowForm to use for replacement.
	 * @throws WorkteamException if the old or new forms were not persisted in the CMS,
	 * 							or if a problem occured during the replace process or 
	 * 							the new form does not belong to this <tt>WorkflowTemplate</tt>.
	 */
	public void replaceAllFormReferences(WorkflowForm oldForm, WorkflowForm newForm) throws WorkteamException {
		final WorkflowTemplate newParent = ((WorkflowFormImpl)newForm).getWorkflowTemplate();
		// Only the new form must belong to this template; the old form may come from any template.
		// The check that both were saved runs after this one.
		if (!newParent.equals(this)) {
			throw new WorkteamException("Cannot replace reference of WorkflowForm with one created from another " +
					"WorkflowTemplate."); 
		}
		
		final String newFormMonikerString = ((WorkflowFormImpl)newForm).getFolderMoniker();
		final String oldFormMonikerString = ((WorkflowFormImpl)oldForm).getFolderMoniker();
		if (newFormMonikerString.equals(Workflow.EMPTY_STRING) ||
			oldFormMonikerString.equals(Workflow.EMPTY_STRING)) {
			throw new WorkteamException("Cannot replace reference of WorkflowForm that was not persisted with update().");
		}
		
		try {
			CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
			ccp.setParameter("templateId", new Long(myId));
			String formFolderMoniker = "";
			String oldFormFolderMoniker = "";
			
			// The new form is always identified by its folder moniker, whatever its type. Only the
			// old form switches to its document moniker when it is single-part.
			formFolderMoniker = ((WorkflowFormImpl)newForm).getFolderMoniker();
			if (oldForm.isMultipartForm()) {
					oldFormFolderMoniker = ((WorkflowFormImpl)oldForm).getFolderMoniker();
			} else {
				oldFormFolderMoniker = ((WorkflowFormImpl)oldForm).getDocumentMoniker();
			}
			
			ccp.setParameter("formFolderMoniker", formFolderMoniker); 
			ccp.setParameter("oldFormFolderMoniker", oldFormFolderMoniker);
			
			ccp.setParameter("formName", newForm.getName());
			ccp.setParameter("oldFormName", oldForm.getName());
			
			// The results are not read; the replacement counts as done unless the call throws.
			myContext.getJOMLibrary().customCall(
					getContextSid(), "com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
					"CmsReplaceWorkflowFormReferencesBean", ccp);

		} catch (Exception e) {
			throw new WorkteamException(e);
		}
	}
	
	/*
     * (non-javadoc).
     * Determines if this workflow template is in a draft state. 
     */
	public boolean isDraft() throws WorkteamException{
		// Each state check makes its own server round trip through getState(), so several checks
		// in a row may see different states if the template changes in between. The comparison
		// uses ==, so a state wrapped as "OTHER" never matches any named constant.
		return (getState() == WorkflowTemplate.State.DRAFT);
	}
	
	/*
     * (non-javadoc).
     * Determines if this workflow template is in a published state. 
     */
	public boolean isPublished() throws WorkteamException{
		return (getState() == WorkflowTemplate.State.PUBLISHED);
	}
	
	/*
     * (non-javadoc).
     * Determines if this workflow template is in a private state. 
     */
	public boolean isPrivate() throws WorkteamException{
		return (getState() == WorkflowTemplate.State.PRIVATE);
	}
	
	/*
     * (non-javadoc).
     * Determines if this template is obsolete.
     */
	public boolean isObsolete() throws WorkteamException{
		return (getState() == WorkflowTemplate.State.OBSOLETE);
	}
	
	/*
     * (non-javadoc).
     * Determines if this is template is deleted.
     */
	public boolean isDeleted() throws WorkteamException{
		return (getState() == WorkflowTemplate.State.DELETED);
	}
	
	/**
	 * Determines is this object has a <tt>Context</tt> reference
	 * available, so objects that are fetched can perform necessary
	 * operations (e.g. updates).
	 * 
	 * @return true if this object has a context, false otherwise.
	 */
	public boolean hasContext() {
		//at this point context will always be available
		return true;
	}
	
	/**
     * Tests to see if this <tt>Object</tt> is the same as the <tt>WorkflowTemplate</tt>.
     * 
     * @param o is the <tt>Object</tt> to compare.
     * 
     * @return <tt>true</tt> if the two <tt>WorkflowTemplate</tt>'s are the same.
     */
    public boolean equals(Object o) {
        if (this == o) {
        	return true;
        }
        
        if (!(o instanceof WorkflowTemplateImpl)) {
        	return false;
        }
        
        final WorkflowTemplateImpl workflowTemplate = (WorkflowTemplateImpl)o;
        
        // Equality covers only id, name, description and version. Domain, user id, password,
        // missing workgroups and workspace are ignored.
        if (this.myId != workflowTemplate.myId) {
        	return false;
        }
        
        // Null-safe: two null names count as equal, and a null against a non-null name does not.
        if (this.myName != null ? 
        		!this.myName.equals(workflowTemplate.myName) : 
        		workflowTemplate.myName != null) {
        	return false;
        }
        
        if (this.myDescription != null ? 
        		!this.myDescription.equals(workflowTemplate.myDescription) : 
        		workflowTemplate.myDescription != null) {
        	return false;
        }
        
        if (this.myVersion != null ? 
        		!this.myVersion.equals(workflowTemplate.myVersion) : 
        		workflowTemplate.myVersion != null) {
        	return false;
        }
        
        return true;
    }

    /**
	 * Returns the current state of this WorkflowTemplate. Will contact CMS each
	 * time the method is called (no caching is done).
	 * 
	 * @return the State
	 * @throws WorkteamException
	 */
	public WorkflowTemplate.State getState() throws WorkteamException {		
		final int templateState = getTemplateState();
		WorkflowTemplate.State retState = State.getStateByIdentifier(templateState);
		if (retState == null) {
			// An identifier with no matching State is wrapped instead of returned as null, so
			// getState() never returns null. An unmatched server value n becomes "OTHER" carrying
			// n.
			retState =  new StateImpl("OTHER", templateState);
		}
		
		return retState;
	}
    
    /**
     * Publishes this template.
     * @throws WorkteamException 
     */
	public void publish() throws WorkteamException {
		final CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("templateId", new Long(myId));

		myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsPublishTemplateByIdBean", 
				ccp);
	}
    
    /**
     * Returns the WorkflowNode represented by the passed in nodeId. This id 
     * is the same id received in the '<activityID> tag in the XMLAPI. 
     * 
     * @param nodeId the WorkflowNode id to find.
     * @return the WorkflowNode represented by the nodeId, or null if none found.
     * @throws WorkteamException if a CMS or unexpected error occured.
     */
    public WorkflowNode getWorkflowNodeById(final long nodeId) throws WorkteamException {
    	CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    	ccp.setParameter("templateId", new Long(myId));
    	ccp.setParameter("nodeId", new Long(nodeId));
		
		CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsGetWorkflowNodeByIdBean", 
				ccp);
		
		final Collection results = makeNodesFromResults(ccr);
		WorkflowNode returnNode = null;
		// Returns null unless exactly one node comes back. Stop nodes are dropped by
		// makeNodesFromResults, so asking for a stop node's id yields null.
		if (results.size() == 1) {
			returnNode = (WorkflowNode)results.iterator().next();
		}
		
		return returnNode;
    }
    
    /**
     * Returns the WorkflowNode represented by the passed in WorkItem id. This will return
     * the WorkflowNode that created the <tt>WorkItem</tt> represented by the id.
     * 
     * @param workItemId the WorkItem id to find.
     * @return the WorkflowNode responsible for the creation of the <tt>WorkItem</tt>, or null if none found.
     * @throws WorkteamException if a CMS or unexpected error occured.
     */
    public WorkflowNode getWorkflowNodeByWorkItemId(final long workItemId) throws WorkteamException {
    	CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    	ccp.setParameter("templateId", new Long(myId));
    	ccp.setParameter("workItemId", new Long(workItemId));
		
		CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsGetWorkflowNodeByIdBean", 
				ccp);
		
		final Collection results = makeNodesFromResults(ccr);
		WorkflowNode returnNode = null;
		// Same exactly-one rule as getWorkflowNodeById: zero or several nodes give null.
		if (results.size() == 1) {
			returnNode = (WorkflowNode)results.iterator().next();
		}
		return returnNode;
    }
    
    /**
     * Returns a collection of all <tt>WorkflowNode</tt> objects.
     * 
     * @return a collection of <tt>WorkflowNode</tt>, empty if none were found.
     * @throws WorkteamException if a CMS error occured.
     */
    public Collection getAllWorkflowNodes() throws WorkteamException {
    	CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    	ccp.setParameter("templateId", new Long(myId));
    	//0 requests nodes of all types
    	ccp.setParameter("nodeTypes", new Integer(0));
		
		CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsGetWorkflowNodesBean", 
				ccp);
		
		// Stop nodes and unknown types are already dropped, so this can hold fewer entries than
		// the server returned.
		final Collection results = makeNodesFromResults(ccr);
		return results;
    }
    
    /**
     * Returns a collection of all "modifiable" <tt>WorkflowNode</tt> objects.
     * A modifiable <tt>WorkflowNode</tt> is one that uses <tt>WorkflowForm</tt>s
     * for its data capture. 
     * 
     * @return a <tt>Collection</tt> of <tt>WorkflowNode</tt>, empty if none found.
     * @throws WorkteamException if a CMS error arised.
     */
    public Collection getAllWorkflowModifiableFormNodes() throws WorkteamException {
    	CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    	ccp.setParameter("templateId", new Long(myId));
    	//1 requests only the modifiable nodes
    	ccp.setParameter("nodeTypes", new Integer(1));
		
		CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsGetWorkflowNodesBean", 
				ccp);
		
		// Built by makeModifiableNodesFromResults, which has no stop-node case, so a stop node
		// here is logged as unknown and dropped.
		final Collection results = makeModifiableNodesFromResults(ccr);
		return results;
    }
    
    //Similar to makeNodesFromResults() in that it processes a CCR
    private Collection makeModifiableNodesFromResults(final CustomCallResults ccr) throws GeneralException {
    	final Collection results = new ArrayList();
    	CustomCallResults nodeResultsArray[] = ccr.getCustomCallResultsArray("activityResult");
    	for(int i = 0; i < nodeResultsArray.length; i++) {
    		CustomCallResults nodeResult = nodeResultsArray[i];
    		final String nodeName = nodeResult.getStringResult("activityName");
    		final String nodeDesc = nodeResult.getStringResult("activityDesc");
    		final Long nodeId = nodeResult.getLongResult("activityID");
    		final Integer nodeType = nodeResult.getIntegerResult("activityType"); 
		
    		WorkflowNode workflowNode = null;
    		final WorkflowNode.Type nType = WorkflowNode.Type.getTypeByIdentifier(nodeType);
    		// Only start (0), activity (2) and voting (10) nodes are built. Anything else, type 1
    		// included, is logged at info level and skipped.
    		switch(nType.getIdentifier()) {
    		case 0: //start node
    			workflowNode = new WorkflowStartNodeImpl(myContext, this, nodeName, nodeDesc, nodeId);
    			break;
    		case 2: //activity node
    			workflowNode = new WorkflowActivityNodeImpl(myContext, this, nodeName, nodeDesc, nodeId);
    			break;
    		case 10: //voting node
    			workflowNode = new WorkflowVotingNodeImpl(myContext, this, nodeName, nodeDesc, nodeId);
    			break;
    		default:
    			workflowNode = null;
    			CmsLog.info.println("Unknown Modifiable Node Type encountered:"+ nType.getIdentifier());
    			break;
    		} //end switch on type
		
    		if (workflowNode != null) {
    				results.add(workflowNode);
    		}
    	} //end for nodeResultsArray
    	return results;
    }
    
    //Builds the WorkflowNode objects described by a CCR
    private Collection makeNodesFromResults(final CustomCallResults ccr) throws GeneralException {
    	final Collection results = new ArrayList();
    	CustomCallResults nodeResultsArray[] = ccr.getCustomCallResultsArray("activityResult");
    	for(int i = 0; i < nodeResultsArray.length; i++) {
    		CustomCallResults nodeResult = nodeResultsArray[i];
    		final String nodeName = nodeResult.getStringResult("activityName");
    		final String nodeDesc = nodeResult.getStringResult("activityDesc");
    		final Long nodeId = nodeResult.getLongResult("activityID");
    		final Integer nodeType = nodeResult.getIntegerResult("activityType"); 
		
    		WorkflowNode workflowNode = null;
    		final WorkflowNode.Type nType = WorkflowNode.Type.getTypeByIdentifier(nodeType);
    		// Type 1 is skipped without logging, and other unrecognised identifiers are logged and
    		// skipped, so the result never contains nulls.
    		switch(nType.getIdentifier()) {
    		case 0: //start node
    			workflowNode = new WorkflowStartNodeImpl(myContext, this, nodeName, nodeDesc, nodeId);
    			break;
    		case 1: //stop node
    			workflowNode = null; //stop nodes are skipped
    			break;
    		case 2: //activity node
    			workflowNode = new WorkflowActivityNodeImpl(myContext, this, nodeName, nodeDesc, nodeId);
    			break;
    		case 10: //voting node
    			workflowNode = new WorkflowVotingNodeImpl(myContext, this, nodeName, nodeDesc, nodeId);
    			break;
    		default:
    			workflowNode = null;
    			CmsLog.info.println("Unknown WorkflowNode Type encountered:"+ nType.getIdentifier());
    			break;
    		} //end switch on type
		
    		if (workflowNode != null) {
    				results.add(workflowNode);
    		}
    	} //end for nodeResultsArray
    	return results;
    }
    
	/**
	 * Creates a new WorkflowUserDefinedAttribute on the server for this template.
	 * 
	 * @param name -
	 *            the name of UDA.
	 * @param type -
	 *            the type of UDA.
	 * @param defaultValue -
	 *            the default value of UDA, an empty value is used if null.
	 * @throws WorkteamException -
	 *             if the server call failed.
	 */
    public void makeUda(final String name, final WorkflowUserDefinedAttribute.UdaType type, String defaultValue) throws WorkteamException {
		final CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("templateId", new Long(myId));
		ccp.setParameter("udaName", name);
		ccp.setParameter("udaType", type.getName());
		// A null default is replaced before sending; the reassignment affects only this call's
		// parameter.
		if(defaultValue == null) {
			defaultValue = Workflow.EMPTY_STRING;
		}
		ccp.setParameter("udaValue", defaultValue);
		
		myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsCreateTemplateUdaBean", 
				ccp);		
    }

    /**
     * Gets all user defined attributes for this <tt>WorkflowTemplate</tt>.
     * 
     * @return Collection of <tt>WorkflowUserDefinedAttribute</tt>
     * @throws WorkteamException if OMI or CMS problem occured.
     */
    public Collection getAllUdas() throws WorkteamException {
    	final CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("templateId", new Long(myId));
		
		final CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsGetTemplateUdasBean", 
				ccp);
		final CustomCallResults ccrResults[] = ccr.getCustomCallResultsArray("udas");
		final Collection results = new ArrayList();
		for ( int i = 0; i < ccrResults.length; i = i + 1 ) {
			CustomCallResults udaResult = ccrResults[i];
			// One UDA with an unknown type makes the whole call throw; no partial collection is
			// returned.
			WorkflowUserDefinedAttribute uda = makeUda(udaResult);
			results.add(uda);
		}
		return results;
    }
	
	/**
	 * Returns the context's SID used by this object.
	 * 
	 * @return context's SID.
	 */
	public Integer getContextSid() {
		Integer returnSid = ConstInitializer.NULL_SID;
		// hasContext() always returns true here, so the SID always comes from the context's
		// workspace and NULL_SID is never returned.
		if (hasContext()) {
			returnSid = this.myContext.getJOMWorkspace().getSID();
		}
		return returnSid;
	}
    
    //processes the result of a custom call, creating a UDA from it.
    private WorkflowUserDefinedAttribute makeUda(final CustomCallResults ccr) throws WorkteamException {
        final String name = ccr.getStringResult("udaName");
        final String value = ccr.getStringResult("udaValue");
        final String type = ccr.getStringResult("udaType");
        
        //if we don't know it then it is bad
        if (WorkflowUserDefinedAttribute.UdaType.getUdaTypeByName(type) == null) {
        	throw new WorkteamException("Unknown UserDefinedType encountered.");
        }
        WorkflowUserDefinedAttributeImpl uda = new WorkflowUserDefinedAttributeImpl(name, value, type);
        return uda;
    }

	//Gets our state via polling CMS for the information.
	private int getTemplateState() throws WorkteamException {
		// Not cached: every call asks the server for the current state.
		CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
		ccp.setParameter("templateId", new Long(myId));
		
		CustomCallResults ccr = myContext.getJOMLibrary().customCall(
				getContextSid(), 
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
				"CmsGetTemplateStateBean", 
				ccp);
		
		final Integer state = ccr.getIntegerResult("templateState");
		return state.intValue();
	}
    
	//exclusive to this implementation only
	private String myName;
	private String myVersion;
	private String myDescription;
	private long myId;
	private List myMissingWorkgroups;
	private Context myContext;
	private String myDomainId;
	private String myUserId;
	private String myEncryptedPassword;
	private User myDeploymentUser;
	private WorkspaceImpl myWorkspaceImpl;
	
	//Implementation of the State class for WorkflowTemplates.
	public static class StateImpl extends WorkflowTemplate.State {
		/**
		 * Package-private constructor: only this package creates extra states, such as the "OTHER"
		 * wrapper built in getState().
		 */
		StateImpl(final String name, final int id) {
			super(name, id);
		}
	}
	
}

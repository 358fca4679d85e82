/*
 * Client-side view of one workflow process held on a CMS server. Constructors fill the fields from
 * a CustomCallResults reply. Each server operation sends a named custom call, carrying the
 * processId plus call-specific parameters, through the JOM Library against the SID of the
 * process's JOM workspace. Template, state, priority, UDAs, initiator user and parent workspace
 * are cached lazily: a constructor may fill them from the reply, and otherwise the first getter
 * fetches and stores them. myLibrary and myWorkspace must be set before any server call, and the
 * constructors arrange this.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowActivity;
import com.torrono.cms.api.workteam.WorkflowAttachment;
import com.torrono.cms.api.workteam.WorkflowNamedUdaAccessor;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.WorkflowUserDefinedAttribute;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.constants.CustomCallConstants.Workflow;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.workflow.engine.DomainParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
	*
	* @see com.torrono.cms.api.workteam.WorkflowProcess
	*
	**/

public class WorkflowProcessImpl implements WorkflowProcess {

	/**
	 * Same as the four-argument constructor with workspace assignment and activity loading both
	 * enabled.
	 */
	public WorkflowProcessImpl(CustomCallResults ccr, Context context) throws GeneralException,WorkteamException {
		this(ccr, context, true,true);
	}

	/**
	 * Always loads the latest activity; the caller only chooses whether the workspace is
	 * reacquired from the reply's moniker.
	 */
	public WorkflowProcessImpl(CustomCallResults ccr, Context context, boolean assignWorkspace) throws GeneralException,WorkteamException {
		this(ccr, context, assignWorkspace, true);
	}

	/**
	 * Reads the reply's process fields first, then settles the workspace, then builds the
	 * dependent objects (latest activity, UDAs, template, initiator) that need the context and
	 * workspace in place. A key absent from the reply leaves its field at its default (null or 0),
	 * which later lets the lazy getters fetch it.
	 */
	public WorkflowProcessImpl(CustomCallResults ccr, Context context, boolean assignWorkspace, boolean loadActivities) throws GeneralException,WorkteamException {

		// Set first because getWorkspace and setTemplate, called later in this constructor, read
		// myContext.
		myContext = context;
			
		if(ccr.containsResult("procesName")) {			
			myName = ccr.getStringResult("procesName");
		}

		if(ccr.containsResult("procesDescription")) {			
			myDescription = ccr.getStringResult("procesDescription");
		}

		if (ccr.containsResult("processId")) {			
			myProcessId = ccr.getLongResult("processId");
		}

		if (ccr.containsResult("templateId")) {	
			myTemplateId = ccr.getLongResult("templateId");
		}
		
		if (ccr.containsResult("processCreationTime")) {	
			myCreationTime = ccr.getLongResult("processCreationTime");
		}
		
		if (ccr.containsResult("processInitiator")) {	
			myInitiator = ccr.getStringResult("processInitiator");
		}
		
		if (ccr.containsResult("workspaceMoniker")) {	
			myWorkspaceMoniker = ccr.getStringResult("workspaceMoniker");
		}
		
		setPriority(ccr);
		setState(ccr);
		// Never null: an empty list when the reply reports no missing workgroups.
		myMissingWorkgroups = makeMissingWorkgroupsFromResults(ccr);
		myLibrary = context.getJOMLibrary();

		// Takes this branch only when asked to and the reply carried a non-empty moniker.
		// Otherwise the context's current workspace is used, for example when assignWorkspace is
		// false even though a moniker was returned.
		if (assignWorkspace && (myWorkspaceMoniker != null) && !myWorkspaceMoniker.equals(Workflow.EMPTY_STRING)) {

				com.torrono.cms.api.workteam.Library lib = context.getItLibrary();
				//need to reacquire it since we only have a workspace moniker
				myWorkspace = ((WorkspaceImpl)lib.getObjectById(myWorkspaceMoniker)).getJOMWorkspace();
				try {
					// myParentWorkspace is still null here, so getWorkspace resolves it from the
					// moniker, and it becomes the context's current workspace for objects built
					// later with this context.
					context.setItWorkspace(getWorkspace());
				} catch(WorkteamException we) {
					// Rewraps the lookup failure so the constructor reports it as a
					// GeneralException.
					throw new GeneralException(we);
				}	
		} 
	     else {

			// When neither branch runs, myWorkspace stays null, and the server-calling methods
			// need setWorkspace to be called first.
			if (context.getItWorkspace() != null) {
				myParentWorkspace = context.getItWorkspace();
				myWorkspace = ((WorkspaceImpl)myParentWorkspace).getJOMWorkspace();
				// Replaces any moniker from the reply so that later calls such as startAtPriority
				// send the workspace actually in use.
				myWorkspaceMoniker = myParentWorkspace.getId();
			}
        }
        
		if (loadActivities) {
			// No template is passed, so the latest activity is built without one.
			setFirstActivity(ccr, context, null);
		}
        
		setUdaAccessor(ccr);
		// Builds a template only if the reply carries "description"; otherwise getTemplate fetches
		// it on first use.
		setTemplate(ccr);
		setInitiator(ccr, context);
	}    

	/**
	 * Used by startAtPriority. The process fields are read from the partial sub-reply without
	 * containsResult checks, so those keys must be present there, while missing workgroups come
	 * from the complete reply. The template is supplied, so no template is built from the reply,
	 * and the creation time stays 0.
	 */
	public WorkflowProcessImpl(CustomCallResults completeCcr, CustomCallResults partialProcessOnlyCcr, Context context, WorkflowTemplateImpl workflowTemplate, long templateId, String workspaceMoniker) throws GeneralException,WorkteamException {
	
		myContext = context;
		myWorkflowTemplate = workflowTemplate;

		myName = partialProcessOnlyCcr.getStringResult("procesName");
		myDescription = partialProcessOnlyCcr.getStringResult("procesDescription");
		myProcessId = partialProcessOnlyCcr.getLongResult("processId");
		myTemplateId = templateId;
		myInitiator = partialProcessOnlyCcr.getStringResult("processInitiator");
		myWorkspaceMoniker = workspaceMoniker;
		myMissingWorkgroups = makeMissingWorkgroupsFromResults(completeCcr);
		myLibrary = context.getJOMLibrary();

		// Prefers the context's workspace; only without one is the moniker resolved through the
		// library.
		if (context.getItWorkspace() != null) {
		    myParentWorkspace = context.getItWorkspace();
		    myWorkspace = ((WorkspaceImpl)myParentWorkspace).getJOMWorkspace();
		} else {
			com.torrono.cms.api.workteam.Library lib = context.getItLibrary();
			myWorkspace =	((WorkspaceImpl) lib.getObjectById(myWorkspaceMoniker)).getJOMWorkspace();
		}
			
		setPriority(partialProcessOnlyCcr);
		setState(partialProcessOnlyCcr);
		setFirstActivity(partialProcessOnlyCcr, context, null);
		setUdaAccessor(partialProcessOnlyCcr);
		setInitiator(partialProcessOnlyCcr, context);
	}    

	/// helper methods

	private void setFirstActivity(CustomCallResults ccr, Context context, WorkflowTemplateImpl workflowTemplate) throws WorkteamException {
		// The latest activity exists only when the reply has "activityID". The running count is
		// updated only when "processRunningActivities" is present and otherwise stays 0.
		if(ccr.containsResult("activityID")) {
			myWorkflowLatestActivity = new WorkflowActivityImpl (context, workflowTemplate, ccr, this);
		}
		if (ccr.containsResult("processRunningActivities")) {			
			totalRunningActivities = ccr.getIntegerResult("processRunningActivities");
		}
	}

	private void setPriority(CustomCallResults  ccr) throws GeneralException {
		if (ccr.containsResult("processPriority")) {
			Integer level = ccr.getIntegerResult("processPriority");
			// Left null when the key is absent, so getPriority asks the server later.
			myPriority = WorkflowProcess.Priority.getPriorityByLevel( level );
		}

	}

	private void setState(CustomCallResults  ccr) throws GeneralException {
		if (ccr.containsResult("procesState")) {
			Integer state = ccr.getIntegerResult("procesState");
			// An identifier with no known State becomes an "OTHER" StateImpl rather than null.
			myState = getStateByIdentifier(state.intValue());
		}
	}

	private void setUdaAccessor(CustomCallResults ccr) throws GeneralException,WorkteamException {
		if(ccr.containsResult("udas")) {
		    // Without "udas" in the reply the accessor stays null, and getUdas fetches it on
		    // demand.
		    myUdaAccessor = getUdaAccessor(ccr);
		}	    
	}

	private void setTemplate(CustomCallResults ccr) throws WorkteamException {

		// Never replaces a template that is already set.
		if ((myWorkflowTemplate == null) && ccr.containsResult("description")) {		
			myWorkflowTemplate = new WorkflowTemplateImpl(ccr, myContext, getWorkspace());
		}	
	}

	/**
	 * Parses the moniker with ObjectId to get its library name, looks that library up through the
	 * session, and asks it for exactly this workspace id.
	 */
	private Workspace getJomWorkspace(String workspaceMoniker) throws GeneralException {

		Workspace retJomWorkspace = null;
		
		try {
		
		   ObjectId oid = new ObjectId(workspaceMoniker);
		   String libraryName = oid.getLibraryName();
		
		   com.torrono.cms.api.workteam.Library library = myContext.getItLibrary().getSession().getLibraryByName(libraryName);
		
		   Collection ids = new ArrayList();
		   ids.add(workspaceMoniker);
		
		   Collection coll = library.getWorkspacesById(ids);
		   // Zero matches and several matches are both rejected.
		   if (coll.size() != 1) {
		       throw new GeneralException( new StringBuffer().append("Workspace moniker:").append(workspaceMoniker).append(" was not found in library context:").append(library.getName()).toString());
		   }
		
		   WorkspaceImpl ws = (WorkspaceImpl)(coll.iterator().next());
		   retJomWorkspace = ws.getJOMWorkspace();

		} catch (Exception e) {
		    // Every failure, including the GeneralException thrown just above, is logged and
		    // wrapped in a new GeneralException.
		    CmsLog.err.printException(e);
	            throw new GeneralException(e);
		}
		return retJomWorkspace;
	}
	
	/**
	 * Collects the "missingWorkgroup" name from each array entry.
	 */
	private List makeMissingWorkgroupsFromResults(CustomCallResults ccr) throws GeneralException {
	    
	    ArrayList results = new ArrayList();

	    if (ccr.containsResult("missingWorkgroups")) {

		CustomCallResults[] stringResultsArray = ccr.getCustomCallResultsArray("missingWorkgroups");
		for (int i = 0; i < stringResultsArray.length; i++) {
		     CustomCallResults stringResult = stringResultsArray[i];
		     String name = stringResult.getStringResult("missingWorkgroup");
		     results.add(name);
		}
		// Natural String order, which is case-sensitive: "Sales","Legal","admin" sorts to
		// "Legal","Sales","admin".
		Collections.sort(results);
		return results;
	    }
	    
	    return results;
	}

	/**
		*
		* Starts this process at its current priority (the default priority if none is set).
		*
		* @throws WorkteamException
		* @throws WorkgroupsNotAvailableException
		*
		**/
		
	public void start() throws WorkteamException, WorkgroupsNotAvailableException {
		// myPriority may be null here; startAtPriority then substitutes the default priority.
		startAtPriority( myPriority );
	}
	
	/**
	 * Sends the process, template and workspace ids with the priority level to the start bean. It
	 * then builds a temporary process from the reply only to read its missing workgroups. If any
	 * are reported, it throws WorkgroupsNotAvailableException and myPriority keeps its old value;
	 * the new priority is stored only on success.
	 */
	public void startAtPriority(Priority priority) throws WorkteamException, WorkgroupsNotAvailableException {

		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		ccp.setParameter("processId", new Long(myProcessId));
		ccp.setParameter("templateId", new Long(myTemplateId));
		ccp.setParameter("workspaceMoniker", myWorkspaceMoniker);

		if (priority == null) {
			priority = WorkflowProcess.Priority.DEFAULT;
		}

		// The cast requires the priority to be a WorkflowProcessPriorityImpl.
		int level = ((WorkflowProcessPriorityImpl)priority).getLevel();
		ccp.setParameter("processPriority", new Integer(level));

		CustomCallResults ccr = myLibrary.customCall(myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsStartProcessInstanceBean",
			ccp);

		CustomCallResults ccrResults = ccr.getCustomCallResults("processResult");

		// getTemplate here may trigger its own server call when no template is cached yet.
		WorkflowProcessImpl result = new WorkflowProcessImpl(ccr, ccrResults, myContext, (WorkflowTemplateImpl)getTemplate(), myProcessId, myWorkspaceMoniker);

		if (!(result.getMissingWorkgroups().isEmpty())) {
			List missingWorkgroups = result.getMissingWorkgroups();
			String msg = WorkgroupsNotAvailableException.makeMissingWorkgroupsErrorMessage(missingWorkgroups);
			// The exception carries the sorted name list, so callers can report exactly which
			// workgroups were missing.
			throw new WorkgroupsNotAvailableException(msg, missingWorkgroups);
		}
		
		myPriority = priority;
		
	}

	/**
	 * Fetches the UDAs from the server once and caches them. If the reply holds no "udas", the
	 * accessor is null and the next call fetches again.
	 */
	public WorkflowNamedUdaAccessor getUdas() throws WorkteamException {

        if (myUdaAccessor == null) {
		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();	
		ccp.setParameter("processId", new Long(myProcessId));

		CustomCallResults ccr = myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsGetUdasBean",
			ccp);

		myUdaAccessor = getUdaAccessor(ccr);
	    }
		
		return myUdaAccessor;
	}
	
	/**
	 * Returns null when the reply has no "udas"; otherwise it holds one attribute per array entry,
	 * in reply order.
	 */
	private WorkflowNamedUdaAccessor getUdaAccessor(CustomCallResults ccr) throws WorkteamException {
	    
	    WorkflowNamedUdaAccessor accessor = null;

	    if (ccr.containsResult("udas")) {

		CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("udas");
		Collection results = new ArrayList();

		for (int i = 0; i < ccrResults.length; i++) {
		     CustomCallResults udaResult = ccrResults[i];
		     WorkflowUserDefinedAttribute uda = makeUda(udaResult);
		     results.add(uda);
		}

		accessor = new WorkflowNamedUdaAccessorImpl(results);
	    }
	    
	    return accessor;
	}
	
	private WorkflowUserDefinedAttribute makeUda(CustomCallResults ccr) throws WorkteamException  {

	   String name = ccr.getStringResult("udaName");
	   String value = ccr.getStringResult("udaValue");
	   String type = ccr.getStringResult("udaType");
	   // One entry with a type name that UdaType does not know aborts the whole accessor with a
	   // WorkteamException.
	   if ( WorkflowUserDefinedAttribute.UdaType.getUdaTypeByName(type) == null ) {
		throw new WorkteamException( new StringBuffer().append("Unknown UserDefinedType encountered -- ").append(type).toString() );
	    }

	   WorkflowUserDefinedAttributeImpl uda = new WorkflowUserDefinedAttributeImpl(name, value, type);
	   return uda;
	}
		
	/**
	 * Sends each attribute's name and string value, without its type. The cached accessor returned
	 * by getUdas is not touched here.
	 */
	public void setUdas(WorkflowNamedUdaAccessor udaAccessor) throws WorkteamException {

		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		ccp.setParameter("processId", new Long(myProcessId));

		Collection wfUdaCollection = udaAccessor.getWorkflowUserDefinedAttributeCollection();
		int numUdas = wfUdaCollection.size();

		// The array is sized from the collection, and i fills it in iteration order.
		CustomCallParameters[] udaParameters = new CustomCallParameters[numUdas];
		int i = 0;
		for (Iterator iter = wfUdaCollection.iterator(); iter.hasNext(); ) {

			CustomCallParameters udaParam = myLibrary.createCustomCallParameters();
			WorkflowUserDefinedAttribute uda = (WorkflowUserDefinedAttribute) iter.next();
			String name = uda.getName();
			udaParam.setParameter("udaName", name);
			String value = uda.getStringValue();
			udaParam.setParameter("udaValue", value);
			udaParameters[i++] = udaParam;
		}
			    
		ccp.setParameter("udaValues", udaParameters);

		myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsSetUdasBean",
			ccp);	    
	}
	
	public WorkflowAttachment addAttachment(String name, String attachmentId) throws WorkteamException {
	    // No Item is known, so the returned attachment has a null attached item.
	    WorkflowAttachmentImpl attachmentImpl = (WorkflowAttachmentImpl) addAttachment(name, null, attachmentId);
	    return attachmentImpl;
	}
	
	public WorkflowAttachment addAttachment(String name, Item attachment) throws WorkteamException {
	    // The item's id is used as the attachment moniker sent to the server.
	    return addAttachment(name, attachment, attachment.getId());
	}

	/**
	 * The server returns the name under which the attachment was stored, and that returned name is
	 * kept rather than the requested one.
	 */
	private WorkflowAttachment addAttachment(String name, Item item, String attachmentId) throws WorkteamException {
		
		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		ccp.setParameter("processId", new Long(myProcessId));
		ccp.setParameter("attachmentName", name);
		ccp.setParameter("attachmentMoniker", attachmentId);

		CustomCallResults ccr = myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsAddAttachmentBean",
			ccp);	

		CustomCallResults ccrResults = ccr.getCustomCallResults("attachmentResult");
		String returnedName = ccrResults.getStringResult("returnedAttachmentName");
		return new WorkflowAttachmentImpl(returnedName, item, attachmentId);
	}

	/**
	 * An empty collection is returned as the same object without any server call. Otherwise the
	 * attachments built from the reply go into a HashSet, so entries equal to each other collapse.
	 */
	public Collection addAttachments(Collection itemsToAttach) throws WorkteamException {

	    Collection results = null;

	    if (itemsToAttach.size() == 0) {
		results = itemsToAttach;
	    } else {

	        // execute the custom call
                CustomCallParameters ccp = myLibrary.createCustomCallParameters();
                ccp.setParameter("processId", new Long(myProcessId));

       		CustomCallParameters[] attachmentParameters = new CustomCallParameters[itemsToAttach.size()];
       		int i = 0;

		for (Iterator iter = itemsToAttach.iterator(); iter.hasNext(); ) {

			Item item = (Item)iter.next();
			CustomCallParameters attachmentParameter = myLibrary.createCustomCallParameters();
			attachmentParameter.setParameter("attachmentName", item.getName());
			attachmentParameter.setParameter("attachmentMoniker", item.getId());
			attachmentParameters[i++] = attachmentParameter;

		}

		ccp.setParameter("attachments", attachmentParameters);
		    
		CustomCallResults ccr = myLibrary.customCall(
              		myWorkspace.getSID(),
               		"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
               		"CmsAddAttachmentsBean",
			ccp);

	        CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("returnedAttachments");

		results = new HashSet();
		 
		for (i = 0; i < ccrResults.length; i++) {
		     CustomCallResults attachmentResult = ccrResults[i];
		     WorkflowAttachmentImpl attachment = new WorkflowAttachmentImpl(attachmentResult, myContext);
		     results.add(attachment);
		}
	     }

	     return results;
	}

        /**
         * The attachment is identified to the server only by its attachment id, the moniker it was
         * added under, so an attachment whose item was not resolved can be removed too.
         */
        public void removeAttachment(WorkflowAttachment  attachment) throws WorkteamException {
		// execute the custom call
	      	CustomCallParameters ccp = myLibrary.createCustomCallParameters();
              	ccp.setParameter("processId", new Long(myProcessId));
		String attachmentMoniker = attachment.getAttachmentId();
                ccp.setParameter("attachmentMoniker", attachmentMoniker);

                myLibrary.customCall(
                        myWorkspace.getSID(),
                        "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                        "CmsRemoveAttachmentBean",
                        ccp);
        }

	/**
	 * Each element must be a WorkflowAttachmentImpl with an attached item, whose id is sent as the
	 * moniker. An empty collection still makes the call with an empty array.
	 */
	public void removeAttachments(Collection attachmentsToRemove) throws WorkteamException {

		// execute the custom call
	      	CustomCallParameters ccp = myLibrary.createCustomCallParameters();
              	ccp.setParameter("processId", new Long(myProcessId));

       		CustomCallParameters[] attachmentParameters = new CustomCallParameters[attachmentsToRemove.size()];
       		int i = 0;

		for (Iterator iter = attachmentsToRemove.iterator(); iter.hasNext(); ) {

			WorkflowAttachmentImpl attachment = (WorkflowAttachmentImpl)iter.next();
			CustomCallParameters attachmentParameter = myLibrary.createCustomCallParameters();
			attachmentParameter.setParameter("attachmentMoniker", attachment.getAttachedItem().getId());
			attachmentParameters[i++] = attachmentParameter;

		}

		ccp.setParameter("attachments", attachmentParameters);
		    
		myLibrary.customCall(
              		myWorkspace.getSID(),
               		"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
               		"CmsRemoveAttachmentsBean",
			ccp);

	}

	/**
	 * Resolves each returned path to an Item through the context's library and builds one
	 * attachment per reply entry.
	 */
	public Collection getAttachments() throws WorkteamException {

		// execute the custom call
	      	CustomCallParameters ccp = myLibrary.createCustomCallParameters();
              	ccp.setParameter("processId", new Long(myProcessId));

		CustomCallResults ccr =
			myLibrary.customCall(
                        	myWorkspace.getSID(),
                        	"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                        	"CmsGetAttachmentsBean",
                        	ccp);

              	HashSet results = new HashSet();
		CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("attachmentResult");

		for (int i = 0; i < ccrResults.length; i++) {

			CustomCallResults attachmentResult = ccrResults[i];
		     	String name = attachmentResult.getStringResult("returnedAttachmentName");
			String path = attachmentResult.getStringResult("attachmentPath");

			Item item = null;

			try {
			    // The cast assumes the object found at the path is an Item.
			    item = (Item) (myContext.getItLibrary().getObjectById(path));
		 	} catch (WorkteamException e) { 
			    // Report a warning and allow the workflow attachment to be added to the result
			    CmsLog.warn.printException
				(
				  new StringBuffer()
				      .append("Item not found for WorkflowAttachment name:")
				      .append(name)
				      .append("path:")
				      .append(path)
				      .toString(), 
				  e
				);
		     	}
		     	results.add(new WorkflowAttachmentImpl(name, item, path));
	      	}

	      	return results;
	}
	
	public WorkflowActivity getWorkflowActivityById(long id) throws WorkteamException {

		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		Long idAsLong = new Long(id);
		// The parameter key "activtyId" is sent exactly as spelled here.
		ccp.setParameter("activtyId", idAsLong);
		ccp.setParameter("processId", new Long(myProcessId));

		CustomCallResults ccr = myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsGetActivityByIdBean",
			ccp);

                // Uses getTemplate, which may fetch the template first.
                WorkflowActivity result = new WorkflowActivityImpl(myContext, (WorkflowTemplateImpl)getTemplate(), ccr, this);
		return result;
	}

	/**
		*
		* Returns the activities of this process as reported by the server.
		*
		**/

	public Collection getActivities() throws WorkteamException {

		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		ccp.setParameter("processId", new Long(myProcessId));

		CustomCallResults ccr = myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsGetActivitiesBean",
			ccp);

		ArrayList results = new ArrayList();

		// An empty list comes back when the reply has no "activityResult".
		if (ccr.containsResult("activityResult")) {

			CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("activityResult");

			for (int i = 0; i < ccrResults.length; i++) {
				CustomCallResults activityResult = ccrResults[i];
				WorkflowActivity activity = new WorkflowActivityImpl(myContext, (WorkflowTemplateImpl)getTemplate(), activityResult, this);
				results.add(activity);
			}
		}

		return results;
	}

	/**
		*
		* Returns the display name of this process.
		*
		**/

	public String getName() {
		return myName;
	}

	/**
		*
		* Returns the description of this process.
		*
		**/

	public String getDescription() {
		return myDescription;
	}

	/**
		*
		* Aborts the process.
		*
		**/

	public void abort() throws WorkteamException {

		// execute the custom call

		CmsLog.err.println(new StringBuffer().append("Aborting process with id = ").append(myProcessId).toString());
		
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();

		ccp.setParameter("processId", new Long(myProcessId));

		myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsAbortProcessBean", 
			ccp);

	}

	/**
		*
		* Returns the IM CMS identifier of this process.
		*
		**/

	public long getId() {
		return myProcessId;
	}

	public String getInitiator() {
		return myInitiator;
	}
	
	private void setInitiator(CustomCallResults ccr, Context context) throws WorkteamException {

		if (ccr.containsResult("processInitiatorTrustee")) {
			// Only the first trustee is used, and the cast requires it to be a User.
			Trustee[] trustees = ccr.getTrusteeResults(context.getJOMLibrary(), null, "processInitiatorTrustee");
			myInitiatorUser = (User)TrusteeImpl.getItTrustee(context, trustees[0]);
		}
	}

	/**
		* Returns the initiator of the process. This user object is obtained
		* based on the identifier returned by the CMS server.
		*
		* @throws WorkteamException
		*
		**/

	public User getInitiatorUser() throws WorkteamException {
	    
		// Without a trustee from the reply, the initiator string is split by DomainParser. The
		// user is then looked up in the context's current workspace, using the single-argument
		// lookup when no domain is found.
		if (myInitiatorUser == null) {

			String uid = DomainParser.getUserName(myInitiator);
			String domain = DomainParser.getDomain(myInitiator);

			myInitiatorUser = domain == null ? myContext.getItWorkspace().getUserByLoginId(uid): myContext.getItWorkspace().getUserByLoginId(domain, uid);
		}

		return myInitiatorUser;
	}

	/**
		*
		* Returns the sorted names of the workgroups reported missing for this
		* workflow process.
		*
		* @return List a List of strings (Strings)
		*
		**/

	public List getMissingWorkgroups() {
		// Returns the field itself, so changes made by a caller show in later calls.
		return myMissingWorkgroups;
	}

	/**
		*
		* Returns the time when this process was created.
		*
		**/

	public long getCreationTime() {
		return myCreationTime;
	}

	/**
		*
		* Returns the workflow template associated with this process.
		*
		* @throws WorkteamException
		*
		**/

	public WorkflowTemplate getTemplate() throws WorkteamException {

		// Fetched from the server once per instance and cached.
		if (myWorkflowTemplate == null) {
		    
			// execute the custom call
			CustomCallParameters ccp = myLibrary.createCustomCallParameters();
			Long idAsLong = new Long(getId());
			ccp.setParameter("processId", idAsLong);

			CustomCallResults ccr = myLibrary.customCall(
                		      myWorkspace.getSID(),
                		      "com.torrono.cms.t1.service.compositebeans.workteam.workflow",
                		      "CmsGetTemplateFromProcessBean",
                		      ccp);
	 
			myWorkflowTemplate = new WorkflowTemplateImpl(ccr, myContext, getWorkspace());
		}
		
		return myWorkflowTemplate;
	}
	
	public long getTemplateId() {
	    
		return myTemplateId;
	}
	
	/**
		*
		* Returns <TT>true</TT> if this process is running - otherwise <TT>false</TT>.
		*
		* @throws WorkteamException
		*
		**/

	public boolean isRunning() throws WorkteamException {
	    
		// Compared by identity, so an "OTHER" StateImpl never counts as running.
		return getState() == WorkflowProcess.State.RUNNING;
	}

	/**
		*
		* Returns <TT>true</TT> if this process is closed (has <I>closed</I> state) -
		* otherwise <TT>false</TT> (for example it is <I>running</I>).
		*
		* @throws WorkteamException
		*
		**/

	public boolean isClosed() throws WorkteamException {
		return getState() == WorkflowProcess.State.CLOSED;
	}

	/**
		*
		* Returns <TT>true</TT> if this process is aborted (has <I>closed</I> state) -
		* otherwise <TT>false</TT> (for example it is <I>running</I>).
		*
		* @throws WorkteamException
		*
		**/

	public boolean isAborted() throws WorkteamException {

		return getState() == WorkflowProcess.State.CLOSED;
	}

	/**
		*
		* Returns the state of this process.
		*
		* @return the team member value represeting a state
		*
		* @throws WorkteamException
		*
		* @see State
		*
		**/
	
	public State getState() throws WorkteamException {

		// Fetched once and then cached; later state changes on the server are not seen through
		// this instance.
		if (myState == null) {
			int processState = getProcessState();
			myState = getStateByIdentifier(processState);
		}
		
		return myState;
	}
	
	private State getStateByIdentifier(int processState) {

	    	// An unknown identifier, for example 99, yields a new StateImpl("OTHER", 99) on each
	    	// call.
	    	State retState = State.getStateByIdentifier(processState);
		if (retState == null) {
			retState = new StateImpl("OTHER", processState);
		}
        
		return retState;
	}

	private int getProcessState() throws WorkteamException {
		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		ccp.setParameter("processId", new Long(myProcessId));

		CustomCallResults ccr = myLibrary.customCall(
				myWorkspace.getSID(),
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
				"CmsGetProcessStateBean",
				ccp);

		// The reply must carry "procesState"; its integer is mapped by getStateByIdentifier in
		// getState.
		Integer state = ccr.getIntegerResult("procesState");

		return state.intValue();
	}
	
	/**
	 * Lets identifiers with no predefined State still be represented; the constructor is
	 * package-private.
	 */
	public static class StateImpl extends State {
	    
		StateImpl(String name, int id) {
			super(name, id);
		}
	}
	
	/**
	 * Resolves the moniker through the context's library on first use and caches the result;
	 * myWorkspace is not changed by this.
	 */
	public com.torrono.cms.api.workteam.Workspace getWorkspace() throws WorkteamException {

		if (myParentWorkspace == null) {
			myParentWorkspace = (com.torrono.cms.api.workteam.Workspace) myContext.getItLibrary().getObjectById(myWorkspaceMoniker);
		}

		return myParentWorkspace;
	}

	/**
	 * Changes only the JOM workspace whose SID addresses server calls; myParentWorkspace and the
	 * moniker keep their values.
	 */
	public void setWorkspace(Workspace workspace) {
		myWorkspace = workspace;
	}

	public void setWorkspace(String workspace) throws WorkteamException {
		// Errors from the lookup reach the caller as GeneralException.
		myWorkspace =  getJomWorkspace(workspace);
	}
	
	public Priority getPriority() throws WorkteamException {

		// Fetched once from the server and cached; setPriority and startAtPriority replace the
		// cached value.
		if (myPriority == null) {
		    
			// execute the custom call
			CustomCallParameters ccp = myLibrary.createCustomCallParameters();
			ccp.setParameter("processId", new Long(myProcessId));
			
			CustomCallResults ccr = myLibrary.customCall(
				myWorkspace.getSID(),
				"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
				"CmsGetProcessPriorityBean",
				ccp);

			Integer level = ccr.getIntegerResult("processPriority");
			myPriority = WorkflowProcess.Priority.getPriorityByLevel(level);
		}   

		return myPriority;
	}

	public void setPriority(Priority priority) throws WorkteamException {

		// execute the custom call
		CustomCallParameters ccp = myLibrary.createCustomCallParameters();
		ccp.setParameter("processId", new Long(myProcessId));
	
		// The cast requires a WorkflowProcessPriorityImpl; unlike startAtPriority, null is not
		// replaced by the default.
		int level = ((WorkflowProcessPriorityImpl)priority).getLevel();
		ccp.setParameter("processPriority", new Integer(level));

		myLibrary.customCall(
			myWorkspace.getSID(),
			"com.torrono.cms.t1.service.compositebeans.workteam.workflow",
			"CmsSetProcessPriorityBean",
			ccp);

		// Updated only after the server call returns without an exception.
		myPriority = priority;
	}

	public WorkflowActivity getLatestWorkflowActivity() throws WorkteamException {
		    
		// Set only by the constructors; null when no "activityID" was in the reply or activity
		// loading was off.
		return myWorkflowLatestActivity;
	}
	
	public int getTotalRunningActivities(){
		    
		// 0 when the reply did not report a running count.
		return totalRunningActivities;
	}
	
	/**
	 * Null means not yet known, which makes getPriority ask the server.
	 */
	private Priority myPriority = null;
	private List myMissingWorkgroups;
	private Library myLibrary;
	/**
	 * JOM workspace whose SID addresses every server call made by this class.
	 */
	private Workspace myWorkspace;
	/**
	 * Sent in start calls and used to resolve the parent workspace.
	 */
	private String myWorkspaceMoniker;
	/**
	 * API-level workspace, resolved lazily from the moniker by getWorkspace.
	 */
	private com.torrono.cms.api.workteam.Workspace myParentWorkspace;
	private WorkflowTemplateImpl myWorkflowTemplate;
	private Context myContext;
	private WorkflowActivity myWorkflowLatestActivity;
	private int totalRunningActivities = 0;
	/**
	 * Null until read from a reply or fetched by getState.
	 */
	private WorkflowProcess.State myState = null;
	private WorkflowNamedUdaAccessor myUdaAccessor = null;
	private User myInitiatorUser;
	private String myName; 
	private String myDescription; 
	private String myInitiator; 
	private long myProcessId; 
	private long myCreationTime; 
	private long myTemplateId; 
	
}

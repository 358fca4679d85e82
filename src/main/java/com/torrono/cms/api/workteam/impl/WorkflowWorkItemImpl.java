/*
 * Represents one workflow work item whose fields are filled from the results of a server custom
 * call, each only when its key is present. Accepting, rejecting, completing and setting UDAs are
 * sent as custom calls to server beans through the context's JOM library and workspace SID, keyed
 * by the stored work item or process id. The owning process and the activity are fetched lazily
 * and cached. Forms are reached by walking from the process's template to the node for this work
 * item.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowActivity;
import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.api.workteam.WorkflowNamedUdaAccessor;
import com.torrono.cms.api.workteam.WorkflowNode;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowUserDefinedAttribute;
import com.torrono.cms.api.workteam.WorkflowWorkItem;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class WorkflowWorkItemImpl implements WorkflowWorkItem {

    /** The name of this work item. */
    private String myName;

    /** The state. */
    private Integer myState;

    /** The process id this work item pertains to. */
    private Long myProcessId;

    /** The id of this work item. */
    private Long myWorkItemId;

    /** The id of the activity which describes this work item. */
    private Long myActivityId;

    /** The id of the node associated with the activity that contains this work item. */
    private Long myNodeId;

    /** Contains the exit names (in a collection of Strings). */
    private Collection myLegalExits;

    /** The context. */
    private Context myContext;

    /** The date this work item was created. */
    private Date myCreatedDate;

    /** Reference to the WorkflowProcessImpl. */
    private WorkflowProcessImpl myWorkflowProcessImpl;
    
    /** Reference to Workspace. */
    private WorkspaceImpl myWorkspaceImpl;
    
    /**
     * Filled on the first call to getWorkflowActivity and reused after that.
     */
    private WorkflowActivityImpl  myWorkflowActivityImpl;

    /**
     * Any key missing from the results leaves its field null. For example, without "activityID"
     * the activity id stays null and getWorkflowActivity returns null.
     */
    public WorkflowWorkItemImpl(CustomCallResults ccr, Context context, WorkspaceImpl workspaceImpl)
	    throws GeneralException, WorkteamException {
    	myWorkspaceImpl = workspaceImpl;
	if (ccr.containsResult("workItemName")) {
	    myName = ccr.getStringResult("workItemName");
	}
	if (ccr.containsResult("workItemId")) {
	    myWorkItemId = ccr.getLongResult("workItemId");
	}
	if (ccr.containsResult("processId")) {
	    myProcessId = ccr.getLongResult("processId");
	}
	if (ccr.containsResult("activityID")) {
	    myActivityId = ccr.getLongResult("activityID");
	}
	if (ccr.containsResult("activityNodeID")) {
	    myNodeId = ccr.getLongResult("activityNodeID");
	}
	if (ccr.containsResult("workItemState")) {
	    myState = ccr.getIntegerResult("workItemState");
	}
	if (ccr.containsResult("workItemCreatedDate")) {
	    // The created date arrives as epoch milliseconds.
	    Long createdDateTimestamp = ccr.getLongResult("workItemCreatedDate");
	    myCreatedDate = new Date(createdDateTimestamp.longValue());
	}
	// get the exits
	boolean containsResult = ccr.containsResult("workItemLegalExits");
	if (containsResult) {
	    // Without this key myLegalExits stays null rather than empty, and getLegalExits then
	    // returns null.
	    myLegalExits = makeLegalExits(ccr);
	}

	myContext = context;

	// Populate a new WorkflowProcessImpl with the information contained in
	// the results of this customCall
	if (ccr.containsResult("procesName")) {
	    // When the results carry process details under "procesName", the process is built now from
	    // the same results. Otherwise getWorkflowProcess loads it on demand from the workspace.
	    myWorkflowProcessImpl = new WorkflowProcessImpl(ccr, context, true, false);
	}
    }

    /**
     * Each nested result contributes its "arrowName" in array order, so two entries named
     * "approve" and "deny" yield a list with those two names in that order.
     */
    private Collection makeLegalExits(CustomCallResults ccrResult)
	    throws GeneralException {
	Collection legalExits = new ArrayList();
	CustomCallResults[] legalExitResults = ccrResult
		.getCustomCallResultsArray("workItemLegalExits");
	for (int j = 0; j < legalExitResults.length; j++) {
	    CustomCallResults legalExitResult = legalExitResults[j];
	    String arrowName = legalExitResult.getStringResult("arrowName");
	    legalExits.add(arrowName);
	}
	return legalExits;
    }

    public String toString() {
	String result = "WorkflowWorkItem : ";
	result += "\tName = " + myName;
	result += "\tWorkItemId = " + myWorkItemId;
	result += "\tProcessId = " + myProcessId;
	result += "\tState = " + myState;
	result += "\tCreated Date = " + myCreatedDate;
	result += "\n\tlegalExits = " + makeLegalExitsString(myLegalExits);
	// getForms may reach the server, so a WorkteamException is reported inline and toString itself
	// does not fail on it.
	try {
	    Collection forms = getForms();
	    result += "\n\tForms:";
	    for (Iterator iterator = forms.iterator(); iterator.hasNext();) {
		WorkflowForm o = (WorkflowForm) iterator.next();
		result += "\n\tForm = " + o.toString();
	    }
	} catch (WorkteamException e) {
	    result += "\n\tForms = not retrieved";
	}

	return result;
    }

    /**
     * Compares created date, name, process id, state and work item id, where null matches only
     * null. Activity id, node id, legal exits and cached objects are ignored.
     */
    public boolean equals(Object o) {
	if (this == o)
	    return true;
	if (!(o instanceof WorkflowWorkItemImpl))
	    return false;

	final WorkflowWorkItemImpl workflowWorkItem = (WorkflowWorkItemImpl) o;

	if (myCreatedDate != null ? !myCreatedDate.equals(workflowWorkItem.myCreatedDate)
		: workflowWorkItem.myCreatedDate != null)
	    return false;
	if (myName != null ? !myName.equals(workflowWorkItem.myName) : workflowWorkItem.myName != null)
	    return false;
	if (myProcessId != null ? !myProcessId.equals(workflowWorkItem.myProcessId)
		: workflowWorkItem.myProcessId != null)
	    return false;
	if (myState != null ? !myState.equals(workflowWorkItem.myState) : workflowWorkItem.myState != null)
	    return false;
	if (myWorkItemId != null ? !myWorkItemId.equals(workflowWorkItem.myWorkItemId)
		: workflowWorkItem.myWorkItemId != null)
	    return false;

	return true;
    }

    /**
     * Uses only the work item id, which equals also compares, so equal items always share a hash
     * code.
     */
    public int hashCode() {
	return (myWorkItemId != null ? myWorkItemId.hashCode() : 0);
    }

    /**
     * Joins the exits with a comma and space inside brackets, e.g. "[approve, deny]". A null
     * collection gives "[]".
     */
    private String makeLegalExitsString(Collection legalExits) {
	String result = "[";
	if (legalExits != null) {
	    for (Iterator iter = legalExits.iterator(); iter.hasNext();) {
		String exit = (String) iter.next();
		result += exit;
		if (iter.hasNext()) {
		    result += ", ";
		}
	    }
	}
	result += "]";
	return result;
    }

    /**
     * Sends the user's logon name and domain, with this item's id, to the accept bean. myState is
     * not updated here, so isAccepted keeps reporting the state read at construction.
     */
    public void accept(User acceptingUser) throws WorkteamException {
	CustomCallParameters ccp = myContext.getJOMLibrary()
		.createCustomCallParameters();
	ccp.setParameter("userId", acceptingUser.getLogonName());
	ccp.setParameter("domain", acceptingUser.getDomain());
	ccp.setParameter("workItemId", myWorkItemId);

	myContext.getJOMLibrary().customCall(
		myContext.getJOMWorkspace().getSID(),
		"com.torrono.cms.t1.service.compositebeans.workteam."
			+ "workflow", "CmsAcceptWorkItemsBean", ccp);
    }

    /**
     * Same parameters as accept, sent to the reject bean, and the local state is likewise left as
     * read.
     */
    public void reject(User rejectingUser) throws WorkteamException {
	CustomCallParameters ccp = myContext.getJOMLibrary()
		.createCustomCallParameters();
	ccp.setParameter("userId", rejectingUser.getLogonName());
	ccp.setParameter("domain", rejectingUser.getDomain());
	ccp.setParameter("workItemId", myWorkItemId);

	myContext.getJOMLibrary().customCall(
		myContext.getJOMWorkspace().getSID(),
		"com.torrono.cms.t1.service.compositebeans.workteam."
			+ "workflow", "CmsRejectWorkItemsBean", ccp);
    }

    /**
     * exitArrowName is passed through as given and is not compared here against the names in
     * getLegalExits.
     */
    public void complete(User user, String exitArrowName)
	    throws WorkteamException {
	CustomCallParameters ccp = myContext.getJOMLibrary()
		.createCustomCallParameters();
	ccp.setParameter("userId", user.getLogonName());
	ccp.setParameter("domain", user.getDomain());
	ccp.setParameter("workItemId", myWorkItemId);
	ccp.setParameter("exitArrowName", exitArrowName);

	myContext.getJOMLibrary().customCall(
		myContext.getJOMWorkspace().getSID(),
		"com.torrono.cms.t1.service.compositebeans.workteam."
			+ "workflow", "CmsCompleteWorkItemsBean", ccp);
    }

    // ******************** utility methods *************************

    public Collection getLegalExits() {
	return myLegalExits;
    }

    public boolean isWaiting() {
	boolean result = false;
	// The constant comes first, so a null state yields false instead of an exception. isAccepted
	// and isCompleted rely on the same ordering.
	if (WAITING.equals(myState)) {
	    result = true;
	}
	return result;
    }

    public boolean isAccepted() {
	boolean result = false;
	if (ACCEPTED.equals(myState)) {
	    result = true;
	}
	return result;
    }

    public boolean isCompleted() {
	boolean result = false;
	if (COMPLETED.equals(myState)) {
	    result = true;
	}
	return result;
    }

    /**
     * Gets the name of this work item.
     * 
     * @return the work item name.
     */
    public String getName() {
	return myName;
    }

    /**
     * Gets the process id from this work item.
     * 
     * @return the process id.
     */
    public Long getProcessId() {
	return myProcessId;
    }
    
    /**
     * Gets the activity id from this work item.
     * 
     * @return the activity id
     */
    public Long getActivityId() {
        return myActivityId;
    }

    /**
     * Gets the UDAs of the process this work item belongs to.
     * 
     * @return the process uda's wrapped in a WorkflowNamedUdaAccessor.
     * @throws WorkteamException
     */
    public WorkflowNamedUdaAccessor getUdas() throws WorkteamException {
	// Loads the UDAs of the whole process, not of this item alone. makeUda throws on any unknown
	// type, so a single bad entry fails the whole call.
	CustomCallParameters ccp = myContext.getJOMLibrary()
		.createCustomCallParameters();
	ccp.setParameter("processId", myProcessId);
	CustomCallResults ccr = myContext.getJOMLibrary().customCall(
		myContext.getJOMWorkspace().getSID(),
		"com.torrono.cms.t1.service.compositebeans.workteam."
			+ "workflow", "CmsGetUdasBean", ccp);
	CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("udas");
	Collection results = new ArrayList();
	for (int i = 0; i < ccrResults.length; i++) {
	    CustomCallResults udaResult = ccrResults[i];
	    WorkflowUserDefinedAttribute uda = makeUda(udaResult);
	    results.add(uda);
	}

	return new WorkflowNamedUdaAccessorImpl(results);
    }

    /**
     * Sets a collection of uda's.
     * 
     * @param udaAccessor
     *            An accessor whose collection contains
     *            WorkflowUserDefinedAttribute objects.
     * @throws WorkteamException
     */
    public void setUdas(WorkflowNamedUdaAccessor udaAccessor)
	    throws WorkteamException {
	// Each UDA is sent only as its name and string form, without its type, and dates go as
	// millisecond text from getStringValue. The parameter array is sized from the collection and
	// filled in iteration order.
	CustomCallParameters ccp = myContext.getJOMLibrary()
		.createCustomCallParameters();
	ccp.setParameter("processId", myProcessId);

	Collection wfUdaCollection = udaAccessor
		.getWorkflowUserDefinedAttributeCollection();
	int numUdas = wfUdaCollection.size();
	CustomCallParameters[] udaParameters = new CustomCallParameters[numUdas];

	int i = 0;
	for (Iterator iter = wfUdaCollection.iterator(); iter.hasNext();) {
	    CustomCallParameters udaParam = myContext.getJOMLibrary()
		    .createCustomCallParameters();
	    WorkflowUserDefinedAttribute uda =
		(WorkflowUserDefinedAttribute) iter.next();
	    String name = uda.getName();
	    udaParam.setParameter("udaName", name);
	    String value = uda.getStringValue();
	    udaParam.setParameter("udaValue", value);
	    udaParameters[i++] = udaParam;
	}

	ccp.setParameter("udaValues", udaParameters);

	myContext.getJOMLibrary().customCall(
		myContext.getJOMWorkspace().getSID(),
		"com.torrono.cms.t1.service.compositebeans.workteam."
			+ "workflow", "CmsSetUdasBean", ccp);
    }

    /**
     * Private helper method for creating a WorkflowUserDefinedAttribute
     * from the name, value and type in the given results.
     * 
     * @param ccr
     * @return
     * @throws WorkteamException if the UDA type is unknown
     */
    private WorkflowUserDefinedAttribute makeUda(CustomCallResults ccr)
	    throws WorkteamException {
	String name = ccr.getStringResult("udaName");
	String value = ccr.getStringResult("udaValue");
	String type = ccr.getStringResult("udaType");
	// The type is checked here because the attribute constructor resolves it by name and
	// immediately uses it to parse the value.
	if (WorkflowUserDefinedAttribute.UdaType.getUdaTypeByName(type) == null) {
	    throw new WorkteamException("Unknown "
		    + "UserDefinedType encountered.");
	}
	WorkflowUserDefinedAttributeImpl uda = new WorkflowUserDefinedAttributeImpl(
		name, value, type);
	return uda;
    }

    /**
     * Gets the forms associated with the node of this work item.
     * 
     * @return the forms as a Collection of objects of type WorkflowForm.
     */
    public Collection getForms() throws WorkteamException {
        // Finds this item's node through the process template by work item id. This may first
        // trigger a server load of the process through getWorkflowProcess.
        WorkflowNode workflowNode = getWorkflowProcess().getTemplate().
                getWorkflowNodeByWorkItemId(myWorkItemId);
        return workflowNode.getForms();
    }

    /**
     * {@inheritDoc}
     */
    public WorkflowProcess getWorkflowProcess() throws GeneralException {
        // Loaded once on demand when the constructor did not build it, then cached. A
        // WorkteamException from the lookup is wrapped in a GeneralException.
        if (myWorkflowProcessImpl == null) {
            try {
                myWorkflowProcessImpl = (WorkflowProcessImpl) myWorkspaceImpl.
                getWorkflowProcessById(myProcessId);
            } catch (WorkteamException e) {
                throw new GeneralException(e);
            }
        }
        return myWorkflowProcessImpl;
    }

    private CustomCallResults getFormsFromServer() throws GeneralException {
	CustomCallParameters ccp = myContext.getJOMLibrary()
		.createCustomCallParameters();
	ccp.setParameter("workItemId", new Long(getId()));

	CustomCallResults ccr = myContext.getJOMLibrary().customCall(
		myContext.getJOMWorkspace().getSID(),
		"com.torrono.cms.t1.service.compositebeans.workteam."
			+ "workflow", "CmsGetWorkItemFormsBean", ccp);
	return ccr;
    }

    /**
     * Returns the createdDate property value.
     * 
     * @return java.util.Date
     */
    public Date getCreatedDate() {
	return myCreatedDate;
    }

    /**
     * Returns the id of the work item.
     * 
     * @return the id of this work item.
     */
    public long getId() {
	// The work item id must have been present in the constructing results, because the stored Long
	// is unboxed here.
	long result = myWorkItemId.longValue();
	return result;
    }

    /**
     * {@inheritDoc}.
     */
    public Workspace getWorkspace() throws WorkteamException {
        return myWorkspaceImpl;
    }

    /**
     * {@inheritDoc}.
     */
    public WorkflowActivity getWorkflowActivity() throws WorkteamException {
        // Without an activity id this returns null. Otherwise the activity is looked up in the
        // owning process once and then cached.
        if (myWorkflowActivityImpl  == null && myActivityId != null) {
            myWorkflowActivityImpl = (WorkflowActivityImpl) 
                getWorkflowProcess().getWorkflowActivityById(myActivityId);
        }
        return myWorkflowActivityImpl;
    }



    /**
     * These raw state codes are compared against myState by isWaiting, isAccepted and isCompleted.
     */
    private final static Integer WAITING = new Integer(3);

    private final static Integer ACCEPTED = new Integer(8);

    private final static Integer COMPLETED = new Integer(-1);

}

/*
 * Represents one running activity of a workflow process. It holds the activity's state flags,
 * dates, ids and assigned users, built either from explicit values or from a server custom-call
 * result. Assigned users are kept as login strings and, when available, as resolved User trustees;
 * getAssignedUserTrustees prefers the trustee list and otherwise resolves the strings through the
 * context's workspace. reassign, unassign and getFormsFromServer send custom calls keyed by this
 * activity's id and process id through the context's JOM library, under the JOM workspace SID.
 * equals compares state and case-folded assigned users, while hashCode uses only the activity id.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowActivity;
import com.torrono.cms.api.workteam.WorkflowForm;
import com.torrono.cms.api.workteam.WorkflowNode;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowWorkItem;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.workflow.engine.DomainParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A workflow activity (workflow nodes used in a workflow process)
 */
public class WorkflowActivityImpl extends WorkflowNodeImpl
  implements WorkflowActivity
{

  //---------------------------------------------------------------------------
  // constructor
  //---------------------------------------------------------------------------
  public WorkflowActivityImpl(

      Context           context,
      long              id,
      long              processId,
      String            name,
      WorkflowNode.Type type,
      boolean           isAccepted,
      boolean           isComplete,
      boolean           isWaiting,
      Date              activationDate,
      Date              completedDate,
      Collection        assignedUsers

  )
  throws WorkteamException
  {
    myContext           = context;
    myName              = name;
    myType              = type;
    myIsAccepted        = isAccepted;
    myIsComplete        = isComplete;
    myIsWaiting         = isWaiting;
    myActivityId        = id;
    myProcessId         = processId;
    myActivationDate    = activationDate;
    myCompletedDate     = completedDate;
    myAssignedUsers     = assignedUsers;
    // A null trustee list makes getAssignedUserTrustees fall back to resolving myAssignedUsers
    // through the workspace on each call.
    myAssignedTrustees  = null;

    // The workspace id comes from the context's workspace; with a null context it stays null, and
    // equals treats two null workspace ids as equal.
    if (myContext != null) {
    	myWorkspaceId   = myContext.getItWorkspace().getId();
    }
  }

  //---------------------------------------------------------------------------
  // constructor - overloaded with Assigned User Trustees collection
  //---------------------------------------------------------------------------
  public WorkflowActivityImpl(

      Context           context,
      long              id,
      long              processId,
      String            name,
      WorkflowNode.Type type,
      boolean           isAccepted,
      boolean           isComplete,
      boolean           isWaiting,
      Date              activationDate,
      Date              completedDate,
      Collection        assignedUsers,
      Collection        assignedTrustees

  )
  throws WorkteamException
  {
    myContext           = context;
    myName              = name;
    myType              = type;
    myIsAccepted        = isAccepted;
    myIsComplete        = isComplete;
    myIsWaiting         = isWaiting;
    myActivityId        = id;
    myProcessId         = processId;
    myActivationDate    = activationDate;
    myCompletedDate     = completedDate;
    myAssignedUsers     = assignedUsers;
    // The caller's trustee list is returned as is by getAssignedUserTrustees; passing null gives
    // the same fallback as the shorter constructor.
    myAssignedTrustees  = assignedTrustees;

    if (myContext != null) {
        myWorkspaceId   = myContext.getItWorkspace().getId();
    }
  }

  //---------------------------------------------------------------------------
  // constructor
  //---------------------------------------------------------------------------
  public WorkflowActivityImpl(

      Context            context,
      WorkflowTemplateImpl 	workflowTemplate,
      CustomCallResults  	activityResult,
      WorkflowProcessImpl 	workflowProcess

  )
  throws WorkteamException
  {
    myContext           = context;
    myTemplate 			= workflowTemplate;
	myWorkflowProcess 	= workflowProcess;

    // Every value below is read by key from the server result, so these keys must match the ones
    // the server bean writes.
    myName              = activityResult.getStringResult   ("activityName");
    myDesc         		= activityResult.getStringResult   ("activityDesc");

    // The type arrives as an integer identifier and is mapped to a WorkflowNode.Type here.
    int  id = activityResult.getIntegerResult("activityType");
    myType              = Type.getTypeByIdentifier(id);

    myIsAccepted        = activityResult.getBooleanResult("activitIsAccepted");
    myIsComplete        = activityResult.getBooleanResult("activityIsComplete");
    myIsWaiting         = activityResult.getBooleanResult("activityIsWaiting");
    // Three distinct ids: myActivityId is what getId returns, myProcessId links to the process,
    // and myId holds the node id.
    myActivityId        = activityResult.getLongResult    ("activityID");
    myProcessId         = activityResult.getLongResult    ("activityProcessId");
    myId		        = activityResult.getLongResult    ("activityNodeID");

    // A missing or non-positive millisecond value becomes a null date rather than the epoch.
    myActivationDate    = getDateResult(activityResult, "activityActivationDate");
    myCompletedDate     = getDateResult(activityResult, "activityCompletedDate"); 

    // Assigned users arrive as nested results, one per user, and are flattened to their login
    // strings.
    CustomCallResults[] assignedUsersArray =
        activityResult.getCustomCallResultsArray("activityAssignedUsers");
    myAssignedUsers     = convertToStringCollection(assignedUsersArray);
    // This always installs a non-null trustee list, even an empty one when the key is absent. As a
    // result, getAssignedUserTrustees on an object built here never falls back to resolving login
    // strings.
    setAssignedUserTrustees(activityResult, context);

	if (myContext != null) {
    	myWorkspaceId   = myContext.getItWorkspace().getId();
	}	
  }

  //---------------------------------------------------------------------------
  // convert long result to date
  //---------------------------------------------------------------------------
  private Date getDateResult(
      CustomCallResults  activityResult,
      String             key
  ) throws GeneralException
  {
    // Returns null for an absent value or for values such as 0 or -1; only a positive count of
    // milliseconds produces a Date.
    Date result = null;
    Long dateTimeObject = activityResult.getLongResult(key);
    if (dateTimeObject != null) {
      long dateTime = dateTimeObject.longValue();
      if (dateTime > 0) {
        result = new Date(dateTime);
      }
    }
    return result;
  }

  //---------------------------------------------------------------------------
  // convert custom call result results into string results
  //---------------------------------------------------------------------------
  private Collection convertToStringCollection(
      CustomCallResults []  assignedUsersArray
  ) throws GeneralException
  {
    // Keeps array order and adds each user string as returned, including a null one.
    Collection results = new ArrayList();
    for (int i=0; i<assignedUsersArray.length; i++) {
      CustomCallResults assignedUserResult = assignedUsersArray[i];
      String assignedUser =
          assignedUserResult.getStringResult("activityAssignedUser");
      results.add(assignedUser);
    }
    return results;
  }

  //---------------------------------------------------------------------------
  // doesn't compare:
  //   forms
  //   context
  //---------------------------------------------------------------------------
  public boolean equals(Object o){
    // Type, description, node id, forms and trustee objects do not take part in the comparison.
    if (this == o) return true;
    if (!(o instanceof WorkflowActivityImpl)) return false;

    final WorkflowActivityImpl workflowActivity = (WorkflowActivityImpl) o;

    // The cheap primitive fields are checked before the null-aware object comparisons.
    if (myActivityId      != workflowActivity.myActivityId)      return false;
    if (myIsAccepted      != workflowActivity.myIsAccepted)      return false;
    if (myIsComplete      != workflowActivity.myIsComplete)      return false;
    if (myIsWaiting       != workflowActivity.myIsWaiting)       return false;
    if (myProcessId       != workflowActivity.myProcessId)       return false;

    if (myActivationDate  != null ? 
        (! myActivationDate.equals(workflowActivity.myActivationDate)) :
        workflowActivity.myActivationDate != null)                   return false;

    // Assigned users are compared as lower-cased sets, so order, letter case and duplicates are
    // ignored. For example, ["Bob", "bob"] equals ["BOB"], while a null list equals only another
    // null list.
    boolean notEqualAssignedUsers = (myAssignedUsers != null ? 
       (workflowActivity.myAssignedUsers == null ||
        !equalCaseInsensitiveStringCollections(myAssignedUsers, workflowActivity.myAssignedUsers)) :
       workflowActivity.myAssignedUsers != null);
    if (notEqualAssignedUsers)                                       return false;

    if (myCompletedDate   != null ? 
        ! myCompletedDate.equals(workflowActivity.myCompletedDate) :
        workflowActivity.myCompletedDate != null)                    return false;

    if (myName            != null ? 
        ! myName.equals(workflowActivity.myName) :
        workflowActivity.myName != null)                             return false;

    if (myWorkspaceId     != null ? 
        ! myWorkspaceId.equals(workflowActivity.myWorkspaceId) :
        workflowActivity.myWorkspaceId != null)                      return false;

    return true;
  }

  //---------------------------------------------------------------------------
  // compare string collections case insensitive
  //---------------------------------------------------------------------------
  private boolean equalCaseInsensitiveStringCollections(
      Collection source1,
      Collection source2
  )
  {
    // Both sides become HashSets, so the result is set equality rather than a list comparison.
    Collection converted1 = convertStringCollectionToLowerCase(source1);
    Collection converted2 = convertStringCollectionToLowerCase(source2);
    return converted1.equals(converted2);
  }

  //---------------------------------------------------------------------------
  // convert string collection to lower case
  //---------------------------------------------------------------------------
  private Collection convertStringCollectionToLowerCase(
      Collection source
  )
  {
    // Each element must be a non-null String; otherwise the cast or toLowerCase throws. The
    // lower-casing uses the default locale.
    Collection results = new HashSet();
    for (Iterator iterator = source.iterator(); iterator.hasNext();) {
      String sourceValue = (String) iterator.next();
      results.add(sourceValue.toLowerCase());
    }
    return results;
  }

  //---------------------------------------------------------------------------
  // hashCode - compute based on attributes used in the equals
  //            method (specifically doesn't include forms)
  //---------------------------------------------------------------------------
  public int hashCode() {
    // Folds the 64-bit activity id into 32 bits by XOR of its halves; id 5 gives 5 and id
    // 4294967296 gives 1. This stays consistent with equals because equal activities share an
    // activity id.
    return (int) (myActivityId ^ (myActivityId >>> 32));
  }

  //---------------------------------------------------------------------------
  // toString
  //---------------------------------------------------------------------------
  public String toString() {

    // Fields are separated by tab characters, and the user, trustee and form sections start on new
    // lines.
    String result = new String ("WorkflowActivity : ");
    
    result += "	ID = "		        + myActivityId;
    result += "	Name = "	        + myName;
    result += "	isAccepted = "	    + myIsAccepted;
    result += "	isComplete = "	    + myIsComplete;
    result += "	isWaiting = "	    + myIsWaiting;
    result += "	ActivationDate = "	+ myActivationDate;
    result += "	CompletedDate = "	+ myCompletedDate;
    result += "	WorkspaceId = "		+ myWorkspaceId;
    
    result += "\n	AssignedUsers = "		  + makeAssignedUsersString();
    result += "\n	AssignedTrustees = "		  + makeAssignedTrusteesString();

    // formulate string for each associated workflow form
	try
    {
    	// The "Forms:" header is appended only after getForms succeeds; on a WorkteamException the
    	// section reads "not retrieved" instead.
    	Collection forms = getForms();
		result += "\n	Forms:";
    	for (Iterator iterator = forms.iterator(); iterator.hasNext();)
		{
      		WorkflowForm o = (WorkflowForm) iterator.next();
        	result += "\n	Form = "   + o.toString();
    	}

    }
    catch (WorkteamException e)
    {
        result += "\n	Forms = "    + "not retrieved";
    }

    return result;
  }

  //---------------------------------------------------------------------------
  // get forms
  //---------------------------------------------------------------------------
    public Collection getForms() throws WorkteamException
  	{
  		// Delegates unchanged to WorkflowNodeImpl.
  		return super.getForms();	
  	}
  
  //---------------------------------------------------------------------------
  // set workspace id
  //---------------------------------------------------------------------------
  public void setWorkspaceId(
      String workspaceId
  )
  {
    // The workspace id takes part in equals, so changing it can make two activities unequal.
    myWorkspaceId = workspaceId;
  }

  //---------------------------------------------------------------------------
  // get workspace id
  //---------------------------------------------------------------------------
  public String getWorkspaceId()
  {
    return myWorkspaceId;
  }

  //---------------------------------------------------------------------------
  // is accepted
  //---------------------------------------------------------------------------
  public boolean isAccepted()
  {
    return myIsAccepted;
  }

  //---------------------------------------------------------------------------
  // is complete
  //---------------------------------------------------------------------------
  public boolean isComplete()
  {
    return myIsComplete;
  }

  //---------------------------------------------------------------------------
  // is waiting
  //---------------------------------------------------------------------------
  public boolean isWaiting()
  {
    return myIsWaiting;
  }

  //---------------------------------------------------------------------------
  // get id
  //---------------------------------------------------------------------------
  public long getId()
  {
    // Returns the activity id, not the inherited node id; getNodeId gives the latter.
    return myActivityId;
  }

  //---------------------------------------------------------------------------
  // get node id
  //---------------------------------------------------------------------------
  public long getNodeId()
  {
    return super.getId();
  }

  //---------------------------------------------------------------------------
  // set id
  //---------------------------------------------------------------------------
  public void setId(
      long id
  )
  {
    // The activity id drives both equals and hashCode, so do not change it while this object sits
    // in a hash-based collection.
    myActivityId = id;
  }

  //---------------------------------------------------------------------------
  // set process id
  //---------------------------------------------------------------------------
  public void setProcessId(
      long processId
  )
  {
    myProcessId = processId;
  }

  //---------------------------------------------------------------------------
  // get process id
  //---------------------------------------------------------------------------
  public long getProcessId()
  {
    return myProcessId;
  }

  //---------------------------------------------------------------------------
  // get activation date
  //---------------------------------------------------------------------------
  public Date getActivationDate()
  {
    return myActivationDate;
  }

  //---------------------------------------------------------------------------
  // set activation date
  //---------------------------------------------------------------------------
  public void setActivationDate(
      Date activationDate
  )
  {
    myActivationDate = activationDate;
  }

  //---------------------------------------------------------------------------
  // get completed date
  //---------------------------------------------------------------------------
  public Date getCompletedDate()
  {
    return myCompletedDate;
  }

  //---------------------------------------------------------------------------
  // set completed date
  //---------------------------------------------------------------------------
  public void setCompletedDate(
      Date completedDate
  )
  {
    myCompletedDate = completedDate;
  }

  //---------------------------------------------------------------------------
  // get assigned user(s)
  //---------------------------------------------------------------------------
  public Collection getAssignedUsers()
  {
    // Returns the field itself, so changes a caller makes to the collection change this activity's
    // assigned users.
    return myAssignedUsers;
  }

  //---------------------------------------------------------------------------
  // get assigned user trustee collection
  //---------------------------------------------------------------------------
  public Collection getAssignedUserTrustees()
    throws WorkteamException
  {
    // A non-null list is returned even when empty. Otherwise User objects are looked up afresh
    // through the workspace on every call.
    if (myAssignedTrustees != null) {
        return myAssignedTrustees;
    } else {
        return getAssignedUserObjects();
    }
  }

  //---------------------------------------------------------------------------
  // set assigned user trustee collection
  //---------------------------------------------------------------------------
  private void setAssignedUserTrustees(
      CustomCallResults ccr,
      Context context
  )
  {
    try {

	    // The list is reset before reading. A WorkteamException thrown partway leaves the trustees
	    // read so far in place; it is logged and not rethrown.
	    myAssignedTrustees = new ArrayList();

	    CustomCallResults assignedTrusteeResult = ccr;
	    if (assignedTrusteeResult.containsResult("activityAssignedTrustees")) {

	        // Reads trustee objects for the key through the JOM library of the given context.
	        Trustee trustees[] = assignedTrusteeResult.getTrusteeResults(
	            context.getJOMLibrary(),
	            null,
	            "activityAssignedTrustees"
	        );
	        for (int i=0; i<trustees.length; i++) {
	            // Each trustee is converted to its workteam form and cast to User; a trustee that
	            // is not a User throws ClassCastException, which the catch below does not handle.
	            User itTrustee = (User)
	                TrusteeImpl.getItTrustee(context, trustees[i]);
	            myAssignedTrustees.add(itTrustee);

	            // The guard avoids building the message and calling four getters when debug
	            // logging is off.
	            if (ms_logger.isDebugEnabled()) {
                    ms_logger.debug("Trustee info: " + " Logon Name: " +
	                    itTrustee.getLogonName() + " First Name: " +
	                    itTrustee.getFirstName() + " Last Name: " +
	                    itTrustee.getLastName() + " Domain: " +
	                    itTrustee.getDomain());
	            }
	        }
	    }
    } catch (WorkteamException we) {
        ms_logger.error("WorkflowActivityImpl.setAssignedUserTrustees: ", we);
    }
  }

  //---------------------------------------------------------------------------
  // get assigned user trustees
  //---------------------------------------------------------------------------
  public Collection getAssignedUserObjects()
      throws WorkteamException
  {

    // myAssignedUsers must not be null here. Results are collected in a new list held in
    // myAssignedUserObjects, and that same list is returned.
    myAssignedUserObjects = new ArrayList();
    // An empty list of login strings yields an empty result without touching the workspace.
    if(!myAssignedUsers.isEmpty())
    {
      for( Iterator iter = myAssignedUsers.iterator(); iter.hasNext(); )
      {
        String str = (String) iter.next();
        // DomainParser splits each stored string into a user name and an optional domain.
        String uid = DomainParser.getUserName(str);
        String domain = DomainParser.getDomain(str);
        // Without a domain, the user is looked up by login id alone; otherwise it is looked up by
        // domain and login id. The lookup result is added as returned.
        User retUser = domain == null ? 
          myContext.getItWorkspace().getUserByLoginId(uid)
          :
          myContext.getItWorkspace().getUserByLoginId(domain, uid); 
        myAssignedUserObjects.add(retUser);
      }
    }
    // The field is replaced by a new list on each call, so an earlier returned list is not
    // updated.
    return myAssignedUserObjects;
  }

  //---------------------------------------------------------------------------
  // get type
  //---------------------------------------------------------------------------
  public WorkflowNode.Type getType()
  {
    return myType;
  }

  //---------------------------------------------------------------------------
  // reassign
  //---------------------------------------------------------------------------
  public void reassign(
      User assignedToUser,
      User reassignToUser,
      WorkflowWorkItem workItem
  )
  throws WorkteamException
  {
    // Sends the current assignee and the new assignee, each as login name plus domain, together
    // with this activity's id and the work item's id.
    CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    ccp.setParameter("userId", assignedToUser.getLogonName());
    ccp.setParameter("domain", assignedToUser.getDomain());

    ccp.setParameter("newUserId", reassignToUser.getLogonName());
    ccp.setParameter("newDomain", reassignToUser.getDomain());

    ccp.setParameter("activtyId", new Long(this.getId()));
    ccp.setParameter("workItemId", new Long(workItem.getId()));
    // The process id here comes from the work item, not from this activity's myProcessId.
    ccp.setParameter("processId", workItem.getProcessId());
    // The results of the custom call are not used; the method only triggers the server-side
    // reassignment.
    myContext.getJOMLibrary().customCall(
         myContext.getJOMWorkspace().getSID(), 
         "com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
         "CmsReassignWorkItemBean", 
         ccp
    );
  }

  //---------------------------------------------------------------------------
  // unassign
  //---------------------------------------------------------------------------
  public void unassign() 
  throws WorkteamException
  {
    // Only the activity id and process id are sent; the server bean decides which assignments to
    // remove.
    CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    ccp.setParameter("activtyId", new Long(this.getId()));
    ccp.setParameter("processId", new Long(this.getProcessId()));
    myContext.getJOMLibrary().customCall(
         myContext.getJOMWorkspace().getSID(), 
         "com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
         "CmsUnassignWorkflowActivityBean", 
         ccp
    );
  }

  //---------------------------------------------------------------------------
  // get Forms from Server
  //---------------------------------------------------------------------------
  private CustomCallResults getFormsFromServer()
      throws GeneralException
  {
    // Uses the same parameter keys as unassign and returns the raw server result without parsing
    // it into forms.
    CustomCallParameters ccp = myContext.getJOMLibrary().createCustomCallParameters();
    ccp.setParameter("activtyId", new Long(this.getId()));
    ccp.setParameter("processId", new Long(this.getProcessId()));
		   
    CustomCallResults ccr = myContext.getJOMLibrary().customCall(
                                                                 myContext.getJOMWorkspace().getSID(), 
                                                                 "com.torrono.cms.t1.service.compositebeans.workteam.workflow", 
                                                                 "CmsGetActivityFormsBean", 
                                                                 ccp
                                                                 );
    return ccr;
  }

  //---------------------------------------------------------------------------
  // make assigned users string
  //---------------------------------------------------------------------------
  private String makeAssignedUsersString()
  {
      // Builds a bracketed, comma-separated list, e.g. users "a" and "b" give "[a, b]"; a null
      // list gives "[]".
      String result = "[";
      if (myAssignedUsers != null) {
          for (Iterator iter = myAssignedUsers.iterator(); iter.hasNext();) {
		      String assignedUser = (String) iter.next();
              result += assignedUser;
              if (iter.hasNext()) result += ", ";
          }
      }
      result += "]";
      return result;
  }

  //---------------------------------------------------------------------------
  // make assigned trustees string
  //---------------------------------------------------------------------------
  private String makeAssignedTrusteesString()
  {
      String result = "[";
      if (myAssignedTrustees != null) {
          for (Iterator iter = myAssignedTrustees.iterator(); iter.hasNext();) {
	    	      User assignedUserTrustee = (User) iter.next();
			// A failure to read a logon name is logged and skipped, but the separator is still
			// added, so the output can read "[a, , c]".
			try {
		              result += assignedUserTrustee.getLogonName();
			} catch (Exception e) {
				ms_logger.warn("WorkflowActivityImpl.makeAssignedTrusteesString: Could not get Logon Name", e);
			}
              if (iter.hasNext()) result += ", ";
          }
      }
      result += "]";
      return result;
  }
  
  /**
   * @return Returns WorkflowProcess.
   */
  public WorkflowProcess getWorkflowProcess() throws WorkteamException
  {
	  // Looks the process up by id in the context's workspace on every call; the myWorkflowProcess
	  // field is not consulted.
	  Workspace ws = myContext.getItWorkspace();
	  return ws.getWorkflowProcessById(myProcessId);
  }


  //---------------------------------------------------------------------------
  // data members
  //---------------------------------------------------------------------------
  private WorkflowNode.Type            myType;
  /**
   * Stays null when no context is supplied and setWorkspaceId is not called.
   */
  private String                       myWorkspaceId;
  private boolean                      myIsAccepted;
  private boolean                      myIsComplete;
  private boolean                      myIsWaiting;
  /**
   * The activity id, separate from the node id held in the base class.
   */
  private long                         myActivityId;
  private long                         myProcessId;
  private Date                         myActivationDate;
  private Date                         myCompletedDate;
  /**
   * Login strings, possibly domain-qualified, as understood by DomainParser.
   */
  private Collection                   myAssignedUsers;
  /**
   * Replaced on every getAssignedUserObjects call.
   */
  private Collection                   myAssignedUserObjects = new ArrayList();
  /**
   * Null means "not loaded"; getAssignedUserTrustees then resolves users from myAssignedUsers.
   */
  private Collection                   myAssignedTrustees;
  /**
   * Set only by the constructor that reads a server result.
   */
  private WorkflowProcessImpl          myWorkflowProcess;

  //---------------------------------------------------------------------------
  // logger
  //---------------------------------------------------------------------------
  private static CmsLogger ms_logger
      = CmsLogger.getLogger(WorkflowActivityImpl.class);
  /**
   * Captured once when the class loads, so later changes to the logger level are not reflected
   * here; setAssignedUserTrustees asks the logger each time instead.
   */
  private static boolean debug = ms_logger.isDebugEnabled();
  
}

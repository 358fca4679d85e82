/*
 * Turns an engine-generated notification URL into the data needed to deliver it through a
 * workspace. The constructor does all the remote work. It reads `uid` and `wid` from the URL and
 * resolves the trustee's user name and domain from `uid`. It then opens a workflow session, loads
 * the work item and its running process, copies the library, workspace and logon credentials from
 * that process, and closes the session. Afterwards `createWorkItemZoomUrl` and the getters only
 * use the cached fields, and `getTrustees` looks up the notified user in a supplied workspace.
 * `EmailDispatcher` uses the zoom URL as the new message body, logs on with the getter values, and
 * sends to the trustees.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.WFSession;
import com.fujitsu.iflow.model.workflow.WorkItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.exceptions.WorkItemNotAvailableException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;
import com.torrono.cms.t2.workflow.http.UrlString;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class NotificationUrlConverter {

   /**
    * Parses iFlow Workflow generated URL to retrieve parameters
    * needed for subsequent zoom request as for a work item.
    * 
    * @param engineUrl  the Workflow Engine generated URL string
    */
   public NotificationUrlConverter(String engineUrl) 
      throws WorkflowException {
      
      //--------------------------------------------------------------
      // Validate input parameter
      //--------------------------------------------------------------
      if (engineUrl == null)
         throw new IllegalArgumentException("Input parameter is null.");
      
      // A null URL is rejected just above with `IllegalArgumentException`, so parsing always
      // starts from a non-null string.
      UrlString urlStr = new UrlString(engineUrl);
      
      //--------------------------------------------------------------
      // Extract URL parameters
      //--------------------------------------------------------------
      // workflow user id
      String uid = urlStr.getQueryStringParam("uid");  
      
      // work item id
      String wid = urlStr.getQueryStringParam("wid");  
      
      // Both parameters must be present and non-empty. For example, a URL carrying `uid` but no
      // `wid` fails here with `IllegalStateException`, an unchecked exception that escapes despite
      // the declared `WorkflowException`.
      if( uid == null || uid.equals("") || wid == null || wid.equals("") )
         throw new IllegalStateException("Invalid uid/wid values acquired "  +
                                         "from workflow engine URL; uid = " + 
                                         "'" + uid + "'; wid = '" + wid + "'" +
                                         "; URL = '" + engineUrl + "'"       );

      // Workflow user name
      myTrusteeUserId = EngineSessionManager.getUserName(uid);
      
      // iManage Work Domain for Workflow user account
      myTrusteeDomain = EngineSessionManager.getDomain(uid);
      

      // The outer try converts a `ModelException` from session creation, work-item lookup or
      // process lookup into a `WorkItemNotAvailableException`.
      try {
         
      //--------------------------------------------------------------
      // Use EngineSessionManager to construct a WorkflowSession
      //--------------------------------------------------------------
      WFSession wfSession = 
         EngineSessionManager.getInstance()
                             .createWfSession(myTrusteeUserId, myTrusteeDomain);

      // The inner try makes sure the workflow session opened just above is closed whether or not
      // the lookups succeed.
      try {
         
      //--------------------------------------------------------------
      // Construct WorkItem and WfProcess objects
      //--------------------------------------------------------------
      WorkItem workItem = 
         IFlowObjectFactory.getWorkItem(Long.parseLong(wid), wfSession);
      
      // The id is taken from the loaded work item rather than from the raw `wid` text, and it is
      // later placed in the zoom URL.
      myWorkItemId = workItem.getId();
      
      // The process instance id is the link from the work item to the running `WfProcess` that
      // holds the library and workspace details.
      long pid = workItem.getProcessInstanceId();
      
      WfProcess workflowProcess = 
         WfAdminSessionManager.getInstance().getRunningProcess(pid);

      //--------------------------------------------------------------
      // Acquire parameters from WfProcess object
      //--------------------------------------------------------------
      myLibraryName   = workflowProcess.getLibraryName();
      // The workspace moniker becomes the `objectId` in the zoom URL and is also the id the
      // dispatcher uses to fetch the workspace.
      myWorkspaceId   = workflowProcess.getWorkspaceMoniker();
      // These logon credentials belong to the process, not to the trustee; the dispatcher logs on
      // to the library with them.
      mySessionUserId = workflowProcess.getUserId();
      mySessionPassword = workflowProcess.getPassword();
      mySessionDomain = workflowProcess.getDomain();
      
      } finally {
         // The session is closed before the constructor returns, so the converter holds no open
         // engine session afterwards.
         EngineSessionManager.getInstance().closeSession(wfSession);   
      }
      
      } 
      catch (ModelException e) {
         String exceptionMsg = e.getMessage();
         LOGGER.error(exceptionMsg, e);
         // The same message that was logged with the `ModelException` becomes the text of the new
         // exception.
         throw new WorkItemNotAvailableException(exceptionMsg); 
      }
      
   }

   
   //-----------------------------------------------------------------
   // Bean getters
   //-----------------------------------------------------------------
   public String getLibraryName() {
      // The getters return values fixed in the constructor; nothing in this class changes them
      // afterwards.
      return myLibraryName;
   }
   
   public String getWorkspaceMoniker() {
      return myWorkspaceId;
   }
   
   public String getUserId() {
      return mySessionUserId;
   }
   
   public String getPassword() {
      return mySessionPassword;
   }
   
   public String getDomain() {
      return mySessionDomain;
   }

   
   /***************************************************************
   * Constructs a relative Workflow work item zoom URL in form:<p>
   * /dispatch<br> 
   * ?datasource=workflowNode<br>
   * &operation=zoom<br>
   * &objectId=&lt;workspace moniker&gt;<br>
   * &workItemId=&lt;work item id&gt;<br>
   * <p>  
   * @return Work item zoom URL
   * @throws WorkflowException 
   ***************************************************************/
   public String createWorkItemZoomUrl() 
    throws WorkflowException{
 
      // This relative base path carries no parameters; the four calls below add them.
      String queryString = "/dispatch?";
      
      UrlString uri = new UrlString(queryString);
      
      uri.setQueryStringParam("datasource","workflowNode", true);
      uri.setQueryStringParam("operation", "zoom", true);
      uri.setQueryStringParam("objectId",  myWorkspaceId, true);
      // Concatenating with an empty string turns the long into text, so work item id 42 becomes
      // `"42"`, and the URL takes the form described above.
      uri.setQueryStringParam("workItemId",myWorkItemId + "", true);

      // The built URL is logged at debug level and then returned as the new message body.
      LOGGER.debug("Call to createWorkItemZoomUrl(): "  + uri.toString());
      return uri.toString();
      
   }

   /**
    * Returns a {@link HashSet} containing the single user who is the 
    * target of the notification.
    * @param workspace 
    * @return Collection instance containing the single user.
    * @throws WorkteamException 
    */
   public Collection 
   getTrustees(Workspace workspace ) 
      throws WorkteamException {
                                         
      // A null trustee domain is replaced with an empty string before the lookup, while the user
      // id is passed as it stands.
      User trustee = workspace.getUserByLoginId(
         (myTrusteeDomain != null ? myTrusteeDomain : ""), myTrusteeUserId);

      // The set always holds exactly one element: the user returned by the lookup.
      Set trusteeColl = new HashSet();
      trusteeColl.add(trustee);
      return trusteeColl;
   }
   
   /**
    * The constructor either assigns these fields or throws, so no converter instance exists with
    * them unset. `myWorkItemId` is a primitive and is never null.
    */
   private String myLibraryName;
   private String myWorkspaceId;
   private long   myWorkItemId;
   private String mySessionUserId;
   private String mySessionPassword;
   private String mySessionDomain;
   /**
    * The trustee identity comes from the URL's `uid` and is separate from the process logon
    * credentials above.
    */
   private String myTrusteeUserId;
   private String myTrusteeDomain;
   
   /**
    * Uses the same logger name as `EmailDispatcher`, so both classes write to one log category.
    */
   private static CmsLogger LOGGER  = CmsLogger.getLogger("emailadapter.com.imanage.cms"); 


}

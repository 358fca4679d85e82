/*
 * Opens Workteam libraries as each library's configured tool user and uses them for three kinds of
 * lookup. It finds the user who deployed the template of a process and logs that user on. It lists
 * workgroup members or enabled role names. It finds a workgroup in a running process's workspace.
 * Each lookup opens its library through getLibrary and releases it in a finally block through
 * closeLibrary, which logs off and destroys the session. Library names, tool user credentials and
 * the cluster name all come from WorkflowConfigs.
 */
package com.torrono.cms.t2.workflow.cms;

import com.fujitsu.iflow.common.exceptions.DirOperationFailed;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowManager;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.WorkflowTemplateImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * ToolUserSessionManager class is a class that opens a Workteam connection pool and logs on
 * to libraries using the tool user logon name and password of each library.
 * API in this class have 2 functionalities:
 * 1) Returns a session of the user that deployed the template of a process (based on
 *    process id) using deploymentuser metadata
 * 2) 2 flavors of looking up workgroups using library and workspace retrieved from the field of the
 *    running process
 */

public class ToolUserSessionManager
{
  /**
   * Profile property that getAllRoles filters on, so only enabled roles are returned.
   */
  private static final String IS_ENABLED = "APP::IS_ENABLED";
  /**
   * Pool size passed to ConnectionPoolMaker each time a pool is ensured.
   */
  private static final int NUMBER_OF_CONNECTIONS = 10;
  private static final String APP_NAME = "ToolUserSessionManager";

  /**
   * Shared result for a process or group that cannot be resolved, so getUserList returns an empty
   * array rather than null.
   */
  private static final String [] EMPTY_STRING_ARRAY = new String[0];

  /**
   * Runs once, when myInstance is initialised at class load. An exception from
   * ensureConnectionPool here, such as a missing proxy user name, fails class initialisation.
   */
  private ToolUserSessionManager() {
    String libName = getEnterpriseWorkflowLibraryName();
    ConnectionPoolMaker.getInstance().ensureConnectionPool(libName, NUMBER_OF_CONNECTIONS);
  }

  private String getEnterpriseWorkflowLibraryName() {
    return WorkflowConfigs.getInstance().getWorkflowEnterpriseLibrary();
  }

  private String getLibraryToolUserName(String libraryName)
  {
    return WorkflowConfigs.getInstance().getToolUserName(libraryName);
  }

  private String getLibraryToolUserPasswd(String libraryName)
  {
    return WorkflowConfigs.getInstance().getToolUserPassword(libraryName);
  }

  private String getClusterName() {
    return WorkflowConfigs.getInstance().getClusterName();
  }

  public static ToolUserSessionManager getInstance()
  {
    return myInstance;
  }
  /**
   * Opens the enterprise workflow library
   * Finds the template of a process by the process id.
   * Returns a session of the user that has deployed the template.
   * @param processId
   * @return
   * @throws WorkteamException
   */
  public EnterpriseSession createDeployingUserSession(long processId)
       throws WorkteamException
   {
     EnterpriseSession result = null;

     String userId = null;
     String domain = null;
     String password = null;

     Library library = null;

     // find the enterprise workflow library
     try
     {
       // The library is closed in the finally block before the enterprise logon, so the tool user
       // session is released even when the template lookup throws. Only the user id, domain and
       // decrypted password leave this block.
       library = getEnterpriseWorkflowLibrary();

       // from library find the workflow template of the process
       WorkflowTemplate workflowTemplate = getDeployedWorkflowTemplate(library,
                                                                       processId);


       // from template find the deploying user id and password
       User deployingUser = workflowTemplate.getDeploymentUser();
       userId = deployingUser.getLogonName();
       domain = deployingUser.getDomain();
       password = getPassword(workflowTemplate);
     }
     finally
     {
       closeLibrary(library);
     }

     // create the enterprise session from the userid
     result = SessionManager.getInstance().createEnterpriseSession();
     // If logon throws, loggedOn stays false and the session is destroyed before the exception
     // propagates. On success the caller owns the returned session.
     boolean loggedOn = false;
     try
     {
       result.logon(APP_NAME, getClusterName(), domain, userId, password);
       loggedOn = true;
     }
     finally
     {
       if (!loggedOn)
       {
         SessionManager.getInstance().destroySession(result);
       }
     }

     return result;
   }

  private WorkflowTemplate getDeployedWorkflowTemplate(Library library,
                                                       long processId)
      throws WorkteamException
  {
    // The process is found through the workflow manager of the library's own session, and the
    // template it was started from is returned.
    WorkflowManager workflowManager = library.getSession().getWorkflowManager();
    WorkflowProcess workflowProcess = workflowManager.
                                      getWorkflowProcessById(processId);
    return workflowProcess.getTemplate();
  }

  private String getPassword(WorkflowTemplate workflowTemplate)
      throws WorkteamException
  {
    // The deployment password accessor is reached through the WorkflowTemplateImpl cast, and the
    // value it returns is encrypted and is decrypted before use.
    String encryptedPassword = ((WorkflowTemplateImpl) workflowTemplate).
                               getDeploymentUserPassword();
    EncryptedString decryptor = new EncryptedString();
    String password = decryptor.decrypt(encryptedPassword);
    return password;
  }

  public String [] getUserList(String groupName,
                               long processId) throws RemoteException,
      DirOperationFailed
  {
    String [] result = EMPTY_STRING_ARRAY;

    try {
      // Any exception thrown below is logged and turned into the empty array, including a
      // workgroup lookup that finds nothing. A null process is logged and also yields the empty
      // array.
      WfProcess process = WfAdminSessionManager.getInstance().getRunningProcess(processId);

      if(process == null){
          CmsLog.err.println("Could not find the Process Category for process ID= " +
                             processId);
      }
      else{

          Collection workgroupMemberColl = getAllWorkgroupMembers(process, groupName);

          result = getUserArray(workgroupMemberColl, groupName);
      }
    }
    catch (Exception e)
    {
      CmsLog.err.printException(e);
      result = EMPTY_STRING_ARRAY;
    }
    return result;
  }


  public String [] getAllRoles() throws RemoteException, DirOperationFailed {
    String[] result = null;
    Library library = null;
    try {
      library = getEnterpriseWorkflowLibrary();
      SearchArgument searchArgument = new SearchArgument();
      // Boolean.TRUE concatenates as "true", so the condition becomes "APP::IS_ENABLED=true".
      String profileCondition = IS_ENABLED + "=" + Boolean.TRUE + "";
      searchArgument.setProfileCondition(profileCondition);
      // The APP::WF_ROLE metadata found is mapped to APP::ROLE_NAME values by toStringArray.
      Collection collection = library.searchMetadata("APP::WF_ROLE", searchArgument);
      result = toStringArray(collection);
    }
    catch(WorkteamException wte ) {
      CmsLog.err.printException(wte);
      // The WorkteamException is rethrown as DirOperationFailed with code 0 and the same message.
      // The finally block still closes the library.
      throw new DirOperationFailed(0, wte.getMessage());

    }
    finally {
      closeLibrary(library);
    }
    return result;
  }

  private Collection getAllWorkgroupMembers(WfProcess wfProcess, String groupName)
      throws WorkteamException
  {
    Collection result;
    Library workgroupLibrary = null;
    try {
      String libraryName = wfProcess.getLibraryName();
      String workspaceMoniker = wfProcess.getWorkspaceMoniker();
      // The library comes from the running process's own fields rather than the enterprise
      // library, and the workspace moniker is used as the object id.
      workgroupLibrary = getInstance().getLibrary(libraryName);
      Workspace workspace =
          (Workspace) workgroupLibrary.getObjectById(workspaceMoniker);
      // This reserved group name returns every user member of the workspace instead of the members
      // of one workgroup.
      if("_AllWorkspaceMembers".equals(groupName))
          result = workspace.getAllUserMembers();
      else{

          Collection workgroupColl = workspace.getWorkgroup(groupName);

          Iterator iter = workgroupColl.iterator();

          // Only the first workgroup from the iterator is used. An empty collection makes next()
          // throw NoSuchElementException, which getUserList catches.
          Workgroup workgroup = (Workgroup) iter.next();

          result = workgroup.getAllUserMembers();
      }
    }
    finally {
      closeLibrary(workgroupLibrary);
    }
    return result;
  }

  public Workgroup getWorkgroup(WfProcess wfProcess, String groupName) throws
      WorkteamException
  {
    Workgroup result = null;
    Library workgroupLibrary = null;
    try {
      String libraryName = wfProcess.getLibraryName();
      String workspaceMoniker = wfProcess.getWorkspaceMoniker();
      workgroupLibrary = getInstance().getLibrary(libraryName);
      Workspace workspace =
          (Workspace) workgroupLibrary.getObjectById(workspaceMoniker);


      Collection workgroupColl = workspace.getWorkgroup(groupName);

      Iterator iter = workgroupColl.iterator();

      // Only the first workgroup with this name is returned. An empty collection makes next()
      // throw NoSuchElementException to the caller, after the finally block has closed the
      // library.
      Workgroup workgroup = (Workgroup) iter.next();
      result = workgroup;

  }
    finally {
      closeLibrary(workgroupLibrary);
    }
    return result;
  }



  private String [] getUserArray(Collection workgroupColl, String groupName)
      throws WorkteamException
  {
    String [] result = null;

    // An empty member collection is logged as a missing group and returns the shared empty array.
    if(workgroupColl.size() == 0){
        CmsLog.err.println("Group (" + groupName + ") was not found !");
        result = EMPTY_STRING_ARRAY;
    }
    else
        result = toUserArray(workgroupColl);

    return result;
  }

  private String [] toUserArray(Collection userColl) throws WorkteamException {

      int i=0;
      // The array is sized from size() and filled in iterator order, one entry per user.
      String [] userArray = new String [userColl.size()];

      Iterator iter = userColl.iterator();

      while(iter.hasNext()){
          User user = (User) iter.next();
          String domain = (String)user.getPropertyValue("BASE::DOMAIN");
          String logonName = user.getLogonName();
          // Each entry combines the logon name with the user's BASE::DOMAIN property through
          // EngineSessionManager.createDomainPlusUser.
          String cookedName = EngineSessionManager.createDomainPlusUser(logonName, domain);
          userArray[i++] = cookedName;
      }
      return userArray;
  }
  private String [] toStringArray(Collection col) throws WorkteamException {
        String [] ret = new String [col.size()];
        int i=0;
        Iterator iter = col.iterator();
        while(iter.hasNext()){
           Metadata role = (Metadata) iter.next();
           // Each role contributes its APP::ROLE_NAME property, in the collection's iteration
           // order.
           String name = (String)role.getPropertyValue("APP::ROLE_NAME");
           ret[i++] = name;
        }
        return ret;
  }

  private Library getEnterpriseWorkflowLibrary()
      throws WorkteamException
  {
    return getLibrary(getEnterpriseWorkflowLibraryName());
  }

  private Library getLibrary(String libraryName)
      throws WorkteamException
  {
    // The pool for this library is ensured before any session is created. ConnectionPoolMaker
    // starts a pool only when none is initialised for the library.
    ConnectionPoolMaker.getInstance().ensureConnectionPool(libraryName, NUMBER_OF_CONNECTIONS);

    // Get the library

    SessionManager sm = SessionManager.getInstance();

    LibrarySession librarySession = sm.createLibrarySession();
    Library library = null;
    boolean loggedOn = false;
    try
    {
      String userName = getLibraryToolUserName(libraryName);
      String password = getLibraryToolUserPasswd(libraryName);
      // Logs on with the tool user credentials configured for this library, not the proxy user
      // that ConnectionPoolMaker uses for the pool.
      librarySession.logon(APP_NAME, getClusterName(), libraryName, userName, password);
      loggedOn = true;
      library = librarySession.getLibraryByName(libraryName);
    }
    finally
    {
      // A null library means some step failed. The session is then logged off only if logon had
      // succeeded, and it is destroyed in every case. On success the session stays open and
      // closeLibrary later reaches it through library.getSession().
      if (library == null)
      {
        try
        {
          if (loggedOn)
          {
            librarySession.logoff();
          }
        }
        finally
        {
          sm.destroySession(librarySession);
        }
      }
    }
    return library;
  }

  private void closeLibrary(Library library)
  {
    try
    {
      // A null library is skipped, so callers can call this from finally even when opening failed.
      // Logoff errors are logged, not thrown.
      if (library != null)
      {
        Session session = library.getSession();
        session.logoff();

        SessionManager.getInstance().destroySession(session);
        library = null;
      }
    }
    catch (WorkteamException ex)
    {
      CmsLog.err.printException(ex);
    }
  }

  /**
   * Built eagerly at class load, which runs the constructor's pool setup for the enterprise
   * workflow library.
   */
  private static ToolUserSessionManager myInstance = new ToolUserSessionManager();
}

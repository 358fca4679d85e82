package com.torrono.cms.t2.workflow.engine.javaaction;

import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.cms.ConnectionPoolMaker;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

/**
 * Utility class to help JavaScript and JavaAction Helpers
 * get objects from Library.
 *
 */
public final class WomUtility {

    /* methods ***************************************************************/
    /**
     * Constructor.
     *
     * @param processId The unique id of the process within the engine
     */
    public WomUtility(long processId) throws WorkflowException
    {        
        // The logon credentials and workspace come from the running process, so processId must
        // name a process that is running now.
        try {
            myProcessId = processId;      
            
            WfProcess wfProcess;
            String libraryName;
            String userId;
            String domain;
            String password;
            String workspaceId;
    
             wfProcess =
            	WfAdminSessionManager.getInstance().getRunningProcess(processId);
            
            libraryName = wfProcess.getLibraryName();
            userId = wfProcess.getUserId();
            domain = wfProcess.getDomain();
            password = wfProcess.getPassword();
            workspaceId = wfProcess.getWorkspaceMoniker();

            
            // The pool for this library, sized NUMBER_OF_CONNECTIONS, must exist before logon uses
            // it.
            ConnectionPoolMaker.getInstance().ensureConnectionPool(libraryName,
                                                                   NUMBER_OF_CONNECTIONS);
            
            myLibrary = getLibrary(libraryName, userId, domain, password);
            
            // The workspace moniker is resolved in the library just opened. The cast fails if the
            // id names another object type.
            myWorkspace = (Workspace) myLibrary.getObjectById(workspaceId);
            
       } catch (WorkteamException we) {
            // Any workteam failure during setup is reported as a WorkflowException.
            closeLibrary();
            throw new WorkflowException(we);
       }
    }


    /**
     * Returns the workflow process id.
     *
     * @return The workflow process id
     */
    public final long getProcessId()
    {
        return myProcessId;
    }


    /**
     * Returns the Library
     *
     * @return The Library
     */
    public final Library getLibrary()
    {
        return myLibrary;
    }


    /**
     * Returns the Workspace
     *
     * @return The Workspace
     */
    public final Workspace getWorkspace()
    {
        return myWorkspace;
    }

    /**
     * Closes the library.
     */
     public final void closeLibrary() {
        // Safe to call when no library was opened. Logoff and destroy failures are ignored.
        if (null != myLibrary) {
            try {
                Session session = myLibrary.getSession();
                session.logoff();
                SessionManager.getInstance().destroySession(session);
            } catch (WorkteamException e) {}
        }
    }
    /**
     * Logs on to the configured cluster and returns the named Library.
     *
     * @param libraryName The name of the Library
     * @param userId The user id to logon to the Library
     * @param domain The domain providing access to the Library
     * @param password The password to logon to the Library
     * @return The Library
     * @throws WorkteamException
     */
    private Library getLibrary(String libraryName,
                                    String userId,
                                    String domain,
                                    String password)
         throws WorkteamException
    {

        SessionManager sessionManager = SessionManager.getInstance();
        EnterpriseSession enterpriseSession = sessionManager.createEnterpriseSession();

        String clusterName = WorkflowConfigs.getInstance().getClusterName();


        // Logs on under APP_NAME to the cluster named in the workflow configuration, not to a
        // per-process cluster.
        enterpriseSession.logon(APP_NAME,
                                                      clusterName,
                                                      domain,
                                                      userId, 
                                                      password);
        Library library;
        try {
            library = enterpriseSession.getLibraryByName(libraryName);
        } catch (WorkteamException we) {
            try {
                enterpriseSession.logoff();
                sessionManager.destroySession(enterpriseSession);
            } catch (WorkteamException e) {}
            throw we;
        }

        return library;
    }




    /* constants *************************************************************/

    private static final int NUMBER_OF_CONNECTIONS = 10;
    private static final String APP_NAME = "JavaAction Helper (Workflow)";


    /* instance variables ****************************************************/
    private long myProcessId;
    private Library myLibrary;
    private Workspace myWorkspace;
}

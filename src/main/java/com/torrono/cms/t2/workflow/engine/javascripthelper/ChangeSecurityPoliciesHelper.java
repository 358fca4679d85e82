/*
 * Applies one security policy, chosen by id in a process attribute, to the document folders of the
 * process's workspace. doExecute gets the process id, and getSecurityPolicy reads the
 * UDA_SECURITY_POLICY_ID data item through getSecurityPolicyId and resolves it in the workspace's
 * library. changeSecurityPolicy then sets that policy on each folder of type documentFolder and
 * saves it. Checked failures reach the caller wrapped in WorkflowException.
 */
package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.DataAccessor;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.exceptions.EngineException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class changes the security policy of the document folders
 * of the designated workspace
 *
 */
public class ChangeSecurityPoliciesHelper extends JavaScriptHelperBase
{


    /* constants *************************************************************/
    public static final String SECURITY_POLICY_ID = "UDA_SECURITY_POLICY_ID";


    /* methods ***************************************************************/
    protected Object doExecute(Object input)
        throws WorkflowException
    {   
        long processId = getProcessId();
        SecurityPolicy securityPolicy = getSecurityPolicy(processId);
        
        changeSecurityPolicy(securityPolicy);
        
        // The helper hands back no value; its effect is the saved folders.
        return null;
    }


    /**
     * Change the SecurityPolicy on all of the document Folders in the Workspace.
     *
     * @engineCtx
     */
    private void changeSecurityPolicy(SecurityPolicy securityPolicy)
            throws WorkflowException
    {
        try {
            Workspace workspace = getWorkspace();

            // Only folders of type documentFolder are changed; other folder types keep their
            // current policy.
            Collection /* <Folder> */ allDocumentFolders =
                            workspace.getAllFoldersByType("documentFolder");
            
            Iterator iter = allDocumentFolders.iterator();
            while (iter.hasNext()) {
                Folder documentFolder = (Folder) iter.next();
                documentFolder.setSecurityPolicy(securityPolicy);
                
                // verify runs before update, so a folder that fails it is not saved; the thrown
                // exception ends the loop, and folders updated earlier keep the new policy.
                documentFolder.verify();
                documentFolder.update();
                documentFolder.refresh();
            }
        } 
        catch (WorkteamException e) {
            throw new WorkflowException(e);
        }

    }

    
    /**
     * Returns the SecurityPolicy to use for this process
     *
     * @param processId The id of the process
     * @return The SecurityPolicy
     */
    private SecurityPolicy getSecurityPolicy(long processId)
            throws WorkflowException
    {
        try {
            String securityPolicyId = getSecurityPolicyId(processId);
            Workspace workspace = getWorkspace();
            Library library = workspace.getLibrary();
            // If the id names an object that is not a SecurityPolicy, the cast fails and, like any
            // other failure here, is wrapped in WorkflowException.
            return (SecurityPolicy) library.getObjectById(securityPolicyId);
        } 
        catch (Exception e) {
            throw new WorkflowException(e);
        } 
    }

    /**
     * Returns the Security Policy id of the SecurityPolicy to use..
     *
     * @param processId The id of the process
     * @return Security Policy id
     */
    private String getSecurityPolicyId(long processId)
            throws EngineException
    {
        try {
            WFAdminSession adminSession =
                EngineSessionManager.getInstance().createWfAdminSession();

            String result;

            try {
                ProcessInstance processInstance =
                    IFlowObjectFactory.getProcessInstance(processId, adminSession);

               result =
                        ((DataAccessor) processInstance).getDataItemValue(SECURITY_POLICY_ID);
            } finally {
                // The admin session is closed in finally, so it is released whether or not the
                // process or data item lookup fails.
                EngineSessionManager.getInstance().closeSession(adminSession);
            }

            return result;
            
        }
        catch (ModelException e) {
            // Only ModelException is wrapped here; getSecurityPolicy then wraps the
            // EngineException again.
            throw new EngineException(e);
        }
    }

}

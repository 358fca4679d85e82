/*
 * Workflow template built from custom call results that has no library or workspace behind it, so
 * every operation needing one fails fast. Process start, creation and deletion, workspace lookup,
 * and deployment user and password lookups each throw a WorkteamException. Each message names the
 * call and appends the shared explanation. hasContext reports false, so callers can test before
 * calling these methods.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.api.workteam.WorkflowTemplate;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;

/**
 * A subclass of the <code>WorkflowTemplate</code> class that cannot
 * access the Workteam database (i.e. Library).
 */
public class NonContextualWorkflowTemplateImpl extends WorkflowTemplateImpl
    implements WorkflowTemplate
{
    /**
     * Appended to every thrown message; its leading space separates it from the method-specific
     * prefix.
     */
    private static final String defaultMessage = " The WorkflowTemplate has no Library/Workspace " +
        "context since it was obtained from the WorkflowManager.";

	public NonContextualWorkflowTemplateImpl(CustomCallResults ccr, Context context)
		throws GeneralException
	{
		super(ccr, context);
	}

    public WorkflowProcess startProcess(String processName, String processDescription)
        throws WorkteamException,
               WorkgroupsNotAvailableException
    {
        throw new WorkteamException("Cannot startProcess()." + defaultMessage);
    }
    
    public WorkflowProcess createProcess(String processName, String processDescription)
        throws WorkteamException,
               WorkgroupsNotAvailableException
    {
        throw new WorkteamException("Cannot createProcess()." + defaultMessage);
    }

    public void deleteProcess(WorkflowProcess workflowProcess)
        throws WorkteamException
    {
        throw new WorkteamException("Cannot deleteProcess()." + defaultMessage);
    }

    public Workspace getWorkspace() throws WorkteamException
    {
        throw new WorkteamException("Cannot getWorksace()." + defaultMessage);
    }

    public User getDeploymentUser() throws WorkteamException
    {
        throw new WorkteamException("Cannot getDeploymentUser()." + defaultMessage);
    }

    public String getDeploymentUserPassword() throws WorkteamException
    {
        throw new WorkteamException("Cannot getDeploymentUserPassword()." + defaultMessage);
    }    
    
    /**
     * Lets callers check for a missing library or workspace context before calling the methods
     * above, which always throw.
     */
    public boolean hasContext() 
    {
    		return false;
    }
}

package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.api.workteam.WorkflowActivity;
import com.torrono.cms.api.workteam.WorkflowProcess;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Unassigns the named activity of the current process if it is waiting
 */

public class ReassignActivityHelper extends JavaScriptHelperBase {

	/* logger */
	private static final CmsLogger LOGGER = CmsLogger.getLogger(ReassignActivityHelper.class);

	/**
	 * @see com.torrono.cms.t2.workflow.engine.javascripthelper.JavaScriptHelperBase#doExecute(java.lang.Object)
	 */
	public Object doExecute(Object parameter) throws WorkflowException {
		// Only WorkteamException is caught and wrapped. A non-String parameter fails with
		// ClassCastException, and a blank or unknown name fails with IllegalArgumentException;
		// both propagate unwrapped.
		try {
			// get the process that we are executing for
			long processId = this.getProcessId();
			LOGGER.info("Executing ReassignActivityHelper for process "+ processId);
			WorkflowProcess workflowProcess = this.getWorkspace().getWorkflowProcessById(processId);
			// call unassign on the specified activity (the parameter has the
			// name)
			String activityName = (String) parameter;
			WorkflowActivity workflowActivity = getWorkflowActivity(activityName, workflowProcess);			
			// Only an activity in the waiting state is unassigned. Any other state is logged and
			// left as is, so calling this twice on the same activity is harmless.
			if (workflowActivity.isWaiting()) {
				LOGGER.info("Before call to unassign workflow activity " + workflowActivity.getId());
				workflowActivity.unassign();
				LOGGER.info("Following call to unassign workflow activity " + workflowActivity.getId());
			} else {
				LOGGER.info("Ignoring workflow activity " + workflowActivity.getId() + " as it is not in the waiting state.");
			}

		} catch (WorkteamException e) {
			LOGGER.error("Error occurred:", e);
			throw new WorkflowException(e);
		}
		// Always returns null. The script caller gets no result value.
		return null;
	}

	/**
	 * Given the name of an activity, returns the associated WorkflowActivity.
	 * 
	 * @param activityName
	 *            the name of the workflow activity whose related
	 *            WorkflowActivity is desired
	 * @param workflowProcess
	 *            the process within which the desired workflow activity is
	 *            defined
	 * @return a handle to the WorkflowActivity specified by activityName
	 * @throws IllegalArgumentException
	 *             if activityName is null or blank, or no such activity exists
	 * @throws WorkteamException
	 *             for any problems retrieving the activity
	 */
	private WorkflowActivity getWorkflowActivity(String activityName, WorkflowProcess workflowProcess)
			throws WorkteamException {
		WorkflowActivity result = null;
		// check for null and blank string...
		if (activityName == null || activityName.equals("")) {
			throw new IllegalArgumentException("activityName parameter must not be null or blank.");
		}
		Collection workflowActivities = workflowProcess.getActivities();
		Iterator i = workflowActivities.iterator();
		while (i.hasNext()) {
			WorkflowActivity workflowActivity = (WorkflowActivity) i.next();
			// The match is exact and case-sensitive. The first activity with that name wins, and
			// later activities with the same name are never reached.
			if (activityName.equals(workflowActivity.getName())) {
				result = workflowActivity;
				break;
			}
		}

		// A null result means the loop found no match. An empty activity collection ends up here
		// too.
		if (result == null) {
			String msg = "Workflow activity with name '"+ activityName+ "' not found for process "+ workflowProcess.getId();
			throw new IllegalArgumentException(msg);
		}
		return result;
	}
	
}

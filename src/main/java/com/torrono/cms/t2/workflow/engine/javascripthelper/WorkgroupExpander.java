package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

/**
 * A javascript actor capable of returning a list of individual users from the given
 * workgroup
 */

public class WorkgroupExpander extends JavaScriptHelperBase {

	
	/** Constructor */
	public WorkgroupExpander() {
	}	

	/**
	 * @see com.torrono.cms.t2.workflow.engine.javascripthelper.JavaScriptHelperBase#doExecute(java.lang.Object)
	 */
	public Object doExecute(Object workgroupName) throws WorkflowException {
		try {
			// A non-String argument throws ClassCastException here. Only WorkteamException is
			// caught below.
			String workGroupName = (String) workgroupName;
			// Delegate to the filtered workgroup expander
			FilteredWorkgroupExpanderUtility fweu = FilteredWorkgroupExpanderUtility.getInstance();
			return fweu.findUsers(this.getWorkspace(), workGroupName);
		} catch (WorkteamException e) {
			// The caller sees WorkteamException only as the cause of a WorkflowException.
			throw new WorkflowException(e);
		}
	}
	

}

package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

/**
 * Expands the provided workgroup and filters out those users in the list.
 */
public class FilteredWorkgroupExpander extends JavaScriptHelperBase {

	/**
	 * Expands the workgroup and removes those users in the list. Delegates to
	 * {@link FilteredWorkgroupExpanderUtility}.
	 *
	 * @param inputValue
	 *            A comma-delimited string: the workgroup name followed by the user
	 *            names to be excluded from the resulting list.
	 * @return All users in the resulting workgroup, minus those in the list.
	 * @see JavaScriptHelperBase#doExecute(Object)
	 */
	public Object doExecute(Object inputValue) throws WorkflowException {
		try {
			// A non-String input fails this cast with ClassCastException, which is not caught
			// here. A null input passes the cast and is rejected by findUsers with
			// IllegalArgumentException.
			String inputString = (String) inputValue;
			FilteredWorkgroupExpanderUtility fweu = FilteredWorkgroupExpanderUtility.getInstance();

			return fweu.findUsers(getWorkspace(), inputString);
		} catch (WorkteamException e) {
			throw new WorkflowException(e);
		}
	}
}

package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Entry point for workflow templates (draft, published, obsolete), the current user's work items,
 * and workflow processes.
 */
public interface WorkflowManager {
	/**
	 * Returns the draft templates. Published and obsolete templates have their own getters below.
	 */
	public Collection getAllDraftWorkflowTemplates() throws WorkteamException;

	/**
	 * get all published workflow templates available at the current server for
	 * the logged on user.
	 * 
	 * 
	 * @return a list of objects describing the workflow templates
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             </UL>
	 */
	public Collection getAllPublishedWorkflowTemplates() throws WorkteamException;

	/**
	 * get all obsolete workflow templates.
	 * 
	 * 
	 * @throws WorkteamException
	 *             <UL>
	 * 
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             </UL>
	 */
	public Collection getAllObsoleteWorkflowTemplates() throws WorkteamException;

	/**
	 * Retrieves an instance of the workflow template identified by the supplied
	 * workflow template id.
	 * 
	 * 
	 * @param ltemplateId:
	 *            The workflow template id identifying the workflow template to
	 *            retrieve.
	 * @return the corresponding WorkflowTemplate.
	 */
	public WorkflowTemplate getWorkflowTemplateById(long ltemplateId) throws WorkteamException;

	/**
	 * get all work items of the current user.
	 * 
	 * 
	 * @return collection of work items for the current user.
	 */
	public Collection getAllWorkItems() throws WorkteamException;

	/**
	 * retrieve a workflow process by its id
	 * 
	 * @param wfProcessId:
	 *            id of the workflow process to retrieve
	 * @return object representing the workflow process
	 * 
	 */
	public WorkflowProcess getWorkflowProcessById(long wfProcessId) throws WorkteamException;

	/**
	 * get workflow processes by a filter
	 * 
	 * 
	 * @param filter
	 *            Workflow process to search
	 * @return the matching workflow processes
	 */
	public Collection getProcessesByFilter(WorkflowProcess.Filter filter) throws WorkteamException;

	/**
	 * get workflow processes by a filter
	 * 
	 * 
	 * @param filter
	 *            Workflow process to search
	 * @param workflowProcesses
	 *            workflow processes to search in
	 * @return the matching workflow processes
	 */
	public Collection getProcessesByFilter(WorkflowProcess.Filter filter, Collection workflowProcesses)
			throws WorkteamException;
}

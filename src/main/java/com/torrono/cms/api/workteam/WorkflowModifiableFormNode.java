package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Representation of a workflow node to which forms can be added or removed.
 * 
 * <p>
 * The following methods can be called on acquired instances if their
 *         object oriented definition is up to date (e.g. by a <code>refresh</code>
 *         call):
 * <ul>
 * <li><code>getName</code> returns the name of this workflow node.</li>
 * <li><code>getDescription</code> returns the user-defined description for this
 *     workflow node as defined in the workflow template definition.</li>
 * <li><code>getId</code> returns the internal object id.</li>
 * <li><code>getForms</code> returns all forms which have been specified as being
 *     part of this workflow node.</li>
 * <li><code>addForm</code> adds a form part to this workflow node.</li>
 * <li><code>removeForm</code> removes a form part from this workflow node.</li>
 * <li><code>getType</code> returns the type of this workflow node.</li>
 * </ul>
 */
public interface WorkflowModifiableFormNode extends WorkflowNode {
	/**
	 * Add a form to this workflow node.
	 *
	 * @param form the form that has to be added to the workflow node.
	 * @exception WorkteamException if the form could not be added.
	 */
	public void addForm(WorkflowForm form) throws WorkteamException;
	/**
	 * Remove an already added form from this workflow node.
	 *
	 * @param form the form to remove.
	 * @exception WorkteamException if the form could not be removed.
	 */
	public void removeForm(WorkflowForm form) throws WorkteamException;
}

package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * Representation of a workflow activity.
 * 
 * <p>
 * The following methods can be called on acquired instances if their
 *         object oriented definition is up to date (e.g. by a <code>refresh</code>
 *         call):
 * <ul>
 * <li><code>getName</code> returns the name of this workflow activity.</li>
 * <li><code>getDescription</code> returns the user-defined description for this
 *     workflow activity as defined in the workflow template
 *     definition.</li>
 * <li><code>getId</code> returns the internal object id.</li>
 * <li><code>getForms</code> returns all forms which have been specified as being
 *     part of this workflow activity.</li>
 * <li><code>getType</code> returns the type of this workflow node.</li>
 * <li><code>getWorkspaceId</code> returns the library id of this workflow
 *     activit.</li>
 * <li><code>isAccepted</code> returns <code>true</code> if this workflow activity
 *     has already been accepted by its assigned users.</li>
 * <li><code>isWaiting</code> returns <code>true</code> if this workflow activity
 *     is waiting for the assigned users to accept it. <code>false</code> is
 *     returned in all other cases.</li>
 * <li><code>isComplete</code> returns <code>true</code> if this workflow activity has
 *     already been completed.</li>
 * <li><code>getAssignedUsers</code> returns the ids of all users assigned to this
 *     activity.</li>
 * <li><code>getAssignedUserObjects</code> returns objects of type
 *     <code>User</code> for each assigned user.</li>
 * <li><code>getAssignedUserTrustees</code> returns the trustees of the assigned
 *     users.</li>
 * </ul>
 */
public interface WorkflowActivity extends WorkflowNode {
	/**
	 * Get the library id of this workflow activity.
	 *
	 * @return the library id of this workflow activity.
	 */
	public String getWorkspaceId();
	/**
	 * Check whether the workflow activity is accepted. Returns <code>true</code> if
	 * this workflow activity has already been accepted by its assigned users.
	 *
	 * @return <code>true</code> if this workflow activity has already been accepted,
	 *         <code>false</code> otherwise.
	 */
	public boolean isAccepted();
	/**
	 * Check whether this activity is in waiting status. Returns <code>true</code>
	 * if this workflow activity is waiting for the assigned users to accept it.
	 * <code>false</code> is returned in all other cases.
	 *
	 * @return <code>true</code> if this workflow activity is in waiting status,
	 *         <code>false</code> otherwise.
	 */
	public boolean isWaiting();
	/**
	 * Check whether this workflow activity has already been completed.
	 *
	 * @return <code>true</code> if this workflow activity has already been
	 *         completed, <code>false</code> otherwise.
	 */
	public boolean isComplete();
	/**
	 * Get the activation date of this workflow activity.
	 *
	 * @return the activation date of this workflow activity.
	 */
	public Date getActivationDate();
	/**
	 * Get the completion date of this workflow activity.
	 *
	 * @return the completion date of this workflow activity.
	 */
	public Date getCompletedDate();
	/**
	 * Get the user ids assigned to this activity.
	 *
	 * @return user ids assigned to this activity.
	 * @see #getAssignedUserObjects
	 * @see #getAssignedUserTrustees
	 */
	public Collection getAssignedUsers();
	/**
	 * Get all user objects assigned to this activity.
	 *
	 * @return <code>Collection</code> of user objects assigned to this activity.
	 * @exception WorkteamException if the assigned users are not available.
	 * @see #getAssignedUsers
	 * @see #getAssignedUserTrustees
	 */
	public Collection getAssignedUserObjects() throws WorkteamException;
	/**
	 * Get all user trustees assigned to this activity.
	 *
	 * @return <code>Collection</code> of user trustees assigned to this activity.
	 * @exception WorkteamException if the assigned users are not available.
	 * @see #getAssignedUsers
	 * @see #getAssignedUserObjects
	 */
	public Collection getAssignedUserTrustees() throws WorkteamException;
	/**
	 * Reassign one assigned user of this workflow activity with another user.
	 *
	 * @param fromUser user that is assigned.
	 * @param toUser   user that is to be assigned to the workflow activity.
	 * @param workItem the work item of this workflow activity.
	 * @exception WorkteamException if the reassignment fails.
	 */
	public void reassign(User fromUser, User toUser,WorkflowWorkItem workItem) throws WorkteamException;
	/**
	 * Clear all assigned users of this workflow activity.
	 *
	 * @exception WorkteamException 
	 */
	public void unassign() throws WorkteamException;
	
	/**
	 * The process that owns this activity. Unlike the state getters above, this call declares
	 * WorkteamException, so callers must handle it.
	 */
	public WorkflowProcess getWorkflowProcess() throws WorkteamException;
	
}

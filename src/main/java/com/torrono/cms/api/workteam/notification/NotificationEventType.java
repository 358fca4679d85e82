/*
 * Defines the named event kinds that notifications are raised for, as string constants grouped by
 * document, version, collaboration, review and workflow activity, together with Metadata
 * accessors. Unlike DeliveryMode and DeliveryPriority, only the name can be set here. Description
 * and both dates are read-only, and every method may throw WorkteamException.
 */
package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

/**
 * A pre-defined event type in the system.
 */

public interface NotificationEventType extends Metadata {

	/**
	 * Events for the lifecycle of a whole document; each value is the member name in camel case
	 * without underscores.
	 */
	public static final String DOCUMENT_CREATION_EVENT = "DocumentCreationEvent";
	public static final String DOCUMENT_MODIFICATION_EVENT = "DocumentModificationEvent";
	public static final String DOCUMENT_DELETION_EVENT = "DocumentDeletionEvent";
	public static final String DOCUMENT_RESTORED_EVENT = "DocumentRestoredEvent";
	/**
	 * Version events; VERSION_PROFILE_UPDATE_EVENT stands apart from the four version lifecycle
	 * values that follow it.
	 */
	public static final String VERSION_PROFILE_UPDATE_EVENT = "VersionProfileUpdateEvent";
	public static final String VERSION_CREATION_EVENT = "VersionCreationEvent";
	public static final String VERSION_MODIFICATION_EVENT = "VersionModificationEvent";
	public static final String VERSION_DELETION_EVENT = "VersionDeletionEvent";
	public static final String VERSION_RESTORED_EVENT = "VersionRestoredEvent";
	
	public static final String TASK_ASSIGNMENT_EVENT = "TaskAssignmentEvent";
	public static final String EVENT_ATTENDEE_INVITATION_EVENT = "EventAttendeeInvitationEvent";
	/**
	 * Here the value, WorkspaceInvitationEvent, drops the word Member that the constant name has,
	 * so lookups by string must use the value.
	 */
	public static final String WORKSPACE_MEMBER_INVITATION_EVENT = "WorkspaceInvitationEvent";
	public static final String WORKSPACE_BROADCAST_EVENT = "WorkspaceBroadcastEvent";
	
	public static final String REVIEW_REQUEST_EVENT = "ReviewRequestEvent";
	public static final String REVIEW_APPROVAL_EVENT = "ReviewApprovalEvent";
	public static final String REVIEW_REJECTION_EVENT = "ReviewRejectionEvent";
	public static final String REVIEW_TERMINATION_EVENT = "ReviewTerminationEvent";
	
	public static final String WORKFLOW_WORKITEM_WAITING_EVENT = "WorkflowWorkItemWaitingEvent";
	public static final String WORKFLOW_TIMER_DELAY_EVENT = "WorkflowTimerDelayEvent";
	public static final String WORKFLOW_TIMER_ESCALATION_EVENT = "WorkflowTimerEscalationEvent";

	/**
	 * Sets the NotificationEventType object to a predefined NotificationEventType
	 */
	public void setName(String name) throws WorkteamException;

	/**
	 * Gets a predefined NotificationEventType name.
	 */
	public String getName() throws WorkteamException;

	/**
	 * Gets the NotificationEventType description
	 */
	public String getDescription() throws WorkteamException;
	
	/**
	 * Gets the NotificationEventType creation date
	 */
	public Date getCreateDate() throws WorkteamException;
	
	/**
	 * Gets the NotificationEventType modification date
	 */
	public Date getModifiedDate() throws WorkteamException;

}

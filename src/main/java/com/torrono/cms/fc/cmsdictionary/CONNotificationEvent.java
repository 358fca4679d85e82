package com.torrono.cms.fc.cmsdictionary;

/**
 * <b>CONNotificationEvent</b> defines the delivery priority and event type
 * values of a notification event.
 */
 
public class CONNotificationEvent extends CONNotificationEventBase
{
	/**
	 * Delivery priorities (100 to 102) and event types (100 to 118) share the same numbers, so 100
	 * means user preference as a priority but workspace invitation as an event type. A bare int
	 * does not say which set it belongs to. Event types are consecutive, with the workflow events
	 * at 115 to 118, so the next unused event number is 119.
	 */
	public static final int DeliveryPriorityUserPreference = 100; 
		//!< The priority of delivery based on the user’s message preference settings.

	public static final int DeliveryPriorityImmediate = 101; 
		//!< The priority of delivery for individual notifications.

	public static final int DeliveryPrioritySummary = 102; 
		//!< The priority of delivery for summarized notifications.

	public static final int EventTypeWorkspaceInvitationEvent = 100; 
		//!< Workspace Invitation
	public static final int EventTypeTaskAssignmentEvent = 101; 
		//!< Task Assignment
	public static final int EventTypeEventAttendeeInvitationEvent = 102; 
		//!< Event Attendee Invitation
	public static final int EventTypeWorkspaceBroadcastEvent = 103; 
		//!< Workspace Broadcast
	public static final int EventTypeReviewRequestEvent = 104; 
		//!< Review Request
	public static final int EventTypeReviewApprovalEvent = 105; 
		//!< Review Approval
	public static final int EventTypeReviewRejectionEvent = 106; 
		//!< Review Rejection
	public static final int EventTypeReviewTerminationEvent = 107; 
		//!< Review Termination
	public static final int EventTypeDocumentCreationEvent = 108; 
		//!< Document Creation
	public static final int EventTypeDocumentModificationEvent = 109; 
        //!< Document Modification
	public static final int EventTypeDocumentDeletionEvent = 110; 
        //!< Document Deletion
	public static final int EventTypeVersionProfileUpdateEvent = 111; 
        //!< The profile of a version is updated.
	public static final int EventTypeVersionCreationEvent = 112; 
            //!< A version is created.
	public static final int EventTypeVersionModificationEvent = 113; 
        //!< The content of a version is updated.
	public static final int EventTypeVersionDeletionEvent = 114; 
        //!< A version is deleted.

    // WorkFlow specific Events

	public static final int EventTypeWorkflowEvent = 115; 
        //!< A Workflow event has occurred.
    public static final int EventTypeWorkflowWorkItemWaitingEvent = 116; 
        //!< A Workflow item is waiting to be processed.
    public static final int EventTypeWorkflowTimerDelayEvent = 117; 
        //!< A Workflow timer delay.
    public static final int EventTypeWorkflowTimerEscalationEvent = 118; 
        //!< A Workflow timer escalation.
}

/*
 * Drives a series of notification-producing operations against a workspace, facility, catalog,
 * task and calendar event, and prints before each step how many messages the admin user's mailbox
 * should receive. setUp builds a fresh Setup and copies its catalog, workspace and admin user into
 * fields that every private step reads, so those steps only work after setUp has run.
 * testCustomEvents is the only test method and calls the steps in a fixed order. No step asserts
 * anything, so a pass only means no WorkteamException was thrown, and the message counts must be
 * checked by hand.
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class CustomEventTest extends TestCase{
 
	/**
	 * Static, but reassigned at the start of each setUp, so it holds the Setup built for the test
	 * that is running.
	 */
	private static  Setup mySetup;
	private static Workspace myWorkspaceUnderFacility;
	private static Catalog myCatalog;
	/**
	 * Admin user from Setup; it is the recipient, assignee and member used by every step in this
	 * class.
	 */
	private User myLogonUser;

	public CustomEventTest(String name) {
		super(name);
	}

	/**
	 * A test suite for this class
	 */
	public static Test suite() {
		// Builds the suite by reflection, so it collects every public test-prefixed method; here
		// that is only testCustomEvents.
		return new TestSuite(CustomEventTest.class);
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	//==============================================================================
	// -----------------------setup method
	// ----------------------------------------
	// used to setup the environment before each testcase execution
	//==============================================================================

	protected void setUp() {
		// Any failure while building Setup prints the message and stack trace and then fails, so
		// testCustomEvents does not run with half-initialised fields.
		try {
			mySetup = new Setup();
			myCatalog = mySetup.getCatalog();
			myWorkspaceUnderFacility = mySetup.getWorkspaceUnderFacility();
			myLogonUser =mySetup.getAdminUser();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Runs the steps in sequence; a WorkteamException in one step skips all the steps after it, so
	 * the later printed expectations only apply if the earlier steps succeeded.
	 */
	public void testCustomEvents() throws WorkteamException{
		workspaceBroadcastTest();
		workflowSendNotificationTest();
		taskAssignmentEventTest();
		eventAttendeeInvitationEventTest();
		workspaceMemberInvitationEventTest(); 
		facilityMemberInvitationEventTest();
		knowledgespaceMemberInvitationEvent();
	}
	
	/*
	 * Workspace Broadcast Event
	 */
	private void workspaceBroadcastTest() throws WorkteamException{
		// One-element recipient collection, so the broadcast below is addressed only to the admin
		// user.
		Collection truesteeList = new ArrayList();
		truesteeList.add(myLogonUser);
		
		System.out.println();
		System.out.println("Should get 1 message - Workspace Broadcast");
		myWorkspaceUnderFacility.broadcastMessage(truesteeList, "WorkspaceBroadcast subject test", "WorkspaceBroadcast email body test");	
	}
	
	/*
	 * Workflow Send Notification Event
	 */
	private void workflowSendNotificationTest() throws WorkteamException{
		Collection trusteeColl = new ArrayList();
		trusteeColl.add(myLogonUser);
		String subject = null;
        // The same link suffix is used for all three sends below; only the subject and the event
        // name passed as the last argument change between them.
        String urlSuffix = "dispatch?datasource=workflowNode&operation=zoom&objectId=%21VER%3A1%3A0%21WORKTEAM%21COLLABORATION_TYPE%21APP%3A%3AFACILITY%24103%21BASE%3A%3AWORKSPACE%24105%21&workItemId=104";
		/**
		 * Should get 1 message - WorkflowWorkItemWaitingEvent
		 */
		System.out.println();
		System.out.println("Should get 1 message - WorkflowWorkItemWaitingEvent");
		subject = "WorkSite Notification:  New Workflow WorkItem Waiting - <Process Name> - <Activity Name>";
		myWorkspaceUnderFacility.sendNotification(trusteeColl, subject, urlSuffix, "WorkflowWorkItemWaitingEvent");
		
		/**
		 * Should get 1 message - WorkflowTimerDelayEvent
		 */
		System.out.println();
		System.out.println("Should get 1 message - WorkflowTimerDelayEvent");
		subject = "WorkSite Notification:  Delay timer expired in workflow process - <Process Name>";
		myWorkspaceUnderFacility.sendNotification(trusteeColl, subject, urlSuffix, "WorkflowTimerDelayEvent");
		
		/**
		 * Should get 1 message - WorkflowTimerEscalationEvent
		 */
		System.out.println();
		System.out.println("Should get 1 message - WorkflowTimerEscalationEvent");
		subject = "WorkSite Notification:  Timer expired on workflow - <Process Name> - <Activity Name>";
		myWorkspaceUnderFacility.sendNotification(trusteeColl, subject, urlSuffix, "WorkflowTimerEscalationEvent");
	}
	
	
	/*
	 * Task Assignment Event 
	 */
	private void taskAssignmentEventTest() throws WorkteamException{
		// Two messages are expected from the steps below: one from the first addAssignedTo, and
		// one from the re-add after the event is re-enabled. The re-add made while the event is
		// disabled falls between the two toggles.
		System.out.println("Should get 2 messages - Task Assignment Event");
		Task task = mySetup.getTask();
        Vector v = new Vector();
        v.add(myLogonUser);
        //set the assigned users
        Trustee[] trusteeArray = new Trustee[1];
        trusteeArray[0] = this.myLogonUser;
        // Sets the assignee property directly to a one-element array and saves it, so the user is
        // already assigned when addAssignedTo runs next.
        task.setPropertyValue("APP::ASSIGNED_TO_RSID", trusteeArray);
        task.update();
        
        //add assignee test, SHOULD get 1 message 
        task.addAssignedTo(myLogonUser);
        task.update();
        
        //disable assignee notification
        task.disableTaskAssignmentEvent();
        // addNewAssignee removes the user and adds them back, with an update after each step, so
        // the assignment is made as a fresh add rather than a repeat of an existing one.
        addNewAssignee(task, myLogonUser);
        
        //enable AssigneeNotification
        task.enableTaskAssignmentEvent();
        addNewAssignee(task,myLogonUser);
	}
	
	/*
	 * Event Attendee Invitation Event
	 */
	private void eventAttendeeInvitationEventTest() throws WorkteamException{
		System.out.println("Should get 2 messages - Event Attendee Inviteation Event");
		Event calendarEvent = mySetup.getCalendarEvent();
		calendarEvent.addMember(myLogonUser);
		calendarEvent.update();
		
		Vector v = new Vector();
        v.add(myLogonUser);
        //set the membership
        calendarEvent.setPropertyValue("APP::MEMBER_RSID", v);
        //Update event
        calendarEvent.update();
        
        //remove all member and add the same member
        removeAllEventMembers(calendarEvent);
		
        addEventMember(calendarEvent);
        
        //disable invitation event notification
        calendarEvent.disableAttendeeInvitationEvent();
        removeAllEventMembers(calendarEvent);
        
        //set membership for this event
        calendarEvent.setPropertyValue("APP::MEMBER_RSID", v);
        calendarEvent.update();
	}
	
	/*
	 * Workspace Invitation Event
	 */
	private void workspaceMemberInvitationEventTest() throws WorkteamException{
		System.out.println("Should get 2 messages - Workspacee Invitation Event");
		Workspace workspace = mySetup.getWorkspaceUnderFacility();
		
		// The workspace, facility and catalog steps use the same pattern: add with invitations on,
		// add again with them off, pause, re-enable, revoke and add, pause, then unrevoke, remove
		// and add.
		workspace.addUserMember(myLogonUser);
		workspace.update();
		
		//disable
		workspace.disableWorkspaceInvitationEvent();

		workspace.addUserMember(myLogonUser);
		workspace.update();

		try{
			// Pauses 90 seconds (90 * 1000 ms); an interruption is swallowed and the step
			// continues without the full wait.
			Thread.sleep(90*1000);
		}catch(Exception e ){}

		workspace.enableWorkspaceInvitationEvent();
		// Revokes the user before the next add, so that add is made with invitations re-enabled
		// for a user whose membership was just revoked.
		workspace.revokeMember(myLogonUser);
		
		workspace.addUserMember(myLogonUser);
		workspace.update();
		
		try{
			Thread.sleep(90*1000);
		}catch(Exception e ){}
		
		// Unrevokes and then removes the user, so the final add starts from a removed membership.
		workspace.unrevokeMember(myLogonUser);
		workspace.removeUserMember(myLogonUser);
		workspace.update();
		
		workspace.addUserMember(myLogonUser);
		workspace.update();
	}
	
	/*
	 * Workspace Invitation Event (Facility)
	 */
	private void facilityMemberInvitationEventTest() throws WorkteamException{
		System.out.println("Should get 2 messages - Workspacee Invitation Event (Facility)");
		// Unlike the workspace step, this one works on a facility newly created through Setup, not
		// on the shared workspace field.
		Facility facility = mySetup.createTestFacility();
		
		facility.addUserMember(myLogonUser);
		facility.update();
		
		//disable
		facility.disableWorkspaceInvitationEvent();

		facility.addUserMember(myLogonUser);
		facility.update();

		try{
			Thread.sleep(90*1000);
		}catch(Exception e ){}

		facility.enableWorkspaceInvitationEvent();
		facility.revokeMember(myLogonUser);
		
		facility.addUserMember(myLogonUser);
		facility.update();
		
		try{
			Thread.sleep(90*1000);
		}catch(Exception e ){}
		
		facility.unrevokeMember(myLogonUser);
		facility.removeUserMember(myLogonUser);
		facility.update();
		
		facility.addUserMember(myLogonUser);
		facility.update();
	}
	
	/*
	 * Knowledgespace Invitation Event
	 */
	private void knowledgespaceMemberInvitationEvent() throws WorkteamException{
		System.out.println("Should get 2 messages - Knowledgespace Invitation Event - Add new members to knowledgespace."  );
		// Repeats the workspace pattern on the catalog held in the shared field.
		myCatalog.addUserMember(myLogonUser);
		myCatalog.update();
		
		//disable
		myCatalog.disableWorkspaceInvitationEvent();

		myCatalog.addUserMember(myLogonUser);
		myCatalog.update();

		try{
			Thread.sleep(90*1000);
		}catch(Exception e ){}

		myCatalog.enableWorkspaceInvitationEvent();
		myCatalog.revokeMember(myLogonUser);
		
		myCatalog.addUserMember(myLogonUser);
		myCatalog.update();
		
		try{
			Thread.sleep(90*1000);
		}catch(Exception e ){}
		
		myCatalog.unrevokeMember(myLogonUser);
		myCatalog.removeUserMember(myLogonUser); 
		myCatalog.update();
		
		myCatalog.addUserMember(myLogonUser);
		myCatalog.update();
	}
	
	//add new assignees to the task
	private void addNewAssignee(Task task, User assignee) throws WorkteamException{
		// The removal is saved by its own update before the add, so the add goes through as a
		// separate change.
		task.removeAssignedTo(assignee);
		task.update();

		task.addAssignedTo(assignee);
        task.update();	
	}
	
	/*
	 * Remove all event members
	 */
	private void removeAllEventMembers(Event calendarEvent) throws WorkteamException{
		// Collects the current user members, removes each one from the event, then saves once.
		Collection coll = calendarEvent.getAllUserMembers();
		Iterator iter = coll.iterator();
		while(iter.hasNext()){
			User user = (User)iter.next();
			calendarEvent.removeMember(user);
		}
		
		//should get 1 message
		calendarEvent.update();
	}
	
	/*
	 * Add event member
	 */
	private void addEventMember(Event calendarEvent) throws WorkteamException{
		// The list holds the admin user twice, and the whole list replaces the member property in
		// a single update.
		Collection memberColl = new ArrayList();
		memberColl.add(myLogonUser);
		memberColl.add(myLogonUser);
        calendarEvent.setPropertyValue("APP::MEMBER_RSID", memberColl);
        calendarEvent.update();
	}
}

/*
 * JUnit 3 tests of reminder rules delivered to the workspace. Each of the first four tests sets
 * the admin user's delivery mode to "Workspace", saves a task or event rule with a one-minute
 * offset, then checkMessage waits two minutes and expects at least one message in the workspace
 * notification list. It prints every message and checks that deleting one leaves the list one
 * shorter. Two more tests check that a task's prescription or subscription rule starts absent,
 * exists once saved, is gone after it is disabled, and is reported again after it is fetched.
 * setUp builds a new Setup before every test and keeps its objects in static fields.
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.NotificationList;
import com.torrono.cms.api.workteam.notification.NotificationMessage;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.api.workteam.notification.Rule;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ReminderRuleByWorkspaceTest extends TestCase {

	/**
	 * One minute is shorter than the two-minute sleep in checkMessage, so the reminder should have
	 * fired by the time the list is read.
	 */
	public static final Integer OFFSET = new Integer(1);

	private static Library myLibrary;

	private static ReminderRule myPrescriptionRule;
	private static ReminderRule mySubscriptionRule;

	private static Folder myFolder;

	private static Task myTask;
	private static Event myEvent;

	private static Setup mySetup;

	public ReminderRuleByWorkspaceTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(ReminderRuleByWorkspaceTest.class);
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	/**
	 * Runs before each test, so the objects read by every test come from a new Setup.
	 */
	protected void setUp() {
		try {
			mySetup = new Setup();

			myTask = mySetup.getTask();
			myEvent = mySetup.getCalendarEvent();
			myLibrary = mySetup.getLibrary();

		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * The order matters: the mode is stored first, the rule is saved next, and checkMessage reads
	 * the workspace list only after that.
	 */
	public void test05TaskPrescriptionWorkspace() throws WorkteamException {
		setDeliveryMode("Workspace");
		ReminderRule rule = myTask.getPrescriptionReminderRule();
		reminder(rule, "Task Prescription Rule for workspace");
		checkMessage();
	}

	public void test06TaskSubscriptionWorkspace() throws WorkteamException {
		setDeliveryMode("Workspace");
		ReminderRule rule = myTask.getSubscriptionReminderRule();
		reminder(rule, "Task Subscription Rule for workspace");
		checkMessage();
	}

	public void test07EventPrescriptionWorkspace() throws WorkteamException {
		setDeliveryMode("Workspace");
		ReminderRule rule = myEvent.getPrescriptionReminderRule();
		reminder(rule, "Event Prescription Rule for workspace");
		checkMessage();
	}

	public void test08EventSubscriptionWorkspace() throws WorkteamException {
		setDeliveryMode("Workspace");
		ReminderRule rule = myEvent.getSubscriptionReminderRule();
		reminder(rule, "Event Subscription Rule for workspace");
		checkMessage();
	}

	/**
	 * Traces a full cycle: no rule at first, a rule after setter and persist, none after
	 * disablePrescriptionRule, and has reports true again right after getPrescriptionReminderRule,
	 * with no persist call in between.
	 */
	public void test08PrescriptionRule() {
		try {
			Task task = mySetup.getTask();
			// Precondition: the task from this Setup must not have a prescription rule yet, or the
			// test fails here.
			assertTrue(!task.hasPrescriptionReminderRule().booleanValue());

			ReminderRule rule = task.getPrescriptionReminderRule();

			setter(rule);
			persist(rule);

			assertTrue(task.hasPrescriptionReminderRule().booleanValue());

			getter(rule);

			rule = task.getPrescriptionReminderRule();

			// After disabling, has must return false even though a rule was saved above.
			task.disablePrescriptionRule();
			assertTrue(!task.hasPrescriptionReminderRule().booleanValue());

			rule = task.getPrescriptionReminderRule();
			assertTrue(task.hasPrescriptionReminderRule().booleanValue());

		} catch (Exception e) {
			System.out.println(e.getMessage());
			fail();
		}
	}

	/**
	 * Same cycle as the prescription test above, using the subscription methods of the task.
	 */
	public void test09SubscriptionRule() {
		try {
			Task task = mySetup.getTask();
			assertTrue(!task.hasSubscriptionReminderRule().booleanValue());

			ReminderRule rule = task.getSubscriptionReminderRule();

			setter(rule);
			persist(rule);

			assertTrue(task.hasSubscriptionReminderRule().booleanValue());

			getter(rule);

			rule = task.getSubscriptionReminderRule();

			task.disableSubscriptionRule();
			assertTrue(!task.hasSubscriptionReminderRule().booleanValue());

			rule = task.getSubscriptionReminderRule();
			assertTrue(task.hasSubscriptionReminderRule().booleanValue());
		} catch (Exception e) {
			System.out.println(e.getMessage());
			fail();
		}
	}

	private void persist(Rule rule) throws WorkteamException {
		rule.verify();
		rule.update();
		rule.refresh();
	}
	/**
	 * Sleeps 120000 ms, two minutes; an interrupt is ignored and the check then runs early. Every
	 * message is printed, and mesg ends as the last one iterated; only that one is removed. With
	 * an empty list the test fails, as the reminder did not reach the workspace.
	 */
	private void checkMessage() throws WorkteamException {
		try {
			System.out.println();
			System.out.println("Waiting ...");
			    // Sleep for 2 minutes
			Thread.sleep(120000);
		} catch (InterruptedException e) {
		}
		
			// Read after the sleep, so the list should hold the reminder saved by the calling
			// test.
			NotificationList list = mySetup.getWorkspace().getNotificationList();
			Collection messages = list.getAllNotificationMessages();
			int size = messages.size();
			// An empty list fails here, so the loop below runs at least once.
			assertTrue(size > 0);
			NotificationMessage mesg = null;
			for (Iterator iter = messages.iterator(); iter.hasNext();) {
				
				mesg = (NotificationMessage)iter.next();
				printMessage(mesg);
			}
			// The assertion above stops the test when the list is empty, so when this is reached
			// mesg holds the last message the iterator returned.
			if (mesg != null) {
				list.removeNotificationMessage(mesg);
				
				Collection afterDelete = list.getAllNotificationMessages();
				int afterSize = afterDelete.size();
				
				// Example: with 3 messages before the removal, exactly 2 must remain afterwards.
				assertTrue(afterSize == size-1);
			}
		
	}
	/**
	 * Prints the comment, time and observed item description and id for one message, using a
	 * separator line between messages.
	 */
	private void printMessage(NotificationMessage mesg) throws WorkteamException{
		
		System.out.println("==================================");
		System.out.println("Text: "+ mesg.getComment());
		System.out.println("Created time: "+ mesg.getTime());
		System.out.println("ParentItem description: "+ mesg.getObservableItemDescription());
		System.out.println("ParentItem Id: "+ mesg.getObservableItemId());
	}
	/**
	 * Looks up the mode by its name in the library and stores it on the admin user with update, so
	 * it is saved before the rule.
	 */
	private void setDeliveryMode(String deliveryMode) throws WorkteamException{
		
		DeliveryMode mode = myLibrary.getDeliveryMode(deliveryMode);
		User adminUser = mySetup.getAdminUser();
		adminUser.setDeliveryMode(mode);
		adminUser.update();	
	}
	/**
	 * Like persist, but it also sets the comment and a one-minute offset, and it turns any
	 * exception into a JUnit failure.
	 */
	private void reminder(ReminderRule rule, String text){
		try {
			rule.setComment(text);
			rule.setOffset(OFFSET);
			rule.setOffsetUnit(ReminderRule.OffsetUnit.MINUTES);
			rule.verify();
			rule.update();
			rule.refresh();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			fail();
		}
	}

	/**
	 * Gives the rule the one-minute offset and a fixed comment before it is persisted.
	 */
	private void setter(ReminderRule rule) throws WorkteamException {
		rule.setOffset(OFFSET);
		rule.setOffsetUnit(ReminderRule.OffsetUnit.MINUTES);
		rule.setComment("mySubscriptionReminder rule comment");
	}

	/**
	 * The values are discarded, so this only checks that each getter runs without throwing on a
	 * saved rule.
	 */
	private void getter(ReminderRule rule) throws WorkteamException {
		rule.getOffset();
		rule.getOffsetUnit();
		rule.getComment();
		rule.getRuleOwner();
		rule.getDeliveryPriority();
	}

}

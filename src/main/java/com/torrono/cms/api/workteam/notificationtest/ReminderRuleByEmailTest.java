/*
 * JUnit 3 tests that switch the admin user's delivery mode to "Email" and then save a reminder
 * rule with a five-minute offset and a comment. Each test saves one rule: the prescription or the
 * subscription rule of the task or of the calendar event. The task, event and library come from a
 * Setup that setUp builds before every test and keeps in static fields. The delivery mode must be
 * stored before the rule is saved. Any exception while setting up or saving a rule is printed and
 * turned into fail().
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.api.workteam.notification.Rule;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ReminderRuleByEmailTest extends TestCase {

	/**
	 * Combined with the MINUTES unit in reminder, this gives each rule an offset of five minutes.
	 */
	public static final Integer OFFSET = new Integer(5);

	private static ReminderRule myPrescriptionRule;
	private static ReminderRule mySubscriptionRule;

	private static Folder myFolder;

	private static Task myTask;
	private static Event myEvent;

	private static Setup mySetup;
	private static Library myLibrary;

	public ReminderRuleByEmailTest(String name) {
		super(name);
	}

    public static Test suite() {
        return new TestSuite(ReminderRuleByEmailTest.class);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

	/**
	 * JUnit calls this before each test method, so every test gets a new Setup, and the static
	 * fields hold whatever that Setup last returned.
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

	public void test01TaskPrescriptionRule() throws WorkteamException {
		// The mode is looked up by name in the library and stored on the admin user before the
		// rule is fetched and saved.
		setDeliveryMode("Email");
		ReminderRule rule = myTask.getPrescriptionReminderRule();
		reminder(rule, "Email for Task Prescription Rule");
	}

	public void test02TaskSubscriptionRule() throws WorkteamException {
		setDeliveryMode("Email");
		ReminderRule rule = myTask.getSubscriptionReminderRule();
		reminder(rule, "Email for Task Subscription Rule");
	}

	public void test03EventPrescriptionRule() throws WorkteamException {
		setDeliveryMode("Email");
		ReminderRule rule = myEvent.getPrescriptionReminderRule();
		reminder(rule, "Email for Event Prescription Rule");
	}

	public void test04EventSubscriptionRule() throws WorkteamException {
		setDeliveryMode("Email");
		ReminderRule rule = myEvent.getSubscriptionReminderRule();
		reminder(rule, "Email for Event Subscription Rule");
	}

	/**
	 * Checks the rule with verify first, so an invalid rule is rejected before update writes it,
	 * and then reloads it with refresh.
	 */
	private void persist(Rule rule) throws WorkteamException {
		rule.verify();
		rule.update();
		rule.refresh();
	}
	private void setDeliveryMode(String deliveryMode) throws WorkteamException{
		
		DeliveryMode mode = myLibrary.getDeliveryMode(deliveryMode);
		User adminUser = mySetup.getAdminUser();
		adminUser.setDeliveryMode(mode);
		adminUser.update();	
	}
	/**
	 * Sets the comment, offset and unit and then runs the same verify, update, refresh order as
	 * persist. An exception is printed and becomes a JUnit failure, not an error.
	 */
	private void reminder(ReminderRule rule, String text){
		try {
			System.out.println(text);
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

	private void setter(ReminderRule rule) throws WorkteamException {
		rule.setOffset(OFFSET);
		rule.setOffsetUnit(ReminderRule.OffsetUnit.MINUTES);
		rule.setComment("mySubscriptionReminder rule comment ");
	}

	/**
	 * The returned values are discarded, so this only shows that each getter runs without
	 * throwing.
	 */
	private void getter(ReminderRule rule) throws WorkteamException {
		rule.getOffset();
		rule.getOffsetUnit();
		rule.getComment();
		rule.getRuleOwner();
		rule.getDeliveryPriority();
	}

}

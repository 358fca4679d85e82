/*
 * Exercises summary-delivery notification rules against a live library, leaving the admin user's
 * mailbox to be checked by hand. setUp builds a Setup helper and fetches the admin user and
 * library. test01Summary then looks up the "Summary" delivery priority into the static myPriority,
 * which setters applies to every rule it configures. Three scenarios run in sequence: prescription
 * rules on a folder and a document, disabling and re-registering a folder rule, and removing then
 * re-adding DocumentCreationEvent. Each scenario is preceded by resetting the user's summary time,
 * with long sleeps so summaries can go out. The registerFolderEvents and registerDocumentEvents
 * helpers fetch a prescription rule, fill it via setters, save it through persist and log it via
 * getters.
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.api.workteam.notification.Rule;
import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests the following notification interfaces-Rule,EventRule and
 * NotificationEventType with summary delivery
 * 
 */
public class NotificationEventRuleSummaryTest extends TestCase {

    /**
     * Static fields are shared by all instances of this test; setUp reassigns myUtil and myLibrary
     * before each test, while myPriority is written by the test method and read later by setters.
     */
    private static Library myLibrary; 
	private static EventRule myPrescriptionRule;
	private static EventRule mySubscriptionRule;
	private static Folder myFolder;
	private static Document myDocument;
	private static Collection myUserCollection;
	private static Setup myUtil;
	/**
	 * The admin user is the only recipient added to every rule, and the user whose summary time
	 * each scenario resets.
	 */
	private User myLogonUser; 
	private static DeliveryPriority myPriority;
	/**
	 * Each holds the folder one scenario worked on, assigned as the last step of that scenario's
	 * method.
	 */
	private Folder folder1, folder2, folder3;
	
	/**
	 * Gates the println helper; with false, only the direct System.out.println calls (the
	 * expected-email counts) appear.
	 */
	private static final boolean DEBUG = false;
	 

	/**
	 * Test Constructor
	 * @param name
	 */
	public NotificationEventRuleSummaryTest(String name) {
		super(name);
	}

	/** Test Suite */
	public static Test suite() {
		return new TestSuite(NotificationEventRuleSummaryTest.class);
	}

	/** Test Runner... */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
	
	/** setup */
	protected void setUp() {
		// Any failure here is printed and fails the test, so test bodies can rely on myUtil,
		// myLogonUser and myLibrary being set.
		try {
			myUtil = new Setup();
			myLogonUser = myUtil.getAdminUser();
			myUserCollection = null;
			myLibrary = myUtil.getLibrary();
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
            ex.printStackTrace();
            Assert.fail();
		}       
	}

	public void test01Summary() {
		
		try {
			println("Testing summary delivery of event rules....");
			// Must run before any register call, because setters copies myPriority into each rule.
			myPriority = myLibrary.getDeliveryPriority("Summary");
			
			setSummaryTime(myLogonUser);
			prescriptionRuleTest();
			
			// 80000 ms is 80 seconds, giving the first summary time to be sent before the next
			// scenario changes the rules.
			Thread.sleep(80000);  // wait for mail to be sent....
			setSummaryTime(myLogonUser);
			enableDisableRuleTest();

			// This overload passes 3 to myUtil.getSummaryTime(offset) instead of taking the plain
			// value.
			setSummaryTime(myLogonUser, 3);
			addRemoveEventTest(); 
			
			// wait for mail
			System.out.println("Waiting for all summaries to be sent before test shutdown....");
			// 120000 ms keeps the process alive two minutes so the remaining summaries can still
			// be sent.
			Thread.sleep(120000); 
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * @throws Exception
	 */
	public void prescriptionRuleTest() throws Exception {
		myFolder = myUtil.getFolder();
		Version v2;
		
		println("\n Should get 2 message -- Document with initial version was created");
		// The document is created before any rule in this method is registered.
		myDocument = myUtil.createDocumentWithInitialVersion(myFolder);
		
		// register notification
		registerFolderEvents();    
		// The document rule can only be registered once myDocument exists, since it reads
		// myDocument.getPrescriptionEventRule().
		registerDocumentEvents(); 

		System.out.println();
		System.out.println("Should get 1 Summary Test Email with 8 messages.");
		// Testing prescription rules on folder
		println("\n Summary Test Prescription Event Rule on a Folder");
		
		println("\n Should get 2 messages -- document profile modification -- on document and folder");
		myDocument.setDescription("update the document profile");
		myUtil.persist(myDocument);

		println("\n Should get 2 messages -- checked in New Version -- on document and folder");
		myUtil.checkinVersion(myDocument, Version.Type.NEW_VERSION);
		
		println("\n Should get 2 messages -- checked in replaced Version -- on document and folder");
		// The returned replacement version is kept so it can be passed to deleteVersion below.
		v2 = myUtil.checkinVersion(myDocument, Version.Type.REPLACEMENT);
		
		Thread.sleep(80000);  // wait for mail to be sent....
		
		myDocument.deleteVersion(v2);
		
		Thread.sleep(80000);  // wait for mail to be sent....
		
		println("\n Should get 1 message -- deleted document -- on folder");
		// getParent returns Object; the delete only happens when the parent is a Folder, otherwise
		// this step is silently skipped.
		Object obj = myDocument.getParent();
		if (obj instanceof Folder) {
			Folder theFolder = (Folder) obj;
			theFolder.deleteDocument(myDocument);
		}
		folder1 = myFolder;
	}

	/**
	 * @throws Exception
	 */
	public void enableDisableRuleTest() throws Exception {

		System.out.println("Should get 1 Summary Test Email with 2 messages.");
		// testing: enabling & disabling rule
		println("\n Summary Test Enabling & disabling a rule ");
		myFolder = myUtil.getFolder();
		registerFolderEvents();

		disableRuleOnFolder();
		// hasPrescriptionEventRule returns a Boolean, and the assertion expects false right after
		// disablePrescriptionRule.
		Assert.assertTrue("Rule was not disabled on the folder",
				!myFolder.hasPrescriptionEventRule().booleanValue());

		println("\n Going to fire an event -- will not get any notification");
		myDocument = myUtil.createDocumentWithInitialVersion(myFolder);
		
		Thread.sleep(80000);  // wait for mail to be sent....

		// Registering again is how this scenario expects notifications on the folder to resume for
		// the following description change.
		registerFolderEvents();
		println("\n Firing an event -- will receive one notification");
		myDocument.setDescription("notification enabled");
		myUtil.persist(myDocument);
		folder2 = myFolder;
	}

	/**
	 * @throws Exception
	 */
	public void addRemoveEventTest() throws Exception {
		// testing: adding & removing an event
		System.out.println("Should get 1 Summary Test Email with 1 message.");
		println("\n Summary Test adding & removing an event");
		String event = "DocumentCreationEvent";

		myFolder = myUtil.getFolder();
		// The document is created before the folder rule of this scenario is registered.
		Document doc =  myUtil.createDocumentWithInitialVersion(myFolder);
		
		registerFolderEvents();
		// The full folder event set is registered and then DocumentCreationEvent is taken out, and
		// getters logs the rule in that reduced state.
		removeEventOnFolder(event);
		
		EventRule rule = myFolder.getPrescriptionEventRule();
		getters(rule);
		
		Thread.sleep(80000);  // wait for mail to be sent....
		
		// Re-adding the event before the next creation is what the one expected message depends
		// on.
		addEventOnFolder(event); 

		println("\n Document is going to be created -- event will be fired");
		doc =   myUtil.createDocumentWithInitialVersion(myFolder);
		folder3 = myFolder;
	
	}

	private void setSummaryTime(User user) throws WorkteamException {
		// update saves the new summary time and refresh reloads the user, so later reads such as
		// printRecipients see the stored value.
		int time = myUtil.getSummaryTime();
		user.setSummaryTime(new Integer(time));
		user.update();
		user.refresh();
		println("The summary time was set to be " + time + " mins ");
	}

	/**
	 * 
	 * @param user
	 * @param offset
	 * @throws WorkteamException
	 */
	private void setSummaryTime(User user, int offset) throws WorkteamException {
		// Same steps as the one-argument overload, but the time comes from
		// myUtil.getSummaryTime(offset).
		int time = myUtil.getSummaryTime(offset);
		user.setSummaryTime(new Integer(time));
		user.update();
		user.refresh();
		println("The summary time was set to be " + time + " mins ");
	}

	/**
	 * 
	 * @param event
	 * @throws WorkteamException
	 */
	private void removeEventOnFolder(String event) throws WorkteamException {
		println("The event " + event + " is being removed");
		// The rule is fetched fresh from myFolder and the event type is looked up by name in the
		// library, then persist saves the change.
		EventRule rule = myFolder.getPrescriptionEventRule();
		NotificationEventType eventType = myUtil.getLibrary()
				.getNotificationEventType(event);
		rule.removeEvent(eventType);
		persist(rule);
	}

	/**
	 * 
	 * @param event
	 * @throws WorkteamException
	 */
	private void addEventOnFolder(String event) throws WorkteamException {
		println("The event " + event + " has been added");
		EventRule rule = myFolder.getPrescriptionEventRule();
		NotificationEventType eventType = myUtil.getLibrary()
				.getNotificationEventType(event);
		rule.addEvent(eventType);
		persist(rule);
	}

	/**
	 * 
	 * @throws WorkteamException
	 */
	private void disableRuleOnFolder() throws WorkteamException {
		println("Disabling the rule on the folder..");
		myFolder.disablePrescriptionRule();
	}

	/**
	 * 
	 * @return
	 * @throws WorkteamException
	 */
	private EventRule enableRuleOnFolder() throws WorkteamException {
		println("Enabling the rule on the folder..");
		return myFolder.getPrescriptionEventRule();
	}

	/**
	 * 
	 * @throws WorkteamException
	 */
	private void registerFolderEvents() throws WorkteamException {

		println("\n Registering the prescription rules on folder...");
		// Each register call overwrites myPrescriptionRule, so it holds whichever rule was
		// registered last.
		myPrescriptionRule = myFolder.getPrescriptionEventRule();

		// A one-element Vector holding only the logged-on admin user.
		Collection recepients = new Vector();
		recepients.add(myLogonUser);

		Collection folderEvents = myUtil.getFolderEvents();
		setters(myPrescriptionRule, folderEvents,
				"my prescription rules on folder test", recepients);
		// persist verifies, updates and refreshes, so getters then logs the stored rule state.
		persist(myPrescriptionRule);
		getters(myPrescriptionRule);
	}

	/**
	 * 
	 * @throws WorkteamException
	 */
	private void registerDocumentEvents() throws WorkteamException {

		println("\n Registering the prescription rules on document...");
		myPrescriptionRule = myDocument.getPrescriptionEventRule();

		Collection recepients = new Vector();
		recepients.add(myLogonUser);

		Collection documentEvents = myUtil.getDocumentEvents();
		setters(myPrescriptionRule, documentEvents,
				"my prescription rules on document test", recepients);
		persist(myPrescriptionRule);
		getters(myPrescriptionRule);
	}

	/**
	 * @param rule
	 * @param events
	 * @param ruleText
	 * @param recepients
	 * @throws WorkteamException
	 */
	private void setters(EventRule rule, Collection events, String ruleText,
			Collection recepients) throws WorkteamException {

		// setting
		rule.setDeliveryPriority(myPriority);
		// Recipients and events are added to whatever the rule already holds rather than replacing
		// them.
		rule.setComment(ruleText);
		rule.addAllRecipients(recepients);
		rule.addAllEvents(events);
   }

	/**
	 * @param rule
	 * @throws WorkteamException
	 */
	private void getters(EventRule rule) throws WorkteamException {
		// getters
		println("======== Properties =========");
		println("DeliveryPriority: " + rule.getDeliveryPriority().getName());
		println("text: " + rule.getComment());
		println("owner: " + rule.getRuleOwner());
		printRecipients(rule);
		printEvents(rule);
	}

	/** Print all recipients */
	private void printRecipients(EventRule rule) throws WorkteamException {
		// Every element is cast to User, so any other element type would raise ClassCastException.
		Collection coll = rule.getAllRecipients();
		Iterator iter = coll.iterator();
		println("Recipient list size: " + coll.size());
		while (iter.hasNext()) {
			User user = (User) iter.next();
			println("First name: " + user.getFirstName());
			println("Last name: " + user.getLastName());
			println("Summary Time: " + user.getSummaryTime());
			println("DeliveryPreference: "
					+ user.getUserDeliveryPreference().getName());
			println("");
		}
	}

	/** Print all NotificationEventTypes */
	private void printEvents(EventRule rule) throws WorkteamException {
		Collection coll = rule.getAllEvents();
		Iterator iter = coll.iterator();
		println("Event size: " + coll.size());
		while (iter.hasNext()) {
			NotificationEventType event = (NotificationEventType) iter.next();
			println("Event name: " + event.getName());
			println("Event Description: " + event.getDescription());
			println("");
		}
	}

	/** Get a NotificationEventType by name */
	private NotificationEventType getEvent(String eventTypeName)
													throws WorkteamException {
		NotificationEventType event = null;
		
		// Uses ItSetup's library instead of myUtil's, and only verifies and updates the event type
		// when the lookup found one; otherwise null is returned.
		Library lib = ItSetup.getLibrary();
		event = lib.getNotificationEventType(eventTypeName);
		if (event != null) {
			event.verify();
			event.update();
		}
		return event;
	}

	private void persist(Rule rule) throws WorkteamException {
		// Verification comes before update, and refresh afterwards reloads the rule from the
		// store.
		rule.verify();
		rule.update();
		rule.refresh();
	}

	/**
	 * Output goes to stdout only when DEBUG is true.
	 */
	private void println(String s) {
		if (DEBUG)
			System.out.println(s);
	}

}

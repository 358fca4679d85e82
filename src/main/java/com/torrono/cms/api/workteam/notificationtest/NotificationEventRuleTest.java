/*
 * Exercises event notification rules with immediate delivery against a live library, with the
 * expected mails printed for manual checking. setUp prepares the Setup helper, admin user and
 * library, and test01Immediate selects the "Immediate" priority before running
 * prescriptionRuleTest. That method registers a folder rule, then creates a document and registers
 * its rule. It then modifies the document, checks in a new and a replacement version, deletes the
 * replacement and imports a file version with an audit entry. Finally it waits, deletes the
 * document and disables the folder rule. Here persist only calls update, unlike the summary
 * variant.
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.api.workteam.notification.Rule;
import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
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
 * NotificationEventType with immediate delivery
 * 
 */
public class NotificationEventRuleTest extends TestCase {

    /**
     * Static fields are shared across instances; setUp reassigns myUtil and myLibrary, and
     * test01Immediate sets myPriority, which setters reads.
     */
    private static Library myLibrary; 
	private static EventRule myPrescriptionRule;
	private static EventRule mySubscriptionRule;
	private static Folder myFolder;
	private static Document myDocument;
	private static Collection myUserCollection;
	private static Setup myUtil;
	private User myLogonUser; 
	private static DeliveryPriority myPriority;
	
	private static final boolean DEBUG = false;
	 

	/**
	 * Test Constructor
	 * @param name
	 */
	public NotificationEventRuleTest(String name) {
		super(name);
	}

	/** Test Suite */
	public static Test suite() {
		// TestSuite collects the public void methods whose names start with "test", here
		// test01Immediate.
		return new TestSuite(com.torrono.cms.api.workteam.notificationtest.NotificationEventRuleTest.class);
	}

	/** Test Runner... */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
	
	/** setup */
	protected void setUp() {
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

	public void test01Immediate() {
		
		try {
			// Must precede registration, since setters copies myPriority into every rule.
			myPriority = myLibrary.getDeliveryPriority("Immediate");
			prescriptionRuleTest();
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
		
		// register notification
		registerFolderEvents();    

		// The folder rule was registered just before, so this creation can already trigger the
		// folder rule; the document rule needs myDocument to exist first.
		myDocument = myUtil.createDocumentWithInitialVersion(myFolder);
		registerDocumentEvents(); 

		System.out.println("Document was created - on document and folder");
		myDocument.setDescription("update the document profile");
		myUtil.persist(myDocument);
		
		System.out.println("Document information was modified - no messages");
		myUtil.checkinVersion(myDocument, Version.Type.NEW_VERSION);

		System.out.println("Should get 2 messages -- Version 2 was created -- on document and folder");
		// The replacement version is kept so deleteVersion can remove it next.
		v2 = myUtil.checkinVersion(myDocument, Version.Type.REPLACEMENT);
		
		System.out.println("Should get 2 messages -- Version 2 was modified -- on document and folder");
		myDocument.deleteVersion(v2);

		System.out.println("Should get 2 messages -- Version 2 was deleted -- on document and folder");
		// createAuditEntry's result is cast to DocumentAuditEntry to set its message and activity
		// type.
		DocumentAuditEntry auditEntry = (DocumentAuditEntry)myDocument.createAuditEntry();
		auditEntry.setMessage("This is a promoted from message");
		// The activity type is looked up on the document's own library by the code string "27".
		auditEntry.setActivityType(myDocument.getLibrary().getActivityType("27")); // promoted from
		
		// A small text file with a CRLF line ending is imported as a new version in the "PDF"
		// application format, carrying the audit entry built above.
		File file = ItSetup.createTestFile("file1","some text\r\n");
		myDocument.importVersion(file, ItSetup.getApplicationFormat("PDF"),auditEntry);
		System.out.println("Should get 2 messages -- Version 2 was created -- on document and folder");
		
		// 80000 ms lets the immediate mails go out before the delete.
		Thread.sleep(80000);  // wait for mail to be sent....
		Object obj = myDocument.getParent();
		
		if (obj instanceof Folder) {
			Folder theFolder = (Folder) obj;
			// With the document rule off, the single expected message comes from the folder rule.
			myDocument.disablePrescriptionRule();  // disable event for folder delete
			theFolder.deleteDocument(myDocument);
			System.out.println("Should get 1 message  -- Document was deleted -- on folder");
		}
		Thread.sleep(80000);  // wait for mail to be sent....
		
		// Leaves the folder without an active prescription rule once the scenario ends.
		myFolder.disablePrescriptionRule();
		
	}

	/**
	 * @throws Exception
	 */
	public void enableDisableRuleTest() throws Exception {

		myFolder = myUtil.getFolder();
		registerFolderEvents();

		myFolder.disablePrescriptionRule();
		// hasPrescriptionEventRule returns a Boolean; false is expected right after disabling.
		Assert.assertTrue("Rule was not disabled on the folder",
				!myFolder.hasPrescriptionEventRule().booleanValue());
		
		myDocument = myUtil.createDocumentWithInitialVersion(myFolder);
		System.out.println("Document was created - no messages");
		
		Thread.sleep(80000);  // wait for mail to be sent....
		registerFolderEvents();
		
		Object obj = myDocument.getParent();
		if (obj instanceof Folder) {
			Folder theFolder = (Folder) obj;
			theFolder.deleteDocument(myDocument);
			System.out.println("Should get 1 message  -- Document was deleted -- on folder");
		}
		Thread.sleep(80000);  // wait for mail to be sent....
		myFolder.disablePrescriptionRule();
	}

	/**
	 * @throws Exception
	 */
	public void addRemoveEventTest() throws Exception {
		// testing: adding & removing an event
		String event = "DocumentCreationEvent";

		// This runs on whatever folder myFolder already holds, because the reassignment comes on
		// the next line.
		removeEventOnFolder(event);
	    
		myFolder = myUtil.getFolder();
		myDocument =  myUtil.createDocumentWithInitialVersion(myFolder);
		System.out.println("Document was created - no messages");
		
		Object obj = myDocument.getParent();
		if (obj instanceof Folder) {
			Folder theFolder = (Folder) obj;
			theFolder.deleteDocument(myDocument);
			System.out.println("Should get 1 message  -- Document was deleted -- on folder");
		}
	
		Thread.sleep(80000);  // wait for mail to be sent....
		
		addEventOnFolder(event);
		
		myFolder = myUtil.getFolder();
		myDocument =  myUtil.createDocumentWithInitialVersion(myFolder);
		System.out.println("Document was created - on folder");
		
		obj = myDocument.getParent();
		if (obj instanceof Folder) {
			Folder theFolder = (Folder) obj;
			theFolder.deleteDocument(myDocument);
			System.out.println("Should get 1 message  -- Document was deleted -- on folder");
		}
		Thread.sleep(80000);  // wait for mail to be sent....
		myFolder.disablePrescriptionRule();
	}

	

	/**
	 * 
	 * @param event
	 * @throws WorkteamException
	 */
	private void removeEventOnFolder(String event) throws WorkteamException {
		// Saved with update alone, without the verify and refresh the summary test uses.
		EventRule rule = myFolder.getPrescriptionEventRule();
		NotificationEventType eventType = myUtil.getLibrary()
				.getNotificationEventType(event);
		rule.removeEvent(eventType);
		rule.update();
	}

	/**
	 * 
	 * @param event
	 * @throws WorkteamException
	 */
	private void addEventOnFolder(String event) throws WorkteamException {
		EventRule rule = myFolder.getPrescriptionEventRule();
		NotificationEventType eventType = myUtil.getLibrary()
				.getNotificationEventType(event);
		rule.addEvent(eventType);
		rule.update();
	}

	/**
	 * 
	 * @throws WorkteamException
	 */
	private void registerFolderEvents() throws WorkteamException {

		// Each register call overwrites myPrescriptionRule with the rule it configures.
		myPrescriptionRule = myFolder.getPrescriptionEventRule();

		Collection recepients = new Vector();
		recepients.add(myLogonUser);

		Collection folderEvents = myUtil.getFolderEvents();
		setters(myPrescriptionRule, folderEvents,
				"my prescription rules on folder test", recepients);
		persist(myPrescriptionRule);
		getters(myPrescriptionRule);
	}

	/**
	 * 
	 * @throws WorkteamException
	 */
	private void registerDocumentEvents() throws WorkteamException {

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
		// Recipients and events are added to the rule's existing sets, not substituted for them.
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
		printRecipients(rule);
		// Both helpers only iterate the rule's collections and produce no output.
		printEvents(rule);
	}

	/** Walk all recipients without printing them */
	private void printRecipients(EventRule rule) throws WorkteamException {
		// Each element is cast to User, so a non-User element would throw ClassCastException.
		Collection coll = rule.getAllRecipients();
		Iterator iter = coll.iterator();
		while (iter.hasNext()) {
			User user = (User) iter.next();
		}
	}

	/** Walk all NotificationEventTypes without printing them */
	private void printEvents(EventRule rule) throws WorkteamException {
		Collection coll = rule.getAllEvents();
		Iterator iter = coll.iterator();
		while (iter.hasNext()) {
			NotificationEventType event = (NotificationEventType) iter.next();
		}
	}

	/** Get a NotificationEventType by name */
	private NotificationEventType getEvent(String eventTypeName)
													throws WorkteamException {
		NotificationEventType event = null;
		
		// The event type is verified and updated only when the library lookup returns one;
		// otherwise null is returned.
		Library lib = ItSetup.getLibrary();
		event = lib.getNotificationEventType(eventTypeName);
		if (event != null) {
			event.verify();
			event.update();
		}
		return event;
	}

	private void persist(Rule rule) throws WorkteamException {
		// Only update is called, so the in-memory rule is not reloaded afterwards.
		rule.update();
	}

}

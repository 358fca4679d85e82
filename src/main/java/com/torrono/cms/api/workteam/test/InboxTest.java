/*
 * Integration test of project inboxes. Before each test, setUp creates and saves an inbox named
 * TEST_INBOX with email id INBOX_ID, and tearDown deletes it afterwards, so each method starts
 * from a fresh inbox. The tests call its getters and switch it between native and shared security
 * policies. They also add and remove an email and check that an email id already in use is
 * rejected for a second inbox. testUniqueEmailId reassigns the static myInbox but restores it on
 * every path, so tearDown deletes the inbox that setUp created.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class InboxTest  extends TestCase {

  private static Project project;
  private static Inbox myInbox;
  private static String inboxId;

	public InboxTest(String name) {
		super(name);
	}

    public static Test suite() {
		TestSuite suite = new TestSuite();
  		suite.addTest(new InboxTest("test01Getters"));
  		suite.addTest(new InboxTest("testSecurityPolicy"));
  		suite.addTest(new InboxTest("test02Email"));
		suite.addTest(new InboxTest("testUniqueEmailId"));
     		return suite;
	}

    public static void main (String[] args) {
        TestRunner.run (suite());
    }

    /**
	 * @see TestCase#setUp()
	 */
	protected void setUp(){
		try {
			project = ItSetup.getProject();
			myInbox = project.createInbox();
			myInbox.setName ("TEST_INBOX");
			myInbox.setEmailId ("INBOX_ID");
			myInbox.setDescription ("Inbox description");
			myInbox.setSecurityPolicy (ItSetup.getSecurityPolicy ());
			myInbox.verify ();
			myInbox.update ();
			myInbox.refresh ();
		} catch ( Exception e ) {
			System.out.println (e.getMessage ());
			e.printStackTrace ();
			Assert.fail ();
		}
	}

	protected void tearDown(){
		try {
			project.deleteInbox (myInbox);
		} catch ( Exception e ) {
			System.out.println (e.getMessage ());
			e.printStackTrace ();
			Assert.fail ();
		}
	}


	/**
	 * Only checks that each getter returns without throwing; none of the return values are
	 * asserted.
	 */
	public void test01Getters(){
		try {
		  myInbox.getAllEmails ();
      myInbox.getCreatedDate ();
      myInbox.getCreatedDate ();
 			myInbox.getDescription ();
 			myInbox.getId ();
      myInbox.getModifiedDate ();
      myInbox.getName ();
      myInbox.getEmailId ();
      myInbox.getOwner ();
      myInbox.getSecurityPolicy ();
			}
		catch ( Exception e ) {
			System.out.println (e.getMessage ());
			e.printStackTrace ();
			Assert.fail ();
		}
	}

	public void testSecurityPolicy(){
			try {
				// After switching to a native access level, getSecurityPolicy must return a
				// NativeSecurityPolicy; the shared policy is then set back.
				myInbox.setNativeSecurityPolicy (com.torrono.cms.api.workteam.SecurityPolicy.Access.VIEW);
				myInbox.update ();
				myInbox.refresh ();
				Assert.assertTrue(myInbox.getSecurityPolicy () instanceof NativeSecurityPolicy );
				myInbox.setSecurityPolicy (ItSetup.getSecurityPolicy ());
				myInbox.update ();

				Inbox testInbox;

				// A second inbox checks that a native access level can be set before the first
				// save, not only on an inbox that already exists.
				testInbox = project.createInbox();
				testInbox.setName ("TEST_TEST_INBOX");
  		  testInbox.setEmailId ("TEST_INBOX_ID");
  		  testInbox.setDescription ("Test inbox description");
				testInbox.setNativeSecurityPolicy (com.torrono.cms.api.workteam.SecurityPolicy.Access.VIEW);
				testInbox.verify ();
				testInbox.update ();
			  testInbox.refresh ();
				project.deleteInbox (testInbox);
				}

			catch ( Exception e ) {
				System.out.println (e.getMessage ());
				e.printStackTrace ();
				Assert.fail ();
			}
	}

	public void test02Email(){
		try {
			Email email = myInbox.createEmail ();
			Assert.assertNotNull (email);
			email.setSecurityPolicy (ItSetup.getSecurityPolicy ());
			java.io.File file =  ItSetup.createTestFile("file1","some text\r\n");
  		email.setBody (file);
  		email.verify ();
  		email.update ();
  		email.refresh ();
      java.util.Collection coll = myInbox.getAllEmails ();
      // Passes if the inbox holds any email at all, not specifically the one just created.
      Assert.assertTrue (!coll.isEmpty ());
      myInbox.deleteEmail (email);
		}
		catch ( Exception e ) {
			System.out.println (e.getMessage ());
			e.printStackTrace ();
			Assert.fail ();
		}
	}

	public void testUniqueEmailId () {

		boolean isException = false;
		// Kept so that myInbox can be pointed back at the setUp inbox, which tearDown must delete.
		Inbox saveInbox = myInbox;

		try {
			//create another inbox with the same emailId
			myInbox = project.createInbox();
			myInbox.setName ("TEST_INBOX");
			myInbox.setEmailId ("INBOX_ID");
			myInbox.setDescription ("Inbox description");
			myInbox.setSecurityPolicy (ItSetup.getSecurityPolicy ());
			myInbox.verify ();
			myInbox.update ();
			myInbox.refresh ();
		} catch (WorkteamException e) {
				isException = true;
		} catch ( Exception e ) {
			e.printStackTrace ();
			myInbox = saveInbox;
			Assert.fail ();
		}
    // The duplicate was accepted, so the new inbox is deleted, the saved inbox is restored and the
    // test fails.
    if (!isException) {
			try {
				project.deleteInbox (myInbox);
			} catch ( WorkteamException e1 ) {
				//ignore
			}
			myInbox = saveInbox;
			Assert.fail ();
		}

	// We have previously created an inbox with id = "INBOX_ID"
		isException = false;
		try {
			//create an inbox with non-conflicting id
			myInbox = project.createInbox();
			myInbox.setName ("TEST_INBOX2");
			myInbox.setEmailId ("INBOX_ID2");
			myInbox.setDescription ("Inbox description 2");
			myInbox.setSecurityPolicy (ItSetup.getSecurityPolicy ());
			myInbox.verify ();
			myInbox.update ();
			myInbox.refresh ();
			//now try to set an emailId branch that already exists
			myInbox.setEmailId ("INBOX_ID");
			myInbox.update ();

		} catch (WorkteamException e) {
				isException = true;
				// Errors while deleting the second inbox are ignored, so cleanup cannot mask the
				// expected exception.
				try {
					project.deleteInbox (myInbox);
	    	} catch ( WorkteamException e1 ) {
						//ignore
				}
		} catch ( Exception e ) {
				e.printStackTrace ();
				myInbox = saveInbox;
				Assert.fail ();
		}
		myInbox = saveInbox;
        if (!isException) {
			Assert.fail ();
		}

	}

}

/*
 * JUnit test that builds an inbox in setUp and takes it down again in tearDown. setUp renames the
 * shared security policy to "Public" and creates the inbox under the shared project, and tearDown
 * deletes the inbox and renames the policy back to "SETUP_SECURITY". The suite runs only
 * test02Email, which polls the inbox, dumps each email body to the console and to a file, and
 * deletes the email. The static fields carry the inbox between setUp, the test method and
 * tearDown.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class InboxTest2 extends TestCase {

  /**
   * Static, so the value is shared by every instance JUnit creates for this class, and setUp
   * reassigns it before each test.
   */
  private static Project project = null;

  private static Inbox myInbox = null;

  private static String inboxId = null;

  public InboxTest2(String name) {
    super(name);

  }

  /**
   * Only test02Email is added, so running the suite never calls test01Getters or
   * testUniqueEmailId.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    suite.addTest(new InboxTest2("test02Email"));
    return suite;
  }

  public static void main(String args[]) {
    TestRunner.run(suite());
  }

  protected void setUp() {

    String office96Name = "Public";
    try {
      SecurityPolicy sp = ItSetup.getSecurityPolicy();
      sp.setName(office96Name);
      // The renamed policy is persisted before the inbox uses it, and tearDown undoes the rename
      // after deleting the inbox.
      sp.update();
      project = ItSetup.getProject();
      myInbox = project.createInbox();
      myInbox.setName("TEST_INBOX");
      myInbox.setEmailId("jp");
      myInbox.setDescription("Inbox description");
      myInbox.setSecurityPolicy(sp);
      myInbox.verify();
      myInbox.update();
      myInbox.refresh();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      // In JUnit 3 a failing setUp skips tearDown, so the renamed policy and any half-built inbox
      // are left in place.
      Assert.fail();
    }
  }

  protected void tearDown() {
    try {
    // The inbox is deleted before the policy is renamed, reversing the order of setUp.
    project.deleteInbox(myInbox);
      SecurityPolicy sp = ItSetup.getSecurityPolicy();
      sp.setName("SETUP_SECURITY");
      sp.update();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * The getter results are discarded, so the test passes as long as no call throws.
   */
  public void test01Getters() {
    try {
      Collection emails = myInbox.getAllEmails();
      myInbox.getCreatedDate();
      myInbox.getCreatedDate();
      myInbox.getDescription();
      myInbox.getId();
      myInbox.getModifiedDate();
      myInbox.getName();
      myInbox.getEmailId();
      myInbox.getOwner();
      myInbox.getSecurityPolicy();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test02Email() {
    try {
      Collection coll;
      File f;
      System.out.println("Polling for emails..............");
      int count = 0;
      // keeps polling the inbox, handling and deleting each email as it arrives
      while (true) {
        coll = myInbox.getAllEmails();
        if (coll.isEmpty()) {
          System.out.println(
              "No email found, sleeping for 2 seconds..............\n");
          // With an empty inbox the thread waits 2000 ms and polls again without creating a file.
          Thread.sleep(2000);
          continue;
        }
        f = ItSetup.createTestFile("EmailFile", "blah");

        // Only the first email of the collection is handled per pass, and any others are picked up
        // on later passes.
        Email eml = (Email) coll.iterator().next();
        
        System.out.println("New email found........waiting for data");
        // Waits 5000 ms after an email is seen, then reads its application format and refreshes it
        // before fetching the body.
        Thread.sleep(5000);
        ApplicationFormat appFormat = eml.getApplicationFormat();
        System.out.println("App Format: " + appFormat.getName());
        eml.refresh();
        eml.getBody(f);
        InputStream stream = new FileInputStream(f);
        // The buffer is sized from the file's length after getBody has written into it.
        byte[] bytes = new byte[(int) f.length()];
        stream.read(bytes);
        System.out.println(new String(bytes));
        stream.close();
        
        //for creating msg file
        File f1 = new File("jp.msg");
        // Each email's bytes overwrite jp.msg in the working directory, so only the latest body is
        // kept there.
        FileOutputStream fos = new FileOutputStream(f1);
        
        fos.write(bytes);
        fos.close();
        // Deleting the handled email keeps the next poll from returning it again.
        myInbox.deleteEmail(eml);
      }
      
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Passes only if both attempts throw WorkteamException: first creating an inbox with email id
   * "INBOX_ID", then changing a stored inbox from "INBOX_ID2" to "INBOX_ID".
   */
  public void testUniqueEmailId() {
    boolean isException = false;
    // setUp's inbox is saved so the field can be restored before each failure and at the end, and
    // tearDown then deletes that inbox rather than one created here.
    Inbox saveInbox = myInbox;
    try {
      myInbox = project.createInbox();
      myInbox.setName("TEST_INBOX");
      myInbox.setEmailId("INBOX_ID");
      myInbox.setDescription("Inbox description");
      myInbox.setSecurityPolicy(ItSetup.getSecurityPolicy());
      myInbox.verify();
      myInbox.update();
      myInbox.refresh();
    } catch (WorkteamException e) {
      isException = true;
    } catch (Exception e) {
      e.printStackTrace();
      myInbox = saveInbox;
      Assert.fail();
    }
    if (!isException) {
      myInbox = saveInbox;
      Assert.fail();
    }

    isException = false;
    try {
      myInbox = project.createInbox();
      myInbox.setName("TEST_INBOX2");
      myInbox.setEmailId("INBOX_ID2");
      myInbox.setDescription("Inbox description 2");
      myInbox.setSecurityPolicy(ItSetup.getSecurityPolicy());
      myInbox.verify();
      myInbox.update();
      myInbox.refresh();
      myInbox.setEmailId("INBOX_ID");
      myInbox.update();
    } catch (WorkteamException e) {
      isException = true;
      // On the expected exception the second inbox is removed, and a failed delete is ignored so
      // it cannot hide the expected result.
      try {
        project.deleteInbox(myInbox);
      } catch (WorkteamException we) {
      }
    } catch (Exception e) {
      e.printStackTrace();
      myInbox = saveInbox;
      Assert.fail();
    }
    myInbox = saveInbox;
    if (!isException)
      Assert.fail();

  }

}

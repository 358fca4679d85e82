/*
 * Integration test for document audit entries. It makes a named document with a PDF version and
 * records audit entries in three ways: through a check-out, through direct generation on the
 * document, and through an entry built by the workspace. It then searches and lists those entries
 * with several sort orders, and it counts activity types before and after creating one. The
 * library, workspace, project, folder, document and version live in static fields filled by
 * testSetUp, so every other method depends on that method having run first; testCleanup deletes
 * the document at the end.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AuditEntryTest
    extends TestCase {
  
  /**
   * These fields are static so the objects obtained in testSetUp are visible to the separate
   * TestCase instance that JUnit makes for each test method.
   */
  private static Library          lib;
  private static Workspace        ws;
  private static SecurityPolicy   sp;
  private static Project          project;
  private static Folder           folder;
  private static Document         document;
  private static Version          version;

  public AuditEntryTest(String name) {
    super(name);
  }

  /**
   * Order matters: testSetUp creates the document the audit tests write to, and testCleanup, added
   * last, deletes it.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();

    suite.addTest(new AuditEntryTest("testSetUp"));
    suite.addTest(new AuditEntryTest("testProperties"));
    suite.addTest(new AuditEntryTest("testProperties2"));
    suite.addTest(new AuditEntryTest("testProperties3"));
    suite.addTest(new AuditEntryTest("testOfflineAuditEntries"));
    suite.addTest(new AuditEntryTest("testActivityType"));
    suite.addTest(new AuditEntryTest("testCleanup"));
    return suite;
  }

  public static void main(String args[]) {
    TestRunner.run(suite());
  }

  public void testSetUp() {
    try {
      lib = ItSetup.getLibrary();
      ws = ItSetup.getWorkspace();
      sp = ItSetup.getSecurityPolicy();
      project = ItSetup.getProject();

      folder = ItSetup.getFolder();
      document = folder.createDocument();
      document.setName("AuditDocument");
      document.setSecurityPolicy(sp);
      File file1 = ItSetup.createTestFile("file1", "some text\r\n");
      version = document.setInitialVersion(file1);
      // Sets the check-in due date to the current time.
      version.setCheckInDueDate(new Date());
      version.setComment("comment");
      version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      version.setName("name");
      document.verify();
      document.update();
      document.refresh();
      // Reloads the version too, so its fields reflect the saved state along with the document's.
      version.refresh();

      // Update the document with a name
      document.setName("AuditDocument");
      // Saves the already created document once more with the same name, so it has been both
      // created and updated before the audit tests run.
      document.update();
      document.refresh();
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void testProperties() {
    try {
      DocumentAuditEntry auditEntry =  (DocumentAuditEntry) document
          .createAuditEntry();

      // Create some parameters
      Vector vec = new Vector();
      // Two string parameters are attached to the entry as a Vector.
      vec.add("Promote Doc");
      vec.add("100");
      auditEntry.setParameters(vec);
      // The activity type is looked up in the library by its string key; testProperties2,
      // testProperties3 and testOfflineAuditEntries use other keys the same way.
      auditEntry.setActivityType(lib.getActivityType("28"));
      auditEntry.setApplication(lib.getSession().getAppName());
      String location = "127.0.0.0";
      auditEntry.setLocation(location);
      String comment = "This is a test comment";
      auditEntry.setComment(comment);

      // Check the document out
      File file2 = ItSetup.createTestFile("file1", "some text\r\n");
      // The document stays checked out until undoCheckOut in the finally block below.
      version.checkOut(file2, auditEntry);
      // The search runs while the version is checked out. The finally block undoes the check-out
      // whether or not the assertions pass, so the document is left checked in for later tests.
      try {

      // Search for the audit entries of a document
      Collection coll = document.searchAuditEntries(new SearchArgument());
      // At least one entry is expected, since the check-out above was given an audit entry.
      Assert.assertTrue(coll.size() > 0);
      Iterator iter = coll.iterator();

      // Most getters are called only to make sure they do not throw, and their results are
      // dropped; the exception is the activity type property, which must be non-null.
      while (iter.hasNext()) {
        DocumentAuditEntry entry = (DocumentAuditEntry) iter.next();
        entry.getActivityType();
        
        Assert.assertNotNull(entry.getPropertyValue("APP::ACTIVITY_TYPE_RSID"));
        
        entry.getActor();
        entry.getApplication();
        entry.getComment();
        entry.getCreatedDate();
        entry.getLocation();
        entry.getMessage(Locale.US);
        // getMessage is called a second time here to print the text for the US locale.
        System.out.println("Locale message:" +
                           entry.getMessage(Locale.US));
        entry.getVersionNumber();
      }

      } finally {
        // Undo the check out
        version.undoCheckOut();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Records an entry straight on the document with generateAuditEntry, without any check-out, then
   * lists every audit entry of the document.
   */
  public void testProperties2() {
    try {
      DocumentAuditEntry auditEntry =  (DocumentAuditEntry) document
          .createAuditEntry();
      auditEntry.setActivityType(lib.getActivityType("34"));
      auditEntry.setApplication(lib.getSession().getAppName());
      String location = "127.0.0.0";
      auditEntry.setLocation(location);
      String comment = "This is a test comment";
      auditEntry.setComment(comment);

      document.generateAuditEntry(auditEntry);

      // Get all the document audit entries
      Collection coll = document.getAllAuditEntries();
      // Expects at least one entry, counting on the one just generated.
      Assert.assertTrue(coll.size() > 0);
      Iterator iter = coll.iterator();

      while (iter.hasNext()) {
        DocumentAuditEntry entry = (DocumentAuditEntry) iter.next();
        entry.getActivityType();
        entry.getActor();
        entry.getApplication();
        entry.getComment();
        entry.getCreatedDate();
        entry.getLocation();
        entry.getMessage(Locale.US);
        System.out.println("Locale message:" +
                           entry.getMessage(Locale.US));
        entry.getVersionNumber();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail();
    }
  }

  public void testProperties3() {
    try {
      // Here the entry comes from the workspace rather than the document, and is then generated
      // against the document.
      DocumentAuditEntry auditEntry =  ws.createDocumentAuditEntry();
      // Set the activity type by a get
      ActivityType aType = lib.getActivityType("35");
      auditEntry.setActivityType(aType);
      // Sets a reference identifier of 1, which the loop below reads back with
      // getReferenceIdentifier.
      auditEntry.setReferenceIdentifier(new Integer(1));
      auditEntry.setApplication(lib.getSession().getAppName());
      String location = "127.0.0.0";
      auditEntry.setLocation(location);
      String comment = "This is a test comment";
      auditEntry.setComment(comment);

      // Generate the audit entry
      document.generateAuditEntry(auditEntry);

      SearchArgument sArg = new SearchArgument();
      // Searches the workspace's document audit entries with nothing set on the search argument.
      Collection coll = ws.searchDocumentAuditEntries(sArg);
      Assert.assertTrue(coll.size() > 0);
      Iterator iter = coll.iterator();
      while (iter.hasNext()) {
        DocumentAuditEntry entry = (DocumentAuditEntry) iter.next();
        entry.getActivityType();
        entry.getActor();
        entry.getApplication();
        entry.getComment();
        entry.getCreatedDate();
        entry.getLocation();
        entry.getReferenceIdentifier();
        entry.getMessage(Locale.US);
        System.out.println("Locale message:" +
                           entry.getMessage(Locale.US));
        entry.getVersionNumber();
      }

      // Add a search argument criteria
      sArg = new SearchArgument();
      // Each OrderCriteriaItem pairs a property path with a boolean; this list holds the document
      // name path followed by the version description path.
      List collOrderCriteria = new Vector();
      SearchArgument.OrderCriteriaItem orderItem
          = new SearchArgument
          .OrderCriteriaItem("BASE::DOC_DOCUMENT.APP::NAME", true);
      collOrderCriteria.add(orderItem);
      orderItem = new SearchArgument
          .OrderCriteriaItem("BASE::DOC_VERSION.APP::DESCRIPTION", true);
      collOrderCriteria.add(orderItem);
      sArg.setOrderCriteria(collOrderCriteria);
      coll = ws.searchDocumentAuditEntries(sArg);
      Assert.assertTrue(coll.size() > 0);
      dumpAuditSearchResults(coll);

      // Add a search argument criteria
      sArg = new SearchArgument();
      collOrderCriteria = new Vector();
      orderItem = new SearchArgument
          .OrderCriteriaItem("BASE::DOC_DOCUMENT.APP::NAME", true);
      collOrderCriteria.add(orderItem);
      orderItem = new SearchArgument
          .OrderCriteriaItem("BASE::DOC_VERSION.APP::DESCRIPTION", true);
      collOrderCriteria.add(orderItem);
      // Adds the actor path and the activity type path as a third and fourth sort item.
      orderItem = new SearchArgument
          .OrderCriteriaItem("APP::DOC_ACTOR_RSID.BASE::RDN", true);
      collOrderCriteria.add(orderItem);
      orderItem = new SearchArgument
          .OrderCriteriaItem("APP::TYPE_RSID.APP::DESCRIPTION", true);
      collOrderCriteria.add(orderItem);
      sArg.setOrderCriteria(collOrderCriteria);
      coll = ws.searchDocumentAuditEntries(sArg);
      Assert.assertTrue(coll.size() > 0);

      // Add a search argument criteria
      sArg = new SearchArgument();
      // This query and the next sort only on the activity type description and differ only in the
      // boolean, true here and false below, so their printed results can be compared.
      collOrderCriteria = new Vector();
      orderItem = new SearchArgument
          .OrderCriteriaItem("APP::TYPE_RSID.APP::DESCRIPTION", true);
      collOrderCriteria.add(orderItem);
      sArg.setOrderCriteria(collOrderCriteria);
      coll = ws.searchDocumentAuditEntries(sArg);
      Assert.assertTrue(coll.size() > 0);
      System.out.println("APP::TYPE_RSID.APP::DESCRIPTION, true");
      dumpAuditSearchResults(coll);

      // Add a search argument criteria
      sArg = new SearchArgument();
      collOrderCriteria = new Vector();
      orderItem = new SearchArgument
          .OrderCriteriaItem("APP::TYPE_RSID.APP::DESCRIPTION", false);
      collOrderCriteria.add(orderItem);
      sArg.setOrderCriteria(collOrderCriteria);
      coll = ws.searchDocumentAuditEntries(sArg);
      Assert.assertTrue(coll.size() > 0);
      System.out.println("APP::TYPE_RSID.APP::DESCRIPTION, false");
      dumpAuditSearchResults(coll);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Counts activity types, creates one, and expects the count to grow by exactly one; for example,
   * 40 types before means 41 after.
   */
  public void testActivityType() {
    try {
      Collection coll = lib.getAllActivityTypes();
      int origSize = coll.size();
      // Create a new activity type
      ActivityType activityType = lib.createActivityType();
      activityType.setDescription("This is a new activity");
      activityType.update();

      // The finally block deletes the new type even when the assertion fails, so repeated runs
      // start from the same count.
      try {
        coll = lib.getAllActivityTypes();
        Assert.assertTrue(coll.size() == origSize + 1);
      } finally {
        // Delete the activity type
        lib.deleteMetadata(activityType);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Prints each entry of a search result. It calls the getters, then reads the document name,
   * version comment and activity type through the same property paths used in the sort criteria,
   * and prints them together with the target item ids.
   */
  private void dumpAuditSearchResults(Collection coll)
      throws WorkteamException {
    Iterator iter;
    iter = coll.iterator();

    while (iter.hasNext()) {
      DocumentAuditEntry entry = (DocumentAuditEntry) iter.next();
      entry.getActivityType();
      entry.getActor();
      entry.getApplication();
      entry.getComment();
      entry.getCreatedDate();
      entry.getLocation();
      entry.getReferenceIdentifier();
      entry.getMessage(Locale.US);
      System.out.println("Locale message:" +
                         entry.getMessage(Locale.US));
      entry.getVersionNumber();

      String documentName = (String) entry.getPropertyValue(
          "BASE::DOC_DOCUMENT.APP::NAME");
      String versionComment = (String)
          entry.getPropertyValue("BASE::DOC_VERSION.APP::COMMENT");
      // The value is cast to ActivityType and its description is printed below, so a null value
      // here throws and the calling test fails through its catch block.
      ActivityType activityType1 =
          (ActivityType) entry.getPropertyValue("APP::ACTIVITY_TYPE_RSID");

      System.out.println("Document name: " + documentName);
      System.out.println("Version comment: " + versionComment);
      System.out.println("Activity: " + activityType1.getDescription());
      System.out.println("Target item id: " + entry.getTargetItemId());
      System.out.println("Target item parent id: " + entry
                         .getTargetItemParentId());
      System.out.println();
    }
  }

  public void testOfflineAuditEntries() {
    try {
      // Only looks up an activity type by key; the test passes if the lookup throws nothing.
      lib.getActivityType("47"); // Look up an activity type
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail();
    }
  }

  public void testCleanup() {
  try {
    // Deletes the document made in testSetUp, ending the shared state of the suite.
    folder.deleteDocument(document);
  }
  catch (Exception ex) {
    ex.printStackTrace();
    Assert.fail();
  }

  }
}

package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySearchArgument;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Class that tests combinations of Full Text Search, Workspace Filtering
 * and Profile Search.  It ensures that results are sensible and nothing gets dropped
 * from the result sets.
 * It creates workspaces with documents, folder, project to search from, one of them
 * in the schema of another user.
 * 
 * IMPORTANT:  A LIBRARY MUST BE ABLE TO ANSWER QUESTIONS ABOUT MULTIPLE SCHEMAS AT A TIME.
 */
public class AllWorkspaceFilterSearchTest extends TestCase {
  /**
   * These fields are static because JUnit builds a new instance for each test method; testSetUp
   * fills them and every later test reads them, so they only hold values when the whole suite runs
   * in order.
   */
  private static Library lib;
  private static Workspace workspace1;
  private static User user;
  private static SecurityPolicy sp1;
  private static Project project1;
  private static Folder folder1;
  private static Document document1;
  private static Version version1;
  private static Facility facility2;
  private static Workspace workspace2;
  private static SecurityPolicy sp2;
  private static Project project2;
  private static Folder folder2;
  private static Document document2;
  private static Version version2;
  private static Facility facility3;
  private static Workspace workspace3;
  private static SecurityPolicy sp3;
  private static Project project3;
  private static Folder folder3;
  private static Document document3;
  private static Version version3;

  public AllWorkspaceFilterSearchTest(String name) {
    super(name);
  }

  /**
   * testSetUp must stay first: each search test reads workspace1 and project1 from the static
   * fields. Running one search test on its own leaves those fields null.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    // add in the order that the test case should run
    suite.addTest(new AllWorkspaceFilterSearchTest("testSetUp"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testFts"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testFTSAndWSCondition"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testFTSAndProfile"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testFTSAndWSConditionAndProfile"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testProfile"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testProfileAndWSCondition"));
    suite.addTest(new AllWorkspaceFilterSearchTest("testCleanup"));
    return suite;
  }

  public static void main(String[] args) {
    TestRunner.run(suite());
  }

  /**
   * Builds three document trees. The first is under the logon user's project. The second is in a
   * new facility of the same library. The third is in a facility created through a library opened
   * for the third user in ItSetup.myUserList. All three documents get the same content and the
   * name "document".
   */
  public void testSetUp() {
    try {
      lib = ItSetup.getLibrary();

      user = ItSetup.getLogonUser();
      assertNotNull(user);

      workspace1 = ItSetup.getWorkspace();
      assertNotNull(workspace1);

      project1 = ItSetup.getProject();
      assertNotNull(project1);
      sp1 = ItSetup.getSecurityPolicy();
      assertNotNull(sp1);

      folder1 = project1.createFolder();
      folder1.setName("FOLDER_TEST");
      folder1.setSecurityPolicy(sp1);
      folder1.verify();
      folder1.update();
      folder1.refresh();

      document1 = folder1.createDocument();
      document1.setName("document");
      // Only document1 gets a description; document2 and document3 are created without one.
      document1.setDescription("This document1 is for a CONTOSO meeting");
      document1.setSecurityPolicy(sp1);

      // This one file backs all three initial versions, so every document's content holds the word
      // "crazy" that the full-text tests search for.
      File file1 = ItSetup.createTestFile("file1", "some crazy text\r\n");

      version1 = document1.setInitialVersion(file1);
      version1.setCheckInDueDate(new Date());
      version1.setComment("comment");
      version1.setApplicationFormat(getApplicationFormat("PDF"));
      version1.setName("name");
      document1.verify();
      document1.update();
      document1.refresh();

      // create an opposite schema library from this library
      facility2 = lib.createFacility();
      facility2.setName("FACILITY_TEST");
      facility2.update();

      workspace2 = facility2.createWorkspace();
      // workspace2 and workspace3 share this name. The workspace condition in the tests matches
      // workspace1's name, so these two are filtered out only if that name differs from
      // "conditionWorkspace".
      workspace2.setName("conditionWorkspace");
      workspace2.update();

      sp2 = workspace2.createSecurityPolicy();
      sp2.setName("TEST_SP");
      sp2.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp2.update();

      project2 = workspace2.createProject();
      project2.setName("project2");
      project2.setSecurityPolicy(sp2);
      project2.update();

      folder2 = project2.createFolder();
      folder2.setName("folder2");
      folder2.setSecurityPolicy(sp2);
      folder2.update();

      document2 = folder2.createDocument();
      // All three documents share this name, which the profile condition NAME = "document"
      // matches.
      document2.setName("document");
      document2.setSecurityPolicy(sp2);
      // file1 is reused here, so this version's content matches the same full-text term.
      version2 = document2.setInitialVersion(file1);
      version2.setCheckInDueDate(new Date());
      version2.setComment("comment");
      version2.setApplicationFormat(getApplicationFormat("PDF"));
      version2.setName("name");
      document2.update();

      // log on as the third user and create an entry in that user's schema.
      // IMPORTANT NOTE
      // IN ORDER TO RUN THIS TEST CASE, YOU MUST HAVE AT LEAST 3 LOGIN AND USER
      // SCHEMAS IN YOUR TENANT LIBRARY.
      Trustee trustee = (Trustee) ItSetup.myUserList.get(2);
      // The trustee's RDN is passed as both arguments to getLibrary. That opens the library in
      // that user's schema, so facility3 and everything under it are stored there rather than in
      // the logon user's schema.
      String rdn = (String) trustee.getPropertyValue("BASE::RDN");
      facility3 = ItSetup.getLibrary(rdn, rdn).createFacility();
      facility3.setName("FACILITY_TEST");
      facility3.update();

      workspace3 = facility3.createWorkspace();
      workspace3.setName("conditionWorkspace");
      workspace3.update();

      sp3 = workspace3.createSecurityPolicy();
      sp3.setName("TEST_SP");
      sp3.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp3.update();

      project3 = workspace3.createProject();
      project3.setName("project3");
      project3.setSecurityPolicy(sp3);
      project3.update();

      folder3 = project3.createFolder();
      folder3.setName("folder3");
      folder3.setSecurityPolicy(sp3);
      folder3.update();

      document3 = folder3.createDocument();
      document3.setName("document");
      document3.setSecurityPolicy(sp3);
      version3 = document3.setInitialVersion(file1);
      version3.setCheckInDueDate(new Date());
      version3.setComment("comment");
      version3.setApplicationFormat(getApplicationFormat("PDF"));
      version3.setName("name");
      document3.update();

      System.out.println("Done with setup.");
      // wait for the library to build it's event, etc. entries because
      // we don't know when exactly it does it.
      Thread.sleep(5 * 60 * 1000);
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      assertTrue(false);
    }
  }

  /**
   * get an app format
   *
   * @param name  - name, e.g. "BINARY"
   * @return application format object.
   */
  private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
    // Opens the library through ItSetup rather than using the lib field.
    Library library = ItSetup.getLibrary();
    // quick construction to use to get application format
    Collection coll = library.getApplicationFormat(name);
    // Returns the first format with that name. If none matches, iter.next() throws
    // NoSuchElementException. If several match, the collection's order decides which is used.
    Iterator iter = coll.iterator();
    return (ApplicationFormat) iter.next();
  }

  /**
   * Confirm that the full text search of 'crazy' returns all 4 results from all
   * 3 schemas we have.
   */
  public void testFts() {
    try {

      // this call should return all matching documents
      // set up the search!
      LibrarySearchArgument searchArgument = new LibrarySearchArgument();

      // One page of 20 starting at item 0. The expected counts of 4 and 2 are well inside this, so
      // a shortfall does not come from paging.
      searchArgument.setItemsToReturn(new Integer(20));
      searchArgument.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] =
              new SearchArgument.SearchReturnedItem[2];

      // The same two properties are requested for both Event and Document results.
      String props[] = new java.lang.String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";
      searchItems[0] = new SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new SearchArgument.SearchReturnedItem(Document.class, props);

      searchArgument.setReturnedItems(searchItems);

      // Every search in this class is rooted at project1 in the logon user's schema.
      searchArgument.setSearchParent(project1);
      searchArgument.setFullTextCondition("crazy");

      Collection results = ItSetup.getLibrary().search(searchArgument);

      // Without a workspace condition the test expects 4 results. On a mismatch the names are
      // printed before failing. A result that is not a Workspace throws ClassCastException, which
      // the catch below also turns into a failure.
      if (results.size() != 4) {
        System.out.println("Number of results: " + results.size());
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
          Workspace ws = (Workspace) iter.next();
          System.out.println("Workspace: " + ws.getName());
        }
        assertTrue(false);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
      assertTrue(false);
    }
  }

  /**
   * Confirm that the full text search of 'crazy' return results from only this
   * schema.  We still have no full ws acl filter.
   */
  public void testFTSAndWSCondition() {
    try {

      // this call should return all matching documents
      // set up the search!
      LibrarySearchArgument searchArgument = new LibrarySearchArgument();

      searchArgument.setItemsToReturn(new Integer(20));
      searchArgument.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] =
              new SearchArgument.SearchReturnedItem[2];

      String props[] = new java.lang.String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";
      searchItems[0] = new SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new SearchArgument.SearchReturnedItem(Document.class, props);

      searchArgument.setReturnedItems(searchItems);

      searchArgument.setSearchParent(project1);
      // The workspace condition compares BASE::NAME with workspace1's name in double quotes; with
      // it the expected count drops to 2.
      searchArgument.setWorkspaceCondition("BASE::NAME = \"" + workspace1.getName() + "\"");
      searchArgument.setFullTextCondition("crazy");

      Collection results = ItSetup.getLibrary().search(searchArgument);

      if (results.size() != 2) {
        System.out.println("Number of results: " + results.size());
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
          Workspace ws = (Workspace) iter.next();
          System.out.println("Workspace: " + ws.getName());
        }
        assertTrue(false);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
      assertTrue(false);
    }
  }

  /**
   * Confirm that the full text search of 'crazy' returns all 4 results from all
   * schemas.
   */
  public void testFTSAndProfile() {
    try {

      // this call should return all matching documents
      // set up the search!
      LibrarySearchArgument searchArgument = new LibrarySearchArgument();

      searchArgument.setItemsToReturn(new Integer(20));
      searchArgument.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] =
              new SearchArgument.SearchReturnedItem[2];

      String props[] = new java.lang.String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";
      searchItems[0] = new SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new SearchArgument.SearchReturnedItem(Document.class, props);

      searchArgument.setReturnedItems(searchItems);

      searchArgument.setSearchParent(project1);
      searchArgument.setProfileCondition("NAME = \"document\"");
      searchArgument.setFullTextCondition("crazy");

      Collection results = ItSetup.getLibrary().search(searchArgument);

      if (results.size() != 4) {
        System.out.println("Number of results: " + results.size());
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
          Workspace ws = (Workspace) iter.next();
          System.out.println("Workspace: " + ws.getName());
        }
        assertTrue(false);
      }


    } catch (Exception ex) {
      ex.printStackTrace();
      assertTrue(false);
    }
  }

  /**
   * Confirm that the full text search of 'crazy', a profile search of
   * NAME = "document" and a ws condition return results from this schema only.
   */
  public void testFTSAndWSConditionAndProfile() {
    try {

      // this call should return all matching documents
      // set up the search!
      LibrarySearchArgument searchArgument = new LibrarySearchArgument();

      // This test combines all three filters: profile, workspace and full text. It expects the
      // same 2 results as full text plus workspace condition alone.
      searchArgument.setProfileCondition("NAME = \"document\"");
      searchArgument.setItemsToReturn(new Integer(20));
      searchArgument.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] =
              new SearchArgument.SearchReturnedItem[2];

      String props[] = new java.lang.String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";
      searchItems[0] = new SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new SearchArgument.SearchReturnedItem(Document.class, props);

      searchArgument.setReturnedItems(searchItems);

      searchArgument.setSearchParent(project1);
      searchArgument.setWorkspaceCondition("BASE::NAME = \"" + workspace1.getName() + "\"");
      searchArgument.setFullTextCondition("crazy");

      Collection results = ItSetup.getLibrary().search(searchArgument);

      if (results.size() != 2) {
        System.out.println("Number of results: " + results.size());
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
          Workspace ws = (Workspace) iter.next();
          System.out.println("Workspace: " + ws.getName());
        }
        assertTrue(false);
      }


    } catch (Exception ex) {
      ex.printStackTrace();
      assertTrue(false);
    }
  }

  /**
   * Confirm that a profile search of NAME = "document" return results from all of the
   * schemas.
   */
  public void testProfile() {
    try {

      // this call should return all matching documents
      // set up the search!
      LibrarySearchArgument searchArgument = new LibrarySearchArgument();

      searchArgument.setProfileCondition("DESCRIPTION LIKE \"%This%\"");
      searchArgument.setItemsToReturn(new Integer(20));
      searchArgument.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] =
              new SearchArgument.SearchReturnedItem[2];

      String props[] = new java.lang.String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";
      searchItems[0] = new SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new SearchArgument.SearchReturnedItem(Document.class, props);

      searchArgument.setReturnedItems(searchItems);

      searchArgument.setSearchParent(project1);
      searchArgument.setProfileCondition("NAME = \"document\"");

      Collection results = ItSetup.getLibrary().search(searchArgument);

      // A profile-only search without a workspace condition expects 4 results, the same as the
      // full-text-only search.
      if (results.size() != 4) {
        System.out.println("Number of results: " + results.size());
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
          Workspace ws = (Workspace) iter.next();
          System.out.println("Workspace: " + ws.getName());
        }
        assertTrue(false);
      }


    } catch (Exception ex) {
      ex.printStackTrace();
      assertTrue(false);
    }
  }

  /**
   * Confirm that a profile search of NAME = "document" and a ws condition
   * return results from only this schema.
   */
  public void testProfileAndWSCondition() {
    try {

      // this call should return all matching documents
      // set up the search!
      LibrarySearchArgument searchArgument = new LibrarySearchArgument();

      searchArgument.setProfileCondition("DESCRIPTION LIKE \"%This%\"");

      searchArgument.setItemsToReturn(new Integer(20));
      searchArgument.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] =
              new SearchArgument.SearchReturnedItem[2];

      String props[] = new java.lang.String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";
      searchItems[0] = new SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new SearchArgument.SearchReturnedItem(Document.class, props);

      searchArgument.setReturnedItems(searchItems);

      searchArgument.setSearchParent(project1);
      searchArgument.setProfileCondition("NAME = \"document\"");

      searchArgument.setWorkspaceCondition("BASE::NAME = \"" + workspace1.getName() + "\"");

      Collection results = ItSetup.getLibrary().search(searchArgument);

      // Profile plus workspace condition expects 2, matching the full-text plus workspace case.
      if (results.size() != 2) {
        System.out.println("Number of results: " + results.size());
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
          Workspace ws = (Workspace) iter.next();
          System.out.println("Workspace: " + ws.getName());
        }
        assertTrue(false);
      }


    } catch (Exception ex) {
      ex.printStackTrace();
      assertTrue(false);
    }
  }

  public void testCleanup() {

  }
}

/*
 * Integration test that builds a shared tree of workspaces, projects, folders, documents and notes
 * in two libraries, then runs common searches over each search scope and pages through their
 * results. The suite fixes the run order: testSetup fills the static fields, each scope and paging
 * method reads them, and testCleanup deletes what setup made. Every search method builds a
 * CommonSearch from the library given by ItSetup, sets a condition, scope, scope list and
 * full-text mode, then gets a SearchExecuter and drives it with getResults, startNextPage and
 * startPreviousPage. Result counts, page flags and result ids go to standard output, and the
 * search methods call fail only from their catch blocks.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit 3 test case whose methods share state through static fields, because JUnit creates a new
 * instance for every named test and instance fields would not carry from testSetup to the
 * searches.
 */
public class CommonSearchScopeTest extends TestCase {

  /**
   * Holds the last of the nine notes testSetup creates in ws3; each pass of that loop overwrites
   * it.
   */
  public static Note poeNote;
  /**
   * Project in ws1 whose name builds the APP::NAME condition of the scope tests; its id is also a
   * root in the ROOTEDWORKSPACE_LIST searches.
   */
  public static Project myProject;
  /**
   * Second project in ws1, given the same random name as myProject, so the project-name condition
   * names both; it is the other root in the rooted searches.
   */
  public static Project mySecondProject;
  /**
   * Project in catalog ws3 with the same name as the two ws1 projects; it holds myBigFolder and
   * its 29 documents.
   */
  public static Project poeProject;
  /**
   * Policy created in ws3 with FULL_CONTROL as default level, set on the notes, poeProject,
   * myBigFolder and its documents; cleanup deletes it after ws3's children.
   */
  public static SecurityPolicy spPoe;
  /**
   * Policy created in ws1 with FULL_CONTROL as default level, shared by both ws1 projects, their
   * folders and their documents; cleanup deletes it after ws1's children.
   */
  public static SecurityPolicy securityPolicy;
  /**
   * Used in setup only to reach the session's logged-on user; the searches call
   * ItSetup.getLibrary() directly.
   */
  public static Library lib;
  /**
   * Second library, looked up by the name WorkteamPoe; setup creates poeFacility in it and the
   * library-list searches name it next to the first library.
   */
  public static Library poeLib;
  /**
   * Facility supplied by ItSetup that holds ws0, ws1 and ws2; it is also set as the user's
   * preferences facility.
   */
  public static Facility facility;
  /**
   * Facility created in poeLib holding catalog ws3 and workspaces ws4 to ws6; cleanup deletes its
   * workspaces and then the facility itself.
   */
  public static Facility poeFacility;
  /**
   * ws0 to ws2 are created in facility; only ws1 gets content, while ws0 and ws2 stay empty and
   * serve as extra scope entries.
   */
  public static Workspace ws0;
  public static Workspace ws1;
  public static Workspace ws2;
  /**
   * Declared as a Catalog and made by createCatalog, yet put into workspace-id lists and deleted
   * with deleteWorkspace like the other workspaces.
   */
  public static Catalog ws3;
  /**
   * ws4 to ws6 are empty workspaces in poeFacility; ws4 and ws5 are subscribed and listed in some
   * scopes, ws6 gets no subscription item.
   */
  public static Workspace ws4;
  public static Workspace ws5;
  public static Workspace ws6;
  /**
   * Folder under poeProject in ws3 that holds 29 documents named pageDoc.
   */
  public static Folder myBigFolder;
  /**
   * Folder under myProject with two pageDoc documents, the second carrying 25 imported versions.
   */
  public static Folder myOtherBigFolder;
  /**
   * Folder under mySecondProject with two pageDoc documents of one version each.
   */
  public static Folder mySecondBigFolder;
  /**
   * Logged-on user of the session, owner of the subscriptions created in setup and deleted in
   * cleanup.
   */
  public static User user;
  /**
   * Subscriptions of the user; setup adds items for ws0 to ws5 and sets displayed properties and
   * ordering before refreshing it.
   */
  public static Subscriptions subscriptions;
  /**
   * Subscription items for ws0 to ws5, each pairing a lower-case label with the workspace id.
   */
  public static SubscriptionsItem item0;
  public static SubscriptionsItem item1;
  public static SubscriptionsItem item2;
  public static SubscriptionsItem item3;
  public static SubscriptionsItem item4;
  public static SubscriptionsItem item5;
  public static SubscriptionsItem item6;

  /**
   * Constructor of Class.
   */
  public CommonSearchScopeTest(String name) {
    // The name passed here is the method JUnit invokes by reflection, which lets suite() run
    // methods whose names lack the test prefix.
    super(name);
  }

  /**
   * Returns test Cases.
   */
  public static Test suite() {
    // Create the test suite
    TestSuite suite = new TestSuite();
    // Tests are added in the order they run; testSetup must come first because every later method
    // reads the static fields it fills.
    suite.addTest(new CommonSearchScopeTest("testSetup"));
    // The six scope tests each use a different CommonSearch.Scope, five of them with the same
    // project-name condition.
    suite.addTest(new CommonSearchScopeTest("ScopeTestLibraryList"));
    suite.addTest(new CommonSearchScopeTest("ScopeTestWorkspaceInFacilityList"));
    suite.addTest(new CommonSearchScopeTest("ScopeTestWorkspaceList"));
    suite.addTest(new CommonSearchScopeTest("ScopeTestRootedWorkspaceList"));
    suite.addTest(new CommonSearchScopeTest("ScopeTestSubscribedWorkspaces"));
    suite
        .addTest(new CommonSearchScopeTest("ScopeTestWorkspaceSearchInLibraryList"));
    // The paging and version tests follow the scope tests and reuse the same fixture; they do not
    // change the stored objects.
    suite.addTest(new CommonSearchScopeTest("forwardPageTest"));
    suite.addTest(new CommonSearchScopeTest("backwardPageTest"));
    suite.addTest(new CommonSearchScopeTest("defectTest"));
    suite.addTest(new CommonSearchScopeTest("versionTest"));
   
    // Cleanup runs last so every search sees the full fixture; if it is skipped, the created
    // workspaces and facility remain in the libraries.
    suite.addTest(new CommonSearchScopeTest("testCleanup"));
    return suite;
  }

  /**
   * Runs the ordered suite with the text runner, keeping the setup-first, cleanup-last order when
   * started from the command line.
   */
  public static void main(String args[]) {
    TestRunner.run(suite());
  }

  /**
   * Builds the fixture in this order: three workspaces in the ItSetup facility, a facility with a
   * catalog and three workspaces in the second library, six subscriptions, two projects with
   * folders and documents in ws1, then notes and a project with 29 documents in ws3. An exception
   * stops setup at that step, so fields after it keep their previous value, null on a fresh run.
   */
  public void testSetup() {

    try {

      // The library from ItSetup; its session gives the user further down.
      lib = ItSetup.getLibrary();

      facility = ItSetup.getFacility();
      // Every object below follows the same steps: create it from its parent, set its name or
      // policy, then call update before using it.
      ws0 = facility.createWorkspace();
      ws0.setName("WS0");
      ws0.update();
      ws1 = facility.createWorkspace();
      ws1.setName("WS1");
      ws1.update();
      ws2 = facility.createWorkspace();
      ws2.setName("WS2");
      ws2.update();

      // Second library, reached by name through the session; the new facility, catalog and
      // workspaces below are created in it.
      poeLib = ItSetup.getSession().getLibraryByName("WorkteamPoe");

      poeFacility = poeLib.createFacility();
      poeFacility.setName("PoeFacility");
      poeFacility.update();
      // ws3 is made as a catalog, so the workspace scopes that list it include a catalog next to
      // plain workspaces.
      ws3 = poeFacility.createCatalog();
      ws3.setName("WS3");
      ws3.update();
      ws3.refresh();
      // The workspace type is read back and printed only as a diagnostic; a null property value
      // would make intValue throw a NullPointerException, which the catch turns into a failure.
      Integer wsType = (Integer)ws3.getPropertyValue("BASE::WORKSPACE_TYPE");
      System.out.println("Workspace3 -- workspaceType: " + wsType.intValue());

      ws4 = poeFacility.createWorkspace();
      ws4.setName("WS4");
      ws4.update();

      ws5 = poeFacility.createWorkspace();
      ws5.setName("WS5");
      ws5.update();

      ws6 = poeFacility.createWorkspace();
      ws6.setName("WS6");
      ws6.update();

      // The user comes from the session of the first library; its subscriptions are set up below.
      user = lib.getSession().getLoggedOnUser();
      
      user.setPreferencesFacility(facility);
              

      subscriptions = user.getSubscriptions();

      // Items are made for ws0 to ws5 only; ws6 is created above but gets no subscription item.
      item0 = subscriptions.createSubscriptionsItem("ws0", ws0.getId());
      item1 = subscriptions.createSubscriptionsItem("ws1", ws1.getId());
      item2 = subscriptions.createSubscriptionsItem("ws2", ws2.getId());
      item3 = subscriptions.createSubscriptionsItem("ws3", ws3.getId());

      item4 = subscriptions.createSubscriptionsItem("ws4", ws4.getId());
      item5 = subscriptions.createSubscriptionsItem("ws5", ws5.getId());

      subscriptions.addItem(item0);
      subscriptions.addItem(item1);
      subscriptions.addItem(item2);
      subscriptions.addItem(item3);
      subscriptions.addItem(item4);
      subscriptions.addItem(item5);

      // The displayed properties are name and creation time, and the order below sorts by facility
      // first, then by those same two properties.
      Vector dVec = new Vector();
      dVec.add("BASE::NAME");
      dVec.add("BASE::CREATED_TIME");
      subscriptions.setDisplayedProperties(dVec);

      Vector oVec = new Vector();
      oVec.add(Subscriptions.OrderType.FACILITY);
      oVec.add(new Subscriptions.OrderType("BASE::NAME"));
      oVec.add(new Subscriptions.OrderType("BASE::CREATED_TIME"));
      subscriptions.setOrderBy(oVec);

      // Refresh comes after adding items and setting display and order, so it is the last call on
      // subscriptions in setup.
      subscriptions.refresh();

      // Both projects are created in ws1 before either is named; they get the same name below, so
      // one APP::NAME condition names both.
      myProject = ws1.createProject();
      mySecondProject = ws1.createProject();

      // One policy with FULL_CONTROL default level is shared by both projects, both folders and
      // all four documents in ws1; cleanup deletes it only after those objects.
      securityPolicy = ws1.createSecurityPolicy();
      securityPolicy.setName("TEST_SP");
      securityPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      securityPolicy.update();

      Random rad = new Random();
      // nextInt(99999) yields 0 to 99998; for example 4217 names myProject, mySecondProject and
      // poeProject all PROJECT4217, so names differ between runs but match within one.
      int iNt = rad.nextInt(99999);
      
      myProject.setName("PROJECT" + iNt);

      mySecondProject.setName("PROJECT" + iNt);
      mySecondProject.setSecurityPolicy(securityPolicy);
      // Each project is verified before update; mySecondProject is completed and refreshed before
      // myProject, though both were created together above.
      mySecondProject.verify();
      mySecondProject.update();
      mySecondProject.refresh();

      myProject.setSecurityPolicy(securityPolicy);
      myProject.verify();
      myProject.update();
      myProject.refresh();

      // Folder under myProject; its documents supply the version history that versionTest
      // searches.
      myOtherBigFolder = myProject.createFolder();
      // The name comes from the current time in milliseconds, so each run names its folders
      // differently.
      myOtherBigFolder.setName("name: " + System.currentTimeMillis());
      myOtherBigFolder.setSecurityPolicy(securityPolicy);
      myOtherBigFolder.update();

      // One temporary file supplies the content of every initial version and every import in this
      // method.
      File file = ItSetup.createTestFile("tmpFile", "sparce test file.");
      jdk11Util.deleteFileOnExit(file);
      Document doc = null;

      // Two documents named pageDoc; after the loop doc refers to the second one, which alone
      // receives the extra versions below.
      for (int i = 0; i < 2; i++) {
        doc = myOtherBigFolder.createDocument();
        doc.setSecurityPolicy(securityPolicy);
        doc.setName("pageDoc");
        doc.setInitialVersion1(file);
        doc.update();
      }

      // The loop leaves format set to the application format of the last version the collection
      // returns; with only the initial version present, that is its format, and an empty
      // collection would leave format null.
      ApplicationFormat format = null;
      Collection versions = doc.getAllVersions();
      Iterator itVersions = versions.iterator();
      while (itVersions.hasNext()) {
        Version version = (Version) itVersions.next();
        format = version.getApplicationFormat();
      }

      // 25 imports of the same file in the same format, so this document ends with its initial
      // version plus 25 more, which versionTest counts with ALL_VERSIONS.
      for (int i = 0; i < 25; i++) {
        doc.importVersion(file, format);
      }

      // Second folder, under mySecondProject, with the same policy as the first.
      mySecondBigFolder = mySecondProject.createFolder();
      mySecondBigFolder.setName("name: " + System.currentTimeMillis());
      mySecondBigFolder.setSecurityPolicy(securityPolicy);
      mySecondBigFolder.update();

      // Two more pageDoc documents with one version each; no versions are imported into them.
      for (int i = 0; i < 2; i++) {
        doc = mySecondBigFolder.createDocument();
        doc.setSecurityPolicy(securityPolicy);
        doc.setName("pageDoc");
        doc.setInitialVersion1(file);
        doc.update();
        // doc is cleared on each pass, so it is null after this loop until the ws3 loop assigns it
        // again.
        doc = null;
      }

      // poe stuff
      spPoe = ws3.createSecurityPolicy();
      // Reuses the name TEST_SP, but this policy is a separate object created in ws3, distinct
      // from securityPolicy in ws1.
      spPoe.setName("TEST_SP");
      spPoe.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      spPoe.update();

      // Nine notes named pageDoc in ws3; backwardPageTest and defectTest match them by the same
      // name and return APP::NAME and APP::SID for notes.
      for (int i = 0; i < 9; i++) {
        poeNote = ws3.createNote();
        poeNote.setName("pageDoc");
        poeNote.setSecurityPolicy(spPoe);
        poeNote.verify();
        poeNote.update();
      }

      // poeProject gets the same PROJECT name as the ws1 projects, so the project-name condition
      // also names a project in the second library.
      poeProject = ws3.createProject();
      poeProject.setName("PROJECT" + iNt);
      poeProject.setSecurityPolicy(spPoe);
      poeProject.update();

      myBigFolder = poeProject.createFolder();
      myBigFolder.setName("name" + System.currentTimeMillis());
      myBigFolder.setSecurityPolicy(spPoe);
      myBigFolder.update();

      // 29 pageDoc documents, so pageDoc items total 42 (2 + 2 documents in ws1, 9 notes and 29
      // documents in ws3), which spans several pages at the page sizes the paging tests use.
      for (int i = 0; i < 29; i++) {
        doc = myBigFolder.createDocument();
        doc.setSecurityPolicy(spPoe);
        doc.setName("pageDoc");
        doc.setInitialVersion1(file);
        doc.update();
      }

    } catch (Exception e) {
      // Only Exception is caught; the trace is printed and fail marks setup failed, while JUnit
      // still runs the later tests against whatever fields were set.
      e.printStackTrace();
      fail();
    }

  }

  /**
   * Searches both libraries by name with LIBRARY_LIST scope for the project name, listing
   * APP::LABEL as the metadata type to search. getResults is called twice on one executer; the ws1
   * and ws2 labels in the output are fixed text, not tied to which workspace produced the results.
   */
  public void ScopeTestLibraryList() {
    try {

      System.out.println("ScopeTestLibraryList");

      CommonSearch commonSearch = ItSetup.getLibrary().createCommonSearch();

      // Builds a quoted equality condition; with the name PROJECT4217 it reads APP::NAME =
      // "PROJECT4217".
      commonSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
          + "\"");

      commonSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);

      // For this scope the list holds library names, whereas the other scopes here take facility
      // ids, workspace ids or project ids.
      List libraryList = new LinkedList();
      libraryList.add(ItSetup.getLibrary().getName());
      libraryList.add(poeLib.getName());

      commonSearch.setScopeList(libraryList);

      // Search the profile fields
      Vector mdaTypes = new Vector();
      // Only APP::LABEL is listed as a metadata type, combined with full-text matching over both
      // document content and metadata.
      mdaTypes.add("APP::LABEL");
      commonSearch.setMdaTypesToSearch(mdaTypes);
      commonSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      // The executer comes from the first library even though the scope names both libraries.
      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          commonSearch);
      // A null collection is printed as no results rather than treated as an error.
      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
        System.out.println("Is firstpage: " + searchExecuter.isFirstPage());
      } else {
        System.out.println("Found no results");
      }

      // Second getResults call with no startNextPage between; its size is printed separately from
      // the first.
      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }
      // The expected count is only printed; the test does not compare it with the sizes above.
      System.out
          .println("Should have found 2 results for the librarylist scope test");
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Same project-name search with WORKSPACES_IN_FACILITY_LIST scope; the list holds the ids of
   * both facilities, so the scope covers the workspaces of each of them.
   */
  public void ScopeTestWorkspaceInFacilityList() {

    try {

      System.out.println("ScopeTestWorkspaceInFacilityList");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
          + "\"");

      wsRootedSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);

      // Facility ids, not names, go into this scope list, one per library.
      List facilityList = new LinkedList();
      facilityList.add(facility.getId());
      facilityList.add(poeFacility.getId());

      wsRootedSearch.setScopeList(facilityList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      // As in the other scope tests, the executer is obtained only after all scope settings are
      // made on the search.
      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
        System.out.println("Is firstpage: " + searchExecuter.isFirstPage());
      } else {
        System.out.println("Found no results");
      }

      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }
      System.out
          .println("SHould have found 2 results for the facility list scope search");
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Same project-name search with WORKSPACE_LIST scope over the ids of ws0 to ws4, including
   * catalog ws3; ws5 and ws6 are left out of the list.
   */
  public void ScopeTestWorkspaceList() {

    try {

      System.out.println("ScopeTestWorkspaceList");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
          + "\"");

      wsRootedSearch.setScope(CommonSearch.Scope.WORKSPACE_LIST);

      // Workspace ids in creation order; only ws1 and ws3 hold the projects the condition names.
      List workspaceList = new LinkedList();
      workspaceList.add(ws0.getId());
      workspaceList.add(ws1.getId());
      workspaceList.add(ws2.getId());
      workspaceList.add(ws3.getId());
      workspaceList.add(ws4.getId());

      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
        System.out.println("Is firstpage: " + searchExecuter.isFirstPage());
      } else {
        System.out.println("Found no results");
      }

      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }
      System.out
          .println("Should have found 2 results for the workspacelist scope search.");
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }

  }

  /**
   * Same project-name search with ROOTEDWORKSPACE_LIST scope rooted at the two ws1 projects.
   * getResults is called three times with no page change; after the first two calls each result id
   * and the last-page flag are printed.
   */
  public void ScopeTestRootedWorkspaceList() {

    try {

      System.out.println("ScopeTestRootedWorkspaceList");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
          + "\"");

      wsRootedSearch.setScope(CommonSearch.Scope.ROOTEDWORKSPACE_LIST);

      // The roots are project ids, not workspace ids, so the search starts below ws1 at each
      // project.
      List workspaceList = new LinkedList();
      workspaceList.add(myProject.getId());
      workspaceList.add(mySecondProject.getId());

      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
        System.out.println("Is firstpage: " + searchExecuter.isFirstPage());
      } else {
        System.out.println("Found no results");
      }

      // list the results and check for lastpage
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        // Each element is cast to SearchResultReference; an element of another type would throw
        // ClassCastException, caught below as a failure.
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 2nd workspace
      results = searchExecuter.getResults();

      // This size comes from the second call on the same executer, labelled ws2 in the output.
      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }

      // list the results and check for lastpage
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // Third read of the same executer, labelled ws3 though only two roots are in the list.
      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws3 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }

      System.out
          .println("Should have found 2 results for the rootedworkspace scope search.");
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }

  }

  /**
   * Same project-name search with SUBSCRIBED_WORKSPACES scope; setup subscribed ws0 to ws5, while
   * the scope list passed here holds only ws1's id.
   */
  public void ScopeTestSubscribedWorkspaces() {
    try {

      System.out.println("ScopeTestSubscribedWorkspaces");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
          + "\"");

      wsRootedSearch.setScope(CommonSearch.Scope.SUBSCRIBED_WORKSPACES);

      // Only ws1 is listed, although the user's subscriptions cover six workspaces.
      List workspaceList = new LinkedList();
      workspaceList.add(ws1.getId());

      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
        System.out.println("IS first page: " + searchExecuter.isFirstPage());
      } else {
        System.out.println("Found no results");
      }

      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }
      System.out
          .println("Should have found 2 results for the subscribed scope test.");
    }

    catch (Exception e) {
      // This catch also sends the exception to CmsLog.err and prints its message before the trace,
      // unlike the other tests.
      CmsLog.err.printException(e);
      String msg = e.getMessage();
      System.out.print(msg);
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Same project-name search with WORKSPACE_SEARCH_IN_LIBRARY_LIST scope over the first library's
   * name only, filtered by a scope profile condition on the workspaces.
   */
  public void ScopeTestWorkspaceSearchInLibraryList() {
    try {

      System.out.println("ScopeTestWorkspaceSearchInLibraryList");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
          + "\"");

      wsRootedSearch
          .setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);

      // tack on standard workspace search scope profile condition
      wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");

      // The list holds library names for this scope, here just one.
      List workspaceList = new LinkedList();

      // The library name is reached through ws1's library rather than from the lib field.
      String libName = ws1.getLibrary().getName();
      workspaceList.add(libName);

      wsRootedSearch.setScopeList(workspaceList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
        System.out.println("Is first page: " + searchExecuter.isFirstPage());
      } else {
        System.out.println("Found no results");
      }

      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }
      System.out
          .println("Should have found 2 results for workspacesearch in library list scope search.");
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }

  }
  
  /**
   * Pages forward through a search over both libraries for objects with a version size above zero,
   * ten items per page, returning SID and owner fields for documents, projects and bookmarks. It
   * mixes re-reads of one page with startNextPage calls and prints the last-page flag after each
   * read; if each of the 33 documents in setup matched once, the pages would hold 10, 10, 10 and
   * 3.
   */
  public void forwardPageTest() {
    try {

      System.out.println("");
      System.out.println("");

      System.out.println("forwardPageTest");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      // The dotted path reaches a BASE::VERSION_SIZE property through BASE::DOC_VERSION, so the
      // condition tests a property of the related version.
      wsRootedSearch.setProfileCondition("BASE::DOC_VERSION.BASE::VERSION_SIZE > 0");

      wsRootedSearch
          .setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);

      // Same workspace filter as the previous test, applied to the workspaces within the listed
      // libraries.
      wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");

      // Limits each page to 10 items; startNextPage below moves to the following page.
      wsRootedSearch.setItemsToReturn(new Integer(10));

      // Both library names are listed, taken through ws1 and ws3, so documents in both libraries
      // are in scope.
      List libNameList = new LinkedList();

      String libName = ws1.getLibrary().getName();
      libNameList.add(libName);
      
      libName = ws3.getLibrary().getName();
      libNameList.add(libName);

      wsRootedSearch.setScopeList(libNameList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      // specify things to return
      Collection returnedItems = new Vector();
      // One field-name array is shared by the three returned-item entries, so each class returns
      // the same two properties.
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
      
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Document.class,
          fieldNames));
      
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Project.class,
          fieldNames));
      
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Bookmark.class,
          fieldNames));
      
      wsRootedSearch.setReturnedItems(returnedItems);


      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      // First page; isFirstPage is printed only here.
      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for search found: " + results.size());
        System.out.println("Is first page: " + searchExecuter.isFirstPage());
      } 

 
      // Read again with no page change, labelled exhausted in the output.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now try second exhausted page search 
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for second exhausted search: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      
      // now for 2nd page
      searchExecuter.startNextPage();
      // First startNextPage call, so this read is the second page.
      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }


      // now for 3nd page
      searchExecuter.startNextPage();
      // Second startNextPage call; in the 10, 10, 10, 3 example this is the third page.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      
      // now for 3nd page
      results = searchExecuter.getResults();
      // No startNextPage precedes this call, so it re-reads the page reached at the previous step.
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 4nd page
      searchExecuter.startNextPage();
      // Third and last startNextPage call; in the example this is the page of 3, where the
      // last-page flag is of interest.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      
      // now for 4nd page
      results = searchExecuter.getResults();
      // Re-read of that same page with no further move.
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }
  }

  /**
   * Pages forward and then back through a search for items named pageDoc in both libraries, ten
   * per page, returning fields for documents, catalog folders, projects, bookmarks and notes. If
   * all 42 pageDoc items matched, the pages would hold 10, 10, 10, 10 and 2; with one page per
   * call, four startNextPage calls reach page five, three startPreviousPage calls return to page
   * two, the guarded step reaches page one, and three more startNextPage calls end on page four.
   */
  public void backwardPageTest() {
    try {

      System.out.println("");
      System.out.println("");

      System.out.println("backwardPageTest");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      // Matches by name, so documents and notes alike qualify; the two spaces after the equals
      // sign are part of the string.
      wsRootedSearch.setProfileCondition("APP::NAME =  \"pageDoc\"");

      wsRootedSearch
          .setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);

      wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");

      wsRootedSearch.setItemsToReturn(new Integer(10));

      // specify things to return
      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
     
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Document.class,
          fieldNames));

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          CatalogFolder.class,
          fieldNames));

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Project.class,
          fieldNames));
      
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Bookmark.class,
          fieldNames));
  
      // Notes get their own field list, APP::NAME and APP::SID, instead of the SID and owner pair
      // used for the other classes.
      String[] noteNames = new String[2];
      noteNames[0] = "APP::NAME";
      noteNames[1] = "APP::SID";

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Note.class,
          noteNames));

      
      // Returned items are set before the scope list here, the reverse of forwardPageTest; both
      // are set before the executer is created.
      wsRootedSearch.setReturnedItems(returnedItems);
      
      
      List libNameList = new LinkedList();

      String libName = ws1.getLibrary().getName();
      libNameList.add(libName);
      
      libName = ws3.getLibrary().getName();
      libNameList.add(libName);

      wsRootedSearch.setScopeList(libNameList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      // First page, printed with both the last-page and first-page flags.
      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for search found: " + results.size());

        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }

        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }

      // Re-read of the first page with no page change.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 1st page
      searchExecuter.startNextPage();
      // After the first startNextPage: page two in the 42-item example.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      // now for 2nd page
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // Re-read of the page reached by the second startNextPage, page three in the example.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 3rd page
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      
      searchExecuter.startNextPage();
      // Fourth startNextPage; in the example this is the final page of 2 items, where the
      // last-page flag is expected to turn true.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }      
      
      System.out.println("BACKWARD PAGES");

      
      // Labelled as a previous page, but no startPreviousPage precedes it, so it re-reads the page
      // reached last.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      // go backwards in backwards order
      searchExecuter.startPreviousPage();
      // First of three startPreviousPage calls, each read followed by both flags.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      searchExecuter.startPreviousPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      searchExecuter.startPreviousPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      

      // This re-read sits inside the preceding if block, so it runs only when the previous read
      // was non-null and reuses that block's iterator variable.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      }
      
      // Steps back once more only when the executer does not report the first page; in the example
      // three steps back leave page two, so this branch is taken and reaches page one.
      if (!searchExecuter.isFirstPage())
      {
        searchExecuter.startPreviousPage();
        results = searchExecuter.getResults();
        if (results != null) {
          System.out.println("results for previous page found: " + results.size());
          Iterator it = results.iterator();
          while (it.hasNext()) {
            SearchResultReference ref = (SearchResultReference) it.next();
            System.out.println("result id: " + ref.getResultID());
          }
          System.out.println("At end: " + searchExecuter.isLastPage());
          System.out.println("At beginning: " + searchExecuter.isFirstPage());
        
        // Nested in the block above like the earlier re-read, so it runs only after a non-null
        // page and reuses its iterator.
        results = searchExecuter.getResults();
        if (results != null) {
          System.out.println("results for previous page found: " + results.size());
          it = results.iterator();
          while (it.hasNext()) {
            SearchResultReference ref = (SearchResultReference) it.next();
            System.out.println("result id: " + ref.getResultID());
          }
          System.out.println("At end: " + searchExecuter.isLastPage());
          System.out.println("At beginning: " + searchExecuter.isFirstPage());
        }
        }
      }
      else {
        System.out.println("At beginning.");
      }
        
      // Forward again after the backward walk; three startNextPage calls follow, with one re-read
      // between the second and third.
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }

      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }

      
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }
  }
  
  
  /**
   * Runs the pageDoc search of backwardPageTest over both libraries with one item per page, moving
   * five pages forward, three back, one more back unless the first page is reported, then three
   * forward. With one page per call it goes from page one to six, back to three, to two, then to
   * five. On the last page each result is also asked for a version format property.
   */
  public void defectTest() {
    try {

      System.out.println("");
      System.out.println("");

      System.out.println("defectTest");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      wsRootedSearch.setProfileCondition("APP::NAME =  \"pageDoc\"");

      wsRootedSearch
          .setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);

      wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");

      // One item per page, so every startNextPage and startPreviousPage should move by a single
      // result.
      wsRootedSearch.setItemsToReturn(new Integer(1));

      // specify things to return
      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
     
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Document.class,
          fieldNames));

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          CatalogFolder.class,
          fieldNames));

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Project.class,
          fieldNames));
      
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Bookmark.class,
          fieldNames));
  
      String[] noteNames = new String[2];
      noteNames[0] = "APP::NAME";
      noteNames[1] = "APP::SID";

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Note.class,
          noteNames));

      String[] verFieldNames = new String[1];
      verFieldNames[0] = "BASE::SID";

      // The returned items cover documents, catalog folders, projects, bookmarks and notes.
      wsRootedSearch.setReturnedItems(returnedItems);
      
      
      List libNameList = new LinkedList();

      String libName = ws1.getLibrary().getName();
      libNameList.add(libName);
      
      libName = ws3.getLibrary().getName();
      libNameList.add(libName);

      wsRootedSearch.setScopeList(libNameList);

      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for search found: " + results.size());

        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }

        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }

      // Re-read of the first page before any page move.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 1st page
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      // now for 2nd page
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 3nd page
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 4th page
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }
      
      // now for 5th page
      searchExecuter.startNextPage();
      // Fifth startNextPage call; the one-item pages make this the sixth result in the order of
      // the search.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      System.out.println("BACKWARD PAGES");

      
      // No startPreviousPage precedes this read, so it shows the sixth page again.
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      // go backwards in backwards order
      searchExecuter.startPreviousPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      searchExecuter.startPreviousPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      searchExecuter.startPreviousPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for previous page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      // Goes back one more page only when the executer does not report the first page; from page
      // three in the example this reaches page two.
      if (!searchExecuter.isFirstPage())
      {
        searchExecuter.startPreviousPage();
        results = searchExecuter.getResults();
        if (results != null) {
          System.out.println("results for previous page found: " + results.size());
          Iterator it = results.iterator();
          while (it.hasNext()) {
            SearchResultReference ref = (SearchResultReference) it.next();
            System.out.println("result id: " + ref.getResultID());
          }
          System.out.println("At end: " + searchExecuter.isLastPage());
          System.out.println("At beginning: " + searchExecuter.isFirstPage());
        }
      }
        
      // Three forward moves from here, each followed by a read and both flags.
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }

      searchExecuter.startNextPage();
      results = searchExecuter.getResults();
      if (results != null) {
        System.out.println("results for next page found: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
          // The property value is cast to ApplicationFormat; a value of another type would throw
          // ClassCastException, caught below as a failure, while a null value passes the cast and
          // prints as null.
          ApplicationFormat format = (ApplicationFormat) ref.getResultPropertyValue("VERSION.BASE::FORMAT_RSID");
          System.out.println("FOrmat: " + format);
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
        System.out.println("At beginning: " + searchExecuter.isFirstPage());
      }
      
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }
  }
  



  
  
  /**
   * Searches the two ws1 projects with ROOTEDWORKSPACE_LIST scope and ALL_VERSIONS matching, up to
   * 75 items, returning a SID field for versions besides the usual classes. The two folders hold
   * four documents, one with its initial version plus 25 imports; if each version were one result
   * that would be 1 + 26 + 1 + 1 = 29, fitting on a single 75-item page.
   */
  public void versionTest() {

    try {

      System.out.println("versionTest");

      CommonSearch wsRootedSearch = ItSetup.getLibrary().createCommonSearch();

      // Any version SID above zero satisfies the condition, so the condition itself does not
      // narrow the documents found.
      wsRootedSearch.setProfileCondition("BASE::DOC_VERSION.BASE::SID > 0");

      wsRootedSearch.setScope(CommonSearch.Scope.ROOTEDWORKSPACE_LIST);

      List workspaceList = new LinkedList();
      workspaceList.add(myProject.getId());
      workspaceList.add(mySecondProject.getId());

      wsRootedSearch.setScopeList(workspaceList);

      // With ALL_VERSIONS each version, not just one per document, is a match candidate, which is
      // why the 25 imported versions in setup matter here.
      wsRootedSearch
      .setVersionMatchingMode(WorkspaceSearchArgument.VersionSearchingMode.ALL_VERSIONS);
      
      wsRootedSearch
          .setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);

      // 75 items per page, more than the 29 versions counted for the two projects.
      wsRootedSearch.setItemsToReturn(new Integer(75));
      
      // specify things to return
      Collection returnedItems = new Vector();
      String[] fieldNames = new String[2];
      fieldNames[0] = new String("BASE::SID");
      fieldNames[1] = new String("BASE::OWNER_TRUSTEE_RSID");
     
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Document.class,
          fieldNames));

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          CatalogFolder.class,
          fieldNames));

      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Project.class,
          fieldNames));
      
      returnedItems.add(new SearchArgument.SearchReturnedItem(
          Bookmark.class,
          fieldNames));

      String[] verFieldNames = new String[1];
      verFieldNames[0] = "BASE::SID";

      // Versions get a separate entry with only the SID, so version results carry one returned
      // property.
      returnedItems.add(new SearchArgument.SearchReturnedItem(Version.class, verFieldNames));
      
      wsRootedSearch.setReturnedItems(returnedItems);

      
      
      SearchExecuter searchExecuter = ItSetup.getLibrary().getSearchExecuter(
          wsRootedSearch);

      // Three getResults calls follow with no page change, printed under ws1, ws2 and ws3 labels.
      Collection results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws1 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }

      // list the results and check for lastpage
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      // now for 2nd workspace
      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws2 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }

      // list the results and check for lastpage
      if (results != null) {
        System.out.println("results for exhausted search: " + results.size());
        Iterator it = results.iterator();
        while (it.hasNext()) {
          SearchResultReference ref = (SearchResultReference) it.next();
          System.out.println("result id: " + ref.getResultID());
        }
        System.out.println("At end: " + searchExecuter.isLastPage());
      }

      results = searchExecuter.getResults();

      if (results != null) {
        System.out.println("results for ws3 found: " + results.size());
      } else {
        System.out.println("Found no results");
      }

      System.out
          .println("Should have found 2 results for the rootedworkspace scope search.");
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    } catch (Error e) {
      e.printStackTrace();
      fail();
    }

  }

  /**
   * Deletes the fixture roughly in reverse of setup: subscriptions first, then folder contents
   * before project contents before workspace contents, each policy after everything created with
   * it, then the workspaces, and the second library's facility last. Only Exception is caught, so
   * an exception stops the remaining deletions.
   */
  public void testCleanup() {
    try {

      // Subscriptions go first, before the workspaces their items point to are deleted.
      user.deleteSubscriptions(subscriptions);
      // Folder children are deleted before their projects' children, then ws1's children, matching
      // the nesting built in setup.
      myOtherBigFolder.deleteAllChildren();
      mySecondBigFolder.deleteAllChildren();
      myProject.deleteAllChildren();
      mySecondProject.deleteAllChildren();

      ws1.deleteAllChildren();

      // The ws1 policy is deleted only after the projects, folders and documents that were set to
      // it.
      ws1.deleteSecurityPolicy(securityPolicy);
      // Same order on the ws3 side: folder contents, project contents, catalog contents, then
      // spPoe.
      myBigFolder.deleteAllChildren();
      poeProject.deleteAllChildren();
      
      ws3.deleteAllChildren();
      
      ws3.deleteSecurityPolicy(spPoe);
      
      // Workspaces are deleted from the facility that created them; ws3 is a catalog but is
      // removed with deleteWorkspace too.
      facility.deleteWorkspace(ws0);

      facility.deleteWorkspace(ws1);

      facility.deleteWorkspace(ws2);

      poeFacility.deleteWorkspace(ws3);

      poeFacility.deleteWorkspace(ws4);

      poeFacility.deleteWorkspace(ws5);

      poeFacility.deleteWorkspace(ws6);

      // The facility created in the second library is removed after all four of its workspaces.
      poeLib.deleteFacility(poeFacility);

    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }

  }
}

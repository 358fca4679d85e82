/*
 * Exercises the workteam facility API as an ordered JUnit 3 suite covering workspaces and
 * catalogs, config documents, workgroups, object ids, container layout, version labels and library
 * search. testSetUp must run first because it fills the static library, facility and security
 * policy fields that the later tests read. testCleanup must run last to delete that shared policy.
 * The other tests create objects, persist them with update (usually after verify), often reload
 * them by id through the library, assert on counts or fields, and then delete what they built. Any
 * exception is printed and turned into a test failure.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySearchArgument;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.VersionLabel;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.TrusteeImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Keeps its state in static fields because JUnit 3 builds a separate instance for each test
 * method, so instance fields set in testSetUp would not be seen by the later tests.
 */
public class FacilityTest extends TestCase {

  /**
   * Library from ItSetup, used to reload objects by id, fetch workspaces by id, list application
   * formats and run searches.
   */
  private static Library         lib;

  /**
   * Facility from ItSetup, through which workspaces, catalogs, config documents, workgroups,
   * version labels and the shared policy are created and deleted.
   */
  private static Facility        facility;
  
  /**
   * Facility-level policy with a full-control default, assigned to the config documents and
   * deleted in testCleanup; several tests declare a local sp that hides this field.
   */
  private static SecurityPolicy  sp;

  /** Constructor - creates a test case that runs the named test method.
   * 
   * @param string name of the test method
   */
  public FacilityTest(String string) {
    super(string);
  } /* end method FacilityTest */

  /**
   * Lists the methods explicitly so they run in this order: testSetUp assigns the static fields
   * before any test uses them, and testCleanup removes the shared policy after the last one.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();
    suite.addTest(new FacilityTest("testSetUp"));
    // Run without testSetUp first, this test finds facility null; the resulting
    // NullPointerException is caught and reported as a failure.
    suite.addTest(new FacilityTest("testWorkspaces"));
    suite.addTest(new FacilityTest("testConfigDocument"));
    suite.addTest(new FacilityTest("testWorkgroup"));
    suite.addTest(new FacilityTest("testIds"));
    suite.addTest(new FacilityTest("testChangeLayout"));
    suite.addTest(new FacilityTest("testVersionLabel"));
    suite.addTest(new FacilityTest("testLibrarySearch"));
    suite.addTest(new FacilityTest("testCleanup"));
    return suite;
  }

  /** Main - run as stand-alone Java application
   */
  public static void main (String[] args) { 
    // Runs the whole ordered suite on the console runner, so the setup and cleanup steps wrap the
    // tests.
    junit.textui.TestRunner.run (suite()); 
  } /* end method main */

  /**
   * testSetUp - obtains the library and facility and creates the shared security policy
   */
  public void testSetUp()
  {
    try {
      lib = ItSetup.getLibrary();
      facility = ItSetup.getFacility();
      // The policy is created through the facility rather than a workspace, and testCleanup
      // deletes it through the facility as well.
      sp = facility.createSecurityPolicy();
      sp.setName("TEST_SP");
      sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      // verify precedes update, the same order the other tests follow; refresh then rereads the
      // stored state.
      sp.verify();
      sp.update();
      sp.refresh();
      // reload the sp reference by id
      String spId = sp.getId();
      // The field ends up holding the instance returned by the library lookup, not the locally
      // built one.
      sp = (SecurityPolicy) lib.getObjectById(spId);
    } catch (Exception e) {
      // If an exception is thrown partway, the fields assigned before it stay set and the later
      // tests run with them.
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * testWorkspaces - test all methods related to workspaces and catalogs
   */
  public void testWorkspaces()
  {
    try {
      // Counting first lets the test tolerate workspaces already in the library; after two
      // creations it expects exactly numWS + 2.
      Collection coll = facility.getAllWorkspaces();
      int numWS = coll.size();
      
      Workspace ws0 = facility.createWorkspace();
      ws0.setName("WORKSPACE_TEST0");
      ws0.update();
      String id = ws0.getId();
      // Reloading by id checks that an object made by createWorkspace comes back as a plain
      // workspace and not as a catalog.
      ws0 = (Workspace) lib.getObjectById(id);
      Assert.assertTrue(ws0 instanceof Workspace);
      Assert.assertTrue(!(ws0 instanceof Catalog));

      Workspace ws1 = facility.createWorkspace();
      ws1.setName("WORKSPACE_TEST1");
      ws1.update();

      coll = facility.getAllWorkspaces();
      Assert.assertTrue(coll.size() == numWS + 2);

      coll = facility.getAllCatalogs();
      // Catalogs are counted through their own listing, so two createCatalog calls must give
      // numCat + 2.
      int numCat = coll.size();

      Catalog cat0 = facility.createCatalog();
      cat0.setName("CATALOG_TEST0");
      cat0.update();
      id = cat0.getId();
      cat0 = (Catalog) lib.getObjectById(id);
      Assert.assertTrue(cat0 instanceof Catalog);

      Catalog cat1 = facility.createCatalog();
      cat1.setName("CATALOG_TEST1");
      cat1.update();

      coll = facility.getAllCatalogs();
      Assert.assertTrue(coll.size() == numCat + 2);

      // Mixes two workspace ids with two catalog ids; a size of 4 means getWorkspacesById resolves
      // catalog ids as well.
      Vector wsVec = new Vector();
      wsVec.add(ws0.getId());
      wsVec.add(ws1.getId());
      wsVec.add(cat0.getId());
      wsVec.add(cat1.getId());

      Collection retWS = lib.getWorkspacesById(wsVec);
      Assert.assertTrue(retWS.size() == 4);
      
      //cleanup
      facility.deleteWorkspace(ws0);
      facility.deleteWorkspace(ws1);
      facility.deleteCatalog(cat0);
      facility.deleteCatalog(cat1);
      // Matching the starting counts checks that each delete removed exactly one entry.
      coll = facility.getAllWorkspaces();
      Assert.assertTrue(coll.size() == numWS);
      coll = facility.getAllCatalogs();
      Assert.assertTrue(coll.size() == numCat);
    } catch (Exception ex) {
      ex.printStackTrace();
      // Passing the exception message makes the runner report the cause, not only the stack trace
      // on the console.
      Assert.fail(ex.getMessage());
    }
  }
  
  /**
   * testConfigDocument - test all methods related to config docs
   */
  public void testConfigDocument()
  {
    try {
      // Three documents: one at the event path and two at separate paths beneath the calendar
      // path, all under the shared policy from testSetUp.
      ConfigDocument cd0 = facility.createConfigDocument();
      cd0.setPath("com/torrono/workteam/datasources/event");
      cd0.setName("CD0");
      cd0.setSecurityPolicy(sp);
      cd0.update();

      ConfigDocument cd1 = facility.createConfigDocument();
      cd1.setPath("com/torrono/workteam/datasources/calendar/event0");
      cd1.setName("CD1");
      cd1.setSecurityPolicy(sp);
      cd1.update();

      ConfigDocument cd2 = facility.createConfigDocument();
      cd2.setPath("com/torrono/workteam/datasources/calendar/event1");
      cd2.setName("CD2");
      cd2.setSecurityPolicy(sp);
      cd2.update();

      Collection coll = facility.getAllConfigDocuments();
      // Exactly 3 is expected, so the library must hold no config documents before this test runs.
      Assert.assertTrue(coll.size() == 3);
      
      // The flag selects the matching the test expects: with true, the event path matches only cd0
      // (1); with false, the calendar path matches cd1 and cd2 beneath it (2); with true, the
      // calendar path matches nothing because no document sits exactly there (0).
      coll = facility.getAllConfigDocumentsByPath("com/torrono/workteam/datasources/event", true);
      Assert.assertTrue(coll.size() == 1);
      coll = facility.getAllConfigDocumentsByPath("com/torrono/workteam/datasources/calendar", false);
      Assert.assertTrue(coll.size() == 2);
      coll = facility.getAllConfigDocumentsByPath("com/torrono/workteam/datasources/calendar", true);
      Assert.assertTrue(coll.size() == 0);
      
      //cleanup
      facility.deleteConfigDocument(cd0);
      facility.deleteConfigDocument(cd1);
      facility.deleteConfigDocument(cd2);
      coll = facility.getAllConfigDocuments();
      // Zero remaining confirms all three deletes and again assumes none existed beforehand.
      Assert.assertTrue(coll.size() == 0);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }
  }

  /**
   * testWorkgroup - test all methods related to workgroups
   */
  public void testWorkgroup()
  {
    try {
      // After update, wg is reloaded by id so the later delete receives the library's instance.
      Workgroup wg = facility.createWorkgroup();
      Assert.assertNotNull(wg);
      String wgId = null;

      wg.setName("JP_WORKGROUP1");
      wg.verify();
      wg.update();
      wgId = wg.getId();
      wg = (Workgroup) lib.getObjectById(wgId);

      Workgroup wg1 = facility.createWorkgroup();
      Assert.assertNotNull(wg1);
      wg1.setName("JP_WORKGROUP2");
      wg1.verify();
      wg1.update();

      Collection wgList = facility.getAllWorkgroups();
      Assert.assertNotNull(wgList);
      // Exactly 2 assumes the library held no workgroups before this test.
      Assert.assertTrue(wgList.size() == 2);

      // The lookup by name returns a collection; the unique name is expected to match once.
      wgList = facility.getWorkgroup("JP_WORKGROUP2");
      Assert.assertTrue(wgList.size()==1);

      //cleanup
      facility.deleteWorkgroup(wg);
      facility.deleteWorkgroup(wg1);
      wgList = facility.getAllWorkgroups();
      Assert.assertTrue(wgList.size() == 0);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }
  }

  /**
   * Builds a workspace, a workspace-level policy and a project under it, then reloads the project
   * and policy by id to check that ids round-trip and that a reloaded project still reports its
   * facility.
   */
  public void testIds()
  {
    try {
      Workspace workspace = facility.createWorkspace();
      Random rand = new Random();
      workspace.setName("TEST_WORKSPACE");
      workspace.verify();
      workspace.update();
      workspace.refresh();
  
      // This local sp hides the static field; it belongs to the workspace and is deleted through
      // it, not in testCleanup.
      SecurityPolicy sp = workspace.createSecurityPolicy();
      sp.setName("TEST_SP");
      sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp.verify();
      sp.update();
      sp.refresh();
  
      Project project = workspace.createProject();
      project.setName("TEST_PROJECT");
      project.setSecurityPolicy(sp);
      project.verify();
      project.update();
      project.refresh();
  
      String id = project.getId();
      project = (Project) lib.getObjectById(id);
      Assert.assertNotNull(project.getFacility());
      
      id = sp.getId();
      sp = (SecurityPolicy) lib.getObjectById(id);
      
      // Deletes in reverse of creation: the project, then the policy it uses, then the workspace
      // holding both.
      workspace.deleteProject(project);
      workspace.deleteSecurityPolicy(sp);
      facility.deleteWorkspace(workspace);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }
  }
  
  /**
   * Creates a frame and two notes in a workspace, sets column name and order for two of them
   * through changeLayout, and rereads them to check that the values were stored.
   */
  public void testChangeLayout()
  { 
    try {
      Workspace workspace = facility.createWorkspace();
      workspace.setName("WORKSPACE_TEST0");
      workspace.update();
  
      SecurityPolicy sp = workspace.createSecurityPolicy();
      Assert.assertNotNull(sp);
      sp.setName("LAYOUT_SP");
      sp.setDescription("Hi, this is a security policy description");
      sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp.verify();
      sp.update();
  
      Frame frame = workspace.createFrame();
      frame.setName("FRAME_TEST");
      frame.setSecurityPolicy(sp);
      frame.verify();
      frame.update();
      frame.refresh();
  
      Note note0 = workspace.createNote();
      note0.setName("NOTE0_TEST");
      note0.setSecurityPolicy(sp);
      note0.verify();
      note0.update();
      note0.refresh();
  
      Note note1 = workspace.createNote();
      note1.setName("NOTE1_TEST");
      note1.setSecurityPolicy(sp);
      note1.verify();
      note1.update();
      note1.refresh();
  
      String cn0 = "COLUMNNAME0";
      String cn1 = "COLUMNNAME1";
      String cn2 = "COLUMNNAME2";
      Integer order0 = new Integer(0);
      Integer order1 = new Integer(1);
      Integer order2 = new Integer(2);
  
      Vector layoutV = new Vector();
      // Each ChildLayout pairs a child id with a column name and an order: the frame gets
      // COLUMNNAME0 at 0 and note0 gets COLUMNNAME1 at 1; note1 is left out of the vector and is
      // not checked.
      layoutV.add(new Container.ChildLayout(frame.getId(), cn0, order0));
      layoutV.add(new Container.ChildLayout(note0.getId(), cn1, order1));
      
      workspace.changeLayout(layoutV);
  
      // refresh rereads each child so the assertions see what changeLayout stored rather than the
      // objects as built before the call.
      frame.refresh();
      Assert.assertTrue(frame.getColumnName().equals(cn0));
      // Integer.equals compares values, so a freshly read Integer 0 matches order0.
      Assert.assertTrue(frame.getOrder().equals(order0));
      note0.refresh();
      Assert.assertTrue(note0.getColumnName().equals(cn1));
      Assert.assertTrue(note0.getOrder().equals(order1));
      
      //cleanup
      workspace.deleteFrame(frame);
      workspace.deleteNote(note0);
      workspace.deleteNote(note1);
      workspace.deleteSecurityPolicy(sp);
      facility.deleteWorkspace(workspace);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }
  }

  /**
   * Creates facility-wide labels, attaches two to a document's first version, checks lookups in
   * both directions, expects a conflicting assignment on a second version to fail, and checks that
   * a checked-in new version starts without labels.
   */
  public void testVersionLabel()
  {
    try { 
      // Two labels are created, and exactly two are then expected, so no labels may exist
      // beforehand.
      VersionLabel vLabel0 = facility.createVersionLabel();
      vLabel0.setName("DRAFT");
      vLabel0.setDescription("DRAFT");
      vLabel0.update();

      VersionLabel vLabel1 = facility.createVersionLabel();
      vLabel1.setName("FINITO");
      vLabel1.setDescription("FINITO");
      vLabel1.update();

      // test Facility::getAllVersionLabels
      Assert.assertTrue(facility.getAllVersionLabels().size()==2);

      // test Facility::getVersionLabel
      VersionLabel vLabel = facility.getVersionLabel("DRAFT");
      Assert.assertNotNull(vLabel);
      Assert.assertNotNull(vLabel.getName());
      Assert.assertNotNull(vLabel.getDescription());
      
      Workspace workspace = facility.createWorkspace();
      workspace.setName("WORKSPACE_TEST0");
      workspace.update();
  
      SecurityPolicy sp = workspace.createSecurityPolicy();
      sp.setName("SP_TEST");
      sp.setDescription("Hi, this is a security policy description");
      sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp.verify();
      sp.update();

      Project project = workspace.createProject();
      project.setName("PROJECT_TEST");
      project.setSecurityPolicy(sp);
      project.verify();
      project.update();
      project.refresh();

      Folder folder = project.createFolder();
      folder.setName("FOLDER_TEST");
      folder.setSecurityPolicy(sp);
      folder.verify();
      folder.update();
      folder.refresh();
      
      Document document = folder.createDocument();
      // The test file becomes the document's initial version, with its format fetched by name
      // through ItSetup.
      File file = ItSetup.createTestFile("file1", "some text\r\n");
      Version version = document.setInitialVersion(file);
      version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      document.setSecurityPolicy(sp);
      document.verify();
      document.update();
      document.refresh();
      version.refresh();
      String id = null;

      // The two labels travel as a set; setVersionLabels takes the set and the following update
      // stores it.
      HashSet hSet = new HashSet();
      hSet.add(vLabel0);
      hSet.add(vLabel1);
      version.setVersionLabels(hSet);
      version.update();

      // test Version::getVersionLabels
      Collection vColl = version.getVersionLabels();
      Assert.assertTrue(vColl.size()==2);
      Assert.assertNotNull(vColl.iterator().next());

      // test Version::getLabelId
      id = version.getLabelId(vLabel0);
      Assert.assertNotNull(id);
      Version retVersion = (Version) lib.getObjectById(id);
      Assert.assertTrue(retVersion.equals(version));

      id = version.getLabelId(vLabel1);
      Assert.assertNotNull(id);
      retVersion = (Version) lib.getObjectById(id);
      Assert.assertTrue(retVersion.equals(version));

      // test Facility::getLabelByVersionId
      VersionLabel versionLabel = facility.getLabelByVersionId(id);
      Assert.assertTrue(vLabel1.equals(versionLabel));
      
      // check the current version label
      id = version.getCurrentLabelId();
      Assert.assertNotNull(id);
      retVersion = (Version) lib.getObjectById(id);
      Assert.assertTrue(retVersion.equals(version));

      Version version1 = document.createVersion();
      version1.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      version1.setName("Version Two");
      File file2 = ItSetup.createTestFile("file2", "some text\r\n");
      // checkIn returns the version object the test keeps using, so version1 is reassigned to it.
      version1 = version1.checkIn(file2, Version.Type.ORIGINAL, false);

      VersionLabel vLabel2 = facility.createVersionLabel();
      vLabel2.setName("PROPOSED");
      vLabel2.setDescription("PROPOSED");
      vLabel2.update();

      // The new set pairs DRAFT, already attached to the first version, with the new PROPOSED
      // label.
      hSet = new HashSet();
      hSet.add(vLabel0);
      hSet.add(vLabel2);
      version1.setVersionLabels(hSet);

      // test Version::setVersionLabels - the update is expected to fail
      boolean failure = false;
      try {
        version1.update();
      }
      catch (WorkteamException e) {
        failure = true;
      }
      // Reaching this point with failure still false means update did not throw WorkteamException,
      // which fails the test.
      if (failure == false) {
        Assert.fail();
      }

      // check the current version label
      id = version1.getCurrentLabelId();
      Assert.assertNotNull(id);
      retVersion = (Version) lib.getObjectById(id);
      Assert.assertTrue(retVersion.equals(version1));

      File file3 = ItSetup.createTestFile("file3", "some text\r\n");
      // Checking the first version out to file3 and back in as NEW_VERSION yields a further
      // version, which must start unlabelled even though its source carries DRAFT and FINITO.
      version.checkOut(file3);
      Version version2 = version.checkIn(file3, Version.Type.NEW_VERSION, false);
      Collection vLabels = version2.getVersionLabels();
      // new version should have no labels
      Assert.assertTrue(vLabels.size()==0);

      //cleanup
      folder.deleteDocument(document);
      project.deleteFolder(folder);
      workspace.deleteProject(project);
      workspace.deleteSecurityPolicy(sp);
      facility.deleteWorkspace(workspace);
      // Labels are deleted only after the document whose versions carry them has been deleted.
      facility.deleteVersionLabel(vLabel0);
      facility.deleteVersionLabel(vLabel1);
      facility.deleteVersionLabel(vLabel2);
    } catch (Exception e) {
      e.printStackTrace();
      // Fails without a message, unlike the other tests' catch blocks, which pass ex.getMessage().
      Assert.fail();
    }  
  }

  /**
   * Builds a project holding a folder with tasks, a calendar with events and a document attached
   * to an event, then searches beneath the project by description for events and documents and
   * expects exactly one result.
   */
  public void testLibrarySearch()
  {
    try {
      // Beyond the logged-on user, ItSetup.getUsers() must hold at least two users, since event4
      // uses get(1).
      User user = ItSetup.getLogonUser();  
      Assert.assertNotNull(user);
      Workspace workspace = facility.createWorkspace();
      workspace.setName("WORKSPACE_TEST0");
      workspace.update();
      workspace.refresh();
  
      SecurityPolicy sp = workspace.createSecurityPolicy();
      sp.setName("SP_SEARCH_TEST");
      sp.setDescription("Hi, this is a security policy description");
      sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      sp.verify();
      sp.update();
  
      Project project = workspace.createProject();
      project.setName("FOLDER_TEST");
      project.setSecurityPolicy(sp);
      project.verify();
      project.update();
      project.refresh();
  
      Folder folder = project.createFolder();
      folder.setName("FOLDER_TEST");
      folder.setSecurityPolicy(sp); 
      folder.verify();
      folder.update();
      folder.refresh();
  
      TaskList taskList = folder.createTaskList();
      taskList.setName("TASKLIST_TEST");
      taskList.setSecurityPolicy(sp);
      taskList.verify();
      taskList.update(); 
      taskList.refresh();

      Task t1 = taskList.createTask();
      t1.setName("TASK1");
      t1.setDueDate(new Date());
      t1.addAssignedTo(ItSetup.getLogonUser());
      t1.setSecurityPolicy(sp);
      t1.verify();
      t1.update();
      t1.refresh();
      
      Task t2 = taskList.createTask();
      t2.setName("TASK2");
      t2.setDueDate(new Date());
      t2.addAssignedTo((User)ItSetup.getUsers().get(0));
      // test a Task defined attribute
      Integer trustee_SID = ((TrusteeImpl)ItSetup.getLogonUser()).getSID();
      t2.setPropertyValue("APP::ASSIGNED_BY_RSID", trustee_SID);
      t2.setStartDate(new Date());
      t2.setExpectedDuration(new Integer(1000));
      t2.setSecurityPolicy(sp);
      t2.verify();
      t2.update();
      t2.refresh();

      Task t3 = taskList.createTask();
      t3.setName("TASK3");
      t3.setDueDate(new Date());
      t3.addAssignedTo((User)ItSetup.getUsers().get(0));
      // t3 records the SID of the first listed user instead, so its assigner differs from t2's
      // whenever that user is not the logged-on one.
      trustee_SID = ((TrusteeImpl)ItSetup.getUsers().get(0)).getSID();
      t3.setPropertyValue("APP::ASSIGNED_BY_RSID", trustee_SID);
      t3.setStartDate(new Date());
      t3.setExpectedDuration(new Integer(2000));
      t3.setSecurityPolicy(sp);
      t3.verify();
      t3.update();
      t3.refresh();
  
      Task t4 = taskList.createTask();
      t4.setName("TASK4");
      t4.setDueDate(new GregorianCalendar(2002,12,12).getTime());
      t4.addAssignedTo((User)ItSetup.getUsers().get(0));
      trustee_SID = ((TrusteeImpl)ItSetup.getLogonUser()).getSID();
      t4.setPropertyValue("APP::ASSIGNED_BY_RSID", trustee_SID);
      t4.setSecurityPolicy(sp);
      t4.verify();
      t4.update();
      t4.refresh();
    
      //Create Calender.
      Calendar calendar = folder.createCalendar();
      calendar.setName("CALENDAR_TEST");
      calendar.setSecurityPolicy(sp);
      calendar.verify();
      calendar.update();
      calendar.refresh();

      //create events for calendar
      Event event1 = calendar.createEvent();
      event1.setName("EVENT_ONE");
      event1.setDescription("This event is for an CONTOSO meeting");
      event1.setSecurityPolicy(sp);
      
      //add a label to the first event.
      Vector lVec = new Vector();
      // The category is created in the workspace under type APP::LABEL and saved before being
      // attached to event1 in a one-element vector.
      Category eventLabel = workspace.createCategory("APP::LABEL");
      eventLabel.setName("LABEL1");
      eventLabel.update();
      lVec.add(eventLabel);
      event1.setLabels(lVec);
      event1.verify();
      event1.update();
      event1.refresh();
      event1.getLabels();
  
      Event event2 = calendar.createEvent();
      event2.setName("EVENT_TWO");
      event2.setDescription("This event is for an FABRIKAM meeting");
      event2.setSecurityPolicy(sp);
      event2.verify();
      event2.update();
      event2.refresh();
  
      Event event3 = calendar.createEvent();
      event3.setName("EVENT_THREE");
      event3.setDescription("This event is for an NORTHWIND meeting");
      event3.setSecurityPolicy(sp);
      event3.addMember((User)ItSetup.getUsers().get(0));
      event3.setStartTime(new Date());
      event3.setDuration(new Integer(1000));
      event3.setLocation("Chicago");      
      event3.verify();
      event3.update();
      event3.refresh();
  
      Event event4 = calendar.createEvent();
      event4.setName("EVENT_four");
      event4.setDescription("This event is for an NORTHWIND meeting");
      event4.setSecurityPolicy(sp);
      event4.addMember(((User)ItSetup.getUsers().get(1)));
      event4.setStartTime(new Date());
      event4.setStartTime(new Date());
      event4.setDuration(new Integer(2000));
      event4.setLocation("Chicago");      
      event4.verify();
      event4.update();
      event4.refresh();

      // The document is created under event1, not under the folder, and its initial version
      // receives a due date, comment, format and name before document.update persists it.
      Document document = event1.createDocument();
      document.setName("EventDocument");
      document.setDescription("This document is for a NORTHWIND meeting");
      document.setSecurityPolicy(sp);
      
      File file1 = ItSetup.createTestFile("file1", "some text\r\n");
      Version version = document.setInitialVersion(file1);
      version.setCheckInDueDate(new Date());
      version.setComment("comment");
      // Uses the local helper rather than ItSetup.getApplicationFormat, which the version-label
      // test uses.
      version.setApplicationFormat(getApplicationFormat("PDF"));
      version.setName("name");
      document.verify();
      document.update();
      document.refresh();
  
      LibrarySearchArgument sArg = new LibrarySearchArgument();
      // Matches profiles whose description contains This and asks for at most 20 items after
      // skipping none.
      sArg.setProfileCondition("DESCRIPTION LIKE \"%This%\"");
      sArg.setItemsToReturn(new Integer(20));
      sArg.setItemsToSkip(new Integer(0));
  
      // Restricts results to Event and Document objects, each with an empty property list.
      SearchArgument.SearchReturnedItem[] searchItems
          = new SearchArgument.SearchReturnedItem[2];
      String[] props = new String[0];
      searchItems[0] = new
          SearchArgument.SearchReturnedItem(Event.class, props);
      searchItems[1] = new
          SearchArgument.SearchReturnedItem(Document.class, props);
      sArg.setReturnedItems(searchItems);
  
      sArg.setSearchParent(project);
  
      Collection results = lib.search(sArg);
      Assert.assertTrue(results.size() == 1);
      
      // check for no catalogs in the returned set
      Iterator iter = results.iterator();
      while (iter.hasNext()) {
        Workspace ws = (Workspace) iter.next();
        Assert.assertTrue(!(ws instanceof Catalog));
      }
  
      //cleanup
      event1.deleteDocument(document);
      calendar.deleteEvent(event1);
      calendar.deleteEvent(event2);
      calendar.deleteEvent(event3);
      calendar.deleteEvent(event4);
      taskList.deleteTask(t1);
      taskList.deleteTask(t2);
      taskList.deleteTask(t3);
      taskList.deleteTask(t4);
      folder.deleteTaskList(taskList);
      folder.deleteCalendar(calendar);
      project.deleteFolder(folder);
      workspace.deleteProject(project);
      workspace.deleteCategory(eventLabel);
      workspace.deleteSecurityPolicy(sp);
      facility.deleteWorkspace(workspace);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }    
  }

  /**
   * Returns the first format the library lists under name; an empty collection makes iter.next()
   * throw NoSuchElementException, which is unchecked and reaches the caller's catch.
   */
  private ApplicationFormat getApplicationFormat(String name)
  throws WorkteamException
  {
    Library library = ItSetup.getLibrary();
    Collection coll = library.getApplicationFormat(name);
    Iterator iter = coll.iterator();
    return (com.torrono.cms.api.workteam.ApplicationFormat)iter.next();
  }

  /**
   * Removes the facility-level policy from testSetUp, so it has to run after every test that uses
   * that policy.
   */
  public void testCleanup()
  {
    try {
      facility.deleteSecurityPolicy(sp);
    } catch (Exception ex) {
      ex.printStackTrace();
      Assert.fail(ex.getMessage());
    }
  }
  
}

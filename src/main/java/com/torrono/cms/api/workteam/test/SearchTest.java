/*
 * Integration tests for workspace search. testSetUp builds a folder in the shared project with a
 * task list of four tasks, a calendar of four events, a label and a checked-out document, and
 * keeps them in static fields. The search tests query that content and fail when a search returns
 * nothing. testCleanup deletes everything in reverse order. The tests depend on suite() running
 * them in the listed order, because later tests read the static state that testSetUp fills.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchResult;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.api.workteam.impl.TrusteeImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SearchTest extends TestCase
{
  /**
   * The fields are static because JUnit builds a new SearchTest instance for each test method, so
   * objects made in testSetUp can reach the later searches and testCleanup only through statics.
   * If testSetUp fails they stay null, and the later tests then fail through their own catch
   * blocks.
   */
  static private Library lib = null;   /* The library */
  static private Workspace workspace = null;  /* The workspace */
  static private User user = null;   /* The logged on user */
  static private SecurityPolicy sp = null; //the security policy

  static private Project project = null;//the project
  static private Folder folder = null; //the folder
  static private TaskList taskList = null; //the task list
  /**
   * Each task pairs an assignee and an assigner differently, so that trustee-based task searches
   * have rows to match; see testSetUp for each combination.
   */
  static private Task t1 = null;
  static private Task t2 = null;
  static private Task t3 = null;
  static private Task t4 = null;
  //the events

  static private Calendar calendar = null;//the calendar
  /**
   * The label is created on the workspace rather than in the folder, so deleting the folder does
   * not remove it and testCleanup deletes it separately.
   */
  static private Category eventLabel = null; // A label for events
  /**
   * Every event's description contains "This", the text the three event searches look for.
   */
  static private Event event1 = null;
  static private Event event2 = null;
  static private Event event3 = null;
  static private Event event4 = null;
  
  static private Document document = null; //the document attached to the first event
  /**
   * This version is checked out at the end of testSetUp, and testCleanup undoes that checkout
   * before it deletes the document.
   */
  static private Version version = null; //the test version of the document


  public SearchTest(String testName) {
    super(testName);
  }
/**
 *  suite method enumerates the tests to run, in order
 */
public static Test suite() {
     // The order is significant: setup first, cleanup last, with the searches between them relying
     // on the static objects.
     TestSuite suite = new TestSuite();

    suite.addTest( new SearchTest("testSetUp") );
    suite.addTest(new SearchTest("testProjectSearch"));
    suite.addTest(new SearchTest("testWorkspaceSearch"));
    suite.addTest(new SearchTest("testNoParentSearch"));
    suite.addTest(new SearchTest("testCleanup"));
    return suite;
     
}
/**
 * Required to allow the test to run independently
 */
   public static void main(String args[]){
      TestRunner.run(suite());
   }
  /**
 * Creates the folder, tasks, events and document used by the searches
 */
  public   void testSetUp()
  {
    try
    {
      // ItSetup supplies the shared library, user, workspace, project and policy; the tests below
      // also need ItSetup.getUsers() to hold at least two users, because event4 uses index 1.
      lib = ItSetup.getLibrary();
      user = ItSetup.getLogonUser();
      Assert.assertNotNull(user);
      workspace = ItSetup.getWorkspace();
      Assert.assertNotNull(workspace);
      project = ItSetup.getProject();
      Assert.assertNotNull(project);
      sp = ItSetup.getSecurityPolicy();
      Assert.assertNotNull(sp);
      //set up the test environment.
      //create a folder
      folder = project.createFolder();
      // Every object in this method follows the same sequence: set its properties and security
      // policy, then verify, update and refresh. Children are created only after their parent has
      // been updated.
      folder.setName("FOLDER_TEST");
      folder.setSecurityPolicy(sp);
      folder.verify();
      folder.update();
      folder.refresh();
      /*****************/
      /*task list      */
      /*****************/
      taskList = folder.createTaskList();
      taskList.setName("TASKLIST_TEST");
      taskList.setSecurityPolicy(sp);
      taskList.verify();
      taskList.update();
      taskList.refresh();
      /*****************/
      /*tasks          */
      /*****************/
      //set up tasks
      //setup a task assigned to a user by the user
      t1 = taskList.createTask();
      t1.setName("TASK1");
      t1.setDueDate(new Date());
      // TASK1 is assigned to the logon user and has no ASSIGNED_BY_RSID property set.
      t1.addAssignedTo(ItSetup.getLogonUser());

      t1.setSecurityPolicy(sp);
      t1.verify();
      t1.update();
      t1.refresh();

      //setup a task assigned by a user to another user
      t2 = taskList.createTask();
      t2.setName("TASK2");
      t2.setDueDate(new Date());
      t2.addAssignedTo( (User)ItSetup.getUsers().get(0));
      // The assigner is stored as a raw property holding the trustee's SID, which is only
      // reachable through the TrusteeImpl cast. TASK2 is assigned by the logon user to the first
      // listed user.
      Integer trustee_SID = ((TrusteeImpl) ItSetup.getLogonUser()).getSID();
      t2.setPropertyValue("APP::ASSIGNED_BY_RSID",
      trustee_SID);
      t2.setStartDate(new Date());
      // TASK2 and TASK3 get different expected durations, 1000 and 2000, so the two rows can be
      // told apart.
      t2.setExpectedDuration(new Integer(1000));
      t2.setSecurityPolicy(sp);
      t2.verify();
      t2.update();
      t2.refresh();
      //setup a task assigned to a user by another user
      t3 = taskList.createTask();
      t3.setName("TASK3");
      t3.setDueDate(new Date());
      t3.addAssignedTo(ItSetup.getLogonUser());
      // TASK3 is assigned to the logon user and marked as assigned by the first listed user.
      trustee_SID = ((TrusteeImpl) ItSetup.getUsers().get(0)).getSID();
      t3.setPropertyValue("APP::ASSIGNED_BY_RSID", trustee_SID);
      t3.setStartDate(new Date());
      t3.setExpectedDuration(new Integer(2000));
      t3.setSecurityPolicy(sp);
      t3.verify();
      t3.update();
      t3.refresh();
      //setup a task with a fixed due date

      t4 = taskList.createTask();
      t4.setName("TASK4");
      // The month argument is zero-based and GregorianCalendar is lenient by default, so month 12
      // rolls over and the date becomes 12 January 2003.
      java.util.Calendar cal = new GregorianCalendar(2002, 12, 12);
      java.util.Date date = cal.getTime();

      t4.setDueDate(date);
      // TASK4 mirrors TASK2: it is assigned by the logon user to the first listed user, but with
      // the fixed due date computed above.
      t4.addAssignedTo( (User)ItSetup.getUsers().get(0));
      trustee_SID = ((TrusteeImpl) ItSetup.getLogonUser()).getSID();
      t4.setPropertyValue("APP::ASSIGNED_BY_RSID", trustee_SID);
      t4.setSecurityPolicy(sp);
      t4.verify();
      t4.update();
      t4.refresh();
      /*****************/
      /*calendar       */
      /*****************/
      calendar = this.folder.createCalendar();
      calendar.setName("CALENDAR_TEST");
      calendar.setSecurityPolicy(sp);
      calendar.verify();
      calendar.update();
      calendar.refresh();
      /*****************/
      /*events         */
      /*****************/
      event1 = calendar.createEvent();
      event1.setName("EVENT_ONE");
      event1.setDescription("This event is for an INITECH meeting");
      event1.setSecurityPolicy( sp);
      Vector lVec = new Vector();
      // The label is stored with update() before it is attached, so the event is linked to a saved
      // category.
      eventLabel =  workspace.createCategory("APP::LABEL");
      eventLabel.setName("LABEL1");
      eventLabel.update();
      lVec.add(eventLabel);
      event1.setLabels(lVec);
      event1.verify();
      event1.update();
      event1.refresh();
      //test the add label
      Collection eventLabels = event1.getLabels();
      // The label count is only printed, never asserted.
      System.out.println("Number of labels: " + eventLabels.size());

      //create a second event
      event2 = calendar.createEvent();
      event2.setName("EVENT_TWO");
      event2.setDescription("This event is for an CONTOSO meeting");
      event2.setSecurityPolicy( sp);
      event2.verify();
      event2.update();
      event2.refresh();
      //create a third event
       event3 = calendar.createEvent();

       event3.setName("EVENT_THREE");
       event3.setDescription("This event is for an GLOBEX meeting");
       event3.setSecurityPolicy( sp);
       // EVENT_THREE has the first listed user as member, which is the condition testSearch5 looks
       // for; EVENT_FOUR uses the second user instead.
       event3.addMember( (User)ItSetup.getUsers().get(0));
       event3.setStartTime(new Date());
       event3.setDuration(new Integer(1000));
       event3.setLocation("Chicago");
       event3.verify();
       event3.update();
       event3.refresh();
    //create a fourth event
       event4 = calendar.createEvent();
       event4.setName("EVENT_four");
       event4.setDescription("This event is for an GLOBEX meeting");
       event4.setSecurityPolicy( sp);
       event4.addMember( (User)ItSetup.getUsers().get(1));
       event4.setStartTime(new Date());
       event4.setStartTime(new Date());
       event4.setDuration(new Integer(2000));
       event4.setLocation("Chicago");
       event4.verify();
       event4.update();
       event4.refresh();

      /*****************/
      /*document       */
      /*****************/
    document = event1.createDocument();
      document.setName("EventDocument");
      document.setDescription("This document is for a GLOBEX meeting");
      document.setSecurityPolicy(sp);
    // The file content becomes the initial version; the second file below is passed to checkOut.
    File file1 = ItSetup.createTestFile("file1", "some text\r\n");
      version = document.setInitialVersion(file1);
      version.setCheckInDueDate(new java.util.Date());
      version.setComment("comment");
      // getApplicationFormat fails with an exception when no "PDF" format exists, and the catch
      // below turns that into a test failure.
      version.setApplicationFormat(getApplicationFormat("PDF"));
      version.setName("name");

      document.verify();
      document.update();

    document.refresh();
      version.refresh();

        File file2 = ItSetup.createTestFile("file2",
                                            "hello there");
    // The version stays checked out while the search tests run; dumpResults reports the
    // checking-out user for version sub-items.
    version.checkOut(file2);

    }catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
      // fail() is called after the stack trace so the exception shows in the output and the test
      // is still marked failed.
      fail();
    }
  }
  /**
   * Returns the first format the library lists for the name. An empty collection makes iter.next()
   * throw NoSuchElementException, and the caller fails.
   */
  private ApplicationFormat getApplicationFormat(String name)
      throws WorkteamException
  {
    Library library = ItSetup.getLibrary();
    Collection coll = library.
        getApplicationFormat(name);

        java.util.Iterator iter = coll.iterator();

    return (ApplicationFormat) iter.next();
  }

  /**
   * Searches for events under the project
   */
  public   void testProjectSearch()
  {
    try
    {
      // Matches descriptions containing "This", returns up to 20 results with none skipped, and
      // asks for two properties on Event objects only. The search is limited to the project that
      // holds the test folder.
      WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();
      String condition = "DESCRIPTION LIKE \"%This%\"";
      sArg.setProfileCondition(  condition  );

      sArg.setItemsToReturn(new Integer(20));
      sArg.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] = new SearchArgument.
          SearchReturnedItem[1];

      String props[] = new String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";

      // The returned-item entry names both the class to return and the properties to load for it;
      // here only Events are requested.
      SearchArgument.SearchReturnedItem item = new SearchArgument.SearchReturnedItem(
          Event.class,
          props);

      searchItems[0] = item;
      sArg.setReturnedItems(searchItems);
      // Using the project as parent scopes the search to the subtree that holds the test calendar.
      sArg.setSearchParent(project);

      SearchResultList results = workspace.search(sArg);

      // Only an empty result fails. The returned items are printed, not checked against the events
      // created in setup.
      if (results.size() == 0)
      {
        //fail if there are no results
        fail();
      }
      else
      {
        dumpResults(results);
      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // fail() inside the try throws AssertionFailedError, which is an Error and not an Exception,
      // so this catch only sees exceptions from the search API.
      fail();
    }
  }
  /**
   * Searches for events under the workspace
   */
  public   void testWorkspaceSearch()
  {
    try
    {
      // Same search as testProjectSearch, except that the parent is the whole workspace and the
      // results are not printed.
      WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();
      String condition = "DESCRIPTION LIKE \"%This%\"";
      sArg.setProfileCondition(  condition  );

      sArg.setItemsToReturn(new Integer(20));
      sArg.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] = new SearchArgument.
          SearchReturnedItem[1];

      String props[] = new String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";

      SearchArgument.SearchReturnedItem item = new SearchArgument.SearchReturnedItem(
          Event.class,
          props);

      searchItems[0] = item;
      sArg.setReturnedItems(searchItems);
      sArg.setSearchParent(workspace);

      SearchResultList results = workspace.search(sArg);

      if (results.size() == 0)
      {
        //fail if there are no results
        fail();
      }


    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      fail();
    }
  }
  /**
   * Searches for events without a search parent
   */
  public   void testNoParentSearch()
  {
    try
    {
      // Same search again with no parent set, showing that a search without a parent still returns
      // the test events.
      WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();
      String condition = "DESCRIPTION LIKE \"%This%\"";
      sArg.setProfileCondition(  condition  );

      sArg.setItemsToReturn(new Integer(20));
      sArg.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] = new SearchArgument.
          SearchReturnedItem[1];

      String props[] = new String[2];
      props[0] = "BASE::CREATED_TIME";
      props[1] = "APP::LABEL_RSID";

      SearchArgument.SearchReturnedItem item = new SearchArgument.SearchReturnedItem(
          Event.class,
          props);

      searchItems[0] = item;
      sArg.setReturnedItems(searchItems);

      SearchResultList results = workspace.search(sArg);

      if (results.size() == 0)
      {
        //fail if there are no results
        fail();
      }


    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      fail();
    }
  }

  /**
   * Task search combining a time bound with a trustee test. suite() does not list this test, so it
   * runs only when named directly.
   */
  public void testSearch4()
  {
    try
    {
      WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();

      java.text.SimpleDateFormat dateFormat = new java.text.
          SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // The date is formatted in UTC so the literal inside the # delimiters does not depend on the
      // JVM's local time zone.
      java.util.TimeZone tz = java.util.TimeZone.getTimeZone("UTC");
      dateFormat.setTimeZone(tz);

      Date dueDate = new Date();

      TrusteeImpl trusteeImpl = (TrusteeImpl) ItSetup.getLogonUser();

      // The condition reads "APP::END_TIME <= #yyyy-MM-dd HH:mm:ss# AND (APP::ASSIGNED_BY_RSID =
      // sid OR APP::ASSIGNED_TO_RSID = sid )" with the logon user's SID. Each of the four setup
      // tasks passes the trustee part: TASK1 and TASK3 through assigned-to, TASK2 and TASK4
      // through assigned-by.
      String strCondition =
          "APP::END_TIME <= #" + dateFormat.format(dueDate) + "# "
          + "AND (APP::ASSIGNED_BY_RSID = " + trusteeImpl.getSID()
          + " OR APP::ASSIGNED_TO_RSID ="
          + " " + trusteeImpl.getSID() + " )"
          ;

      sArg.setProfileCondition(strCondition);

      sArg.setItemsToReturn(new Integer(20));
      sArg.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] = new SearchArgument.
          SearchReturnedItem[1];

      // The array size must equal the number of assignments below: 18 common properties plus 9
      // task properties makes 27. Adding a name without enlarging the array throws
      // ArrayIndexOutOfBoundsException.
      String[] props = new String[27];

      //Core Properties
      int i = 0;
      props[i++] = "BASE::CREATED_TIME";
      props[i++] = "BASE::CURRENT_VERSION";
      props[i++] = "BASE::DESCRIPTION";
      props[i++] = "BASE::DOCUMENT_TYPE_RSID";
      props[i++] = "BASE::FILE_SERVER_RSID";
      props[i++] = "BASE::MODIFIED_TIME";
      props[i++] = "BASE::NUMBER_OF_CHILDREN";
      props[i++] = "BASE::OWNER_TRUSTEE_RSID";
      props[i++] = "BASE::SECURITY_POLICY_RSID";
      props[i++] = "BASE::SID";
      props[i++] = "BASE::WORKSPACE_RSID";

      props[i++] = "BASE::HAS_PRESCRIPTION_RULE";
      props[i++] = "BASE::HAS_SUBSCRIPTION_RULE";


      //property for the name relationship
      props[i++] = "APP::NAME";

      //property for the modified by relationship
      props[i++] = "APP::MODIFIED_BY_RSID";

      props[i++] = "APP::LABEL_RSID";

      props[i++] = "APP::WORKLET_REGISTRATION_ID";
      props[i++] = "APP::PARENT_IS_TEAMROOM";

      //task specific properties
      props[i++] = "APP::ASSIGNED_BY_RSID";
      props[i++] = "APP::ASSIGNED_TO_RSID";
      props[i++] = "APP::START_TIME";
      props[i++] = "APP::END_TIME";
      props[i++] = "APP::EXPECTED_DURATION";
      props[i++] = "APP::TIME_COMPLETED";
      props[i++] = "APP::PERCENTAGE_COMPLETED";
      props[i++] = "APP::PRIORITY";
      props[i++] = "APP::STATUS";

      // Task.class limits the results to tasks; the event properties are not requested here.
      SearchArgument.SearchReturnedItem item = new SearchArgument.SearchReturnedItem(
          Task.class,
          props);
      searchItems[0] = item;

      sArg.setReturnedItems(searchItems);

      SearchResultList results = workspace.search(sArg);

      if (results.size() == 0)
      {
        //fail if there are no results
        fail();
      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      fail();
    }
  }

  /**
   * Event search by membership. suite() does not list this test either.
   */
  public void testSearch5()
  {
    try
    {
      WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();

      java.text.SimpleDateFormat dateFormat = new java.text.
          SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      java.util.TimeZone tz = java.util.TimeZone.getTimeZone("UTC");
      dateFormat.setTimeZone(tz);

      Date dueDate = new Date();

      TrusteeImpl trusteeImpl = (TrusteeImpl) ItSetup.getUsers().get(0);

      // The first listed user's SID is used, so EVENT_THREE, whose start time is set to its
      // creation time, is the event that should match; EVENT_FOUR has the second user as member.
      String strCondition =
          "APP::START_TIME <= #" + dateFormat.format(dueDate) + "# "
          + "AND APP::MEMBER_RSID = " + trusteeImpl.getSID();

      sArg.setProfileCondition(strCondition);

      sArg.setItemsToReturn(new Integer(20));
      sArg.setItemsToSkip(new Integer(0));

      SearchArgument.SearchReturnedItem searchItems[] = new SearchArgument.
          SearchReturnedItem[1];

      // 18 common properties plus 5 event properties makes 23, the same exact-fit rule as in
      // testSearch4.
      String[] props = new String[23];

      //Core Properties
      int i = 0;
      props[i++] = "BASE::CREATED_TIME";
      props[i++] = "BASE::CURRENT_VERSION";
      props[i++] = "BASE::DESCRIPTION";
      props[i++] = "BASE::DOCUMENT_TYPE_RSID";
      props[i++] = "BASE::FILE_SERVER_RSID";
      props[i++] = "BASE::MODIFIED_TIME";
      props[i++] = "BASE::NUMBER_OF_CHILDREN";
      props[i++] = "BASE::OWNER_TRUSTEE_RSID";
      props[i++] = "BASE::SECURITY_POLICY_RSID";
      props[i++] = "BASE::SID";
      props[i++] = "BASE::WORKSPACE_RSID";

      props[i++] = "BASE::HAS_PRESCRIPTION_RULE";
      props[i++] = "BASE::HAS_SUBSCRIPTION_RULE";


      //property for the name relationship
      props[i++] = "APP::NAME";

      //property for the modified by relationship
      props[i++] = "APP::MODIFIED_BY_RSID";

      props[i++] = "APP::LABEL_RSID";

      props[i++] = "APP::WORKLET_REGISTRATION_ID";
      props[i++] = "APP::PARENT_IS_TEAMROOM";

      //event specific properties
      props[i++] = "APP::START_TIME";
      props[i++] = "APP::DURATION";
      props[i++] = "APP::LOCATION";
      props[i++] = "APP::MEMBER_RSID";
      props[i++] = "APP::ORGANIZER_RSID";


      // Event.class limits the results to events, matching the MEMBER_RSID condition.
      SearchArgument.SearchReturnedItem item = new SearchArgument.SearchReturnedItem(
          Event.class,
          props);
      searchItems[0] = item;

      sArg.setReturnedItems(searchItems);

      SearchResultList results = workspace.search(sArg);

      if (results.size() == 0)
      {
        //fail if there are no results
        fail();
      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      fail();
    }
  }



 /**
 * cleanup does not verify
 */
  public   void testCleanup()
  {
    // Deletion runs from children to parents: undo the checkout, delete the document from its
    // event, the events, the tasks, then the task list and calendar, then the folder, and last the
    // workspace label. A failure at any step stops the rest, because everything is in one try.
    try{
      // The checkout is undone first, while the document still exists.
      version.undoCheckOut();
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

    //remove the label we created
    workspace.deleteCategory(eventLabel);

    } catch(Exception ex){
      ex.printStackTrace();
      fail();
    }
  }

/**
 * Prints each result twice, once from the SearchResult fields and once from the Item it points to.
 * Exceptions propagate to the calling test, which fails.
 */
private void dumpResults(SearchResultList results) throws Exception{
 java.util.Iterator iter = results.iterator();

  while (iter.hasNext()) {
    SearchResult result = (SearchResult) iter.next();
    System.out.println("The relevance is: " + result.getRelevance());
    System.out.println("The reason is: " + result.getReason());

    //get name and description from the result object
    System.out.println("The name is: " + result.getName());
    System.out.println("The description is: " + result.getDescription());

    //get name and description from the item pointed to
    Item myItem = result.getItem();
    System.out.println("RESULTS FROM GET ITEM.......");
    System.out.println("The description is: " + myItem.getDescription());
    System.out.println("The CreatedDate is: " + myItem.getCreatedDate());
    System.out.println("The Name is: " + myItem.getName());
    // getOwner() is dereferenced without a null check, so every returned item needs an owner.
    System.out.println("The Owner is: " + myItem.getOwner().getName());
    Collection labels = myItem.getLabels();
    System.out.println("The Label count is: "+ labels.size());
    // Only the first label is printed, even when an item has several.
    if (labels.size()>0) {
        java.util.Iterator lIter = labels.iterator();
        Category label = (Category) lIter.next();
        System.out.println("The Label name is: "+ label.getName());
    }


    // A sub-item is read only for Document or Version hits; the checked-out user is printed only
    // when that sub-item is a Version.
    if (myItem instanceof Document || myItem instanceof Version)
    {
      Item subItem = result.getSubItem();
      System.out.println("The sub item class is: " +
                         subItem.getClass().getName());
      if (subItem instanceof Version) {
            System.out.println("Checked out by: " +
                             ( (Version) subItem).getCheckedOutBy().
                             getLogonName());
      }
    }
    // Two blank lines separate one result from the next.
    System.out.println();
    System.out.println();
  }

    }


}

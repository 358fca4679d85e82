/*
 * JUnit 3 tests for a workteam Task, run as a fixed sequence built by suite(). Before each test,
 * setUp takes the shared folder from ItSetup, creates and persists a named task list in it, and
 * adds one task with every attribute set. After each test, tearDown empties each task's children,
 * deletes each task, then deletes the list. Three static fields carry the folder, list and task
 * between setUp, the test and tearDown. Each test catches any exception, prints it and fails.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.exceptions.privilege.InsufficientPrivilegeException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * This class is used as a test case for the {@link com.torrono.cms.api.workteam.Task Task} class.
 *
 */
public class TaskTest extends TestCase {

	/**
	 * The name selects which public test method this instance runs when JUnit executes it.
	 */
	public TaskTest(String name) {
		super(name);
	}
	
	/**
	 * Lists the tests one by one, so they run in exactly this order, starting with the privilege
	 * check.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();
		
		suite.addTest(new TaskTest("test00setAdminPrivilege"));
		suite.addTest(new TaskTest("test01GetAssignedTo"));
		suite.addTest(new TaskTest("test02Document"));
		suite.addTest(new TaskTest("test03IssueList"));
		suite.addTest(new TaskTest("test04MilestoneList"));
		suite.addTest(new TaskTest("test05Calendar"));
		suite.addTest(new TaskTest("test06DiscussionThread"));
		suite.addTest(new TaskTest("test07News"));
		suite.addTest(new TaskTest("test08Survey"));
		suite.addTest(new TaskTest("test09Note"));
		suite.addTest(new TaskTest("test10BookMark"));
		suite.addTest(new TaskTest("test11Id"));
		
		return suite;
	}
	
	/**
	 * Runs the suite in the console test runner.
	 */
	public static void main(String[] args) {
		junit.textui.TestRunner.run(TaskTest.suite());
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() {
		// Each setUp replaces all three static fields, so every test starts with a new task list
		// and task. A failure in any step fails the test before its body runs.
		try {
			myFolder = ItSetup.getFolder();
			createTaskList();
			createTasks();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() {
		// Children are deleted and checked empty before their task is deleted, and every task is
		// deleted before the list is removed from the folder. Any exception here fails the test
		// even if its body passed.
		try {
			Collection coll = myParent.getAllTasks();
			Iterator iter = coll.iterator();
			while (iter.hasNext()) {
				Task task = (Task)iter.next();
				Collection children = task.getAllChildren();
				if (!children.isEmpty()) {
					task.deleteAllChildren();
				}
				Collection c = task.getAllChildren();
				Assert.assertTrue(c.isEmpty());
				myParent.deleteTask(task);
			}
			myFolder.deleteTaskList(myParent);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Checks the task admin privilege and tries to change the assignment as a non-admin user,
	 * then reloads the objects as the library administrator.
	 */
	public void test00setAdminPrivilege() {
		try {
			Library lib = ItSetup.getLibrary();
			Privilege taskAdminPriv = lib.getPrivilegeByType(Privilege.PrivilegeTypes.TASK_ADMIN);
			ItSetup.getWorkspace();
			lib.getLoggedOnUser();
			
			// The task admin privilege must be granted by default and must not be a library-level
			// privilege.
			Assert.assertTrue(taskAdminPriv.isGrantedByDefault().booleanValue());
			Assert.assertTrue(!taskAdminPriv.isLibraryPrivilege().booleanValue());
			
			// Logs in again as the first test user, passing that user's name as both arguments,
			// and reloads the task by id through that session.
			User u1 = (User) ItSetup.getUsers().get(0);
			lib = ItSetup.getLibrary(u1.getName(), u1.getName());
			myTask = (Task) lib.getObjectById(myTask.getId());
			User user_a = (User) ItSetup.getUsers().get(0);
			User user_c = (User) ItSetup.getUsers().get(2);
			try {
				// Assigning the third user through this session may raise
				// InsufficientPrivilegeException. That exception is caught and ignored, and the
				// test goes on either way.
				myTask.addAssignedTo(user_c);
			} catch (InsufficientPrivilegeException e) {
				// Exception is thrown because user_a cannot modify task since TaskPrivilegeType is not assigned. 
			}
			try {
				myTask.removeAssignedTo(user_c);
			} catch (InsufficientPrivilegeException e) {
				// Exception is thrown because user_a cannot modify task since TaskPrivilegeType is not assigned. 
			}
			
			// Reloads the task, list and folder through the LibAdmin session. The tearDown that
			// follows this test then works on those reloaded objects. Null checks guard the list
			// and folder.
			lib = ItSetup.getLibrary("LibAdmin", "LibAdmin");
			myTask = (Task) lib.getObjectById(myTask.getId());
			
			if (myParent != null) {
				myParent = (TaskList)lib.getObjectById(myParent.getId());
			}
			if (myFolder != null) {
				myFolder = (Folder)lib.getObjectById(myFolder.getId());
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Gets Assigned to attributes for Task class.
	 */
	public void test01GetAssignedTo() {
		try {
			
			// First removes every user, group and workgroup assignment, so the counts asserted
			// below depend only on the assignments added here.
			Collection coll = myTask.getAllUsersAssignedTo();
			Iterator myIter = coll.iterator();
			while (myIter.hasNext()) {
				myTask.removeAssignedTo((User)myIter.next());
			}
			coll = myTask.getAllGroupsAssignedTo();
			myIter = coll.iterator();
			while (myIter.hasNext()) {
				myTask.removeAssignedTo((Group)myIter.next());
			}
			coll = myTask.getAllWorkgroupsAssignedTo();
			myIter = coll.iterator();
			while (myIter.hasNext()) {
				myTask.removeAssignedTo((Workgroup)myIter.next());
			}
			
			User user_a = (User) ItSetup.getUsers().get(0);
			myTask.addAssignedTo(user_a);
			
			User user_b = (User) ItSetup.getUsers().get(1);
			myTask.addAssignedTo(user_b);
			
			Group group_a = ItSetup.getGroup();
			myTask.addAssignedTo(group_a);
			
			// With two users and one group added, getAssignedTo returns 3 entries in total. The
			// same three split into 2 users, 1 group and 0 workgroups.
			coll = myTask.getAssignedTo();
			Assert.assertTrue(coll.size() == 3);
			
			coll = myTask.getAllUsersAssignedTo();
			Assert.assertTrue(coll.size() == 2);
			
			coll = myTask.getAllGroupsAssignedTo();
			Assert.assertTrue(coll.size() == 1);
			
			coll = myTask.getAllWorkgroupsAssignedTo();
			Assert.assertTrue(coll.size() == 0);
			
			myTask.removeAssignedTo(user_a);
			myTask.removeAssignedTo(user_b);
			
			Assert.assertTrue(myTask.isAssignedTo(user_a));
			Assert.assertTrue(myTask.isAssignedTo(user_b));
			
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}		
	}
	
	/**
	 * Tests createDocument, insert and deleteDocument of the Task class.
	 */
	public void test02Document() {
		try {
			Document doc = myTask.createDocument();
			Assert.assertNotNull(doc);
			// The document's first version is built from a test file holding one line of text
			// ending in CRLF. Its application format is then set to the one ItSetup returns for
			// "PDF".
			File file = ItSetup.createTestFile("file1", "some text" + "\r\n");
			Version version = doc.setInitialVersion(file);
			version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
			// insert persists the document before deleteDocument removes it from the task again.
			insert(doc);
			myTask.deleteDocument(doc);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createIssueList, insert and deleteIssueList of the Task class.
	 */
	public void test03IssueList() {
		try {
			// Same create, persist and delete pattern as the other child-type tests, here for an
			// issue list.
			IssueList list = myTask.createIssueList();
			Assert.assertNotNull(list);
			insert(list);
			myTask.deleteIssueList(list);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createMilestoneList and deleteMilestoneList of the Task class.
	 */
	public void test04MilestoneList() {
		try {
			// Creates a milestone list under the task, persists it through insert, then deletes it
			// through the task.
			MilestoneList milestoneList = myTask.createMilestoneList();
			Assert.assertNotNull(milestoneList);
			insert(milestoneList);
			myTask.deleteMilestoneList(milestoneList);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createCalendar and deleteCalendar of the Task class.
	 */
	public void test05Calendar() {
		try {
			// Creates a calendar under the task, persists it, then deletes it.
			Calendar calendar = myTask.createCalendar();
			Assert.assertNotNull(calendar);
			insert(calendar);
			myTask.deleteCalendar(calendar);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Tests createDiscussionThread and deleteDiscussionThread of the Task class.
	 */
	public void test06DiscussionThread() {
		try {
			// Creates a discussion thread under the task, persists it, then deletes it.
			DiscussionThread dt = myTask.createDiscussionThread();
			Assert.assertNotNull(dt);
			insert(dt);
			myTask.deleteDiscussionThread(dt);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createNews and deleteNews of the Task class.
	 */
	public void test07News() {
		try {
			// Creates a news item under the task, persists it, then deletes it.
			News news = myTask.createNews();
			Assert.assertNotNull(news);
			insert(news);
			myTask.deleteNews(news);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createSurvey and deleteSurvey of the Task class.
	 */
	public void test08Survey() {
		try {
			// Creates a survey under the task, persists it, then deletes it.
			Survey survey = myTask.createSurvey();
			Assert.assertNotNull(survey);
			insert(survey);
			myTask.deleteSurvey(survey);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createNote of the Task class, then verifies, updates and refreshes the note.
	 */
	public void test09Note() {
		try {
			// The note gets the same policy, verify, update and refresh steps as insert, called
			// directly. No delete follows, so any children left on the task are cleared in
			// tearDown.
			Note note = myTask.createNote();
			Assert.assertNotNull(note);
			note.setSecurityPolicy(ItSetup.getSecurityPolicy());
			note.verify();
			note.update();
			note.refresh();
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests createBookmark, verify, update, refresh and deleteBookmark of the Task class.
	 */
	public void test10BookMark() {
		try {
			Bookmark b = myTask.createBookmark();
			// The URL is set before verify and update run.
			b.setUrl("http://www.yahoo.com");
			Assert.assertNotNull(b);
			b.setSecurityPolicy(ItSetup.getSecurityPolicy());
			b.verify();
			b.update();
			b.refresh();
			myTask.deleteBookmark(b);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Tests getId of the Task class.
	 */
	public void test11Id() {
		try {
			// Looks the task up again by id through the default library session. The test passes
			// when the reloaded task has the same id.
			String strId = myTask.getId();
			Library myLib = ItSetup.getLibrary(); 
			Task newTask = (Task)myLib.getObjectById(strId);
			Assert.assertTrue(newTask.getId().equals(myTask.getId()));
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Creates a task list.
	 */
	private void createTaskList() {
		try {
			// The list is created in the folder from setUp and persisted before any task is
			// created in it.
			myParent = myFolder.createTaskList();
			myParent.setName("TaskList");
			insert(myParent);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Creates tasks.
	 */
	private void createTasks() {
		try {
			//create task and set the attributes
			myTask = myParent.createTask();
			myTask.setName("Task");
			myTask.setStatus(Task.Status.OPEN);
			myTask.setPriority(Task.Priority.HIGH);
			myTask.setStartDate(new Date());
			myTask.setDueDate(new Date());
			myTask.setExpectedDuration(new Integer(2));
			myTask.setDateCompleted(new Date());
			myTask.setPercentCompleted(new Float(0.5));
			myTask.setDescription("The task description");
			insert(myTask);
			
			//invoke the getters of the task attributes
			myTask.getName();
			myTask.getOwner();
			myTask.getSecurityPolicy();
			myTask.getDescription();
			myTask.getStatus().getCode();
			myTask.getPriority().getCode();
			myTask.getPriority().intValue();
			myTask.getStartDate();
			myTask.getDueDate();
			myTask.getExpectedDuration();
			myTask.getDateCompleted();
			myTask.getAssignedTo();
			myTask.getCreatedDate();
			myTask.getId();
			myTask.getParent();
			myTask.getModifiedBy();
			myTask.getModifiedDate();
			myTask.getPercentCompleted();
		} catch (WorkteamException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();			
			Assert.fail();
		}
	}

	/**
	 * Sets the security policy on the item, then verifies, updates and refreshes it.
	 */
	private void insert(Container item) 
			throws WorkteamException {
		// Sets the security policy from ItSetup, then calls verify, update and refresh in that
		// order. Any WorkteamException goes to the caller's catch, which fails the test.
		item.setSecurityPolicy(ItSetup.getSecurityPolicy());
		item.verify();
		item.update();
		item.refresh();
	}
	
	/**
	 * These fields are static and shared by every instance that suite() creates. Each test method
	 * runs in its own instance, so the fields are the only state that setUp, the test and tearDown
	 * have in common.
	 */
	private static Folder myFolder;
	private static TaskList myParent;
	private static Task myTask;
		
}

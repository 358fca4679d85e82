/*
 * Integration test for a Project's child-object API, run against objects supplied by ItSetup.
 * suite() fixes the run order, and test01SetUp must run first because it fills the static fields
 * that every later test reads. If a test runs alone, project is null, and the resulting exception
 * is turned into a failure by that test's catch block. Each later test creates one kind of child,
 * names it, gives it a security policy, calls verify() and then update(), and checks the project's
 * listing for it. It then deletes the child so that later count assertions start from an empty
 * project.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Each test method runs in its own ProjectTest instance, so the shared fixtures below are static;
 * instance fields would be null in every test after the first.
 */
public class ProjectTest
extends TestCase {

    /**
     * Mask value for OBJECT_SECURITY
     */
    public static final int OBJECT_SECURITY = 0x08000000;
    /**
     * Library Object
     */
    private static Library lib = null;
    /**
     * Workspace Object
     */
    private static Workspace workspace = null;
	/**
	 * Logged-on user, fetched in test01SetUp alongside the other fixtures.
	 */
	private static User user = null;
    /**
     * Project Object
     */
    private static Project project = null;
    /**
     * SecurityPolicy
     */
    private static SecurityPolicy sp = null;

	public ProjectTest(String name) {
		super(name);
	}

	/**
	 * Tests are added by name in a fixed order, because the exact size checks in later tests
	 * assume earlier tests deleted what they created.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new ProjectTest("test01SetUp"));
        suite.addTest(new ProjectTest("test015Properties"));
		suite.addTest(new ProjectTest("test02Folder"));
		suite.addTest(new ProjectTest("testTypeFolders"));
		suite.addTest(new ProjectTest("test03Inbox"));
		suite.addTest(new ProjectTest("test04Note"));
		suite.addTest(new ProjectTest("test05Survey"));
		suite.addTest(new ProjectTest("test06FolderInbox"));
		suite.addTest(new ProjectTest("test07Calendar"));
		suite.addTest(new ProjectTest("test08DiscussionThread"));
		suite.addTest(new ProjectTest("test09IssueList"));
		suite.addTest(new ProjectTest("test10MilestoneList"));
		suite.addTest(new ProjectTest("test11TaskList"));
		return suite;
	}

	public static void main(String[] argv) {
		TestRunner.run(suite());
	}

	/**
	 * Acts as a once-only fixture instead of setUp(), which JUnit would call before every test.
	 * The five fields are assigned in order, so a failure partway leaves the later ones null.
	 */
	public void test01SetUp() {

		try {
			lib = ItSetup.getLibrary();
			user = ItSetup.getLogonUser();
			workspace = ItSetup.getWorkspace();
			sp = ItSetup.getSecurityPolicy();
			project = ItSetup.getProject();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Stores two categories as the project's APP::LABEL_RSID collection, then clears them through
	 * setLabels(null). A cleared label list is expected to read back as an empty collection rather
	 * than null.
	 */
	public void test015Properties() {
	    try {
	      Category cat1 = workspace.createCategory("APP::LABEL");
	      cat1.setPropertyValue("APP::NAME", "Labe11");
	      cat1.setPropertyValue("APP::DESCRIPTION", "Description for Label1");
	      cat1.update();

	      Category cat2 = workspace.createCategory("APP::LABEL");
          cat2.setPropertyValue("APP::NAME", "Label2");
          cat2.setPropertyValue("APP::DESCRIPTION", "Description for Label1");
          cat2.update();

	      Vector catV = new Vector();
	      catV.addElement(cat1);
	      catV.addElement(cat2);

	      project.setPropertyValue("APP::LABEL_RSID", catV);
	      project.update();

	      String id = project.getId();
	      // Reloading by id reads the stored state, so the size check shows the collection was
	      // persisted rather than only held on the in-memory project.
	      Project tmpProject = (Project)lib.getObjectById(id);

	      Collection retCat = tmpProject.getPropertyValueCollection("APP::LABEL_RSID");
	      Assert.assertNotNull(retCat);
	      Assert.assertTrue(retCat.size() == 2);

	      // The categories are deleted only after this update, so the project no longer refers to
	      // them when they are removed.
	      project.setLabels(null);
	      project.update();

	      retCat = project.getLabels();
	      Assert.assertNotNull(retCat);
	      Assert.assertTrue(retCat.size() == 0);

	      workspace.deleteCategory(cat1);
	      workspace.deleteCategory(cat2);
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }


	  public void test02Folder() {

	    try {
			// The exact count of 1 requires that no folder exists on the project before this test,
			// including any left by an earlier run.
			Folder folder = project.createFolder();
			Assert.assertNotNull(folder);

			folder.setName("FOLDER_TEST");
			folder.setSecurityPolicy(sp);
			folder.verify();
			folder.update();

			Collection folderList = project.getAllFolders();
			Assert.assertNotNull(folderList);
			Assert.assertTrue(folderList.size() == 1);

			Iterator iter = folderList.iterator();
			// The folder that is deleted is the instance read back from the listing, not the one
			// created above.
			folder = (Folder) iter.next();
			project.deleteFolder(folder);

			folderList = project.getAllFolders();
			Assert.assertNotNull(folderList);
			Assert.assertTrue(folderList.size() == 0);
	    }

	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }

	/**
	 * Two folders with different content types are created. The by-type query for "Document" must
	 * return exactly one, which shows the "Note" folder is filtered out.
	 */
	public void testTypeFolders() {

	    try {
	    	String type0 = "Document";
	    	String type1 = "Note";

	    	Folder folder0 = project.createFolder();
			folder0.setName("FOLDER0");
			folder0.setSecurityPolicy(sp);
			folder0.setContentType(type0);
			folder0.update();

			Folder folder1 = project.createFolder();
			folder1.setName("FOLDER1");
			folder1.setSecurityPolicy(sp);
			folder1.setContentType(type1);
			folder1.update();

			// Get Folder by type
			Collection folderList = project.getAllFoldersByType(type0);
			Assert.assertTrue(folderList.size() == 1);

			project.deleteFolder(folder0);

			folderList = project.getAllFoldersByType(type0);
			Assert.assertTrue(folderList.size() == 0);

			// folder1 is removed last so that test06FolderInbox again starts with no folders.
			project.deleteFolder(folder1);
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }


	  public void test03Inbox() {

	    try {
			Inbox inbox = project.createInbox();
			Assert.assertNotNull(inbox);

			inbox.setName("INBOX_TEST");
			// The millisecond clock gives each run its own email id, for example "inbox_" followed
			// by the current epoch milliseconds.
			inbox.setEmailId("inbox_" + System.currentTimeMillis());
			inbox.setSecurityPolicy(sp);
			inbox.verify();
			inbox.update();

			Collection inboxList = project.getAllInboxes();
			Assert.assertNotNull(inboxList);
			// Same pattern as the folder test: exactly one inbox after creation and none after
			// deleting the instance read back from the listing.
			Assert.assertTrue(inboxList.size() == 1);

			Iterator iter = inboxList.iterator();
			inbox = (Inbox) iter.next();
			project.deleteInbox(inbox);

			inboxList = project.getAllInboxes();
			Assert.assertNotNull(inboxList);
			Assert.assertTrue(inboxList.size() == 0);
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }


	  public void test04Note() {

	    try {
			Note note = project.createNote();
			Assert.assertNotNull(note);

			note.setName("NOTE_TEST");
			note.setSecurityPolicy(sp);
			note.verify();
			note.update();

			Collection noteList = project.getAllNotes();
			Assert.assertNotNull(noteList);
			Assert.assertTrue(noteList.size() == 1);

			Iterator iter = noteList.iterator();
			note = (Note) iter.next();
			project.deleteNote(note);

			noteList = project.getAllNotes();
			Assert.assertNotNull(noteList);
			Assert.assertTrue(noteList.size() == 0);
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }

	  public void test05Survey() {

	    try {
			Survey survey = project.createSurvey();
			Assert.assertNotNull(survey);

			survey.setName("SURVEY_TEST");
			survey.setSecurityPolicy(sp);
			survey.verify();
			survey.update();

			Collection surveyList = project.getAllSurveys();
			Assert.assertNotNull(surveyList);
			Assert.assertTrue(surveyList.size() == 1);

			Iterator iter = surveyList.iterator();
			survey = (Survey) iter.next();
			project.deleteSurvey(survey);

			surveyList = project.getAllSurveys();
			Assert.assertNotNull(surveyList);
			Assert.assertTrue(surveyList.size() == 0);
	    }

	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }

	  /**
	   * A folder and an inbox exist at the same time, yet getAllFolders must still report one, so
	   * inboxes are not counted among the folders.
	   */
	  public void test06FolderInbox() {

	    try {
			Folder folder = project.createFolder();
			Assert.assertNotNull(folder);
			folder.setName("FOLDER_TEST");
			folder.setSecurityPolicy(sp);
			folder.verify();
			folder.update();

			Inbox inbox = project.createInbox();
			Assert.assertNotNull(inbox);
			inbox.setName("INBOX_TEST");
			inbox.setEmailId("inbox_" + System.currentTimeMillis());
			inbox.setSecurityPolicy(sp);
			inbox.verify();
			inbox.update();

			Collection folderList = project.getAllFolders();
			Assert.assertNotNull(folderList);
			Assert.assertTrue(folderList.size() == 1);

			// Both objects are deleted before the test ends so the following tests see only their
			// own children.
			project.deleteFolder(folder);
			project.deleteInbox(inbox);
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	      Assert.fail(ex.getMessage());
	    }
	  }

	/**
	 * Only non-emptiness of getAllChildren is asserted here, not a count, so any other children
	 * the project holds do not affect the result. The same check is used for the next four item
	 * types.
	 */
	public void test07Calendar() {
		try {
			Calendar calendar = project.createCalendar();
			init(calendar);

			Collection coll = project.getAllChildren();
			Assert.assertTrue(!coll.isEmpty());

			project.deleteCalendar(calendar);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Same create, list and delete cycle as the calendar test, using a discussion thread.
	 */
	public void test08DiscussionThread() {
		try {
			DiscussionThread discussionThread = project.createDiscussionThread();
			init(discussionThread);

			Collection coll = project.getAllChildren();
			Assert.assertTrue(!coll.isEmpty());

			project.deleteDiscussionThread(discussionThread);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Same cycle with an issue list.
	 */
	public void test09IssueList() {
		try {
			IssueList issueList = project.createIssueList();
			init(issueList);

			Collection coll = project.getAllChildren();
			Assert.assertTrue(!coll.isEmpty());

			project.deleteIssueList(issueList);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Same cycle with a milestone list.
	 */
	public void test10MilestoneList() {
		try {
			MilestoneList milestoneList = project.createMilestoneList();
			init(milestoneList);

			Collection coll = project.getAllChildren();
			Assert.assertTrue(!coll.isEmpty());

			project.deleteMilestoneList(milestoneList);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Same cycle with a task list, which is the last test in the suite order.
	 */
	public void test11TaskList() {
		try {
			TaskList taskList = project.createTaskList();
			init(taskList);

			Collection coll = project.getAllChildren();
			Assert.assertTrue(!coll.isEmpty());

			project.deleteTaskList(taskList);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Shared preparation for the item tests. It fails the test at once on a null item, and the
	 * name gets a millisecond suffix so repeated runs produce different names.
	 */
	private void init(Item item) throws Exception {
		Assert.assertNotNull(item);

		item.setName("name"+System.currentTimeMillis());
		// The policy is fetched from ItSetup again here instead of reusing the static sp field.
		item.setSecurityPolicy(ItSetup.getSecurityPolicy());
		
		// Validate item
		item.verify();//Verification

		// Update item
		item.update();//Update the properties in repository
		// Called after update(), so the item's fields reflect what was stored before the caller
		// checks the project's children.
		item.refresh();//Retrieve from repository
	}

}

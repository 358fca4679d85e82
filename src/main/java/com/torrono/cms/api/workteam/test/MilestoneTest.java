/*
 * Exercises the milestone API against a live folder obtained from ItSetup. The suite runs its
 * tests in a fixed order: the first creates a randomly named milestone list and one milestone, and
 * every later test reuses them through static fields. Each content test creates one child of the
 * milestone (document, issue list, task list, calendar, discussion thread, news, survey, note or
 * bookmark), saves it and deletes it again. The last test fills the list with milestones, empties
 * it and removes the list from the folder. Any exception is printed and turned into a test
 * failure.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Random;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This is a JUnit TestCase for Milestone
 */
public class MilestoneTest extends TestCase 
{
	/**
	 * Static because JUnit builds a separate MilestoneTest instance for each test method, so only
	 * static fields carry the folder, list and milestone from one test to the next.
	 */
	private static Folder myFolder;
	/**
	 * Set and saved by createMilestoneList in test001 and removed from the folder at the end of
	 * test013.
	 */
	private static MilestoneList myParent;
	/**
	 * Created and saved in test001; tests 002 to 010 add children to it, so they need test001 to
	 * have run first or this is still null.
	 */
	private static Milestone myMilestone;
	
	public MilestoneTest(String myName) 
	{
		super(myName);
	}

	/**
	 * Tests are added by name in an explicit order so that test001 runs first, creating the shared
	 * list and milestone, and test013 runs last, deleting them.
	 */
	public static Test suite()
    {
		TestSuite theSuite = new TestSuite();

		theSuite.addTest(new MilestoneTest("test001Milestone"));	
		theSuite.addTest(new MilestoneTest("test002Document"));
		theSuite.addTest(new MilestoneTest("test003IssueList"));
		theSuite.addTest(new MilestoneTest("test004TaskList"));
		theSuite.addTest(new MilestoneTest("test005Calendar"));
		theSuite.addTest(new MilestoneTest("test006DiscussionThread"));
		theSuite.addTest(new MilestoneTest("test007News"));
		theSuite.addTest(new MilestoneTest("test008Survey"));
		theSuite.addTest(new MilestoneTest("test009Note"));
		theSuite.addTest(new MilestoneTest("test010BookMark"));
		theSuite.addTest(new MilestoneTest("test013Delete"));
		
		return theSuite;
    }

	public static void main(String[] args)
    {
		TestRunner.run(suite());
    }
	
    /**
     * Runs before every test and fetches the folder again from ItSetup, failing the test at once
     * if it cannot be obtained.
     */
    protected void setUp()
    {
    	try
		{
    		myFolder = ItSetup.getFolder();
		}
    	catch(Exception e)
    	{
    		System.out.println(e.getMessage());
    		e.printStackTrace();
    		fail();
    	}
    }

	public void test001Milestone()
	{
		try
		{
			// The list is created and saved before the milestone is created from it.
			createMilestoneList();
			myMilestone = myParent.createMilestone();
			
			setMilestoneProperties();
			
			// verify inserts
			insert(myMilestone);

			//Test setDescription
			myMilestone.setDescription("Update milestone");
			
			// Repeats the verify, update, refresh sequence that insert uses, to save the changed
			// description without setting the security policy again.
			myMilestone.verify();
			myMilestone.update();
			myMilestone.refresh();
			
			// Each getter is only called and its value is not asserted, so this checks just that
			// none of them throws.
			getMilestoneProperties();
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}	
	}
	
	public void test002Document()
	{
		try
		{
			// Document tests
            Document doc = myMilestone.createDocument();
            assertNotNull(doc);

            // A small text file becomes the document's first version; its format is looked up
            // through ItSetup under the name PDF.
            File file = ItSetup.createTestFile("file1", "some text\r\n");
            Version version = doc.setInitialVersion(file);
            version.setApplicationFormat(ItSetup.getApplicationFormat("PDF")); 
            insert(doc);
            // The document is deleted in the same test, so the milestone is back to its earlier
            // set of children afterwards.
            myMilestone.deleteDocument(doc);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();			
			fail();
		}
	}
	
	public void test003IssueList()
	{
		try
		{
            IssueList list = myMilestone.createIssueList();
            assertNotNull(list);
            insert(list);
            myMilestone.deleteIssueList(list);
		}
		catch(Exception e)
		{
			fail();
			e.printStackTrace();
			fail();
		}
	}
	
	public void test004TaskList()
	{
		try
		{
            TaskList list = myMilestone.createTaskList();
            assertNotNull(list);
            insert(list);
			myMilestone.deleteTaskList(list);
		}
		catch(Exception e)
		{
			fail();
			e.printStackTrace();
			fail();
		}
	}
	
	public void test005Calendar()
	{
		try
		{
            Calendar calendar = myMilestone.createCalendar();
            assertNotNull(calendar);
            insert(calendar);
            myMilestone.deleteCalendar(calendar);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}
	
	public void test006DiscussionThread()
	{
		try
		{
            DiscussionThread dt = myMilestone.createDiscussionThread();
            assertNotNull(dt);
            insert(dt);
            myMilestone.deleteDiscussionThread(dt);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}
	
	public void test007News()
	{
		try
		{
            News news = myMilestone.createNews();
            assertNotNull(news);
            insert(news);
            myMilestone.deleteNews(news);
		}
		catch(Exception e)
		{
			fail();
			e.printStackTrace();
			fail();
		}
	}
	
	public void test008Survey()
	{
		try
		{
            Survey survey = myMilestone.createSurvey();
            assertNotNull(survey);
            insert(survey);
            myMilestone.deleteSurvey(survey);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}
	
	public void test009Note()
	{
		try
		{
			Note note = myMilestone.createNote();
			assertNotNull(note);
			// Same save sequence as insert, written out directly for the note.
			note.setSecurityPolicy(ItSetup.getSecurityPolicy());
            note.verify();
            note.update();
            note.refresh();
            myMilestone.deleteNote(note);
		}
		catch(Exception e)
		{
			fail();
			e.printStackTrace();
			fail();
		}
	}
		
	public void test010BookMark()
	{
		try
		{
			Bookmark bookmark = myMilestone.createBookmark();
			// The URL is set before the save sequence so it is part of what gets verified and
			// stored.
			bookmark.setUrl("http://www.yahoo.com");
			assertNotNull(bookmark);
			bookmark.setSecurityPolicy(ItSetup.getSecurityPolicy());
			bookmark.verify();
			bookmark.update();
			bookmark.refresh();
			myMilestone.deleteBookmark(bookmark);
		}
		catch(Exception e)
		{
			fail();
			e.printStackTrace();
			fail();
		}
	}
	
	/**
	 * Calls getAllMilestones and deleteAllMilestones while the list may hold no milestones, to
	 * check both cope with that case without throwing.
	 */
	public void test013Delete()
	{
		try
		{
			// get all the milestones when none exist
			myParent.getAllMilestones();
			// deleteAll should not throw ex
			myParent.deleteAllMilestones();
			
			// create milestones and verify childern/milestone functions
			for(int i = 0; i < 3; i++)
			{
				// Three milestones are saved so the list has children before deleteAllChildren
				// runs.
				Milestone milestone = myParent.createMilestone();
				insert(milestone);
			}
			
			// verify container functions
            Collection c1 = myParent.getAllChildren();
            // Only non-null is checked here, not that three items came back.
            assertNotNull(c1);
            
            Collection c2 = myParent.getAllMilestones();
            assertNotNull(c2);
    		
    		// After deleteAllChildren, getAllChildren must return an empty collection or the test
    		// fails.
    		myParent.deleteAllChildren();
    		Collection c3 = myParent.getAllChildren();
    		assertTrue(c3.isEmpty());

    		// Removes the list created in test001 from the folder.
    		myFolder.deleteMilestoneList(myParent);
		}
		catch(Exception e)
		{
			e.printStackTrace();			
			fail();
			System.out.println(e.getMessage());
			fail();
		}
	}

	/**
	 * Uses a random suffix from 0 to 99998 in the name, for example MilestoneList4271, so that
	 * repeated runs are unlikely to reuse a name.
	 */
	private void createMilestoneList() throws WorkteamException
	{
		// create a milestone list
		myParent = myFolder.createMilestoneList();
		Random rad = new Random();
		int i = rad.nextInt(99999);
		myParent.setName("MilestoneList" + i);
		
		// verify inserts
		insert(myParent);
	}
	/**
	 * Start and end are set from two calls to new Date(), so the end time is equal to or just
	 * after the start time; the status starts as OPEN with 0.1 completed.
	 */
	private void setMilestoneProperties() throws WorkteamException
	{
		// set milestone properties
		Random rad = new Random();
		int j = rad.nextInt(99999);
		myMilestone.setName("Milestone" + j);
		myMilestone.setDescription("Insert milestone");
		myMilestone.setStartTime(new Date());
		myMilestone.setEndTime(new Date());
		myMilestone.setExpectedDuration(new Integer(2));
		myMilestone.setPercentageCompleted(new Float(0.1F));
		myMilestone.setStatus(Milestone.Status.OPEN);
	}
	
	/**
	 * Shared save helper: asserts the item exists, applies the security policy from ItSetup, then
	 * calls verify, update and refresh in that order.
	 */
	private void insert(Container item) throws WorkteamException
	{
		assertNotNull(item);
		item.setSecurityPolicy(ItSetup.getSecurityPolicy());
		item.verify();
		item.update();
		item.refresh();
	}

	/**
	 * Calls every getter on the saved milestone, including the Item-level ones such as id and
	 * parent, without checking their values.
	 */
	private void getMilestoneProperties() throws WorkteamException
	{
		// test getName
		myMilestone.getName();
		// test getOwner
		myMilestone.getOwner();
		// test getSecurityPolicy
		myMilestone.getSecurityPolicy();
		// test getDescription
        myMilestone.getDescription();
        // test getEndTime
        myMilestone.getEndTime();
        // test getExpectedDuration
        myMilestone.getExpectedDuration();
        // test getStartTime
        myMilestone.getStartTime();
        // test getPercentageCompleted
        myMilestone.getPercentageCompleted();
        // test getStatus
        myMilestone.getStatus();
        
        // test the Item methods
        myMilestone.getCreatedDate();
        myMilestone.getId();
        myMilestone.getModifiedBy();
        myMilestone.getModifiedDate();
        myMilestone.getParent();
	}
}

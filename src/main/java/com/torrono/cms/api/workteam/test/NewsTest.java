/*
 * Exercises a News object and the child items it can create, against the folder supplied by
 * ItSetup. Before every test, setUp creates a fresh News, fills in its name, description,
 * plain-text flag and notes, and stores it through insert; tearDown deletes it through the folder
 * afterwards. Each child test creates one kind of item through the News, stores it, deletes it
 * through the News again, and then requires that getAllChildren for that class is empty. Any
 * exception is printed and turned into a test failure instead of being rethrown.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class NewsTest extends TestCase
{
  /**
   * Static, but setUp reassigns both fields before every test, so each test method works on its
   * own News, and tearDown reads the same fields to delete it.
   */
  private static Folder myFolder;
  private static News   myNews;

  public NewsTest(String name)
  {
    super(name);
  }

  /**
   * Lists the test methods by name in a fixed order; a test method left out of this list does not
   * run through main.
   */
  public static Test suite()
  {
    TestSuite suite = new TestSuite();

    suite.addTest(new NewsTest("testProperties"));
    suite.addTest(new NewsTest("test02Document"));
    suite.addTest(new NewsTest("test03IssueList"));
    suite.addTest(new NewsTest("test04MilestoneList"));
    suite.addTest(new NewsTest("test05TaskList"));
    suite.addTest(new NewsTest("test06Calendar"));
    suite.addTest(new NewsTest("test07DiscussionThread"));
    suite.addTest(new NewsTest("test08Survey"));
    suite.addTest(new NewsTest("test09Note"));
    suite.addTest(new NewsTest("test10BookMark"));

    return suite;
  }

  /**
   * Runs the test.
   */
  public static void main(String[] args)
  {
    TestRunner.run(suite());
  }

  /**
   * Runs before every test method, so each test in the suite gets a newly created and stored News.
   */
  public void setUp()
  {
    try
    {
      myFolder = ItSetup.getFolder();
      myNews = myFolder.createNews();
      Assert.assertNotNull(myNews);

      final String defTitle = "News";
      myNews.setName(defTitle);

      myNews.setDescription("News description");
      // A false HTML flag marks the notes text set below as plain text.
      myNews.setIsHTML(new Boolean(false));

      // Five copies of a 16-character sentence give an 80-character notes value; 256 is only the
      // buffer's starting capacity.
      StringBuffer queryText = new StringBuffer(256);
      queryText.append("This is a test. ");
      queryText.append("This is a test. ");
      queryText.append("This is a test. ");
      queryText.append("This is a test. ");
      queryText.append("This is a test. ");
      myNews.setNotes(queryText.toString());

      // Stores the News with the shared security policy, so every test starts from an already
      // saved object.
      insert(myNews);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Called after every test case method.
   */
  protected void tearDown()
  {
    // Deletes the News created by setUp, after passing and failing tests alike; a failed delete
    // also fails the test.
    try
    {
      myFolder.deleteNews(myNews);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Saves a changed description and then calls every getter without checking the results, so this
   * test fails only if one of these calls throws.
   */
  public void testProperties()
  {
    try
    {
      myNews.setDescription("Update this News");
      myNews.verify();
      myNews.update();
      myNews.refresh();

      myNews.getName();
      myNews.getOwner();
      myNews.getSecurityPolicy();

      myNews.getDescription();
      myNews.getNotes();
      myNews.isHTML();

      myNews.getCreatedDate();
      myNews.getId();
      myNews.getModifiedBy();
      myNews.getModifiedDate();

    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Gives the new document a small text file as its initial version, tags that version with the
   * format looked up for "PDF", stores it, and then removes it again.
   */
  public void test02Document()
  {
    try
    {
      Document doc = myNews.createDocument();
      Assert.assertNotNull(doc);

      String title = "file1";
      // The contents end with a CR LF line break.
      String file0Contents = "some text\r\n";
      File file0 = ItSetup.createTestFile(title, file0Contents);

      Version ver0 = doc.setInitialVersion(file0);
      ver0.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));

      insert(doc);

      // check delete
      myNews.deleteDocument(doc);
      // The list must be empty because this News has no other children of this type.
      Collection c = myNews.getAllChildren(Document.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test03IssueList()
  {
    try
    {
      // The same steps as the other child tests: create through the News, store, delete through
      // the News, then check that no children of the type remain.
      IssueList issue = myNews.createIssueList();
      Assert.assertNotNull(issue);

      insert(issue);

      // check delete
      myNews.deleteIssueList(issue);
      Collection c = myNews.getAllChildren(IssueList.class);
      Assert.assertTrue(c.isEmpty());

    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test04MilestoneList()
  {
    try
    {
      MilestoneList milestone = myNews.createMilestoneList();
      Assert.assertNotNull(milestone);

      insert(milestone);

      // check delete
      myNews.deleteMilestoneList(milestone);
      Collection c = myNews.getAllChildren(MilestoneList.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test05TaskList()
  {
    try
    {
      TaskList task = myNews.createTaskList();
      Assert.assertNotNull(task);

      insert(task);

      // check delete
      myNews.deleteTaskList(task);
      Collection c = myNews.getAllChildren(TaskList.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test06Calendar()
  {
    try
    {
      // Calendar here is the workteam type imported above, not the standard library class.
      Calendar calendar = myNews.createCalendar();
      Assert.assertNotNull(calendar);
      insert(calendar);

      // check delete
      myNews.deleteCalendar(calendar);
      Collection c = myNews.getAllChildren(Calendar.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test07DiscussionThread()
  {
    try
    {
      DiscussionThread dt = myNews.createDiscussionThread();
      Assert.assertNotNull(dt);

      insert(dt);
      // check delete
      myNews.deleteDiscussionThread(dt);
      Collection c = myNews.getAllChildren(DiscussionThread.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test08Survey()
  {
    try
    {
      Survey survey = myNews.createSurvey();
      Assert.assertNotNull(survey);

      insert(survey);

      // check delete
      myNews.deleteSurvey(survey);
      Collection c = myNews.getAllChildren(Survey.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test09Note()
  {
    try
    {
      // The note is stored with the same four calls that insert makes, written out inline here
      // instead of going through insert.
      Note note = myNews.createNote();
      Assert.assertNotNull(note);

      note.setSecurityPolicy(ItSetup.getSecurityPolicy());
      note.verify();
      note.update();
      note.refresh();

      // check delete
      myNews.deleteNote(note);
      Collection c = myNews.getAllChildren(Note.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test10BookMark()
  {
    try
    {
      // The bookmark gets a web address before it is stored with the shared security policy.
      Bookmark bookmark = myNews.createBookmark();
      bookmark.setUrl("http://www.yahoo.com");
      Assert.assertNotNull(bookmark);

      bookmark.setSecurityPolicy(ItSetup.getSecurityPolicy());
      bookmark.verify();
      bookmark.update();
      bookmark.refresh();

      // check delete
      myNews.deleteBookmark(bookmark);
      Collection c = myNews.getAllChildren(Bookmark.class);
      Assert.assertTrue(c.isEmpty());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Shared store step: attach the security policy from ItSetup, then verify, update and refresh in
   * that order; a WorkteamException from any step goes to the caller's catch block and fails the
   * test.
   */
  private void insert(Container item) throws WorkteamException
  {
    item.setSecurityPolicy(ItSetup.getSecurityPolicy());
    item.verify();
    item.update();
    item.refresh();
  }
}

/*
 * Order-dependent JUnit suite for an issue and the objects it can hold. test001 creates a randomly
 * named issue list in the shared folder, then an issue in it with priority, status, date and
 * resolved-by set, and stores it twice. test002 reads the resolved-by list, and test003 to test011
 * each create one child object under the issue, store it and delete it again. test012 deletes
 * every issue and then the list. Static fields hold the folder, list and issue across tests, so
 * they must run in suite order.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Priority;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class IssueTest extends TestCase {
  
  private static Folder myFolder;
  private static IssueList myParent;
  private static Issue myIssue;
  
  public IssueTest(String name){
    super(name);
  }

  /**
   * test001 must run first because it alone assigns myParent and myIssue, which every later test
   * and the final delete use.
   */
  public static Test suite(){
    TestSuite suite = new TestSuite();
    // Test Issue creation
    suite.addTest(new IssueTest("test001Issue"));
    suite.addTest(new IssueTest("test002GetResolvedBy"));
    
    // Test Document creation
    suite.addTest(new IssueTest("test003Document"));
    
    // Test child objects.
       
    suite.addTest(new IssueTest("test004MilestoneList"));
    suite.addTest(new IssueTest("test005TaskList"));
    suite.addTest(new IssueTest("test006Calendar"));
    suite.addTest(new IssueTest("test007DiscussionThread"));
    suite.addTest(new IssueTest("test008News"));
    suite.addTest(new IssueTest("test009Survey"));
    suite.addTest(new IssueTest("test010Note"));
    suite.addTest(new IssueTest("test011BookMark"));
    
    // Test Issue delete
    suite.addTest(new IssueTest("test012Delete"));
        
    return suite;
  }
  
  public static void main(String args[]){
    TestRunner.run( suite());
  }
  
  protected void setUp(){
    try { 
      myFolder = ItSetup.getFolder();
    } catch(Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test001Issue() {
    try {
      createIssueList();
      myIssue = myParent.createIssue();
      setProperties();
      
      // The first insert stores the issue, and the description change below is then stored by a
      // second verify, update and refresh on the existing object.
      insert(myIssue);
      
      //Update the description on the issue
      myIssue.setDescription("Update Issue");
      myIssue.verify();
      myIssue.update();
      myIssue.refresh();
      getProperties();
    } catch (WorkteamException e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  /**
   * Test the resolved-by list after the group removal.
   * Test for null since the group was removed last.
   */
  public void test002GetResolvedBy() {
    try {
      // A null collection is accepted, and otherwise each entry is only cast to Trustee.
      Collection coll = myIssue.getResolvedBy();
      if (coll != null) {
      Iterator iter = coll.iterator();
      while (iter.hasNext()) {
        Trustee assignee = (Trustee) iter.next();
      }
    }
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  public void test003Document() {
    try {
      Document doc = myIssue.createDocument();
      Assert.assertNotNull(doc);

      // The version is built from a small text file but tagged with the "PDF" application format,
      // then stored through insert and deleted from the issue.
      File file = ItSetup.createTestFile("file1", "some text\r\n");
      Version version = doc.setInitialVersion(file);
      version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));

      insert(doc);
      myIssue.deleteDocument(doc);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * This test and the next five share one pattern: create a child under myIssue, assert it is
   * non-null, insert it and delete it from the issue, so none leaves a child behind.
   */
  public void test004MilestoneList() {
    try {
      MilestoneList list = myIssue.createMilestoneList();
      Assert.assertNotNull(list);

      insert(list);
      myIssue.deleteMilestoneList(list);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test005TaskList() {
    try {
      TaskList list = myIssue.createTaskList();
      Assert.assertNotNull(list);

      insert(list);
      myIssue.deleteTaskList(list);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test006Calendar() {
    try {
      Calendar calendar = myIssue.createCalendar();
      Assert.assertNotNull(calendar);

      insert(calendar);
      myIssue.deleteCalendar(calendar);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test007DiscussionThread() {
    try {
      DiscussionThread dt = myIssue.createDiscussionThread();
      Assert.assertNotNull(dt);

      insert(dt);
      myIssue.deleteDiscussionThread(dt);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test008News() {
    try {
      News news = myIssue.createNews();
      Assert.assertNotNull(news);

      insert(news);
      myIssue.deleteNews(news);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test009Survey() {
    try {
      Survey survey = myIssue.createSurvey();
      Assert.assertNotNull(survey);

      insert(survey);
      myIssue.deleteSurvey(survey);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  // Note is not a Container it does not allow sub creation
  public void test010Note() {
    try {
      Note note = myIssue.createNote();
      Assert.assertNotNull(note);

      // Because insert takes a Container, the note is stored inline with the same policy, verify,
      // update and refresh steps.
      note.setSecurityPolicy(ItSetup.getSecurityPolicy());
      note.verify();
      note.update();
      note.refresh();

      myIssue.deleteNote(note);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }  
  
  public void test011BookMark() {
    try {
      Bookmark bookmark = myIssue.createBookmark();
      // The bookmark is also stored inline, with its URL set before it is verified.
      bookmark.setUrl("http://www.yahoo.com");
      Assert.assertNotNull(bookmark);

      bookmark.setSecurityPolicy(ItSetup.getSecurityPolicy());
      bookmark.verify();
      bookmark.update();
      bookmark.refresh();

      myIssue.deleteBookmark(bookmark);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }  
  
  public void test012Delete() {
    try {
      // All issues are deleted and the empty collection checked before the issue list itself is
      // deleted from the folder.
      myParent.deleteAllIssues();
      Collection issues = myParent.getAllIssues();
      Assert.assertTrue(issues.size() == 0);
      myFolder.deleteIssueList(myParent);
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  /**
   * Create and insert an issue list
   */
  private void createIssueList() throws WorkteamException {
    // nextInt(99999) gives 0 to 99998, so a draw of 512 names the list "IssueList512" before
    // insert stores it.
    myParent = myFolder.createIssueList();
    Random rad = new Random();
    int i = rad.nextInt(99999);
    myParent.setName("IssueList" + i);
    insert(myParent);
    
  }
  
  /**
   * Set all the properties for issues.
   * @throws WorkteamException
   */
  private void setProperties() throws WorkteamException {
    // The current time taken here becomes the resolved date.
    Date date = new Date();
    
    // Set issue properties
    Random rad = new Random();
    int j = rad.nextInt(99999);
    myIssue.setName("Issue" + j);
    myIssue.setDescription("Insert Issue");
    myIssue.setPriority(Priority.HIGH);
    myIssue.setStatus(Issue.Status.RESOLVED);
    
    StringBuffer comments = new StringBuffer(256);
    myIssue.setResolvedDate(date);
    
    // Test the group removal.
    Group group = ItSetup.getGroup();
    // Trace of the calls: the group is removed before ever being added, then the logon user and
    // workgroup are added, and the group is removed, added and removed again. The group's last
    // change is therefore a removal, which test002 reads back.
    myIssue.removeResolvedBy(group);
    myIssue.addResolvedBy(ItSetup.getLogonUser());
    myIssue.addResolvedBy(ItSetup.getWorkgroup());

    myIssue.removeResolvedBy(group);
    myIssue.addResolvedBy(group);
    myIssue.removeResolvedBy(group);
  }
  
   /**
    * Steps all the steps needed to insert the given workteam container
    * @param item	 
    */
   private void insert(Container item) throws WorkteamException {
     Assert.assertNotNull(item);
     // Only the security policy is set before storing, so the description from setProperties is
     // kept, unlike in IssueListTest's insert.
     item.setSecurityPolicy(ItSetup.getSecurityPolicy());
     item.verify();
     item.update();
     item.refresh();
   }
   
   /**
    * Get all the issue attributes
    * @throws WorkteamException
    */
   private void getProperties() throws WorkteamException {
     myIssue.getName(); 
     myIssue.getDescription(); 
     myIssue.getOwner(); 
     myIssue.getSecurityPolicy(); 
     myIssue.getId(); 
     myIssue.getModifiedBy();
     myIssue.getCreatedDate();
     myIssue.getModifiedDate();
     myIssue.getParent();
     // getCode dereferences the priority, which setProperties set to HIGH, and the other getter
     // results are discarded.
     myIssue.getPriority().getCode();
     myIssue.getResolvedBy();
     myIssue.getResolvedDate();
     myIssue.getStatus();
   }
  
  
}

/*
 * Order-dependent JUnit suite for issue lists in the shared folder. test01 creates and inserts a
 * randomly named list, and test02 adds two in-progress issues and marks the last one resolved.
 * test03, test05 and test06 read the whole, unresolved and resolved collections, and test07
 * deletes every issue and then the list. Static fields carry the list and issues from test to
 * test, so each test depends on those run before it.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class IssueListTest extends TestCase {
  
  /**
   * Static because JUnit creates a new instance for each test method, and myList is assigned only
   * in test01, which later tests rely on.
   */
  private static Folder myFolder;
  private static IssueList myList;
  private static Vector myIssues;
  
  public IssueListTest(String name) {
    super(name);
  }
  
  public static Test suite() {
    TestSuite suite = new TestSuite();
    suite.addTest(new IssueListTest("test01IssueList"));
    suite.addTest(new IssueListTest("test02Issue"));
    suite.addTest(new IssueListTest("test03GetAllIssues"));
    suite.addTest(new IssueListTest("test05GetUnresolvedIssues"));
    suite.addTest(new IssueListTest("test06GetSolvedIssues"));
    suite.addTest(new IssueListTest("test07Delete"));
    return suite;
  }
  
  public static void main(String args[]) {
    TestRunner.run(suite());
  }
  
  protected void setUp(){
    try { 
      // Runs before every test, so each one re-fetches the shared folder rather than relying on
      // test01.
      myFolder = ItSetup.getFolder();
    } catch(Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  public void test01IssueList() {
    try {
      myList = myFolder.createIssueList();
      Random rad = new Random();
      // nextInt(99999) gives 0 to 99998, so a draw of 4217 names the list "IssueList4217".
      int i = rad.nextInt(99999);
      myList.setName("IssueList" + i);
      insert(myList);
      getProperties();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  public void test02Issue() {
    try {
      myIssues = new Vector();
      // Creates two issues, each named from its own random draw, set IN_PROGRESS, inserted and
      // kept in myIssues.
      for (int i = 0; i < 2; i++) {
        Issue issue = myList.createIssue();
        Random rad = new Random();
        int j = rad.nextInt(99999);
        issue.setName("Issue" + j);
        issue.setStatus(Issue.Status.IN_PROGRESS);
        insert(issue);
        myIssues.add(issue);
      }

      // Resolving only the last issue leaves one resolved and one in-progress issue for test05 and
      // test06 to read.
      Issue lastOne = (Issue) myIssues.lastElement();
      lastOne.setStatus(Issue.Status.RESOLVED);
      lastOne.verify();
      lastOne.update();
      lastOne.refresh();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test03GetAllIssues() {
    try {
      Collection coll = myList.getAllIssues();
      assertNotNull(coll);
      // A non-empty result depends on test02 having inserted its issues first.
      assertTrue(coll.size() > 0);

      Iterator iter = coll.iterator();
      while (iter.hasNext()) {
        Issue issue = (Issue) iter.next();
        issue.getOwner();
        issue.getDescription();
        issue.getSecurityPolicy();
        issue.getId();
        issue.getParent();
        issue.getStatus();
      }
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test05GetUnresolvedIssues() {
    try {
      // Only non-null is asserted, and the loop just casts each entry, so a non-Issue entry would
      // fail through ClassCastException.
      Collection coll = myList.getAllUnresolvedIssues();
      assertNotNull(coll);

      Iterator iter = coll.iterator();
      while (iter.hasNext()) {
        Issue issue = (Issue) iter.next();
      }
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test06GetSolvedIssues() {
    try {
      Collection coll = myList.getAllResolvedIssues();
      assertNotNull(coll);

      Iterator iter = coll.iterator();
      while (iter.hasNext()) {
        Issue issue = (Issue) iter.next();
      }
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test07Delete() {
    try {
      // All issues are deleted and the empty collection checked before the list itself is deleted
      // from the folder.
      myList.deleteAllIssues();
      Assert.assertTrue(myList.getAllIssues().size() == 0);

      myFolder.deleteIssueList(myList);
      // Clears the local record of issues, which test07 has already removed from the list.
      myIssues.removeAllElements();
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  
 /**
  * Steps all the steps needed to insert the given workteam container
  * @param item	 
  */
  private void insert(Container item) throws WorkteamException {
    // Unlike IssueTest's insert, this one also overwrites the description with "Insert" before
    // verify, update and refresh.
    Assert.assertNotNull(item);
    item.setSecurityPolicy(ItSetup.getSecurityPolicy());
    item.setDescription("Insert");
    item.verify();
    item.update();
    item.refresh();
  }
  
  /**
   * Get all the issue list attributes
   * @throws WorkteamException
   */
  private void getProperties() throws WorkteamException {
    // Getter results are discarded, so this only checks that reading each attribute of a stored
    // list does not throw.
    myList.getName();
    myList.getDescription(); 
    myList.getOwner(); 
    myList.getSecurityPolicy(); 
    myList.getId(); 
    myList.getParent(); 
    myList.getCreatedDate();
    myList.getModifiedBy();
    myList.getModifiedDate();
  }
  
}

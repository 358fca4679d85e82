/*
 * Integration test for bookmarks in a shared test folder. It creates one bookmark lazily and keeps
 * it in a static field, then sets and saves its properties, reads them back, fetches it by id and
 * deletes it. Separately, it checks a bookmark with native security. The tests rely on the order
 * in suite(), and testCleanup clears the static fields so a later run starts with a new bookmark.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class BookmarkTest
    extends TestCase {
  /**
   * These fields are static so the bookmark made in one test method is still there in the next,
   * since each method runs on its own BookmarkTest instance.
   */
  private static Bookmark myBookmark;
  private static Folder   myFolder;

  public BookmarkTest(String name) {
    super(name);
  }

  public static Test suite() {
    TestSuite suite = new TestSuite();

    suite.addTest(new BookmarkTest("test01Setters"));
    suite.addTest(new BookmarkTest("test02Getters"));
    suite.addTest(new BookmarkTest("test03Id"));
    suite.addTest(new BookmarkTest("testNativeSecurity"));
    suite.addTest(new BookmarkTest("testCleanup"));
    
    return suite;
  }

  public static void main(String args[]) {
    TestRunner.run(suite());
  }

  /**
   * Runs before each test method and fetches the folder again, so testCleanup setting it to null
   * does not affect a later run.
   */
  protected void setUp() {
    try {
      myFolder = ItSetup.getFolder();
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Creates the bookmark only on first use; later calls return the one already held in the static
   * field.
   */
  private Bookmark getBookmark() throws WorkteamException {
    if (myBookmark == null) {
      myBookmark = createBookmark();
    }
    return myBookmark;
  }

  private Bookmark createBookmark() throws WorkteamException {
    myBookmark = myFolder.createBookmark();
    Assert.assertNotNull(myBookmark);
    return myBookmark;
  }

 
  public void testCleanup() {
    myBookmark = null;
    myFolder = null;
  }  
  
  public void test01Setters() {
    try {
      getBookmark();
      myBookmark.setDescription("jordan");
      myBookmark.setLaunchParameters("launch");
      myBookmark.setName("name");
      myBookmark.setTypeOfLink("type");
      myBookmark.setUrl("http://www.yahoo.com");
      myBookmark.setTarget("_parent");
      myBookmark.setIcon("icon");
      // With a shared security policy set, the assertion below expects the bookmark not to report
      // native security.
      myBookmark.setSecurityPolicy(ItSetup.getSecurityPolicy());

      myBookmark.verify();
      myBookmark.update();
      myBookmark.refresh();

      Assert.assertTrue(! myBookmark.hasNativeSecurity());

      // Update
      myBookmark.setDescription("update bookmark");
      myBookmark.verify();
      myBookmark.update();
      myBookmark.refresh();
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test02Getters() {
    try {
      getBookmark();
      myBookmark.getCreatedDate();
      myBookmark.getDescription();
      myBookmark.getId();
      myBookmark.getLaunchParameters();
      myBookmark.getName();
      myBookmark.getOwner();
      myBookmark.getParent();
      myBookmark.getSecurityPolicy();
      myBookmark.getTypeOfLink();
      myBookmark.getIcon();
      String url = myBookmark.getUrl();
      // Relies on test01Setters having run first in the same run, since that method set this URL.
      Assert.assertTrue(url.equals("http://www.yahoo.com"));
      myBookmark.getTarget();
      myBookmark.getModifiedDate();
      myBookmark.getModifiedBy();
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test03Id() {
    try {
      // First get our id
      String bkId = getBookmark().getId();

      // Now get the bookmark object by id
      Library myLib = ItSetup.getLibrary();
      // The cast to Bookmark expects the library to return the same kind of object the id came
      // from.
      Bookmark testBookmark = (Bookmark) myLib.getObjectById(bkId);

      //  Now delete the bookmark
      Folder parent = (Folder) testBookmark.getParent();
      // Deletes through the parent that the fetched bookmark reports, cast to Folder.
      parent.deleteBookmark(testBookmark);
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }
  
  public void testNativeSecurity() {
    try {
      // Uses a new bookmark rather than the shared one, and deletes it at the end of the method.
      Bookmark bm = myFolder.createBookmark();
      bm.setUrl("http://www.yahoo.com");
      bm.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);
      bm.update();
      bm.refresh();
      // Setting a native policy, here full control, must make hasNativeSecurity true after saving
      // and reloading.
      Assert.assertTrue(bm.hasNativeSecurity());
      myFolder.deleteBookmark(bm);
    }
    catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }   
  }

}

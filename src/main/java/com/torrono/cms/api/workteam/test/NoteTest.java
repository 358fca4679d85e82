/*
 * Tests one Note in the ItSetup folder through a chain of test methods that share a single static
 * Note. getNote creates the Note on first use; test01 sets its properties, saves twice and then
 * reloads it by id, test02 reads it back, and test03 deletes it and checks the folder. testCleanup
 * clears both static fields. The suite order matters, because the later tests reuse the Note that
 * the earlier ones left behind.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class NoteTest extends TestCase
{
  /**
   * Static so that the Note outlives each test instance and reaches the next test method in the
   * suite.
   */
  private static Folder myFolder;
  private static Note   myNote;

  public NoteTest(String name)
  {
    super(name);
  }

  public static Test suite()
  {

    TestSuite suite = new TestSuite();

    suite.addTest(new NoteTest("test01SetProperties"));
    suite.addTest(new NoteTest("test02GetProperties"));
    
    suite.addTest(new NoteTest("test03Delete"));
    suite.addTest(new NoteTest("testCleanup"));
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
   * Only fetches the folder again; the Note itself is created lazily by getNote.
   */
  public void setUp()
  {

    try
    {
      myFolder = ItSetup.getFolder();
      Assert.assertNotNull(myFolder);
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Creates the Note only while none is held, so test methods after the first reuse the same
   * object.
   */
  private Note getNote() throws WorkteamException
  {
    if (myNote == null)
    {
      myNote = createNote();
     
    }
    return myNote;
  }

  private Note createNote() throws WorkteamException
  {
    myNote = myFolder.createNote();
    Assert.assertNotNull(myNote);
    return myNote;
  }
  

  public void testCleanup()
  {
    myNote = null;
    myFolder = null;
  }

  public void test01SetProperties()
  {

    try
    {
      getNote();
           
      Random rad = new Random();
      // nextInt(99999) returns a value from 0 to 99998, so the name becomes something like
      // "Note4217".
      int i = rad.nextInt(99999);
      myNote.setName("Note" + i);
      myNote.setSecurityPolicy(ItSetup.getSecurityPolicy());
      myNote.setDescription("Insert Note");
      myNote.setIsHTML(new Boolean(true));
      myNote.setURL("http://www.yahoo.com");
      myNote.setText("This is a test");
      myNote.setDisplayTitle(Boolean.TRUE);
      update();
      myNote.setDescription("Update this Note");
      update();

      // Replaces the held Note with the copy looked up by its id, so test02 and test03 work on the
      // reloaded object.
      myNote = (Note) ItSetup.getLibrary().getObjectById(myNote.getId());
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test02GetProperties()
  {
    try
    {
      getNote();
      

      myNote.getName();
      myNote.getDescription();
      myNote.isHTML();
      myNote.getURL();
      myNote.getText();
      myNote.getOwner();
      myNote.getSecurityPolicy();
      myNote.getCreatedDate();
      myNote.getId();
      myNote.getParent();
      myNote.getModifiedDate();
      myNote.getModifiedBy();
      myNote.getDisplayTitle();

    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void test03Delete()
  {
    try
    {
      getNote();
     
      myNote.getName();
      myFolder.deleteNote(myNote);

      Collection notes = myFolder.getAllFolderContentByType(Note.class);
      // Requires that the whole folder holds no notes, not just that this one is gone.
      Assert.assertTrue(notes.size() == 0);
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
      Assert.fail();
    }
  }

  /**
   * Saves the held Note with verify, then update, then refresh.
   */
  private void update() throws WorkteamException
  {
    myNote.verify();
    myNote.update();
    myNote.refresh();
  }

}

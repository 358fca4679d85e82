/*
 * Integration test that creates a document with a PDF version, adds to that version an attachment
 * holding its own file content, changes and reads back the attachment's properties and content,
 * and deletes it. Static fields carry the folder, document, version and attachment from testSetup
 * through testProperties to testDelete. The methods therefore depend on the order set in suite().
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Attachment;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Version;

import java.io.File;
import java.io.FileOutputStream;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AttachmentTest
    extends TestCase {
  
  /**
   * These fields are shared across test methods because JUnit builds a new AttachmentTest for each
   * one.
   */
  private static Folder     myFolder;
  private static Document   myDocument;
  private static Version    myVersion;
  private static Attachment myAttachment;

  public AttachmentTest(String name) {
    super(name);
  }

  public static Test suite() {
    TestSuite suite = new TestSuite();

    suite.addTest(new AttachmentTest("testSetup"));
    suite.addTest(new AttachmentTest("testProperties"));
    suite.addTest(new AttachmentTest("testDelete"));

    return suite;
  }

  public static void main(String args[]) {
    TestRunner.run(suite());
  }

  public void testSetup() {
    try {

      myFolder = ItSetup.getFolder();
      myDocument = myFolder.createDocument();

      File file = ItSetup.createTestFile("file1", "some text\r\n");
      myVersion = myDocument.setInitialVersion(file);
      myVersion.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      myDocument.setSecurityPolicy(ItSetup.getSecurityPolicy());
      myDocument.verify();
      myDocument.update();
      myDocument.refresh();

      // Create an attachment with its own copy
      myAttachment = myVersion.createAttachment();
      // The attachment gets content different from the version's, written through a test file of
      // the same name.
      file = ItSetup.createTestFile("file1", "attachment data\r\n");
      myAttachment.setCopy(file);
      myAttachment.setType(Attachment.Type.RASTER);
      myAttachment.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      myAttachment.update();
      myAttachment.refresh();

      // Now get the attachment by id and see if we got what we wanted
      String objectID = myAttachment.getId();
      // Fetching the attachment by id through the library and comparing ids checks that the saved
      // attachment can be found again.
      Attachment gottenAttachment = (Attachment) ItSetup.getLibrary()
                                                        .getObjectById
                                                            (objectID);
      Assert.assertTrue(gottenAttachment.getId().equals(myAttachment.getId()));
    }
    catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void testProperties() {
    try {
      // Set the copy of the attachment
      File file = ItSetup.createTestFile("file1", "some text\r\n");
      // Replaces the attachment content set in testSetup.
      myAttachment.setCopy(file);
      myAttachment.setComment("This is a test");
      myAttachment.setSequenceNumber(new Integer(10));
      // Moves the type from RASTER, set in testSetup, to THUMBNAIL.
      myAttachment.setType(Attachment.Type.THUMBNAIL);
      myAttachment.update();
      myAttachment.refresh();

      // This method does not set the application format, so this checks that the value saved in
      // testSetup is still there after the update.
      Assert.assertNotNull(myAttachment.getApplicationFormat());
      Assert.assertNotNull(myAttachment.getComment());
      Assert.assertNotNull(myAttachment.getSequenceNumber());
      Assert.assertNotNull(myAttachment.getType());

      // Now get the attachment by id
      String id = myAttachment.getId();
      Attachment gottenAttachment = (Attachment) ItSetup.getLibrary()
                                                        .getObjectById(id);
      Assert.assertTrue(gottenAttachment.getId().equals(myAttachment.getId()));

      // Get the copy into a file
      myAttachment.getCopy(file);
      // getCopy writes into the same file that supplied the content, so a non-empty file is
      // expected.
      Assert.assertTrue(file.length() > 0);

      // Get the copy into a stream
      FileOutputStream stream = new FileOutputStream(file);
      // Opening the stream empties the file; the finally block closes the stream even when getCopy
      // throws.
      try {
        myAttachment.getCopy(stream);
      }
      finally {
        stream.close();
      }

      Assert.assertNotNull(myAttachment.getOwner());
    }
    catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void testDelete() {
    try {
      // The attachment is removed from the version before the document that owns it is deleted.
      myVersion.deleteAttachment(myAttachment);
      myFolder.deleteDocument(myDocument);
    }
    catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
}

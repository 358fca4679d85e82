/*
 * Integration test that builds a document in a shared test folder, adds an association to its
 * first version, sets its properties and reads them back, and then deletes both. The three test
 * methods share state through static fields. They must run in the order that suite() adds them,
 * because testProperties and testDelete use the folder and association made by testSetup.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Association;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Version;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AssociationTest
    extends TestCase {
  
  /**
   * These fields are static so that values set by testSetup survive into later test methods, since
   * JUnit gives each test method its own AssociationTest instance.
   */
  private static Folder      myFolder;
  private static Document    myDocument;
  private static Version     myVersion;
  private static Association myAssociation;

  public AssociationTest(String name) {
    super(name);
  }

  /**
   * Fixes the run order as setup, properties, delete; a method run on its own would find the
   * static fields null.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();

    suite.addTest(new AssociationTest("testSetup"));
    suite.addTest(new AssociationTest("testProperties"));
    suite.addTest(new AssociationTest("testDelete"));

    return suite;
  }

  public static void main(String args[]) {
    TestRunner.run(suite());
  }

  public void testSetup() {
    try {

      // Create a document
      myFolder = ItSetup.getFolder();
      myDocument = myFolder.createDocument();

      File file = ItSetup.createTestFile("file1", "some text\r\n");
      myVersion = myDocument.setInitialVersion(file);
      myVersion.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      myDocument.setSecurityPolicy(ItSetup.getSecurityPolicy());
      // Checks, saves and reloads the document before any association is made from its version.
      myDocument.verify();
      myDocument.update();
      myDocument.refresh();

      // Create an association
      myAssociation = myVersion.createAssociation();
      myAssociation.setName("TEST_ASSOC");
      myAssociation.update();
      myAssociation.refresh();
    }
    catch (Exception e) {
      e.printStackTrace();
      // Any exception is printed and turned into a test failure.
      Assert.fail();
    }
  }

  public void testProperties() {
    try {

      // Create a document and a version object for a link
      Document doc = myFolder.createDocument();
      File file = ItSetup.createTestFile("file1", "some text\r\n");
      Version version = doc.setInitialVersion(file);
      version.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
      doc.setSecurityPolicy(ItSetup.getSecurityPolicy());
      doc.verify();
      doc.update();
      doc.refresh();

      // Points the association at the version of a second document made just above, so the child
      // id refers to an object that exists.
      myAssociation.setChildVersionId(version.getId());
      Map map = new HashMap();
      map.put("name0", "value0");
      map.put("name1", "value1");
      map.put("name2", "value2");
      myAssociation.setData(map);
      myAssociation.setSequenceNumber(new Integer(10));
      
      // Put in a relative path
      myAssociation.setRelativePath("com/torrono/cms/");
      myAssociation.setState(Association.State.ATTACH);
      myAssociation.setUrl("http://www.yahoo.com");
      myAssociation.setType("red");      
           
      // Saving and then reloading means the null checks below test values read back from the
      // store, not only the ones set in memory.
      myAssociation.update();
      myAssociation.refresh();

      // Make sure some values were updated
      Assert.assertNotNull(myAssociation.getSequenceNumber());
      Assert.assertNotNull(myAssociation.getChildVersionId());
      Assert.assertNotNull(myAssociation.getUrl());
      Assert.assertNotNull(myAssociation.getType());
      Assert.assertNotNull(myAssociation.getState());
      Assert.assertNotNull(myAssociation.getRelativePath());

      map = myAssociation.getData();
      // Three entries were put in, so an empty map after the reload fails the test.
      Assert.assertTrue(map.size() > 0);

      // Clean up the link stuff
      myFolder.deleteDocument(doc);
    }
    catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }

  public void testDelete() {
    try {
      // The association is removed from its version before the owning document is deleted.
      myVersion.deleteAssociation(myAssociation);
      myFolder.deleteDocument(myDocument);
    }
    catch (Exception e) {
      e.printStackTrace();
      Assert.fail();
    }
  }
}

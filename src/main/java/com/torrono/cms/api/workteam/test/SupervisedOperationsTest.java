/*
 * Exercises the supervised create calls, which take explicit created and modified times plus owner
 * and modified-by users, on catalog folders, documents, versions and folders in workspace, project
 * and catalog containers. testSupervisedOperations builds workspaces, a catalog, security
 * policies, projects and items from the library, facility and users supplied by ItSetup, storing
 * them in static fields. After each supervised create it calls verifySupervisedFields to read the
 * item back and compare the stored times and trustee SIDs with the values passed in. testCleanup
 * then deletes what was built, so the suite must run the two tests in that order.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.util.Date;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/** Test for supervised creation of catalog folders, documents, versions and folders.
    @see com.torrono.cms.api.workteam.test.ItSetup
*/

public class SupervisedOperationsTest extends TestCase
{
  /**
   * Static so that testCleanup, which runs on a separate TestCase instance built by suite(), can
   * reach the objects that testSupervisedOperations created.
   */
  public static Note poeNote;
  public static Project myProject;
  public static Project mySecondProject;
  public static Project poeProject;
  public static SecurityPolicy spPoe;
  public static SecurityPolicy securityPolicy;
  public static Library lib;
  public static Library poeLib;
  public static Facility facility;
  public static Workspace ws0;
  public static Workspace ws1;
  public static Workspace ws2;
  /**
   * Holds the Catalog returned by createCatalog, not a plain Workspace.
   */
  public static Catalog ws3;
  public static Workspace ws4;
  public static Workspace ws5;
  public static Workspace ws6;
  public static Folder myBigFolder;
  public static Folder myOtherBigFolder;
  public static Folder mySecondBigFolder;
  public static CatalogFolder catFolder;
  public static CatalogFolder subCatalogFolder;
  public static Document catDocument;
  public static User user;


  public SupervisedOperationsTest(String name)
  {
     super(name);
  }

  /** builds the test suite.
  */
  public static Test suite()
  {
    // Order is significant: testCleanup dereferences the static fields set by
    // testSupervisedOperations and would throw NullPointerException if run first or alone.
    TestSuite suite = new TestSuite();
    suite.addTest(new SupervisedOperationsTest("testSupervisedOperations"));
    suite.addTest(new SupervisedOperationsTest("testCleanup"));
    return suite;
  }

  /** runs the test suite.
  */
  public static void main(String [] args)
  {
    TestRunner.run(suite());
  }

  /** test the supervised create operations on catalogs, workspaces, projects and folders.
  */
  public void testSupervisedOperations()
    {
       try
       {
        lib = ItSetup.getLibrary();

        // The first ItSetup user becomes owner and modifier of every supervised item below.
        User owner = (User) ItSetup.getUsers().get(0);

        facility = ItSetup.getFacility();
        // The owner is made a facility member before any workspace is created under it.
        facility.addUserMember( owner );
        facility.update();

        // Each workspace is saved once before the member is added and saved again after, so
        // membership is attached to an already stored workspace.
        ws0 = facility.createWorkspace();
        ws0.setName("WS0");
        ws0.update();
        ws0.addUserMember(owner);
        ws0.update();

        ws1 = facility.createWorkspace();
        ws1.setName("WS1");
        ws1.update();
        ws1.addUserMember(owner);
        ws1.update();

        ws2 = facility.createWorkspace();
        ws2.setName("WS2");
        ws2.update();
        ws2.addUserMember(owner);
        ws2.update();


        ws3 = facility.createCatalog();
        ws3.setName("WS3");
        ws3.update();
        ws3.addUserMember(owner);
        ws3.update();
        // Refresh reloads the stored catalog so the workspace-type property is read from the saved
        // state; the cast assumes it is non-null.
        ws3.refresh();
        Integer wsType = (Integer) ws3.getPropertyValue("BASE::WORKSPACE_TYPE");
        System.out.println("Workspace3 -- workspaceType: " + wsType.intValue());


        // Policy with a full-control default level, assigned to every catalog-side item and to
        // poeProject.
        spPoe = ws3.createSecurityPolicy();
        spPoe.setName("TEST_SP");
        spPoe.setDefaultLevel( SecurityPolicy.Access.FULL_CONTROL);
        spPoe.update();

        // three weeks back, truncated to whole seconds
        long lTimeNowThreeWeeksAgo = System.currentTimeMillis();
        // 86400000 * 21 = 1,814,400,000 is evaluated in int arithmetic and stays below
        // Integer.MAX_VALUE (2,147,483,647), so it does not overflow before the long subtraction.
        lTimeNowThreeWeeksAgo = lTimeNowThreeWeeksAgo - (86400000 * 21);
        // Example: if the value ends in 456 ms, lExtra is 456 and the result ends in 000, giving a
        // time with zero milliseconds that verifySupervisedFields compares for exact equality.
        long lExtra = lTimeNowThreeWeeksAgo % 1000;
        lTimeNowThreeWeeksAgo = lTimeNowThreeWeeksAgo - lExtra;
        Date createdTime = new Date(lTimeNowThreeWeeksAgo);
        Integer sid = (Integer) owner.getPropertyValue("BASE::SID");
        System.out.print("sid: " + sid.intValue());

        owner.refresh();
        // Owner is refreshed and added to the catalog again before the first supervised create.
        ws3.addUserMember( owner );
        ws3.update();

        // Both time arguments are the same date and both user arguments the same owner, so
        // verifySupervisedFields receives matching expected values for each pair.
        catFolder = ws3.supervisedCreateCatalogFolder(createdTime, createdTime, owner, owner);
        catFolder.setSecurityPolicy( spPoe );
        catFolder.setName( "TopFolder" );
        catFolder.update();
        catFolder.refresh();


        verifySupervisedFields(owner, owner, createdTime, createdTime, catFolder);

        subCatalogFolder = catFolder.supervisedCreateCatalogFolder(createdTime, createdTime, owner, owner);
        subCatalogFolder.setSecurityPolicy( spPoe );
        subCatalogFolder.setName("SubFolder");
        subCatalogFolder.update();
        subCatalogFolder.refresh();
        verifySupervisedFields(owner, owner, createdTime, createdTime, subCatalogFolder);

        // The same small temp file is the initial version content of the catalog document and of
        // all 29 folder documents; it is removed when the JVM exits.
        File file = ItSetup.createTestFile("tmpFile", "sparce test file.");
        jdk11Util.deleteFileOnExit(file);
        catDocument = ws3.supervisedCreateDocument(createdTime, createdTime, owner, owner);

        catDocument.setSecurityPolicy( spPoe );
        catDocument.setName("CatalogDocument");
        catDocument.setInitialVersion(file);
        catDocument.update();

        catDocument.refresh();
        verifySupervisedFields(owner, owner, createdTime, createdTime, catDocument);

        // Version 1 is the version produced by setInitialVersion; for versions the check covers
        // the times and the modified-by trustee only.
        Version catVersion = catDocument.getVersion( new Integer(1) );
        verifySupervisedFields(owner, owner, createdTime, createdTime, catVersion);


        myProject = ws1.createProject();
        mySecondProject = ws1.createProject();

        securityPolicy = ws1.createSecurityPolicy();
        securityPolicy.setName("TEST_SP");
        securityPolicy.setDefaultLevel( SecurityPolicy.Access.FULL_CONTROL);
        securityPolicy.update();

        // Supervised folder created directly in workspace WS1 rather than in a project.
        Folder wsLevelFolder = ws1.supervisedCreateFolder(createdTime, createdTime, owner, owner);
        wsLevelFolder.setSecurityPolicy( securityPolicy );
        wsLevelFolder.setName( "WorkspaceLevelSupervisedInsertFolder" );
        wsLevelFolder.update();
        wsLevelFolder.refresh();
        verifySupervisedFields(owner, owner, createdTime, createdTime, wsLevelFolder);


        java.util.Random rad = new java.util.Random();
        // nextInt(99999) yields 0 to 99998; myProject, mySecondProject and later poeProject all
        // receive the same PROJECT name.
        int iNt = rad.nextInt(99999);
        myProject.setName("PROJECT" + iNt);
        mySecondProject.setName("PROJECT" + iNt);
        mySecondProject.setSecurityPolicy( securityPolicy );
        // verify is called before update on each project.
        mySecondProject.verify();
        mySecondProject.update();
        mySecondProject.refresh();
        myProject.setSecurityPolicy( securityPolicy );
        myProject.verify();
        myProject.update();
        myProject.refresh();

        // Folder names embed the current millisecond time, set after the supervised create.
        myOtherBigFolder = myProject.supervisedCreateFolder(createdTime, createdTime,
                                        owner, owner);
        myOtherBigFolder.setName("name: " + System.currentTimeMillis() );
        myOtherBigFolder.setSecurityPolicy(securityPolicy);
        myOtherBigFolder.update();
        myOtherBigFolder.refresh();
        verifySupervisedFields(owner, owner, createdTime, createdTime, myOtherBigFolder);
        // doc is reassigned on each loop pass and keeps only the last document created.
        Document doc = null;

        mySecondBigFolder = mySecondProject.supervisedCreateFolder(createdTime, createdTime,
                                        owner, owner);
        mySecondBigFolder.setName("name: " + System.currentTimeMillis() );
        mySecondBigFolder.setSecurityPolicy(securityPolicy);
        mySecondBigFolder.update();
        // Not refreshed here, but verifySupervisedFields refreshes the item itself.
        verifySupervisedFields(owner, owner, createdTime, createdTime, mySecondBigFolder);


        poeProject = ws3.createProject();
        poeProject.setName("PROJECT" + iNt);
        poeProject.setSecurityPolicy( spPoe );
        poeProject.update();

        myBigFolder = poeProject.supervisedCreateFolder(createdTime, createdTime,
                                        owner, owner);
        myBigFolder.setName("name" + System.currentTimeMillis() );
        myBigFolder.setSecurityPolicy(spPoe);
        myBigFolder.update();
        verifySupervisedFields(owner, owner, createdTime, createdTime, myBigFolder);


        // Creates 29 documents in one folder, all named pageDoc, and checks each document and its
        // first version.
        for (int i = 0; i < 29; i++)
        {
            doc = myBigFolder.supervisedCreateDocument(createdTime, createdTime, owner, owner);
            doc.setSecurityPolicy( spPoe );
            doc.setName("pageDoc");
            doc.setInitialVersion(file);
            doc.update();
            doc.refresh();
            verifySupervisedFields(owner, owner, createdTime, createdTime, doc);
            Version supervisedVersion = doc.getVersion( new Integer(1) );
            verifySupervisedFields(owner, owner, createdTime, createdTime, supervisedVersion);
        }

        // A supervised subfolder is created after the folder already holds the documents.
        Folder testSubFolder = myBigFolder.supervisedCreateFolder(createdTime, createdTime, owner, owner);
        testSubFolder.setSecurityPolicy( spPoe );
        testSubFolder.setName("subfolder");
        testSubFolder.update();
        verifySupervisedFields(owner, owner, createdTime, createdTime, testSubFolder);

       } catch (Exception e) {
          e.printStackTrace();
          // Any exception, including one from a failed create or property read, is printed and
          // turned into a test failure.
          Assert.fail();
       }
    }

    // Checks the created and modified times and the owner and modified-by trustees
    // of a supervised item; versions have no owner check.
    private void verifySupervisedFields(User expectedOwner, User expectedModifiedBy,
                        Date expectedCreatedTime,
                           Date expectedModifiedTime,
                           Item supervisedItem)
      throws WorkteamException
    {
      // Refresh first so the properties below come from the stored item, not values cached on the
      // object.
      supervisedItem.refresh();
      java.util.Date createdTime = (java.util.Date) supervisedItem.getPropertyValue("BASE::CREATED_TIME");
      java.util.Date modifiedTime = (java.util.Date) supervisedItem.getPropertyValue("BASE::MODIFIED_TIME");
      // Times are compared by exact millisecond value, so the expected dates must survive storage
      // unchanged.
      Assert.assertTrue("Retrieved: " + createdTime.getTime() + " should be: " + expectedCreatedTime.getTime(),
                  createdTime.getTime() == expectedCreatedTime.getTime());
      Assert.assertTrue("Retrieved: " + modifiedTime, modifiedTime.getTime() == expectedModifiedTime.getTime());

      // Versions skip the owner check; both branches compare trustees by their BASE::SID integers
      // rather than by object identity.
      if (supervisedItem instanceof Version)
      {
        Trustee modifiedBy = (Trustee) supervisedItem.getPropertyValue("APP::MODIFIED_BY_RSID");
        Integer modifiedBySid = (Integer) modifiedBy.getPropertyValue("BASE::SID");

        Integer supModifiedBySid = (Integer) expectedModifiedBy.getPropertyValue("BASE::SID");
        Assert.assertTrue("modified by not equal: " + modifiedBySid.intValue() + " " + supModifiedBySid.intValue(),
                modifiedBySid.intValue() == supModifiedBySid.intValue());
      } else {
        // The owner trustee is read from the item and matched to the expected user through their
        // SIDs.
        Trustee owner = (Trustee) supervisedItem.getPropertyValue("BASE::OWNER_TRUSTEE_RSID");
        Integer ownerSid = (Integer) owner.getPropertyValue("BASE::SID");
        Integer supOwnerSid = (Integer) expectedOwner.getPropertyValue("BASE::SID");
        Assert.assertTrue("owner not equal: " + ownerSid.intValue() + " " + supOwnerSid.intValue(), ownerSid.intValue() == supOwnerSid.intValue());

        Trustee modifiedBy = (Trustee) supervisedItem.getPropertyValue("APP::MODIFIED_BY_RSID");
        Integer modifiedBySid = (Integer) modifiedBy.getPropertyValue("BASE::SID");

        Integer supModifiedBySid = (Integer) expectedModifiedBy.getPropertyValue("BASE::SID");
        Assert.assertTrue("modified by not equal: " + modifiedBySid.intValue() + " " + supModifiedBySid.intValue(),
                modifiedBySid.intValue() == supModifiedBySid.intValue());
      }
    }

   /** cleanup the workteam info we created.
   */
   public void testCleanup()
   {
     try {
       // Children are removed from folders and projects before their containers, and WS1's policy
       // is deleted only after the items that used it.
       myOtherBigFolder.deleteAllChildren();
       mySecondBigFolder.deleteAllChildren();
       myProject.deleteAllChildren();
       mySecondProject.deleteAllChildren();
       ws1.deleteAllChildren();


       ws1.deleteSecurityPolicy( securityPolicy );
       myBigFolder.deleteAllChildren();
       poeProject.deleteAllChildren();
       System.out.println("Deleting catalogDocument");
       // The catalog document is deleted by name-level reference before the bulk child delete of
       // the catalog.
       ws3.deleteDocument(catDocument);

       System.out.println("Deleting all children");
       ws3.deleteAllChildren();
       // The subfolder is removed from its parent before the parent is removed from the catalog,
       // then the catalog policy.
       catFolder.deleteCatalogFolder(subCatalogFolder);
       ws3.deleteCatalogFolder(catFolder);
       ws3.deleteSecurityPolicy( spPoe );
       // Workspaces and the catalog are deleted last, after everything inside them; the facility
       // and user membership are left in place.
       facility.deleteWorkspace(ws0);
       facility.deleteWorkspace(ws1);
       facility.deleteWorkspace(ws2);
       facility.deleteWorkspace(ws3);
     } catch (Exception e) {
       e.printStackTrace();
       Assert.fail();
     }
   }
}

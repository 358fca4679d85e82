/*
 * Tests the checkout-summary records that the library keeps for document versions, as a JUnit 3
 * suite run against a live library reached through ItSetup. setUp gives the logged-on user a
 * preferences facility and deletes every summary that facility reports. It then builds a document
 * whose initial PDF version sits under a VIEW-default policy, and a config document with its own
 * policy. Each test checks in, checks out or manually creates summaries, then asserts how many the
 * facility or user reports. tearDown deletes the summaries again and removes the fixture objects
 * and files, with shared state passed through static fields.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.CheckoutSummary;
import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit 3 creates one instance per test name in suite(), so the fixture that setUp builds and
 * tearDown removes is kept in static fields rather than instance fields, where the lifecycle
 * methods and the test body can all reach it.
 */
public class CheckoutSummaryTest extends TestCase
{

   /**
    * Assigned in setUp and again at the start of most tests from ItSetup.getLogonUser(), so later
    * user-level summary calls go through whichever user object was fetched last.
    */
   private static User mUser;
   /**
    * tearDown purges summaries through this facility, so it must be the facility the test wrote
    * to; every test reassigns it from ItSetup.getFacility(), the same source setUp uses.
    */
   private static Facility mFacility;

   /**
    * Workspace-level policy created in setUp for myDocument; tearDown deletes it through the
    * workspace and ignores any error if it is already gone.
    */
   private static SecurityPolicy mySecurityPolicy;
   /**
    * Policy for the config document; setUp creates it from the facility, but tearDown deletes it
    * through the workspace.
    */
   private static SecurityPolicy myConfigDocSecurityPolicy;
   private static Folder myFolder;
   /**
    * setUp creates a new document for every test, and tearDown deletes it, so versions made in one
    * test are not visible in the next.
    */
   private static Document myDocument;
   /**
    * Config document used only by test10; its initial version is created in setUp from file2.
    */
   private static ConfigDocument myConfigDocument;

   /**
    * file1 is created in setUp and used as the checkout target in test10. Other tests declare
    * local variables with the same name, which shadow this field, so tearDown deletes only the
    * files these fields refer to.
    */
   private static File file1;
   private static File file2;

   /**
    * JUnit 3 uses this name to find, by reflection, the public no-argument method that runTest
    * invokes, so it must exactly match a test method name.
    */
   public CheckoutSummaryTest(String name)
   {
      super(name);
   }

   /**
    * Adds tests in an explicit order, and JUnit runs them in that order. Each string must match a
    * method name exactly, including the spelling test03SummmayVersionCompare; a name that matches
    * nothing only fails when the suite runs.
    */
   public static Test suite()
   {
      TestSuite suite = new TestSuite();

      suite.addTest(new CheckoutSummaryTest("test01CheckIn"));
      suite.addTest(new CheckoutSummaryTest("test02CheckInKeepCheckedout"));
      suite.addTest(new CheckoutSummaryTest("test03SummmayVersionCompare"));
      suite.addTest(new CheckoutSummaryTest("test04CheckOutUndoCheckout"));
      suite.addTest(new CheckoutSummaryTest("test05CheckOutCheckinNewVersion"));
      suite.addTest(new CheckoutSummaryTest("test06ManualCreateDelete"));
      suite.addTest(new CheckoutSummaryTest("test07UserGetCheckoutSummary"));
      suite.addTest(new CheckoutSummaryTest("test08UserSearchCheckoutSummary"));
      suite.addTest(new CheckoutSummaryTest("test09UserManualCreateDelete"));
      suite.addTest(new CheckoutSummaryTest("test10CheckoutConfigDocument"));
      
      return suite;
   }

   /**
    * Runs the same explicit suite from the command line through the JUnit text runner.
    */
   public static void main (String[] args)
   {
      TestRunner.run(CheckoutSummaryTest.suite());
   }

   /**
    * Any exception while building the fixture is printed and turned into a failure. Any objects
    * created before the exception are still cleaned up by tearDown, which wraps each deletion in
    * its own try.
    */
   protected void setUp()
   {
      try
      {
         // Set up logged-on user and set as preferences Facility
         myFolder = ItSetup.getFolder();
         // The user is set to the logged-on user of the shared library. Its preferences facility
         // is set, persisted by update() and reloaded by refresh(), so the facility the checkout
         // code sees is the stored one.
         mUser = ItSetup.getLibrary().getLoggedOnUser();
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();
         
         // Delete existing CheckoutSummary items
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         Iterator iter = checkoutSummaries.iterator();
         while (iter.hasNext())
         {
            mFacility.deleteCheckoutSummary((CheckoutSummary) iter.next());
         }
         
         // Set up basic Document used for some tests
         myDocument = myFolder.createDocument();
         // The same fixed one-line content is used for every test file; the second argument is the
         // text written into it.
         file1 = ItSetup.createTestFile("file1", "some text\r\n");
         // Reuses the version variable for the config document's initial version, so the format
         // set here belongs to myDocument's first version only.
         Version version = myDocument.setInitialVersion(file1);
         // Looks up the PDF format by name through getApplicationFormat, which throws
         // NoSuchElementException if the library has no such format; the catch below then fails
         // the test.
         version.setApplicationFormat(getApplicationFormat("PDF"));

         // Each policy and the document follow the same order: set fields, verify(), update() to
         // persist, then refresh() to reload.
         mySecurityPolicy = ItSetup.getWorkspace().createSecurityPolicy();
         mySecurityPolicy.setName("DOCUMENT_SECURITY");
         mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.VIEW); 
         mySecurityPolicy.verify();
         mySecurityPolicy.update();
         mySecurityPolicy.refresh();

         // The policy is attached only after it has been persisted above, so the document refers
         // to a stored policy.
         myDocument.setSecurityPolicy(mySecurityPolicy);
         myDocument.setName("myDocumentName");
         myDocument.verify();
         myDocument.update();
         myDocument.refresh();
         
         // Set up ConfigDocument for some tests
         myConfigDocSecurityPolicy = mFacility.createSecurityPolicy();
         myConfigDocSecurityPolicy.setName("CONFIG_DOCUMENT_SECURITY");
         myConfigDocSecurityPolicy.setDefaultLevel(SecurityPolicy.Access.VIEW); 
         myConfigDocSecurityPolicy.verify();
         myConfigDocSecurityPolicy.update();
         myConfigDocSecurityPolicy.refresh();
         
         // The config document gets a name, the policy, a path and an initial version from file2
         // before update() persists it; test10 later reads its latest version.
         myConfigDocument = mFacility.createConfigDocument();
         myConfigDocument.setName("CHECKOUT_SUMMARY_TEST");
         myConfigDocument.setSecurityPolicy(myConfigDocSecurityPolicy);
         String path = "com/torrono/workteam/datasources/calendar" ;
         myConfigDocument.setPath(path);
         file2 = ItSetup.createTestFile("file2", "some text\r\n");
         version = myConfigDocument.setInitialVersion(file2);
         version.setApplicationFormat(getApplicationFormat("PDF"));
         myConfigDocument.update();
         myConfigDocument.refresh();
      }
      catch (Exception e)
      {
         // Prints the message and stack trace first, because Assert.fail() with no argument
         // reports no cause.
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }

   /**
    * Cleans up in a fixed order: summaries first, then the document and config document, then both
    * policies, then the two files in the static fields. A failure in the summary purge fails the
    * test, while each later deletion swallows its own error.
    */
   protected void tearDown()
   {
      try
      {
         // Delete existing CheckoutSummary items
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         // Deleting through the facility while iterating the returned collection works as long as
         // that collection is not changed by the delete call itself; setUp uses the same pattern.
         Iterator iter = checkoutSummaries.iterator();
         while (iter.hasNext())
         {
            mFacility.deleteCheckoutSummary((CheckoutSummary) iter.next());
         }
   
         // Remove the Document
         try
         {
            // Wrapped in its own try so that a missing or already-deleted document does not stop
            // the remaining deletions.
            myFolder.deleteDocument(myDocument);
         }
         catch (Exception e)
         {
            // cleanup error: ok if document does not exist
         }

         // Remove the config Document
         try
         {
            mFacility.deleteConfigDocument(myConfigDocument);
         }
         catch (Exception e)
         {
            // cleanup error: ok if config document does not exist
         }
         
         try
         {
            // Policies are deleted after the documents that refer to them.
            ItSetup.getWorkspace().deleteSecurityPolicy(mySecurityPolicy);
         }
         catch (Exception e)
         {
            // cleanup error: ok if security policy does not exist
         }
         
         try
         {
            ItSetup.getWorkspace().deleteSecurityPolicy(myConfigDocSecurityPolicy);
         }
         catch (Exception e)
         {
            // cleanup error: ok if config document security policy does not exist
         }
         
         // Clean-up the test files
         if ((file1 != null) && (file1.exists()))
         {
            file1.delete();
         }
         
         if ((file2 != null) && (file2.exists()))
         {
            file2.delete();
         }
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
      
   }
   
   /**
    * Passes only when checkOut throws WorkteamException. If checkOut returns normally,
    * Assert.fail() runs; any other exception type reaches the outer catch and also fails the test.
    */
   public void test00NullPreferencesFacility()
   {
      try
      {
         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         // createVersion returns a version that is already checked out, which is why checkIn can
         // be called on it directly.
         Assert.assertTrue(version.isCheckedOut().booleanValue());
         version.setApplicationFormat(getApplicationFormat("PDF"));
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         File file2 = ItSetup.createTestFile("file2", "some text\r\n");

         // Check version in, ensure it is checked in (not checked out)
         version = version.checkIn(file1, Version.Type.ORIGINAL, false);
         Assert.assertTrue(!version.isCheckedOut().booleanValue());
         
         // expect exception with null facility
         try
         {
            // The target is file2, the local file created above, not the static field of the same
            // name.
            version.checkOut(file2);
            Assert.fail("Expected WorkteamException for null preferences Facility!");
         }
         catch (WorkteamException we)
         {
            System.out.println("Exception thrown correctly for null preferences Facility.");
         }
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }      
   }

   
   /**
    * Checks in an original version with the keep-checked-out flag false and expects the facility
    * to hold no summary afterwards.
    */
   public void test01CheckIn()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         // The due date is the current time; test03 compares the summary's due date with this
         // value within dateDiffAllowanceMillis.
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         // All these version fields are set before check-in, so a summary made from this version
         // would have values to copy; test03 compares several of them.
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, ensure it is checked in (not checked out)
         version = version.checkIn(file1, Version.Type.ORIGINAL, false);

         // expect no CheckoutSummary items
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         // The count is printed before the bare assertTrue because the assertion itself carries no
         // message.
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for ORIGINAL version checkin.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);           
         
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   
   
   /**
    * Same setup as test01, but check-in passes true as the third argument and the test expects
    * exactly one summary while the version stays checked out; undoCheckOut must then remove it.
    */
   public void test02CheckInKeepCheckedout()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, ensure it is checked out
         version = version.checkIn(file1, Version.Type.ORIGINAL, true);

         // expect one CheckoutSummary item
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for keep checked-out version checkin.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 1);      
         
         // undo the checkout;
         version.undoCheckOut();

         // After undoCheckOut the version reports not checked out and has null checkout path and
         // date, which is the state in which the facility is expected to hold no summary.
         Assert.assertTrue(!version.isCheckedOut().booleanValue());
         Assert.assertNull( version.getCheckOutPath() );
         Assert.assertNull( version.getCheckOutDate() );
         
         // expect no CheckoutSummary items after undoing the checkout
         checkoutSummaries = mFacility.getCheckoutSummaries();
         // The count is taken across the whole facility, not per version, which relies on setUp
         // having deleted every summary beforehand.
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. " 
                  + "Zero should exist for version after uncheckout.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);

      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }

   
   /**
    * Keeps a version checked out after check-in, looks up its single summary by version, and
    * checks that each field the summary fills in matches the version or document.
    */
   public void test03SummmayVersionCompare()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, ensure it is checked out
         version = version.checkIn(file1, Version.Type.ORIGINAL, true);
         // Reloads the version before its checkout fields are read below, so they are compared
         // with the stored values rather than the ones set locally.
         version.refresh();

         // expect one CheckoutSummary item for the version
         Collection checkoutSummaries = mFacility.getCheckoutSummariesByVersion(version);
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for keep checked-out version checkin.");
         }
         // Exactly one summary must exist for this version; the loop below would otherwise compare
         // every one it finds.
         Assert.assertTrue(
               checkoutSummaries.size() == 1);

         // compare summary to version
         Iterator iter = checkoutSummaries.iterator();
         while (iter.hasNext())
         {
            // Each field is compared only when the summary value is not null, so a summary that
            // leaves a field empty passes that check.
            CheckoutSummary cs = (CheckoutSummary) iter.next();

            //description
            if ((cs.getDescription() != null) 
             && (!cs.getDescription().equals(version.getDescription()))
            )
            {
               // Description is never set in this test, so it passes whenever the summary's
               // description is null or equal to the version's.
               Assert.fail("Descriptions don't match!");
            }

            //checkin due date
            if (cs.getCheckInDueDate() != null)
            {
               long vTime = version.getCheckInDueDate().getTime();
               long cTime = cs.getCheckInDueDate().getTime();
               // Equal times pass at once; otherwise a difference up to dateDiffAllowanceMillis,
               // 1000 by default, either way is accepted. With vTime 5000, cTime 5800 passes,
               // while 6200 or 3900 fails.
               if ((cTime != vTime )
               && ((cTime < vTime - dateDiffAllowanceMillis)
                   || (cTime > vTime + dateDiffAllowanceMillis)))
               {   
                  Assert.fail("CheckinDueDates out of range!"
                     + " Version:" + vTime
                     + " CheckoutSummary:" + cTime
                     + " Difference (ms):" + (vTime - cTime)
                     );
               }
            }
            
            //check-out date
            if (cs.getCheckOutDate() != null)
            {
               // The version's checkout date is read only when the summary has one; if the
               // version's is null, the NullPointerException reaches the outer catch and fails the
               // test.
               long vTime = version.getCheckOutDate().getTime();
               long cTime = cs.getCheckOutDate().getTime();
               if ((cTime != vTime )
               && ((cTime < vTime - dateDiffAllowanceMillis)
                   || (cTime > vTime + dateDiffAllowanceMillis)))
               {   
               // The difference is reported as vTime minus cTime, so a positive value means the
               // summary's date is earlier.
               Assert.fail("CheckinOutDates out of range!"
                  + " Version:" + vTime
                  + " CheckoutSummary:" + cTime
                  + " Difference:" + (vTime - cTime)
                  );
               }
            }
            
            //check-out path
            if ((cs.getCheckOutPath() != null) 
             && (!cs.getCheckOutPath().equals(version.getCheckOutPath()))
            )
            {
               // The checkout path must be the same string as the version's.
               Assert.fail("getCheckOutPaths don't match!");
            }
            
            //comments
            if ((cs.getComment() != null) 
             && (!cs.getComment().equals(version.getComment())))
            {
               Assert.fail("getComments don't match!");
            }
            
            //version ids
            if ((cs.getVersionId() != null) 
              && (!cs.getVersionId().equals(version.getId())))
            {
               // The summary's version id is compared with the version's getId(), the same value
               // test07 passes to getCheckoutSummariesByVersionId.
               Assert.fail("getVersionIds don't match!");
            }
            
            //names
            if ((cs.getName() != null) 
              && (!cs.getName().equals(myDocument.getName())))
            {
               // The summary's name is compared with the document's name, myDocumentName from
               // setUp, not the version name "name" set above.
               Assert.fail("getNames don't match!");
            }
            
            //application format
            if ((cs.getApplicationFormat() != null) 
                  && (!cs.getApplicationFormat().equals(version.getApplicationFormat())))
            {
               // Application formats are compared with equals(), against the PDF format set on the
               // version before check-in.
               Assert.fail("ApplicationFormats don't match!");
            }

            //version number
            if ((cs.getVersionNumber() != null) 
                  && (!cs.getVersionNumber().equals(version.getVersionNumber())))
            {
               // The version number must equal the number the refreshed version reports.
               Assert.fail("getVersionNumbers don't match!");
            }            

         }
         
         // undo the checkout;
         version.undoCheckOut();

         // expect no CheckoutSummary items after undoing the checkout
         checkoutSummaries = mFacility.getCheckoutSummaries();
         // After undoing the checkout the facility must again be empty, the same rule test02
         // checks.
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. " 
                  + "Zero should exist for version after uncheckout.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);
      
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   
   /**
    * Checks in an original version without keeping it out, confirms there is no summary, then
    * checks it out explicitly and expects one summary that undoCheckOut removes.
    */
   public void test04CheckOutUndoCheckout()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         mUser.getPreferencesFacility();

         // Create initial version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file2 = ItSetup.createTestFile("file2", "some text\r\n");
         
         // Check version in, ensure it is checked in (not checked out)
         version = version.checkIn(file2, Version.Type.ORIGINAL, false);

         // expect no CheckoutSummary items before the checkout
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for ORIGINAL version checkin.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);
         
         // Checks out to file2, the same local file that was just checked in; afterwards the
         // version must be checked out with a checkout path and date.
         version.checkOut(file2);
         Assert.assertTrue(version.isCheckedOut().booleanValue());
         Assert.assertNotNull(version.getCheckOutPath());
         Assert.assertNotNull(version.getCheckOutDate());
         
         checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for version checkout.");
         }
         // A plain checkout of a checked-in version creates one summary, just as keeping the
         // version checked out at check-in does in test02.
         Assert.assertTrue(
               checkoutSummaries.size() == 1);
         
         // undo the checkout;
         version.undoCheckOut();

         Assert.assertTrue(!version.isCheckedOut().booleanValue());
         Assert.assertNull( version.getCheckOutPath() );
         Assert.assertNull( version.getCheckOutDate() );
         
         // expect no CheckoutSummary items after undoing the checkout
         checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. " 
                  + "Zero should exist for version after uncheckout.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);

      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }

   /**
    * Checks that checking in a new version from a checked-out one removes the summary that the
    * checkout created.
    */
   public void test05CheckOutCheckinNewVersion()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         mUser.getPreferencesFacility();

         // Create initial version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some other text\r\n");
         // file1 holds different text from file2, so the NEW_VERSION check-in below stores new
         // content instead of reusing the checked-out file.
         File file2 = ItSetup.createTestFile("file2", "some text\r\n");
         
         // Check version in, ensure it is checked in (not checked out)
         version = version.checkIn(file2, Version.Type.ORIGINAL, false);


         // expect no CheckoutSummary items before the checkout
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for ORIGINAL version checkin.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);
         
         // From zero summaries, this checkout must produce exactly one.
         version.checkOut(file2);
         
         // expect one CheckoutSummary item after the checkout
         checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for version checkout.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 1);
         
         //Recheck in a new version
         version.checkIn(file1, Version.Type.NEW_VERSION, false);
         
         // expect no CheckoutSummary items after the new version checkin
         checkoutSummaries = mFacility.getCheckoutSummaries();
         // Checking in as NEW_VERSION with the keep-checked-out flag false must leave no summary,
         // the same end state as undoCheckOut.
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. " 
                  + "Zero should exist for version after uncheckout.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);
         
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   
   /**
    * Creates a summary by hand through the facility for a version that is not checked out. It is
    * counted only after update(), then deleted through the facility.
    */
   public void test06ManualCreateDelete()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, creating a new original
         version = version.checkIn(file1, Version.Type.ORIGINAL, false);

         // Create a new CheckoutSummary for the version
         CheckoutSummary checkoutSummary = mFacility.createCheckoutSummary(version);
         // update() persists the summary; the following getCheckoutSummaries is expected to report
         // it.
         checkoutSummary.update();
         
         // Check for only one CheckoutSummary
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for manual creation.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 1);
         
         // Get the summary to be deleted
         Iterator iter = checkoutSummaries.iterator();
         // The count has just been asserted to be one, so the first element is the only summary
         // and the one to delete.
         CheckoutSummary cs = (CheckoutSummary) iter.next();

         // Delete the CheckoutSummary
         mFacility.deleteCheckoutSummary(cs);
         
         checkoutSummaries = mFacility.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);         
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   
   /**
    * Repeats manual creation through the user and checks that three lookups agree: all of the
    * user's summaries, those for the Version object and those for its id. Each must show one after
    * creation and none after deletion, by summary and then by version.
    */
   public void test07UserGetCheckoutSummary()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, creating a new original
         version = version.checkIn(file1, Version.Type.ORIGINAL, false);

         // Create a new CheckoutSummary for the version
         CheckoutSummary checkoutSummary = mUser.createCheckoutSummary(version);
         // The summary is created from the user rather than the facility, and the user lookups
         // below must find it.
         checkoutSummary.update();
         
         // Check for only one CheckoutSummary
         Collection checkoutSummaries = mUser.getCheckoutSummaries();
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for manual creation.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 1);

         // Check for only one CheckoutSummary
         Collection checkoutSummaries2 = mUser.getCheckoutSummariesByVersion(version);
         if (checkoutSummaries2.size() != 1)
         {
            System.out.println( checkoutSummaries2.size()
                  + " CheckoutSummary items found. One should exist for manual creation.");
         }
         Assert.assertTrue(
               checkoutSummaries2.size() == 1);
         
         // Check for only one CheckoutSummary
         Collection checkoutSummaries3 = mUser.getCheckoutSummariesByVersionId(version.getId());
         // Looking up by getId() must give the same count as looking up by the Version object.
         if (checkoutSummaries3.size() != 1)
         {
            System.out.println( checkoutSummaries3.size()
                  + " CheckoutSummary items found. One should exist for manual creation.");
         }
         Assert.assertTrue(
               checkoutSummaries3.size() == 1);

         
         // Get the summary to be deleted
         Iterator iter = checkoutSummaries.iterator();
         CheckoutSummary cs = (CheckoutSummary) iter.next();

         // Delete the CheckoutSummary
         mUser.deleteCheckoutSummary(cs);
         
         checkoutSummaries = mUser.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);         
         
         checkoutSummaries2 = mUser.getCheckoutSummariesByVersion(version);
         if (checkoutSummaries2.size() != 0)
         {
            System.out.println( checkoutSummaries2.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries2.size() == 0);
         
         checkoutSummaries3 = mUser.getCheckoutSummariesByVersionId(version.getId());
         if (checkoutSummaries3.size() != 0)
         {
            System.out.println( checkoutSummaries3.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries3.size() == 0);

         // A second summary is created for the same version, so that
         // deleteCheckoutSummaryByVersion can be tested on its own.
         checkoutSummary = mUser.createCheckoutSummary(version);
         checkoutSummary.update();
         
         checkoutSummaries = mUser.getCheckoutSummariesByVersion(version);
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 1);       

         // Deletes by version rather than by summary object; the lookup by version must then
         // return nothing.
         mUser.deleteCheckoutSummaryByVersion(version);
         
         checkoutSummaries = mUser.getCheckoutSummariesByVersion(version);
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);       

      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   
   /**
    * Creates 25 summaries named name_0 to name_24 and runs three searches: a first page of ten,
    * the next page after skipping ten, and a name condition. Search failures are only recorded, so
    * all 25 summaries are deleted before the result is asserted.
    */
   public void test08UserSearchCheckoutSummary()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, creating a new original
         version = version.checkIn(file1, Version.Type.ORIGINAL, false);

         // Create 25 CheckoutSummary items for the version
         for (int i = 0; i < 25; i++)
         {
            // Names are numbered 0 to 24 without zero padding, so sorting by name compares them as
            // text, not as numbers.
            CheckoutSummary checkoutSummary = mUser.createCheckoutSummary(version);
            checkoutSummary.setName("name_" + i);
            checkoutSummary.update();
         }
         
         // Check for 25 CheckoutSummary items
         Collection checkoutSummaries = mUser.getCheckoutSummaries();
         if (checkoutSummaries.size() != 25)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Twenty-Five should exist for manual creation.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 25);

         // Failures inside the search block set this flag instead of asserting at once, so the
         // cleanup below still runs. Only the last failure's message is kept.
         boolean failed = false;
         String message = new String();
         try
         {
            // Get the first 10 items from a returned set
            SearchArgument sArg = new SearchArgument();
            // The first page asks for ten items; only the first record's name is checked, and the
            // number returned is counted but not asserted.
            sArg.setItemsToReturn(new Integer(10));
            // Ordering by name as text puts name_0, name_1, then name_10 to name_19 before name_2,
            // so name_0 must be first.
            sArg.setOrderBy("APP::NAME");
            Collection cSummaries = mUser.searchCheckoutSummaries(sArg);
            Iterator siter = cSummaries.iterator();
            int count = 0;
            while (siter.hasNext())
            {
               CheckoutSummary cs = (CheckoutSummary) siter.next();
               if (count == 0)
               {
                  if (!cs.getName().equals("name_0"))
                  {
                     failed = true;
                     message = "Incorrect sort order, expecting name_0 as first record in first pass.";
                  }
               }
               count++;
            }

            // Get the next 15 after 10 items from a returned set
            sArg.setItemsToReturn(new Integer(15));
            // Skipping ten in that text order lands on index 10: name_0, name_1 and name_10 to
            // name_17 are skipped, so name_18 must come first.
            sArg.setItemsToSkip(new Integer(10));
            sArg.setOrderBy("APP::NAME");
            cSummaries = mUser.searchCheckoutSummaries(sArg);
            siter = cSummaries.iterator();
            count = 0;
            while (siter.hasNext())
            {
               CheckoutSummary cs = (CheckoutSummary) siter.next();
               if (count == 0)
               {
                  if (!cs.getName().equals("name_18"))
                  {
                     failed = true;
                     message = "Incorrect sort order, expecting name_18 as first record in second pass";
                  }
               }
               count++;
            }

            // Search for a single item by name
            sArg = new SearchArgument();
            // A fresh SearchArgument drops the paging and ordering, and the condition filters on
            // the name field; the first match must be name_22.
            sArg.setProfileCondition("APP::NAME like \"name_22\"");
            cSummaries = mUser.searchCheckoutSummaries(sArg);
            siter = cSummaries.iterator();
            count = 0;
            while (siter.hasNext())
            {
               CheckoutSummary cs = (CheckoutSummary) siter.next();
               if (count == 0)
               {
                  if (!cs.getName().equals("name_22"))
                  {
                     failed = true;
                     message = "Incorrect search by name, expecting name_22 as first record in third pass";
                  }
               }
               count++;
            }
         }
         catch (Exception e)
         {
            // Any exception from the searches is recorded as a failure with its message, and the
            // cleanup still runs.
            failed = true;
            e.printStackTrace();
            message = e.getMessage();
         }
         
         // Delete the CheckoutSummary items
         Iterator iter = checkoutSummaries.iterator();
         // Deletes through the collection fetched before the searches, which holds all 25
         // summaries created above.
         while (iter.hasNext())
         {
            // Delete the CheckoutSummary
            CheckoutSummary cs = (CheckoutSummary) iter.next();
            mUser.deleteCheckoutSummary(cs);
         }
         
         // Check for no CheckoutSummary items
         checkoutSummaries = mUser.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);
         
         // Report on search tests         
         if (failed)
         {
            System.out.println("Failure: " + message);
         }
         // The search result is asserted only after the cleanup count, so a search failure does
         // not leave summaries behind for tearDown.
         Assert.assertTrue(
               !failed);

      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   
   /**
    * The same manual create, count and delete sequence as test06, with every call made through the
    * user instead of the facility.
    */
   public void test09UserManualCreateDelete()
   {
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Create draft version and set version details, check type
         Version version = myDocument.createVersion();
         Assert.assertNotNull(version);
         version.setCheckInDueDate(new Date());
         version.setComment("checkout summary test comment");
         version.setFileExtension("txt");
         version.setApplicationFormat(getApplicationFormat("PDF"));
         version.setName("name");
         version.setHasOLELinks(Boolean.TRUE);
         
         // Create files
         File file1 = ItSetup.createTestFile("file1", "some text\r\n");
         
         // Check version in, creating a new original
         version = version.checkIn(file1, Version.Type.ORIGINAL, false);

         // Create a new CheckoutSummary for the version
         CheckoutSummary checkoutSummary = mUser.createCheckoutSummary(version);
         checkoutSummary.update();
         
         // Check for only one CheckoutSummary
         Collection checkoutSummaries = mUser.getCheckoutSummaries();
         if (checkoutSummaries.size() != 1)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. One should exist for manual creation.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 1);
         
         // Get the summary to be deleted
         Iterator iter = checkoutSummaries.iterator();
         CheckoutSummary cs = (CheckoutSummary) iter.next();

         // Delete the CheckoutSummary
         mUser.deleteCheckoutSummary(cs);
         
         checkoutSummaries = mUser.getCheckoutSummaries();
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for manual deletion.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);         
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }
   

   /**
    * Checks out the latest version of the config document created in setUp and expects the
    * facility to hold no summary, unlike an ordinary document checkout in test04.
    */
   public void test10CheckoutConfigDocument()
   {
      // Don't create entries for config documents
      try
      {
         // get default User for testing
         mUser = ItSetup.getLogonUser();

         // ensure that mUser has a Facility
         mFacility = ItSetup.getFacility();
         mUser.setPreferencesFacility(mFacility);
         mUser.update();
         mUser.refresh();

         // Get the latest version of the config document
         Version version = myConfigDocument.getLatestVersion();
         // The checkout that follows writes to the static file1 from setUp, since this test
         // declares no local file of that name.
         Assert.assertNotNull(version);

         // Check out the version
          version.checkOut(file1);
         
         // expect no CheckoutSummary items for a config document checkout
         Collection checkoutSummaries = mFacility.getCheckoutSummaries();
         // The count covers the whole facility, so any summary would fail the test, whichever
         // version it belonged to.
         if (checkoutSummaries.size() != 0)
         {
            System.out.println( checkoutSummaries.size()
                  + " CheckoutSummary items found. Zero should exist for ConfigDoc version checkout.");
         }
         Assert.assertTrue(
               checkoutSummaries.size() == 0);
         
         // undo the checkout;
         version.undoCheckOut();
      }
      catch (Exception e)
      {
         System.out.println(e.getMessage());
         e.printStackTrace();
         Assert.fail();
      }
   }

   /**
    * Returns the first format the library gives for the name. It throws NoSuchElementException if
    * the collection is empty; callers let that reach their catch and fail.
    */
   private ApplicationFormat getApplicationFormat(String name)
   throws WorkteamException
   {
      Library lib = ItSetup.getLibrary();
      Collection coll = lib.getApplicationFormat(name);
      Iterator iter = coll.iterator();
      // When the library returns several formats for the name, the iteration order of the returned
      // collection decides which one is used.
      return (ApplicationFormat) iter.next();
   }
   
   // allowed descrepancy between date fields in ms
   public static long dateDiffAllowanceMillis = 1000;
}

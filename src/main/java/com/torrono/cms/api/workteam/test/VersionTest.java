/*
 * JUnit 3 tests that drive the document-store version API end to end: creating versions, checking
 * them in and out through files, streams and uploaded handles, checkpoint check-ins, lookup by id
 * and number, associations, attachments filtered per user, renditions, in-place replacement, and
 * combined version-and-document updates. Before each test, setUp builds a fresh document in the
 * shared folder with an initial version and a new security policy whose default level is VIEW;
 * tearDown deletes both afterwards. The three static fields carry these objects from setUp into
 * the test and on to tearDown. suite() fixes the run order, and every test turns any exception
 * into a failure after printing it.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Association;
import com.torrono.cms.api.workteam.Attachment;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Each instance runs the one test method named in its constructor, wrapped by setUp and tearDown,
 * so no test sees versions left behind by another.
 */
public class VersionTest 
	extends TestCase 
{    
    /**
     * These are static but refilled by every setUp; testAttachment reassigns them, so tearDown
     * deletes whatever objects they hold once the test ends.
     */
    private static SecurityPolicy mySecurityPolicy = null;
    private static Folder myFolder = null;
    private static Document myDocument = null;
    
    /**
     * JUnit 3 calls the public no-argument method whose name equals this string, which is how
     * suite() picks each test.
     */
    public VersionTest(String name) 
    {
        super(name);
    }

    /**
     * Tests are added by name, so a test method missing from this list, such as testVersionLabel,
     * is not run through suite() or main.
     */
    public static Test suite() 
    {
        TestSuite suite = new TestSuite();
        suite.addTest(new VersionTest("test01Setters"));
        suite.addTest(new VersionTest("test02Getters"));
        suite.addTest(new VersionTest("test03CheckInCheckOut"));
        suite.addTest(new VersionTest("test03CheckInCheckOutWithDetachedDownload"));
        suite.addTest(new VersionTest("testCheckpoint"));
        suite.addTest(new VersionTest("test05Id"));
        suite.addTest(new VersionTest("test06CheckedOut"));
        suite.addTest(new VersionTest("test07CheckoutWithStreams"));
        suite.addTest(new VersionTest("test09CheckinWithID"));
        suite.addTest(new VersionTest("testAssociation"));
        suite.addTest(new VersionTest("testAttachment"));
        suite.addTest(new VersionTest("testRendition"));
        suite.addTest(new VersionTest("testCheckinNewVersion"));
        suite.addTest(new VersionTest("testReplaceVersion"));
        suite.addTest(new VersionTest("testUpdateVersionAndDocument"));
        return suite;
    }

    public static void main(String[] args) 
    {
        // Runs the explicit suite in the text runner, not every test method found by reflection.
        TestRunner.run(suite());
    }

    /**
     * The steps run in order: folder, document, initial version with its format, then a policy
     * that is verified, updated and refreshed before it is assigned to the document, which is then
     * verified, updated and refreshed itself.
     */
    protected void setUp() 
    {
        try 
        {
            myFolder = ItSetup.getFolder();
            myDocument = myFolder.createDocument();
            
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            // The returned initial version is the one that getLatestVersion hands to
            // testAssociation, testAttachment, testRendition and the later tests.
            Version version = myDocument.setInitialVersion(file1);

            // getApplicationFormat throws NoSuchElementException if the library knows no format
            // named PDF; the catch below turns that into a failure.
            version.setApplicationFormat(getApplicationFormat("PDF"));
            
            mySecurityPolicy = ItSetup.getWorkspace().createSecurityPolicy();
            
            mySecurityPolicy.setName("DOCUMENT_SECURITY");
            mySecurityPolicy.setDefaultLevel(SecurityPolicy.Access.VIEW);
            // Each object here goes through verify, then update, then refresh, the same order used
            // for the document below.
            mySecurityPolicy.verify();
            mySecurityPolicy.update();
            mySecurityPolicy.refresh();
            
            // The document gets the policy only after the policy has been updated.
            myDocument.setSecurityPolicy(mySecurityPolicy);
            myDocument.verify();
            myDocument.update();
            myDocument.refresh();
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            // Failing inside setUp stops the test method from running at all.
            Assert.fail();
        }
    }
    
    /**
     * The document, which holds a reference to the policy, is deleted before the policy itself.
     */
    protected void tearDown() 
    {
        try 
        {
            // After testAttachment, myFolder and myDocument hold objects loaded through the
            // LibAdmin library, so that session performs these deletes.
            myFolder.deleteDocument(myDocument);
            ItSetup.getWorkspace().deleteSecurityPolicy(mySecurityPolicy);
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
   }
    
    /**
     * Sets each writable property on a new version, checks it in, then checks that a combined
     * version-and-document update keeps the document's new name.
     */
    public void test01Setters() 
    {
        try 
        {
            // A version fresh from createVersion is already checked out (test03CheckInCheckOut
            // asserts this), so the setters work on a checked-out version.
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            
            version.setCheckInDueDate(new Date());
            version.setComment("comment");
            version.setFileExtension("txt");
            version.setApplicationFormat(getApplicationFormat("PDF"));
            version.setName("name");
            version.setHasOLELinks(Boolean.TRUE);

            ItSetup.createTestFile("file1", "some text\r\n");
            File file2 = ItSetup.createTestFile("file2", "some text\r\n");
            
            // ORIGINAL with false checks the content in and returns the version object that the
            // test keeps using.
            version = version.checkIn(file2, Version.Type.ORIGINAL, false);

            Collection coll = myDocument.getAllVersions();
            // setUp's initial version plus the one just checked in give at least two versions.
            Assert.assertTrue(coll.size() > 1);
            
            version.setName("TEST_VERSION");
            version.update();
            
            
            version.setName("SampleTest");
            myDocument.setName("SampleDoc");
            // updateWithDocument1 writes the version and the passed document together; here both
            // carry unsaved names, and the second argument is null.
            version.updateWithDocument1(myDocument, null);
            
            String ssName = myDocument.getName();
            // The name is compared ignoring case, so a value stored as "SAMPLEDOC" would still
            // pass.
            if ( !ssName.equalsIgnoreCase( "SampleDoc" ))
                throw (new Exception( "Update didn't work: " + ssName ));
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Checks that the stored size matches the file's byte length, then calls every getter and both
     * getCopy overloads so that any one that throws fails the test.
     */
    public void test02Getters() 
    {
        try 
        {
            File file = ItSetup.createTestFile("file", "some text\r\n");
            
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            
            version.setApplicationFormat(getApplicationFormat("PDF"));
            
            // test check-in with a file
            version = version.checkIn(file, Version.Type.ORIGINAL, false);

            
            // Both sides are byte counts: an 11-byte file must report getSize() of 11, and the
            // message prints both numbers when they differ.
            Assert.assertTrue("file: " + file.length() + " ver: " + version.getSize().longValue(), (file.length() == version.getSize().longValue()));
            
            // Return values are discarded; these calls only have to complete without an exception.
            version.getFileExtension();
            version.getCheckedOutBy();
            version.getCheckInDueDate();
            version.getCheckOutPath();
            version.getCheckOutDate();
            version.getComment();
            version.getOwner();
            version.getStreamModifiedTime();
            
            File file1 = ItSetup.createTestFile("file1", "some text1\r\n");
            File file2 = ItSetup.createTestFile("file2", "some text2\r\n");
            File file3 = ItSetup.createTestFile("file3", "some text3\r\n");
            
            // Opening a FileOutputStream without append truncates each file to zero bytes before
            // getCopy runs.
            OutputStream os1 = new FileOutputStream(file1);
            OutputStream os2 = new FileOutputStream(file2);
            OutputStream os3 = new FileOutputStream(file3);
            
            File[] asFiles = { file1, file2, file3 };
            OutputStream[] asStreams = { os1, os2, os3 };
            
            // getCopy gets the file array first, then the stream array; the streams are closed
            // only after both calls.
            version.getCopy(asFiles);
            version.getCopy(asStreams);
            os1.close();
            os2.close();
            os3.close();
            
            version.getCreatedDate();
            version.getApplicationFormat();
            version.getModifiedBy();
            version.getModifiedDate();
            version.getName();
            version.getParent();
            version.getVersionNumber();
            version.getHasOLELinks();
            version.isCheckedOut();
            version.isLatest();
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }    
    
    /**
     * Takes one version through every file and stream check-in kind: ORIGINAL, REPLACEMENT and
     * NEW_VERSION, with check-out, undo and check-out with a path in between.
     */
    public void test03CheckInCheckOut() 
    {
        try 
        {
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            // A version is checked out from the moment it is created.
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            
            version.setApplicationFormat(getApplicationFormat("PDF"));
            
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            File file2 = ItSetup.createTestFile("file2", "some text\r\n");
            File file3 = ItSetup.createTestFile("file3", "some text\r\n");
            File file4 = ItSetup.createTestFile("file4", "some text\r\n");
            File file5 = ItSetup.createTestFile("file4", "some text\r\n");
            File file6 = ItSetup.createTestFile("file4", "some text\r\n");

            //  Check-in
            // 
            version = version.checkIn(file1, Version.Type.ORIGINAL, false);
            // Checking in with false for the last argument leaves the version checked in;
            // testCheckpoint shows that true keeps it checked out.
            Assert.assertTrue(!version.isCheckedOut().booleanValue());

            //  Checkout with file [the checkout doc is the version checked in]
            //  Undo check-out
            // 
            version.checkOut(file2);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertNotNull(version.getCheckOutPath());
            Assert.assertNotNull(version.getCheckOutDate());
            // Undoing the check-out clears both the path and the date, as the next assertions
            // require.
            version.undoCheckOut();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            Assert.assertNull(version.getCheckOutPath());
            Assert.assertNull(version.getCheckOutDate());


            //  Checkout with file and path
            //
            version.checkOut(file2, "/temp/blah");
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertTrue(version.isLatest().booleanValue());
            Assert.assertNotNull(version.getCheckOutPath());
            Assert.assertTrue(version.getCheckOutPath().equals("/temp/blah"));
            
            // getVersionNumber returns an Integer, unboxed here; a null there would throw
            // NullPointerException and fail the test.
            int checkedOutVN = version.getVersionNumber();

            
            // Checkin with file, replacement
            //
            version = version.checkIn(file3, Version.Type.REPLACEMENT, false);
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            Assert.assertNull(version.getCheckOutPath());
            Assert.assertNull(version.getCheckOutDate());
            Assert.assertTrue(checkedOutVN == version.getVersionNumber().intValue());

            // Checkin with file, replacing file
            //
            version.checkOut(file5);
            version = version.checkIn(file6, Version.Type.REPLACEMENT, false);
            Assert.assertTrue(checkedOutVN == version.getVersionNumber().intValue());
            version.checkOut(file2);
            
            // Checkin with stream - replacement
            //
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            FileInputStream is3 = new FileInputStream(file3);
            // The stream overload needs the byte count as well; file3.length() passes it, and the
            // stream is closed only after check-in returns.
            version = version.checkIn(is3, file3.length(), Version.Type.REPLACEMENT, false);
            is3.close();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            version.checkOut(file2);


            // While the version is checked out, the user holding it must be known.
            User checkedOutBy = version.getCheckedOutBy();
            Assert.assertNotNull(checkedOutBy);
            
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertTrue(version.isLatest().booleanValue());


            // Checkin with file, NEW VERSION
            //
            Version newVersion = null;
            // NEW_VERSION returns a separate Version; the variable version keeps the old object,
            // which the following assertions expect to be checked in and no longer latest.
            newVersion = version.checkIn(file3, Version.Type.NEW_VERSION, false);

            Assert.assertTrue(newVersion.isLatest().booleanValue());
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            
            Assert.assertNotNull(newVersion);
            Assert.assertTrue(!newVersion.isCheckedOut().booleanValue());
            int oldVN = checkedOutVN;
            int newVN = newVersion.getVersionNumber().intValue();
            // Only ordering is checked: if the replaced version is 1, any later number such as 2
            // passes.
            Assert.assertTrue(oldVN < newVN);
            // It is the older version object, not newVersion, that is checked out again and then
            // checked in as a further NEW_VERSION through a stream.
            version.checkOut(file2);
            
            // Checkin with stream - newversion
            //
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            FileInputStream is4 = new FileInputStream(file4);
            Version newNewVersion = null;
            newNewVersion =  version.checkIn(is4, file4.length(), Version.Type.NEW_VERSION, false);
            is4.close();
            Assert.assertNotNull(newNewVersion);
            Assert.assertTrue(!newNewVersion.isCheckedOut().booleanValue());
    
            // get all versions
            //
            Collection coll = null;
            coll = myDocument.getAllVersions();
            Assert.assertTrue(coll.size() > 1);
           
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Repeats the test03CheckInCheckOut sequence, but all content reaches the server first through
     * workspace.upload, and check-in gets the returned FxHandle.
     */
    public void test03CheckInCheckOutWithDetachedDownload() 
    {
        try 
        {       
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            
            version.setApplicationFormat(getApplicationFormat("PDF"));
            
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            File file2 = ItSetup.createTestFile("file2", "some text\r\n");
            File file3 = ItSetup.createTestFile("file3", "some text\r\n");
            File file4 = ItSetup.createTestFile("file4", "some text\r\n");
            File file5 = ItSetup.createTestFile("file4", "some text\r\n");
            File file6 = ItSetup.createTestFile("file4", "some text\r\n");

            // Check-in with upload
            FileInputStream isUp1 = new FileInputStream(file1);
            // upload reads the stream with an explicit length and returns a handle; the stream is
            // closed only after the check-in that uses the handle.
            FxHandle fxh = ItSetup.getWorkspace().upload(isUp1, file1.length());
            // The return value is not assigned here, so version is still the object that was
            // checked in, and the next assertion reads it directly.
            version.checkIn(fxh, Version.Type.ORIGINAL, false);
            isUp1.close();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());

            //  Checkout with file [the checkout doc is the version checked in]
            //  Undo check-out
            // 
            version.checkOut(file2);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertNotNull(version.getCheckOutPath());
            Assert.assertNotNull(version.getCheckOutDate());
            version.undoCheckOut();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            Assert.assertNull(version.getCheckOutPath());
            Assert.assertNull(version.getCheckOutDate());


            //  Checkout with file and path
            //
            version.checkOut(file2, "/temp/blah");
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertTrue(version.isLatest().booleanValue());
            Assert.assertNotNull(version.getCheckOutPath());
            Assert.assertTrue(version.getCheckOutPath().equals("/temp/blah"));
            
            // Save the version number
            //
            int checkedOutVN = version.getVersionNumber();
            
            // Checkin with upload - replacement
            //
            FileInputStream isUp3 = new FileInputStream(file3);
            fxh = ItSetup.getWorkspace().upload(isUp3, file3.length());
            // A handle-based REPLACEMENT has to keep the version number, just as the file-based
            // one does.
            version = version.checkIn(fxh, Version.Type.REPLACEMENT, false);
            isUp3.close();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            Assert.assertNull(version.getCheckOutPath());
            Assert.assertNull(version.getCheckOutDate());
            Assert.assertTrue(checkedOutVN == version.getVersionNumber().intValue());

            // Checkin with upload - replacing file
            //
            version.checkOut(file5);
            FileInputStream isUp6 = new FileInputStream(file6);
            fxh = ItSetup.getWorkspace().upload(isUp6, file6.length());
            version = version.checkIn(fxh, Version.Type.REPLACEMENT, false);
            isUp6.close();
            Assert.assertTrue(checkedOutVN == version.getVersionNumber().intValue());
            version.checkOut(file2);
            
            // Checkin with upload - replacement
            //
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            FileInputStream is3 = new FileInputStream(file3);
            fxh = ItSetup.getWorkspace().upload(is3, file3.length());
            version = version.checkIn(fxh, Version.Type.REPLACEMENT, false);
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            version.checkOut(file2);


            User checkedOutBy = version.getCheckedOutBy();
            Assert.assertNotNull(checkedOutBy);
            
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertTrue(version.isLatest().booleanValue());


            // Checkin with upload, new version
            //
            Version newVersion = null;
            FileInputStream isUp7 = new FileInputStream(file3);
            fxh = ItSetup.getWorkspace().upload(isUp7, file3.length());
            // The handle-based NEW_VERSION returns the new object, leaving version as the older,
            // checked-in one.
            newVersion = version.checkIn(fxh, Version.Type.NEW_VERSION, false);
            isUp7.close();

            Assert.assertTrue(newVersion.isLatest().booleanValue());
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            
            Assert.assertNotNull(newVersion);
            Assert.assertTrue(!newVersion.isCheckedOut().booleanValue());
            int oldVN = checkedOutVN;
            int newVN = newVersion.getVersionNumber().intValue();
            Assert.assertTrue(oldVN < newVN);
            version.checkOut(file2);
            
            // Checkin with upload, new version
            //
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            FileInputStream is4 = new FileInputStream(file4);
            Version newNewVersion = null;
            fxh = ItSetup.getWorkspace().upload(is4, file4.length());
            // This second NEW_VERSION is made from the older object again, this time through a
            // handle.
            newNewVersion =  version.checkIn(fxh, Version.Type.NEW_VERSION, false);
            Assert.assertNotNull(newNewVersion);
            Assert.assertTrue(!newNewVersion.isCheckedOut().booleanValue());
    
            // get all versions
            //
            Collection coll = null;
            coll = myDocument.getAllVersions();
            Assert.assertTrue(coll.size() > 1);
           
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Passing true as the last argument checks content in while keeping the version checked out;
     * this is checked for ORIGINAL, REPLACEMENT and NEW_VERSION.
     */
    public void testCheckpoint()
    {
        try
        {
            File file1 = ItSetup.createTestFile("file", "some text\r\n");
            Version version = myDocument.createVersion();
            version.setApplicationFormat(getApplicationFormat("PDF"));
            
            // test check-in with a file
            version = version.checkIn(file1, Version.Type.ORIGINAL, true);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            
            File file2 = ItSetup.createTestFile("file2", "some more text\r\n");
            
            version = version.checkIn(file2, Version.Type.REPLACEMENT, true);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            
            File file3 = ItSetup.createTestFile("file3", "more more text\r\n");
            
            // With true, the version created by NEW_VERSION is itself returned checked out.
            Version newVersion = version.checkIn(file3, Version.Type.NEW_VERSION, true);
            Assert.assertTrue(newVersion.isCheckedOut().booleanValue());
            
            String vId = version.getId();
            // Loading the older version again by id from the library gets server state, which must
            // show it as not checked out, unlike the in-memory newVersion.
            Version vCopy = (Version) ItSetup.getLibrary().getObjectById( vId );
            Assert.assertTrue(!vCopy.isCheckedOut().booleanValue());
            
            // The new version's check-out is released before the test ends.
            newVersion.undoCheckOut();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Assert.fail();
        }
    }
    
    /**
     * Takes the first version of the document, or checks in a new one if the collection is empty,
     * then reloads it by id and compares the ids.
     */
    public void test05Id() 
    {
        try 
        {
            Item myItem = null;
            String id = null;
            
            Collection allVersions = myDocument.getAllVersions();
            Iterator versionsIter = allVersions.iterator();
            
            // setUp always adds an initial version, so the else branch runs only if getAllVersions
            // comes back empty.
            if (versionsIter.hasNext())
            {
                myItem = (Item) versionsIter.next();
                id = myItem.getId();
            }
            else 
            {
                Version version = myDocument.createVersion();
                Assert.assertNotNull(version);
                version.setCheckInDueDate(new Date());
                version.setComment("comment");
                version.setApplicationFormat(getApplicationFormat("PDF"));
                version.setName("name 123");
    
                ItSetup.createTestFile("file1", "some text\r\n");
                File file2 = ItSetup.createTestFile("file2", "some text\r\n");
                
                version = version.checkIn(file2, Version.Type.ORIGINAL, false);
                myItem = version;
                id = myItem.getId();
            }
            
            Library myLib = ItSetup.getLibrary();
            // The cast assumes the id resolves to a Version; any other type throws
            // ClassCastException, which the catch turns into a failure.
            Version myVersion = (Version) myLib.getObjectById(id);
            
            Assert.assertTrue( myVersion.getId().equals(myItem.getId()) );
            
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }
    
    /**
     * Checks the checked-out flag across check-in, check-out and undo, then rereads the version by
     * number from the document.
     */
    public void test06CheckedOut() 
    {
        try 
        {
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            
            version.setCheckInDueDate(new Date());
            version.setComment("comment");
            version.setApplicationFormat(getApplicationFormat("PDF"));
            version.setName("name 123");
            
            version = version.checkIn(file1, Version.Type.ORIGINAL, false);
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            
            // Check out the checked in version.
            version.checkOut(file1);
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            version.undoCheckOut();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            
            // This check-in runs on a version that is not checked out; any exception is swallowed,
            // and version then keeps the previous object.
            try 
            {
                version = version.checkIn(file1, Version.Type.ORIGINAL, false);
                Assert.assertTrue(!version.isCheckedOut().booleanValue());
            }
            catch (Exception e1)
            {
                // a failed check-in is tolerated here
            }
            
            Integer versionNum = version.getVersionNumber();
            // The version is looked up again through the document by number, so the assertion
            // reads its stored flag rather than the in-memory object.
            Version version2 = myDocument.getVersion(versionNum);
            Assert.assertTrue(!version2.isCheckedOut().booleanValue());
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Covers check-out into an OutputStream: no path is recorded, so getCheckOutPath stays null
     * while the date is set.
     */
    public void test07CheckoutWithStreams() 
    {
        try 
        {
            File file = ItSetup.createTestFile("file", "some textknsjcvsknvsdafksdfksdfkdsfksdfskdhfb\r\n");
            
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            
            // This test looks up the TEXT format instead of PDF; the helper fails the test if that
            // name is missing.
            version.setApplicationFormat(getApplicationFormat("TEXT"));
            
            // test check-in with a stream
            FileInputStream in = new FileInputStream(file);
            version = version.checkIn(in, file.length(), Version.Type.ORIGINAL, false);
            in.close();

            // Whatever file2 holds is truncated anyway when the FileOutputStream below opens it.
            File file2 = ItSetup.createEmptyTestFile("file2");
                        
            //  Checkout with stream [the checkout doc is the version checked in]
            //  Undo check-out
            // 
            OutputStream out = new FileOutputStream(file2);
            version.checkOut(out);
            out.close();
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertNull(version.getCheckOutPath());
            Assert.assertNotNull(version.getCheckOutDate());
            version.undoCheckOut();
            Assert.assertTrue(!version.isCheckedOut().booleanValue());
            Assert.assertNull(version.getCheckOutPath());
            Assert.assertNull(version.getCheckOutDate());


            //  Checkout with stream and path
            //
            OutputStream out2 = new FileOutputStream(file2);
            // The stream overload with a path does record the path, unlike the one-argument form
            // above.
            version.checkOut(out2, "/temp/blah");
            out2.close();
            Assert.assertTrue(version.isCheckedOut().booleanValue());
            Assert.assertTrue(version.isLatest().booleanValue());
            Assert.assertNotNull(version.getCheckOutPath());
            Assert.assertTrue(version.getCheckOutPath().equals("/temp/blah"));
            
            // The check-out is undone so the version ends the test checked in.
            version.undoCheckOut();
       }
       catch (Exception e)
       {
           e.printStackTrace();
           Assert.fail();
       }
    }

    /**
     * Runs the stream check-in and stream check-out flow without assertions, passing the streams
     * inline rather than through variables.
     */
    public void test09CheckinWithID()
    {
        try
        {
            File file = ItSetup.createTestFile("file", "some textknsjcvsknvsdafksdfksdfkdsfksdfskdhfb\r\n");
            
            Version version = myDocument.createVersion();
            
            Assert.assertNotNull(version);
            
            version.setApplicationFormat(getApplicationFormat("TEXT"));
            
            // test check-in with a stream
            version = version.checkIn(new FileInputStream(file), file.length(), Version.Type.ORIGINAL, false);

            File file2 = ItSetup.createEmptyTestFile("file2");
                        
            //  Checkout with stream [the checkout doc is the version checked in]
            //  Undo check-out
            // 
            version.checkOut(new FileOutputStream(file2));
            
            version.undoCheckOut();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            Assert.fail();
        }   	
    }

    
    /**
     * Works on the latest version of the fresh document from setUp, so the exact count of 2 means
     * only the two associations made here exist.
     */
    public void testAssociation()
    {
        try
        {  
            Version version = myDocument.getLatestVersion();
            
            Association assoc0 = version.createAssociation();
            assoc0.setName("ASSOC0");
            // Each association is updated and refreshed before the next is created, so both are
            // stored when getAllAssociations runs.
            assoc0.update();
            assoc0.refresh();
            
            Association assoc1 = version.createAssociation();
            assoc1.setName("ASSOC1");
            assoc1.update();
            assoc1.refresh();
            
            Collection coll = version.getAllAssociations();
            Assert.assertTrue(coll.size() == 2);
            
            // Both associations are deleted through the version that owns them.
            version.deleteAssociation(assoc0);
            version.deleteAssociation(assoc1);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            Assert.fail();
        }	
    }

    /**
     * Adds one ANNOTATION and one THUMBNAIL attachment, checks the counts as the setup session,
     * then turns off viewAnnotations and checks again as another user, where the annotation must
     * be hidden.
     */
    public void testAttachment()
    {
        try 
        {
            Collection coll;
            File file;
            
            // Create the two new attachments.
            //
            Version version = myDocument.getLatestVersion();
            
            Attachment attach0 = version.createAttachment();
            attach0.setName("ATTACH0");
            file = ItSetup.createTestFile("file1", "attachment data\r\n");
            // Both attachments take their content from a file named "file1" with the same text,
            // created again before each setCopy.
            attach0.setCopy(file);
            attach0.setType(Attachment.Type.ANNOTATION);
            // This uses ItSetup.getApplicationFormat rather than the private helper below.
            attach0.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            attach0.update();
            attach0.refresh();
            
            Attachment attach1 = version.createAttachment();
            attach1.setName("ATTACH1");
            file = ItSetup.createTestFile("file1", "attachment data\r\n");
            attach1.setCopy(file);
            attach1.setType(Attachment.Type.THUMBNAIL);
            attach1.setApplicationFormat(ItSetup.getApplicationFormat("PDF"));
            attach1.update();
            attach1.refresh();
            
            coll = version.getAllAttachments();
            Assert.assertTrue(coll.size() == 2);
            
            // The by-type queries split the two attachments into exactly 1 and 1.
            coll = version.getAllAttachmentsByType(Attachment.Type.ANNOTATION);
            Assert.assertTrue(coll.size() == 1);
            
            coll = version.getAllAttachmentsByType(Attachment.Type.THUMBNAIL);
            Assert.assertTrue(coll.size() == 1);
    
            // Set the viewAnnotations flag on the document to "false" so that 
            // the annotation attachment will be filtered out of query results.
            //
            User user = (User) ItSetup.getUsers().get(0);
            
            // The ids are captured now so that each object can be loaded again in the other
            // library sessions below.
            String myDocumentId = myDocument.getId();
            String mySecurityPolicyId = mySecurityPolicy.getId();
            String versionId = version.getId();
            String attach0Id = attach0.getId();
            String attach1Id = attach1.getId();
            
            // The flag is stored on the document with update before the other user's session reads
            // the version.
            myDocument.setViewAnnotations(Boolean.FALSE);
            myDocument.update();
        
            Library lib = ItSetup.getLibrary(user.getLogonName(), user.getLogonName());            
            // The version is loaded through the user's library, so the results below reflect that
            // session: 1 attachment in all, 0 ANNOTATION and 1 THUMBNAIL.
            version = (Version) lib.getObjectById(versionId);
            
            coll = version.getAllAttachments();
            Assert.assertTrue(coll.size() == 1);
            
            coll = version.getAllAttachmentsByType(Attachment.Type.ANNOTATION);
            Assert.assertTrue(coll.size() == 0);
            
            coll = version.getAllAttachmentsByType(Attachment.Type.THUMBNAIL);
            Assert.assertTrue(coll.size() == 1);
            
            // CLEANUP
            // Reload the objects as LibAdmin so we can delete the 
            // attachments.
            //
            lib = ItSetup.getLibrary("LibAdmin", "LibAdmin");
            myFolder = ItSetup.getFolder();
            
            myDocument = (Document) lib.getObjectById(myDocumentId);
            mySecurityPolicy = (SecurityPolicy) lib.getObjectById(mySecurityPolicyId);
            version = (Version) lib.getObjectById(versionId);
            attach0 = (Attachment) lib.getObjectById(attach0Id);
            attach1 = (Attachment) lib.getObjectById(attach1Id);
            
            // The attachments are deleted through the admin-loaded version, using attachment
            // objects loaded in the same session.
            version.deleteAttachment(attach0);
            version.deleteAttachment(attach1);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            Assert.fail();
        }   
    }
    
    /**
     * Creates a PDF rendition from a file and reads it back into an empty file, which must end up
     * with the same byte length as the source.
     */
    public void testRendition() 
    {
        try 
        {
            long fSize = 0;
            File file;
            Version version = myDocument.getLatestVersion();
            
            file = ItSetup.createTestFile("file1", "attachment data\r\n");
            // The size is taken from the file on disk before the file variable is reused, so a
            // 17-byte source must produce a 17-byte copy.
            fSize = file.length();

            ApplicationFormat format = getApplicationFormat("PDF");
            version.makeRendition(file, format);
            
            file = ItSetup.createEmptyTestFile("file2");
            version.getCopyAsRendition(file, format);
            
            Assert.assertTrue(file.length() == fSize);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            Assert.fail();
        }   
    }
    
    /**
     * Checks out the latest version, then checks in uploaded content using a newly created version
     * as the template instead of a Version.Type.
     */
    public void testCheckinNewVersion() 
    {
        try 
        {
            Version latestVersion = myDocument.getLatestVersion();
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            latestVersion.checkOut(file1);
            Version version = myDocument.createVersion();
            version.setApplicationFormat(getApplicationFormat("PDF"));
            version.setComment("Blah");
            File file2 = ItSetup.createTestFile("file2", "some more text\r\n");
            FileInputStream is2 = new FileInputStream(file2);
            FxHandle fxh = ItSetup.getWorkspace().upload(is2, file2.length());          
            // This overload takes the template Version in place of a Type, and its result replaces
            // latestVersion.
            latestVersion = latestVersion.checkIn(fxh, version, false);
            is2.close();
            Assert.assertNotNull(latestVersion.getModifiedBy());
            Collection vColl = myDocument.getAllVersions();
            // The count must be exactly 2: setUp's initial version plus one more after this
            // check-in.
            Assert.assertTrue(vColl.size() == 2 );
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Sets a format and comment on the latest version, replaces its content in place from an
     * upload, then reloads it and prints the comment without asserting on it.
     */
    public void testReplaceVersion() 
    {
        try 
        {
            Version latestVersion = myDocument.getLatestVersion();
            latestVersion.setApplicationFormat(getApplicationFormat("PDF"));
            latestVersion.setComment("Blah");
            File file2 = ItSetup.createTestFile("file2", "some more text\r\n");
            FileInputStream is2 = new FileInputStream(file2);
            FxHandle fxh = ItSetup.getWorkspace().upload(is2, file2.length());          
            // replace is called on a version that was never checked out in this test.
            latestVersion.replace(fxh);
            is2.close();
            // The latest version is fetched again so that the printed comment comes from stored
            // state.
            latestVersion = myDocument.getLatestVersion(); 
            System.out.println("Comment: " + latestVersion.getComment());
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }

    /**
     * Runs five updateWithDocument1 cases and uses bCaughtException to check which must succeed
     * and which must throw: both changed, nothing changed, only the version changed, the document
     * changed, and a document that does not own the version.
     */
    public void testUpdateVersionAndDocument() 
    {
        try 
        {
            boolean bCaughtException = false;
            
            Version latestVersion = myDocument.getLatestVersion();
            
            latestVersion.setApplicationFormat(getApplicationFormat("PDF"));
            latestVersion.setComment("Blah");
            myDocument.setName("Sample");
            
            // should succeed
            
            latestVersion.updateWithDocument1(myDocument, null);
            
            if ( !myDocument.getName().equals("Sample"))
                throw( new Exception( "Name: " + myDocument.getName() ));

            // should succeed and not throw an exception   
            try
            {
                // In the second case nothing has changed since the last update, and the call must
                // still not throw.
                latestVersion.updateWithDocument1(myDocument, null);
            }
            catch( Exception ee )
            {
                bCaughtException = true;
            }
            
            if ( bCaughtException )
                throw( new Exception( "Exception should not have been thrown, doc should be unmodified" ));

            // should succeed, only the version is modified
            try
            {
                latestVersion.setName( "will shortly break" );
                // In the third case only the version name has changed; if this throws, the test
                // fails at the next check.
                latestVersion.updateWithDocument1(myDocument, null);
            }
            catch( Exception ee )
            {
                ee.printStackTrace();
                bCaughtException = true;
            }
            if ( bCaughtException )
                throw( new Exception( "Exception should have been thrown, doc doesn't have to be modified if version is" ));

            // should throw exception, doc modified
            myDocument.setName("Sildy");
            try
            {
                // In the fourth case the document's name was changed after the earlier combined
                // update, and this call is expected to throw.
                latestVersion.updateWithDocument1( myDocument, null );
                
            }
            catch( Exception ee )
            {
                bCaughtException = true;
            }
            
            if ( bCaughtException == false )
                throw( new Exception( "Exception should have been thrown, doc should be modified" ));

            // should throw exception, doc doesn't correspond to version
            bCaughtException = false;
            Document doc = myFolder.createDocument();
            doc.setSecurityPolicy(mySecurityPolicy);
            File file1 = ItSetup.createTestFile("file1", "some text\r\n");
            // The second document gets its first version through setInitialVersion1 and is stored
            // with update before being used.
            doc.setInitialVersion1(file1);
            doc.update();
            
            doc.setName("mod");
            try
            {
                latestVersion.setName( "mod" );
                // In the last case the passed document is a different one that does not hold
                // latestVersion, so the call is expected to throw.
                latestVersion.updateWithDocument1( doc, null );
                
            }
            catch( Exception ee )
            {
                bCaughtException = true;
            }
            
            if ( bCaughtException == false )
                throw( new Exception( "Exception should have been thrown, doc doesn't correspond to version" ));
            
            myFolder.deleteDocument(doc);
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Assert.fail();
        }
    }
    
    /**
     * This method has no body and is left out of suite(), so it runs only when JUnit finds test
     * methods by reflection.
     */
    public void testVersionLabel()
    {
        
    }
    
    /**
     * Takes the first format the library returns for a name; an empty result makes iter.next()
     * throw NoSuchElementException, which the callers' catch blocks turn into a test failure.
     */
    private ApplicationFormat getApplicationFormat(String name) 
    	throws WorkteamException 
    {
        Library library = ItSetup.getLibrary();
        
        Collection coll = library.getApplicationFormat(name);
        Iterator iter = coll.iterator();

        return (ApplicationFormat) iter.next();
    }
}

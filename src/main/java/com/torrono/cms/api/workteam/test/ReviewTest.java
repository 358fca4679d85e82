package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.VersionProfileCopy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.ReviewImpl;
import com.torrono.cms.api.workteam.impl.UserImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Integration test that runs one review scenario against the workspace from ItSetup. The fixture
 * objects are static and get reassigned partway through, so cleanup acts on whichever set is
 * current.
 */
public class ReviewTest extends TestCase {
	private static Workspace   myWorkspace;
	private static Project     myProject;
	private static Folder      myFolder;
	private static Document    myDocument;
	private static Version     myVersion;

	public ReviewTest(String name) {
		super(name);
	}

	/**
	 * The suite names its one test explicitly, so testSetUp and testCleanup run only when
	 * test01CreateReview calls them.
	 */
	public static Test suite()
	{
		TestSuite suite = new TestSuite();
		suite.addTest(new ReviewTest( "test01CreateReview"       )   );
		return suite;
	}

	public static void main(String args[])
	{
		try {
			TestRunner.run( suite() );
		} finally {
			try {
				ItSetup.cleanup();
			} catch (WorkteamException e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}


	protected void testSetUp() {
		try {
			myWorkspace         =  ItSetup.getWorkspace();
			myProject           =  myWorkspace.createProject();
			SecurityPolicy secPolicy;
			secPolicy           = ItSetup.getSecurityPolicy();
			Random               rad = new Random();
			// The random suffix (0 to 99998) lowers the chance of a name clash with projects left
			// by earlier runs, but does not rule it out.
			int                  i = rad.nextInt(99999);
			myProject.setName("PROJECT"+i);
			myProject.setSecurityPolicy( secPolicy); 
			myProject.verify();
			myProject.update();
			myProject.refresh();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}

	}

	protected void createFolderDocumentVersion()
	{
		try {
			myFolder            =  myProject.createFolder();
			Random              rad = new Random();
			int                 i = rad.nextInt(99999);
			myFolder.setName("FOLDER"+i);
			myFolder.setDescription("Description" );
			myFolder.setSecurityPolicy( ItSetup.getSecurityPolicy() );
			myFolder.verify();
			myFolder.update();
			myFolder.refresh();
			myDocument          = myFolder.createDocument( );
			myDocument.setSecurityPolicy( ItSetup.getSecurityPolicy());
			File file1          = ItSetup.createTestFile( "file1", "Yeah !!! some text\r\n");
			// The version's name, comment, format and due date are set before myDocument.update()
			// below.
			myVersion           = myDocument.setInitialVersion(file1);
			myVersion.setCheckInDueDate(new Date());
			myVersion.setComment("comment");
			myVersion.setApplicationFormat( getApplicationFormat("PDF"));
			myVersion.setName( "name");
			myDocument.verify();
			myDocument.update();
			myDocument.refresh();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Deletes children before parents: the review first, then the document, folder and project.
	 * The null checks let this run after a partial setup.
	 */
	protected void testCleanup() {
		try {
			if (myVersion!= null) {
				// A termination is attempted only when the logged-on user is allowed to terminate
				// the review.
				if (myVersion.getIsLoggedOnUserAbleToTerminateAReview()) {
				myVersion.terminateReview();
				}        
			}
			if ((myDocument!=null)&&(myFolder!=null)) {
				myFolder.deleteDocument(myDocument);
			}
			if ((myProject!=null)&&(myFolder!=null)) {
				myProject.deleteFolder(myFolder);
			}	      
			if ((myWorkspace!=null) && (myProject!=null)) {
				myWorkspace.deleteProject(myProject);
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void test01CreateReview() {
		try {
			ItSetup.getLibrary();

			// Setting up the workspace / project
			testSetUp(); 

			// Checking the workspace review list is empty
			Assert.assertNull(myWorkspace.getReviewList());     

			// Setting up the folder / doc / version 
			createFolderDocumentVersion();

			// Create, setup, and update a review
			Review r = myVersion.createReview();      
			Assert.assertNotNull(r);
			// For the ANYONE review the logged-on user goes last; the serial review below puts it
			// first.
			List reviewers = new Vector();
			reviewers.addAll(ItSetup.getUsers());
			reviewers.add(ItSetup.getLogonUser());         
			r.setPendingReviewers(reviewers);    
			r.setReviewType(Review.ReviewType.ANYONE);

			// Checking the workspace review list is still empty
			Assert.assertNull(myWorkspace.getReviewList()); 

			// Update the review
			r.update();  
			System.out.println("\nNotifications have been sent to: ");
			for (int k = 0; k < reviewers.size(); k++) {
				User u = (User) reviewers.get(k);
				System.out.println("\t"+u.getLogonName() + ": " + u.getEmail1());
			}
			System.out.println("\n");

			// Check the version is assigned to the workspace review list
			Assert.assertNotNull(myWorkspace.getReviewList());            

			// Get the version for review and output it
			r.refresh();      
			VersionProfileCopy vrc = r.getVersion();  
			System.out.println("Getting the size of the version: "+vrc.getSize().longValue());
			Assert.assertNotNull(vrc);
			Assert.assertTrue(vrc.getComment().equals("comment"));
			System.out.println("Here is the stream:");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			r.getCopy(baos);
			System.out.println(baos.toString());

			// Create a review log
			ReviewLog rl = r.createReviewLog(ReviewLog.ConclusionType.APPROVED);
			rl.setComment("This is my comment");
			// Takes the first TEXT format; next() throws NoSuchElementException if the library has
			// none.
			Collection c = ItSetup.getLibrary().getApplicationFormat("TEXT");
			Iterator i = c.iterator();
			rl.setCommentDocumentApplicationFormat((ApplicationFormat)i.next());
			File file1          = ItSetup.createTestFile("file1", "Yeah !!! some comment text\r\n");
			// This log uploads through a workspace FxHandle, while the serial review's log passes
			// the File directly, so both upload paths are run.
			FileInputStream fis = new FileInputStream(file1);
			try {
				FxHandle fxh = myWorkspace.upload(fis,file1.length());
				rl.uploadCommentDocument(fxh);
				rl.update();
			} finally {
				fis.close();
			}

			// Refresh the version
			myVersion.refresh();

			// Make sure the version is deletable and frozen now.
			// Also, make sure that the version review status is correct.
			Assert.assertTrue(myVersion.getIsVersionDeletable());
			// A single APPROVED log ends an ANYONE review: the version becomes frozen and
			// APPROVED, and getReview() returns null afterwards.
			Assert.assertTrue(myVersion.getIsVersionFrozen());
			Version.ReviewStatus verReviewStatus = myVersion.getReviewStatus();
			Assert.assertTrue(verReviewStatus.equals(Version.ReviewStatus.APPROVED));

			// Check for the deleted review on the version
			Review review = myVersion.getReview();
			Assert.assertNull(review);

			// Check for the review logs on the version
			Collection rlogs = myVersion.getReviewLogs();
			// The log stays on the version after its review is gone.
			Assert.assertTrue(rlogs.size() == 1);

			// Check out the document
			file1          = ItSetup.createTestFile("file1", "some text\r\n");
			// Reuses the name file1; the file's content is replaced with "some text" before
			// check-out.
			myVersion.checkOut( file1 );

			// Check in the document
			Version newVersion = myVersion.checkIn( file1, Version.Type.NEW_VERSION, false);

			// Check to make sure the new version is deletable
			Assert.assertTrue(newVersion.getIsVersionDeletable());

			// Get the version's review status
			verReviewStatus = newVersion.getReviewStatus();
			// The version made by check-in starts as NORMAL with no review, and the original
			// version keeps its single log.
			Assert.assertTrue(verReviewStatus.equals(Version.ReviewStatus.NORMAL));

			// Get the review object for the checked in version
			review = newVersion.getReview();
			Assert.assertNull(review);

			// Get the review logs for the original version again
			rlogs = myVersion.getReviewLogs();
			Assert.assertTrue(rlogs.size() == 1);

			// Destroy the test case and start fresh
			myFolder.deleteDocument( myDocument );
			myProject.deleteFolder(myFolder);

			// Create a serial review, for all users.  Make the main
			// user the first one in the list. 
			createFolderDocumentVersion();
			r = myVersion.createReview();      
			Assert.assertNotNull(r);
			reviewers = new Vector();
			// The logged-on user is first, so in a SERIAL review it holds the current turn.
			reviewers.add(ItSetup.getLogonUser());
			reviewers.addAll(ItSetup.getUsers());         
			r.setPendingReviewers(reviewers);
			r.setReviewType(Review.ReviewType.SERIAL);
			r.setName("A test review name!");
			// Check the workspace review list is not empty
			Assert.assertNotNull(myWorkspace.getReviewList());            
			r.update();  

			// Verify that I can review the document now, (since it is my turn)
			boolean retVal;
			retVal = r.getIsLoggedOnUserAllowedToReview();
			Assert.assertTrue(retVal);

			// Verify that user1 cannot review the document
			Integer sid_u1 = ((UserImpl) (ItSetup.getUsers().get(1))).getSID();
			retVal = ((ReviewImpl)r).getIsUserAllowedToReview(sid_u1);
			Assert.assertTrue(!retVal);

			// Output the notifications
			System.out.println("\nNotifications have been sent to: ");
			// Only the first reviewer is printed here, unlike the loop for the ANYONE review.
			User u = (User) reviewers.get(0);
			System.out.println("\t"+u.getLogonName() + ": " + u.getEmail1());

			// Get the version for review and output it
			System.out.println("\n");
			r.refresh();      
			vrc = r.getVersion();  
			Assert.assertNotNull(vrc);
			Assert.assertTrue(vrc.getComment().equals("comment"));
			System.out.println("Here is the stream:");
			baos = new ByteArrayOutputStream();
			r.getCopy(baos);
			System.out.println(baos.toString());

			// Create a review log
			rl = r.createReviewLog(ReviewLog.ConclusionType.APPROVED);
			rl.setComment("This is my comment");
			c = ItSetup.getLibrary().getApplicationFormat("TEXT");
			i = c.iterator();
			rl.setCommentDocumentApplicationFormat((ApplicationFormat)i.next());
			file1          = ItSetup.createTestFile("file1", "Yeah !!! some comment text\r\n");
			rl.uploadCommentDocument(file1);
			rl.update();

			// Output the version status
			myVersion.refresh();
			System.out.println("Version Frozen: "+ myVersion.getIsVersionFrozen());
			System.out.println("Version Deletable: "+ myVersion.getIsVersionDeletable());
			System.out.println("Version Review Status: "+ myVersion.getReviewStatus());
			System.out.println("Version review status mod time: "+ myVersion.getReviewStatusModifiedDate());

			// List the review logs
			c = myVersion.getReviewLogs();
			Iterator iter = c.iterator();
			while (iter.hasNext()) {
				rl = (ReviewLog)iter.next();
				System.out.println("\nReview Log Details:");
				System.out.println("Approve or Reject: " + (rl.getReviewConclusion().equals(ReviewLog.ConclusionType.APPROVED)? "Approved": "Rejected" ));
				System.out.println("Comment: "+ rl.getComment());
				System.out.println("Has a comment doc attachment: "+ rl.hasCommentDocument());
				if (rl.hasCommentDocument()) {
					System.out.println("app-format: "+ rl.getCommentDocumentApplicationFormat().getName());
					System.out.println("Here is the comment doc stream:");
					baos = new ByteArrayOutputStream();
					rl.getCommentDocumentCopy(baos);
					System.out.println("Size of the reviewlog: "+ rl.getCommentDocumentSize().longValue());
					System.out.println(baos.toString());
				}
			}

			// Terminate the review
			myVersion.terminateReview();

			// Output the version status
			System.out.println("Version Frozen: "+ myVersion.getIsVersionFrozen());
			// These values are read before refresh(); the same values are printed again after
			// refresh() so the two can be compared.
			System.out.println("Version Deletable: "+ myVersion.getIsVersionDeletable());
			System.out.println("Version Review Status: "+ myVersion.getReviewStatus());
			System.out.println("Version review status mod time: "+ myVersion.getReviewStatusModifiedDate());

			// Refresh the version
			myVersion.refresh();

			// Output the version status
			System.out.println("Version Frozen: "+ myVersion.getIsVersionFrozen());
			System.out.println("Version Deletable: "+ myVersion.getIsVersionDeletable());
			System.out.println("Version Review Status: "+ myVersion.getReviewStatus());
			System.out.println("Version review status mod time: "+ myVersion.getReviewStatusModifiedDate());

			// Create a anyone review, for all users.  Make the main
			// user the last one in the list. 
			r = myVersion.createReview(); 
			reviewers = new Vector();
			reviewers.addAll(ItSetup.getUsers());
			reviewers.add(ItSetup.getLogonUser());      
			r.setPendingReviewers(reviewers);
			r.setReviewType(Review.ReviewType.ANYONE);
			// Update the review
			r.update();
			// The review list of an ANYONE review keeps the order it was set in: ItSetup's first
			// user at the head, the logged-on user at the tail.
			myVersion.refresh();
			List pending = r.getPendingReviewers();
			int j = pending.size()-1;
			Assert.assertTrue(pending.get(0).equals(ItSetup.getUsers().get(0)));
			Assert.assertTrue(pending.get(j).equals(ItSetup.getLogonUser()));

			// Verify that I can review the document now
			retVal = r.getIsLoggedOnUserAllowedToReview();
			Assert.assertTrue(retVal);

			// Verify that user0 can review the document as well
			Integer sid_u0 = ((UserImpl) (ItSetup.getUsers().get(0))).getSID();
			// In an ANYONE review a user other than the first reviewer may also review, in
			// contrast to the serial case above.
			retVal = ((ReviewImpl)r).getIsUserAllowedToReview(sid_u0);
			Assert.assertTrue(retVal);

			// List the review logs
			c = myVersion.getReviewLogs();
			iter = c.iterator();
			while (iter.hasNext()) {
				rl = (ReviewLog)iter.next();
				System.out.println("\nReview Log Details:");
				System.out.println("Approve or Reject: " + (rl.getReviewConclusion().equals(ReviewLog.ConclusionType.APPROVED)? "Approved": "Rejected" ));
				System.out.println("Comment: "+ rl.getComment());
				System.out.println("Has a comment doc attachment: "+ rl.hasCommentDocument());
				if (rl.hasCommentDocument()) {
					System.out.println("app-format: "+ rl.getCommentDocumentApplicationFormat().getName());
					System.out.println("Here is the comment doc stream:");
					baos = new ByteArrayOutputStream();
					rl.getCommentDocumentCopy(baos);
					System.out.println("Size of the reviewlog: "+ rl.getCommentDocumentSize().longValue());
					System.out.println(baos.toString());
				}
			}

		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
			Assert.fail();
		} finally {
			// Runs on success and failure alike, so objects created before an error are still
			// deleted.
			testCleanup();
		}
	}

	/**
	 * Returns the first format with this name; next() throws NoSuchElementException if there is
	 * none.
	 */
	private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
		Library l = ItSetup.getLibrary();
		Collection coll = l.getApplicationFormat(name);
		Iterator iter = coll.iterator();
		return (ApplicationFormat)iter.next();
	}

}

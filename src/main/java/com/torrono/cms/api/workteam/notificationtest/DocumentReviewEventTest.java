/*
 * Exercises document review notifications: each request step creates a new document version in the
 * test folder, attaches a review addressed to the admin user and saves it; later steps complete or
 * terminate a review, and every step prints how many messages should arrive. Setup is built by
 * testSetUp, which testDocumentReviewEvent calls itself first because it is not JUnit's setUp
 * hook. createFolderDocumentVersion overwrites the static folder, document and version fields on
 * every request, so myVersion points at the version created most recently. The only assertions
 * check that reviews are non-null, so message counts must be checked against the printed
 * expectations.
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class DocumentReviewEventTest extends TestCase{

	private static Folder myFolder;
	private static Document myDocument;
	private static Version myVersion;
	private static Setup mySetup;

	public DocumentReviewEventTest(String name) {
		super(name);
	}

	/**
	 * A test suite for this class
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();
		// Adds the single test by name, so only testDocumentReviewEvent runs.
		suite.addTest(new DocumentReviewEventTest("testDocumentReviewEvent"));
		return suite;
	}

	public static void main(String[] args) {
		try {
			TestRunner.run(suite());
		} catch (Throwable throwable) {
			throw throwable;
		}
		// Ends the JVM with status 0 once the runner returns.
		System.exit(0);
	}

	//==============================================================================
	// -----------------------setup method
	// ----------------------------------------
	// used to setup the environment before each testcase execution
	//==============================================================================

	protected void testSetUp() {
		try {
			mySetup = new Setup();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}

	public void testDocumentReviewEvent(){
		try {
			testSetUp();
			
			// The first EVERYONE review is kept and is later completed as REJECTED, after the
			// second request has been made.
			Review review = reviewRequestEventTest(Review.ReviewType.EVERYONE);
			// 80-second pause (80 * 1000 ms) between steps.
			Thread.sleep(80*1000);
			
			reviewRequestEventWithoutDueDateTest(Review.ReviewType.EVERYONE);
			Thread.sleep(80*1000);
			
			reviewCompletionEventTest(review, ReviewLog.ConclusionType.REJECTED);
			
			// A SERIAL review is created next and completed as APPROVED.
			review = reviewRequestEventTest(Review.ReviewType.SERIAL);
			Thread.sleep(80*1000);
			reviewCompletionEventTest(review, ReviewLog.ConclusionType.APPROVED);
			
			// The terminate step creates its own ANYONE review on a new version.
			reviewTerminateEventTest();
			
			
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
			Assert.fail();
		}
		
	}

	/*
	 * Document Review Request Event
	 */
	private Review reviewRequestEventTest(Review.ReviewType reviewType) throws WorkteamException{
		/**
         * create folder document and version
         */
        createFolderDocumentVersion();
        // Review created on the latest version of the newly created document; the admin user is
        // its only pending reviewer.
        Review review = myVersion.createReview();
        Assert.assertNotNull(review);
        List pendingReviewerList = new Vector();
        pendingReviewerList.add(mySetup.getAdminUser());
        review.setPendingReviewers(pendingReviewerList);
        review.setReviewType(reviewType);
        review.setName("ReviewRequestEventTest");
        review.setDescription("My review request test");
        // The due date is the current time; the next method leaves it unset to cover the case with
        // no due date.
        review.setDueDate(new Date());
        
        System.out.println();
        System.out.println("Should got 1 message - Review request event");
        // Saving the review is the step where the request message is expected; the version is
        // refreshed afterwards.
        review.update();
        myVersion.refresh();  
        
        return review;
	}
	
	/*
	 * Document Review Request Event
	 *  - Review request event without due date
	 */
	private Review reviewRequestEventWithoutDueDateTest(Review.ReviewType reviewType) throws WorkteamException{
		/**
         * create folder document and version
         */
        createFolderDocumentVersion();
        Review review = myVersion.createReview();
        Assert.assertNotNull(review);
        List pendingReviewerList = new Vector();
        pendingReviewerList.add(mySetup.getAdminUser());
        review.setPendingReviewers(pendingReviewerList);
        review.setReviewType(reviewType);
        review.setName("ReviewRequestEventWithoutDueDateTest");
        review.setDescription("My review request test without due date");
        
        System.out.println();
        System.out.println("Should got 1 message - Review request event without due date");
        review.update();
        myVersion.refresh();  
        
        return review;
	}
	
	/*
	 * Document Review Completion Event
	 */
	private void reviewCompletionEventTest(Review r, ReviewLog.ConclusionType conclusionType) throws Exception{
		System.out.println("Should got 1 message - Review completion event");
		ReviewLog reviewLog = r.createReviewLog(conclusionType);
		reviewLog.setComment("This is my comment");
		// Takes the first format returned for TEXT; iterator next throws NoSuchElementException if
		// the collection is empty.
		Collection coll = ItSetup.getLibrary().getApplicationFormat("TEXT");
		Iterator iter = coll.iterator();
		reviewLog.setCommentDocumentApplicationFormat((ApplicationFormat)iter.next());
		// The comment document is a small text file uploaded before the log is saved, so it is
		// already attached when update runs.
		File file1 = ItSetup.createTestFile("file1", "Yeah !!! some comment text\r\n");
		reviewLog.uploadCommentDocument(file1);
		reviewLog.update();
		myVersion.refresh();
		
	}
	
	/*
	 * Document Review Terminate Event
	 */
	private void reviewTerminateEventTest() throws Exception{
		reviewRequestEventTest(Review.ReviewType.ANYONE);
		Thread.sleep(80*1000);
		System.out.println("Should got 1 message - Review terminate event");
		// Terminates through the version rather than the review object; myVersion is the version
		// just created by the ANYONE request.
		myVersion.terminateReview();
	}
	
	/**
     * Gets the test folder and creates a document with an initial version
     * in it; fails the test on error.
     */
    protected void createFolderDocumentVersion() {
        try {
            // Each call creates a new document, so every review in the test runs on a separate
            // version.
            myFolder = mySetup.getFolder();
            myDocument = mySetup.createDocumentWithInitialVersion(myFolder);
            myVersion = myDocument.getLatestVersion();
        } catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
            Assert.fail();
        }

    }
    

}

/*
 * Integration test for the paged review queries: it creates reviews on new workspaces, then checks
 * each page the library returns against the names it recorded. setUp fetches the library. test
 * first deletes all reviews the logged-on user initiated, so the server's initiated list holds
 * only the reviews created here. setupReviews fills two sorted maps, one for initiated reviews and
 * one for reviews pending for this user. The two query sweeps then pass each page to checkResults,
 * which compares it with the slice cut from the matching map by makeListOfNames.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ReviewTest2 extends TestCase {
	private Library myLibrary;
	private Random myRandom = new Random();
	/**
	 * Counts serial reviews made so far; getReviewers uses its parity to choose where the
	 * logged-on user goes in the reviewer list.
	 */
	private int mySerialCount = 0;
	
	/**
	 * Five workspaces with three reviews each make fifteen reviews, so skip values up to 16 in the
	 * query sweeps reach past the end of both lists.
	 */
	private static final int NUMBER_OF_WORKSPACES = 5;
	private static final int REVIEWS_PER_WORKSPACE = 3;
	
	public ReviewTest2(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(ReviewTest2.class);
	}

	public static void main(String args[]) {
		TestRunner.run(suite());
	}

	protected void setUp() {
		try {
			myLibrary = ItSetup.getLibrary();
		} catch (WorkteamException e) {
			// A setUp failure fails the test with the full stack trace as its message.
			Assert.fail(e.getStackTraceAsString());
		}
	}

	public void test() {
		try {
			// Cleanup must come before setup, or reviews left by earlier runs would show up in
			// query results but not in the maps.
			cleanupReviews();
			TreeMap initiatedReviewsByName = new TreeMap();
			TreeMap pendingReviewsByName = new TreeMap();
			
			setupReviews(initiatedReviewsByName, pendingReviewsByName);
			
			System.out.println("Initiated: "+initiatedReviewsByName.size());
			System.out.println("Pending: "+pendingReviewsByName.size());
			
			getLoggedOnUserPendingReviews(pendingReviewsByName);
			getLoggedOnUserInitiatedReviews(initiatedReviewsByName);
		} catch (WorkteamException e) {
			System.err.println(e.getMessage());
			e.printStackTrace(System.err);
			Assert.fail(e.getMessage());
		}
	}

	public void getLoggedOnUserPendingReviews(TreeMap reviewsByName) throws WorkteamException {
		System.out.println("getLoggedOnUserPendingReviews");
		// Skip runs 0 to 16 and the page size runs 0, 4, 8, 12, 16, giving 85 calls; a page size
		// of 0 is checked as "all remaining".
		for(int reviewsToSkip = 0; reviewsToSkip < 17; ++reviewsToSkip){
			for(int reviewsToReturn = 0; reviewsToReturn <= 16; reviewsToReturn+=4){
				long start = System.currentTimeMillis();
				SearchResultList reviews = myLibrary.getLoggedOnUserPendingReviews(reviewsToSkip, reviewsToReturn);
				long elapsed = System.currentTimeMillis() - start;
				System.out.println("getLoggedOnUserPendingReviews("+reviewsToSkip+", "+reviewsToReturn+")"+"\t"+elapsed);
				checkResults(reviews, reviewsByName, reviewsToSkip, reviewsToReturn);
			}
		}
	}
	
	public void getLoggedOnUserInitiatedReviews(TreeMap reviewsByName) throws WorkteamException {
		System.out.println("testGetLoggedOnUserInitiatedReviews");
		for(int reviewsToSkip = 0; reviewsToSkip < 17; ++reviewsToSkip){
			for(int reviewsToReturn = 0; reviewsToReturn <= 16; reviewsToReturn+=4){
				long start = System.currentTimeMillis();
				SearchResultList reviews = myLibrary.getLoggedOnUserInitiatedReviews(reviewsToSkip, reviewsToReturn);
				long elapsed = System.currentTimeMillis() - start;
				System.out.println("getLoggedOnUserInitiatedReviews("+reviewsToSkip+", "+reviewsToReturn+")"+"\t"+elapsed);
				checkResults(reviews, reviewsByName, reviewsToSkip, reviewsToReturn);
			}
		}
	}
	
	
	/**
	 * Builds a folder, a document whose initial version comes from a small test file, and a review
	 * on that version, then checks that the saved review still points at the version.
	 */
	protected Review createReview(Workspace workspace, String reviewName, Review.ReviewType reviewType) throws WorkteamException {
		Folder folder = workspace.createFolder();
		folder.setName(makeRandomString());
		folder.setDescription(makeRandomString());
		folder.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);
		folder.update();

		Document document = folder.createDocument();
		document.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);

		File file = null;
		try {
			file = ItSetup.createTestFile("file1", "Yeah !!! some text\r\n");
		} catch (IOException e) {
			throw new WorkteamException(e);
		}
		Version version = document.setInitialVersion(file);
		version.setCheckInDueDate(new Date());
		version.setComment(makeRandomString());
		version.setApplicationFormat(getApplicationFormat("PDF"));
		version.setName(makeRandomString());
		document.update();
		
		document.refresh();
	
		Review result = version.createReview();
		result.setName(reviewName);
		result.setDueDate(new Date());
		result.setNativeSecurityPolicy(SecurityPolicy.Access.FULL_CONTROL);
		result.setReviewType(reviewType);
		List reviewers = getReviewers(reviewType);
		result.setPendingReviewers(reviewers);
		result.update();
		// Ids are compared because the review's version is a separate object fetched from the
		// review.
		Assert.assertEquals(version.getId(), result.getVersion().getId());
		System.out.println("VersionId: "+ version.getId());
		return result;
	}

	/**
	 * Reviewers are the logged-on user plus the users from ItSetup. For example, the first serial
	 * review raises the count to 1, which is odd, so the user goes first; the second raises it to
	 * 2 and the user goes last. Reviews of other types always list the user first.
	 */
	private List getReviewers(Review.ReviewType reviewType)
			throws WorkteamException {
		Vector result = new Vector();
		if (reviewType.equals(Review.ReviewType.SERIAL)) {
			// alternate the position of the logged-on user in serial reviews
			if (((++mySerialCount) % 2) == 0) {
				result.addAll(ItSetup.getUsers());
				result.add(myLibrary.getLoggedOnUser());
			} else {
				result.add(myLibrary.getLoggedOnUser());
				result.addAll(ItSetup.getUsers());
			}
		} else {
			result.add(myLibrary.getLoggedOnUser());
			result.addAll(ItSetup.getUsers());
		}
		return result;
	}

	private void cleanupReviews() throws WorkteamException {
		// Skip 0 and count 0, which makeListOfNames treats as no limit, so every initiated review
		// should come back.
		Collection reviews = myLibrary.getLoggedOnUserInitiatedReviews(0, 0);
		for (Iterator iter = reviews.iterator(); iter.hasNext();) {
			Review review = (Review) iter.next();
			// A review is deleted through its parent review list rather than on its own.
			ReviewList parent = (ReviewList) review.getParent();
			parent.deleteReview(review);
		}
	}

	/**
	 * Checks the overflow flag, then the page size, then each name in order. This means the server
	 * must order reviews the way TreeMap orders its String keys.
	 */
	private void checkResults(SearchResultList reviews, TreeMap reviewsByName, int reviewsToSkip, int reviewsToReturn)
			throws WorkteamException {
		List expectedReviewNames = new Vector();
		boolean overflow = makeListOfNames(reviewsByName, reviewsToSkip, reviewsToReturn, expectedReviewNames);
		Assert.assertEquals(overflow, reviews.didOverFlow());
		Assert.assertEquals(expectedReviewNames.size(), reviews.size());
		Iterator retrievedReviewsIterator = reviews.iterator();
		Iterator expectedReviewsIterator = expectedReviewNames.iterator();
		// The loop runs over the expected names; the equal sizes asserted above keep the retrieved
		// iterator from running out.
		while (expectedReviewsIterator.hasNext()){
			Review retrievedReview = (Review) retrievedReviewsIterator.next();
			String expectedName = (String) expectedReviewsIterator.next();
			Assert.assertEquals(expectedName, retrievedReview.getName());
		}
	}
	
	
	/**
	 * Walks the sorted keys: skips reviewsToSkip names, then takes up to reviewsToReturn of them.
	 * With 15 names, skip 4 and count 4 take names 5 to 8 and report overflow. Skip 12 and count 4
	 * take only names 13 to 15, with no overflow. Skip 16 takes nothing.
	 */
	private boolean makeListOfNames(TreeMap reviewsByName, int reviewsToSkip, int reviewsToReturn, List listOfReviewNames) {
		Iterator iterator = reviewsByName.keySet().iterator();
		for(int i = 0; i < reviewsToSkip && iterator.hasNext(); ++i){
			iterator.next();
		}
		
		// a count of zero takes all remaining names
		for(int i = 0; (i < reviewsToReturn || reviewsToReturn == 0) && iterator.hasNext(); ++i){
			listOfReviewNames.add(iterator.next());
		}
		// Overflow means names remain after the page, whatever the skip was.
		boolean overflow = iterator.hasNext();
		return overflow;
	}

	private void setupReviews(TreeMap initiatedReviewsByName, TreeMap pendingReviewsByName) throws WorkteamException{
		Facility facility = ItSetup.getFacility();
		Workspace workspace;
		String workspaceName;
		for(int workspaceIndex = 0; workspaceIndex < NUMBER_OF_WORKSPACES; ++workspaceIndex){
			workspace = facility.createWorkspace();
			workspaceName = "Workspace "+workspaceIndex;
			workspace.setName(workspaceName);
			workspace.update();
			System.out.println(workspaceName);
			for(int reviewIndex = 0; reviewIndex < REVIEWS_PER_WORKSPACE; ++reviewIndex){
				String reviewName = makeRandomString();
				// reviewIndex % 3 gives codes 0, 1 and 2, so each workspace gets one review for
				// each of those codes.
				Review review = createReview(workspace, reviewName,  Review.ReviewType.getByCode(reviewIndex % 3));
				initiatedReviewsByName.put(reviewName, review);
				// Only reviews the server says this user may review are expected in the pending
				// queries.
				if(review.getIsLoggedOnUserAllowedToReview()){
					pendingReviewsByName.put(reviewName, review);
				}
				System.out.println("\t"+reviewName);
			}
		}
		
	}
	/**
	 * Names are random, so the expected order is string order rather than number order: "S12"
	 * sorts before "S9".
	 */
	private String makeRandomString() {
		long l = Math.abs(myRandom.nextLong());
		String result = 'S'+Long.toString(l);
		return result;
	}

	/**
	 * Takes the first format the library returns for the name and assumes at least one exists.
	 */
	private ApplicationFormat getApplicationFormat(String name)
			throws WorkteamException {
		Library library = ItSetup.getLibrary();
		Collection coll = library.getApplicationFormat(name);
		Iterator iter = coll.iterator();
		return (ApplicationFormat) iter.next();
	}

}

/*
 * Integration test that builds a small content tree through the workteam API, then asks a bundle
 * library to prepare bundles rooted at different nodes of that tree and prints what comes back.
 * The suite runs its methods in a fixed order: testSetUp creates every object and stores it in
 * static fields, the four bundle tests read those fields, and testCleanup deletes the objects
 * children first. Each bundle test configures a BundleArgument (root id, depth, returned item
 * types, paging or ordering), passes it to prepBundle, and then reads getBundleRoot or getBundle
 * from the same library. dumpTree walks the returned root recursively, descending into container
 * children and document versions.
 */
package com.torrono.workteam.extensions.wom.test;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.DatasourceRegistration;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Parameter;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.workteam.extensions.wom.impl.Bundle;
import com.torrono.workteam.extensions.wom.impl.BundleArgument;
import com.torrono.workteam.extensions.wom.impl.BundleContainer;
import com.torrono.workteam.extensions.wom.impl.BundleDocument;
import com.torrono.workteam.extensions.wom.impl.BundleItem;
import com.torrono.workteam.extensions.wom.impl.BundleLibrary;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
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
 * The fields are static because suite() builds a separate TestCase instance per method, so values
 * set in testSetUp reach later tests only through class state.
 */
public class BundleTest extends TestCase {
	/**
	 * Bundle library created at the end of testSetUp; every prep test calls prepBundle on this one
	 * instance and then reads its root or bundle.
	 */
	private static BundleLibrary bLib;
	private static Library lib;
	private static Facility facility;
	private static DatasourceRegistration dr;
	private static WorkletRegistration wr;
	private static Workspace workspace;
	private static User user;
	private static SecurityPolicy sp;
	private static SecurityPolicy libsp;
	private static SavedSearch savedSearch;
	private static Project project;
	private static Project project2;
	private static Folder folder;
	private static Bookmark bookmark;
	private static Frame frame;
	private static Frame frame2;
	private static Bookmark docbookmark;
	private static Document document;
	private static Version version;
	private static Calendar calendar;
	private static Event event1;
	private static Event event2;
	
	/**
	 * JUnit 3 runs the public method whose name matches the one passed here.
	 */
	public BundleTest(String name) {
		super(name);
	}

	/**
	 * Order is required: testSetUp must run first or the static fields stay null, and testCleanup
	 * must run last because it removes what the other tests read.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new BundleTest("testSetUp"));
		suite.addTest(new BundleTest("testBundle"));
		suite.addTest(new BundleTest("testFolder"));
		suite.addTest(new BundleTest("testWorkspaceParent"));
		suite.addTest(new BundleTest("testTypes"));
		suite.addTest(new BundleTest("testCleanup"));
		return suite;
	}
	
	public static void main (String[] args) {
		TestRunner.run(suite());
	}

	/**
	 * Takes the first format the library returns for the name; an empty collection makes
	 * iter.next() throw NoSuchElementException, which surfaces as a setup failure.
	 */
	private ApplicationFormat getApplicationFormat(String name) throws WorkteamException {
		Library library = ItSetup.getLibrary();
		Collection coll = library.getApplicationFormat(name);
		Iterator iter = coll.iterator();
		return (ApplicationFormat)iter.next();
	}

	/**
	 * Builds workspace, two projects, a saved search, a folder holding a bookmark, two frames, a
	 * document with a bookmark and reviewed version, and a calendar with two events. Most objects
	 * go through verify, update, refresh before the next is created under them.
	 */
	public void testSetUp() {
		try {
			lib = ItSetup.getLibrary();
			facility = ItSetup.getFacility();
			
			workspace = facility.createWorkspace();
			Random rand = new Random();
			// The random suffix gives each run its own workspace name.
			workspace.setName("BundleWorkspace"+rand.nextInt());
			workspace.verify();
			workspace.update();
			workspace.refresh();

			WorkletData wd = workspace.getWorkletData();
			// Parameters are keyed by their own names, so a second parameter with the same name
			// would replace the first in the map.
			HashMap pMap = new HashMap();
			Parameter param0;
			param0 = wd.createParameter();
			param0.setName("param0");
			param0.setValue("obj0");
			pMap.put(param0.getName(), param0);
			Parameter param1;
			param1 = wd.createParameter();
			param1.setName("param1");
			param1.setValue("obj1");
			pMap.put(param1.getName(), param1);
			wd.setAllParameters(null, pMap);
			
			// One policy with FULL_CONTROL as default level is assigned to every created item and
			// is deleted from the workspace last in cleanup.
			sp = workspace.createSecurityPolicy();
			sp.setName("BundleSecurityPolicy");
			sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			sp.verify();
			sp.update();
			sp.refresh();
			
			project = workspace.createProject();
			project.setName("BundleProject");
			project.setSecurityPolicy(sp);
			project.verify();
			project.update();
			project.refresh();

			project2 = workspace.createProject();
			project2.setName("BundleProject2");
			project2.setSecurityPolicy(sp);
			project2.verify();
			project2.update();
			project2.refresh();

			// The saved search lives under project2, so bundles rooted at project do not reach it
			// even though SavedSearch is a requested type in testBundle.
			savedSearch = project2.createSavedSearch();
			savedSearch.setName("BundleSearch");
			savedSearch.setSecurityPolicy(sp);
			savedSearch.setProfileCondition("not used");
			savedSearch.update();
			
			folder = project.createFolder();
			folder.setName("BundleFolder");
			folder.setContentType("documents?");
			folder.setSecurityPolicy(sp);
			folder.verify();
			folder.update();
			folder.refresh();
			
			bookmark = folder.createBookmark();
			bookmark.setName("BundleChildZ");
			bookmark.setUrl("http://fear.dot.com");
			bookmark.setSecurityPolicy(sp);
			bookmark.verify();
			bookmark.update();
			bookmark.refresh();
			
			frame = folder.createFrame();
			frame.setName("BundleFrame");
			frame.setSecurityPolicy(sp);
			frame.verify();
			frame.update();
			frame.refresh();

			frame2 = folder.createFrame();
			frame2.setName("BundleFrame2");
			frame2.setSecurityPolicy(sp);
			frame2.verify();
			frame2.update();
			frame2.refresh();

			// The frame gets the same two parameters as the workspace; dumpTree later prints the
			// effective worklet parameters of each Frame it meets.
			wd = frame.getWorkletData();
			pMap = new HashMap();
			param0 = wd.createParameter();
			param0.setName("param0");
			param0.setValue("obj0");
			pMap.put(param0.getName(), param0);
			param1 = wd.createParameter();
			param1.setName("param1");
			param1.setValue("obj1");
			pMap.put(param1.getName(), param1);
			wd.setAllParameters(null, pMap);
			
			document = folder.createDocument();
			document.setName("BundleChildY");
			document.setSecurityPolicy(sp);
			File file1 = ItSetup.createTestFile("file1", "some text\r\n");
			// The returned version is kept in a field because the review below and terminateReview
			// in cleanup act on it directly.
			version = document.setInitialVersion(file1);
			version.setCheckInDueDate(new Date());
			version.setComment("comment");
			// Uses the helper above, so setup fails if the library has no format named PDF.
			version.setApplicationFormat(getApplicationFormat("PDF"));
			version.setName("name");
			document.verify();
			document.update();
			document.refresh();

			docbookmark = document.createBookmark();
			docbookmark.setUrl("http://www.yahoo.com");
			docbookmark.setName("BundleDocBookmark");
			docbookmark.setSecurityPolicy(sp);
			docbookmark.verify();
			docbookmark.update();
			docbookmark.refresh();

			// Refreshed after the document update and before creating the review, then again after
			// the log, so the version's state includes the review.
			version.refresh();
			Review review = version.createReview();
			review.setDueDate(new Date());
			List list = new Vector();
			list.add(ItSetup.getLogonUser());
			list.add(ItSetup.getUsers().get(0));
			// Two pending reviewers, the logged-on user and the first user from ItSetup, with
			// review type EVERYONE.
			review.setPendingReviewers(list);
			review.setReviewType(Review.ReviewType.EVERYONE);
			review.update();
			ReviewLog reviewLog = review.createReviewLog(ReviewLog.ConclusionType.APPROVED);
			reviewLog.setComment("It was great!");
			reviewLog.update();
			version.refresh();
			
			calendar = folder.createCalendar();
			calendar.setName("BundleChildX");
			calendar.setSecurityPolicy(sp);
			calendar.verify();
			calendar.update();
			calendar.refresh();
			
			event1 = calendar.createEvent();
			event1.setName("BundleEvent0");
			event1.setDescription("This event is for an NORTHWIND meeting");
			event1.setSecurityPolicy(sp);
			event1.verify();
			event1.update();
			event1.refresh();
			
			event2 = calendar.createEvent();
			event2.setName("BundleEvent2");
			event2.setDescription("This event is for an CONTOSO meeting");
			event2.setSecurityPolicy(sp);
			event2.verify();
			event2.update();
			event2.refresh();
			
			// The cast assumes makeBundleLibrary returns the BundleLibrary implementation; both
			// assertions require a usable library before the bundle tests start.
			bLib = (BundleLibrary)lib.makeBundleLibrary();
			Assert.assertNotNull(bLib);
			Assert.assertNotNull(bLib.getLibrary());
			
		} catch (Exception e) {
			// Any setup failure is printed and fails this test, but later tests still run and meet
			// whatever fields were left null.
			System.out.println(e.getMessage());
			e.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Bundle rooted at the project, three levels deep, with at most one child item per container
	 * and five requested item types, each with an empty property list.
	 */
	public void testBundle() {
	  	System.out.println("begin test02Bundle");
	    try {
	    	BundleArgument bArg = new BundleArgument();
	    	bArg.setDepth(3);
			bArg.setMaxChildItems(1);
			
			Vector itemV = new Vector();
			BundleArgument.ReturnedItem rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Container.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Bookmark.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Frame.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Document.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(SavedSearch.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			bArg.setReturnedItems(itemV);
			// The root is chosen by id; the project was created and refreshed in testSetUp.
			bArg.setRootParent(project.getId());
			bLib.prepBundle(bArg);

			System.out.println("Dumping project tree......");
			// dumpTree prints "Has Item Overflow" for each container, which shows how the
			// one-child limit was applied.
			dumpTree((Container)bLib.getBundleRoot());			
		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	    
	    System.out.println("end test02Bundle");
	}

	/**
	 * Rooted at the folder, two levels deep, with no requested item types, skipping zero children
	 * for the first page, sorted by name and then by creation time.
	 */
	public void testFolder() {
		try {
	    	BundleArgument bArg = new BundleArgument();
	    	bArg.setDepth(2);
			bArg.setChildItemsToSkip(0); // for first page
			Vector itemV = new Vector();
			bArg.setReturnedItems(itemV);
			
			bArg.setRootParent(folder.getId());
			Collection order = new Vector();
			// Criteria are applied in collection order, so name is the primary key and creation
			// time breaks ties.
			order.add(new BundleArgument.OrderCriteriaItem("APP::NAME", true));
			order.add(new BundleArgument.OrderCriteriaItem("BASE::CREATED_TIME", true));
			bArg.setOrderCriteria(order);
			bLib.prepBundle(bArg);
			
			System.out.println("Dumping folder name tree.......");			
			// The name tree comes from the bundle object itself and is printed before the full
			// item tree of the same prep.
			dumpNameTree(bLib.getBundle().getNameTree());
			
			System.out.println();
			System.out.println("Dumping folder tree......");			
			dumpTree((Container)bLib.getBundleRoot());
		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Rooted at the workspace; ReviewLog is among the requested types, and the test asserts the
	 * root, cast to Workspace, exposes a non-null review list.
	 */
	public void testWorkspaceParent() {
		try {
			BundleArgument bArg = new BundleArgument();
			bArg.setDepth(3);
			bArg.setRootParent(workspace.getId());
	    	bArg.setMaxChildItems(1);

	    	BundleArgument.ReturnedItem rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Document.class);
			rItem.setPropertyTypes(new Vector());
			Vector itemV = new Vector();
			itemV.add(rItem);
			
			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Bookmark.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);

			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Frame.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);

			rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(ReviewLog.class);
			rItem.setPropertyTypes(new Vector());
			itemV.add(rItem);
			bArg.setReturnedItems(itemV);

			bLib.prepBundle(bArg);
			
			System.out.println("Dumping workspace tree......");			
			dumpTree((Container)bLib.getBundleRoot());
			ReviewList rl = ((Workspace)bLib.getBundleRoot()).getReviewList();
			Assert.assertNotNull(rl);

		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 * Only Container is requested, with an explicitly empty property vector, to show the tree for
	 * a single type two levels down.
	 */
	public void testTypes() {
		try {
			BundleArgument bArg = new BundleArgument();
			bArg.setDepth(2);
			Vector itemV = new Vector();
			BundleArgument.ReturnedItem rItem = new BundleArgument.ReturnedItem();
			rItem.setItemType(Container.class);
			Vector propV = new Vector();
			rItem.setPropertyTypes(propV);
			itemV.add(rItem);
			bArg.setReturnedItems(itemV);
			bArg.setRootParent(project.getId());
			bLib.prepBundle(bArg);
			System.out.println("Dumping type-based......");			
			dumpTree((Container)bLib.getBundleRoot());
		} catch (WorkteamException ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	}
	
	/**
	 * Each element is cast to Bundle.NameTreeNode, so a collection of any other type throws
	 * ClassCastException.
	 */
	private void dumpNameTree(Collection tree) {
		Bundle.NameTreeNode n;
		Iterator iter = tree.iterator();
		while (iter.hasNext()) {
			n = (Bundle.NameTreeNode)iter.next();
			System.out.println("Name: "+n.getName());			
			System.out.println("Id: "+n.getId());
			System.out.println("contentType: "+n.getContentType());
		}
	}
	
	/**
	 * Recursive printer: every item prints class, name and id, then type-specific details, then
	 * descends into document versions and container children. The casts assume bundle
	 * implementations: Frames are cast to BundleItem and Containers to BundleContainer.
	 */
	private void dumpTree(Item root) {
		try {
			System.out.println("Class: "+root.getClass().getName());
			System.out.println("Name: "+root.getName());
			System.out.println("Id: "+root.getId());
			// Parent lines are printed only when getParent is non-null.
			if (root.getParent() != null) {
				System.out.println("Parent: "+root.getParent().getClass());
				System.out.println("Parent Id: "+root.getParentId());
			}
			if (root instanceof Workspace) {
				System.out.println("IsWorkspaceSupervisor: "+((Workspace)root).doesLoggedOnUserHaveFullControl());
			}			
			if (root instanceof Frame) {
				System.out.println("Worklet Parameters: "+((BundleItem)root).getAllEffectiveWorkletParameters());
				System.out.println("No. of Worklet Parameters: "+((BundleItem)root).getAllEffectiveWorkletParameters().size());
			}
			if (root instanceof Version) {
				ApplicationFormat appFormat = ((Version)root).getApplicationFormat();
				// A null format prints as "null" through string concatenation, so only the
				// non-null branch calls getName.
				if (appFormat==null)
				{
					System.out.println("ApplicationFormat: "+appFormat);
				}
				else 
				{
					System.out.println("ApplicationFormat: "+appFormat.getName());
				}
				
				User user = ((Version)root).getCheckedOutBy();
				if (user == null) {
					System.out.println("Not checked out");
				} else {
					System.out.println("Checked out by: "+user.getName());
				}
				// Review logs are counted only when the version has an active review; otherwise
				// only "No active review" is printed.
				Review r = ((Version)root).getReview();
				if (r==null) {
					System.out.println("No active review");
				} else {
					System.out.println("Has active review:");
					Collection rlogs =((Version)root).getReviewLogs();
					if (rlogs == null) {
						System.out.println("No Review Logs");
					} else {
						System.out.println("Number of Review Logs: "+rlogs.size());
					}
				}
			}
			// Versions are walked only for BundleDocument, and each is passed back into dumpTree,
			// where the Version branch prints its details.
			if (root instanceof BundleDocument) {
				System.out.println();
				BundleDocument doc = (BundleDocument)root;
				Collection versions = doc.getAllVersions();
				Iterator iter = versions.iterator();
				while (iter.hasNext()) {
					dumpTree((Version)iter.next());
				}
				
			}
			if (root instanceof Folder) {
			}
			
			if (root instanceof Container) {
				// A null child collection fails the assertion before the overflow flag is read.
				Collection coll = ((Container)root).getAllChildren();
		    	Assert.assertNotNull(coll);
				System.out.println("Has Item Overflow: "+((BundleContainer)root).hasItemOverflow());
				Iterator iter = coll.iterator();
				Item i;
				int j=0;
				while (iter.hasNext()) {
					System.out.println();
					i = (Item)iter.next();
					dumpTree(i);
					j++;
				}
			}
			System.out.println();
		} catch (WorkteamException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Deletes from the leaves upward: events before their calendar, review ended and document
	 * bookmark removed before the document, folder contents before the folder, the saved search
	 * before project2, both projects before the shared security policy, and the workspace last.
	 */
	public void testCleanup() {
		try {
			calendar.deleteEvent(event1);
			calendar.deleteEvent(event2);
			folder.deleteCalendar(calendar);
			version.terminateReview();
			document.deleteBookmark(docbookmark);
			folder.deleteDocument(document);
			folder.deleteBookmark(bookmark);
			folder.deleteFrame(frame);
			folder.deleteFrame(frame2);
			project.deleteFolder(folder);
			project2.deleteSavedSearch(savedSearch);
			workspace.deleteProject(project);
			workspace.deleteProject(project2);
			workspace.deleteSecurityPolicy(sp);
			facility.deleteWorkspace(workspace);
			

		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.fail();
		}
	}
		
}

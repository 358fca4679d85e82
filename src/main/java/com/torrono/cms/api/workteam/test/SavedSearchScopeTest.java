/*
 * Exercises saved-search scopes against a live content store: testSetup builds workspaces,
 * projects, folders and documents in two libraries, and each scope method creates a SavedSearch in
 * ws1, stores it, re-reads it by ID, runs it through a SearchExecuter and prints the result
 * counts. All state passes between methods through static fields, because JUnit builds a fresh
 * instance for each named method. The order fixed in suite() is therefore required, since every
 * scope method reads fields that only testSetup fills. The paging methods step a 10-item search
 * forward and back with startNextPage and startPreviousPage. A method fails only when an Exception
 * or Error is thrown; counts are printed, never asserted, and testCleanup removes what setup
 * created.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Subscriptions;
import com.torrono.cms.api.workteam.SubscriptionsItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 *
 * Tests the search scope cases.
 *
 * */
public class SavedSearchScopeTest extends TestCase
{
	// Test variables that are create in TestSetup(), and released in
	// TestCleanup()
	// These are the shared variables that can be altered and are only
	// initialized once
	// for the total test run (this suite of tests)

	public static Project myProject;

	/**
	 * Project in ws3 of the second library; it gets the same random-number name as myProject and
	 * holds myBigFolder.
	 */
	public static Project poeProject;

	/**
	 * Full-control policy made in ws3 and attached to poeProject, myBigFolder and its 29
	 * documents; cleanup deletes it only after ws3's children are gone.
	 */
	public static SecurityPolicy spPoe;

	/**
	 * Full-control policy made in ws1; it is set on myProject, myOtherBigFolder, its two documents
	 * and every saved search this class creates.
	 */
	public static SecurityPolicy securityPolicy;

	/**
	 * Library from ItSetup; each test re-reads its saved search from here by ID after update().
	 */
	public static Library lib;

	/**
	 * Library looked up by the name "WorkteamPoe"; poeFacility is created in it and deleted from
	 * it at cleanup, while the library itself is kept.
	 */
	public static Library poeLib;

	/**
	 * Facility from ItSetup that holds ws0 to ws2 and is set as the user's preferences facility;
	 * cleanup removes its workspaces but keeps the facility.
	 */
	public static Facility facility;

	public static Facility poeFacility;

	/**
	 * ws0 to ws2 are created in facility, ws3 to ws6 in poeFacility, so the workspaces span two
	 * libraries.
	 */
	public static Workspace ws0;

	public static Workspace ws1;

	public static Workspace ws2;

	public static Workspace ws3;

	public static Workspace ws4;

	public static Workspace ws5;

	/**
	 * Created in poeFacility but never given a subscription item and never placed in a workspace
	 * ID list.
	 */
	public static Workspace ws6;

	/**
	 * Folder under poeProject holding 29 documents named pageDoc; its ID is the whole scope list
	 * of the rooted-workspace test.
	 */
	public static Folder myBigFolder;

	/**
	 * Folder under myProject holding two documents named pageDoc.
	 */
	public static Folder myOtherBigFolder;

	public static User user;

	/**
	 * Logged-on user's subscriptions; setup fills it and cleanup deletes it first.
	 */
	public static Subscriptions subscriptions;

	/**
	 * item0 to item5 pair a label with the ID of ws0 to ws5 and are all added to subscriptions.
	 */
	public static SubscriptionsItem item0;

	public static SubscriptionsItem item1;

	public static SubscriptionsItem item2;

	public static SubscriptionsItem item3;

	public static SubscriptionsItem item4;

	public static SubscriptionsItem item5;

	public static SubscriptionsItem item6;

	/**
	 * Constructor required for a JUnit Test case
	 *
	 * @param name
	 *            the name of the test.
	 */
	public SavedSearchScopeTest(String name)
	{
		// TestCase runs the method whose name is passed here, so each name added in suite() must
		// match a public no-argument method of this class.
		super(name);
	}

	public static Test suite()
	{
		// Tests are added by hand because most method names lack the "test" prefix that reflective
		// suite building looks for, and because TestSuite runs them in the order added: setup
		// first, cleanup last.
		TestSuite suite = new TestSuite();
		suite.addTest(new SavedSearchScopeTest("testSetup"));
		suite.addTest(new SavedSearchScopeTest("ScopeTestLibraryList"));
		suite.addTest(new SavedSearchScopeTest(
				"ScopeTestWorkspaceInFacilityList"));
		suite.addTest(new SavedSearchScopeTest("ScopeTestWorkspaceList"));
		suite.addTest(new SavedSearchScopeTest("ScopeTestRootedWorkspaceList"));
		suite.addTest(new SavedSearchScopeTest("ScopeTestSubscribedWorkspaces"));
		suite.addTest(new SavedSearchScopeTest(
				"ScopeTestWorkspaceSearchInLibraryList"));
		suite.addTest(new SavedSearchScopeTest("forwardPageTest"));
		suite.addTest(new SavedSearchScopeTest("backwardPageTest"));
		suite.addTest(new SavedSearchScopeTest("testCleanup"));
		return suite;
	}

	public static void main(String[] args)
	{
		// Runs the ordered suite with the text runner, which prints a summary of passes and
		// failures.
		TestRunner.run(suite());
	}

	/**
	 * Set up. This creates shared variables that can be altered and are only
	 * initialized once for the total test run (this suite of tests)
	 */

	public void testSetup()
	{
		// If any step throws, fields assigned before it keep their values and later ones stay
		// null; every later test then hits a NullPointerException that its own catch turns into a
		// failure.
		try
		{
			lib = ItSetup.getLibrary();
			facility = ItSetup.getFacility();

			// Each workspace is named and stored with update() before its ID is read for the
			// subscription items below.
			ws0 = facility.createWorkspace();
			ws0.setName("WS0");
			ws0.update();

			ws1 = facility.createWorkspace();
			ws1.setName("WS1");
			ws1.update();

			ws2 = facility.createWorkspace();
			ws2.setName("WS2");
			ws2.update();

			// Second library looked up by name; if it is not found, the exception or null
			// dereference in createFacility is caught below and fails setup.
			poeLib = ItSetup.getSession().getLibraryByName("WorkteamPoe");
			poeFacility = poeLib.createFacility();
			poeFacility.setName("PoeFacility");
			poeFacility.update();

			ws3 = poeFacility.createWorkspace();
			ws3.setName("WS3");
			ws3.update();

			ws4 = poeFacility.createWorkspace();
			ws4.setName("WS4");
			ws4.update();

			ws5 = poeFacility.createWorkspace();
			ws5.setName("WS5");
			ws5.update();

			ws6 = poeFacility.createWorkspace();
			ws6.setName("WS6");
			ws6.update();

			// User comes from the session of the ItSetup library; its subscriptions are filled
			// below.
			user = lib.getSession().getLoggedOnUser();
			user.setPreferencesFacility(facility);

			subscriptions = user.getSubscriptions();
			// Only ws0 to ws5 get items; ws6 is deliberately left outside the subscribed set.
			item0 = subscriptions.createSubscriptionsItem("ws0", ws0.getId());
			item1 = subscriptions.createSubscriptionsItem("ws1", ws1.getId());
			item2 = subscriptions.createSubscriptionsItem("ws2", ws2.getId());
			item3 = subscriptions.createSubscriptionsItem("ws3", ws3.getId());
			item4 = subscriptions.createSubscriptionsItem("ws4", ws4.getId());
			item5 = subscriptions.createSubscriptionsItem("ws5", ws5.getId());

			subscriptions.addItem(item0);
			subscriptions.addItem(item1);
			subscriptions.addItem(item2);
			subscriptions.addItem(item3);
			subscriptions.addItem(item4);
			subscriptions.addItem(item5);

			// Subscriptions show the name and created-time properties.
			Vector<String> dVec = new Vector<String>();
			dVec.add("BASE::NAME");
			dVec.add("BASE::CREATED_TIME");
			subscriptions.setDisplayedProperties(dVec);

			// Subscriptions are ordered by facility first, then name, then created time.
			Vector<Object> oVec = new Vector<Object>();
			oVec.add(Subscriptions.OrderType.FACILITY);
			oVec.add(new Subscriptions.OrderType("BASE::NAME"));
			oVec.add(new Subscriptions.OrderType("BASE::CREATED_TIME"));
			subscriptions.setOrderBy(oVec);

			// Refresh re-reads the subscriptions after items, displayed properties and ordering
			// were set.
			subscriptions.refresh();

			// WORKSPACE 1

			myProject = ws1.createProject();

			// create security policy that allows everyone full control
			securityPolicy = ws1.createSecurityPolicy();
			// Both policies are named TEST_SP, but this one belongs to ws1 and spPoe to ws3.
			securityPolicy.setName("TEST_SP");
			// Full control as the default level, so the logged-on user can create, search and
			// delete every object carrying this policy.
			securityPolicy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			securityPolicy.update();

			// nextInt(99999) gives 0 to 99998, and the same number names poeProject below; with
			// 4211 both projects become PROJECT4211, so a condition on myProject.getName() can
			// match a project in each library.
			Random rad = new Random();
			int iNt = rad.nextInt(99999);
			myProject.setName("PROJECT" + iNt);
			myProject.setSecurityPolicy(securityPolicy);
			// verify() is called before update() for this project only; poeProject is stored
			// without it.
			myProject.verify();
			myProject.update();
			myProject.refresh();

			// Create a folder off of the project
			myOtherBigFolder = myProject.createFolder();
			// The millisecond timestamp keeps folder names from repeating across runs.
			myOtherBigFolder.setName("name: " + System.currentTimeMillis());
			myOtherBigFolder.setSecurityPolicy(securityPolicy);
			myOtherBigFolder.update();

			// create a document to hold the file contents
			File file = ItSetup.createTestFile("tmpFile",
					"sparce test file." + "");
			// Delete file on exit
			jdk11Util.deleteFileOnExit(file);

			// Two ws1 documents, all named pageDoc and all made from the same test file, which is
			// removed when the JVM exits.
			for (int i = 0; i < 2; i++)
			{
				Document doc = myOtherBigFolder.createDocument();
				doc.setSecurityPolicy(securityPolicy);
				doc.setName("pageDoc");
				doc.setInitialVersion1(file);
				doc.update();
			}

			// WORKSPACE 3

			spPoe = ws3.createSecurityPolicy();
			spPoe.setName("TEST_SP");
			spPoe.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
			spPoe.update();

			poeProject = ws3.createProject();
			poeProject.setName("PROJECT" + iNt);
			poeProject.setSecurityPolicy(spPoe);
			poeProject.update();

			myBigFolder = poeProject.createFolder();
			myBigFolder.setName("name" + System.currentTimeMillis());
			myBigFolder.setSecurityPolicy(spPoe);
			myBigFolder.update();

			// Together with the two documents in ws1 this makes 31 pageDoc documents; at 10 items
			// per page, if all 31 matched they would fill pages of 10, 10, 10 and 1.
			for (int i = 0; i < 29; i++)
			{
				Document doc = myBigFolder.createDocument();
				doc.setSecurityPolicy(spPoe);
				doc.setName("pageDoc");
				doc.setInitialVersion1(file);
				doc.update();
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			// Fails with no message; the printed stack trace is the only clue to which step broke.
			Assert.fail();
		}
	}

	/**
	 * A search that searches in the Library list scope. Checks to see if the
	 * search succeeds.
	 *
	 */

	public void ScopeTestLibraryList()
	{
		// A search that searches in the Library list scope

		try
		{
			// Each test prints its name first so its counts can be told apart in the console
			// output.
			System.out.println("ScopeTestLibraryList");
			// Create a saved search
			SavedSearch savedSearch = ws1.createSavedSearch();
			// The saved search carries ws1's full-control policy like the objects it searches.
			savedSearch.setSecurityPolicy(securityPolicy);
			// Matches objects whose name equals myProject's; poeProject shares that name, so the
			// two libraries can each contribute a hit, the 2 the closing message expects.
			savedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
					+ "\"");
			// The LIBRARY_LIST scope takes library names, not IDs, in its scope list.
			savedSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
			// DOCUMENT_ONLY set here is replaced by DOCUMENT_AND_METADATA, the last value set
			// before update().
			savedSearch
					.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);
			List<String> libraryList = new LinkedList<String>();
			// Make the library list 2 heterogenous libraries
			libraryList.add((ItSetup.getLibrary()).getName());
			libraryList.add(poeLib.getName());
			savedSearch.setScopeList(libraryList);
			savedSearch.setFullTextMatching(
					SearchArgument.FullTextMatching.DOCUMENT_AND_METADATA);
			// Stored first so the copy re-read by ID through lib is the persisted form that the
			// executer runs.
			savedSearch.update();

			// refresh the search on the library
			savedSearch = (SavedSearch) lib.getObjectById(savedSearch.getId());

			// what are the results for this search? Do this a few times to see
			// if you get
			// the same results. There should be 2

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(savedSearch);
			// getResults is called twice on the same executer without paging; the "ws1" and "ws2"
			// in the printed labels are only text, both calls run the same search.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
				System.out.println("results for ws1 found: " + results.size());
			else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )
				System.out.println("results for ws2 found: " + results.size());
			else
				System.out.println("Found no results");

			// Removes the saved search so the next test starts without it; if an earlier step
			// throws, this is skipped and the search stays until cleanup clears ws1's children.
			ws1.deleteChild(savedSearch);
			// Printed whatever count was found, so the console shows the expected count next to
			// the actual one.
			System.out.println(
					"Should have found 2 results for the librarylist scope test");

		} catch (Exception e)
		{
			// Errors are caught as well as exceptions, so any throwable prints its trace and then
			// fails the test.
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 * A search that searches in the Workspaces in the Facility scope. Checks to
	 * see if the search succeeds.
	 *
	 */

	public void ScopeTestWorkspaceInFacilityList()
	{
		try
		{
			System.out.println("ScopeTestWorkspaceInFacilityList");

			// Create a saved search
			SavedSearch wsRootedSearch = ws1.createSavedSearch();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
					+ "\"");
			// This scope takes facility IDs: one facility from each library.
			wsRootedSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
			List<String> facilityList = new LinkedList<String>();
			// Make the facility list 2 facilities in different libraries
			facilityList.add(facility.getId());
			facilityList.add(poeFacility.getId());
			wsRootedSearch.setScopeList(facilityList);
			// Full-text matching is limited to documents, unlike the metadata matching in the
			// library-list search.
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);
			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?
			// Do this a few times to see if you get the same results. There
			// should be 2

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			// Same double call as the library-list test; both calls hit the same executer.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
				System.out.println("results for ws1 found: " + results.size());
			else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )

				System.out.println("results for ws2 found: " + results.size());
			else
				System.out.println("Found no results");

			// Deleted only after both result calls, because the executer was built from this
			// search.
			ws1.deleteChild(wsRootedSearch);
			System.out.println(
					"SHould have found 2 results for the facility list scope search");

		} catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 * Searches in the Workspace list scope. Checks to see if the search
	 * succeeds.
	 *
	 */
	public void ScopeTestWorkspaceList()
	{
		try
		{
			System.out.println("ScopeTestWorkspaceList");
			// Create a saved search
			SavedSearch wsRootedSearch = ws1.createSavedSearch();

			wsRootedSearch.setSecurityPolicy(securityPolicy);

			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
					+ "\"");
			// This scope takes workspace IDs; ws0 to ws4 span both facilities, while ws5 and ws6
			// are left out.
			wsRootedSearch.setScope(CommonSearch.Scope.WORKSPACE_LIST);
			List<String> workspaceList = new LinkedList<String>();
			workspaceList.add(ws0.getId());
			workspaceList.add(ws1.getId());
			workspaceList.add(ws2.getId());
			workspaceList.add(ws3.getId());
			workspaceList.add(ws4.getId());
			wsRootedSearch.setScopeList(workspaceList);
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);
			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?
			// Do this a few times to see if you get the same results. There
			// should be 2

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			// Two calls on one executer, with counts printed as before.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
				System.out.println("results for ws1 found: " + results.size());
			else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )

				System.out.println("results for ws2 found: " + results.size());
			else
				System.out.println("Found no results");

			// The search is removed from ws1 once its results are read.
			ws1.deleteChild(wsRootedSearch);
			System.out.println(
					"Should have found 2 results for the workspacelist scope search.");

		} catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 * Searches in the Rooted Workspace list scope. Checks to see if the search
	 * succeeds.
	 *
	 */

	public void ScopeTestRootedWorkspaceList()
	{

		try
		{
			System.out.println("ScopeTestRootedWorkspaceList");

			SavedSearch wsRootedSearch = ws1.createSavedSearch();
			wsRootedSearch.setSecurityPolicy(securityPolicy);
			// Matches documents named pageDoc rather than the project name used by the other scope
			// tests.
			wsRootedSearch.setProfileCondition("APP::NAME = \"pageDoc\"");
			// The scope list holds one folder ID, myBigFolder, whose subtree contains the 29
			// pageDoc documents.
			wsRootedSearch.setScope(CommonSearch.Scope.ROOTEDWORKSPACE_LIST);
			List<String> workspaceList = new LinkedList<String>();

			workspaceList.add(myBigFolder.getId());
			wsRootedSearch.setScopeList(workspaceList);
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);

			// The executer is built before update(); reassigning wsRootedSearch below changes only
			// the local variable, so the executer keeps the object it was given here.
			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?

			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for ws1 found: " + results.size());

				// Taking element 0 relies on the size check above; a non-SearchResultReference
				// element would throw ClassCastException, caught below as a failure.
				SearchResultReference result = (SearchResultReference) results
						.toArray()[0];
				String resultID = result.getResultID();
				System.out.println("ID: " + resultID);

			}

			else
				System.out.println("Found no results");

			// A second read on the same executer, printing the first result's ID again when there
			// is one.
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for ws2 found: " + results.size());
				SearchResultReference result = (SearchResultReference) results
						.toArray()[0];
				String resultID = result.getResultID();
				System.out.println("ID: " + resultID);

			}

			else
				System.out.println("Found no results");

			// Cleanup of the saved search runs only if no step above threw.
			ws1.deleteChild(wsRootedSearch);
			System.out.println(
					"Should have found 2 results for the rootedworkspace scope search.");

		} catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 * A search that searches in the subscribed workspaces scope. Checks to see
	 * if the search succeeds.
	 *
	 */

	public void ScopeTestSubscribedWorkspaces()
	{
		try
		{
			System.out.println("ScopeTestSubscribedWorkspaces");
			// Create a saved search
			SavedSearch wsRootedSearch = ws1.createSavedSearch();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
					+ "\"");
			// SUBSCRIBED_WORKSPACES is given ws1's ID as its list; setup subscribed the user to
			// ws0 through ws5.
			wsRootedSearch.setScope(CommonSearch.Scope.SUBSCRIBED_WORKSPACES);
			List<String> workspaceList = new LinkedList<String>();
			workspaceList.add(ws1.getId());

			wsRootedSearch.setScopeList(workspaceList);
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);

			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?
			// There should be 2

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			// Results are read twice from the same executer.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
				System.out.println("results for ws1 found: " + results.size());
			else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )

				System.out.println("results for ws2 found: " + results.size());
			else
				System.out.println("Found no results");

			ws1.deleteChild(wsRootedSearch);
			System.out.println(
					"Should have found 2 results for the subscribed scope test.");

		} catch (Exception e)
		{
			// Logs through CmsLog and prints the message without a newline before the trace; a
			// null message prints as "null".
			CmsLog.err.printException(e);
			String msg = e.getMessage();
			System.out.print(msg);

			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 *
	 *
	 * A Search scope in the library list and a available only to workspaces in
	 * the specified library list that satisfy provided profile condition.
	 *
	 */

	public void ScopeTestWorkspaceSearchInLibraryList()
	{
		try
		{
			System.out.println("ScopeTestWorkspaceSearchInLibraryList");
			// Create a saved search
			SavedSearch wsRootedSearch = ws1.createSavedSearch();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = \"" + myProject.getName()
					+ "\"");
			// Two conditions work together here: the scope profile condition picks workspaces with
			// BASE::SID above 1 inside the listed libraries, and the profile condition picks
			// objects within them.
			wsRootedSearch
					.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);
			wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");
			List<String> workspaceList = new LinkedList<String>();
			// Only ws1's library is listed, so this search stays within one library.
			String libName = ws1.getLibrary().getName();
			workspaceList.add(libName);

			wsRootedSearch.setScopeList(workspaceList);
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);

			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?
			// Do this a few times to see if you get different results

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			// Two reads from one executer, with counts printed.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
				System.out.println("results for ws1 found: " + results.size());
			else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )

				System.out.println("results for ws2 found: " + results.size());
			else
				System.out.println("Found no results");

			// Removes the saved search once both reads are done.
			ws1.deleteChild(wsRootedSearch);
			System.out.println(
					"Should have found 2 results for workspacesearch in library list scope search.");

		} catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/**
	 * Pages forward through a paged search over the workspaces of two
	 * libraries.
	 *
	 */

	public void forwardPageTest()
	{
		try
		{
			System.out.println("");
			System.out.println("");
			System.out.println("forwardPageTest");
			SavedSearch wsRootedSearch = ws1.createSavedSearch();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			// The concatenation yields APP::NAME =  "pageDoc" with two spaces before the quoted
			// name.
			wsRootedSearch.setProfileCondition("APP::NAME = " + " \"pageDoc\"");
			wsRootedSearch
					.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);
			wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");
			// Page size of 10, so the 31 pageDoc documents from setup can spread over several
			// pages.
			wsRootedSearch.setItemsToReturn(new Integer(10));
			List<String> libNameList = new LinkedList<String>();
			String libName = ws1.getLibrary().getName();
			libNameList.add(libName);
			// Adds ws3's library, so the scope covers the libraries of both projects.
			libName = ws3.getLibrary().getName();
			libNameList.add(libName);

			wsRootedSearch.setScopeList(libNameList);
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);

			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?
			// Do this a few times to see if you get different results

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			// The first page is printed item by item.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for search found: " + results.size());
				Iterator itVersions = results.iterator();
				while (itVersions.hasNext())
				{
					SearchResultReference srr = (SearchResultReference) itVersions
							.next();
					// The cast and intValue() need an Integer; a missing property gives null and a
					// NullPointerException, caught below as a failure.
					Integer versionSid = (Integer) srr
							.getResultPropertyValue("Version.BASE::SID");
					System.out.println("VersionSid: " + versionSid.intValue());

				}

			} else
				System.out.println("Found no results");

			// Read again without advancing, so it shows what the executer returns after its page
			// was already read.
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for exhausted search: "
						+ results.size());
			} else
				System.out.println("Found no results");

			// startNextPage must come before getResults for the next page to be read.
			searchExecuter.startNextPage();
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());
			} else
				System.out.println("Found no results");

			searchExecuter.startNextPage();
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());

			} else
				System.out.println("Found no results");

			// A further read without advancing, following the same pattern as the earlier repeat.
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());

			} else
				System.out.println("Found no results");

			// No expected-count message here; the test only removes its saved search.
			ws1.deleteChild(wsRootedSearch);

		} catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}

	}

	/** Do Both forward and backward pages */
	public void backwardPageTest()
	{
		try
		{
			System.out.println("");
			System.out.println("");
			System.out.println("backwardPageTest");
			SavedSearch wsRootedSearch = ws1.createSavedSearch();

			wsRootedSearch.setSecurityPolicy(securityPolicy);
			wsRootedSearch.setProfileCondition("APP::NAME = " + " \"pageDoc\"");
			wsRootedSearch
					.setScope(CommonSearch.Scope.WORKSPACE_SEARCH_IN_LIBRARY_LIST);
			wsRootedSearch.setScopeProfileCondition("BASE::SID > 1");
			wsRootedSearch.setItemsToReturn(new Integer(10));
			List<String> libNameList = new LinkedList<String>();
			String libName = ws1.getLibrary().getName();
			libNameList.add(libName);
			libName = ws3.getLibrary().getName();
			libNameList.add(libName);

			wsRootedSearch.setScopeList(libNameList);
			wsRootedSearch.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);

			wsRootedSearch.update();

			// refresh the search on the library
			wsRootedSearch = (SavedSearch) lib
					.getObjectById(wsRootedSearch.getId());

			// what are the results for this search?
			// Do this a few times to see if you get different results

			SearchExecuter searchExecuter = ItSetup.getLibrary()
					.getSearchExecuter(wsRootedSearch);

			// Same search and 10-item page size as the forward test; the first page's count is
			// printed.
			Collection results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for search found: " + results.size());
			} else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for exhausted search: "
						+ results.size());
			} else
				System.out.println("Found no results");
			// Moves ahead two pages, reading the second one twice.
			searchExecuter.startNextPage();
			results = searchExecuter.getResults();
			if (results.size() != 0 )

				System.out.println(
						"results for next page found: " + results.size());
			else
				System.out.println("Found no results");

			searchExecuter.startNextPage();

			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());
			} else
				System.out.println("Found no results");
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());

			} else
				System.out.println("Found no results");

			System.out.println("BACKWARD PAGES");

			// Steps back twice, then forward twice, to check that paging works in both directions
			// on one executer.
			searchExecuter.startPreviousPage();
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for previous page found: "
						+ results.size());
			} else
				System.out.println("Found no results");

			searchExecuter.startPreviousPage();
			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for previous page found: "
						+ results.size());
			} else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println("results for previous page found: "
						+ results.size());
			} else
				System.out.println("Found no results");

			// Forward again after the backward steps.
			searchExecuter.startNextPage();
			results = searchExecuter.getResults();
			if (results.size() != 0 )

				System.out.println(
						"results for next page found: " + results.size());
			else
				System.out.println("Found no results");

			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());

			} else
				System.out.println("Found no results");

			searchExecuter.startNextPage();

			results = searchExecuter.getResults();
			if (results.size() != 0 )
			{
				System.out.println(
						"results for next page found: " + results.size());

			} else
				System.out.println("Found no results");

			// The saved search is removed once paging is done.
			ws1.deleteChild(wsRootedSearch);

		} catch (Exception e)
		{
			e.printStackTrace();
			Assert.fail();
		} catch (Error e)
		{
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Cleanup. This does a full cleanup.
	 */

	public void testCleanup()
	{

		try
		{

			// Subscriptions go first; they hold the IDs of workspaces deleted further down.
			user.deleteSubscriptions(subscriptions);

			// Deletion runs bottom-up: folder documents, then project children, then workspace
			// children, then the policy once the objects created with it are gone.
			myOtherBigFolder.deleteAllChildren();
			myProject.deleteAllChildren();
			ws1.deleteAllChildren();
			ws1.deleteSecurityPolicy(securityPolicy);

			// Same bottom-up order for the second library's tree under ws3.
			myBigFolder.deleteAllChildren();
			poeProject.deleteAllChildren();
			ws3.deleteAllChildren();
			ws3.deleteSecurityPolicy(spPoe);

			// Remove the workspace from the facility
			facility.deleteWorkspace(ws0);
			// All seven workspaces are removed from their own facility.
			facility.deleteWorkspace(ws1);
			facility.deleteWorkspace(ws2);

			poeFacility.deleteWorkspace(ws3);
			poeFacility.deleteWorkspace(ws4);
			poeFacility.deleteWorkspace(ws5);
			poeFacility.deleteWorkspace(ws6);

			// poeFacility is deleted only after its four workspaces; facility and both libraries
			// remain.
			poeLib.deleteFacility(poeFacility);

		} catch (Exception e)
		{
			// Any failure here leaves the remaining objects in place and fails the test.
			e.printStackTrace();
			Assert.fail();
		}
	}

}

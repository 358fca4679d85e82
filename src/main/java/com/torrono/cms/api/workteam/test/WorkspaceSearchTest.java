/*
 * Integration tests that drive paged searches over two live libraries and check page sizes and the
 * first/last-page flags of the search executor. test01SetUp creates facilities, workspaces and
 * catalogs in lib and in the library named "WorkteamPoe", and keeps them in static fields. Each
 * search test builds a CommonSearch (page size, sort, returned types, scope, profile condition),
 * gets a SearchExecuter from lib and pages with getResults, startNextPage and startPreviousPage.
 * CleanUp removes the fixtures. The tests work only in the order fixed by suite(), and several
 * expected counts and loop bounds are literals rather than values derived from
 * NUMBER_OF_WORKSPACES.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem;
import com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.SearchResultReferenceImpl;
import com.torrono.cms.fc.base.Assert;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit builds a separate instance for every entry in suite(), so anything one test creates for
 * another has to live in a static field; instance fields are seen only by the instance that set
 * them.
 */
public class WorkspaceSearchTest extends TestCase {
    /**
     * Number of extra workspaces made under facility2 and under poefacility2 in test01SetUp.
     * Facility-scope tests expect NUMBER_OF_WORKSPACES + 1 results, the workspaces plus the one
     * catalog, which is 12 with this value.
     */
    int NUMBER_OF_WORKSPACES = 11;
    
    /**
     * The library from ItSetup. Every executor in this class comes from it, and it is the first
     * entry of each library scope list.
     */
    static Library lib = null;
    /**
     * Second library, looked up by name in test01SetUp. Library-list searches that add its name
     * cover objects from both libraries.
     */
    static Library poeLib = null;
    
    /**
     * Fixtures in poeLib, set by test01SetUp and deleted by CleanUp.
     */
    static Facility poefacility1 = null;
    static Facility poefacility2 = null;
    /**
     * Workspace under poefacility1. It takes its name and description from facility1, not from
     * poefacility1.
     */
    static Workspace poefacility1Workspace = null;
    
    /**
     * Fixtures in lib. facility1 comes from ItSetup and is renamed rather than deleted at cleanup;
     * facility2 is created in setup and removed entirely.
     */
    static Facility facility1 = null;
    static Facility facility2 = null;
    static Workspace facility1Workspace = null;
    
    
    /**
     * These are set only in the test01SetUp instance, where they are compared with the audit
     * fields; every other test instance sees null here.
     */
    User user;
    User poeUser;
    
	/**
	 * JUnit 3 runs the public method whose name is passed here, which is how suite() picks each
	 * test.
	 */
	public WorkspaceSearchTest(String name) {
		super(name);
	}
    
    /**
     * The tests are listed by hand because most method names do not start with "test", so a
     * TestSuite built from the class would not find them. TestSuite runs them in the order they
     * are added.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        
        // Must stay first: every later test reads the static fixtures this step fills in.
        suite.addTest(new WorkspaceSearchTest("test01SetUp"));
        suite.addTest(new WorkspaceSearchTest("getAllWorkspacesTest"));
        suite.addTest(new WorkspaceSearchTest("getAllWorkspacesInFiveChunksTest"));
        suite.addTest(new WorkspaceSearchTest("getAllCatalogsTest"));
        suite.addTest(new WorkspaceSearchTest("getAllWorkspacesUnderFacilityTest"));
        suite.addTest(new WorkspaceSearchTest("getAllWorkspacesUnderTowFacilitiesInTwoLibrariesTest"));
        suite.addTest(new WorkspaceSearchTest("getAllWorkspacesUnderFacilityUsingTrusteeLookupTest"));
        suite.addTest(new WorkspaceSearchTest("getNoWorkspacesUnderFacilityTest"));
        suite.addTest(new WorkspaceSearchTest("ForwardPageTest"));
        suite.addTest(new WorkspaceSearchTest("BackwardPageTest"));
        suite.addTest(new WorkspaceSearchTest("StartNextPageTest"));
        suite.addTest(new WorkspaceSearchTest("StartPreviousPageTest"));
        suite.addTest(new WorkspaceSearchTest("getChunkByThreePageTest"));
        suite.addTest(new WorkspaceSearchTest("getChunkByOnePageTest"));
        suite.addTest(new WorkspaceSearchTest("getAllWorkspaceAndGoBackToBeginning"));
        // Must stay last: it deletes or renames the fixtures the searches count on.
        suite.addTest(new WorkspaceSearchTest("CleanUp"));
        return suite;
    }
        
    /**
     * Runs the ordered suite from the command line with JUnit's text runner.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }
    
    /**
     * Builds the fixtures. In lib: facility1 with one workspace, and facility2 with
     * NUMBER_OF_WORKSPACES workspaces and a catalog. In poeLib: the same shape under poefacility1
     * and poefacility2. Each object copies facility1's description, "description", which the
     * searches filter on.
     */
    public void test01SetUp() {
    	try {
			// lib and user come from ItSetup; user is compared below with facility1's modifier and
			// owner.
			lib = ItSetup.getLibrary();
			user = ItSetup.getLogonUser();
			ItSetup.getWorkspace();
	        // facility1 is an existing facility from ItSetup. Its name and description are
	        // overwritten, and verify runs before update.
	        facility1 = ItSetup.getFacility();
	        facility1.setName("facility1");
	        facility1.setDescription("description");
	        facility1.verify(); 
	        facility1.update(); 
	    	
	    	// Check security fields.
	    	facility1.refresh();
	    	// After refresh, the facility must report the logged-on user as last modifier and as
	    	// owner, and both the modified and created dates must be set.
	    	User retUser = facility1.getModifiedBy();
	    	assertTrue(retUser.getLogonName().equals(user.getLogonName()));
	    	Date retDate = facility1.getModifiedDate();
	    	assertNotNull(retDate);
	    	retDate = facility1.getCreatedDate();
	    	assertNotNull(retDate);
	    	User retOwner = facility1.getOwner();
	    	assertNotNull(retOwner);
	    	assertTrue(retOwner.getLogonName().equals(user.getLogonName()));
	    	
	    	// The workspace copies facility1's name and description, so it matches the description
	    	// condition used by the library-wide searches.
	    	facility1Workspace = facility1.createWorkspace();
	    	facility1Workspace.setName(facility1.getName());
	    	facility1Workspace.setDescription(facility1.getDescription());
	    	facility1Workspace.update();
	    	
            // Second facility in lib. Its children are the targets of the facility-scope searches.
            facility2 = lib.createFacility();
            facility2.setName("facility2");
            facility2.setDescription(facility1.getDescription());
            facility2.update();            
            
            // All NUMBER_OF_WORKSPACES workspaces get the same name and description, so both sort
            // keys tie among them; the tests never check their relative order.
            for (int i = 0 ; i < NUMBER_OF_WORKSPACES ; ++i) {
            	Workspace ws2 = facility2.createWorkspace();
                ws2.setName(facility2.getName());
                ws2.setDescription(facility2.getDescription());
                ws2.update();
            }
            // One catalog under facility2, which is why facility-scope searches expect
            // NUMBER_OF_WORKSPACES + 1 rather than NUMBER_OF_WORKSPACES.
            Catalog cat = facility2.createCatalog();
            cat.setName(facility2.getName());
            cat.setDescription(facility2.getDescription());
            cat.update();
            

            // poeLib comes from the same session as lib and is looked up by its name.
            poeLib = ItSetup.getSession().getLibraryByName("WorkteamPoe");
            // We need a second library
        	poefacility1 = poeLib.createFacility();
        	// The poe facility gets its own name but copies facility1's description, so it is
        	// counted by the description filter too.
        	poefacility1.setName("PoeFacility");
        	poefacility1.setDescription(facility1.getDescription());
        	poefacility1.update();

        	poefacility1.refresh();
        	// poeUser is the user poeLib reports as logged on. The checks below require that user
        	// to be the modifier and the owner of poefacility1.
        	poeUser = poeLib.getLoggedOnUser();
        	
        	retUser = poefacility1.getModifiedBy();
        	assertTrue(retUser.getLogonName().equals(poeUser.getLogonName()));
        	retDate = poefacility1.getModifiedDate();
        	assertNotNull(retDate);
        	retDate = poefacility1.getCreatedDate();
        	assertNotNull(retDate);
        	retOwner = poefacility1.getOwner();
        	assertNotNull(retOwner);
        	assertTrue(retOwner.getLogonName().equals(poeUser.getLogonName()));
        
        	// Named from facility1, not poefacility1, so this workspace mirrors facility1's
        	// workspace in both name and description.
        	poefacility1Workspace = poefacility1.createWorkspace();
        	poefacility1Workspace.setName(facility1.getName());
        	poefacility1Workspace.setDescription(facility1.getDescription());
        	poefacility1Workspace.update();

        	// Reuses the name "facility2", so lib and poeLib each hold a facility of that name.
        	// The tests tell them apart by id.
        	poefacility2 = poeLib.createFacility();
        	poefacility2.setName("facility2");
        	poefacility2.setDescription(facility1.getDescription());
        	poefacility2.update();
            
        	// Prints the id that the two-library facility search puts in its scope list.
        	System.out.println("POE FACILITY 2: "+poefacility2.getId());
        	
        	// Mirrors the facility2 loop, so poefacility2 also gets NUMBER_OF_WORKSPACES
        	// workspaces and one catalog.
        	for (int i = 0 ; i < NUMBER_OF_WORKSPACES ; ++i) {
        		Workspace ws2 = poefacility2.createWorkspace();
        		ws2.setName(poefacility2.getName());
        		ws2.setDescription(poefacility2.getDescription());
        		ws2.update();
        	}
        	cat = poefacility2.createCatalog();
        	cat.setName(poefacility2.getName());
        	cat.setDescription(poefacility2.getDescription());
        	cat.update();    
        	
	    } catch (Exception e) {
            // Any checked or runtime exception during setup ends the test with fail(). JUnit
            // assertion failures are Errors, not Exceptions, so they pass this catch and keep
            // their message.
            e.printStackTrace();
            fail();
	    }    
    }    
    /**
     * Searches only inside facility2 for objects with the description "description" whose owner
     * trustee has the replication id of lib's logged-on user. It expects the facility's workspaces
     * plus its catalog.
     */
    public void getAllWorkspacesUnderFacilityTest() {
        try {
        	
        	// All settings are applied to the search before it is handed to getSearchExecuter.
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(50));
            
            // Sorts by name, then by description, each with the flag true. The paging tests near
            // the end of the class set no order at all.
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            // One property array is shared by all three returned types. Each result can then be
            // read by these names, as the loop below does with BASE::DESCRIPTION.
            String[] propertyNames = new String[4];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::LEGAL_HOLD_TIME";
            propertyNames[3] = "BASE::WORKSPACE_TYPE";
            // Requests workspaces, facilities and catalogs, each with the same four properties.
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
            // For this scope the list holds facility ids, not library names; here it holds only
            // facility2's id.
            List libNamelst = new LinkedList();
            libNamelst.add(facility2.getId());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            String repId = (String)lib.getLoggedOnUser().getPropertyValue("BASE::REPLICATION_ID");
            // The replication id is spliced into the condition in quotes. With an id R the
            // condition reads BASE::DESCRIPTION="description" AND
            // BASE::OWNER_TRUSTEE_RSID.BASE::REPLICATION_ID = "R". A null id would be spliced in
            // as the text null.
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\" "+
            		"AND BASE::OWNER_TRUSTEE_RSID.BASE::REPLICATION_ID = \""+repId+"\"" );
            // Uses print, not println, so the next output continues on the same line.
            System.out.print("Condition: "+wsSearch.getProfileCondition());
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // Expects NUMBER_OF_WORKSPACES + 1 = 12 results: facility2's eleven workspaces and its
            // catalog. A page size of 50 is large enough for all of them to arrive in one page.
            Assert.check(results.size() == NUMBER_OF_WORKSPACES+1, "Found: "+results.size());
            
            // Each result is cast to SearchResultReferenceImpl to reach getResultWorkspaceID. If
            // the executor returned another type, the ClassCastException would land in the catch
            // below and fail the test.
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReferenceImpl srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println("Result ID" + srr.getResultID());
                System.out.println("REsult WorkspaceID: "+srr.getResultWorkspaceID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            
        } catch (Exception e) {
            // Checked and runtime exceptions from the search API end the test through fail().
            e.printStackTrace();
            fail();
        } catch (Error e) {
            // Errors, which include JUnit assertion failures, are printed and then replaced by a
            // bare fail().
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }    
    }    
    /**
     * Same search as getAllWorkspacesUnderFacilityTest, but with poefacility2 added to the scope
     * list and getResults read twice.
     */
    public void getAllWorkspacesUnderTowFacilitiesInTwoLibrariesTest() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(50));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[4];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::LEGAL_HOLD_TIME";
            propertyNames[3] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(facility2.getId());
            // Adds the facility of the same name in poeLib. The condition still carries the
            // replication id of lib's user.
            libNamelst.add(poefacility2.getId());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            String repId = (String)lib.getLoggedOnUser().getPropertyValue("BASE::REPLICATION_ID");
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\" "+
            		"AND BASE::OWNER_TRUSTEE_RSID.BASE::REPLICATION_ID = \""+repId+"\"" );
            System.out.print("Condition: "+wsSearch.getProfileCondition());
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // Still expects NUMBER_OF_WORKSPACES + 1, the same 12 as facility2 alone, so the test
            // requires that nothing under poefacility2 matches this condition.
            Assert.check(results.size() == NUMBER_OF_WORKSPACES+1, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReferenceImpl srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println("Result ID" + srr.getResultID());
                System.out.println("REsult WorkspaceID: "+srr.getResultWorkspaceID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            

            // A second getResults with no page move in between must return the same page again,
            // with the same 12 entries.
            results = searchExecutor.getResults();
            
            Assert.check(results.size() == NUMBER_OF_WORKSPACES+1, "Found: "+results.size());
            
            resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReferenceImpl srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println("Result ID" + srr.getResultID());
                System.out.println("REsult WorkspaceID: "+srr.getResultWorkspaceID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }    
    }    
    /**
     * Same scope as the facility test, but the owner is matched by calling getTrusteeSid inside
     * the condition instead of following a property path.
     */
    public void getAllWorkspacesUnderFacilityUsingTrusteeLookupTest() {
    	System.out.println("getAllWorkspacesUnderFacilityUsingTrusteeLookupTest");
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(50));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[4];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::LEGAL_HOLD_TIME";
            propertyNames[3] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(facility2.getId());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            String repId = (String)lib.getLoggedOnUser().getPropertyValue("BASE::REPLICATION_ID");
            // Here repId is placed unquoted as the argument of getTrusteeSid. With id R the tail
            // reads BASE::OWNER_TRUSTEE_RSID = getTrusteeSid(R).
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\" "+
            		"AND BASE::OWNER_TRUSTEE_RSID = getTrusteeSid("+repId+")" );
            System.out.print("Condition: "+wsSearch.getProfileCondition());
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // Expects the same 12 results as the path form, so both ways of naming the owner must
            // select the same objects.
            Assert.check(results.size() == NUMBER_OF_WORKSPACES+1, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                // Held as the SearchResultReference interface. Only ids and the description are
                // printed, so getResultWorkspaceID is not needed.
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }    
    }    
    
    /**
     * Checks that a condition matching no description yields an empty first page without an error.
     */
    public void getNoWorkspacesUnderFacilityTest() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(50));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            // Only name and description are requested here, unlike the four properties of the
            // other facility tests.
            String[] propertyNames = new String[2];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(facility2.getId());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"descriptio222n\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // The executor must return an empty collection here. A null would throw on size() and
            // fail the test through the catch below.
            Assert.check(results.size() == 0, "Found: "+results.size());
            
            System.out.println("Successfully found no results");
            // For an empty result the page flags are only printed, not asserted.
            System.out.println("isFirstPage: " + searchExecutor.isFirstPage() );                
            System.out.println("isLastPage: " + searchExecutor.isLastPage() );                

        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }    
    }    
    	
    /**
     * Searches both libraries for catalogs alone, and checks that repeating getResults keeps the
     * executor on its first page.
     */
    public void getAllCatalogsTest() {
        try {
	    	
        	System.out.println("getAllCatalogsTest");
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(50));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[3];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::WORKSPACE_TYPE";
            // Catalog is the only requested type, and the expected count is 1. The test therefore
            // requires workspaces and facilities with the same description to be left out.
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            // LIBRARY_LIST takes library names from getName, unlike the facility scope above,
            // which takes ids.
            List libNamelst = new LinkedList();
            libNamelst.add(lib.getName());
            libNamelst.add(poeLib.getName());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // Expects exactly one catalog across both libraries.
            Assert.check(results.size() == 1, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            // The first-page flag is checked only after the page has been read.
            Assert.check(searchExecutor.isFirstPage());
           
            // Reading again without startNextPage returns the same single catalog and leaves the
            // executor on its first page.
            results = searchExecutor.getResults();
            
            Assert.check(results.size() == 1, "Found: "+results.size());
            
            resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            Assert.check(searchExecutor.isFirstPage());
  
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }    	
	}
    /**
     * Library-wide search over both libraries with page size 50. The page is read twice without
     * moving, and the test checks how the last-page flag changes between the two reads.
     */
    public void getAllWorkspacesTest() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(50));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[3];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(lib.getName());
            libNamelst.add(poeLib.getName());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // Expects NUMBER_OF_WORKSPACES + 4, which is 15 with the field at 11, in a single page
            // of up to 50.
            Assert.check(results.size() == NUMBER_OF_WORKSPACES + 4, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            // After the first read the executor is on the first page and does not yet report the
            // last one.
            Assert.check(searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());
           
            // The second read repeats the same page with the same count.
            results = searchExecutor.getResults();
            
            Assert.check(results.size() == NUMBER_OF_WORKSPACES + 4, "Found: "+results.size());
            
            resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            // After the second read both flags are true. The test expects isLastPage to turn true
            // once the same page has been read again, while isFirstPage stays true.
            Assert.check(searchExecutor.isFirstPage());
            Assert.check(searchExecutor.isLastPage());
  
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
    /**
     * Pages through the library-wide search with page size 10. It checks sizes of 10, 5, 10 and
     * then 0 on successive pages, with a repeated read of the second page in between.
     */
    public void getAllWorkspacesInFiveChunksTest() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // Chunk Size
        	wsSearch.setItemsToReturn(new Integer(10));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[3];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(lib.getName());
            libNamelst.add(poeLib.getName());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
         
            // Prints the time, in milliseconds and as a date, to standard error between issuing
            // the search and checking the first page.
            System.err.println(System.currentTimeMillis());
            System.err.println(new Date());
            
            // The first page holds 10, the page size.
            Assert.check(results.size() == 10, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            // After the first page the first flag is set and the last flag is clear.
            Assert.check(searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());
           
            // Moves on only after the current page has been read. StartNextPageTest below expects
            // startNextPage to throw when no getResults came before it.
            searchExecutor.startNextPage();
            
            results = searchExecutor.getResults();
            
            // The second page is expected to hold 5 and to be neither first nor last.
            Assert.check(results.size() == 5, "Found: "+results.size());
            Assert.check(!searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());
            
            resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         

            // Reading the second page again must give the same 5 and leave both flags clear.
            results = searchExecutor.getResults();
            
            Assert.check(results.size() == 5, "Found: "+results.size());
            Assert.check(!searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());
            
            resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         

            // The third page is expected to be a full 10.
            searchExecutor.startNextPage();

            results = searchExecutor.getResults();
            
            Assert.check(results.size() == 10, "Found: "+results.size());
            Assert.check(!searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());
            
            resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            
            // Stepping past the third page gives an empty page, and that empty page is the one
            // that reports isLastPage.
            searchExecutor.startNextPage();

            results = searchExecutor.getResults();
            
            Assert.check(results.size() == 0, "Found: "+results.size());
            Assert.check(!searchExecutor.isFirstPage());
            Assert.check(searchExecutor.isLastPage());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
    /**
     * Walks the library-wide search one item per page to the end and back again, checking the
     * flags at each step.
     */
    public void getAllWorkspaceAndGoBackToBeginning() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(1));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[3];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(lib.getName());
            libNamelst.add(poeLib.getName());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // With page size 1, each non-empty page holds exactly one result.
            Assert.check(results.size() == 1, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            Assert.check(searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());

            // Together with the first page, these 29 steps read 30 one-item pages. The bound is a
            // literal and must change if the number of matching objects changes.
            for (int i = 0 ; i < 29  ; ++i) {
            	searchExecutor.startNextPage();

                results = searchExecutor.getResults();
            
                Assert.check(results.size() == 1, "Found: "+results.size());
                Assert.check(!searchExecutor.isFirstPage());
                Assert.check(!searchExecutor.isLastPage());
            
                resultIterator = results.iterator();
                while (resultIterator.hasNext()) {
                    SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                    System.out.println(srr.getResultID());
                    String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                    System.out.println("description: "+description);
                }    
            }

	        // Step 31 goes past the last result. It gives an empty page that reports isLastPage
	        // but not isFirstPage.
	        searchExecutor.startNextPage();
	        
	        results = searchExecutor.getResults();
	        
	        Assert.check(results.size() == 0, "Found: "+results.size());
	        Assert.check(!searchExecutor.isFirstPage());
	        Assert.check(searchExecutor.isLastPage());
            
	        // now let's go backwards
	        System.out.println("Starting to go backwards");
	        // One step back from the empty page returns page 30 with its single result. Its flags
	        // are not checked here.
	        searchExecutor.startPreviousPage();
	        
	        results = searchExecutor.getResults();
	        
	        Assert.check(results.size() == 1);
	        
	        // 28 more steps go back from page 30 to page 2, since 30 - 28 = 2. None of these pages
	        // may report first or last.
	        for (int i = 0 ; i < 28 ; ++i) {
	        	// The printed label is "Page 29 - " followed by the loop index. With i running
	        	// from 0 to 27, the page reached in that pass is 29 - i.
	        	System.out.println("Page 29 - " + i);
		        searchExecutor.startPreviousPage();
		        
		        results = searchExecutor.getResults();
		        
		        Assert.check(results.size() == 1);
		        Assert.check(!searchExecutor.isFirstPage());
		        Assert.check(!searchExecutor.isLastPage());
	        }
	        // The last backward step reaches page 1: from 31 to 30, then 28 steps to 2, then this
	        // one. So isFirstPage must be true.
	        searchExecutor.startPreviousPage();
	        
	        results = searchExecutor.getResults();
	        
	        Assert.check(results.size() == 1);
	        Assert.check(searchExecutor.isFirstPage());
	        Assert.check(!searchExecutor.isLastPage());
       } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
    
    
    /**
     * Forward half of getAllWorkspaceAndGoBackToBeginning: 30 one-item pages, then the empty page
     * past the end.
     */
    public void getChunkByOnePageTest() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(1));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[3];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(lib.getName());
            libNamelst.add(poeLib.getName());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            Assert.check(results.size() == 1, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            Assert.check(searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());

            // There are 29 steps after the first page, so 1 + 29 = 30 results in total. This
            // matches the 10 pages of 3 in getChunkByThreePageTest.
            for (int i = 0 ; i < 29  ; ++i) {
            	searchExecutor.startNextPage();

                results = searchExecutor.getResults();
            
                Assert.check(results.size() == 1, "Found: "+results.size());
                Assert.check(!searchExecutor.isFirstPage());
                Assert.check(!searchExecutor.isLastPage());
            
                resultIterator = results.iterator();
                while (resultIterator.hasNext()) {
                    SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                    System.out.println(srr.getResultID());
                    String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                    System.out.println("description: "+description);
                }    
            }

	        // The 31st page is empty and is the first one to report isLastPage.
	        searchExecutor.startNextPage();
	        
	        results = searchExecutor.getResults();
	        
	        Assert.check(results.size() == 0, "Found: "+results.size());
	        Assert.check(!searchExecutor.isFirstPage());
	        Assert.check(searchExecutor.isLastPage());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }

    /**
     * Same walk as getChunkByOnePageTest, with page size 3.
     */
    public void getChunkByThreePageTest() {
        try {
        	
        	CommonSearch wsSearch = lib.createCommonSearch();
            // ChunkSize
        	wsSearch.setItemsToReturn(new Integer(3));
            
            Vector orderBy = new Vector();
            orderBy.add(new OrderCriteriaItem("BASE::NAME", true));
            orderBy.add(new OrderCriteriaItem("BASE::DESCRIPTION", true));
            wsSearch.setOrderBy(orderBy);
            
            // Setup search argument			        
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[3];
            propertyNames[0] = "BASE::NAME";
            propertyNames[1] = "BASE::DESCRIPTION";
            propertyNames[2] = "BASE::WORKSPACE_TYPE";
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            // end template
            wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            List libNamelst = new LinkedList();
            libNamelst.add(lib.getName());
            libNamelst.add(poeLib.getName());
            wsSearch.setScopeList(libNamelst);
            
            // Condition added
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
            
            // Execute integration test
            SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
            
            // Print out results
            Collection results = searchExecutor.getResults();
            
            // A full first page of 3.
            Assert.check(results.size() == 3, "Found: "+results.size());
            
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                System.out.println(srr.getResultID());
                String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                System.out.println("description: "+description);
            }         
            Assert.check(searchExecutor.isFirstPage());
            Assert.check(!searchExecutor.isLastPage());

            // Nine more full pages after the first make 10 pages of 3, or 30 results, so the next
            // page must be empty.
            for (int i = 0 ; i < 9  ; ++i) {
            	searchExecutor.startNextPage();

                results = searchExecutor.getResults();
            
                Assert.check(results.size() == 3, "Found: "+results.size());
                Assert.check(!searchExecutor.isFirstPage());
                Assert.check(!searchExecutor.isLastPage());
            
                resultIterator = results.iterator();
                while (resultIterator.hasNext()) {
                    SearchResultReference srr = (SearchResultReferenceImpl)resultIterator.next();
                    System.out.println(srr.getResultID());
                    String description = (String) srr.getResultPropertyValue("BASE::DESCRIPTION");
                    System.out.println("description: "+description);
                }    
            }

	        // Steps past the tenth page; the resulting empty page is the last one.
	        searchExecutor.startNextPage();
	        
	        results = searchExecutor.getResults();
	        
	        Assert.check(results.size() == 0, "Found: "+results.size());
	        Assert.check(!searchExecutor.isFirstPage());
	        Assert.check(searchExecutor.isLastPage());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }

    /**
     * Checks the call order startNextPage needs. It must throw before the first getResults and
     * work after one. It is also expected to throw when called repeatedly without reading the page
     * in between.
     */
    public void StartNextPageTest() {
        // Records whether the expected exception occurred. It is reset before the later blocks.
        boolean bCaughtException = false;
        // Declared outside the try so the later blocks keep using the executor built in the first
        // one. If building it failed, the later calls hit a null, and the resulting
        // NullPointerException fails the test.
        SearchExecuter searchExecutor = null;
        try {
        	CommonSearch wsSearch = lib.createCommonSearch();
        	// Two items per page, with only lib in scope.
        	wsSearch.setItemsToReturn(new Integer(2));
        	wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
        	List libNameLst = new LinkedList();
        	libNameLst.add(lib.getName());
        	wsSearch.setScopeList(libNameLst);
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            // An empty property array, so results are requested by type only.
            String[] propertyNames = new String[0];
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
        
			searchExecutor = lib.getSearchExecuter(wsSearch);
	        // Called right after the executor is built, with no getResults yet; this call is
	        // expected to throw.
	        searchExecutor.startNextPage();
			
        } catch (Exception e) {        	
        	// Only an Exception counts as the expected failure; an Error is printed and fails the
        	// test.
        	bCaughtException = true;
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
	    // Reaching here without an exception means startNextPage accepted a call before any page
	    // was read, and the test treats that as a failure.
	    if (!bCaughtException)
	    	fail();
	    
	    bCaughtException = false;
        try {
        	// Once the first page has been read, startNextPage must succeed. Any exception here
        	// fails the test with its message.
        	searchExecutor.getResults();
	        searchExecutor.startNextPage();
		} catch (Exception e) {
			fail(e.getMessage());
		}	    
        
        try {
        	// One step to the next page is followed straight by another, with no getResults
        	// between them. The test expects an exception from this pair.
        	searchExecutor.startNextPage();
        	// one more time, it should fail
			searchExecutor.startNextPage();
		} catch (Exception e) {        	
			bCaughtException = true;
		}
        
        // Passes only if one of the two back-to-back steps threw.
        Assert.check(bCaughtException);
	}

    /**
     * Pages forward through lib only with page size 5, expecting three full pages and then an
     * empty one.
     */
    public void StartPreviousPageTest() {
        try {
        	CommonSearch wsSearch = lib.createCommonSearch();
        	// Five items per page over lib alone. There, test01SetUp gives 15 objects the
        	// description "description": facility1, its workspace, facility2, its 11 workspaces
        	// and its catalog. That makes three full pages.
        	wsSearch.setItemsToReturn(new Integer(5));
        	wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
        	List libNameLst = new LinkedList();
        	libNameLst.add(lib.getName());
        	wsSearch.setScopeList(libNameLst);
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[0];
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
        
			SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
        	
			// the first page will actually start at first.
			Collection results = searchExecutor.getResults();        	
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	
        	searchExecutor.startNextPage();
			// now the second page is next.
			results = searchExecutor.getResults();        	
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	
        	searchExecutor.startNextPage();
        	// the last page should be next.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	
        	searchExecutor.startNextPage();
        	// this should be the past last page.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 0, "Found: "+results.size());
        	// In this test only the empty page past the end is checked for isLastPage; the third
        	// page's flag is not checked.
        	Assert.check(searchExecutor.isLastPage());        	
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
    
    
    /**
     * Walks forward to the empty page, then checks which further moves must throw and that
     * stepping back returns data again.
     */
    public void ForwardPageTest() {
        try {
        	CommonSearch wsSearch = lib.createCommonSearch();
        	// Same scope and page size as StartPreviousPageTest, giving three pages of 5.
        	wsSearch.setItemsToReturn(new Integer(5));
        	wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
        	List libNameLst = new LinkedList();
        	libNameLst.add(lib.getName());
        	wsSearch.setScopeList(libNameLst);
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            String[] propertyNames = new String[0];
            sri = new SearchReturnedItem(Workspace.class, propertyNames);
            returnedItems.add(sri); 
            
            sri = new SearchReturnedItem(Facility.class, propertyNames);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem(Catalog.class, propertyNames);
            returnedItems.add(sri); 
            
            wsSearch.setReturnedItems(returnedItems);
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
        
			SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
        	
			// the first page will actually start at first.
			Collection results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	
        	searchExecutor.startNextPage();
			// now the second page is next.
			results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	
        	searchExecutor.startNextPage();
        	// the last page should be next.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	
        	searchExecutor.startNextPage();
        	// this should be the past last page.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 0, "Found: "+results.size());
        	// The empty fourth page reports the last page.
        	Assert.check(searchExecutor.isLastPage());        	
        	
        	// if we startNextPage one more time, it should fail.
        	boolean bCaughtException = false;
        	// There is nothing beyond the empty page, so startNextPage must throw here.
        	try {
        		searchExecutor.startNextPage();
        	} catch (Exception e) {
        		bCaughtException = true;
        	}
        	Assert.check(bCaughtException);        	
        	
        	// if we now startPreviousPage, it should go back to the valid pages.
        	searchExecutor.startPreviousPage();
        	// One step back from the empty page must yield a non-empty page; only that it is
        	// non-empty is asserted.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() > 0);
    
        	// going back once more should still return results.
        	bCaughtException = false;
        	// A second step back, with no exception check around it, still has to give results.
        	searchExecutor.startPreviousPage();
        	results = searchExecutor.getResults();
        	Assert.check(results.size() > 0);

        	// if we startNextPage two times it should get to the invalid page.
        	try {
        		// Two forward steps with no getResults between them are expected to throw,
        		// whichever of the two calls does so.
        		searchExecutor.startNextPage();
        		searchExecutor.startNextPage();
			} catch (Exception e) {
				bCaughtException = true;
			}
			Assert.check(bCaughtException);        	
        	
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
    /**
     * Like ForwardPageTest up to the empty page, then steps back through the last, second and
     * first pages and checks both flags at each one.
     */
    public void BackwardPageTest() {
        try {
        	CommonSearch wsSearch = lib.createCommonSearch();
        	wsSearch.setItemsToReturn(new Integer(5));
        	wsSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
        	List libNameLst = new LinkedList();
        	libNameLst.add(lib.getName());
        	wsSearch.setScopeList(libNameLst);
            Vector returnedItems = new Vector();
            SearchReturnedItem sri;
            
			// Returned items are built with the no-argument constructor and setItemType, so no
			// property names are given for any type.
			sri = new SearchReturnedItem();
			sri.setItemType(Workspace.class);
            returnedItems.add(sri);
            
            sri = new SearchReturnedItem();
            sri.setItemType(Facility.class);
            returnedItems.add(sri);            
            
            sri = new SearchReturnedItem();
            sri.setItemType(Catalog.class);
            returnedItems.add(sri); 
            
            
            wsSearch.setReturnedItems(returnedItems);
            wsSearch.setProfileCondition("BASE::DESCRIPTION=\"description\"");
        
			SearchExecuter searchExecutor = lib.getSearchExecuter(wsSearch);
        	
			// the first page will actually start at first.
			Collection results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	
			// Here the first read is also checked for isFirstPage.
			Assert.check(searchExecutor.isFirstPage());
        	Assert.check(!searchExecutor.isLastPage());
        	
        	searchExecutor.startNextPage();
			// now the second page is next.
			results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	Assert.check(!searchExecutor.isFirstPage());
        	
        	searchExecutor.startNextPage();
        	// the last page should be next.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isFirstPage());
        	Assert.check(!searchExecutor.isLastPage());
        	
        	searchExecutor.startNextPage();
        	// this should be the past last page.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 0, "Found: "+results.size());
        	Assert.check(!searchExecutor.isFirstPage());
        	// The page past the end is empty and is the only one so far to report the last page.
        	Assert.check(searchExecutor.isLastPage());

        	// One step back from the empty page gives the third page again. The test now expects
        	// it to report isLastPage, which it did not on the way forward.
        	searchExecutor.startPreviousPage();
        	// this should be the last page.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(searchExecutor.isLastPage());
        	Assert.check(!searchExecutor.isFirstPage());
        	

        	
        	// The second page has both flags clear.
        	searchExecutor.startPreviousPage();
        	// this should be the second page.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	Assert.check(!searchExecutor.isFirstPage());
        	
        	// Three steps back from the empty page reach the first page, which again reports
        	// isFirstPage.
        	searchExecutor.startPreviousPage();
        	// this should be the first page.
        	results = searchExecutor.getResults();
        	Assert.check(results.size() == 5, "Found: "+results.size());
        	Assert.check(!searchExecutor.isLastPage());
        	Assert.check(searchExecutor.isFirstPage());
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
	
    /**
     * Removes the fixtures in both libraries, deleting children before their facilities.
     * facility1, which came from ItSetup, is kept and renamed instead.
     */
    public void CleanUp() {
    	System.out.println("CleanUp");
    	try { 
		// Deletes every workspace under facility2, including the NUMBER_OF_WORKSPACES created in
		// setup.
		Collection childWorkspaces = facility2.getAllWorkspaces();
		Iterator itChildWorkspaces = childWorkspaces.iterator();
		while (itChildWorkspaces.hasNext()) {
			Workspace ws = (Workspace) itChildWorkspaces.next();
			facility2.deleteWorkspace(ws);
		}
		// Then deletes facility2's catalogs.
		Collection childCatalogs = facility2.getAllCatalogs();
		Iterator itChildCatalogs = childCatalogs.iterator();
		while (itChildCatalogs.hasNext()) {
			Catalog cat = (Catalog) itChildCatalogs.next();		
			facility2.deleteCatalog(cat);
		}
		// facility1 loses only the workspace that setup added to it.
		facility1.deleteWorkspace(facility1Workspace);
        // facility2 is deleted after its workspaces and catalogs have been removed.
        lib.deleteFacility(facility2);
        // facility1 stays but gets the name and description "none", so it no longer matches the
        // BASE::DESCRIPTION="description" conditions used above.
        facility1.setName("none");
        facility1.setDescription("none");
        facility1.update();

        
        // Now cleanup POE
		childWorkspaces = poefacility2.getAllWorkspaces();
		// Same sequence for poeLib: the workspaces and catalogs of poefacility2 go first.
		itChildWorkspaces = childWorkspaces.iterator();
		while (itChildWorkspaces.hasNext()) {
			Workspace ws = (Workspace) itChildWorkspaces.next();
			poefacility2.deleteWorkspace(ws);
		}
		childCatalogs = poefacility2.getAllCatalogs();
		itChildCatalogs = childCatalogs.iterator();
		while (itChildCatalogs.hasNext()) {
			Catalog cat = (Catalog) itChildCatalogs.next();		
			poefacility2.deleteCatalog(cat);
		}
		
		poefacility1.deleteWorkspace(poefacility1Workspace);

		// Both poe facilities were created by test01SetUp, so unlike facility1 they are deleted
		// outright.
		poeLib.deleteFacility(poefacility1);
		poeLib.deleteFacility(poefacility2);
    } catch (Exception e) {
            // Any exception stops the remaining deletions and ends the test with fail().
            e.printStackTrace();
            fail();
        } catch (Error e) {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();

        }
    }
    
}

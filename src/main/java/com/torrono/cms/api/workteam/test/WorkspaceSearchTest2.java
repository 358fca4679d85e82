/*
 * Tests paged workspace searches across two libraries. A setup step creates facilities and
 * workspaces whose names contain wst2. Each test builds a CommonSearch with a scope, a page size
 * and a name condition, then has processSearchTest walk a SearchExecuter through a scripted list
 * of expected pages. The static suite() fixes the order: setup, the six tests, then CleanUp. The
 * static library fields carry state between those steps because suite() builds a separate instance
 * for each step. Each scripted step is an XML element holding a result count, first-page and
 * last-page flags and a command, and CleanUp removes every wst2 facility with its workspaces.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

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

import org.jdom.Element;

/**
 * The test methods depend on data made by test01SetUp, so they only make sense when run through
 * suite(), not one by one in arbitrary order.
 */
public class WorkspaceSearchTest2 extends TestCase
    {
    int NUMBER_OF_WORKSPACES = 11;

    /**
     * Static so the libraries found in test01SetUp are still visible to the later test instances
     * that suite() builds separately; as instance fields they would be null there.
     */
    static Library lib = null;
    static Library poeLib = null;

    /**
     * Only the last facility and workspace created in each setup loop are left in these fields;
     * the search tests themselves do not read them.
     */
    static Facility poefacility1 = null;
    static Facility poefacility2 = null;
    static Workspace poefacility1Workspace = null;
    static Facility facility1 = null;
    static Facility facility2 = null;
    static Workspace facility1Workspace = null;
    User user;
    User poeUser;

    /**
     * Commands stored in each expected-result element and acted on by processSearchTest: NO_OP
     * stays on the current page so the next getResults call reads it again, the other two move
     * forward or back one page.
     */
    int NO_OP = 0;
    int START_NEXT_PAGE = 1;
    int START_PREVIOUS_PAGE = 2;

    /**
     * When true, processSearchTest prints the result ID of every reference it receives before
     * checking counts, which helps match a failing step to the data.
     */
    private boolean DEBUG = true;

    public WorkspaceSearchTest2(String name)
        {
        super(name);
        }

    /**
     * Adds the steps by name in a fixed order, and that order carries the data dependencies.
     * test01SetUp must run before any search and CleanUp must come last. CleanUp is only reached
     * through this list because its name does not start with test.
     */
    public static Test suite()
        {
        TestSuite suite = new TestSuite();
        suite.addTest(new WorkspaceSearchTest2("test01SetUp"));
        suite.addTest(new WorkspaceSearchTest2("testOne"));
        suite.addTest(new WorkspaceSearchTest2("testTwo"));
        suite.addTest(new WorkspaceSearchTest2("testThree"));
        suite.addTest(new WorkspaceSearchTest2("testFour"));
        suite.addTest(new WorkspaceSearchTest2("testFive"));
        suite.addTest(new WorkspaceSearchTest2("testSix"));
        suite.addTest(new WorkspaceSearchTest2("CleanUp"));
        return suite;
        }

    /**
     * Runs the ordered suite in the console text runner, so a direct launch keeps the setup-first,
     * cleanup-last order.
     */
    public static void main(String args[])
        {
        TestRunner.run(suite());
    }

    /**
     * Builds the data every later search counts on: 4 facilities with 2 workspaces each in the
     * default library, and the same in the WorkteamPoe library. That gives 16 workspaces whose
     * names contain wst2, 8 of them starting with wst2.
     */
    public void test01SetUp()
        {
        try
            {
            // The library and logon user come from the ItSetup helper; the ownership asserts below
            // compare against that user's logon name.
            lib = ItSetup.getLibrary();
            user = ItSetup.getLogonUser();

            // i runs 1 to 4, giving facilities wst2f1 through wst2f4; each is verified, stored and
            // then refreshed so the audit fields read back come from the stored copy.
            for (int i = 1; i < 5; i++)
                {
                facility1 = lib.createFacility();
                facility1.setName("wst2f" + i);
                facility1.setDescription("description");
                facility1.verify();
                facility1.update();
                facility1.refresh();
                User retUser = facility1.getModifiedBy();
                // The stored facility must report the logon user as its last modifier and owner,
                // and must carry both modified and created dates.
                Assert.assertTrue(retUser.getLogonName().equals(user.getLogonName()));
                Date retDate = facility1.getModifiedDate();
                Assert.assertNotNull(retDate);
                retDate = facility1.getCreatedDate();
                Assert.assertNotNull(retDate);
                User retOwner = facility1.getOwner();
                Assert.assertNotNull(retOwner);

                Assert.assertTrue(retOwner.getLogonName().equals(user.getLogonName()));

                // j runs 1 to 2, so facility wst2f3, for example, gets workspaces wst2f3w1 and
                // wst2f3w2; every such name contains wst2 and starts with it.
                for (int j = 1; j < 3; j++)
                    {
                    facility1Workspace = facility1.createWorkspace();
                    facility1Workspace.setName(facility1.getName() + "w" + j);
                    facility1Workspace.setDescription(facility1.getDescription());
                    facility1Workspace.update();
                    }
                }
            // The second library is fetched by name from the session; its facilities POEwst2F1 to
            // POEwst2F4 contain wst2 but do not start with it, which is what lets testFive tell
            // the two libraries apart.
            poeLib = ItSetup.getSession().getLibraryByName("WorkteamPoe");

            for (int i = 1; i < 5; i++)
                {
                poefacility1 = poeLib.createFacility();
                poefacility1.setName("POEwst2F" + i);
                // Reuses the description of the last facility made in the first loop, so that loop
                // must have run before this one.
                poefacility1.setDescription(facility1.getDescription());
                poefacility1.update();
                poefacility1.refresh();

                for (int j = 1; j < 3; j++)
                    {
                    poefacility1Workspace = poefacility1.createWorkspace();
                    poefacility1Workspace.setName(poefacility1.getName() + "w" + j);
                    poefacility1Workspace.setDescription(facility1.getDescription());
                    poefacility1Workspace.update();
                    }
                }
            }
        catch (Exception e)
            {
            e.printStackTrace();
            // Any exception during setup fails this step; the later tests would then run against
            // missing or partial data.
            fail();
            }
        }

    /**
     * Searches both libraries by name with a page size of 1 and scripts a full walk over the 16
     * matching workspaces forward, then back.
     */
    public void testOne()
        {
        try
            {
            //Create a CommonSearch
            CommonSearch commonSearch = lib.createCommonSearch();
            // LIBRARY_LIST scope takes library names, so the list holds getName() values rather
            // than library objects.
            commonSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            Vector libList = new Vector();
            libList.add(lib.getName());
            libList.add(poeLib.getName());
            commonSearch.setScopeList(libList);

            //Create the attributes to be returned
            Vector returnedItems = new Vector();
            String[] attributeNames = new String[4];
            attributeNames[0] = "BASE::NAME";
            attributeNames[1] = "BASE::DESCRIPTION";
            attributeNames[2] = "BASE::LEGAL_HOLD_TIME";
            attributeNames[3] = "BASE::WORKSPACE_TYPE";

            // Asks for four base attributes of Workspace results only, so the wst2 facilities,
            // whose names also match, are not among the expected counts.
            SearchArgument.SearchReturnedItem sri= new SearchArgument.SearchReturnedItem(Workspace.class, attributeNames);
            returnedItems.add(sri);
            commonSearch.setReturnedItems(returnedItems);

            // set PageSize
            commonSearch.setItemsToReturn(new Integer(1));

            // The pattern matches wst2 anywhere in the name, so workspaces from both libraries
            // qualify.
            commonSearch.setProfileCondition("BASE::NAME like \"%wst2%\"");

            // The executer is created from the finished search, so all scope, returned-item,
            // page-size and condition settings must be made before this call.
            SearchExecuter se = lib.getSearchExecuter(commonSearch);
            Element resultSetElement = XmlResultHelper.createResultSetElement();
            // NO_OP keeps the executer on the first page so the next step reads that page again.
            XmlResultHelper.addResultElement(resultSetElement, 1, true, false, NO_OP);
            // On a second read of the same first page the script expects no results and still the
            // first-page flag, then moves to the next page.
            XmlResultHelper.addResultElement(resultSetElement, 0, true, false, START_NEXT_PAGE);
            // These 15 steps, at 1 result each, plus the first step, account for all 16 matching
            // workspaces.
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            // Moving past the last page is expected to give 0 results with the last-page flag set;
            // the command then steps back.
            XmlResultHelper.addResultElement(resultSetElement, 0, false, true, START_PREVIOUS_PAGE);
            // One step back returns the last single result, still flagged as the last page.
            XmlResultHelper.addResultElement(resultSetElement, 1, false, true, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            // After 15 backward steps from the last page the walk reaches the first page again,
            // flagged as first and not last.
            XmlResultHelper.addResultElement(resultSetElement, 1, true, false, START_PREVIOUS_PAGE);

            // Replays the scripted steps against the executer; any mismatch fails through the
            // catch blocks below.
            processSearchTest(se, resultSetElement);

            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            // JUnit 3 assertion failures are Errors, not Exceptions, so this branch catches them
            // as well as other Errors, prints the trace and fails the test.
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }
        }

    /**
     * Same library-list search as testOne with a page size of 4, so the 16 matches form exactly 4
     * full pages.
     */
    public void testThree()
        {
        try
            {
            //Create a CommonSearch
            CommonSearch commonSearch = lib.createCommonSearch();
            commonSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            Vector libList = new Vector();
            libList.add(lib.getName());
            libList.add(poeLib.getName());
            commonSearch.setScopeList(libList);

            //Create the attributes to be returned
            Vector returnedItems = new Vector();
            String[] attributeNames = new String[4];
            attributeNames[0] = "BASE::NAME";
            attributeNames[1] = "BASE::DESCRIPTION";
            attributeNames[2] = "BASE::LEGAL_HOLD_TIME";
            attributeNames[3] = "BASE::WORKSPACE_TYPE";

            SearchArgument.SearchReturnedItem sri= new SearchArgument.SearchReturnedItem(Workspace.class, attributeNames);
            returnedItems.add(sri);
            commonSearch.setReturnedItems(returnedItems);

            // set PageSize
            commonSearch.setItemsToReturn(new Integer(4));

            commonSearch.setProfileCondition("BASE::NAME like \"%wst2%\"");

            // Page size 4 and the %wst2% condition have been set above; the executer reads them at
            // this point.
            SearchExecuter se = lib.getSearchExecuter(commonSearch);
            Element resultSetElement = XmlResultHelper.createResultSetElement();
            // Four forward steps of 4 results each cover all 16 matches: the first flagged first,
            // none flagged last.
            XmlResultHelper.addResultElement(resultSetElement, 4, true, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 4, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 4, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 4, false, false, START_NEXT_PAGE);
            // The step past the fourth page gives 0 results with the last-page flag, and the
            // executer then moves back.
            XmlResultHelper.addResultElement(resultSetElement, 0, false, true, START_PREVIOUS_PAGE);
            // Stepping back returns the fourth page of 4, now flagged as last; three more backward
            // steps end on the first page.
            XmlResultHelper.addResultElement(resultSetElement, 4, false, true, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 4, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 4, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 4, true, false, START_PREVIOUS_PAGE);

            processSearchTest(se, resultSetElement);
            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }
        }

    /**
     * Searches workspaces inside a list of facility IDs with a page size of 4. The script expects
     * each page to come back as two reads of 2 results, with NO_OP between them.
     */
    public void testFour()
        {
        try
            {
            //Create a CommonSearch
            CommonSearch commonSearch = lib.createCommonSearch();
            // WORKSPACES_IN_FACILITY_LIST scope takes facility IDs, which getFacilityList gathers
            // from both libraries.
            commonSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
            Collection facilityList = getFacilityList();
            commonSearch.setScopeList(facilityList);

            //Create the attributes to be returned
            Vector returnedItems = new Vector();
            String[] attributeNames = new String[4];
            attributeNames[0] = "BASE::NAME";
            attributeNames[1] = "BASE::DESCRIPTION";
            attributeNames[2] = "BASE::LEGAL_HOLD_TIME";
            attributeNames[3] = "BASE::WORKSPACE_TYPE";

            SearchArgument.SearchReturnedItem sri= new SearchArgument.SearchReturnedItem(Workspace.class, attributeNames);
            returnedItems.add(sri);
            commonSearch.setReturnedItems(returnedItems);

            // set PageSize
            commonSearch.setItemsToReturn(new Integer(4));

            commonSearch.setProfileCondition("BASE::NAME like \"%wst2%\"");

            SearchExecuter se = lib.getSearchExecuter(commonSearch);

            Element resultSetElement = XmlResultHelper.createResultSetElement();

            // First read of page one gives 2 results; NO_OP keeps the executer there so the next
            // read returns the other 2.
            XmlResultHelper.addResultElement(resultSetElement, 2, true, false, NO_OP);
            // Second read of the same first page gives the remaining 2 and then moves on; 4 pages
            // of 2 plus 2 give the 16 matches.
            XmlResultHelper.addResultElement(resultSetElement, 2, true, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_NEXT_PAGE);
            // Past the fourth page the script expects 0 results flagged last, then a move back.
            XmlResultHelper.addResultElement(resultSetElement, 0, false, true, START_PREVIOUS_PAGE);
            // From here each page is again read as 2 plus 2, NO_OP first and the move back second,
            // ending on the first page.
            XmlResultHelper.addResultElement(resultSetElement, 2, false, true, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, true, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, NO_OP);
            // The final read is expected on the first page with the first-page flag set.
            XmlResultHelper.addResultElement(resultSetElement, 2, true, false, START_PREVIOUS_PAGE);

            processSearchTest(se, resultSetElement);
            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }
        }

    /**
     * Uses a prefix condition so only the 8 default-library workspaces (wst2f...) match. At a page
     * size of 5 that is one page of 5 and a second page of 3.
     */
    public void testFive()
        {
        try
            {
            //Create a CommonSearch
            CommonSearch commonSearch = lib.createCommonSearch();
            commonSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            Vector libList = new Vector();
            libList.add(lib.getName());
            libList.add(poeLib.getName());
            commonSearch.setScopeList(libList);

            //Create the attributes to be returned
            Vector returnedItems = new Vector();
            String[] attributeNames = new String[4];
            attributeNames[0] = "BASE::NAME";
            attributeNames[1] = "BASE::DESCRIPTION";
            attributeNames[2] = "BASE::LEGAL_HOLD_TIME";
            attributeNames[3] = "BASE::WORKSPACE_TYPE";

            SearchArgument.SearchReturnedItem sri= new SearchArgument.SearchReturnedItem(Workspace.class, attributeNames);
            returnedItems.add(sri);
            commonSearch.setReturnedItems(returnedItems);

            // set PageSize
            commonSearch.setItemsToReturn(new Integer(5));

            // wst2% has no leading wildcard, so POEwst2F... names are excluded even though they
            // contain wst2.
            commonSearch.setProfileCondition("BASE::NAME like \"wst2%\"");

            SearchExecuter se = lib.getSearchExecuter(commonSearch);

            Element resultSetElement = XmlResultHelper.createResultSetElement();

            // First page: 5 of the 8 matches, flagged first, then the executer moves forward.
            XmlResultHelper.addResultElement(resultSetElement, 5, true, false, START_NEXT_PAGE);
            // The second page holds the remaining 3 and is not yet flagged last; NO_OP keeps the
            // executer there.
            XmlResultHelper.addResultElement(resultSetElement, 3, false, false, NO_OP);

            // Reading the second page again gives 0 results with the last-page flag set, and the
            // executer then moves back.
            XmlResultHelper.addResultElement(resultSetElement, 0, false, true, START_PREVIOUS_PAGE);
            // Back on the first page the 5 results return with the first-page flag, and the
            // command moves back again.
            XmlResultHelper.addResultElement(resultSetElement, 5, true, false, START_PREVIOUS_PAGE);
            // Moving back from the first page is expected to give 0 results, still flagged as
            // first.
            XmlResultHelper.addResultElement(resultSetElement, 0, true, false, NO_OP);

            processSearchTest(se, resultSetElement);
            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }
        }

    /**
     * Library-list search over all 16 matches with a page size of 5. The script expects the second
     * and fourth batches of 5 to arrive as reads of 3 and then 2.
     */
    public void testSix()
        {
        try
            {
            //Create a CommonSearch
            CommonSearch commonSearch = lib.createCommonSearch();
            commonSearch.setScope(CommonSearch.Scope.LIBRARY_LIST);
            Vector libList = new Vector();
            libList.add(lib.getName());
            libList.add(poeLib.getName());
            commonSearch.setScopeList(libList);

            //Create the attributes to be returned
            Vector returnedItems = new Vector();
            String[] attributeNames = new String[4];
            attributeNames[0] = "BASE::NAME";
            attributeNames[1] = "BASE::DESCRIPTION";
            attributeNames[2] = "BASE::LEGAL_HOLD_TIME";
            attributeNames[3] = "BASE::WORKSPACE_TYPE";

            SearchArgument.SearchReturnedItem sri= new SearchArgument.SearchReturnedItem(Workspace.class, attributeNames);
            returnedItems.add(sri);
            commonSearch.setReturnedItems(returnedItems);

            // set PageSize
            commonSearch.setItemsToReturn(new Integer(5));

            commonSearch.setProfileCondition("BASE::NAME like \"%wst2%\"");

            SearchExecuter se = lib.getSearchExecuter(commonSearch);

            Element resultSetElement = XmlResultHelper.createResultSetElement();

            // Results 1 to 5, flagged first, then move forward.
            XmlResultHelper.addResultElement(resultSetElement, 5, true, false, START_NEXT_PAGE);
            // Second page, first read: 3 results, NO_OP keeps the executer there for the rest.
            XmlResultHelper.addResultElement(resultSetElement, 3, false, false, NO_OP);
            // Second page, second read: the other 2, bringing the count to 10, then move forward.
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_NEXT_PAGE);
            // Third page: results 11 to 15, then move forward.
            XmlResultHelper.addResultElement(resultSetElement, 5, false, false, START_NEXT_PAGE);

            // The fourth page holds the single remaining result (16 = 5 + 5 + 5 + 1) and is
            // flagged last; the executer then moves back.
            XmlResultHelper.addResultElement(resultSetElement, 1, false, true, START_PREVIOUS_PAGE);

            // Going back, the third page of 5 comes first, then the second page as 3 plus 2.
            XmlResultHelper.addResultElement(resultSetElement, 5, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 3, false, false, NO_OP);
            XmlResultHelper.addResultElement(resultSetElement, 2, false, false, START_PREVIOUS_PAGE);

            // The walk ends on the first page of 5, flagged first, with NO_OP.
            XmlResultHelper.addResultElement(resultSetElement, 5, true, false, NO_OP);

            processSearchTest(se, resultSetElement);
            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }
        }

    /**
     * Collects facility IDs for the facility-list scope. From the default library only facilities
     * with a non-empty name other than none are kept; every facility of the WorkteamPoe library is
     * added without a name check.
     */
    private Vector getFacilityList() throws WorkteamException
        {
        Vector results = new Vector();
        Facility fac;
        Collection facs = lib.getAllFacilities();
        Iterator itfacs = facs.iterator();
        while (itfacs.hasNext())
            {
            fac = (Facility)itfacs.next();
            // getName() is checked for null before its length, so a facility with no name is
            // skipped rather than failing.
            if (fac.getName() != null && fac.getName().length() > 0 && !fac.getName().equals("none"))
                {
                results.add(fac.getId());
                }
            }

        // The iterator is replaced because the first one is already exhausted.
        facs = poeLib.getAllFacilities();
        itfacs = facs.iterator();
        while (itfacs.hasNext())
            {
            fac = (Facility)itfacs.next();
            results.add(fac.getId());
            }

        return results;
        }

    /**
     * Facility-list search with a page size of 1. It scripts 16 single-result steps forward and 16
     * back, without the extra NO_OP read that testOne starts with.
     */
    public void testTwo()
        {
        try
            {
            //Create a CommonSearch
            CommonSearch commonSearch = lib.createCommonSearch();
            // Same facility-ID scope as testFour, so the expected total is again the 16 wst2
            // workspaces.
            commonSearch.setScope(CommonSearch.Scope.WORKSPACES_IN_FACILITY_LIST);
            Collection facilityList = getFacilityList();
            commonSearch.setScopeList(facilityList);

            //Create the attributes to be returned
            Vector returnedItems = new Vector();
            String[] attributeNames = new String[4];
            attributeNames[0] = "BASE::NAME";
            attributeNames[1] = "BASE::DESCRIPTION";
            attributeNames[2] = "BASE::LEGAL_HOLD_TIME";
            attributeNames[3] = "BASE::WORKSPACE_TYPE";

            SearchArgument.SearchReturnedItem sri= new SearchArgument.SearchReturnedItem(Workspace.class, attributeNames);
            returnedItems.add(sri);
            commonSearch.setReturnedItems(returnedItems);

            // set PageSize
            commonSearch.setItemsToReturn(new Integer(1));

            commonSearch.setProfileCondition("BASE::NAME like \"%wst2%\"");

            SearchExecuter se = lib.getSearchExecuter(commonSearch);

            Element resultSetElement = XmlResultHelper.createResultSetElement();

            // Each forward step returns one workspace; only this first step is flagged first.
            XmlResultHelper.addResultElement(resultSetElement, 1, true, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_NEXT_PAGE);
            // Past the 16th result the script expects 0 results with the last-page flag, then a
            // move back.
            XmlResultHelper.addResultElement(resultSetElement, 0, false, true, START_PREVIOUS_PAGE);
            // Stepping back first returns the 16th result flagged last, then 15 more single
            // results in reverse.
            XmlResultHelper.addResultElement(resultSetElement, 1, false, true, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            XmlResultHelper.addResultElement(resultSetElement, 1, false, false, START_PREVIOUS_PAGE);
            // The final backward step lands on the first page, flagged first and not last.
            XmlResultHelper.addResultElement(resultSetElement, 1, true, false, START_PREVIOUS_PAGE);

            processSearchTest(se, resultSetElement);
            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }

        }

    /**
     * Walks the expected-result children in order. For each it reads the executer's current page,
     * checks count, first-page and last-page flags, then issues the scripted command. The next
     * child therefore describes the page reached after that command.
     */
    private void processSearchTest(SearchExecuter se_, Element element) throws WorkteamException
        {
        // Each child of the result-set element is one scripted step, read back through
        // XmlResultHelper.
        List lstChildren = element.getChildren();
        Iterator childIterator = lstChildren.iterator();
        SearchResultReference srr;
        int i = 0;
        Iterator itResults;
        while (childIterator.hasNext())
            {
            System.out.println("Chunk: " + i);
            // Prints an extra marker when the seventh step (i == 6) starts; it has no effect on
            // the checks.
            if (i == 6)
                {
                System.out.println("6");
                }
            Element expectResultElement = (Element)childIterator.next();
            XmlResultHelper helperXml = new XmlResultHelper(expectResultElement);
            // getResults is called once per step, and the scripts expect repeated calls on the
            // same page to differ, for example a second read giving 0 or the remainder of a page.
            Collection results = se_.getResults();
            // Prints the result IDs before the checks, so they appear in the output when the
            // step's checks fail.
            if (DEBUG)
                {
                itResults = results.iterator();
                while (itResults.hasNext())
                    {
                    srr = (SearchResultReference)itResults.next();
                    System.out.println("Result: " + srr.getResultID());
                    }
                }
            // The check messages carry both values, for example ResultCount -- Expected: 4 GOT: 2,
            // making a failed step easy to match against the script.
            com.torrono.cms.fc.base.Assert.check(results.size() == helperXml.getNumberOfResults(), "ResultCount -- Expected: " + helperXml.getNumberOfResults() + " GOT: " + results.size());

            // The flags are compared after getResults, so they describe the page just read, not
            // the page before it.
            com.torrono.cms.fc.base.Assert.check(se_.isFirstPage() == helperXml.isFirstPage(), "First page -- Expected: " + helperXml.isFirstPage() + " GOT: " + se_.isFirstPage());

            com.torrono.cms.fc.base.Assert.check(se_.isLastPage() == helperXml.isLastPage(), "Last page -- Expected: " + helperXml.isLastPage() + " GOT: " + se_.isLastPage());

            // Any code other than the two move commands, including NO_OP, leaves the executer
            // where it is.
            int nCommandCode = helperXml.getCommand();
            // move to the next or previous page as the expected result asks
            if (nCommandCode == START_NEXT_PAGE)
                {
                se_.startNextPage();
                }
            else if (nCommandCode == START_PREVIOUS_PAGE)
                {
                se_.startPreviousPage();
                }
            // i only numbers steps for the printed chunk labels and the marker above.
            i++;
            }
        }

    /**
     * Removes the data made by test01SetUp from both libraries. It deletes each workspace of a
     * matching facility, then the facility itself.
     */
    public void CleanUp()
        {
        System.out.println("CleanUp");

        try
            {
            Library library;
            Collection facilities;
            Facility facility;
            Workspace ws;
            Collection workspaces;
            int nIndex;
            Iterator itLibs,itFacilites,itWorkspaces;
            // Both libraries are put in one list so the same delete loop serves each.
            Vector libraries = new Vector();
            libraries.add(lib);
            libraries.add(poeLib);

            itLibs = libraries.iterator();
            while (itLibs.hasNext())
                {
                library = (Library)itLibs.next();
                //Delete facilities...
                facilities = library.getAllFacilities();
                itFacilites = facilities.iterator();

                while (itFacilites.hasNext())
                    {
                    facility = (Facility)itFacilites.next();
                    // Only facilities whose name contains wst2 are touched; all others are skipped
                    // by continue.
                    nIndex = facility.getName().indexOf("wst2");
                    if (nIndex < 0)
                        continue;

                    // The facility's workspaces are deleted one by one before the facility, so the
                    // facility is empty when it is removed.
                    workspaces = facility.getAllWorkspaces();
                    itWorkspaces = workspaces.iterator();

                    while (itWorkspaces.hasNext())
                        {
                        ws = (Workspace)itWorkspaces.next();
                        facility.deleteWorkspace(ws);
                        }
                    // The facility is deleted from the library it was listed in, after its
                    // workspaces.
                    library.deleteFacility(facility);
                    }
                }
            }
        catch (Exception e)
            {
            e.printStackTrace();
            fail();
            }
        catch (Error e)
            {
            e.printStackTrace();
            System.out.println("Proper stackTrace");
            fail();
            }
        }

    }

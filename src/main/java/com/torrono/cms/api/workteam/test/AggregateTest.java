/*
 * A JUnit 3 suite that logs on to an enterprise session and times two workspace searches for each
 * workspace in one library. test00 sets up caching, a pool and the logon, and stores the session,
 * user and library in static fields. test01 reads the library from those fields, so it depends on
 * test00 having run first. Static fields are used because JUnit builds a separate TestCase
 * instance for each test method. Each search result is printed by dumpResults.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.ApplicationCache;
import com.torrono.cms.api.workteam.CacheControl;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.PoolConfiguration;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SearchResult;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AggregateTest extends TestCase
{
    /**
     * Static so that state set by test00 is still visible in the separate instance that runs
     * test01.
     */
    private static SessionManager manager;

    private static EnterpriseSession session;

    private static Library lib;

    private static Workspace w1;

    private static User user;

    private static SecurityPolicy sp;

    private static Project p1;

    private static Folder f1;

    private static Calendar c1;

    private static Event e1;

    private static Event e2;

    private static Document d1;

    private static Version v1;

    public AggregateTest(String s)
    {
        super(s);
    }

    /**
     * Builds the suite of tests, in the order they must run.
     */
    public static Test suite()
    {
        // Tests are added by name in order, and test01 relies on the library stored by test00.
        TestSuite suite = new TestSuite();

        suite.addTest(new AggregateTest("test00"));
        suite.addTest(new AggregateTest("test01"));

        return suite;
    }

    /**
     * This is what gets run when you run this class as an application
     */
    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public void test00()
    {

        try
        {
            manager = SessionManager.getInstance();
            session = manager.createEnterpriseSession();
            Assert.assertNotNull(session);
            ApplicationCache appCache = manager.getApplicationCache();
            // Caching is enabled only if it is not already on, with one cluster library registered
            // under the CacheManager credentials.
            if (!appCache.isCachingEnabled())
            {
                CacheControl cc = appCache.makeCacheControl(20, 10, 10000, 1000);
                cc.addClusterLibrary("cms-host.example", "chicago", "CacheManager", "CacheManager");
                appCache.enable(cc);
            }
            PoolConfiguration ar[] = new PoolConfiguration[1];
            // A pool of size 10 for the library is started before logon.
            ar[0] = new PoolConfiguration("chicago", "cms-host.example", 10, "ProxyUser", "ProxyUser");
            manager.startPoolsFor(ar);
            session.logon("AggregationTest", "cms-host.example", "testuser", "testuser");
            // ping is called before isConnected is asserted, so a dead connection shows up here
            // and not in test01.
            session.ping();
            Assert.assertTrue(session.isConnected().booleanValue());
            user = session.getLoggedOnUser();
            lib = session.getLibraryByName("chicago");
            Assert.assertNotNull(lib);

        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            // Any setup failure is printed and then fails the test, leaving the static fields as
            // far as they were assigned.
            Assert.fail();
        }

    }

    public void test01()
    {
        String workspaces[] = { "QA_WorkspaceOne", "QA_WorkspaceTwo", "QA_WorkspaceThree" };
        Iterator iter = null;
        // The timing covers the workspace search and every per-workspace search and printout.
        long searchStart = System.currentTimeMillis();
        try
        {
            // The SearchArgument has no condition set. If the search throws, Assert.fail raises an
            // error, so the loop below never runs with a null iterator.
            Collection coll = lib.searchWorkspaces(new SearchArgument());
            iter = coll.iterator();
        }
        catch (WorkteamException e)
        {
            e.printStackTrace();
            Assert.fail();
        }
        
        while (iter.hasNext())
        {
            try
            {
                w1 = (Workspace) iter.next();
                System.out.println("Search results for workspace: " + w1.getName());
                System.out.println();
                WorkspaceSearchArgument sArg = new WorkspaceSearchArgument();
                SearchResultList results;
                // First search: Event items whose member UID is LIKE "SAMPLEUSER", with return and
                // skip counts of 0 and four properties requested.
                sArg.setProfileCondition("APP::MEMBER.BASE::UID LIKE \"SAMPLEUSER\"");
                sArg.setItemsToReturn( new Integer( 0 ) );
                sArg.setItemsToSkip( new Integer( 0 ) );
                
                SearchArgument.SearchReturnedItem[] searchItems = new SearchArgument.SearchReturnedItem[1];
                String[] props = new String[4];
                props[0] = "BASE::CREATED_TIME";
                props[1] = "BASE::DESCRIPTION";
                props[2] = "APP::NAME";
                props[3] = "APP::MEMBER_RSID";
                SearchArgument.SearchReturnedItem item = new SearchArgument.SearchReturnedItem(Event.class, props);
                searchItems[0] = item;
                sArg.setReturnedItems(searchItems);
                results = w1.search(sArg);
                dumpResults(results);
                sArg = new WorkspaceSearchArgument();
                // Second search: Task items whose assignee UID is LIKE "SAMPLEUSER", built on a
                // fresh argument so no settings carry over from the first.
                sArg.setProfileCondition("APP::ASSIGNED_TO.BASE::UID LIKE \"SAMPLEUSER\"");
                sArg.setItemsToReturn( new Integer( 0 ) );
                sArg.setItemsToSkip( new Integer( 0 ) );
                searchItems = new SearchArgument.SearchReturnedItem[1];
                props = new String[4];
                props[0] = "BASE::CREATED_TIME";
                props[1] = "BASE::DESCRIPTION";
                props[2] = "APP::NAME";
                props[3] = "APP::ASSIGNED_TO_RSID";
                searchItems[0] = new SearchArgument.SearchReturnedItem(Task.class, props);
                sArg.setReturnedItems(searchItems);
                results = w1.search(sArg);
                dumpResults(results);
            }
            catch (Exception ex)
            {
                // An exception in any workspace fails the test there, and the remaining workspaces
                // are not searched.
                ex.printStackTrace();
                Assert.fail();
            }
        }
        long searchEnd = System.currentTimeMillis();
        System.out.println("Elapsed Time: " + (searchEnd - searchStart) + "ms");
        
    }

    /**
     * For each result, prints the relevance, the reason and the item's description, created date,
     * name and owner name. Any exception it raises reaches test01's catch.
     */
    private void dumpResults(SearchResultList results) throws Exception
    {

        Iterator iter2 = results.iterator();
        while (iter2.hasNext())
        {
            SearchResult result = (SearchResult) iter2.next();
            System.out.println("The relevance is: " + result.getRelevance());
            System.out.println("The reason is: " + result.getReason());
            Item myItem = result.getItem();
            System.out.println("The description is: " + myItem.getDescription());
            System.out.println("The CreatedDate is: " + myItem.getCreatedDate());
            System.out.println("The Name is: " + myItem.getName());
            System.out.println("The Owner is: " + myItem.getOwner().getName());
            System.out.println();
            System.out.println();
        }
    }
}

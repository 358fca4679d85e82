package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.PoolConfiguration;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.SimpleLibrarySession;
import com.torrono.cms.api.workteam.User;

import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test for the Session interfaces.
 * <p>
 * Steps:</p>
 * <ol>
 * <li>Create a <code>LibAdmin</code> administrator</li>
 * <li>Create an <code>Enterprise Session</code></li>
 * <li>Get a list of library names, assert that it is not empty</li>
 * <li>Get the library, the logged on user, the app name and the server name</li>
 * <li>Destroy the session.</li>
 * <li>Create a Library Session</li>
 * <li>Get a list of library names, assert that it is not empty</li>
 * <li>Get the library, the logged on user, the app name and the server name</li>
 * <li>Log off.</li>
 * <li>Create a Simple Library Session and repeat the checks.</li>
 * </ol>
 */
public class SessionTest extends TestCase
{
    /**
     * Constructs the test.
     *
     * @param name the name of the test.
     */
    public SessionTest(final String name)
    {
        super(name);
    }

    /**
     * Gets all the suites for the tests.
     *
     * @return suites for the tests.
     */
    public static Test suite()
    {
        TestSuite suite = new TestSuite();

        // The suite runs the tests in this fixed order, so the LibAdmin account and the pools from
        // test01EnterpriseSession exist before the later tests run.
        suite.addTest(new SessionTest("test01EnterpriseSession"));
        suite.addTest(new SessionTest("test02LibrarySession"));
        suite.addTest(new SessionTest("testSimpleLibrarySession"));

        return suite;
    }

    /**
     * Entry point from the command line.
     *
     * @param args unused
     */
    public static void main(final String[] args)
    {
        TestRunner.run(suite());
    }

    /**
     * Creates an LibAdmin administrator and tries to log him on.
     */
    public void test01EnterpriseSession()
    {
        // Assertion failures are Errors, not Exceptions, so they pass through this catch and are
        // reported normally; only exceptions from the API reach the catch.
        try
        {
            // create an admin for our tests.
            AdminSetup myAdminSetup = new AdminSetup();
            // The LibAdmin account is created in both Workteam and WorkteamPoe; the logon below
            // uses these same credentials.
            myAdminSetup.createAdmin("LibAdmin", ItSetup.SERVER_NAME,
                    "Workteam", "WorkteamPoe");

            SessionManager           manager = SessionManager.getInstance();
            EnterpriseSession        session = manager.createEnterpriseSession();

            // test creation.
            Assert.assertNotNull(session);

            PoolConfiguration[] ar = null;

            // before we continue with testing this, we need a pool, so let's create one
            System.out.println("Adding poe and workteam libraries to pool.");
            // One pool for each library the admin was created for, both with the same settings;
            // they are started before logon.
            ar = new PoolConfiguration[2];
            ar[0] = new PoolConfiguration("Workteam", ItSetup.SERVER_NAME, 10, "ProxyUser", "ProxyUser");
            ar[1] = new PoolConfiguration("WorkteamPoe", ItSetup.SERVER_NAME, 10, "ProxyUser", "ProxyUser");
            manager.startPoolsFor(ar);

            // logon and perform testing.
            session.logon("LoginHandler", ItSetup.SERVER_NAME, "LibAdmin", "LibAdmin");

            // An exception from ping goes to the catch and fails the test, before the connection
            // state is asserted.
            session.ping();

            // assert that login succeded.
            Assert.assertTrue(session.isConnected().booleanValue());

            // test logged on user.
            User loggedUser = session.getLoggedOnUser();

            Assert.assertNotNull(loggedUser);

            // list all library names, there should be at least one!
            Collection names = session.getAllLibraryNames();

            Assert.assertTrue(names.size() > 0);

            // get a library object.
            Library lib = session.getLibraryByName("Workteam");

            Assert.assertNotNull(lib);

            // check app name.
            String appName = session.getAppName();

            // A null app name throws NullPointerException here, which the catch turns into a
            // failure.
            Assert.assertTrue(appName.equals("LoginHandler"));

            // check server name.
            String serverName = session.getServerName();

            Assert.assertTrue(serverName.equals(ItSetup.SERVER_NAME));

            session.ping();

            // log off and clean up idle pools.
            session.logoffWithCleanup(true);

            // destroy the session.
            manager.destroySession(session);
        }
        catch (Exception e)
        {
            // Assert.fail carries no message, so the printed message and stack trace are the only
            // detail of the cause.
            System.out.println(e.getMessage());
            e.printStackTrace();

            Assert.fail();
        }
    }

    /**
     * Logs the ADMIN user on through a library session.
     */
    public void test02LibrarySession()
    {
        try
        {
            SessionManager manager = SessionManager.getInstance();
            // Unlike the enterprise session, the library is named at logon and no pools are
            // started first.
            LibrarySession session = manager.createLibrarySession();

            // test creation.
            Assert.assertNotNull(session);

            // logon and perform testing.
            session.logon("LoginHandler", ItSetup.SERVER_NAME, "Workteam", "ADMIN", "ADMIN");

            session.ping();

            // assert that login succeded.
            Assert.assertTrue(session.isConnected().booleanValue());

            // test logged on user.
            User loggedUser = session.getLoggedOnUser();

            Assert.assertNotNull(loggedUser);

            // list all library names, there should be at least one!
            Collection names = session.getAllLibraryNames();

            Assert.assertTrue(names.size() > 0);

            // get a library object.
            Library lib = session.getLibraryByName("Workteam");

            Assert.assertNotNull(lib);

            // check app name.
            String appName = session.getAppName();

            Assert.assertTrue(appName.equals("LoginHandler"));

            // check server name.
            String serverName = session.getServerName();

            Assert.assertTrue(serverName.equals(ItSetup.SERVER_NAME));

            session.ping();

            // logoff.
            session.logoff();

            // test if session is still connected.
            Assert.assertTrue(!session.isConnected().booleanValue());

            // test if there is a returned user.
            loggedUser = session.getLoggedOnUser();
            // The session object stays usable after logoff and reports no logged-on user.
            Assert.assertNull(loggedUser);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();

            Assert.fail();
        }
    }

    /**
     * Logs the ADMIN user on through a simple library session.
     */
    public void testSimpleLibrarySession()
    {
        try
        {
            SessionManager manager       = SessionManager.getInstance();
            // App name and server are fixed when the session is created, so logon takes only
            // library, user and password.
            SimpleLibrarySession              session =
                manager.createSimpleLibrarySession("LoginHandler", ItSetup.SERVER_NAME);

            // test creation.
            Assert.assertNotNull(session);

            // logon and perform testing.
            session.logon( "Workteam", "ADMIN", "ADMIN");

            session.ping();

            // assert that login succeded.
            Assert.assertTrue(session.isConnected().booleanValue());

            // get a library object.
            Library lib = session.getLibraryByName("Workteam");

            Assert.assertNotNull(lib);

            // test logged on user.
            User loggedUser = session.getLoggedOnUser("Workteam");

            // On this session type the user is looked up per library, by the library name used at
            // logon.
            Assert.assertNotNull(loggedUser);

            // check app name.
            String appName = session.getAppName();

            Assert.assertTrue(appName.equals("LoginHandler"));

            // check server name.
            String serverName = session.getServerName();

            Assert.assertTrue(serverName.equals(ItSetup.SERVER_NAME));

            session.ping();

            // logoff.
            session.logoff();

            // test if session is still connected.
            Assert.assertTrue(!session.isConnected().booleanValue());

            // test if there is a returned user.
            loggedUser = session.getLoggedOnUser("Workteam");
            Assert.assertNull(loggedUser);
        }
        catch (Exception e)
        {
            // Only the stack trace is printed here; there is no separate message line.
            e.printStackTrace();

            Assert.fail();
        }
    }
}

package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.SimpleSession;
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
 * Steps:
 *  <ol>
 * <li>Create a session</li>
 * <li>Get a list of library names, assert that it is not empty</li>
 * <li>Get the library, the logged on user, the app name and the server name</li>
 * </ol>
 * </p>
 */
public class SimpleSessionTest extends TestCase {

	/**
	 * Constructs the test.
	 * 
	 * @param name the name of the test.
	 */
	public SimpleSessionTest(String name) {
		super(name);
	}

	/**
	 * Gets all the suites for the tests.
	 * 
	 * @return suites for the tests.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite();

		suite.addTest(new SimpleSessionTest("test01SimpleSessionTest"));		

        return suite;
	}

	/**
	 * Entry point from the command line.
	 * 
	 * @param args unused
	 */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	/**
	 * Logs the LibAdmin administrator on through a simple session.
	 */
	public void test01SimpleSessionTest() {
		try {
			SessionManager manager = SessionManager.getInstance();
			// App name and server are bound at creation; logon below takes only user and password.
			SimpleSession session = manager.createSimpleSession("LoginHandler", ItSetup.SERVER_NAME);

			// test creation.
			Assert.assertNotNull(session);

			try {
			// logon and perform testing.
			session.logon( "LibAdmin", "LibAdmin");
			try {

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
			
			// Checks the LibAdmin password against the Workteam library; this is the account
			// SessionTest.test01EnterpriseSession creates.
			Assert.assertTrue(lib.checkPassword("LibAdmin").booleanValue());

			// check app name.
			String appName = session.getAppName();

			Assert.assertTrue(appName.equals("LoginHandler"));

			// check server name.
			String serverName = session.getServerName();

			Assert.assertTrue(serverName.equals(ItSetup.SERVER_NAME));

			session.ping();

			} finally {
			// logoff.
			session.logoff();
			}
			
			} finally {
		    // destroy the session.
		    manager.destroySession(session);			
			}
            ItSetup.getLibrary("LibAdmin", "LibAdmin", 
                    SimpleSession.class);

		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();

			Assert.fail();
		}
	}
	
}

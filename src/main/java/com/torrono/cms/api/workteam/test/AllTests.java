/*
 * Builds one JUnit suite that runs the workteam test suites listed in addTests twice: first after
 * the enterprise session tests, then after the simple session tests. Each of these two blocks ends
 * with a cleanup test, and a server stop suite comes last. When the automatedTests system property
 * is true, building the suite also prepares the environment. It sets cluster and server names to
 * the local hostname, waits for the PM server to answer, then polls it until the cms program
 * reports started on one cluster, or on two when runProxyTests is true. A static timer is shared
 * between that start-up code and the status polling.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.impl.LibraryObjectCache;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.workteam.extensions.wom.test.BundleTest;

import java.rmi.RemoteException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestSuite that runs all the workteam tests
 *
 */
public class AllTests extends TestCase {

	/**
	 * Start-up clock shared by startProxyServers and checkProgramStartupStatus. It must be created
	 * before checkProgramStartupStatus runs, because the polling loop reads it, and the 240-second
	 * limit counts from its creation or last reset.
	 */
	private static ElapsedTime serverStartUpTimer;

	public AllTests(String name) {
		super(name);
	}

	public static void main (String[] args) {
		TestRunner.run (suite());
	}

	/**
	 * runs all the workteam tests once with an enterprise session
	 * and once with a simple session
	 */
	public static Test suite () {
		CmsLog.initialize("womtest");

		// Servers are started while the suite is being built, so start-up finishes before
		// TestRunner runs any test.
		TestSuite   suite = new TestSuite ("workteam Tests");

		// enable the cache
		//
		LibraryObjectCache.setEnabled (true);
	
		//  start the servers
		//
		startProxyServers();
		
		// run test cases
		//
		addEnterpriseSessionTests (suite);
		// Both blocks add the same addTests list, so the full set runs twice in one run,
		// enterprise block first.
		addSimpleSessionTests     (suite);
		
		// stop the servers
		//
		suite.addTest (StopServerTest.suite());

		// Final order is enterprise block, simple block, then StopServerTest.
		return suite;
	}

	/**
	 * Appends the shared workteam suites in a fixed order, so each listed suite runs after the
	 * session test its caller added just before. Each call builds fresh suite objects.
	 */
	public static void addTests (TestSuite suite) {
		suite.addTest (LibraryTest.suite          ());
		suite.addTest (WorkspaceTest.suite        ());
		suite.addTest (FacilityTest.suite         ());
		suite.addTest (CatalogTest.suite          ());
		suite.addTest (CatalogFolderTest.suite    ());
		suite.addTest (ConfigDocumentTest.suite   ());
		suite.addTest (ProjectTest.suite          ());
		suite.addTest (FolderTest.suite           ());
		suite.addTest (BookmarkTest.suite         ());
		suite.addTest (DocumentTest.suite         ());
		suite.addTest (EmailTest.suite            ());
		suite.addTest (CalendarTest.suite         ());
		suite.addTest (EventTest.suite            ());
		suite.addTest (DiscussionThreadTest.suite ());
		suite.addTest (MessageTest.suite          ());
		suite.addTest (InboxTest.suite            ());
		suite.addTest (IssueListTest.suite        ());
		suite.addTest (IssueTest.suite            ());
		suite.addTest (MilestoneListTest.suite    ());
		suite.addTest (MilestoneTest.suite        ());
		suite.addTest (ContactTest.suite          ());
		suite.addTest (GetObjectBySIDTest.suite   ());	
		suite.addTest (NewsTest.suite             ());
		suite.addTest (NoteTest.suite             ());
		suite.addTest (SecurityPolicyTest.suite   ());
		suite.addTest (NativeSecurityPolicyTest.suite   ());
		suite.addTest (SurveyTest.suite           ());
		suite.addTest (TaskListTest.suite         ());
		suite.addTest (TaskTest.suite             ());
		suite.addTest (TrusteeTest.suite          ());
		suite.addTest (VersionTest.suite          ());
		suite.addTest (WorkletDataTest.suite      ());
		suite.addTest (ObjectIdTest.suite         ());
		suite.addTest (ObjectFactoryTest.suite    ());
		suite.addTest (MetadataTest.suite         ());
		suite.addTest (CategoryTest.suite         ());
		suite.addTest (AttachmentTest.suite       ());
		suite.addTest (AssociationTest.suite      ());
		suite.addTest (AuditEntryTest.suite       ());
		suite.addTest (SearchTest.suite           ());
		suite.addTest (CatalogSearchTest.suite    ());
		suite.addTest (PrivilegeTest.suite        ());
		suite.addTest (ReviewTest.suite           ());
		suite.addTest (CheckoutSummaryTest.suite  ());
		suite.addTest (FavoritesTest.suite        ());
		suite.addTest (WorklistTest.suite         ());
		suite.addTest (SubscriptionsTest.suite    ());
		suite.addTest (TrashTest.suite            ());
		suite.addTest (BundleTest.suite 		  ());
		suite.addTest (SavedSearchTest.suite            ());
		suite.addTest (CommonSearchScopeTest.suite      ());
		suite.addTest (SavedSearchScopeTest.suite       ());
		suite.addTest (WorkspaceSearchTest.suite        ());
		suite.addTest (WorkspaceSearchTest2.suite       ());
		suite.addTest (SupervisedOperationsTest.suite   ());
		suite.addTest (ModifiedByTest.suite             ());	  
  		suite.addTest (ReportTest.suite                 ());
		suite.addTest (EndTimeCompletionTest.suite      ());
	}

	/**
	 * Added as the last test of each session block, so cleanup runs once after each full pass. A
	 * WorkteamException is printed and turned into a test failure instead of being propagated.
	 */
	public void testCleanup () {
		try {
			ItSetup.cleanup ();	   
		} catch (WorkteamException e) {
			e.printStackTrace ();
			Assert.fail();
		}
	}

	public static void addSimpleSessionTests (TestSuite suite) {
		suite.addTest (SessionManagerTest.suite  ());
		suite.addTest (SimpleSessionTest.suite   ());
		addTests (suite);
		suite.addTest (new AllTests ("testCleanup"));
	}

	public static void addEnterpriseSessionTests (TestSuite suite) {
		suite.addTest (SessionManagerTest.suite  ());
		suite.addTest (SessionTest.suite         ());
		addTests (suite);
		suite.addTest (new AllTests ("testCleanup"));
	}
	
	static void startProxyServers () {
		//Start proxyserver if run in Automated mode
		//Default is to run in manual test mode.
		//-DautomatedTests=true to activate automated env.
		String memServers = System.getProperty("automatedTests");
		System.out.println ("The automatedTests property is " + memServers);
		
		// Only the value true, in any letter case, enables start-up. A missing property or any
		// other value leaves the method doing nothing beyond the print above.
		if ((memServers != null) && (memServers.equalsIgnoreCase("true"))) {
			int numberOfServers = 1;
			//Override the number of servers for proxy tests
			//-DrunProxyTests=true to activate proxy tests env.
			String runProxyTests		    = System.getProperty("runProxyTests");
			if ((runProxyTests != null) && (runProxyTests.equalsIgnoreCase("true"))) {
				// With proxy tests, two clusters are polled: cmsproxycluster and then the local
				// host.
				numberOfServers = 2;
			}

			try {	
				System.out.println ("Setting system properties.......");

				// Both name properties take the local hostname, and pm.enabled and
				// application-local mode are set before checkPmStatus creates any PmClient.
				String hostname = java.net.InetAddress.getLocalHost().getHostName();
				System.setProperty("com.torrono.cms.cluster.name", hostname);
				System.setProperty("com.torrono.cms.server.name", hostname);
				System.setProperty("pm.enabled", "true");
				CmsApplicationLocal.setApplicationLocal(true);

				// PM status is checked, then checked again after sleeping m_timeToShutdown
				// milliseconds, which is 120000, two minutes, by default.
				checkPmStatus();

				//Wait the configured time before checking the PM server again.
				Thread.sleep(m_timeToShutdown.getInt());

				checkPmStatus();

				// The cluster name represents the hostname of the machine on which the servers are started/stopped
				// Get the hostname of the local machine. This will be the hostname of the CMS servers used for testing
				//
				String clusterName = java.net.InetAddress.getLocalHost().getHostName();
				if (numberOfServers == 2) {
					serverStartUpTimer = new 	ElapsedTime ();
					checkProgramStartupStatus ("cmsproxycluster", "cms");
					System.out.println("CMS server started on cmsproxycluster");

					// Resetting gives the second cluster its own 240-second budget; without it,
					// time spent waiting on cmsproxycluster would count against the local cluster.
					serverStartUpTimer.reset();
					checkProgramStartupStatus (clusterName, "cms");
					System.out.println("CMS server started on " + clusterName);
				}
				else { 
					serverStartUpTimer = new 	ElapsedTime ();
					checkProgramStartupStatus (clusterName, "cms");
					System.out.println("CMS server started on " + clusterName);
				} 

			} catch (Exception e) {
				// Any failure, such as an unresolvable hostname, an interrupted sleep or a
				// RemoteException while polling, prints the trace and ends the JVM with status 1,
				// so no tests run.
				e.printStackTrace(System.out);
				System.exit(1);
			}
		}
	}
	
	/**
	 * Keeps constructing a PmClient until one is created without an exception, or until elapsed
	 * seconds exceed m_timeToShutdown divided by 1000 (120 with the default). Retries follow one
	 * another with no pause. The method returns quietly either way, so an unreachable PM server is
	 * not reported here.
	 */
	private static void checkPmStatus(){
		boolean pmAvailable = false;
		ElapsedTime pmServerStartUpTimer = new ElapsedTime ();
		 while ((!pmAvailable) && (pmServerStartUpTimer.getElapsedSeconds() <= m_timeToShutdown.getInt() / 1000)) {
			 try {
				 new PmClient();
				 pmAvailable = true;
			 }
			 catch (Exception e) {
				 pmAvailable = false;
			 }
		 }
	}
	
	/**
	 * Uses the same automatedTests check as start-up. The if has no braces, so the whole try block
	 * is its body. The PmClient used for shutdown is kept in the static client field.
	 */
	static void stopProxyServers () {
		//Stop proxyserver if run in Automated mode only.
		String strAutomatedTests = System.getProperty("automatedTests");
		if ((strAutomatedTests != null) && (strAutomatedTests.equalsIgnoreCase("true")))
			try {
				System.out.println ("Shutdown the PM server......");

				client = new PmClient();
				client.shutdownPmServer();

			} catch (Exception e) {
				e.printStackTrace(System.out);
				System.exit(1);         
			}
	}

	/**
	 * Polls the PM server for programName on clusterName until the status equals started, ignoring
	 * case, or serverStartUpTimer reaches 240 elapsed seconds. Each reading that is not started
	 * prints a message and calls waitUntilElapsedSeconds(10) on the shared timer. The method
	 * returns at the limit even if the program never started, so the caller's "started" message
	 * can follow a timeout.
	 */
	private static void checkProgramStartupStatus (String clusterName, String programName) throws RemoteException {
		//Try every 10 seconds to find out if the cms server is started,  
		PmClient pmClient = new PmClient();
		String status = pmClient.getProgramStatus( clusterName, programName );
		while ((!status.equalsIgnoreCase("started")) && (serverStartUpTimer.getElapsedSeconds() < 240)) {  
			System.out.println(" Status of " + programName + " on cluster " + clusterName + " is " + status);
			status = pmClient.getProgramStatus( clusterName, programName );
			if (!status.equalsIgnoreCase("started")) {  
				System.out.println("Waiting ....");
				serverStartUpTimer.waitUntilElapsedSeconds( 10 );
			}
			else System.out.println ("Started");
		}  
	}

	/**
	 * Wait time in milliseconds, read through the com.torrono.tests.shutdownpm.waittime property
	 * and defaulting to 2*60*1000 = 120000. As a static initializer it is set during class
	 * initialization, before suite() can use it, even though it is declared last.
	 */
	private static IntSystemProperty m_timeToShutdown = new IntSystemProperty("com.torrono.tests.shutdownpm.waittime", 2*60*1000, false);
	static PmClient client = null;
	static String savePOELibrary = null;
}

/*
 * Assembles a JUnit suite of six notification test suites and can first bring up a local server
 * environment for them. suite calls startServers, which does nothing unless the dosetup system
 * property is true. When it is, startServers points the cluster and server names at this host,
 * restarts the PM server, switches the authentication library to Workteam and starts the cms
 * program. It stores the PmClient and the previous library name in static fields that stopServers
 * reads to stop cms, restore the library and shut the PM server down.
 */
package com.torrono.cms.api.workteam.notificationtest;

import com.torrono.cms.api.workteam.test.ItSetup;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.CmsConfig;
import com.torrono.cms.fc.config.EnterpriseConfig;
import com.torrono.cms.fc.pm.PmClient;

import java.net.InetAddress;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests extends TestCase {

	public AllTests(String name) {
		super(name);
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	/**
	 * Setup runs while the suite is being built, so the servers are up before the first test
	 * executes.
	 */
	public static Test suite() {

		startServers();

		TestSuite suite = new TestSuite("Notification Tests");

		suite.addTest(NotificationEventRuleSummaryTest.suite());
		suite.addTest(DocumentReviewEventTest.suite());
		suite.addTest(ReminderRuleByEmailTest.suite());

		suite.addTest(NotificationEventRuleTest.suite());
		suite.addTest(CustomEventTest.suite());
		suite.addTest(ReminderRuleByWorkspaceTest.suite());

		return suite;
	}

	/**
	 * This tests that cleanup succeeds.
	 */
	public void testCleanup() {
		try {
			ItSetup.cleanup();
		} catch (WorkteamException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	static void startServers() {

		String isSetup = System.getProperty("dosetup");
		System.out.println("The dosetup property is " + isSetup);

		// A missing property, or any value other than true (case ignored), skips all setup.
		if ((isSetup == null) || (isSetup.equalsIgnoreCase("true") == false)) {
			return;
		}

		try {
			System.out.println("Setting system properties.......");
			String hostname = InetAddress.getLocalHost().getHostName();
			System.setProperty("com.torrono.cms.cluster.name", hostname);
			System.setProperty("com.torrono.cms.server.name", hostname);
			System.setProperty("pm.enabled", "true");
			CmsApplicationLocal.setApplicationLocal(true);
			System.out.println("Restarting the PM if necessary.......");
			PmClient.restartPmServer();

			client = new PmClient();

			System.out.println("Setting the POE library .......");
			ClusterConfig cc = ClusterConfig.getLocalClusterConfig();
			CmsConfig cmsConfig = cc.getCmsConfig();
			// The old library name is kept so that stopServers can put it back.
			savePOELibrary = cmsConfig.getAuthenticationLibrary().toString();
			cmsConfig.setAuthenticationLibrary(new CiString("Workteam"));
			cc.setModified(true);
			EnterpriseConfig.getInstance().saveClusterConfigurations();
			System.out.println("Starting the CMS.......");
			client.startProgram("cms");
			System.out.println("Waiting for the CMS to start......");
			// Polls every three seconds with no time limit until cms reports started, and ignores
			// any exception from sleep.
			while (client.getProgramStatus("cms")
				.equals("started") == false) {
				try {
					Thread.sleep(3000);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			// Any setup failure prints its trace and ends the JVM with status 1.
			e.printStackTrace(System.out);
			System.exit(1);
		}
	}

	static void stopServers() {

		String isSetup = System.getProperty("dosetup");

		if ((isSetup == null) || (isSetup.equalsIgnoreCase("true") == false)) {
			return;
		}

		try {
			System.out.println("Stopping the server......");
			// stopProgram is sent again each second until the status reads stopped.
			while ((client.getProgramStatus("cms"))
					.equals("stopped") == false) {
				try {
					Thread.sleep(1000);
					client.stopProgram("cms");
				} catch (Exception e) {
				}
			}
			System.out.println("Setting the POE library .......");
			InetAddress.getLocalHost().getHostName();
			ClusterConfig cc = ClusterConfig.getLocalClusterConfig();
			CmsConfig cmsConfig = cc.getCmsConfig();
			cmsConfig.setAuthenticationLibrary(new CiString(savePOELibrary));
			cc.setModified(true);
			EnterpriseConfig.getInstance().saveClusterConfigurations();
			System.out.println("Shutdown the PM server......");
			client.shutdownPmServer();
		} catch (Exception e) {
			e.printStackTrace(System.out);
			System.exit(1);
		}
	}

	/**
	 * Set by startServers and read by stopServers; they stay null when setup is skipped.
	 */
	static PmClient client = null;
	static String savePOELibrary = null;

}

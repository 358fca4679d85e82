package com.torrono.cms.api.workteam.test;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Last test of AllTests: shuts down the PM server that AllTests.startProxyServers started. Like
 * the start, it does something only when run with -DautomatedTests=true.
 */
public class StopServerTest extends TestCase {

	public StopServerTest(String name) {
		super(name);
	}

	public static void main (String[] args) {
		TestRunner.run (suite());
	}

	public static Test suite () {
		return new TestSuite (StopServerTest.class);
	}

	public void testStopServers () {
		AllTests.stopProxyServers ();
	}
}

/*
 * Runs the bin/pm client commands as child processes against the fixture's program manager and
 * checks their printed output and exit lines. The first test takes the program "cms" through
 * status, stop and start, and waits for the reported status after each change. The second checks
 * that starting an already started program exits with 1.
 */
package com.torrono.cms.fc.pm;

import junit.framework.TestCase;

/**
 * PmClient, the operator's command line (bin/pm com.torrono.cms.fc.pm.PmClient command program),
 * on the program "cms" of this host's cluster configuration (the CMS server stand-in, started
 * automatically with the program manager).
 */
public class PmClientTest extends TestCase
{
    /**
     * Ninety seconds is the most each status wait may take.
     */
    private static final long TIMEOUT = 90000;

    public void testStatusStopAndStartOfProgram() throws Exception
    {
        PmClient pm = PmFixture.start();
        String host = PmFixture.getHostName();
        // Waiting first makes sure the status command below reports a settled state, not one in
        // transition.
        assertEquals("started", PmFixture.waitForStatus(pm, "cms", "started", TIMEOUT));
        assertTrue(command("status").indexOf("status= started for program cms in cluster " + host
            + " on server " + host) >= 0);

        assertTrue(command("stop").indexOf("stopping program cms in cluster " + host) >= 0);
        assertEquals("stopped", PmFixture.waitForStatus(pm, "cms", "stopped", TIMEOUT));
        assertTrue(command("status").indexOf("status= stopped for program cms") >= 0);

        assertTrue(command("start").indexOf("starting program cms in cluster " + host + " on server " + host) >= 0);
        assertEquals("started", PmFixture.waitForStatus(pm, "cms", "started", TIMEOUT));
    }

    public void testFailedCommandExitsWithOne() throws Exception
    {
        PmClient pm = PmFixture.start();
        assertEquals("started", PmFixture.waitForStatus(pm, "cms", "started", TIMEOUT));
        // "cms" is already started here, so this start command is expected to fail.
        String output = PmFixture.run(PmFixture.pmCommand(
            new String[] {"com.torrono.cms.fc.pm.PmClient", "start", "cms"}), PmFixture.getRootDir(), 60);
        assertTrue(output, output.endsWith("exit=1"));
    }

    /**
     * Runs one command on "cms" and requires the "exit=0" line that run appends last, so any
     * failing command fails the test with its full output.
     */
    private static String command(String command) throws Exception
    {
        String output = PmFixture.run(PmFixture.pmCommand(
            new String[] {"com.torrono.cms.fc.pm.PmClient", command, "cms"}), PmFixture.getRootDir(), 60);
        assertTrue(output, output.endsWith("exit=0"));
        return output;
    }
}

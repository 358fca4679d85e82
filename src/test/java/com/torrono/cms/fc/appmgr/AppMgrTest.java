/*
 * Starts AppMgr as a separate Java process with its output appended to target/appmgr-test.log. The
 * test waits for its program manager and for program "cms" to report started, then checks that
 * AppMgr has no child processes, which shows the program runs inside AppMgr's own JVM.
 */
package com.torrono.cms.fc.appmgr;

import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.pm.PmFixture;

import java.io.File;

import junit.framework.TestCase;

/**
 * AppMgr runs the program manager and the programs it starts inside its own JVM.
 */
public class AppMgrTest extends TestCase
{
    public void testProgramManagerAndProgramsRunInOneJvm() throws Exception
    {
        // one program manager per machine (FMA port 2637)
        PmFixture.stop();
        ProcessBuilder builder = new ProcessBuilder(PmFixture.javaCommand(PmFixture.getCmsDir(),
            new String[] {"com.torrono.cms.fc.appmgr.AppMgr"}));
        builder.directory(PmFixture.getRootDir());
        builder.redirectErrorStream(true);
        builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(PmFixture.getRootDir(), "target/appmgr-test.log")));
        Process appMgr = builder.start();
        try
        {
            PmClient pm = PmFixture.waitForPm(appMgr);
            assertEquals("started", PmFixture.waitForStatus(pm, "cms", "started", 90000));
            // children() lists only direct child processes, so a program launched as its own
            // process would make this count nonzero.
            assertEquals(0, appMgr.toHandle().children().count());
        }
        finally
        {
            if (appMgr.isAlive())
            {
                // waitFor after destroyForcibly makes sure the process has ended before the test
                // returns.
                appMgr.destroyForcibly().waitFor();
            }
        }
    }
}

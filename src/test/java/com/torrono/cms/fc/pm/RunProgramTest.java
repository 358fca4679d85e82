/*
 * Builds a temporary cms.dir holding the shipped programinit.properties and a
 * testprogram.properties that names the adapter and TestProgram. It then runs RunProgram in a
 * separate JVM on that directory. Afterwards it polls for the program's output file and checks
 * that the file reports this host's cluster and the fixture's program manager port. The temporary
 * directory is deleted in a finally block, even when an assertion fails.
 */
package com.torrono.cms.fc.pm;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * RunProgram starts one program without the program manager's start command: the program runs
 * through CmsInvokerMain, program.adapterClass (CmsProgramAdapter) and program.programClass, and
 * registers back with the program manager of this host.
 */
public class RunProgramTest extends TestCase
{
    public void testProgramRegistersWithProgramManager() throws Exception
    {
        PmClient pm = PmFixture.start();
        File cmsDir = Files.createTempDirectory("runprogram").toFile();
        try
        {
            runTestProgram(pm, cmsDir);
        }
        finally
        {
            PmFixture.deleteTree(cmsDir);
        }
    }

    private void runTestProgram(PmClient pm, File cmsDir) throws Exception
    {
        PmFixture.copyConfig(cmsDir, "config/programs/programinit.properties");
        // The file name without its ".properties" ending is the program name passed to RunProgram
        // below.
        Files.write(new File(cmsDir, "config/programs/testprogram.properties").toPath(),
            ("program.adapterClass=com.torrono.cms.fc.pm.CmsProgramAdapter\n"
                + "program.programClass=com.torrono.cms.fc.pm.TestProgram\n").getBytes("UTF-8"));

        String output = PmFixture.run(PmFixture.javaCommand(cmsDir,
            new String[] {"com.torrono.cms.fc.pm.RunProgram", "testprogram"}), cmsDir, 60);
        // RunProgram itself must exit with 0, but the program can write its file after that. The
        // loop below therefore polls for up to 90 seconds.
        assertTrue(output, output.endsWith("exit=0"));

        File out = new File(cmsDir, "testprogram.out");
        long end = System.currentTimeMillis() + 90000;
        while (!out.exists() && System.currentTimeMillis() < end)
        {
            Thread.sleep(500);
        }
        assertTrue("the program did not run (logs in " + cmsDir + "/logs)", out.exists());
        // The whole file content is compared exactly, so the cluster must be the lower-cased host
        // name and the port must be the one the fixture's manager reports.
        assertEquals("cluster=" + PmFixture.getHostName() + "\npmPort=" + pm.getPort() + "\n",
            new String(Files.readAllBytes(out.toPath()), "UTF-8"));
    }
}

package com.torrono.cms.fc.pm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import junit.framework.Assert;

/**
 * Test fixture: the program manager of this host started as the README starts it (bin/pm, a child
 * process), once per test JVM, and stopped (bin/pm stop) when the JVM ends. Tests call start()
 * first; a test may stop it, and the next start() starts it again. The FMA locator uses the fixed
 * UDP port 2637, so only one program manager runs on a machine at a time.
 * Its output goes to target/pm-fixture.log.
 */
public final class PmFixture
{
    /** How long the program manager may take to answer after its start. */
    private static final long START_TIMEOUT_MILLIS = 120000;

    private static Process ms_pm;
    private static PmClient ms_client;
    private static boolean ms_hookAdded;

    private PmFixture()
    {
    }

    /**
     * Starts the program manager unless the fixture's one runs, and returns a client that it
     * answered.
     */
    public static synchronized PmClient start() throws Exception
    {
        if (ms_pm != null && ms_pm.isAlive())
        {
            return ms_client;
        }
        if (!ms_hookAdded)
        {
            Runtime.getRuntime().addShutdownHook(new Thread()
            {
                public void run()
                {
                    try
                    {
                        PmFixture.stop();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            ms_hookAdded = true;
        }
        ProcessBuilder builder = new ProcessBuilder(pmCommand(new String[0]));
        builder.directory(getRootDir());
        builder.redirectErrorStream(true);
        builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(getRootDir(), "target/pm-fixture.log")));
        ms_pm = builder.start();
        ms_client = waitForPm(ms_pm);
        return ms_client;
    }

    /**
     * Starts the program manager (see start()) and waits until it runs the program "cms", the CMS
     * server stand-in it starts with it; starts that program if it does not run.
     */
    public static synchronized PmClient startWithCms() throws Exception
    {
        PmClient client = start();
        if (!"started".equals(waitForStatus(client, "cms", "started", START_TIMEOUT_MILLIS)))
        {
            client.startProgram(getHostName(), getHostName(), "cms");
            Assert.assertEquals("started", waitForStatus(client, "cms", "started", START_TIMEOUT_MILLIS));
        }
        return client;
    }

    /**
     * Uses the program manager that already runs on this host, with its "cms" program, or starts
     * one (see startWithCms()). A manager the fixture did not start is left running.
     */
    public static synchronized PmClient attachOrStartWithCms() throws Exception
    {
        if (ms_pm == null)
        {
            try
            {
                PmClient client = new PmClient(getHostName());
                if ("started".equals(client.getPmServerStatus())
                    && "started".equals(waitForStatus(client, "cms", "started", START_TIMEOUT_MILLIS)))
                {
                    return client;
                }
            }
            catch (Exception e)
            {
                // none runs: start one
            }
        }
        return startWithCms();
    }

    /**
     * Stops the fixture's program manager with bin/pm stop and returns its exit value, or -1 when
     * none ran. A manager that has not ended after a minute is killed.
     */
    public static synchronized int stop() throws Exception
    {
        if (ms_pm == null)
        {
            return -1;
        }
        Process pm = ms_pm;
        ms_pm = null;
        ms_client = null;
        if (pm.isAlive())
        {
            run(pmCommand(new String[] {"stop"}), getRootDir(), 120);
        }
        if (!pm.waitFor(60, TimeUnit.SECONDS))
        {
            pm.destroyForcibly().waitFor();
            return -1;
        }
        return pm.exitValue();
    }

    /**
     * Waits until a program manager on this host answers with the status "started", and fails
     * when the given process ends first.
     */
    public static PmClient waitForPm(Process process) throws Exception
    {
        long end = System.currentTimeMillis() + START_TIMEOUT_MILLIS;
        Exception last = null;
        while (System.currentTimeMillis() < end)
        {
            if (!process.isAlive())
            {
                Assert.fail("program manager ended with " + process.exitValue() + " (see target/pm-fixture.log)");
            }
            try
            {
                PmClient client = new PmClient(getHostName());
                if ("started".equals(client.getPmServerStatus()))
                {
                    return client;
                }
            }
            catch (Exception e)
            {
                last = e;
            }
            Thread.sleep(500);
        }
        throw new IllegalStateException("program manager did not answer in time", last);
    }

    /**
     * Waits until the program manager reports the status for the program, and returns the last
     * status it reported.
     */
    public static String waitForStatus(PmClient client, String program, String status, long timeoutMillis)
        throws Exception
    {
        long end = System.currentTimeMillis() + timeoutMillis;
        String current = client.getProgramStatus(getHostName(), program);
        while (!status.equals(current) && System.currentTimeMillis() < end)
        {
            Thread.sleep(500);
            current = client.getProgramStatus(getHostName(), program);
        }
        return current;
    }

    public static String getHostName() throws IOException
    {
        return InetAddress.getLocalHost().getHostName().toLowerCase();
    }

    /** The project root: the working directory of the build's tests. */
    public static File getRootDir()
    {
        return new File(System.getProperty("user.dir")).getAbsoluteFile();
    }

    /** The cms.dir root shipped in the repo. */
    public static File getCmsDir()
    {
        return new File(getRootDir(), "cmsroot");
    }

    /** bin/pm with the given arguments. */
    public static List pmCommand(String[] args)
    {
        List command = new ArrayList();
        command.add(new File(getRootDir(), "bin/pm").getPath());
        command.addAll(Arrays.asList(args));
        return command;
    }

    /**
     * A java command on the class path bin/pm uses plus target/test-classes, with cms.dir set to the
     * given root; args are JVM options, the main class and its arguments.
     */
    public static List javaCommand(File cmsDir, String[] args) throws IOException
    {
        File root = getRootDir();
        String classpath = new File(root, "target/classes").getPath() + File.pathSeparator
            + new String(Files.readAllBytes(new File(root, "target/classpath.txt").toPath()), "UTF-8").trim()
            + File.pathSeparator + new File(root, "target/test-classes").getPath();
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-Dcms.dir=" + cmsDir.getAbsolutePath());
        command.add("-cp");
        command.add(classpath);
        command.addAll(Arrays.asList(args));
        return command;
    }

    /**
     * Runs a command to its end (killed after the timeout) and returns its output, standard error
     * included; the exit value is appended as a last line "exit=N".
     */
    public static String run(List command, File dir, long timeoutSeconds) throws Exception
    {
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.directory(dir);
        builder.redirectErrorStream(true);
        final Process process = builder.start();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Thread reader = new Thread()
        {
            public void run()
            {
                try
                {
                    InputStream in = process.getInputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0)
                    {
                        synchronized (out)
                        {
                            out.write(buf, 0, n);
                        }
                    }
                }
                catch (IOException e)
                {
                    // the process ended
                }
            }
        };
        reader.start();
        if (!process.waitFor(timeoutSeconds, TimeUnit.SECONDS))
        {
            process.destroyForcibly().waitFor();
        }
        reader.join(5000);
        synchronized (out)
        {
            return out.toString("UTF-8") + "\nexit=" + process.exitValue();
        }
    }

    /** Deletes a directory tree, as far as it can. */
    public static void deleteTree(File file)
    {
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            deleteTree(files[i]);
        }
        file.delete();
    }

    /** Copies a file of the shipped cms.dir root into another root. */
    public static void copyConfig(File toCmsDir, String path) throws IOException
    {
        File to = new File(toCmsDir, path);
        to.getParentFile().mkdirs();
        Files.copy(new File(getCmsDir(), path).toPath(), to.toPath());
    }
}

/*
 * Runs a command line as a child process on a background thread. main accepts one or two arguments
 * (the command and an optional delay), starts a thread running run(), then sleeps for the delay.
 * run() launches the process, hands its output and error streams to StreamReader threads, and
 * waits for the process to exit.
 */
package com.torrono.cms.fc.util;

import java.io.IOException;

public class RunCommand implements Runnable {

    /**
     * Milliseconds that main sleeps when no delay argument is given.
     */
    private static final int DEFAULT_DELAY = 5000;

    private String command = null;

    public RunCommand(String command)
    {
        this.command = command;
    }

    public static final void main(String[] args)
    {
        String command = null;
        int    delay   = DEFAULT_DELAY;
        Thread runner  = null;

        if ((args.length < 1) || (args.length > 2))
        {
            System.out.println("Invalid number of arguments");
            usage();
            return;
        }

        if (args[0] != null)
            command = args[0];
        else
        {
            usage();
            return;
        }

        // An optional second argument replaces the delay. For example, "2000" makes main sleep
        // 2000 ms, while "abc" prints usage and returns before any thread starts.
        if ((args.length == 2) && (args[1] != null))
        {
            try
            {
                delay = Integer.parseInt(args[1]);
            }
            catch (NumberFormatException exc)
            {
                System.out.println("Invalid delay argument.  Delay should be a valid decimal number");
                usage();
                return;
            }
        }


        runner  = new Thread(new RunCommand(command));

        runner.start();

        try
        {
            // main never joins the runner thread, so this sleep is its only wait.
            Thread.sleep(delay);
        }
        catch (InterruptedException exc)
        {
            exc.printStackTrace();
        }
    }

    private static void usage()
    {
        System.out.println("Usage: java RunCommand \"<command>\" [<delay>]");
    }

    public void run()
    {
        Process p     = null;
        StreamReader inThread = null;
        StreamReader errThread = null;

        try {
            p = Runtime.getRuntime().exec(command);
        } catch (IOException ex) {
            System.err.println(ex.getMessage());
            return;
        }

        // Both streams get their own StreamReader, started before waitFor blocks.
        inThread = new StreamReader(p.getInputStream());
        errThread = new StreamReader(p.getErrorStream());
        inThread.start();
        errThread.start();

        try {
            p.waitFor();
        } catch (InterruptedException ex) {
                System.err.println(ex.getMessage());
        }

    }
}

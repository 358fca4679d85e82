/*
 * Background thread that asks JniUtils for a thread dump every ten seconds while the class logger
 * has debug enabled, and ends when debug logging is off at startup or after any sleep.
 */
package com.torrono.cms.fc.base;

/**
* Class ThreadDumper.  Calls JniUtils.generateThreadDump() every 10 seconds from a seperate thread.
**/
class ThreadDumper extends Thread
{

    protected static CmsLogger ms_logger;
    static 
    {
        ms_logger = CmsLogger.getLogger(ThreadDumper.class);
    }

    public ThreadDumper()
    {
    }

    public void run()
    {
        if (!ms_logger.isDebugEnabled())
        {
            return;
        }
        System.out.println("JniUtils.ThreadDumper.run(): starting up thread dumper");
        ms_logger.debug("JniUtils.ThreadDumper.run(): starting up thread dumper");
        while (true)
        {
            try
            {
                // Exceptions from the sleep, including interruption, are ignored, so an interrupt
                // does not end the loop; only the debug check below does.
                Thread.sleep(10000);
            }
            catch (Exception e)
            {
            }
            if (!ms_logger.isDebugEnabled())
            {
                return;
            }
            ms_logger.debug("JniUtils.ThreadDumper.run(): starting up thread dumper");
            JniUtils.generateThreadDump();
        }

    }

}

/*
 * Runs one ImThread on a Java thread of its own, copying the runner's name, priority and daemon
 * flag at construction. run marks the ImThread as current for this thread, invokes its run method,
 * and in a finally block clears the runner's thread reference and removes the ImThread from the
 * thread group, so that cleanup happens even when run throws.
 */
package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThreadGroup;

/**
 * This Thread implementation runs the ImThread of a
 * {@link ThreadForkRunner} and clears the runner when it finishes.
 */
class ForkedThread extends Thread
    {

    public ForkedThread (ThreadForkRunner runner)
        {
        // Copied once here, before start, so later changes to the runner do not affect this
        // thread.
        setName(runner.getName());
        setPriority(runner.getPriority());
        setDaemon(runner.isDaemon());
        m_runner = runner;
        }

    public void run() 
        {
        boolean debug = ms_logger.isDebugEnabled();
        // Done before the try, so it is in place for the whole of the ImThread's run.
        m_runner.getImThread().setCurrentImThread();
        try
            {
            if (debug)
                ms_logger.debug("ForkThread.run(): calling " +
                                    m_runner.getImThread().getClass().getName() + 
                                    ".run()");
            m_runner.getImThread().run();
            if (debug)
                ms_logger.debug("ForkThread.run(): finished calling " +
                                    m_runner.getImThread().getClass().getName() + 
                                    ".run()");
            }
        finally
            {
            m_runner.clearThread();
            ImThreadGroup.getInstance().remove(m_runner.getImThread());
            }
        }

    private ThreadForkRunner m_runner;
    
    private static CmsLogger ms_logger = CmsLogger.getLogger(ForkedThread.class);
    }

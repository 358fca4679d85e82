package com.torrono.cms.fc.scheduler;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.util.MapUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A multi threaded implementation of a task scheduler.
 *
 * @see TaskScheduler
 */
public final class MultiTaskScheduler extends TaskScheduler
{
    // how long to wait for a thread to free up before logging (in seconds)
    private static final int THREAD_WAIT_WARNING_TIME = 60;

    // how long to wait for available thread before waking up (in ms)
    private static final long THREAD_MONITOR_TIME_MS = 10 * 1000L;

    // used to keep track of how many concurrent task should be running at max
    private int m_maxThreads;

    // the threads to execute the tasks
    private Map m_threads = new Hashtable();

    private int m_threadId = 0;

    // the timer used for determining how long we have been waiting
    private ElapsedTime m_availableThreadWaitTimer = new ElapsedTime();

    // the timer used for determining when the last wait message was logged
    private ElapsedTime m_lastLogTimer = new ElapsedTime();

    // the logger
    private static CmsLogger ms_logger =
            CmsLogger.getLogger(MultiTaskScheduler.class);

    /**
     * Creates a new multi threaded TaskScheduler.
     *
     * @param name                   the name of the Scheduler used for logging.
     * @param connector              The connector used by this scheduler
     * @param loopFrequencyInSeconds how long to sleep in seconds between each
     *                               execution of the for loop.
     * @param maxThreads             the number of threads allowed to be running
     *                               concurrently.
     */
    public MultiTaskScheduler(String name, TaskSchedulerConnector connector,
                              int loopFrequencyInSeconds, int maxThreads)
    {
        super(name, connector, loopFrequencyInSeconds);

        // cache the maximum allowable threads
        m_maxThreads = maxThreads;
    }

    /**
     * This method is called after the sleep occurs to allow subclasses to
     * add to the wait condition.  Returning false means keep waiting.<p>
     * This implementation of <code>waitCondition</code> checks to make sure
     * there is an available processing thread before checking for tasks.
     *
     * @return True if the scheduler can proceed, false otherwise.
     */
    public boolean waitCondition()
    {
        // check for an available thread
        if (!checkForAvailableThread())
        {
            // false means wait longer
            return false;
        }

        // check for tasks to run
        return super.waitCondition();
    }

    /**
     * Checks to see if there is an available thread to process a task.  If
     * there is no available thread, then this will wait a limited time for a
     * thread to free.<p>
     *
     * @return True if the caller can proceed (start a task thread), false if
     *         we have to check again
     */
    protected synchronized boolean checkForAvailableThread()
    {
        // see if there is a thread to process the task
        if (m_threads.size() >= m_maxThreads)
        {
            // Entries in m_threads are removed only by finishedTask(), so the count stays at the
            // limit until a running task reports back.
            if (ms_logger.isDebugEnabled())
            {
                ms_logger.debug("MultiTaskScheduler.checkForAvailableThread():" +
                        " waiting for available thread");
            }

            // wait a max amount of time - so that log warnings can get written
            try
            {
                // wait() releases this object's monitor, which lets finishedTask() enter and call
                // notifyAll(). The 10 s limit returns control even without a notification, so the
                // warning below can still be written.
                this.wait(THREAD_MONITOR_TIME_MS);
            } catch (Exception e)
            {
                // ignore
            }

            // write a log message if we have been waiting too long
            if (m_lastLogTimer.getElapsedSeconds() > THREAD_WAIT_WARNING_TIME
                    && m_threads.size() >= m_maxThreads)
            {
                // Restarting this timer limits the info message to once per 60 s while all threads
                // stay busy.
                m_lastLogTimer = new ElapsedTime();
                // The reported time runs from the last task that finished, not from when this wait
                // began.
                ms_logger.info("MultiTaskScheduler.run(): have been waiting for " +
                        m_availableThreadWaitTimer.getElapsedSeconds() + " seconds " +
                        "for a scheduled task to finish.  Here are the list of tasks" +
                        " running: " + getRunningTaskList());
            }
        }

        // check current state
        if (m_threads.size() < m_maxThreads)
        {
            // execute the task
            return (true);
        }
        else
        {
            // Returning false makes processTask() call again, or makes waitCondition() keep
            // waiting without loading tasks from the connector.
            return (false);
        }
    }


    /**
     * Starts a thread to process the supplied task
     *
     * @param task the task to process
     */
    protected synchronized void processTask(ScheduledTask task)
    {
        // see if there is a thread to process the task
        while (!checkForAvailableThread())
        {
            // continue checking
        }

        // start the task
        startTask(task);
    }

    /**
     * Tells this scheduler that a task has finished.
     *
     * @param task the task that finished
     */
    public synchronized void finishedTask(ScheduledTask task)
    {
        // reset the last wait timer since a thread finished
        m_availableThreadWaitTimer = new ElapsedTime();
        // Both fields point at the same new timer, so the wait time and the next warning are both
        // measured from the latest finished task until a warning replaces the log timer.
        m_lastLogTimer = m_availableThreadWaitTimer;

        // remove the thread from the active list
        m_threads.remove(task);

        // notify the thread that is waiting for an available thread that there
        // is now one available
        notifyAll();
    }

    /**
     * Starts the process of running the supplied task in the background.
     *
     * @param task the task to run in the background.
     */
    private synchronized void startTask(ScheduledTask task)
    {
        // create the thread
        TaskSchedulerThread thread = new TaskSchedulerThread(this, task.getId(), task);

        // keep track of the thread
        m_threads.put(task, thread);
    }

    /**
     * Gets a list of the tasks that are currently running.
     *
     * @return the list of tasks running.
     */
    private String getRunningTaskList()
    {
        // get a thread safe copy of the threads
        Map threads = MapUtils.cloneMap(m_threads);

        // loop over all of the threads and get the associated tasks
        List taskList = new ArrayList();
        // The keys are the tasks themselves. ScheduledTask does not override equals, so
        // finishedTask() must receive the same task object that startTask() stored, or the entry
        // stays and keeps a thread slot taken.
        for (Iterator it = threads.keySet().iterator(); it.hasNext();)
        {
            ScheduledTask task = (ScheduledTask) it.next();
            taskList.add(task);
        }

        // turn the list into an array
        ScheduledTask[] taskArray = new ScheduledTask[taskList.size()];
        taskList.toArray(taskArray);

        // get the task list
        return (super.getTaskList(taskArray));
    }

}

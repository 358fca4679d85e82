package com.torrono.cms.fc.scheduler;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;

/**
 * <code>TaskScheduler</code> is a base implementation of a task scheduler,
 * written in such a way to reduce the amount of busy wait threads spinning.<p>
 *
 * <code>TaskScheduler</code> get's tasks from connectors, keeps track of how
 * many times a task has been run already, and the next time the task should
 * be run.
 *
 */
public class TaskScheduler extends ImThread
{

    //////////////////////////////////// FIELDS ////////////////////////////////////

    private TaskSchedulerConnector m_connector;

    private ScheduledTask m_nextTaskToRun;

    /**
     * The current batch from the connector. Null means a new batch must be loaded, and m_taskIndex
     * points at the next task in the batch.
     */
    private ScheduledTask[] m_tasks;
    private int m_taskIndex = 0;

    protected static final int MAX_CACHED_TASKS = 10;

    private static CmsLogger ms_logger =
            CmsLogger.getLogger(TaskScheduler.class);

    ////////////////////////////// CONSTRUCTORS ////////////////////////////////////

    /**
     * Creates a new TaskScheduler and starts its thread.
     *
     * @param name                   the name of the Scheduler used for logging.
     * @param connector              the interface between this task scheduler and
     *                               the task thread.
     * @param loopFrequencyInSeconds how long to sleep in seconds between each
     *                               execution of the for loop.
     */
    public TaskScheduler(String name,
                         TaskSchedulerConnector connector,
                         int loopFrequencyInSeconds)
    {
        // basic settings
        setName(name);
        setRunForever(true);
        setDaemon(true);

        // settings to avoid the checker
        setLoopFrequency(loopFrequencyInSeconds);
        // Example: a loop frequency of 30 s gives a hung time of 600 s and a slow time of 150 s.
        setHungTimeInSeconds(loopFrequencyInSeconds * 20);
        setSlowTimeInSeconds(loopFrequencyInSeconds * 5);

        // connector used for getting tasks to execute and updating their status
        m_connector = connector;

        // startup thread which will begin the loop method
        start();
    }

    ///////////////////////////// PUBLIC METHODS ///////////////////////////////

    /**
     * This method is called after the sleep occurs to allow subclasses to
     * add to the wait condition.  Returning true means that tasks are
     * available and <code>run()</code> can proceed.<p> This implementation of
     * <code>waitCondition</code> loads tasks from the connector.  There is a max of
     * <code> 10 tasks </code> cached at a time (MAX_CACHED_TASKS).
     *
     * @return True if there are tasks to run, otherwise the base wait condition.
     */
    public boolean waitCondition()
    {
        // The connector is only asked for tasks once the previous batch has been fully handed to
        // run(). A partly used batch is never reloaded.
        boolean logDebug = ms_logger.isDebugEnabled();

        // see if there are more tasks to run
        if (m_tasks != null)
        {
            // we have tasks - proceed
            return true;
        }

        // get a reference to the connector
        TaskSchedulerConnector connector = getConnector();

        // check for tasks
        try {
            // get the next tasks from the connector
            m_tasks = connector.loadNextTasks(MAX_CACHED_TASKS, System.currentTimeMillis());

            // Log trace level debugging if turned on.
            if (logDebug)
            {
                // A null array from the connector fails here or at the length check below, and is
                // logged as a load failure.
                ms_logger.debug("TaskScheduler.run(): loaded " + m_tasks.length
                        + " tasks" + getTaskList(m_tasks));
            }

            // reset the task index
            m_taskIndex = 0;

            // see if we have tasks to execute
            if (m_tasks.length > 0)
            {
                // tasks are available - continue to run() method
                return true;
            }
            else
            {
                // set the tasks back to null since we have not tasks to run
                m_tasks = null;
            }
        }
        catch (RuntimeException e)
        {
            // The exception does not propagate out of waitCondition(). The base wait condition
            // decides instead.
            ms_logger.warn("Failure in loading tasks", e);
        }

        // no tasks - defer to the base wait condition
        return super.waitCondition();
    }

    /**
     * Executes the next task that needs to be run.
     */
    public void run()
    {
        ms_logger.isDebugEnabled();

        // insure that there are tasks to execute
        if (m_tasks == null)
        {
            // no tasks to execute - return
            return;
        }

        // double check to insure we don't end up with a race condition below
        if (m_taskIndex >= m_tasks.length)
        {
            ms_logger.warn("TaskScheduler.run(): had to reset the taskIndex");
            m_tasks = null;
            m_taskIndex = 0;
            return;
        }

        // get the task to run
        ScheduledTask task = m_tasks[m_taskIndex];

        // look to the next task
        m_taskIndex++;
        // Clearing the batch after its last task makes the next waitCondition() load a fresh one.
        if (m_taskIndex >= m_tasks.length)
        {
            m_tasks = null;
            m_taskIndex = 0;
        }

        // Called after the index has moved on, so a task that throws or blocks is not handed out
        // again from this batch.
        processTask(task);
    }

    // Get the connector used to communicate with task and persistent storage
    public final TaskSchedulerConnector getConnector()
    {
        return m_connector;
    }

    /**
     * Processes the supplied task.  For a multi threaded scheduler, this means
     * starting a thread to process the supplied task - while for a single
     * threaded scheduler this means directly processing the task.
     *
     * @param task the task to process.
     */
    protected void processTask(ScheduledTask task)
    {
        ms_logger.isDebugEnabled();
        try
        {
            // now run the task
            task.execute();
        }
        catch (Exception e)
        {
            // log the failure and continue with rescheduling
            ms_logger.warn("TaskScheduler.run():  exception occurred " +
                    "while trying to execute task: " + task.getId(), e);
        }

        // Rescheduling runs even after a failed execution, so a failed run still counts as an
        // execution and gets a next time.
        try
        {
            // schedule the task to run again
            // Note: if the task is a one time task scheduled for one time
            // in the future, it will be run in the future, it will not rerun
            // now.  this will cause tasks that should have already run to run
            // now, themn will cause the next iteration to schedule them to run
            // sometime in the future.
            ScheduledTask newTask = task.cloneTask();

            // The clone is updated instead of the original, which may already be sealed and locked
            // against sets. The count rises by one per run, so 2 becomes 3.
            newTask.setExecutionCount(newTask.getExecutionCount() + 1);
            ExecutionSchedule schedule = newTask.getExecutionSchedule();

            // if the schedule has something in it (we always have a schedule -
            // but it could say "RUN ONCE NOW", meaning the last execution
            // time is 0 and we want it to run as soon as possible)
            if (schedule != null)
            {
                // set the last execution time to the last this task was suppose
                // to be run (this is changed after the task executes - thus the
                // next time to run calculation needs to use this new execution
                // time.)
                long nextTime = schedule.getNextExecutionTime();
                // The recorded last execution time is the time the run was scheduled for, not the
                // time it actually ran.
                newTask.setLastExecutionTime(nextTime);
                // Must follow the count increment, since the next time is calculated from the new
                // count.
                newTask.setNextTimeToRun();
            }

            // Sealed before the connector sees it, so any set after the connector reads the task
            // throws.
            newTask.seal();

            // persist the state of the task for history
            getConnector().updateTask(newTask);
        }
        catch (Exception e)
        {
            ms_logger.warn("TaskScheduler.run():  exception occurred " +
                    "while trying to set the next time to run: " +
                    task.getId(), e);
        }
    }

    /**
     * Formats the supplied list of tasks into a string used for the purpose
     * of logging.
     *
     * @param tasks the list of tasks.
     * @return an string display of the task list.
     */
    protected final String getTaskList(ScheduledTask[] tasks)
    {
        // Each task becomes one indented line with its index, id, count and schedule. A null entry
        // or null schedule throws NullPointerException.
        StringBuffer buf = new StringBuffer();
        buf.append(CmsLog.lineSeparator);
        for (int i = 0; i < tasks.length; i++)
        {
            buf.append("    ");
            buf.append(i);
            buf.append(": ");
            buf.append( " id=" + tasks[i].getId());
            buf.append(" cnt=");
            buf.append(tasks[i].getExecutionCount());
            buf.append(" ");
            buf.append(tasks[i].getExecutionSchedule().toString());
            buf.append(CmsLog.lineSeparator);
        }
        return buf.toString();
    }
}

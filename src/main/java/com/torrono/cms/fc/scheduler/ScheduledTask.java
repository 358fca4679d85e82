package com.torrono.cms.fc.scheduler;

import com.torrono.cms.fc.base.CmsLogger;

/**
 * Object used to store information about a task to be scheduled.
 *
 * @see TaskScheduler
 */
public class ScheduledTask
        implements Cloneable
{
    //////////////////////////////////// CONSTANTS ////////////////////////////////////

    public static final int TASK_STATE_WAITING = 1;
    public static final int TASK_STATE_READY = 2;
    public static final int TASK_STATE_RUNNING = 3;

    //////////////////////////////////// FIELDS ////////////////////////////////////
    // This flag allows clones of this object to be sealed.
    private boolean m_initialized = false;
    /**
     * Sets are allowed until the first get after seal(). From then on every setter throws
     * IllegalStateException.
     */
    private boolean m_setsAllowed = true;
    // This flag insures that only one thread at a time is doing our execute.
    private boolean m_executing = false;
    // The id is used to track problems across multiple executions
    private String m_id;
    // The task is arbitrary data objects and typically has information
    // or connections needed to execute the task.
    private Object m_task;
    // An integer value used to track how many times the task has been executed so far.
    private int m_executionCount = 0;
    // Typically in ms, the time of the last execution
    private long m_lastExecutionTime = 0;
    // This is used to determine when the task runs next
    private ExecutionSchedule m_schedule;
    // The connector represents the link to the underlying connectivity
    // used to execute and update the task.
    private TaskSchedulerConnector m_connector;
    /**
     * Starts as waiting. The shown code moves it only to running and back to waiting.
     */
    private int m_status = TASK_STATE_WAITING;
    // The logger to use for log messages
    private static CmsLogger ms_logger =
            CmsLogger.getLogger(ScheduledTask.class);

    ////////////////////////////// CONSTRUCTORS ///////////////////////////////////
    public ScheduledTask(String executionId,
                         ExecutionSchedule schedule,
                         TaskSchedulerConnector connector)
    {
        if (schedule == null)
        {
            throw new IllegalArgumentException("Execution Schedule was null");
        }
        m_id = executionId;
        m_schedule = schedule;
        m_connector = connector;
        // Without a separate task object, the id itself serves as the task.
        m_task = executionId;
    }

    // Constructor for a ScheduledTask with an custom object.
    public ScheduledTask(String executionId,
                         Object task,
                         ExecutionSchedule schedule,
                         TaskSchedulerConnector connector)
    {
        if (schedule == null)
        {
            throw new IllegalArgumentException("Execution Schedule was null");
        }
        m_id = executionId;
        m_task = task;
        m_schedule = schedule;
        m_connector = connector;
    }

    // Constructor that defaults the ExecutionSchedule to being run once effective immediately
    public ScheduledTask(String id, TaskSchedulerConnector connector)
    {
        this(id, ExecutionSchedule.getRunOnceSchedule(), connector);
    }

    // Constructor to default the ExecutionSchedule to being run once effective immediately
    public ScheduledTask(String executionId, Object task,
                         TaskSchedulerConnector connector)
    {
        this(executionId, task, ExecutionSchedule.getRunOnceSchedule(), connector);
    }

    /**
     * Clones this task using the current values for the
     * ScheduledTask member variables.
     *
     * @return A cloned task that still references the same connector and task.
     */
    public ScheduledTask cloneTask()
    {
        // The clone shares the id, task object, schedule and connector references, and copies the
        // count and last execution time. It starts unsealed with waiting status, so its setters
        // work even when this task is locked.
        ScheduledTask clonedTask = new ScheduledTask(getId(),
                getTask(),
                getExecutionSchedule(),
                m_connector);
        clonedTask.setExecutionCount(getExecutionCount());
        clonedTask.setLastExecutionTime(getLastExecutionTime());
        return clonedTask;
    }

    /////////////////////////// PUBLIC METHODS //////////////////////////////
    // When a ScheduledTask is sealed, a get call will lock
    // out later calls to set values.
    public synchronized void seal()
    {
        // Sealing alone does not block sets. The lock takes effect on the next getter call.
        m_initialized = true;
    }

    // The identifier for tracking log messages
    public synchronized String getId()
    {
        markGetIsCalled();
        return m_id;
    }

    // A generic object that can be used by the connector to operate
    public synchronized Object getTask()
    {
        markGetIsCalled();
        return m_task;
    }

    // Used to determine when to run a task next
    public synchronized ExecutionSchedule getExecutionSchedule()
    {
        markGetIsCalled();
        return m_schedule;
    }

    // Returns true if there are executions left, always returns true
    // if the task is set to run forever
    public synchronized boolean hasExecutionsLeft()
    {
        markGetIsCalled();
        ExecutionSchedule es = getExecutionSchedule();
        if (!es.hasLimitedExecutions())
        {
            return true;
        }
        // Example: with a maximum of 3 executions, a count of 3 means none are left.
        if (getExecutionCount() >= es.getMaxExecutions())
        {
            return false;
        }
        return true;
    }

    // Calculates the next time to run this task
    public synchronized void setNextTimeToRun()
    {
        // Throws IllegalStateException once the task is sealed and has been read. The field is
        // replaced by the schedule that is returned.
        checkIfSetAllowed();
        if (m_schedule != null)
        {
            // Used to track the last execution so we can calculate if this is a repeating schedule that needs updating
            m_schedule = m_schedule.calculateNextExecutionTime(getExecutionCount());
        }
    }

    // The date/time the task was last executed, defaults to 0.
    public synchronized long getLastExecutionTime()
    {
        markGetIsCalled();
        return m_lastExecutionTime;
    }

    // Updates the date/time the task was last executed
    public synchronized void setLastExecutionTime(long lastExecutionTime)
    {
        checkIfSetAllowed();
        m_lastExecutionTime = lastExecutionTime;
    }

    // The number of times the task has been executed already
    public synchronized int getExecutionCount()
    {
        markGetIsCalled();
        return m_executionCount;
    }

    /**
     * Updates the number of times this task has been executed.
     *
     * @param executionCount how many times this task has been executed.
     */
    public synchronized void setExecutionCount(int executionCount)
    {
        checkIfSetAllowed();
        m_executionCount = executionCount;
    }

    /**
     * This method is not synchronized as a whole, so getters stay usable while the connector runs
     * the task. getExecuteFlag() serializes concurrent execute() calls instead.
     */
    public void execute()
    {
        boolean bLogDebug = ms_logger.isDebugEnabled();
        // Must come before the try, so that releaseExecuteFlag() only runs after this thread has
        // taken the flag.
        getExecuteFlag();
        try
        {
            // Set the task status to running so any updates that occur during execution will have the correct status.
            if (bLogDebug)
            {
                ms_logger.debug("ScheduledTask.execute(): setting task state to running for task " + getId());
            }
            setTaskStatus(TASK_STATE_RUNNING);
            try
            {
                if (bLogDebug)
                {
                    ms_logger.debug("ScheduledTask.execute(): executing task " + getId());
                }
                // Carry out the task execution
                m_connector.executeTask(this);
            }
            finally
            {
                // Set the status back to waiting to run, whether we succeeded or not
                if (bLogDebug)
                {
                    ms_logger.debug("ScheduledTask.execute(): setting task state to waiting for task " + getId());
                }
                // Runs even when executeTask throws, so the task does not stay in the running
                // state. The exception still propagates to the caller.
                setTaskStatus(TASK_STATE_WAITING);
                if (bLogDebug)
                {
                    ms_logger.debug("ScheduledTask.execute(): finished executing task " + getId());
                }
            }
        }
        finally
        {
            // The outer finally frees the flag even if a status update throws.
            releaseExecuteFlag();
        }
    }


    //////////////////////////////////// PRIVATE METHODS ///////////////////////////////

    private void markGetIsCalled()
    {
        if (m_initialized)
        {
            m_setsAllowed = false;
        }
    }

    private void checkIfSetAllowed()
    {
        if (!m_setsAllowed)
        {
            throw new IllegalStateException("Set operation is not allowed in current state");
        }
    }

    // Used to update the status
    public void setTaskStatus(int newStatus)
    {
        // Synchronize on connector to insure updates across threads are sent to the
        // connector in the correct order.
        synchronized (m_connector)
        {
            // The lock order is connector, then task. Code that holds a task's monitor and then
            // locks the connector can deadlock with this method.
            synchronized (this)
            {
                boolean logDebug = ms_logger.isDebugEnabled();
                if (logDebug)
                {
                    ms_logger.debug("ScheduledTask.setTaskStatus()");
                }
                // Only update and log if the status actually changed.
                if (m_status != newStatus)
                {
                    // Setting the same status again neither updates nor persists anything. Status
                    // changes do not call checkIfSetAllowed(), so they work on sealed tasks.
                    m_status = newStatus;
                    if (logDebug)
                    {
                        ms_logger.debug("ScheduledTask.setTaskStatus(): updating status on connector");
                    }
                    // Once the status has changed we need to persist it.
                    m_connector.updateTask(this);
                    if (logDebug)
                    {
                        ms_logger.debug("ScheduledTask.setTaskStatus(): finished updating status on connector");
                    }
                }
            }
        }
    }

    // Blocks until no other thread is executing this task, so calls to the
    // execute method are serialized.
    private synchronized void getExecuteFlag()
    {
        while (m_executing)
        {
            try
            {
                // wait() releases the monitor so releaseExecuteFlag() can run. An interrupt is
                // swallowed and the loop keeps waiting.
                wait();
            }
            catch (Exception ignored)
            { }
        }
        m_executing = true;
    }

    private synchronized void releaseExecuteFlag()
    {
        m_executing = false;
        notifyAll();
    }

} // End of ScheduledTask

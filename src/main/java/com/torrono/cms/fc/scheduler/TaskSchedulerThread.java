package com.torrono.cms.fc.scheduler;

import com.torrono.cms.fc.base.CmsLogger;

/**
 * This class encapsulates the actual task execution and runs in a separate
 * thread so that other tasks won't be blocked by this.  It also updates the
 * next time this task should run.
 */
public final class TaskSchedulerThread extends Thread
{
    /**
     * Constructor that requires the scheduler that created this and the 
     * task to be executed
     * @param scheduler scheduler that created this
     * @param name name to assign to this thread
     * @param task task to be executed in this thread
     */
    public TaskSchedulerThread(MultiTaskScheduler scheduler, String name, 
                               ScheduledTask task)
    {
        setName(name);
        m_scheduler = scheduler;
        m_task = task;
        // The thread starts as the last step of construction, after both fields are assigned, so
        // run() always sees them set. Callers must not call start() again.
        start();
    }

    /**
     * Override of Threaded Run method to do the actual task execution and
     *  also set the new next execution time.
     */
    public void run()
    {
        boolean debug = ms_logger.isDebugEnabled();
        ScheduledTask task = getTask();
        try {
            if (debug) {
                ms_logger.debug("TaskSchedulerThread.run(): executing task "
                                + task.getId());
            }
            // Only Exception subclasses are caught here. The task's failure is logged and the
            // next-run bookkeeping below still happens.
            task.execute();
            if (debug) {
                ms_logger.debug("TaskSchedulerThread.run(): finished "
                                    + "executing task " + task.getId());
            }
        }
        catch (Exception e) {
            ms_logger.warn("TaskScheduler.run():  exception occurred while "
                          + "trying to execute task: " + task.getId(), e);
        }

        //
        // Keep this separate so that we can release m_scheduler even when
        //  there is a set next time to run exception occurring
        //
        try {
            //            
            // set the next time to run
            //
            if (debug) {
                ms_logger.debug("TaskSchedulerThread.run(): setting next "
                                  + "execution time for task " + task.getId());
            }
            // The next run is recorded on a sealed clone, which is handed to the connector. The
            // schedule's current next time becomes the last execution time before setNextTimeToRun
            // advances it, so these two calls must stay in this order. The count rises by one
            // whether or not execute() threw.
            ScheduledTask newTask = task.cloneTask();
            newTask.setLastExecutionTime(
                    newTask.getExecutionSchedule().getNextExecutionTime());
            newTask.setNextTimeToRun();
            newTask.setExecutionCount(newTask.getExecutionCount() + 1);
            newTask.seal();
            getScheduler().getConnector().updateTask(newTask);
            if (debug) {
                ms_logger.debug("TaskSchedulerThread.run(): "
                                + "finished setting next execution time for "
                                + "task " + task.getId());
            }
        }
        catch (Exception e) {
            ms_logger.warn("TaskScheduler.run():  exception occurred while trying "
                            + "to set the next time to run: " + task.getId(), e);
        }
        
        //
        // remove the job from our busy job list whether it ran or not
        //
        m_scheduler.finishedTask(m_task);
    }
    
    /**
     * Method used to get the scheduler that created this thread
     * @return the scheduler that created this thread
     */
    public TaskScheduler getScheduler()
    {
        return m_scheduler;
    }

    /** 
     * Method to get the task to be done by this thread.
     */
    private ScheduledTask 
    getTask()
    {
        return m_task;
    }

    /**
     * member variable used to hold the scheduler that created this thread
     */
    private MultiTaskScheduler m_scheduler;

    /**
     * member variable that contains the task to be run
     */
    private ScheduledTask m_task;

    private static final int MAX_CACHED_TASKS = 10;

    private static CmsLogger ms_logger = 
        CmsLogger.getLogger(TaskSchedulerThread.class);
}

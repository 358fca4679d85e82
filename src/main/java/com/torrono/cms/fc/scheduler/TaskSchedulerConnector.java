package com.torrono.cms.fc.scheduler;

/**
 * The source of tasks for a scheduler and the sink for their state changes.
 */
public interface TaskSchedulerConnector {

    /**
     * Loads the supplied number of specified tasks.  The tasks array
     * returned will have a length that is less than or equal to
     * than the specified number of tasks.  A Array of ScheduledTask
     * objects with a length of <code>0</code> means there are no
     * tasks to execute.<p>
     *
     * The next execution time will be set to the value returned in
     * the ScheduledTasks ExecutionSchedule.getNextExecutionTime()
     * method.<p>
     *
     * Upon returning the tasks, the determination of whether they
     * should be executed should be based on the ScheduledTask's
     * next execution time and the supplied time.<p>
     *
     * @param maxNumToLoad The max number of tasks to load
     * @param currentTimeInMs When calculating whether or not the tasks
     *  should be loaded this is the value that will be used as the
     *  current time, when comparing this to the
     *  ScheduledTask's next execution time.
     * @return The array of ready ScheduledTasks, based on comparing the
     *  supplied current time with the ScheduledTask's next time to run.
     */
    ScheduledTask[] loadNextTasks(int maxNumToLoad, long currentTimeInMs);

    /**
     * This method is expected to unschedule a task by
     * removing it from storage.<p>
     *
     * @param task This is the task to remove/cancel/delete
     */
    void removeTask(ScheduledTask task);

    
    /**
     * Called on every status change, and after each run with a sealed clone that holds the new
     * count and schedule.
     */
    void updateTask(ScheduledTask task);

    /**
     * Called while the task is in the running state. In the single-threaded scheduler, an
     * exception here reaches TaskScheduler.processTask(), which logs it and still reschedules the
     * task.
     */
    void executeTask(ScheduledTask task);
}

package com.torrono.cms.fc.scheduler.thread;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.scheduler.ExecutionSchedule;
import com.torrono.cms.fc.scheduler.ScheduledTask;
import com.torrono.cms.fc.scheduler.TaskSchedulerConnector;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps ImThread tasks in a TreeMap keyed by next execution time in milliseconds. All map access
 * is synchronized on this instance.
 */
public class ThreadScheduler implements TaskSchedulerConnector
{
    public ThreadScheduler()
    {
    }

    public synchronized void addTask(ImThread thread, String schedule) 
        throws ParseException
    {
        ExecutionSchedule sched;
        
        //
        // prefix the given schedule with a count of one
        //
        sched = ExecutionSchedule.parseSchedule("1 " + schedule);
        addTask(thread, sched);
    }

    public synchronized void addTask(ImThread thread) 
    throws ParseException
    {
        ExecutionSchedule sched = ExecutionSchedule.getRunOnceSchedule();
        addTask(thread, sched);
    }

    private synchronized void addTask(ImThread thread, ExecutionSchedule es) 
        throws ParseException
    {
        // The thread object itself is the payload that removeTask matches by identity. Its name
        // becomes the task id.
        ScheduledTask task = new ScheduledTask(thread.getName(), thread,
                                               es, this);
        task.seal();

        //add task into map.  updateTask does everything we need
        updateTask(task);
    }
    
    public synchronized ScheduledTask[] loadNextTasks(int maxCount, 
                                                      long maxStartTime)
    {
        ScheduledTask task;
        int taskCount = 0;
        long taskStartTime = 0;
        List taskList = new ArrayList();
        List keyList = new ArrayList();
        Long key;
        ScheduledTask[] taskArray;
        
        boolean debug = ms_logger.isDebugEnabled();
        if (debug) {
            ms_logger.debug("ThreadScheduler.run(): total tasks is " + 
                             m_sortedTaskMap.size());
        }

        // Keys iterate in ascending order, so tasks come out earliest first. The check at the top
        // uses the start time of the previously read task, so reading one at or past maxStartTime
        // ends the scan. With keys 100, 200 and 900 and maxStartTime 500, tasks 100 and 200 are
        // taken and 900 is read but left.
        for (Iterator it = m_sortedTaskMap.keySet().iterator();
             it.hasNext(); ) {
                 
            if (taskStartTime >= maxStartTime
                    || taskList.size() >= maxCount) {

                //we've got all we can have, get out				
                break;
            }			

            //get the task under this key
            key = (Long) it.next();
            task = (ScheduledTask) m_sortedTaskMap.get(key);
            taskStartTime = task.getExecutionSchedule().getNextExecutionTime();
            
            //see if we're in our time window
            if (taskStartTime <= maxStartTime) {

                //add to task list, the key is removed from the map below
                keyList.add(key);
                taskList.add(task);
                taskCount++;
            }
        }
        //
        // Now remove all the tasks found from the sorted map.
        //
        for (Iterator it = keyList.iterator(); it.hasNext(); ) {
            key = (Long)it.next();
            task = (ScheduledTask)m_sortedTaskMap.remove(key);
            if (task == null) {
                throw new IllegalStateException("Not able to remove task");
            }
        }

        //return the list of tasks found
        taskArray = new ScheduledTask[taskList.size()];
        // An empty result is a zero-length array, never null.
        if (taskArray.length == 0) {
            return taskArray;
        }
        return (ScheduledTask[])taskList.toArray(taskArray);
    }

    public synchronized void removeTask(ScheduledTask task)
    {
        Long key;
        Long removeKey = null;
        
        for (Iterator it = m_sortedTaskMap.keySet().iterator(); it.hasNext(); ) {
            key = (Long)it.next();
            ScheduledTask curTask = (ScheduledTask)m_sortedTaskMap.get(key);
            // Matching is by identity of the wrapped object, so a different ScheduledTask wrapping
            // the same thread still matches. Only the first match is removed.
            if (task.getTask() == curTask.getTask()) {
                //mark this task for removal
                removeKey = key;
                break;
            }
        }
        
        //if we had a matching task, remove it
        if (removeKey != null) {
            m_sortedTaskMap.remove(removeKey);
        }
    }
    
    public synchronized void updateTask(ScheduledTask task)
    {
        Long key;
        boolean debug = ms_logger.isDebugEnabled();
        if (debug) {
            ms_logger.debug("ThreadScheduler.updateTask(): starting");
        }

        task.getExecutionSchedule();
        
        //
        // remove the task from the scheduler when it has no executions left
        //
        if (!task.hasExecutionsLeft()) {
            if (debug) {
                ms_logger.debug("ThreadScheduler.updateTask(): status not "
                        + "updated due to no executions left, removing task");
            }
            // The entry is dropped and not re-added, so the task is never loaded again.
            removeTask(task);
            return;
        }
        
        //
        // get the next execution time
        //
        long nextExecutionTime =
            task.getExecutionSchedule().getNextExecutionTime();
        // A non-positive time returns before removeTask, so any existing entry keeps its old key.
        if (nextExecutionTime <= 0) {
            // no next execution time, leave the task as it is
            if (debug) {
                ms_logger.debug("ThreadScheduler.updateTask(): status not "
                        + "updated");
            }
            return;
        }
        
        //remove the current key first
        removeTask(task);
        
        //
        // add it into our job list, using the next free key
        //
        key = new Long(nextExecutionTime);
        // Keys must be unique, so a taken time is bumped one millisecond at a time. With 1000 and
        // 1001 taken, a task due at 1000 is stored at 1002. loadNextTasks compares the schedule's
        // time, not the key.
        Object curTask = m_sortedTaskMap.get(key);
        while (curTask != null) {
            key = new Long(++nextExecutionTime);
            curTask = m_sortedTaskMap.get(key);
        }
        if (debug) {
            ms_logger.debug("ThreadScheduler.updateTask(): updating status "
                             + "on key " + key + " for task " + task.getId());
        }
        m_sortedTaskMap.put(key, task);
        if (debug) {
            ms_logger.debug("ThreadScheduler.updateTask(): finished");
        }
    }
    
    /**
     * The body runs synchronously on the caller's thread through run(), not start(). Exceptions
     * are logged with the task id and not rethrown. The method is not synchronized, so a long run
     * does not hold the map lock.
     */
    public void executeTask(ScheduledTask task)
    {
        boolean debug = ms_logger.isDebugEnabled();
        try {
            ImThread thread = (ImThread)task.getTask();
            String lastExecutionTimeString = null;
            long lastExecutionTime = task.getLastExecutionTime();
            // A last execution time of 0 is printed as "none".
            if (lastExecutionTime == 0) {
                lastExecutionTimeString = "none";
            }
            else {
                lastExecutionTimeString = new Date(lastExecutionTime).toString();
            }
            System.out.println(
                        Thread.currentThread().getName()
                        + "-ThreadScheduler.executeTask(): "
                        + " executing task " + task.getId()
                        + ", lastExecutionTime=" + lastExecutionTimeString
                        + ", executionCount=" + task.getExecutionCount());
            if (debug) {
                ms_logger.debug(
                        Thread.currentThread().getName()
                        + "-ThreadScheduler.executeTask(): "
                        + " executing task " + task.getId()
                        + ", lastExecutionTime=" + lastExecutionTimeString
                        + ", executionCount=" + task.getExecutionCount());
                ms_logger.debug(Thread.currentThread().getName() + 
                         "-ThreadScheduler.executeTask(): calling run method"
                        + " in class " + thread.getClass().getName());
            }

            //
            // run the task's body in the current thread
            //
            thread.run();

            if (debug) {
                ms_logger.debug(Thread.currentThread().getName() + 
                                "-ThreadScheduler.executeTask(): finished "
                                + "calling run method in class " 
                                + thread.getClass().getName());
            }
        }
        catch (Exception e) {
            ms_logger.warn("ThreadScheduler.executeTask(): exception thrown "
                    + "from scheduled task " + task.getId(), e);
        }
    }

    /**
    * this map contains all the job that are in the scheduler sorted by
    * the next time it should be run
    *
    */
    private Map m_sortedTaskMap = new TreeMap();

    //
    // CmsLogger for internal message use only
    //
    private static CmsLogger ms_logger =
        CmsLogger.getLogger(ThreadScheduler.class);
}

package com.torrono.cms.fc.scheduler;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;

import java.util.Hashtable;
import java.util.Map;

/**
 * This is the main singleton class in the task scheduler package and
 * manages all schedulers for each connector added to this class.<br>
 *
 * To hook up a connector, create a class that implements {@link TaskSchedulerConnector}
 * and then call the method, <code>addScheduleConnector(String, TaskSchedulerConnector, int)</code>.<br>
 *
 */
public class TaskSchedulerMgr
{
    //////////////////////////////// FIELDS //////////////////////////////
    private static CmsSingleton ms_singleton =
            new CmsSingleton(TaskSchedulerMgr.class);

    // here we keep track of all of the connectors added
    private Map m_connectors = new Hashtable();

    private static CmsLogger ms_logger =
            CmsLogger.getLogger(TaskSchedulerMgr.class);

    //////////////////////////////// PUBLIC METHODS //////////////////////////////
    /**
     * Used for getting a reference to this singleton instance.<br>
     *
     * @return a reference to this singleton class.
     */
    public static TaskSchedulerMgr getInstance()
    {
        return (TaskSchedulerMgr) ms_singleton.getInstance();
    }

    /**
     * Used to add a connector to a single-threaded scheduler.  If tasks
     * should run in parallel, call <code>addScheduleConnector</code> with a
     * <code>parallelThreadCount</code> instead.<br>
     *
     * @param name                   the name of the Scheduler used for logging.
     * @param connector              the interface between this task scheduler and
     *                               the task thread.
     * @param loopFrequencyInSeconds how long to sleep in seconds between each
     *                               execution of the for loop.
     */
    public void addScheduleConnector(String name, TaskSchedulerConnector connector,
                                     int loopFrequencyInSeconds)
    {
        // The name check and the put share one lock, so two concurrent adds with the same name
        // cannot both succeed. Single-threaded and multi-threaded schedulers share one name space.
        synchronized (m_connectors)
        {
            if (m_connectors.containsKey(name))
            {
                throw new IllegalArgumentException("Connector " + name +
                        " has already been added");
            }
            // The TaskScheduler constructor starts its thread, so the scheduler begins polling the
            // connector as soon as it is created. A duplicate name throws before any thread
            // starts.
            TaskScheduler scheduler = new TaskScheduler(name, connector, loopFrequencyInSeconds);
            m_connectors.put(name, scheduler);
        }
    }

    /**
     * Adds a new connector using a MultiTaskScheduler, which runs up to
     * <code>parallelThreadCount</code> tasks in parallel.<br>
     *
     * @param name                   the name of the Scheduler.
     * @param connector              The connector used by this scheduler to store
     *                               scheduled tasks and load scheduled tasks to
     *                               execute
     * @param loopFrequencyInSeconds How often the scheduler wakes up to see if a
     *                               task should be executed.  The lower the
     *                               number the narrower the window between
     *                               getting a task to execute or the current
     *                               time, and the next time the scheduler
     *                               wakes up to execute a scheduled task.
     * @param parallelThreadCount    the number of threads this scheduler should
     *                               use to execute tasks
     */
    public void addScheduleConnector(String name, TaskSchedulerConnector connector,
                                     int loopFrequencyInSeconds, int parallelThreadCount)
    {
        synchronized (m_connectors)
        {
            if (m_connectors.containsKey(name))
            {
                throw new IllegalArgumentException("Connector " + name +
                        " has already been added");
            }
            // The same naming rule applies here. parallelThreadCount caps how many tasks this
            // scheduler runs at once.
            MultiTaskScheduler scheduler = new MultiTaskScheduler(name, connector, loopFrequencyInSeconds,
                    parallelThreadCount);
            m_connectors.put(name, scheduler);
        }
    }

    /**
     * Returns the scheduler associated with the supplied connector name.
     *
     * @param connectorName the connector to get the scheduler for.
     * @return the scheduler used by the connector.
     */
    public TaskScheduler getScheduler(String connectorName)
    {
        // Returns null for a name that was never added. This read takes no lock on m_connectors
        // and relies on Hashtable's own synchronization.
        return (TaskScheduler) m_connectors.get(connectorName);
    }
}

/*
 * Runs a small manual check of the thread scheduler. A ThreadScheduler is registered with
 * TaskSchedulerMgr and given one SchedulerTest thread on a run-once schedule. When that thread
 * runs, it prints its name and the current time, then sleeps six seconds. main then never returns.
 */
package com.torrono.cms.fc.scheduler.thread;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.scheduler.TaskSchedulerMgr;

import java.util.Date;

public class SchedulerTest extends ImThread
{
    public SchedulerTest()
    {
        setName("SchedulerTest");
    }
    
    public SchedulerTest(String name)
    {
        setName(name);
    }
    
    public void run()
    {
        try {
            System.out.println(getName() + ": " + new Date());
            Thread.sleep(6 * 1000);
        }
        catch (Exception e) { }
    }
    
    public static void main(String[] args)
    {
        try {
            System.getProperties().setProperty(
                    "com.torrono.cms.heapspace.interval", "60");
            CmsLog.initialize("scheduler");
            ThreadScheduler scheduler = new ThreadScheduler();
            TaskSchedulerMgr.getInstance().addScheduleConnector("ImThreadScheduler",
                                                                scheduler, 5);

            SchedulerTest test = new SchedulerTest("taskrunonce");
            // This one-argument addTask uses ExecutionSchedule.getRunOnceSchedule(), so the task
            // is keyed by its name "taskrunonce".
            scheduler.addTask(test);
            
            // Loops forever in 1000-second sleeps, ignoring any exception from sleep.
            do {
                try {
                    Thread.sleep(1000 * 1000);
                }
                catch (Exception e) { }
            } while (true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

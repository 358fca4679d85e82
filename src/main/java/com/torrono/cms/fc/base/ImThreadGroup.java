/*
 * Tracks a set of ImThread workers and runs one daemon monitor thread over them while any are
 * registered. add registers a thread and starts the monitor if none is running. Every 15 seconds
 * the monitor checks each thread for slow or hung states, periodically logs thread counts for the
 * whole process, and stops itself once the set is empty. Shutdown requests act on a copy of the
 * set, remove threads newest first and block until each has died. The vector m_activeThreads is
 * the shared state, and its monitor also guards the monitor-thread reference.
 */
package com.torrono.cms.fc.base;

import com.torrono.cms.fc.cacheddata.CachedInteger;
import com.torrono.cms.fc.util.CounterMap;
import com.torrono.cms.fc.util.HeapSpace;
import com.torrono.cms.fc.util.VectorUtils;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class ImThreadGroup
{
   /**
    * Holds the RMI RenewClean count taken at the last process-wide thread log; it starts at 0 and
    * is read by getNumberOfRmiRenewCleanThreads.
    */
   private CachedInteger m_numberOfRmiRenewCleanThreads =
      new CachedInteger(0, false);

   /**
    * The running monitor thread, or null when there is none. It is set in startManager and cleared
    * by the monitor when its loop ends, both under the m_activeThreads lock, so at most one
    * monitor runs at a time.
    */
   private Thread m_thread = null;
   /**
    * Volatile because stopManager's caller and the monitor both write it while the monitor's loop
    * reads it.
    */
   private volatile boolean m_bStopManager = false;
   /**
    * Registered threads in insertion order; Vector's synchronized methods guard single calls, and
    * the explicit locks on it guard compound steps.
    */
   private Vector m_activeThreads = new Vector();
   /**
    * Last number handed out by getNextThreadNum; it is shared by every instance, so monitor names
    * stay distinct.
    */
   private static int ms_threadNum;

   private static CmsLogger ms_logger = CmsLogger.getLogger(
      ImThreadGroup.class);

   /**
    * Name prefixes used in logThreadGroup; a name starting with the first also starts with the
    * second, so such a thread is counted in both totals.
    */
   private static final String THREAD_RMI_RENEW_CLEAN = "RMI RenewClean";
   private static final String THREAD_RMI = "RMI";
   private static final String THREAD_TOTAL = "total";

   public ImThreadGroup()
   {
      super();
   }

   public void add(ImThread r_)
   {
      // A null argument is ignored rather than stored.
      if (r_ == null)
      {
         return;
      }

      // Adding and starting the monitor happen under one lock, the same lock the monitor holds
      // when it checks for an empty set and clears m_thread.
      synchronized(m_activeThreads)
      {
         m_activeThreads.add(r_);

         // start up a manager for this group if there are active threads and
         // we don't have a manager.  The manager periodically checks the
         // liveness of active threads, logging threads that are slow or
         // may be hung.
         if (m_activeThreads.size() > 0)
         {
            startManager();
         }
      }
   }

   public void remove(ImThread r_)
   {
      if (r_ == null)
      {
         return;
      }

      // Relies on Vector's own synchronization; a thread that is not in the vector is ignored, and
      // neither the thread nor the monitor is stopped.
      m_activeThreads.removeElement(r_);
   }

   /**
    * Every thread whose name matches, ignoring case, is shut down in turn, waiting for each to
    * die; the loop walks a copy because shutdownThread removes each thread from m_activeThreads.
    */
   public synchronized void shutdownThread(String threadName)
   {
      Vector table = VectorUtils.cloneVector(m_activeThreads);

      Enumeration e = table.elements();

      while (e.hasMoreElements())
      {
         ImThread rt = (ImThread)e.nextElement();
         if (rt.getName().equalsIgnoreCase(threadName))
         {
            shutdownThread(rt);
         }
      }
   }

   private void startManager()
   {
      // Returns when a monitor is already running, so repeated adds share one monitor.
      if (m_thread != null)
      {
         return;
      }

      // Resets the flag left set by an earlier stopManager or by the previous monitor finding the
      // set empty.
      m_bStopManager = false;

      Runnable r = new Runnable()
      {
         // Becomes true once the monitor thread has been renamed, or at once when
         // application-local mode is off.
         private boolean m_isAppNameSet = false;
         private ElapsedTime m_logTimer = new ElapsedTime();
         // Counts the threads in a copy of the set that are not daemons; run shuts the group down
         // when this returns zero.
         public int getNonDaemonThreadCount()
         {
            int nonDaemonThreadCount = 0;
            Vector activeThreads =
               VectorUtils.cloneVector(m_activeThreads);

            Iterator it = activeThreads.iterator();
            while (it.hasNext())
            {
               ImThread thread = (ImThread)it.next();
               if (!thread.isDaemon())
               {
                  ++nonDaemonThreadCount;
               }
            }

            return nonDaemonThreadCount;
         }

         public void dumpThreadStats()
         {
            boolean debug = ms_logger.isDebugEnabled();

            // Logs only once MONITOR_LOG_INTERVAL seconds have passed on m_logTimer since its last
            // reset, so most 15-second passes return here.
            if (m_logTimer.getElapsedSeconds() < MONITOR_LOG_INTERVAL)
            {
               return;
            }
            m_logTimer.reset();

            if (debug)
            {
               Vector activeThreads =
                  VectorUtils.cloneVector(m_activeThreads);

               // The count comes from the live vector, so it can differ from the copy listed
               // below.
               ms_logger.debug("ImThreadGroup: thread " +
                  Thread.currentThread().getName() +
                  ": has " + m_activeThreads.size() + " active threads");

               int count = 0;
               Iterator it = activeThreads.iterator();
               while (it.hasNext())
               {
                  ++count;
                  ImThread thread = (ImThread)it.next();
                  ms_logger.debug("ImThreadGroup:    " + count +
                                  ": thread " + thread.getName() +
                                  " is daemon=" + thread.isDaemon());
               }
            }

            // Walks up from the parent of the monitor's group to the group that has no parent,
            // then counts every thread from there.
            ThreadGroup rootGroup =
               Thread.currentThread().getThreadGroup().getParent();
            while (true)
            {
               if (rootGroup.getParent() == null)
               {
                  if (debug)
                  {
                     ms_logger.debug("ImThreadGroup: logging all threads in process");
                  }

                  CounterMap threadCounts =
                     logThreadGroup(rootGroup, debug);
                  // Stores the RenewClean count for getNumberOfRmiRenewCleanThreads before it is
                  // logged.
                  m_numberOfRmiRenewCleanThreads.setInt(
                     threadCounts.get(THREAD_RMI_RENEW_CLEAN));
                  // totalThreadsInGroup is Thread.activeCount, an estimate for the monitor
                  // thread's own group and its subgroups.
                  ms_logger.info("ImThreadGroup: activeThreads=" +
                                 m_activeThreads.size() +
                                 ", totalThreadsInGroup=" +
                                 Thread.activeCount() +
                                 ", totalThreadsInProcess=" +
                                 threadCounts.get(THREAD_TOTAL) +
                                 ", totalRmiRenewClean=" +
                                 threadCounts.get(THREAD_RMI_RENEW_CLEAN) +
                                 ", rmiThreads=" +
                                 threadCounts.get(THREAD_RMI));
                  break;
               }

               rootGroup = rootGroup.getParent();
            }
         }

         // Counts the threads directly in threadGroup, then recurses into each direct subgroup and
         // adds its counts, so the result covers the whole subtree.
         private CounterMap logThreadGroup(ThreadGroup threadGroup,
                                           boolean debug)
         {
            CounterMap counts = new CounterMap();
            int totalThreads = 0;
            int rmiRenewCleanThreads = 0;
            int rmiThreads = 0;

            // activeCount is an estimate that includes subgroups, so the array can be larger than
            // needed; enumerate returns the number actually filled, and that value bounds the
            // loop.
            int threadCount = threadGroup.activeCount();
            if (threadCount > 0)
            {
               Thread[] threads = new Thread[threadCount];

               threadCount = threadGroup.enumerate(threads, false);
               // Adds only this group's own threads to the total; subgroup threads arrive through
               // the recursive counts.
               counts.addCount(THREAD_TOTAL, threadCount);

               for (int j = 0; j < threadCount; ++j)
               {
                  // Example: a thread named RMI RenewClean-1 matches this prefix and also RMI, so
                  // it adds one to each count.
                  if (threads[j].getName().startsWith(THREAD_RMI_RENEW_CLEAN))
                  {
                     counts.increment(THREAD_RMI_RENEW_CLEAN);
                  }

                  if (threads[j].getName().startsWith(THREAD_RMI))
                  {
                     counts.increment(THREAD_RMI);
                  }

                  if (debug)
                  {
                     ms_logger.debug("ImThreadGroup:    threadGroup=" +
                                     threadGroup.getName() + ": " + (j + 1) +
                                     ": thread " + threads[j].getName() +
                                     " is daemon=" + threads[j].isDaemon());
                  }
               }
            }

            int groupCount = threadGroup.activeGroupCount();
            if (groupCount > 0)
            {
               ThreadGroup[] threadGroups = new ThreadGroup[groupCount];

               // With recurse set to false only direct subgroups are listed; deeper levels are
               // reached by the recursive call.
               groupCount = threadGroup.enumerate(threadGroups, false);

               for (int i = 0; i < groupCount; ++i)
               {
                  CounterMap threadCounts =
                     logThreadGroup(threadGroups[i], debug);
                  counts.addCounts(threadCounts);
               }
            }

            return counts;
         }

         // Renames the monitor thread, not the thread group, to the current application's name
         // followed by -ImThreadMonitor. It is retried on every pass until an application is
         // current, and any exception is logged without stopping the monitor.
         private void addAppNameToThreadGroupName()
         {
            try
            {
               if (!m_isAppNameSet)
               {
                  if (CmsApplicationLocal.isApplicationLocalEnabled())
                  {
                     if (CmsApplication.isCurrentApplicationSet())
                     {
                        Thread.currentThread().setName(
                           CmsApplication.getCurrentApplication().getName() +
                           "-ImThreadMonitor");
                        m_isAppNameSet = true;
                     }
                  }
                  else
                  {
                     m_isAppNameSet = true;
                  }
               }
            }
            catch (Exception e)
            {
               CmsLog.warn.printException(e);
            }
         }
         public void run()
         {
            try
            {
               // MONITOR_INTERVAL is in seconds and Thread.sleep takes milliseconds, so each pause
               // is 15000 ms.
               int sleepTime = MONITOR_INTERVAL * 1000;

               while (!m_bStopManager)
               {
                  addAppNameToThreadGroupName();

                  // Checks for slow or hung threads before each sleep, including the first pass
                  // right after the monitor starts.
                  ping();

                  try
                  {
                     // An interrupt, such as the one sent by stopManager, ends the sleep early and
                     // is ignored, so the loop goes on to check m_bStopManager again.
                     Thread.sleep(sleepTime);
                  }
                  catch (InterruptedException ex_)
                  {
                  }

                  boolean shutdownGroup = false;
                  synchronized(m_activeThreads)
                  {
                     // An empty set ends the monitor after this pass; a later add starts a new one
                     // once m_thread has been cleared.
                     if (m_activeThreads.size() == 0)
                     {
                        m_bStopManager = true;
                     }
                     else
                     {
                        dumpThreadStats();

                        // The group is shut down when application-local mode is on, the
                        // application key is not 1 and every registered thread is a daemon.
                        if (CmsApplicationLocal.isApplicationLocalEnabled() &&
                            CmsApplicationLocal.getApplicationKey().
                               intValue() != 1)
                        {
                           if (getNonDaemonThreadCount() == 0)
                           {
                              CmsLog.info.println(
                           "Shutting down daemon threads, because no non " +
                                 "daemon threads exist");
                              // Only a flag is set here; shutdown runs after the lock on
                              // m_activeThreads is released, because it waits for each thread to
                              // die.
                              shutdownGroup = true;
                           }
                        }
                     }
                  }

                  if (shutdownGroup)
                  {
                     // When it has threads to remove, shutdown ends by calling stopManager, which
                     // sets m_bStopManager and interrupts this thread, so the loop exits at its
                     // next check.
                     shutdown();
                  }
               }
            }
            catch (Exception e)
            {
               // Any exception ends the monitor after it is logged, and the finally block still
               // clears m_thread.
               CmsLog.warn.printException(e);
            }
            finally
            {
               // Clear the manager reference so a new manager can be started.
               synchronized(m_activeThreads)
               {
                  m_thread = null;
               }
            }
         }
      };

      // The monitor is a daemon, so it does not keep the JVM alive, and it is named
      // ImThreadMonitor-n, where n comes from getNextThreadNum.
      m_thread = new Thread(r);
      m_thread.setDaemon(true);
      m_thread.setName("ImThreadMonitor-" + getNextThreadNum());
      m_thread.start();
   }

   private synchronized void stopManager()
   {
      // The flag is set before the interrupt, so the woken monitor sees the stop request when it
      // checks its loop condition.
      m_bStopManager = true;
      if (m_thread != null)
      {
         m_thread.interrupt();
      }
   }

   /**
    * Shuts down all of the threads in this group and then, when there are no
    * active threads, stops the manager thread in this group also.
    */
   public synchronized void shutdown()
   {
      if (ms_logger.isInfoEnabled())
      {
         ms_logger.info("Shutting down threads");
      }

      ImThread thread = null;
      // With no threads registered it returns without calling stopManager; the monitor stops
      // itself at its next pass when it finds the set empty.
      if (getActiveThreadCount() == 0)
      {
         return;
      }

      // Each pass removes one thread, newest first, because shutdownThread takes the thread out of
      // the vector before it waits.
      while (getActiveThreadCount() > 0)
      {
         shutdownLastCreatedThread();
      }

      stopManager();
   }

   public synchronized void shutdownLastCreatedThread()
   {
      long newestThreadTime = 0;
      ImThread newestThread = null;

      if (getActiveThreadCount() == 0)
      {
         return;
      }

      Vector table = VectorUtils.cloneVector(m_activeThreads);

      Enumeration e = table.elements();

      while (e.hasMoreElements())
      {
         ImThread rt = (ImThread)e.nextElement();
         // The strict comparison keeps the earlier entry on ties: with creation times 100, 250,
         // 250 in vector order, the first thread with 250 is chosen.
         if (rt.getCreationTimeInMillis() > newestThreadTime)
         {
            newestThread = rt;
            newestThreadTime = rt.getCreationTimeInMillis();
         }
      }

      shutdownThread(newestThread);
   }

   /**
    * Sends pause notification to the thread, and then waits until it is
    * paused (doesn't return until it is paused).
    */
   private synchronized void pauseThread(ImThread thread)
   {
      int printCnt = 0;
      CmsLog.info.println("Pausing thread " + thread.getName());

      // Pausing is requested first, and the thread is then interrupted once a second until
      // isProcessing turns false.
      thread.pause(true);

      while (thread.isProcessing())
      {
         try
         {
            thread.interrupt();
            printCnt++;
            Thread.sleep(1000);
            if (thread.isProcessing())
            {
               // printCnt counts one-second sleeps, so the waiting message appears about every 30
               // seconds.
               if (printCnt >= 30)
               {
                  CmsLog.info.println("Waiting for thread " +
                              thread.getName() + " to pause");
                  printCnt = 0;
               }
            }
         }
         catch (InterruptedException e2)
         {
            // If the calling thread is interrupted during its sleep, a message is logged and the
            // wait goes on.
            CmsLog.info.println("Waiting for thread "+ thread.getName() +
                        " to complete shutting down");
         }
      }

      CmsLog.info.println("Finished pausing thread " + thread.getName());
   }

   /**
    * Sends shutdown notification to the thread, and then waits until it is
    * shutdown (doesn't return until the thread is dead).  If the thread is
    * in a wait state for more than 30 seconds, then a message is printed.
    */
   public synchronized void shutdownThread(ImThread thread)
   {
      int printCnt = 0;

      // The thread is removed first, so ping and shutdownLastCreatedThread no longer see it while
      // it is waited on, and the loop in shutdown makes progress.
      remove(thread);

      if (ms_logger.isInfoEnabled())
      {
         ms_logger.info("Shutting down thread " + thread.getName());
      }

      // Set flag to false so thread does not restart itself at the end of
      // a processing run.
      thread.setRestartOnShutdown(false);

      thread.shutdown();

      // don't wait for the thread to die if it is the current thread,
      // since it would never finish.
      if (!thread.isCurrentThread())
      {
         while (thread.isAlive())
         {
            // The thread is interrupted again on every pass, not only once, until it is no longer
            // alive.
            thread.interrupt();

            try
            {
               // wait briefly for the thread to die
               printCnt++;
               thread.join(10);
               if (thread.isAlive())
               {
                  // Each pass joins for at most 10 ms and only returns early if the thread has
                  // died, so 3000 passes make roughly 30 seconds between waiting messages.
                  if (printCnt >= (3000) /* 30 seconds */)
                  {
                     if (ms_logger.isInfoEnabled())
                     {
                        ms_logger.info("Waiting for thread " +
                                    thread.getName() +
                                    " to complete shutting down");
                     }
                     printCnt = 0;
                  }
               }
            }
            catch (InterruptedException e2)
            {
               // An interrupt of the calling thread during join only logs a message, and the loop
               // keeps waiting for the thread to die.
               if (ms_logger.isInfoEnabled())
               {
                  ms_logger.info("Waiting for thread "+ thread.getName() +
                              " to complete shutting down");
               }
            }
         }
      }

      if (ms_logger.isInfoEnabled())
      {
         ms_logger.info("Finished shutting down thread " + thread.getName());
      }

      // Clears only this local parameter; references held by the caller are unaffected.
      thread = null;
      // Requests a collection before the HeapSpace figures are logged.
      System.gc();
      if (ms_logger.isInfoEnabled())
      {
         ms_logger.info(HeapSpace.getLogCmd());
      }
   }

   /**
    * Restarts every thread whose name matches, ignoring case, while walking a copy of the set.
    */
   public synchronized void restartThread(String threadName)
   {
      Vector table = VectorUtils.cloneVector(m_activeThreads);

      Enumeration e = table.elements();
      while (e.hasMoreElements())
      {
         ImThread rt = (ImThread)e.nextElement();
         if (rt.getName().equalsIgnoreCase(threadName))
         {
            restartThread(rt);
         }
      }
   }

   public synchronized void restartThread(ImThread thread)
   {
      CmsLog.info.println("Restarting thread " + thread.getName());
      // The thread stays registered; only ImThread.restart is called.
      thread.restart();
   }

   /**
    * Walks a copy of the set; isHung is tested before isSlow, so a thread that is both is reported
    * once, as may be hung.
    */
   private void ping()
   {
      Vector table = VectorUtils.cloneVector(m_activeThreads);

      Enumeration e = table.elements();

      while (e.hasMoreElements())
      {
         ImThread rt = (ImThread)e.nextElement();
         if (rt.isHung())
         {
            processSlowCondition(rt, " may be hung,");
         }
         else if (rt.isSlow())
         {
            processSlowCondition(rt, " is slow,");
         }
      }
   }
   /**
    * Picks the first matching state in the order processing, waiting, exception handling, running,
    * and logs nothing when that state's time is 0. Processing uses the processing time, and the
    * other states use the current loop time. Example: a hung thread processing for 45 seconds logs
    * Thread X may be hung, it has taken 45 seconds so far to complete processing.
    */
   private void processSlowCondition(ImThread rt, String msgPrefix_)
   {
      int currentLoopTime = rt.getCurrentLoopTimeInSeconds();
      int processingTime = rt.getCurrentProcessingTimeInSeconds();

      // Only the processing state logs a warning; the other states log at info level.
      if (rt.isProcessing())
      {
         if (processingTime == 0)
         {
            return;
         }
         CmsLog.warn.println("Thread " + rt.getName() + msgPrefix_ +
                     " it has taken " + processingTime +
                     " seconds so far to complete processing");
      }
      else if (rt.isWaiting())
      {
         if (currentLoopTime == 0)
         {
            return;
         }
         CmsLog.info.println("Thread " + rt.getName() + msgPrefix_ +
                     " it has been waiting for " +
                     currentLoopTime +
                     " seconds for something to do");
      }
      else if (rt.isExceptionHandling())
      {
         if (currentLoopTime == 0)
         {
            return;
         }
         CmsLog.info.println("Thread " + rt.getName() + msgPrefix_ +
                     " it has been processing an exception for " +
                     currentLoopTime + " seconds");
      }
      else if (rt.isRunning())
      {
         if (currentLoopTime == 0)
         {
            return;
         }
         CmsLog.info.println("Thread " + rt.getName() + msgPrefix_ +
                     " it has been checking the run condition for " +
                     currentLoopTime + " seconds");
      }
      else
      {
         if (currentLoopTime == 0)
         {
            return;
         }
         // This fallback ignores msgPrefix_ and always reports the thread as possibly hung.
         CmsLog.info.println("Thread " + rt.getName() +
                     " may be hung, it has been in an invalid state for " +
                     currentLoopTime + " seconds");
      }
   }

   /**
    * Holder used by getInstance, whose cast relies on it yielding ImThreadGroup objects.
    */
   private static CmsApplicationSingleton ms_instance =
      new CmsApplicationSingleton(ImThreadGroup.class);

   public static ImThreadGroup getInstance()
   {
      return (ImThreadGroup)ms_instance.getInstance();
   }

   /**
    * While a monitor runs this is its current name, which includes the application name once
    * renamed. It takes the lock under which m_thread is cleared.
    */
   public String getName()
   {
      synchronized(m_activeThreads)
      {
         if (m_thread != null)
         {
            return m_thread.getName();
         }
         else
         {
            return "ImThreadGroup";
         }
      }
   }

   public int getNumberOfRmiRenewCleanThreads()
   {
      return m_numberOfRmiRenewCleanThreads.getInt();
   }

   private int getActiveThreadCount()
   {
      synchronized(m_activeThreads)
      {
         return m_activeThreads.size();
      }
   }

   /**
    * Static and synchronized, so numbers are unique across instances; the first call returns 1.
    */
   private static synchronized int getNextThreadNum()
   {
      ms_threadNum++;
      return ms_threadNum;
   }

   /**
    * Seconds the monitor sleeps between passes.
    */
   private static final int MONITOR_INTERVAL = 15; // 15 seconds
   /**
    * With 15-second passes, one log about every 40 passes.
    */
   private static final int MONITOR_LOG_INTERVAL = 600; // 10 minutes
}

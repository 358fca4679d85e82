package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.ImThread;

/**
  * The LWThreadRunner class runs a large number of ThreadRunner
  * objects on one actual Java thread.  A shared instance is available
  * through {@link #getInstance()}.
  * <p>
  */
public class LWThreadRunner extends ImThread 
    {

    public static LWThreadRunner getInstance()
        {
        return (LWThreadRunner)ms_singleton.getInstance();
        }

    public LWThreadRunner() 
        {
        setName("LWThreadRunner");
        setRunForever(true);
        setDaemon(true);
        setLoopFrequency(600);
        setHungTimeInSeconds(120);
        setSlowTimeInSeconds(60);
        // start() comes last so every setting above is in place before the thread runs.
        start();
        }

    /**
     Creates and starts a runner whose thread has the given base name.
     */
    public LWThreadRunner(String name) 
        {
        setName(name);
        setRunForever(true);
        setDaemon(true);
        setLoopFrequency(600);
        setHungTimeInSeconds(120);
        setSlowTimeInSeconds(60);
        start();
        }

    /**
     * Keeps the base name because run() renames the thread to base-runnerName and base-WAITING
     * through super.setName, which leaves the base unchanged.
     */
    public void setName(String threadName)
        {
        m_threadBaseName = threadName;
        super.setName(threadName);
        }


    /**
     Adds a new ThreadRunner to the scheduling system and interrupts this
     thread so that it re-evaluates when to run next.
     <p>
     */
    public void addThreadRunner(ThreadRunner thread) 
        {
        if (ms_logger.isDebugEnabled()) ms_logger.debug("LWThreadRunner.addThreadRunner( " + thread.getName() + " )");
        // The returned value is discarded; the call is made only so the runner is queued with a
        // fresh next run time.
        thread.getImThread().getSecondsUntilNextRunTime(); // recalculate the time
        m_threads.addRunner(thread);
        // Wakes the sleep in waitCondition, whose catch absorbs the interrupt, so a new runner due
        // sooner is not held back until the sleep ends. No interrupt is sent while a runner is
        // executing; its loop and the next waitCondition pick up the new runner.
        synchronized (this)
            {
            if (getCurrentThreadRunner() == null) interrupt();
            }
        }
        
    /**
     Removes a ThreadRunner from being scheduled.
     <p>
     */
    public void removeThreadRunner(ThreadRunner thread) 
        {
        if (ms_logger.isDebugEnabled()) ms_logger.debug("LWThreadRunner.removeThreadRunner( " + thread.getName() + " )");
        m_threads.removeRunner(thread);
        }


    /**
     * Runs every ThreadRunner that is ready to run and resubmits each
     * one that should be executed again at a later time.
     *
     */
    public void run() 
        {
        // Does nothing unless waitCondition has left the state at RUNNING.
        if (getState() != RUNNING_STATE) return;

        boolean debug = ms_logger.isDebugEnabled();
        // Drains every ready runner in one call. Each runs to completion on this one thread, so a
        // slow runner delays all the others.
        ThreadRunner thread = m_threads.popReadyToRunThread();

        while (thread != null)
            {            
            try
                {
                if (thread == null)
                    {
                    ms_logger.warn("LWThreadRunner.run(): thread is not ready to run yet");
                    return;
                    }
                // The Java thread is renamed per runner so thread dumps and logs show which runner
                // is executing.
                super.setName(m_threadBaseName + "-" + thread.getName());
                if (debug) ms_logger.debug("LWThreadRunner.run(): calling the run method in class " + thread.getClass().getName());
                setCurrentThreadRunner(thread);
                thread.run();
                 if (debug) ms_logger.debug("LWThreadRunner.run(): finished calling the run method in class " + thread.getClass().getName());
                }
            finally
                {
                if (thread != null) 
                    {
                    // Runs even if the runner throws. The runner is requeued only while
                    // runCondition holds, otherwise it drops out of scheduling. An exception still
                    // leaves run() and stops the drain.
                    thread.getImThread().resetReadyTimer();
                    if ( thread.getImThread().runCondition() )
                        {
                        m_threads.reAddRunner(thread);
                        }
                    super.setName(m_threadBaseName + "-WAITING");
                    setCurrentThreadRunner(null);
                    }
                }
            // A runner requeued above can be popped again in the same pass if it is already ready.
            thread = m_threads.popReadyToRunThread();
            }
        
        }

    /**
     Return information about the threads contained within the 
     ThreadRunner instance.
     */
    public String getThreadInfo()
        {
        return m_threads.getInfo();
        }

    public final boolean waitCondition() 
        {
        boolean debug = ms_logger.isDebugEnabled();
        if (debug) 
            {
            ms_logger.debug("LWThreadRunner.waitCondition(): starting");
            ms_logger.debug(m_threads.getInfo());
            }
        // returns true if LWThreadRunner.run should be called
        if (getState() == RUNNING_STATE)
            {
            if (debug) ms_logger.debug("LWThreadRunner.waitCondition(): total threads=" +
                                        m_threads.size());
            /*
             * If there is nothing possible to do, then the thread will be
             * pushed into a wait state.
             */
            if ( m_threads.hasThreadReadyToRun() )
                {
                if (debug) ms_logger.debug("LWThreadRunner.waitCondition(): found thread to run");
                return true;
                }
            if (debug) ms_logger.debug("LWThreadRunner.waitCondition(): setting state to waiting");
            // Entering WAITING makes the block below sleep within this same call.
            setState(WAITING_STATE);
            }
        /* if (getState() == RUNNING_STATE) */
        if (getState() == WAITING_STATE) 
            {
            if (debug) ms_logger.debug("LWThreadRunner.waitCondition(): calling super.waitCondition()");
            try
              {    
               /*
                * Sleep until the next time a thread is due to run, plus
                * a 16ms margin.
                */
              long sleepValue = m_threads.getNextTimeToRunInMilliSeconds() 
                                + 16L;
              if (debug) ms_logger.debug("LWThreadRunner.waitCondition(): sleeping for " +
                                            sleepValue + "ms");
              // Example: a runner due in 500 ms gives a 516 ms sleep. An interrupt ends it early,
              // and any exception is ignored.
              Thread.sleep(sleepValue);
              }
            catch(Exception e) 
              { 
              /* Ignore */
              }

            if (debug) ms_logger.debug("LWThreadRunner.waitCondition(): setting state to running");
            // Returns false even though runners may now be ready; the next waitCondition call
            // finds them and returns true.
            setState(RUNNING_STATE);
            }
        /* if (getState() == WAITING_STATE) */
        return false;
        }

    /**
     Returns the ThreadRunner that is currently being executed, or null
     if none is running.
     */
    public synchronized ThreadRunner getCurrentThreadRunner()
        {
        return m_currentThreadRunner;
        }

    /**
     If the passed ThreadRunner is currently running, call this
     objects interrupt method.  Otherwise, if it is not running, do
     nothing.
     */
    synchronized public void interruptThreadRunnerIfRunning (ThreadRunner runner)
        {
        // All of these methods lock this object, so the current runner cannot change between the
        // check and the interrupt. The interrupt reaches the whole Java thread, not just that
        // runner.
        ThreadRunner curRunner = getCurrentThreadRunner();
        if ( curRunner == null ) return;
        if ( curRunner.equals( runner ) )
            {
            interrupt();
            }                
        }

    synchronized private void setCurrentThreadRunner(ThreadRunner runner)
        {
        // Clears a wake-up interrupt still pending from addThreadRunner before a runner starts.
        if (runner != null) Thread.interrupted();
        m_currentThreadRunner = runner;
        }

    /**
     Return true if the ThreadRunner instance is currently scheduled with
     the LWThreadRunner.
     */
    public boolean isAlive(ThreadRunner thread) 
        {
        if (m_threads.hasRunner(thread))
            return true;
        else
            return false;
        }

    /**
     Waits for the specific ThreadRunner instance to finish.
     <p>
     @param thread The ThreadRunner instance to wait for.
     @param millis The number of milliseconds to wait.
     <p>
     */
    public void join(ThreadRunner thread, long millis) throws InterruptedException 
        {
        m_threads.join(thread, millis);
        }
    

    /**
     Returns the current state of this LWThreadRunner instance.
     */
    private int getState()
        {
        return m_state;
        }

    /**
     Sets the current state of this LWThreadRunner instance.
     */
    private void setState(int state)
        {
        m_state = state;
        }

    private ThreadRunners         m_threads = new ThreadRunners();
    private ThreadRunner        m_currentThreadRunner;
    private String                m_threadBaseName;
                
    /**
     * Starts at 0, which is WAITING_STATE, so the first waitCondition call takes the sleep branch.
     */
    private int                 m_state;

    private static final int 	WAITING_STATE = 0;
    private static final int	RUNNING_STATE = 1;

    private static CmsSingleton ms_singleton = new CmsSingleton (LWThreadRunner.class);

    private static CmsLogger ms_logger = CmsLogger.getLogger(LWThreadRunner.class);
    }

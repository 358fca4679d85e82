package com.torrono.cms.fc.base;

import com.torrono.cms.fc.cacheddata.CachedLong;
import com.torrono.cms.fc.scheduler.ExecutionSchedule;
import com.torrono.cms.fc.thread.ThreadRunner;

import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is a loop-driven worker that runs on a ThreadRunner created for its type. Each
 * executeOneLoop() pass checks runCondition(), then waitCondition(), then shutdown, then
 * runCondition() again, and finally calls run(). The processing, waiting, running and exception
 * flags let monitors tell which phase a hung or slow thread is in.
 */
public class ImThread implements Runnable {

	private Runnable m_runnable;	// Pointer to class
	// which implements Runnable interface

	private ThreadRunner m_internalThread = null; // thread wrapper which
	// executes this object
	private volatile boolean m_bStop = false; // for thread
	// poisoning
	private long m_lCurrTime = 0; // current time of thread

	private boolean m_bRunForever = false; // if true thread will continue to
	// run forever.
	private ElapsedTime m_loopTime = new ElapsedTime();
	/**
	 * 0 means run without waiting between loops.
	 */
	private int m_loopFrequencyInSeconds = 0; // how often to loop in seconds
	private String m_cronScheduleString = null; // cron style execution schedule
	private ExecutionSchedule m_cronSchedule = null;
	private boolean m_bProcessing = false; // only set true when processing is
	// occurring
	private boolean m_bWaiting = false; // only true while waitCondition() is
	// running
	private boolean m_bRunning = false; // only true while runCondition()
	// method is running
	private boolean m_bExceptionHandling = false; // only true while the
	// exception handler is
	// running
	private long m_runStartTime = 0; // time at which the run() method started
	/**
	 * In milliseconds, 0 means never hung.
	 */
	private long m_hungTime = 0; // time in milliseconds after which this thread
	// is considered
	// hung. 0 means don't consider it hung
	private long m_slowTime = 0; // time in milliseconds after which this thread
	// is considered
	// slow. 0 means don't consider it slow
	private boolean m_hasRunOnce = false; // set this to true after run() is
	// called once
	private long m_loopStartTime = 0; // time at which the loop started
	// This is virtually the same time as m_runStartTime but has a slightly
	// earlier time.
	private Vector m_mapList = new Vector(); // list of all the maps this
	// thread monitors
	private boolean m_bShutdown = false; // indicates whether or not the
	// thread has been shutdown.
	private boolean m_bRestartThread = false; // indicates whether the thread
	// should be scheduled to restart
	// automatically
	private boolean m_bPause = false; // whether the thread is paused
	private long m_creationTime = System.currentTimeMillis();// date the thread
	// was created
	private boolean m_isMonitorWaitTime = true;// if true, then monitor the
	// amount of time spent waiting for
	// the waitCondition() to return true
	private boolean m_exceptionThrownInInit = false;// true if an exception was
	// thrown from the
	// initialize() method call
	private Throwable m_initializationException = null; // the exception thrown
	// in the initialize()
	// method. This will
	// only be non null if
	// the
	// m_exceptionThrownInInit
	// is true.
	private boolean m_isInitialized = false; // true after initialize() is
	// called the first time
	private int m_numberOfConsecutiveWaits = 0; // once waitCondition() returns
	// true, this is reset to 0
	private long m_timeOfFirstConsecutiveWaitCall = 0; // the time the first
	// consecutive call to
	// waitCondition was
	// called
	private long m_waitTooFastWarning = 1000; // if someone is spinning on the
	// waitCondition() call faster than
	// this,
	// issue a warning to the log
	private long m_maxNumberOfConsecutiveWaitsBeforeWarning = 3; // the number
	// of
	// consecutive
	// calls to
	// waitCondition(),
	// done faster
	// than
	// m_waitTooFastWarning,
	// before a
	// warning is
	// written to
	// the log
	private long m_runCount;// count the number of times the run() method has
	// been called

	private int m_threadType = HW_THREAD_TYPE;

	public static final int HW_THREAD_TYPE = 1;
	public static final int LW_THREAD_TYPE = 2;
	public static final int FORK_THREAD_TYPE = 3;

	/**
	 * Each instance draws its id from the class-wide counter when the object is built.
	 */
	private long m_threadId = ms_threadId.increment();
	
	/**
	 * Set to true to create log entries to stdout rather than to the log files.
	 */
	public static final boolean LOG_TO_STDOUT = false;

	/**
	 * Next available thread id
	 */
	private static CachedLong ms_threadId = new CachedLong(0, false);
	private static ThreadLocal ms_currentImThread = new ThreadLocal();
	private static CmsLogger ms_logger = CmsLogger.getLogger(ImThread.class);

	/**
	 * Creates an ImThread of the specified type.
	 * 
	 * @param threadType_
	 *            the type of thread to create:
	 * 
	 * <pre>
	 *              ImThread.HW_THREAD_TYPE
	 *              ImThread.LW_THREAD_TYPE
	 *          
	 * </pre>
	 */
	public ImThread(int threadType_) {

		// callRun() invokes m_runnable, so this subclass must override run(). The base run()
		// throws.
		m_runnable = this;
		// The type must be set before createRunner(), which reads it through getType().
		setType(threadType_);
		m_internalThread = ThreadRunner.createRunner(getType(), this);
		m_internalThread.setDaemon(false);
		ImThreadGroup.getInstance().add(this);
		// The flag is set without calling initialize(). restart() clears it and relies on
		// initialize() to set it again, so an override that skips the base call leaves it false.
		m_isInitialized = true;
	}

	/**
	 * Creates a new ImThread and will call run method of the given Runnable
	 */
	public ImThread(Runnable r_, String szName_, int iPriority_) {

		// create a new thread that is of type HW
		m_runnable = r_;
		// No type is passed, so the runner uses the field default HW_THREAD_TYPE.
		m_internalThread = ThreadRunner.createRunner(getType(), this);
		m_internalThread.setName(szName_);
		m_internalThread.setDaemon(false);
		m_internalThread.setPriority(iPriority_);
		ImThreadGroup.getInstance().add(this);
		m_isInitialized = true;
	}

	/**
	 * Creates a new ImThread and will call run method of the given Runnable
	 */
	public ImThread(Runnable r_, String szName_, int iPriority_, int threadType_) {

		// create a new ImThread of the threadType_ type
		m_runnable = r_;
		// The type must be set before createRunner(), which reads it through getType().
		setType(threadType_);
		m_internalThread = ThreadRunner.createRunner(getType(), this);
		m_internalThread.setName(szName_);
		m_internalThread.setDaemon(false);
		m_internalThread.setPriority(iPriority_);
		ImThreadGroup.getInstance().add(this);
		m_isInitialized = true;
	}

	/**
	 * Creates a new ImThread which will call its own run method
	 */
	public ImThread() {
		m_runnable = this;
		m_internalThread = ThreadRunner.createRunner(getType(), this);
		m_internalThread.setDaemon(false);
		ImThreadGroup.getInstance().add(this);
		m_isInitialized = true;
	}

	/**
	 * This method is used to add/create Maps and save some information so that
	 * they may be monitored for growth.
	 * 
	 * This method should be called when a Map is constructed.
	 * 
	 * @param mapName
	 *            the name of the map. This is used to help identify the Map in
	 *            the log file when it is being reported as too large.
	 * 
	 * @param map
	 *            The map to be monitored
	 * 
	 * @param maxSize
	 *            the maximum size this map may be before a warning is issued.
	 */
	public void monitorMap(final String mapName, final Map map, final int maxSize) {
		// Entries are never removed, so each call adds another map to every later check.
		m_mapList.add(new MapInfo(mapName, map, maxSize));
	}

	/**
	 * This method should be called by the derived class to find out whether the
	 * maps that it has monitored have grown to be larger than they should.
	 * 
	 * A warning is put out to the log when a Map is found larger than it should
	 * be.
	 */
	public void checkMapSizes() {
		/*
		 * Clone the Vector so that we don't have the Vector locked while we are
		 * looping over the Vector and writing out to the log.
		 */
		final Vector table = (Vector) m_mapList.clone();
		Enumeration e = table.elements();
		MapInfo mapInfo = null;

		while (e.hasMoreElements()) {
			mapInfo = (MapInfo) e.nextElement();
			/*
			 * Call the method on the MapInfo object to see if this map is too
			 * big.
			 */
			if (mapInfo.isTooBig()) {
				/*
				 * The map stays in the monitoring list; only a warning is
				 * logged.
				 */
				CmsLog.warn.println("Map " + mapInfo.getName() + " created by thread " + getName() + " contains " + mapInfo.size() + " elements,"
						+ " which is above the specified maximum size");
			}
		}
	}

	/**
	 * You should override this method if you are extending ImThread class.
	 */
	public void run() {
		throw new UnsupportedOperationException("run must be implemented by extended class");
	}

	/**
	 * This method should be overridden to provide a condition in which the
	 * thread should enter the waitCondition() method. The default implementation
	 * is to return the value specified by the setRunForever method.
	 * 
	 * You may have this method always return true and still have some level of
	 * fairness between other threads. Multi thread safe.
	 * 
	 * @return true if the thread should wait for the next execution, false if
	 *         the thread should exit and not enter the waitCondition() method.
	 */
	public synchronized boolean runCondition() {
		// With the default false, run() executes once and the loop then ends.
		return (m_bRunForever);
	}

	/**
	 * This method should be overridden in order to specify what to do when an
	 * exception occurs in the worker thread. This method may be necessary for
	 * good logging when an exception is thrown in the run() method. Multithread
	 * safe.
	 */
	public synchronized void exceptionHandler(Throwable e) {
		CmsLog.warn.println("Exception occurred in thread that was not caught");
		CmsLog.warn.printException(e);
	}

	/**
	 * A non-null schedule string means cron mode. setLoopFrequency(int) clears it when the value
	 * changes.
	 */
	private boolean isUsingCronSchedule() {
		synchronized (this) {
			if (m_cronScheduleString != null) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * This method should be overrridden so that the timing of when the thread
	 * is awoken to perform work can be specified. If it returns true, then
	 * execution will also check the return of runCondition(). If it returns
	 * false, then execution will jump back to the beginning of the do loop. Its
	 * default implementation causes the thread to sleep for the amout specified
	 * by setLoopFrequency(). Multi thread safe.
	 * 
	 * @return true if the run() method should be called or if the thread has
	 *         been interrupted, false should be returned if the thread has not
	 *         been interrupted but it should not perform work.
	 */
	public boolean waitCondition() {

		// The mode is chosen on every call, so switching between a schedule and a frequency takes
		// effect on the next wait.
		if (isUsingCronSchedule()) {
			return (waitConditionUsingSchedule());
		}
		else {
			return (waitConditionUsingSeconds());
		}
	}

	private boolean waitConditionUsingSchedule() {

		// create a reference to the cron schedule so that we don't have to
		// synchronize on this object perpetually
		ExecutionSchedule cronSchedule = null;
		synchronized (this) {
			cronSchedule = m_cronSchedule;
		}

		// check for null just because you never know
		if (cronSchedule == null) {
			ms_logger.warn("ImThread.waitConditionUsingSchedule(): cronSchedule was null");
			// A missing schedule runs at once instead of blocking the loop.
			return (true);
		}

		long nextExecutionTime = cronSchedule.getNextExecutionTime();
		long timeUntilNextExecution = nextExecutionTime - System.currentTimeMillis();

		// If the next execution time has elapsed immediately return true to
		// cause the run() method to be called.
		if (timeUntilNextExecution <= 0) {
			// we also need to reset the cronSchedule
			synchronized (this) {
				// The shared field is advanced, not the local copy, so the next wait reads the
				// following execution time.
				m_cronSchedule = m_cronSchedule.calculateNextExecutionTime();
			}
			return (true);
		}

		// Otherwise we will sleep until we reach the next execution time, but
		// no longer than half of this thread's slow time. This way we won't
		// continue to log that a thread is slow or hung.
		//
		// One extra millisecond is added so that the sleep does not return
		// slightly before the desired time.
		long maxWaitTime = getSlowTime() / 2;
		// Sleep is capped at half the slow time plus 1 ms so that a thread waiting for its
		// schedule is not reported as slow. With a slow time of 60 s the cap is 30001 ms. A run
		// due in 90 s wakes after 30001 ms, returns false and waits again. A run due in 5 s sleeps
		// 5001 ms.
		maxWaitTime += 1;
		long sleepTime = timeUntilNextExecution + 1;
		if (maxWaitTime < timeUntilNextExecution) {
			sleepTime = maxWaitTime;
		}

		if (sleepTime > 0) {
			try {
				// sleep the time left before the next execution time
				Thread.sleep(sleepTime);
			}
			catch (Exception e) {
				// Thread.sleep clears the interrupt status when it throws. Returning false sends
				// executeOneLoop() to its shutdown check without calling run().
				return (false);
			}
		}

		// after the sleep check to see that the nextExecutionTime is now less
		// than the current time. If we slept for only part of the time until
		// the next execution then false is returned and we will wait again.
		if (cronSchedule.getNextExecutionTime() < System.currentTimeMillis()) {
			// we also need to reset the cronSchedule
			synchronized (this) {
				m_cronSchedule = m_cronSchedule.calculateNextExecutionTime();
			}

			return (true);
		}

		// if we get this far then it means that we exceeded our sleep limit,
		// but the execution time was not quite here.
		return (false);
	}

	private boolean waitConditionUsingSeconds() {

		// copy to local loop frequency to avoid locking on this a ton
		int loopFrequencyInSeconds;
		synchronized (this) {
			loopFrequencyInSeconds = m_loopFrequencyInSeconds;
		}

		// A frequency of 0 means no wait at all, so run() is attempted on every loop. This is the
		// mode a successfully parsed schedule leaves behind.
		if (loopFrequencyInSeconds == 0) {
			return (true);
		}

		boolean done = false;
		// The wait repeats while the frequency keeps changing during it. The new value then
		// applies to a full fresh interval instead of cutting the old one short.
		while (!done) {

			// wait the number of seconds
			m_loopTime.waitUntilElapsedSecondsOrBoundary(loopFrequencyInSeconds);

			// when the waitUntilElapsedSecondsOrBoundary() returns, we will
			// reset the loop timer. Note that we could also do this at the
			// beginning of this method but then we may lose the ability to
			// abort when a thread is shutdown sooner.
			m_loopTime.reset();

			// now check if the frequency we waited for is still the same as it
			// was when we called waitUntilElapsedSecondsOrBoundary(). If so then
			// we are done. Otherwise, go back around again and wait some more
			// before
			// executing.
			synchronized (this) {
				if (loopFrequencyInSeconds == m_loopFrequencyInSeconds) {
					done = true;
				}
				else {
					// copy the new frequency for the while loop
					loopFrequencyInSeconds = m_loopFrequencyInSeconds;
				}
			}

		} // end while loop

		return (true);
	}

	/**
	 * Reset the ready to run timer used when figuring out if the loop frequency
	 * has elapsed.
	 */
	public void resetReadyTimer() {
		m_loopTime.reset();
	}

	/**
	 * Determines if the thread is ready to run again based on when the last run
	 * was done and the most recent loop frequency that has been set.
	 */
	public boolean isReadyToRun() {

		// copy to local loop frequency to avoid locking on this a ton
		int loopFrequencyInSeconds;
		synchronized (this) {
			loopFrequencyInSeconds = m_loopFrequencyInSeconds;
		}

		// 0 means no interval, so the thread is always ready.
		if (loopFrequencyInSeconds == 0) {
			ms_logger.info("ImThread.isReadyToRun(): loopFrequencyInSeconds=" + loopFrequencyInSeconds);
			return (true);
		}

		boolean done = false;

		ms_logger.info("ImThread.isReadyToRun(): elapsedSeconds=" + m_loopTime.getElapsedSeconds() + ", frequencyInSeconds=" + loopFrequencyInSeconds);
		// For example, with frequency 60 and 59 s elapsed this returns false. This check does not
		// reset the timer.
		if (m_loopTime.getElapsedSeconds() >= loopFrequencyInSeconds) {
			return (true);
		}

		return (false);
	}

	/**
	 * This method is used to expire the loop timer. After this method is called,
	 * the waitCondition() method will immediately return so that the thread may
	 * be executed sooner than its loop interval would normally indicate.
	 * 
	 * Note that this method is synchronized appropriately so that we will only
	 * expire the loop timer when the ThreadRunner wrapper is alive.
	 * 
	 */
	public void expireLoopTimer() {
		// abort the wait for the loop time if the wait is in progress
		m_loopTime.abortAllWaits();
		// then call the expireLoopTimer() method on the internal thread.
		// We do a check to see if the thread is alive in case it is not
		synchronized (m_internalThread) {
			// Callers such as setLoopFrequency() hold the lock on this when they get here. The
			// lock order is therefore this, then m_internalThread, and code that takes both locks
			// must keep that order.
			if (m_internalThread.isAlive()) {
				m_internalThread.expireLoopTimer();
			}
		}
	}

	public void setCurrentImThread() {
		// Per-thread binding. currentThread() returns null on any thread that never called this.
		ms_currentImThread.set(this);
	}

	public void setDaemon(boolean flag) {
		synchronized (m_internalThread) {
			m_internalThread.setDaemon(flag);
		}
	}

	/**
	 * Set the loop frequency. This method will accept a string containing the
	 * number of seconds to delay between calls to the run() method or it may
	 * accept a cron style string indicating when events should execute.
	 * 
	 * @param defaultFrequency
	 *            the default frequency to use if an invalid frequency is
	 *            passed in.
	 * @param frequency
	 *            a cron style string or a number of seconds to wait.
	 */
	public synchronized void setLoopFrequency(int defaultFrequency, String frequency) {
		StringTokenizer tokens = new StringTokenizer(frequency);

		// check if we are expecting just a loop frequency
		if (tokens.countTokens() == 1) {
			// A single token that is not a plain integer falls back to defaultFrequency.
			int loopFrequencyInt;
			try {
				loopFrequencyInt = Integer.parseInt(tokens.nextToken());
			}
			catch (NumberFormatException e) {
				loopFrequencyInt = defaultFrequency;
				ms_logger.warn("ImThread.setLoopFrequency(): invalid frequency, frequency=" + frequency + ", for class " + this.getClass().getName() + ", setting loop frequency to " + defaultFrequency + " seconds", e);
			}
			// this method will cancel and clear out the cron schedule string
			// if is set
			setLoopFrequency(loopFrequencyInt);
			return;
		}

		// check if this is a standard cron tab string
		if (tokens.countTokens() == 6) {
			// A six-field string gets two trailing wildcards to reach the eight-field form, and
			// setExecutionSchedule() then prepends "1.0 ". For example, "0 0 * * * *" becomes "1.0
			// 0 0 * * * * * *".
			frequency = frequency + " * *";
			setExecutionSchedule(frequency);
			return;
		}

		// check to see if this is one of our internal cron strings
		if (tokens.countTokens() == 8) {
			setExecutionSchedule(frequency);
			return;
		}

		// if we get this far then it means that an invalid frequency has been
		// passed in. We will put out a warning and use the passed in
		// defaultFrequency as the number of seconds between loops
		try {
			// The exception is built only so that the warning below carries a stack trace.
			throw new IllegalArgumentException("Invalid frequency: frequency=" + frequency);
		}
		catch (IllegalArgumentException e) {
			// setLoopFrequency(int) also clears any cron schedule, so the default replaces it.
			setLoopFrequency(defaultFrequency);
			ms_logger.warn("ImThread.setLoopFrequency(): invalid frequency, frequency=" + frequency + ", for class " + this.getClass().getName() + ", setting loop frequency to " + defaultFrequency + " seconds", e);
		}
	}

	/**
	 * This method should be called with the correct number of seconds the
	 * thread's run() method should be called at. This is only implemented by
	 * the default implementation of the waitCondition() method.
	 */
	public synchronized void setLoopFrequency(int seconds_) {
		// Nothing changes when seconds_ equals the stored value, and that includes an active cron
		// schedule. A successfully parsed schedule stores 0 here, so setLoopFrequency(0) leaves
		// the schedule in force.
		if (m_loopFrequencyInSeconds != seconds_) {
			// save off the new loop frequency
			m_loopFrequencyInSeconds = seconds_;
			// also make sure to clear out the cron paramters since they are no
			// longer valid
			m_cronSchedule = null;
			m_cronScheduleString = null;
			// expire the loop timer so that the new frequency takes effect
			// right away and so that the thread immediately recognizes how
			// it should behave
			expireLoopTimer();
		}
	}

	public synchronized void setExecutionSchedule(String cronSchedule) {
		if (cronSchedule == null) {
			throw new IllegalArgumentException("cronSchedule is null");
		}

		// prepend the time until the '*' character in seconds to the cron
		// schedule, this is what the parse method insists upon
		cronSchedule = new String("1.0 " + cronSchedule);

		// check and make sure that the passed in cron schedule is not the same
		// as what we already have. If it is then the call is a no op.
		if (m_cronScheduleString != null) {
			if (m_cronScheduleString.equals(cronSchedule)) {
				return;
			}
		}

		// save off a copy of the cron schedule string.
		m_cronScheduleString = cronSchedule;

		// set the internal cron schedule to null so that so that the
		// ExecutionSchedule is created below is used. If we don't do this then
		// the waitCondition() method in derived classes will not pick up the
		// change
		m_cronSchedule = null;

		try {
			m_cronSchedule = ExecutionSchedule.parseSchedule(m_cronScheduleString);
			// set the loop frequency to 0, this way if for some reason the
			// cronSchedule is null then an immediate execution will occur
			// instead of using a previous loop frequency
			m_loopFrequencyInSeconds = 0;
		}
		catch (Exception e) {
			// if so then set the loop frequency to 10 minutes and put out a
			// warning to the log
			m_loopFrequencyInSeconds = 10 * 60;
			ms_logger.warn("Failed to parse cron schedule, schedule=" + m_cronScheduleString, e);
			m_cronScheduleString = null;
		}

		// set the loop timer to be expired so that the new schedule
		// takes effect right away and so that the thread immediately recognizes
		// that the new execution schedule should be used instead of the old
		// loop frequency
		expireLoopTimer();
	}

	/**
	 * Call to cause the thread to run when waitCondition is called every second.
	 */
	public synchronized void setExecutionEverySecond() {
		// The string has eight fields and setExecutionSchedule() adds the leading "1.0 ".
		String cronString = new String("*      *      *    *   *     *       *         *");
		setExecutionSchedule(cronString);
	}

	/**
	 * Call to cause the thread to run when waitCondition is called every minute.
	 */
	public synchronized void setExecutionEveryMinute() {
		String cronString = new String("0      *      *    *   *     *       *         *");
		setExecutionSchedule(cronString);
	}

	/**
	 * Call to cause the thread to run when waitCondition is called every hour.
	 */
	public synchronized void setExecutionEveryHour() {
		String cronString = new String("0      0      *    *   *     *       *         *");
		setExecutionSchedule(cronString);
	}

	/**
	 * This method should be used as a utility to be called from your concrete
	 * class to find out the value currently set for the loop frequency.
	 */
	public synchronized int getLoopFrequency() {
		return (m_loopFrequencyInSeconds);
	}

	/**
	 * This method should be called by the extending class if a repeating loop
	 * occurs.
	 * 
	 * Set Whether or not the thread will be allowed to go through the main
	 * operating loop more than once. If this is set to true, method runCondition
	 * will be called to check if this thread should run again.
	 * 
	 * @param flag
	 *            which informs the thread if the run() method functionality
	 *            should be looped and run by the extending class. Defaults to
	 *            false.
	 */
	public final synchronized void setRunForever(boolean flag) {
		m_bRunForever = flag;
	}

	/**
	 * Specify the time, in seconds, that will have to elapse from the starting
	 * time of a loop before this thread is considered hung.
	 * 
	 * @param time
	 *            the time in seconds that will have to elapse since the most
	 *            recent starting time before this thread is considered hung. If
	 *            this method is not called, or if this method is called and 0
	 *            seconds is passed in then the thread will not be considered
	 *            hung.
	 * 
	 */
	public final synchronized void setHungTimeInSeconds(int time) {
		if (time < 0) {
			throw new IllegalArgumentException("Must specify hung time greater than or equal to 0");
		}
		// The value is stored in milliseconds, for example 30 s becomes 30000.
		m_hungTime = time * 1000;
	}

	/**
	 * Specify the time, in seconds, that will have to elapse from the starting
	 * time of a loop before this thread is considered slow.
	 * 
	 * @param time
	 *            the time in seconds that will have to elapse since the most
	 *            recent starting time before this thread is considered slow. If
	 *            this method is not called, or if this method is called and 0
	 *            seconds is passed in then the thread will not be considered
	 *            slow.
	 * 
	 */
	public final synchronized void setSlowTimeInSeconds(int time) {
		if (time < 0) {
			throw new IllegalArgumentException("Must specify slow time greater than or equal to 0");
		}
		// The value is stored in milliseconds. Half of it also caps each sleep in the cron wait.
		m_slowTime = time * 1000;
	}

	/**
	 * Get the Type of the Thread (HW,LW,FORK)
	 */
	public final synchronized int getType() {
		return (m_threadType);
	}

	/***************************************************************************
	 * Set the Type of the ImThread
	 * 
	 * @param type
	 *            of thread :
	 * 
	 * <pre>
	 *              ImThread.HW_THREAD_TYPE
	 *              ImThread.LW_THREAD_TYPE
	 *          
	 * </pre>
	 **************************************************************************/
	protected final synchronized void setType(int type) {
		m_threadType = type;
	}

	/**
	 * Return the number of seconds, if any, that has been spent in the run()
	 * method. If the run() method is currently executing then this method will
	 * return the number of seconds that has elapsed since the run() method
	 * began, in Integer form.
	 * 
	 * @return 0 if this thread is not currently executing the run() method. The
	 *         number of seconds elapsed since the current run() method began if
	 *         and only if it has been longer than a second. The returned value
	 *         will the number of whole seconds elapsed, any fractional seconds
	 *         will be truncated.
	 */
	public final synchronized int getCurrentProcessingTimeInSeconds() {
		if (!isProcessing()) { // exit early if we are not processing
			return (0);
		}
		else if (m_runStartTime == 0) { // start time of 0 is not defined
			return 0;
		}
		else {
			long currentTime = System.currentTimeMillis();

			// check to see if we are being messed with (time is not monotonous)
			// if so then reset the start time value and return 0
			if (currentTime < m_runStartTime) {
				// When the clock moves back, the start time is pulled forward to now and 0 is
				// reported.
				m_runStartTime = currentTime;
				return 0;
			}

			// get the normal processing time
			long processingTime = currentTime - m_runStartTime;

			// make sure the time elapsed is greater than 0 and then convert to
			// seconds
			if (processingTime <= 0) {
				return 0;
			}
			else {
				// Truncated to whole seconds, for example 2999 ms gives 2.
				processingTime /= 1000;
				return ((int) processingTime);
			}
		}
	}

	/**
	 * Return the number of seconds, if any, that has been spent in the most
	 * recent loop. If a loop is currently executing then the returned value will
	 * be the number of seconds that has elapsed since the loop began, in Integer
	 * form.
	 * 
	 * @return 0 if this thread has not started any loops. The number of seconds
	 *         elapsed since the current loop began. The returned value will the
	 *         number of whole seconds elapsed, any fractional seconds will be
	 *         truncated.
	 */
	public final synchronized int getCurrentLoopTimeInSeconds() {
		// 0 until executeOneLoop() has started a loop.
		if (m_loopStartTime == 0) {
			return (0);
		}
		else {
			long currentTime = System.currentTimeMillis();

			// check to see if we are being messed with (time is not monotonous)
			// if so then reset the start time value and return 0
			if (currentTime < m_loopStartTime) {
				m_loopStartTime = currentTime;
				return 0;
			}

			// get the number of milliseconds the thread has been running
			long loopTime = currentTime - m_loopStartTime;

			// make sure the time elapsed is greater than 0 and then convert to
			// seconds
			if (loopTime <= 0) {
				return 0;
			}
			else {
				loopTime /= 1000;
				return ((int) loopTime);
			}
		}
	}

	/**
	 * Tests if this thread is alive. A thread is alive if it has been started and
	 * has not yet died.
	 * 
	 * @return true if this thread is alive; false otherwise.
	 */
	public boolean isAlive() {
		synchronized (m_internalThread) {
			return (m_internalThread.isAlive());
		}
	}

	public boolean isCurrentThread() {
		return m_internalThread.isCurrentThread();
	}

	/**
	 * Waits for this thread to die.
	 * 
	 * @exception InterruptedException
	 *                if any thread has interrupted the current thread. The
	 *                <i>interrupted status</i> of the current thread is cleared
	 *                when this exception is thrown.
	 */
	public final void join() throws InterruptedException {
		m_internalThread.join();
	}

	/**
	 * Waits at most <code>millis</code> milliseconds for this thread to die.
	 * 
	 * @param millis
	 *            the time to wait in milliseconds.
	 * @exception InterruptedException
	 *                if any thread has interrupted the current thread. The
	 *                <i>interrupted status</i> of the current thread is cleared
	 *                when this exception is thrown.
	 */
	public final void join(long millis) throws InterruptedException {
		m_internalThread.join(millis);
	}

	/**
	 * Waits at most <code>millis</code> milliseconds plus <code>nanos</code>
	 * nanoseconds for this thread to die.
	 * 
	 * @param millis
	 *            the time to wait in milliseconds.
	 * @param nanos
	 *            <code>0-999999</code> additional nanoseconds to wait.
	 * @exception InterruptedException
	 *                if any thread has interrupted the current thread. The
	 *                <i>interrupted status</i> of the current thread is cleared
	 *                when this exception is thrown.
	 */
	public final void join(long millis, int nanos) throws InterruptedException {
		m_internalThread.join(millis, nanos);
	}

	/**
	 * Get the name of this thread. ImThread getName method must be used. If the
	 * runnable class name is wanted, 'getClass' method must be used.
	 */
	public String getName() {
		synchronized (m_internalThread) {
			return (m_internalThread.getName());
		}
	}

	/**
	 * This method will set the name of the internal thread.
	 * 
	 * @param szNewName_ -
	 *            new thread name
	 */
	public void setName(String szNewName_) {
		synchronized (m_internalThread) {
			m_internalThread.setName(szNewName_);
		}
	}

	/**
	 * Get the thread's priority
	 */
	public int getPriority() {
		synchronized (m_internalThread) {
			return (m_internalThread.getPriority());
		}
	}

	public int getSecondsUntilNextRunTime() {

		// copy to local loop frequency to avoid locking on this a ton
		int loopFrequencyInSeconds;
		synchronized (this) {
			loopFrequencyInSeconds = m_loopFrequencyInSeconds;
		}

		// For example, frequency 60 with 75 s elapsed gives -15, which is clamped to 0. In cron
		// mode the frequency is 0, so this is always 0.
		int secondsUntilNextRun = loopFrequencyInSeconds - m_loopTime.getElapsedSeconds();

		// make sure that our calculation doesn't shoot off the negative end...
		if (secondsUntilNextRun < 0) {
			secondsUntilNextRun = 0;
		}

		return (secondsUntilNextRun);
	}

	public long getMilliSecondsUntilNextRunTime() {

		// copy to local loop frequency to avoid locking on this a ton
		int loopFrequencyInSeconds;
		synchronized (this) {
			loopFrequencyInSeconds = m_loopFrequencyInSeconds;
		}

		return (m_loopTime.getNextElapsedSecondsOrBoundaryInMilliSeconds(loopFrequencyInSeconds));
	}

	/**
	 * set the thread's priority
	 * 
	 * @param iPriority_
	 */
	public void setPriority(int iPriority_) {
		synchronized (m_internalThread) {
			m_internalThread.setPriority(iPriority_);
		}
	}

	/**
	 * start time of the thread
	 */
	public void start() {
		// The start timestamp is taken after start(), so run() may already be executing.
		m_internalThread.start();
		m_lCurrTime = System.currentTimeMillis();
	}

	/**
	 * get total elapsed time
	 */
	public synchronized long getElapsedTime() {
		return System.currentTimeMillis() - m_lCurrTime;
	}

	/**
	 * reset thread's time
	 */
	public synchronized void resetTime() {
		m_lCurrTime = System.currentTimeMillis();
	}

	/**
	 * Sleep for the specified number of milliseconds.
	 * 
	 * @param millisecs_
	 *            millisecs to sleep
	 */
	public synchronized void sleep(int millisecs_) {
		// The lock on this is held for the whole sleep. Synchronized methods called from other
		// threads block until it ends. Calls from any other thread return at once without
		// sleeping.
		try {
			if (m_internalThread.isCurrentThread()) {
				Thread.sleep(millisecs_);
			}
		}
		catch (InterruptedException ex_) {
			// The interrupt status is restored only when interrupt() has requested a stop. Any
			// other interruption is swallowed and the thread carries on.
			if (m_bStop) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Multi thread safe.
	 * <p>
	 * Marks the thread as stopped and interrupts the internal thread.
	 * 
	 */
	public synchronized void interrupt() {
		// m_bStop is volatile so the catch block in sleep() sees it without taking the lock.
		m_bStop = true;
		m_internalThread.interrupt();
	}

	/**
	 * Restart the thread by clearing its initialization state and calling
	 * initialize() again.
	 */
	public final synchronized void restart() {
		// make sure to reset the exception thrown in initialize method since we
		// are calling the initialize again
		m_exceptionThrownInInit = false;
		// Init state is cleared before initialize() so that an exception recorded by the new call
		// is not mixed with the old one.
		m_initializationException = null;
		m_isInitialized = false;
		// call the initialization method
		initialize();
	}

	/**
	 * Initialize the thread. This will generally be called once when a class is
	 * first created and when that class is restarted.
	 */
	public void initialize() {
		// mark that this class has been initialized
		m_isInitialized = true;
	}

	/**
	 * Returns true if the initialize() method has been called.
	 */
	public synchronized boolean isInitialized() {
		return (m_isInitialized);
	}

	public synchronized boolean isProcessing() {
		return (m_bProcessing);
	}

	public synchronized boolean isWaiting() {
		return (m_bWaiting);
	}

	/**
	 * Returns true if the Daemon flag is set to true
	 */
	public synchronized boolean isDaemon() {
		return (m_internalThread.isDaemon());
	}

	public synchronized boolean isExceptionHandling() {
		return (m_bExceptionHandling);
	}

	public synchronized boolean isRunning() {
		return (m_bRunning);
	}

	/**
	 * This is measured from the loop start, so time spent in waitCondition() counts unless wait
	 * monitoring is turned off.
	 */
	public synchronized boolean isHung() {
		// check if this thread has been in the current loop for longer then
		// the specified hung time
		return (compareLoopTime(m_hungTime));
	}

	public synchronized long getHungTime() {
		return (m_hungTime);
	}

	public synchronized long getHungTimeInSeconds() {
		return (m_hungTime / 1000);
	}

	public synchronized boolean isSlow() {
		// check if this thread has been in the current loop for longer then
		// the specified slow time
		return (compareLoopTime(m_slowTime));
	}

	public synchronized long getSlowTime() {
		return (m_slowTime);
	}

	public synchronized long getSlowTimeInSeconds() {
		return (m_slowTime / 1000);
	}

	public long getThreadId() {
		return (m_threadId);
	}

	/**
	 * set whether the time spent waiting for the waitCondition() to return
	 * true is monitored
	 */
	public synchronized void setMonitorWaitTime(boolean flag) {
		m_isMonitorWaitTime = flag;
	}

	/**
	 * Sets the exception that occured in the initialize method. Derived
	 * versions of ImThread use this method to store the exception that
	 * occurred.
	 */
	public synchronized void setExceptionThrownInInit(Throwable e) {
		m_exceptionThrownInInit = true;
		m_initializationException = e;
	}

	/**
	 * checks to see if the initialize() method threw an exception or not
	 */
	public synchronized boolean isExceptionThrownInInit() {
		return (m_exceptionThrownInInit);
	}

	/**
	 * gets the exception in the init. this may return null of no exception has
	 * occurred
	 */
	public synchronized Throwable getExceptionInInit() {
		return (m_initializationException);
	}

	/**
	 * set whether the thread should be restarted instead of being shut down
	 */
	public synchronized void setRestartOnShutdown(boolean state) {
		m_bRestartThread = state;
	}

	public static ImThread currentThread() {
		try {
			// Null on threads that never called setCurrentImThread().
			return ((ImThread) (ms_currentImThread.get()));
		}
		catch (RuntimeException t) {
			CmsLog.warn.printException(t);
			throw t;
		}
	}

	/**
	 * method used to test the processing time of a thread
	 */
	private boolean compareProcessingTime(long compareTime_) {
		// A limit of 0 disables the check.
		if (compareTime_ == 0) {
			return (false);
		}

		if (!isProcessing()) {
			return (false);
		}

		long currentTime = System.currentTimeMillis();

		// check to see if we are being messed with (time is not monotonous)
		// if so then reset the start time value and return false
		if (currentTime < m_runStartTime) {
			m_runStartTime = currentTime;
			return (false);
		}

		// get the number of milliseconds the thread has been running
		long processingTime = currentTime - m_runStartTime;

		// check if the processing time is greater than the specified
		// comparison time
		return (!(processingTime < compareTime_));
	}

	/**
	 * marks the thread as shut down
	 */
	public synchronized void shutdown() {
		m_bShutdown = true;
	}

	public synchronized void pause(boolean flag) {
		m_bPause = flag;
	}

	/**
	 * returns the time at which the thread was created in milliseconds.
	 */
	public synchronized long getCreationTimeInMillis() {
		return (m_creationTime);
	}

	/**
	 * method used to test the loop time of a thread
	 */
	private boolean compareLoopTime(long compareTime_) {
		// A limit of 0 disables the check, which matches the hung and slow times meaning "never".
		if (compareTime_ == 0) {
			return (false);
		}

		// With wait monitoring off, time spent in waitCondition() must not count. The loop is then
		// measured only for run-forever threads while they are inside runCondition(), the only
		// time m_bRunning is true.
		if (!m_isMonitorWaitTime) {
			// the wait time is not monitored, so only compare the loop time
			// when the thread runs forever and is currently inside
			// runCondition()

			// make sure that the thread is marked as running forever.
			if (!m_bRunForever) {
				return (false);
			}

			if (!isRunning()) {
				return (false);
			}
		}

		long currentTime = System.currentTimeMillis();

		// check to see if we are being messed with (time is not monotonous)
		// if so then reset the start time value and return false
		if (currentTime < m_loopStartTime) {
			m_loopStartTime = currentTime;
			return (false);
		}

		// no loop has started yet
		if (m_loopStartTime == 0) {
			return (false);
		}

		// get the number of milliseconds since the current loop started
		long loopTime = currentTime - m_loopStartTime;

		// check if the looptime is greater than the specified
		// comparison time
		return (!(loopTime < compareTime_));
	}

	/**
	 * This method can be overridden in derived classes however the default
	 * functionality is to take no action.
	 */
	public void cleanup() {
	}

	/**
	 * Calls the run() method unless the pause flag is set, in which case the
	 * thread sleeps for a second instead.
	 */
	private void callRun() {
		try {
			// While paused, the loop still counts as having run. The finally block sets
			// m_hasRunOnce, so runCondition() is consulted from the next pass on. m_runCount is
			// not incremented for a paused pass.
			if (isPaused()) {
				try {
					Thread.sleep(1000);
				}
				catch (Exception ex) {
					// ignore the exception since a lot of errors will occur if
					// the Thread was interrupted
				}
			}
			else {
				m_bProcessing = true;
				m_runStartTime = System.currentTimeMillis();
				// State is recorded before run() so monitors see the start time while it executes.
				// An exception propagates after the finally block below to executeOneLoop().
				m_runCount++;
				m_runnable.run();
			}
		}
		finally {
			// make sure to set the fact that we have now run at least once so
			// that when we call the runCondition() it will know that we have
			// then run at least once
			m_hasRunOnce = true;
			m_bProcessing = false;
			// A start time of 0 means not processing. getCurrentProcessingTimeInSeconds() relies
			// on this value.
			m_runStartTime = 0;
		}
	}

	/**
	 * Calls into runCondition()
	 */
	private boolean callRunCondition() {
		try {
			m_bRunning = true;
			// check if the run() method has been called once so that we may
			// check with the extending classes runCondition method and see
			// if it really wants to perform more work
			final boolean runCondition;
			// On the first pass runCondition() is not consulted, so run() executes at least once
			// even when runCondition() would return false. Both calls made by executeOneLoop()
			// before the first run() take this branch.
			if (m_hasRunOnce) {
				runCondition = runCondition();
			}
			else {
				// if not, then just automatically return true so that the
				// run() method will be called at least once
				runCondition = true;
			}
			return (runCondition);
		}
		finally {
			m_bRunning = false;
		}
	}

	/**
	 * Calls into the exceptionHandler methond
	 */
	private void callExceptionHandler(Throwable e) {
		try {
			m_bExceptionHandling = true;
			exceptionHandler(e);
		}
		finally {
			m_bExceptionHandling = false;
		}
	}

	/**
	 * Handles the invokation of the waitCondition method, and any call to
	 * thrown exceptions within it.
	 */
	private boolean callWaitCondition() {
		try {
			// Flags are set inside try and cleared in finally, so a monitor never sees a stale
			// waiting state after an exception.
			m_bWaiting = true;

			// increment the number of consecutive wait calls
			m_numberOfConsecutiveWaits++;

			// check to see if the thread is spinning on the waitCondition()
			// call only if it hasn't returned true
			checkConsecutiveWaitCount();

			// The counter was bumped before this call, so a false return adds to the spin count
			// and only a true return clears it.
			final boolean waitConditionReturnValue = waitCondition();

			// if the return value is true then reset the number of consecutive
			// waits since the thread is not spinning
			if (waitConditionReturnValue) {
				m_numberOfConsecutiveWaits = 0;
			}

			return (waitConditionReturnValue);
		}
		finally {
			m_bWaiting = false;
		}
	}

	/**
	 * Checks to see if the thread is executing consecutive calls to waitCondition
	 * in a manner that causes the waitCondition method to return faster than
	 * the desired amount. If so, then this method will issue a warning message
	 * to the error log.
	 */
	private void checkConsecutiveWaitCount() {
		// if the number of consecutive calls to waitCondition is equal to 1
		// then this is when the timer starts
		if (m_numberOfConsecutiveWaits == 1) {
			// The first call of a run of false returns starts the timing window.
			m_timeOfFirstConsecutiveWaitCall = System.currentTimeMillis();
		}
		else if (m_numberOfConsecutiveWaits <= m_maxNumberOfConsecutiveWaitsBeforeWarning) {
			// if the number of consecutive calls to waitCondition is less than
			// the warning level, simply return
			return;
		}
		else {
			// here we have a number of consecutive calls greater than the warning
			// level so check to see if they complete in less than the warning
			// time
			long elapsedTime = System.currentTimeMillis() - m_timeOfFirstConsecutiveWaitCall;
			// Fewer than m_waitTooFastWarning ms for the whole window counts as spinning.
			if (elapsedTime < m_waitTooFastWarning) {
				// issue the warning
				CmsLog.warn.println("ImThread.checkConsecutiveWaitCount(): warning, thread may be spinning on waitCondition." + CmsLog.lineSeparator + "        The thread has finished calling waitCondition "
						+ (m_numberOfConsecutiveWaits - 1) + " consecutive times in " + elapsedTime + "ms");
			}

			// reset the tracking variables
			m_numberOfConsecutiveWaits = 1;
			// The count is reset to 1, not 0, because the current call is the first of the next
			// window. With the defaults (3 calls, 1000 ms), the 4th call checks the elapsed time.
			// If it is below 1000 ms the warning reports 3 calls, and then a new window starts.
			m_timeOfFirstConsecutiveWaitCall = System.currentTimeMillis();
		}
	}

	/**
	 * Orchestrates the execution of one cycle of the thread's run method. An
	 * extended class can have its run method call this method if it has itself
	 * running within a thread.
	 * 
	 * @return true if the caller should continue calling this method, false if the
	 *         caller should return now and stop calling this method.
	 */
	public boolean executeOneLoop() {
		// mark when the loop started. This is used to time any loops that also
		// sleep in the waitCondition method.
		m_loopStartTime = System.currentTimeMillis();

		// if the run condition returns false the thread will 'quit'.
		if (callRunCondition()) {
			try {
				// wait condition allows the thread to choose when it will be
				// reawaken to perform more work. Returns true when its time
				// to call the run method and false when it should not.
				// The call must be protected just like the call to run()
				// because exceptions could occur. Note that we call this before
				// we check if the thread has been shutdown. By calling before
				// hand we give the extending class a chance to save off its state
				// before exiting.
				boolean waitConditionResult = callWaitCondition();
				// Shutdown is checked only after waitCondition(), so the subclass gets a chance to
				// save its state first. A shut-down thread skips run().
				if (waitConditionResult) {
					// check to see if the thread has been shutdown. If so then
					// return true to tell the caller to keep looping.
					if (isShutDown()) {
						return (true);
					}
					// we are not shutdown and the waitCondition() returned
					// true so call the runCondition() again to ensure that we
					// should really do work.
					if (!callRunCondition()) {
						// we are not shutdown in this case but the thread wants
						// to finish so return false so the caller will exit.
						return (false);
					}
					// if here, then we need to try and run so call run()
					callRun();
				}
				else if (isShutDown()) {
					// the waitCondition returned false and we have been
					// shutdown, so return true
					return (true);
				}
			}
			catch (Throwable e) {
				// generate an error
				callExceptionHandler(e);
			}
			// An exception from waitCondition() or run() goes to the handler and the loop still
			// continues. Only a false first runCondition() stops the caller.
			return (true);
		} // end if for run condition
		// Returned only when the first runCondition() check of a loop says no.
		return (false);
	}

	/**
	 * A pending restart masks the shutdown flag, so callers keep looping. isShutDownFlagSet()
	 * reports the raw flag.
	 */
	public synchronized boolean isShutDown() {
		//
		// note that when the thread is set to restart, it will never shut
		// down
		// in this thread framework.
		return (m_bShutdown && !m_bRestartThread);
	}

	public synchronized boolean isShutDownFlagSet() {
		return (m_bShutdown);
	}

	public synchronized void setShutdownFlag(boolean flag) {
		m_bShutdown = flag;
	}

	protected synchronized boolean isRestart() {
		return (m_bRestartThread);
	}

	private synchronized boolean isPaused() {
		return (m_bPause);
	}
} // end class

package com.torrono.cms.fc.base;

import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;
import com.torrono.cms.fc.sysproperties.LongSystemProperty;

import java.io.File;
import java.util.Date;

/**
 * Object to keep track of elapsed time in milliseconds from when it is created
 * or last reset.
 * The internal implementation is based upon
 * <code>System.currentTimeMillis()</code>, which means that if the system
 * clock is reset or adjusted, the timer will be off by the amount of the
 * adjustment. Resetting the timer starts it again from the current clock.
 */
public class ElapsedTime {
	/**
	 * Sentinel -1 means the platform adjustment has not been computed yet.
	 */
	private static long ms_msAdjustment = -1;
	private static Object ms_msAdjustmentLock = new Object();

    private static BooleanSystemProperty ms_useSleep = new BooleanSystemProperty("com.torrono.cms.fc.elapsedtime.usesleep", true, true);
    private static LongSystemProperty ms_maxSleepTime = new LongSystemProperty("com.torrono.cms.fc.elapsedtime.maxsleeptime", 0, true);

	private long m_startTime;
	private boolean m_bAbortWait = false;
	private Thread m_waitingThread;
	private boolean m_bSleeperInterrupted = false;
	/**
	 * These three settings are read once per instance at construction, so later property changes
	 * only affect timers created afterwards.
	 */
	private boolean m_useSleep = isSleepPropertyEnabled();
	private long m_maxSleepTime = getMaxWaitTimeProperty();
	private long m_msAdjustment = getMsAdjustment();

	/**
	 * Static initialisers finish before any instance field runs, so ms_logger is already set here
	 * despite being declared below.
	 */
	private boolean m_debug = ms_logger.isDebugEnabled();
	private static CmsLogger ms_logger = CmsLogger.getLogger(ElapsedTime.class);

	/**
	 * Create a new elapsed time object, starting from the current time.
	 */
	public ElapsedTime() {
		m_startTime = System.currentTimeMillis();
	}

	/**
	 * Reset the timer to expire from now for all waits
	 */
	public synchronized void reset() {
		m_bAbortWait = false;
		m_startTime = System.currentTimeMillis();
	}

	/**
	 * Return the number of milliseconds since the timer was started or reset.
	 *
	 * @return The number of milliseconds passed since the timer was started or reset
	 */
	public long getElapsedTimeMillis() {
		long elapsedTime = getRealElapsedTimeMillis();

		// If the current time is less than the start time, then the clock
		// was adjusted back, so restart the timer
		if (elapsedTime < 0) {
			reset();
			elapsedTime = 0;
		}

		return elapsedTime;
	}

	/**
	 * Return the number of seconds that have elapsed since the timer
	 * was started or reset.
	 *
	 * @return The number of seconds elapsed
	 */
	public int getElapsedSeconds() {
		return (int) (getElapsedTimeMillis() / 1000);
	}

	/**
	 * Waits until the timer reads milliSeconds_ or abortAllWaits() is called. A value of 0 or
	 * less, or an interrupt, returns at once. In sleep mode only one thread sleeps at a time and
	 * the others queue. In wait mode several threads can wait together.
	 */
	public void waitUntilElapsedMilliSeconds(long milliSeconds_) {
		long startTime = System.currentTimeMillis();
		long adjustedTimeToWait = 0; // time to wait, adjusted
		long timeToWait = 0;
		int waitLoopCounter = 0;
		if (useSleep()) {
			// only one thread at a time sleeps on this timer
			synchronized (this) {
				// A thread interrupted while queued returns without having waited.
				while (m_waitingThread != null) {
					try {
						this.wait();
					}
					catch (InterruptedException ie) {
						return;
					}
				}
				m_waitingThread = Thread.currentThread();
			}
			try {
				for (;;) {
					if ((getElapsedTimeMillis() >= milliSeconds_) || isWaitAborted()) {
						break;
					}
					if (m_debug) {
						waitLoopCounter++;
						// Logs only when the previous pass was not shortened by the max-sleep cap,
						// so a repeat pass was not expected: info on the second pass, warning
						// after that.
						if (waitLoopCounter > 1 && timeToWait == adjustedTimeToWait) {
							if (waitLoopCounter == 2) {
								logInfo("ElapsedTime.waitUntilElapsedMilliSeconds( " + milliSeconds_ + " ): has looped " + waitLoopCounter + " times and has taken " + (System.currentTimeMillis() - startTime) + "ms so far");
							}
							else if (waitLoopCounter > 2) {
								logWarning("ElapsedTime.waitUntilElapsedMilliSeconds( " + milliSeconds_ + " ): has looped " + waitLoopCounter + " times and has taken " + (System.currentTimeMillis() - startTime) + "ms so far");
							}
						}
					}
					// Uses the raw elapsed value, so a clock set back gives a wait longer than
					// milliSeconds_; the start-time check below returns in that case.
					timeToWait = milliSeconds_ - getRealElapsedTimeMillis();
					if (timeToWait <= 0) {
						return;
					}

					// add the platform-specific adjustment to the time to sleep
					timeToWait += getMsAdjustment();

					if (System.currentTimeMillis() < getStartTime()) {
						CmsLog.info.println("ElapsedTime.waitUntilElapsedMilliSeconds(): clock was reset, current time is: " + new Date());
						return;
					}

					// With a 1000 ms cap, 5001 ms left sleeps 1000 ms and loops to recompute.
					adjustedTimeToWait = getMaxWaitTime(timeToWait);
					Thread.sleep(adjustedTimeToWait);
				}
			}
			catch (InterruptedException ie)
			{
				// Ok we're done
				return;
			}
			finally {
				// Always frees the sleeper slot, even on interrupt, and wakes queued threads so
				// one of them can take it.
				synchronized (this) {
					if (m_bSleeperInterrupted) {
						m_bSleeperInterrupted = false;
						Thread.interrupted();
					}
					m_waitingThread = null;
					this.notifyAll();
				}
			}
		}
		// wait
		else {
			// wait() releases this monitor, so reset() and abortAllWaits() can still run while
			// threads wait here.
			synchronized (this) {
				while ((getElapsedTimeMillis() < milliSeconds_) && ! isWaitAborted()) {
					if (m_debug) {
						waitLoopCounter++;
						if (waitLoopCounter > 1 && timeToWait == adjustedTimeToWait) {
							if (waitLoopCounter == 2) {
								logInfo("ElapsedTime.waitUntilElapsedMilliSeconds( " + milliSeconds_ + " ): has looped " + waitLoopCounter + " times and has taken " + (System.currentTimeMillis() - startTime) + "ms so far");
							}
							else if (waitLoopCounter > 2) {
								logWarning("ElapsedTime.waitUntilElapsedMilliSeconds( " + milliSeconds_ + " ): has looped " + waitLoopCounter + " times and has taken " + (System.currentTimeMillis() - startTime) + "ms so far");
							}
						}
					}
					timeToWait = milliSeconds_ - getRealElapsedTimeMillis();
					if (timeToWait <= 0) {
						return;
					}

					// add the platform-specific adjustment to the time to wait
					timeToWait += getMsAdjustment();

					if (System.currentTimeMillis() < getStartTime()) {
						CmsLog.info.println("ElapsedTime.waitUntilElapsedMilliSeconds(): clock was reset, current time is: " + new Date());
						return;
					}

					adjustedTimeToWait = getMaxWaitTime(timeToWait);
					try {
						wait(adjustedTimeToWait);
					}
					catch (InterruptedException ie) {
						return;
					}
				}
			}
		}
		if (m_debug) {
			long totalTime = System.currentTimeMillis() - startTime;
			// Reports only overruns of more than 10 seconds beyond the request.
			if (totalTime > milliSeconds_ + 10000) {
				logWarning("ElapsedTime.waitUntilElapsedMilliSeconds( " + milliSeconds_ + " ) took " + totalTime + "ms");
			}
		}
	}

	/**
	 * This method will wait until the specified number of seconds have elapsed.
	 * You can set the time again after starting the timer, this will override
	 * the starting time (useful when you need re-use the timer).
	 *
	 * @param nSeconds_ The number of seconds to wait until elapsed. When
	 * the timer reaches = this number of seconds, return. If you re-set the
	 * timer, this will wait that many seconds regardless of the times used
	 * earlier.
	 */
	public void waitUntilElapsedSeconds(int nSeconds_) {
		// The product is an int, so more than 2,147,483 seconds wraps before widening to long.
		waitUntilElapsedMilliSeconds(nSeconds_ * 1000);
	}

	/**
	 * This is a variation of the
	   * {@link ElapsedTime#waitUntilElapsedSeconds(int)} method
	 * that waits until the next multiple of the given number of seconds,
	 * measured on the clock, after the timer's start time.
	 */
	public void waitUntilElapsedSecondsOrBoundary(int nSeconds_) {
		long nextBoundary = getNextElapsedSecondsOrBoundaryInMilliSeconds(nSeconds_);
		// Zero or negative seconds returns without waiting.
		if (nSeconds_ <= 0) return;
		waitUntilElapsedMilliSeconds(nextBoundary);
	}

	/**
	 * Milliseconds from the start time to the next clock multiple of nSeconds_. Example: start
	 * 12,345,678 and 60 s give offset 45,678, boundary 12,360,000, result 14,322. A start exactly
	 * on a boundary returns the full period.
	 */
	public long getNextElapsedSecondsOrBoundaryInMilliSeconds(int nSeconds_) {
		if (nSeconds_ <= 0) return 0;
		long lMilliSec = nSeconds_ * 1000;
		if (lMilliSec < 1000) {
			return lMilliSec;
		}

		long offsetFromBoundary = m_startTime % lMilliSec;
		long nextBoundaryInMillis = m_startTime + lMilliSec - offsetFromBoundary;

		long nextBoundary = nextBoundaryInMillis - m_startTime;
		return nextBoundary;
	}

	/**
	 * Same calculation from a given start time instead of this timer's.
	 */
	public long getNextElapsedSecondsOrBoundaryInMilliSeconds(long startTime, int nSeconds_) {
		if (nSeconds_ <= 0) return 0;
		long lMilliSec = nSeconds_ * 1000;
		if (lMilliSec < 1000) {
			return lMilliSec;
		}

		long offsetFromBoundary = startTime % lMilliSec;
		long nextBoundaryInMillis = startTime + lMilliSec - offsetFromBoundary;

		long nextBoundary = nextBoundaryInMillis - startTime;
		return nextBoundary;
	}

	/**
	 * Main test program
	 */
	public static void main(String[] args) {
		int seconds = 5;
		long expectedMs = seconds * 1000;

		for (;;) {
			ElapsedTime timer = new ElapsedTime();

			long startTime = System.currentTimeMillis();
			timer.waitUntilElapsedSeconds(seconds);
			long endTime = System.currentTimeMillis();
			long totalTime = endTime - startTime;

			if (totalTime < expectedMs) {
				System.out.println(new Date() + ": It only took " + totalTime + "ms to wait");
			}
			else if (totalTime > expectedMs + 100) {
				System.out.println("It took " + totalTime + "ms to wait");
			}
			else {
				System.out.println(new Date() + ": Finished waiting " + totalTime + "ms");
			}

			startTime = System.currentTimeMillis();
			timer.reset();
			// The 10-second wait below is expected to end after about expectedMs, so the same
			// bounds are checked.
			new InterruptThread(timer, expectedMs);
			timer.waitUntilElapsedSeconds(seconds * 2);
			endTime = System.currentTimeMillis();
			totalTime = endTime - startTime;
			if (totalTime < expectedMs) {
				System.out.println(new Date() + ": It only took " + totalTime + "ms to interrupt timer");
			}
			else if (totalTime > expectedMs + 100) {
				System.out.println("It took " + totalTime + "ms to interrupt timer");
			}
			else {
				System.out.println(new Date() + ": Finished interrupting timer " + totalTime + "ms");
			}
		}
	}

	/**
	 * Aborts waiting by telling a thread sleeping that it has been interrupted
	 */
	public synchronized void abortAllWaits() {
		// The flag stays set until reset(), so later waits return at once.
		m_bAbortWait = true;
		if (useSleep()) {
			if (m_waitingThread != null) {
				// Only the single sleeping thread exists to wake; queued threads see the flag
				// after it leaves.
				m_waitingThread.interrupt();
				m_bSleeperInterrupted = true;
			}
		}

		// wait
		else {
	  		notifyAll();
		}
	}

	/**
	 * Returns the number of milliseconds since the timer was started or reset.
	 * Can be negative if the clock was adjusted back since then.
	 *
	 * @return The number of milliseconds passed since the timer was started or reset
	 */
	private synchronized long getRealElapsedTimeMillis() {
		return System.currentTimeMillis() - m_startTime;
	}

	private synchronized boolean isWaitAborted() {
		return m_bAbortWait;
	}

	private synchronized long getStartTime() {
		return m_startTime;
	}

	private boolean useSleep() {
		return m_useSleep;
	}

	private long getMaxWaitTime(long waitTime) {
		long maxWaitTime = m_maxSleepTime;
		// Zero means no cap.
		if (maxWaitTime == 0) {
			return waitTime;
		}

		if (waitTime > maxWaitTime) {
			return maxWaitTime;
		}

		return waitTime;
	}

	private static long getMaxWaitTimeProperty() {
		if (ms_maxSleepTime != null) {
			return ms_maxSleepTime.getLong();
		}

		return 0;
	}

	private static boolean isSleepPropertyEnabled() {
		if (ms_useSleep == null) {
			return true;
		}

		return ms_useSleep.getBoolean();
	}

	private void logWarning(String msg) {
		ms_logger.warn(msg);
	}

	private void logInfo(String msg) {
		ms_logger.info(msg);
	}

	/*
	Returns the number of milliseconds added to each wait: 16 on Windows,
	1 elsewhere. Computed once and cached.
    */
	private static long getMsAdjustment() {
		synchronized (ms_msAdjustmentLock) {
			if (ms_msAdjustment != -1) {
				return ms_msAdjustment;
			}
			// A backslash separator identifies Windows.
			if (File.separator.equals("\\")) {
				ms_msAdjustment = 16;
			}
			else {
				ms_msAdjustment = 1;
			}
			return ms_msAdjustment;
		}
	}
}

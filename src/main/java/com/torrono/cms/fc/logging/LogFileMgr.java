package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is responsible for managing the log files that are
 * opened on the server side.  It periodically checks the registered
 * log file output streams.
 *
 * <p/>This class uses a thread to periodically check the log files.
 * It provides a method that can be called to check the log files
 * immediately.  The thread is only started when log4j is not enabled.
 *
 * <p/>Log file output streams are registered and unregistered with
 * the instance of this class.
 *
 * <p/>This is a singleton.
 */
public class LogFileMgr
{
/* -------------------------------------------------------------------------------
                       -- LogFileMgr constructors --
   -------------------------------------------------------------------------------
*/
	/**
	 * This is the one and only constructor for this class.
	 */
	public LogFileMgr()
	{
		// A thread is made only when log4j is off. Other code reads m_logFileThread under the same
		// lock.
		synchronized(m_logFileThreadLock)
		{
			if (! CmsLog.isLog4jEnabled())
			{
				m_logFileThread = new LogFileMgrThread(this);
				m_logFileThread.start();
			}
		}
	}


/* -------------------------------------------------------------------------------
                       -- publics --
   -------------------------------------------------------------------------------
*/
	/**
	 * This method is used to fetch the underlying singleton.
	 */
	public static LogFileMgr getInstance()
	{
		return (LogFileMgr) ms_singleton.getInstance();
	}


	/**
	 * This method is used to register a LogFileOutputStream.
	 */
	public void addLogFileOutputStream(LogFileOutputStream stream_)
	{
		// The stream is both key and value, so registering it twice keeps a single entry.
		m_streams.put(stream_, stream_);
	}


	/**
	 * This method is used to unregister a LogFileOutputStream.
	 */
	public void removeLogFileOutputStream(LogFileOutputStream stream_)
	{
		m_streams.remove(stream_);
	}


	/**
	 * This method is used to checkLogFiles immediately
	 */
	public void checkLogFiles()
	{
		synchronized(m_logFileThreadLock)
		{
			// no thread is running when log4j is enabled
			if (m_logFileThread != null)
			{
				// Expiring the timer makes the thread check on its next turn instead of waiting up
				// to LOG_CHECK_FREQUENCY seconds. The check does not run in this call.
				m_logFileThread.expireLoopTimer();
			}
		}
  }


/* -------------------------------------------------------------------------------
                       -- private inner classes --
   -------------------------------------------------------------------------------
*/
	/**
	 * This thread is used to monitor all the LogFileOutputStreams in the
	 * enclosing class.  It periodically checks the file length of each
	 * stream.
	 */
	private static class LogFileMgrThread extends ForkThread
	{
	/* -------------------------------------------------------------------------------
												 -- LogFileMgrThread constructor --
		 -------------------------------------------------------------------------------
	*/
		/**
		 * This is the one and only constructor to create this object.
		 */
		public LogFileMgrThread(LogFileMgr logFileMgr_)
		{
			logFileMgr = logFileMgr_;
			// The thread loops every 60 seconds. It counts as slow at three minutes and hung at
			// ten.
			setName("LogFileMgr");
			setRunForever(true);
			setDaemon(true);
			setLoopFrequency(LOG_CHECK_FREQUENCY);
			setHungTimeInSeconds(10*60);
			setSlowTimeInSeconds(3*60);
		}


	/* -------------------------------------------------------------------------------
												 -- public method --
		 -------------------------------------------------------------------------------
	*/
		/**
		 * This method overrides and implements the run method in ForkThread.
		 * It checks on the log files to see if they are still there.
		 */
		public void run()
		{
			// this thread is not used when log4j is enabled
			if (CmsLog.isLog4jEnabled()) {
				// If log4j is enabled after start, the thread shuts itself down on its next pass.
				this.shutdown();
				return;
			}

			// The check walks a copy, so registrations made during it do not disturb iteration.
			Hashtable streams = MapUtils.cloneToTable(logFileMgr.m_streams);
			Iterator s = streams.values().iterator();
			while (s.hasNext())
			{
				LogFileOutputStream stream = (LogFileOutputStream) s.next();
				try
				{
					stream.checkFileLength();
				}
				catch (IOException e)
				{
					// Only an IOException is caught. It is logged, and the remaining streams are
					// still checked.
					CmsLog.warn.printException(e);
				}
			}
		}


	/* -------------------------------------------------------------------------------
												 -- private members --
		 -------------------------------------------------------------------------------
	*/
		/**
		 * outer object
		 */
		private final LogFileMgr logFileMgr;
	}


/* -------------------------------------------------------------------------------
                       -- private members --
   -------------------------------------------------------------------------------
*/
	/**
	 * This member is the singleton for this object
	 */
	private static CmsApplicationSingleton ms_singleton =
		new CmsApplicationSingleton(LogFileMgr.class);


	/**
	 * This is the table of registered log file output streams.
	 */
	private Hashtable m_streams = new Hashtable();


	/**
	 * This thread is responsible for checking the log files.
	 */
	private ImThread m_logFileThread;


	/**
	 * The lock is used to serialize access to the variable m_logFileThread.
	 */
	private Object m_logFileThreadLock = new Object();


	/**
	 * This constant is used to set the frequency of the log file manager
	 * in seconds.
	 */
	public static final int LOG_CHECK_FREQUENCY = 60;
}

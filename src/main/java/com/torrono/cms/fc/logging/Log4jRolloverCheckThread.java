package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.util.MapUtils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.FileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * This class periodically sends a rollover check event to every registered
 * CmsRollingFileAppender so that it can roll over its log file.  By default
 * the check runs every 60 seconds.
 */
public class Log4jRolloverCheckThread extends ForkThread
{
	private LoggingEvent m_loggingEvent;
	private int m_failCnt;
	private Map m_appenders;


/* -------------------------------------------------------------------------------
                       -- CmsRolloverCheckThread constructors --
   -------------------------------------------------------------------------------
*/
	/**
	 * This is the one and only constructor for this class
	 */
	public Log4jRolloverCheckThread()
	{
		// One event instance is reused for every appender on every pass.
		m_loggingEvent = new Log4jRolloverCheckEvent();
		m_failCnt = 0;
		m_appenders = new Hashtable();

		// Checks run every 60 seconds, slow after 120 and hung after 600. setFrequency keeps the
		// same 2x and 10x ratios.
		setRunForever(true);
		setName("CmsRolloverCheckThread");
		setDaemon(true);
		setHungTimeInSeconds(600);
		setSlowTimeInSeconds(120);
		setLoopFrequency(60);

		// The thread starts inside the constructor, so getInstance alone begins the checks.
		start();
	}


/* -------------------------------------------------------------------------------
                       -- publics --
   -------------------------------------------------------------------------------
*/
	/**
	 * This method is used to fetch the underlying singleton
	 */
	public static Log4jRolloverCheckThread getInstance()
	{
		return (Log4jRolloverCheckThread) ms_singleton.getInstance();
	}

	/**
	 * This method overrides and implements the run method in ForkThread.
	 * It sends the rollover check event to each registered appender.
	 */
	public void run()
	{
		boolean debug = ms_logger.isDebugEnabled();
		if (debug)
		{
			ms_logger.debug("Log4jRolloverCheckThread.run(): frequency="+ getLoopFrequency ());
			ms_logger.debug (getAppenderInfo());
		}

		Integer failCnt = null;

		// The loop walks a copy, so appenders added or removed meanwhile do not disturb iteration.
		// Fail counts are read from and written to the live map.
		Map appenders = MapUtils.cloneMap(m_appenders);
		Iterator it = appenders.keySet().iterator();
		while (it.hasNext())
		{
			CmsRollingFileAppender appender = (CmsRollingFileAppender) it.next();
			try
			{
				// Until the quiet writer is set, the appender has no open
				// log file to check for rollover.

				failCnt = (Integer) m_appenders.get (appender);
				if (failCnt == null)
				{
					continue;
				}
				if (debug)
				{
					ms_logger.debug("Log4jRolloverCheckThread.run(): checking file " + ((FileAppender)appender).getFile());
				}


				// An appender with no writer is skipped, and its count is left unchanged.
				if (appender.getQuietWriter() != null)
				{
					((AppenderSkeleton)appender).doAppend (m_loggingEvent);
					// On success the count is reset only when it is non-zero, which saves a write.
					if (failCnt.intValue () != 0)
					{
						m_appenders.put (appender, ZERO);
					}
				}
			}
			catch (Throwable t)
			{
				// only warn once the appender has failed five times in a row

				failCnt = new Integer (failCnt.intValue() + 1);
				// The count keeps growing past five. Failures one to four are silent, and the
				// fifth and every later one warn.
				if (failCnt.intValue() >= 5)
				{
					ms_logger.warn("Failed trying to do rollover", t);
				}

				m_appenders.put (appender, failCnt);
			}
		}
	}

	/**
	 * Changes the check frequency in seconds, scaling the hung and slow
	 * times with it, and triggers a check right away.
	 */
	public void setFrequency(int frequency_)
	{
		// A same-value call does nothing. For example, 30 seconds gives slow 60 and hung 300.
		// Expiring the timer runs a check now instead of after the old delay.
		if (frequency_ != getLoopFrequency())
		{
			this.setHungTimeInSeconds(10 * frequency_);
			this.setSlowTimeInSeconds(2 * frequency_);
			this.setLoopFrequency(frequency_);
			this.expireLoopTimer();
		}
	}

	/**
	 * Register the new rolling appender
	 *
	 */
	public void addAppender (CmsRollingFileAppender appender_)
	{
		// Registering resets the count to zero, even for an appender already present.
		m_appenders.put (appender_, ZERO);
	}

	/**
	 * Unregister the rolling appender
	 */
	public void removeAppender (CmsRollingFileAppender appender_)
	{
		m_appenders.remove (appender_);
	}

	/**
	 * This method writes out a numbered list of the registered appenders
	 * with the name of the underlying file of each.
	 *
	 */
	private String getAppenderInfo ()
	{
		// The output is "RollingAppenders" followed by one "    n: file" line per appender,
		// numbered from 1.
		StringBuffer buf = new StringBuffer();
		buf.append("RollingAppenders");
		buf.append(CmsLog.lineSeparator);
		Map appenders = MapUtils.cloneMap(m_appenders);
		Iterator it = appenders.keySet().iterator();
		int cnt = 0;
		while (it.hasNext())
		{
			cnt++;
			CmsRollingFileAppender appender = (CmsRollingFileAppender) it.next();
			buf.append("    ");
			buf.append(cnt);
			buf.append(": ");
			buf.append(((FileAppender)appender).getFile());
			buf.append(CmsLog.lineSeparator);
		}

		return buf.toString();
	}


	/**
	 * This member is a singleton instance for this class
	 */
	private static CmsSingleton ms_singleton = new CmsSingleton(Log4jRolloverCheckThread.class);


	/**
	 * This member is the initial failure count of an appender
	 */
	private static final Integer ZERO = new Integer(0);


	/**
	 * This member is used to log messages about the rollover checks
	 */
	private static CmsLogger ms_logger = CmsLogger.getLogger("com.torrono.cms.fc.logging.Log4jRolloverCheckThread");
}

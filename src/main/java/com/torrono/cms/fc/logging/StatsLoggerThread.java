package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.thread.ForkThread;

import java.util.Enumeration;
import java.util.Properties;

/**
 * <code>StatsLoggerThread</code> periodically logs the statistics of the
 * configured transaction ids.
 */
class StatsLoggerThread extends ForkThread
{
	private int				m_nMonitorInterval;
	private Properties		m_idProps = new Properties();

	/**
	 * Entries go to the "monitor" branch: the logger "monitor.com.torrono.cms.fc.logging.StatsLogger".
	 */
	private static CmsLogger ms_logger  = CmsLogger.getLogger("monitor", StatsLogger.class);

	/**
	* Constructor
	*/
	public StatsLoggerThread(int monitorIntervalInSeconds_)
	{
		// lowest priority possible
		setPriority(Thread.MIN_PRIORITY);

		// The interval is in seconds and is passed on as the loop frequency.
		m_nMonitorInterval = monitorIntervalInSeconds_;
		setName("StatsLogger");
		setRunForever(true);
		setDaemon(true);

		setLoopFrequency(m_nMonitorInterval);

		// hung and slow times are multiples of the monitor interval
		setHungTimeInSeconds(m_nMonitorInterval * 4);
		setSlowTimeInSeconds(m_nMonitorInterval * 2);
		setMonitorWaitTime(false);
	}

	/**
	* Sets the interval stats are gathered and recorded
	*
	* @param interval - the time to wait between dumping stats
	*/
	public synchronized void setInterval(int interval)
	{
		// Only the loop frequency follows a new interval. The hung and slow times keep the
		// multiples of the starting interval.
		m_nMonitorInterval = interval;
		if (interval <= 0)
		{
			// An interval of zero or less stops the thread instead of setting a frequency.
			shutdown();
		}
		else
		{
			setLoopFrequency(m_nMonitorInterval);
		}
	}

	/**
	* Sets the id properties
	*
	* @param props - properties are in the form: id=level. the id is
	*              at which to log stats, the level can specify how
	*              much detail to print out (none or more)
	*/
	public synchronized void setIdProperties(Properties props)
	{
		// Swaps the whole set. run() reads it through the synchronized getIdProps().
		m_idProps = props;
	}


	/**
	* Run method called once when the thread is started,
	* it can be configured to run only once or over and over
	*/
	public void run()
	{
		// No return follows shutdown(), so the ids below are still walked in this call.
		if (!ms_logger.isDebugEnabled())
		{
			shutdown();
		}

		Properties idProps = getIdProps();
		for(Enumeration e = idProps.keys(); e.hasMoreElements();)
		{
			String key = (String)e.nextElement();
			String value = (String)idProps.get(key);
			// Leaf ids log their own stats. Parent ids log the rolled-up total. Ids that are
			// neither are skipped.
			if (LogTransactionMgr.getInstance().isLeaf(key))
			{
				LogTransactionStats stats =
					LogTransactionMgr.getInstance().getStats(key);

				ms_logger.debug(stats.toString());
			}
			else if (LogTransactionMgr.getInstance().isParent(key))
			{
				LogTransactionStats stats =
					LogTransactionMgr.getInstance().getStats(key);

				ms_logger.debug(stats.toString());

				// The match is exact and case-sensitive. Any other level logs only the parent
				// summary.
				if (value.equals("detail"))
				{
					LogTransactionStats[] children =
						LogTransactionMgr.getInstance().getChildStats(key);

					ms_logger.debug("logging detail statistics for " + key);
					for (int i = 0; i < children.length; i++)
					{
						ms_logger.debug(children[i].toString());
					}
				}
			}
		}
	}
	
	/**
	* Returns the list of Id to track
	*/
	private synchronized Properties getIdProps()
	{
		return m_idProps;
	}
}

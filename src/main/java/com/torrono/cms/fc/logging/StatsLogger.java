package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSingleton;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

/**
* <code>StatsLogger</code> handles the StatsLoggerThread; it can set
* the interval (enabling it), or disable it. It also sets which
* stats are to be tracked, and at what level of detail
*/
public class StatsLogger
{
	private StatsLoggerThread m_thread;
	private static CmsSingleton ms_singleton = new CmsSingleton(StatsLogger.class);

	/**
	* Returns the instance of StatsLogger
	*/
	public static StatsLogger getInstance()
	{
		return (StatsLogger)ms_singleton.getInstance();
	}

	/**
	* Process properties and read settings for stats
	*
	* @param fileName - the properties file to process
	*/
	public synchronized void processProperties(String fileName)
	{
		// Any exception here, including a non-numeric interval, is logged as a warning and not
		// rethrown.
		try
		{
		// stats are optional, so a missing or unreadable file means
		// don't log stats.
		File file = new File(fileName);
		// A missing or unreadable file returns without touching the current settings, so a running
		// stats thread keeps running.
		if (!file.exists())
		{
			return;
		}

		if (!file.canRead())
		{
			return;
		}

		FileInputStream fis = new FileInputStream(file);
		Properties props = new Properties();
		try
		{
			props.load(fis);
		}
		finally
		{
			// Closed even when load() throws.
			fis.close();
		}
		processProperties(props);
		}
		catch(Exception e)
		{
			CmsLog.warn.printException(e);
		}
	}

	/**
	* Process settings from specified properties object
	*
	* @param props - the properties to process
	*/
	public synchronized void processProperties(Properties props)
	{
		String intervalString = props.getProperty("cms.log.stats.interval");
		if (intervalString == null)
		{
			// A missing interval counts as 0, which stops stats logging.
			intervalString = "0";
		}

		// A non-numeric value throws NumberFormatException. This overload does not catch it.
		int interval = Integer.parseInt(intervalString);
		setInterval(interval);

		// No thread means stats are off, so the id settings are not read.
		if (m_thread == null)
		{
			return;
		}

		Properties statsProps = new Properties();
		new ArrayList();
		String curId = null;
		String statsIdPrefix = "cms.log.stats.id.";

		// collect the stats ids and their levels
		for (Enumeration e = props.keys(); e.hasMoreElements();)
		{
			String key = (String)e.nextElement();
			if (key.startsWith(statsIdPrefix))
			{
				// For example, "cms.log.stats.id.search=detail" becomes the entry search=detail.
				curId = key.substring(statsIdPrefix.length(), key.length());
				String value = (String)props.get(key);
				statsProps.put(curId, value);
			}
		}

		// Replaces the whole id set, so ids missing from these properties are no longer logged.
		m_thread.setIdProperties(statsProps);
	}

	/**
	* Sets the time interval stats should be gathered and recorded
	*
	* @param interval - thew time to wait between dumping the stats
	*/
	private void setInterval(int interval)
	{
		// A thread is started only for a positive interval. A positive value updates a running
		// thread. Zero or less shuts it down and drops the reference, so a later positive interval
		// starts a new thread.
		if (m_thread == null)
		{
			if (interval <= 0)
			{
				return;
			}
			m_thread = new StatsLoggerThread(interval);
			m_thread.start();
		}
		else
		{
			StatsLoggerThread t = m_thread;
			t.setInterval(interval);
			if (interval <= 0)
			{
				m_thread = null;
			}
		}
	}
}

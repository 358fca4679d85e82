package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ExpandableProperties;

import java.io.File;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;

/**
 * <code>MultiPropertiesWatchdog</code> is a simple daemon thread which
 * calls PropertyConfigurator.doConfigure() periodically on multi property
 * files passed in through the constructor
 * and reconfigures log4j if any of them has been changed.
 *
 * All proeprties will be expanded with system properties first before sending to log4j configurator
 *
 * @see org.apache.log4j.PropertyConfigurator#doConfigure
 */

class MultiPropertiesWatchdog extends Thread
{
	private List m_FileLists;

    /**
     * Constructor
     *
     * @param List configFileList -  list of configuration files
     * @param long delay -  millisecond
     */
    public MultiPropertiesWatchdog(List configFileList, long delay)
    {
        m_FileLists = configFileList;
        m_delay = delay;
        // As a daemon thread it does not keep the JVM running.
        setDaemon(true);
    }

    /**
     * Just check the files , then go to sleep for a pre-specified interval
     */
    public void run()
    {
		// The loop ends only if interrupted becomes true. An interrupt during sleep sets it, and the
		// check still runs once more.
		while(!interrupted)
		{
			try
			{
				Thread.currentThread().sleep(m_delay);
			}
			catch(InterruptedException e)
			{
				interrupted = true;
			}

			try
			{
				checkAndConfigure();
			}
			catch(RuntimeException e)
			{
			}
		}
    }

    private void checkAndConfigure()
    {
		for(int i=0; i<m_FileLists.size(); i++)
		{
			File file = (File)m_FileLists.get(i);
			// A missing file throws a RuntimeException; run() skips this check and tries again after the delay.
			checkFile(file);
			long latestModifyTime = file.lastModified();
			// One timestamp is shared by all files. Any file newer than it reloads everything, and
			// the scan stops at the first such file. At start the stored time is 0, so the first
			// existing file triggers a load.
			if (latestModifyTime > m_previousModifiedTime)
				{
					doOnChange();
					m_previousModifiedTime = file.lastModified();
					break;
				}
		}
    }

    private void doOnChange()
    {
    	// Every file is reloaded and merged, not only the one that changed.
    	Properties properties = loadPropertiesFromFiles();
		new PropertyConfigurator().doConfigure(properties, Log4jManager.getLoggerRepository());
		// The stats settings are taken from the same merged properties as the log4j settings.
		try
		{
			StatsLogger.getInstance().processProperties(properties);
		}
		catch(NumberFormatException e)
		{
		}
    }

	private Properties loadPropertiesFromFiles()
	{
		ExpandableProperties properties = new ExpandableProperties();

		for(int i=0; i<m_FileLists.size(); i++)
		{
			File file = (File)m_FileLists.get(i);
			checkFile(file);
			CmsLog.loadPropertiesFromFile(file, properties);
		}
		// System properties are added after all files are loaded, so they are present when the
		// values are expanded.
		properties.addProperties(System.getProperties());
		Properties expandedProperties = properties.getExpandedProperties();

		return expandedProperties;
    }

	private void checkFile(File file)
	{
		if (!file.exists())
			throw new RuntimeException("Properties file does not exist for "+file.getName()+", file name is "+file.getPath());
	}

	private long m_previousModifiedTime = 0;
	private boolean interrupted = false;
	private long m_delay;
}

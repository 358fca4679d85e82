package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;

import java.util.List;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.FileWatchdog;
import org.apache.log4j.spi.DefaultRepositorySelector;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.RepositorySelector;
import org.apache.log4j.spi.RootCategory;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * This class provides a convenience for doing log4j management in cms.  It
 * provides methods for getting a logger, as well as methods for configuring
 * the logging facilities.
 */
public class Log4jManager
{
/* -------------------------------------------------------------------------------
                       -- public methods --
   -------------------------------------------------------------------------------
*/
	/**
	 * This method is used to find out whether log4j in enabled.
	 */
	public static boolean isEnabled()
	{
		// This only reports the CmsLog setting. getLogger works either way.
		return CmsLog.isLog4jEnabled();
	}


	/**
	 * This method is used to fetch a logger from the selector.  The selector
	 * contains a hierarchy that can be manipulated via a property file or
	 * an xml file.
	 */
	public static Logger getLogger(String name)
	{
		// Loggers come from the private Hierarchy built below, which the configure methods in this
		// class also target.
		return m_repositorySelector.getLoggerRepository().getLogger(name);
	}

	/**
	 * This method is used to fetch the LoggerRepository from the selector.
	 */
	public static LoggerRepository getLoggerRepository()
	{
		return m_repositorySelector.getLoggerRepository();
  }


	/**
	 * This method starts a thread that watches a properties configuration
	 * file, checking it every minute.  It will reconfigure the log4j package,
	 * automatically updating any changes in configuration.
	 *
	 * @param configFilename_  the name of the configuration file to read and
	 *                         watch.  It's format must be properties.
	 *
	 */
  public static void configureWithPropertiesAndWatch(String configFilename_)
	{
		// 60 * 1000 ms is one minute.
		configureWithPropertiesAndWatch(configFilename_, 60 * 1000);
  }


	/**
	 * This method starts a thread that watches a properties configuration
	 * file.  It will reconfigure the log4j package, automatically updating
	 * any changes in configuration.
	 *
	 * @param configFilename_  the name of the configuration file to read and
	 *                         watch.
	 *
   * @param msDelay_  the frequency (in milliseconds) with which to check
	 *                  the configuration file.
	 */
  public static void configureWithPropertiesAndWatch(String
    configFilename_, long msDelay_)
	{
		// Each call starts a new watchdog, so calling twice for the same file starts two.
		PropertyWatchdog pdog = new PropertyWatchdog(configFilename_);
		pdog.setDelay(msDelay_);
		pdog.start();
	}


/**
	 * This method starts a thread that watches a list of properties
	 * configuration files.  It will reconfigure the log4j package,
	 * automatically updating any changes in configuration.
	 *
	 * @param configFileList_  the list configuration file names to read and
	 *                         watch.
	 *
   * @param msDelay_  the frequency (in milliseconds) with which to check
	 *                  the configuration files.
	 */
  public static void configureWithPropertiesAndWatch(List
    configFileList_, long msDelay_)
	{
		// Here the delay goes to the constructor rather than to setDelay.
		MultiPropertiesWatchdog mpdog = new MultiPropertiesWatchdog(configFileList_,msDelay_);
		mpdog.start();
	}


	/**
	 * This method is used to configure the loggers based on an xml
	 * configuration file supplied by the caller.  The file is not watched.
	 *
	 * @param configFilename_  the name of the configuration file to read.
	 *                         It's format must be xml.
	 */
  public static void configureWithXml(String configFilename_)
	  throws FactoryConfigurationError
	{
		// The file is applied to this class's hierarchy. A FactoryConfigurationError means no XML
		// parser factory could be created.
		DOMConfigurator doc = new DOMConfigurator();
		doc.doConfigure(configFilename_, getLoggerRepository());
	}


	/**
	 * This method starts a thread that watches an xml configuration file,
	 * checking it every minute.  It will reconfigure the log4j package,
	 * automatically updating any changes in configuration.
	 *
	 * @param configFilename_  the name of the configuration file to read and
	 *                         watch.  At present, it's format must be xml.
	 */
  public static void configureAndWatch(String configFilename_)
	{
		// Despite the generic name, this watches an xml file, checking every minute.
		configureWithXmlAndWatch(configFilename_, 60 * 1000);
  }


	/**
	 * This method starts a thread that watches an xml configuration file.
	 * It will reconfigure the log4j package, automatically updating any
	 * changes in configuration.
	 *
	 * @param configFilename_  the name of the configuration file to read and
	 *                         watch.  At present, it's format must be xml.
	 *
   * @param msDelay_  the frequency (in milliseconds) with which to check
	 *                  the configuration file.
	 */
  public static void configureWithXmlAndWatch(String
    configFilename_, long msDelay_)
	{
		XMLWatchdog xdog = new XMLWatchdog(configFilename_);
		xdog.setDelay(msDelay_);
		xdog.start();
  }


	/**
	 * This method is used to configure the loggers based on a properties
	 * file.  The logging is not watched.
	 *
	 * @param configFilename_  the name of the configuration file to read.
	 *                         The format of the configuration file
	 *                         is in the normal log4j properties file.
	 */
	public static void configureWithProperties(String configFilename_)
	{
		// The file is read once and not watched, whatever the variable name suggests.
		PropertyConfigurator pdog = new PropertyConfigurator();
		pdog.doConfigure(configFilename_, getLoggerRepository());
  }


/* -------------------------------------------------------------------------------
                       -- private members --
   -------------------------------------------------------------------------------
*/
	/**
	 * This static field holds the selector for the logger repository
	 */
	private static RepositorySelector m_repositorySelector;


	/**
	 * This runs once, when the class loads, before any getLogger call. The root starts at DEBUG,
	 * so debug and higher levels pass until a configuration changes it.
	 */
	static
	{
		Hierarchy h = new Hierarchy(new RootCategory(Level.DEBUG));
		// The selector hands out this one hierarchy to every caller of getLogger and
		// getLoggerRepository.
		m_repositorySelector = new DefaultRepositorySelector(h);
  }
}

package com.torrono.cms.fc.logging;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.FileWatchdog;

/**
 * <code>PropertyWatchdog</code> is a daemon thread that watches one log4j properties file and
 * configures the logger repository of {@link Log4jManager} from it whenever the file changes.
 * The file is read once at construction.
 */
class PropertyWatchdog extends FileWatchdog
{
    public PropertyWatchdog(String filename)
    {
        super(filename);
    }

    /**
     * Called by FileWatchdog when the file is first seen and after each change.
     */
    public void doOnChange()
    {
        new PropertyConfigurator().doConfigure(filename, Log4jManager.getLoggerRepository());
    }
}

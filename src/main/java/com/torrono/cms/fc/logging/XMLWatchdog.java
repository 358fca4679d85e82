package com.torrono.cms.fc.logging;

import org.apache.log4j.helpers.FileWatchdog;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * <code>XMLWatchdog</code> is a daemon thread that watches one log4j xml configuration file and
 * configures the logger repository of {@link Log4jManager} from it whenever the file changes.
 * The file is read once at construction.
 */
class XMLWatchdog extends FileWatchdog
{
    public XMLWatchdog(String filename)
    {
        super(filename);
    }

    /**
     * Called by FileWatchdog when the file is first seen and after each change.
     */
    public void doOnChange()
    {
        new DOMConfigurator().doConfigure(filename, Log4jManager.getLoggerRepository());
    }
}

/*
 * Writes a small log4j configuration to a temporary file, once as properties and once as XML. Each
 * file goes to the matching Log4jManager configure-and-watch call, and the logger level is checked
 * right afterwards.
 */
package com.torrono.cms.fc.logging;

import java.io.File;
import java.io.FileWriter;

import org.apache.log4j.Level;

import junit.framework.TestCase;

/**
 * A watched log4j configuration file configures the repository of Log4jManager at once.
 */
public class Log4jManagerTest extends TestCase
{
    public void testWatchedPropertiesFileConfiguresLoggers() throws Exception
    {
        File file = File.createTempFile("log4jtest", ".properties");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("log4j.logger.foundation.test.props=ERROR\n");
        // Closed before configuring so the content is on disk when it is read.
        writer.close();
        // 60 * 1000 is passed as the watch interval. The assertion runs at once, so the file must
        // take effect on this call, not after the interval.
        Log4jManager.configureWithPropertiesAndWatch(file.getPath(), 60 * 1000);
        assertEquals(Level.ERROR, Log4jManager.getLogger("foundation.test.props").getLevel());
    }

    public void testWatchedXmlFileConfiguresLoggers() throws Exception
    {
        File file = File.createTempFile("log4jtest", ".xml");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\">\n"
            + "<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">\n"
            + "<logger name=\"foundation.test.xml\"><level value=\"WARN\"/></logger>\n"
            + "</log4j:configuration>\n");
        writer.close();
        Log4jManager.configureWithXmlAndWatch(file.getPath(), 60 * 1000);
        // Different logger and level from the properties test, so each assertion can pass only
        // from its own file.
        assertEquals(Level.WARN, Log4jManager.getLogger("foundation.test.xml").getLevel());
    }
}

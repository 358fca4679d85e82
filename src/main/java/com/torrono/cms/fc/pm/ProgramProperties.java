/*
 * Builds the property set for one named program at construction time and answers lookups from it.
 * Loading layers, in order, the JVM system properties, the canonical cms.dir path, an os.alias
 * value, programinit.properties, and then <program>.properties from cms.dir/config/programs. A
 * later source therefore replaces any key an earlier one set. Helpers classify the program by its
 * program.type, resolve the cms.dir directory and print every property sorted by key. main does
 * that printing for a name given on the command line.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ExpandableProperties;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

public class ProgramProperties {


    /**
     * Loading runs in the constructor, so a missing cms.dir property or a missing properties file
     * makes construction throw.
     */
    public ProgramProperties(String programName_) {
        m_programName = programName_;
        loadProperties();
    }

    public String getProgramName() {
        return m_programName;
    }

    public final String getProperty(String key_) {
        return m_properties.getProperty(key_);
    }

    /**
     * Throws IllegalArgumentException naming the key when it is undefined, as for working.dir read
     * by ProgramAdapter.
     */
    public final String getNonNullProperty(String key_) {
		String propVal = getProperty(key_);
		if (propVal == null) {
            throw new IllegalArgumentException("Property " + key_ + " was not defined");
        }
        return propVal;
    }

    public final void setProperty(String key_, String value_) {
        setProperty(m_properties, key_, value_);
    }

    private synchronized Object setProperty(ExpandableProperties properties_, String key_, String value_) {
        return properties_.put(key_, value_);
    }

    /**
     * Matches program.type ignoring case, so Java and JAVA both count. An absent type makes both
     * this and isExeProgram false.
     */
    public final boolean isJavaProgram() {
        String progType = getProperty("program.type");
        if (progType == null) {
            return false;
        }
        else if (progType.equalsIgnoreCase("java")) {
            return true;
        }
        else {
            return false;
        }
    }

    public final boolean isExeProgram() {
        String progType = getProperty("program.type");
        if (progType == null) {
            return false;
        }
        else if (progType.equalsIgnoreCase("exe")) {
            return true;
        }
        else {
            return false;
        }
    }

    public String getCmsDirPath() {
        try {
            return getCmsDir().getCanonicalPath();
        } catch (IOException e) {
            // Only the IOException message is kept in the RuntimeException.
            throw new RuntimeException(e.getMessage());
        }
    }

    public final File getCmsDir() {
        // new File(null) throws NullPointerException, so cms.dir must be set as a system property.
        File cmsdir = new File(System.getProperty("cms.dir"));
        return cmsdir;
    }

    public final void list(PrintStream stream_) {
        String outString = getPropertyListString("Properties for program: " +  getProgramName());
        stream_.println(outString);
    }

    public static void main(String[] args_) {
        try {
            // Exactly one argument, the program name, is accepted; anything else exits with status
            // 1.
            if (args_.length != 1) {
                System.out.println("Usage: ProgramProperties program");
                System.exit(1);
            }

            ProgramProperties properties = new ProgramProperties(args_[0]);

            properties.list(System.out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadProperties() {
        // System properties go in first so the files loaded below can override them.
        m_properties.addProperties(System.getProperties());
        // Replaces the raw system value with the canonical path.
        m_properties.put("cms.dir", getCmsDirPath());
		String osName = System.getProperty("os.name");
		String osAlias = osName;
		// For example, os.name Windows 10 gives os.alias Windows, while Linux is kept as is.
		if (osName.startsWith("Windows")) {
			osAlias = "Windows";
		}
		m_properties.put("os.alias", osAlias);
        loadInitialProperties();
        loadProgramProperties();
    }

    private void loadInitialProperties() {
        final String INITIAL_PROPERTIES_FILE = "programinit.properties";
        loadPropertiesFromFile(INITIAL_PROPERTIES_FILE, m_properties);
    }

    private void loadProgramProperties() {
        loadPropertiesFromFile( getProgramName() + ".properties", m_properties);
    }

    private void loadPropertiesFromFile(String fileName_, Properties properties_) {
        File f = new File(System.getProperty("cms.dir")
                          + File.separator + "config"
                          + File.separator + "programs"
                          + File.separator + fileName_);
        if (! f.exists()) {
            throw new RuntimeException("Properties file does not exist for " + fileName_
                                       + ", file name is " + f.getPath());
        }
        // try-with-resources closes the stream even when load fails.
        try (FileInputStream fis = new FileInputStream(f)) {
            properties_.load(new BufferedInputStream(fis));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    private final String getPropertyListString(String strTitle_) {
        StringBuffer buf = new StringBuffer();
        // TreeMap orders the String keys, so the listing comes out alphabetical, for example
        // cms.dir before os.alias.
        TreeMap sortedMap = new TreeMap();

        Enumeration e = getProperties().keys();
        while (e.hasMoreElements()) {
            String propName = (String)e.nextElement();
            String propValue = getProperty(propName);
            sortedMap.put(propName, propValue);
        }
        Iterator it = sortedMap.keySet().iterator();

        buf.append(CmsLog.lineSeparator + CmsLog.lineSeparator);
        buf.append("\t" + strTitle_ + CmsLog.lineSeparator);
        buf.append("\t----------------------------------------------------------------------------" + CmsLog.lineSeparator);

        while (it.hasNext()) {
            String propName = (String)it.next();
            String propValue = getProperty(propName);
            buf.append("\t" + propName + "=" + propValue + CmsLog.lineSeparator);
        }
        buf.append(CmsLog.lineSeparator);
        return buf.toString();
    }

    public Properties getProperties() {
        return m_properties;
    }

    public Enumeration propertyNames() {
        return m_properties.propertyNames();
    }

    // Non-static members /////////////////////////////////////////////////////////////////////////

    private String m_programName;
    /**
     * Holds every loaded layer in one table; writes go through the synchronized setProperty.
     */
    private ExpandableProperties m_properties = new ExpandableProperties();

} // end class ProgramProperties

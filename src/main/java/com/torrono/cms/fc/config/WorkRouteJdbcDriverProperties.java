/*
 * Loads a properties resource that maps each JDBC driver name to a comma-separated
 * "class,urlFormat" value and caches one instance per name in a static map. It also fills URL
 * placeholders. The static lookups all go through a synchronized lazy loader, which builds the
 * cache on the first call. If the read fails, the cache is left null, so the next call tries
 * again, and lookups return null or an empty array. parseURL reads the default written after a
 * colon inside a placeholder such as "${host:localhost}", and replaceWildcard swaps a whole
 * placeholder for a caller's value.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

public
class
WorkRouteJdbcDriverProperties
{
    public static final String WORKROUTE_JDBC_DRIVER_FILE = "workroutejdbcdrivers.properties";
    /**
     * The placeholder labels leave out the closing brace, so they match both "${dbname}" and
     * "${dbname:default}".
     */
    public static final String DB_NAME = "${dbname";
    public static final String HOST = "${host";
    public static final String PORT = "${port";

    /**
     * Each property name becomes a key, and its value is parsed by the constructor into one
     * instance.
     */
    private static synchronized Map getJdbcDriverProperties() {
        if (m_driverProperties != null) {
           return m_driverProperties;
        }

        m_driverProperties = new Hashtable();

        try {
           Properties driverProps = ResourceHandler.getResourceAsProperties(WORKROUTE_JDBC_DRIVER_FILE);
           Properties cloneDriverProps = (Properties) driverProps.clone();

           Enumeration keys = cloneDriverProps.propertyNames();
           while (keys.hasMoreElements()) {
              String driverName = (String) keys.nextElement();

              WorkRouteJdbcDriverProperties driverProperties = new WorkRouteJdbcDriverProperties(driverName,
                                                                                                 (String) driverProps.get(driverName));
              m_driverProperties.put(driverName, driverProperties);
           }
        }
        catch (IOException e) {
            // The driver file could not be read: log it and reset m_driverProperties to null
            m_driverProperties = null;
            CmsLog.warn.printException(e);
        }

        return m_driverProperties;
    }

    /**
     * Returns null both when the file could not be loaded and when the name is not in it.
     */
    public static synchronized WorkRouteJdbcDriverProperties getJdbcDriverProperties(String driver) {
        Map drivers = getJdbcDriverProperties();
        return drivers == null ? null : (WorkRouteJdbcDriverProperties) drivers.get(driver);
    }

    /**
     * The names come back in the hash table's order, not the file's order; the array is empty when
     * loading failed.
     */
    public static synchronized Object[] getAllDriverNames() {
        Map drivers = getJdbcDriverProperties();
        return drivers == null ? new Object[0] : drivers.keySet().toArray();
    }

    public WorkRouteJdbcDriverProperties(String driverName, String driverProperties) {
       m_driverName = driverName;

       StringTokenizer st = new StringTokenizer(driverProperties, ",");

       try {
          m_driverClass = st.nextToken();
          m_driverUrlFormat = st.nextToken();
       } catch (NoSuchElementException nsee) {
       }
    }

    public Hashtable getJDBCDriverDefaultValues() {
       String port = "-1";
       String host = "-1";
       String dbName = "-1";
       if (m_driverUrlFormat.indexOf("${host") != -1) {
          host = parseURL("${host", m_driverUrlFormat);
       }
       if (m_driverUrlFormat.indexOf("${port") != -1) {
          port = parseURL("${port", m_driverUrlFormat);
       }
       if (m_driverUrlFormat.indexOf("${dbname") != -1) {
          dbName = parseURL("${dbname", m_driverUrlFormat);
       }

       Hashtable data = new Hashtable();
       data.put("Host", host);
       data.put("Port", port);
       data.put("DB Name", dbName);

       return data;
    }

    public String getDriverName() {
       return m_driverName;
    }

    public String getDriverClass() {
       return m_driverClass;
    }

    public String getDriverUrlFormat() {
       return m_driverUrlFormat;
    }

    // label: ${port, ${host, ${dbname
    public static String parseURL(String label, String url) {
       // "-1" means the label is absent; the callers here test for that value.
       int index = url.indexOf(label);
       if (index == -1) return "-1";

       index += label.length();
       String value = "";

       // For "${port:1521}", the index past "${port" lands on ':' and the substring up to the next
       // '}' is "1521"; without a colon the result is "".
       if (url.charAt(index) == ':') {
          int lastIndex = url.indexOf('}', index);
          value = url.substring(index+1, lastIndex);
       }

       return value;
    }

    public static StringBuffer replaceWildcard(String label, String value, StringBuffer url) {
       // Only the first occurrence is replaced, from the label's start through its closing brace;
       // for example, "${host:h1}:${port:1}" with label "${host" and value "db" becomes
       // "db:${port:1}".
       if (!parseURL(label, url.toString()).equals("-1")) {
          int index = url.toString().indexOf(label);
          int lastIndex = url.toString().indexOf('}', index);
          url = url.replace(index, lastIndex+1, value);
       }

       return url;
    }

    private String m_driverName;
    private String m_driverClass;
    private String m_driverUrlFormat;
    /**
     * Shared cache, guarded by the class lock because every accessor is static synchronized; null
     * before the first load and after a failed one.
     */
    private static Map m_driverProperties = null;
}

/*
 * CmsLog sets up six shared log streams (err, dbg, monitor, warn, info, trans) that the rest of
 * the program writes to, and binds them to one of two backends. initialize checks for a
 * log4j.enabled marker file under the CMS config/log directory. If it is present, initializeLog4j
 * configures log4j from the default and per-application properties files and binds each stream to
 * a Log4jLogStream. Otherwise it opens cms., cmsmon. and cmstrans. log files and binds the streams
 * to TypedLogStream wrappers. Both paths first close whatever each stream was bound to, then start
 * the heap space monitor and set a per-application initialized flag. The log directory and the
 * log4j-enabled answer are worked out once and cached, each under its own lock.
 */
package com.torrono.cms.fc.base;

import com.torrono.cms.fc.logging.ApplicationLogStream;
import com.torrono.cms.fc.logging.CmsLogHeader;
import com.torrono.cms.fc.logging.FormattedPrintWriter;
import com.torrono.cms.fc.logging.Log4jLogStream;
import com.torrono.cms.fc.logging.Log4jManager;
import com.torrono.cms.fc.logging.LogFileOutputStream;
import com.torrono.cms.fc.logging.LogStream;
import com.torrono.cms.fc.logging.StatsLogger;
import com.torrono.cms.fc.logging.TypedLogStream;
import com.torrono.cms.fc.logging.VirtualLogStream;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.util.ExpandableProperties;
import com.torrono.cms.fc.util.HeapSpace;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;

public class CmsLog
  implements  AssertConstants
{
    /**
     * These are final ApplicationLogStream objects whose targets are swapped with setInstance
     * during initialization, so a reference a caller already holds keeps working after
     * reinitialization.
     */
    public static final LogStream err = new ApplicationLogStream();
    public static final LogStream dbg = new ApplicationLogStream();
    public static final LogStream monitor = new ApplicationLogStream();
    public static final LogStream warn = new ApplicationLogStream();
    public static final LogStream info = new ApplicationLogStream();
    public static final LogStream trans = new ApplicationLogStream();

    public static String lineSeparator =
        System.getProperty("line.separator");

    /**
     * isInitialized and isInitializing only test whether a value has been stored for the current
     * application, never whether it is true or false.
     */
    private static CmsApplicationLocal ms_bInitialized =
						new CmsApplicationLocal(Boolean.class, true);
    private static CmsApplicationLocal ms_bInitializing =
						new CmsApplicationLocal(Boolean.class, true);

    /**
     * Set on the first getLogDir call and reused after that, guarded by ms_logDirLock.
     */
    private static File ms_logDir;
    private static Object ms_logDirLock = new Object();

    /**
     * 1024*1024*10 = 10,485,760 bytes (10 MiB), the fallback size for the transaction log under
     * the file backend.
     */
    private static final long NEW_FILE_SIZE = 1024*1024*10;

    /**
     * Null means the marker file has not been checked yet; after the first isLog4jEnabled call it
     * is always TRUE or FALSE.
     */
    private static Boolean ms_log4jEnabled = null;
    private static Object ms_log4jEnabledLock = new Object();

    /**
     * The log for CmsLog itself.  Use for internal messaging purposes.
      */
    private static CmsLogger ms_logger = CmsLogger.getLogger(CmsLog.class);

    /**
     * Text built up by addHeader and addHeaderln and written out by logHeader.
     */
    private static CmsLogHeader ms_logHeader = new CmsLogHeader();

    /**
     * Takes the file name from the cms.log.propertyFile system property and looks for it in
     * <cmsDir>/config/log. For example, with the property unset the result is
     * <cmsDir>/config/log/default.properties.
     */
    public static String getLog4jConfigurationFileName() {
        String log4jPropertyFileName = (String) System.getProperties().get("cms.log.propertyFile");

        if (log4jPropertyFileName == null) {
            log4jPropertyFileName = "default.properties";
        }

        String configurationFileName = CmsSystem.getCmsDirPath()+ File.separator +
            "config" + File.separator + "log" + File.separator + log4jPropertyFileName;

        return configurationFileName;
    }

    /**
     * Loads the base log4j configuration file, overlays every entry of props so that caller values
     * win on duplicate keys, and applies the result to Log4jManager's logger repository. A missing
     * or unreadable configuration file throws IOException.
     */
    public static void configureLog4j(Properties props) throws IOException {

        File configFile = new File(getLog4jConfigurationFileName());
        FileInputStream fis = new FileInputStream(configFile);
        Properties configProps = new Properties();
        configProps.load(fis);

        Properties propsCopy = (Properties) props.clone();

        // Keys are enumerated from the clone, but values are read from props itself.
        for (Enumeration e= propsCopy.keys(); e.hasMoreElements();) {

            Object key = e.nextElement();
            configProps.put(key, props.get(key));
        }

        new PropertyConfigurator().doConfigure(configProps, Log4jManager.getLoggerRepository());
    }

    /**
     * Resolves to <cmsDir>/logs/<short host name> and creates it with mkdirs if needed. Later
     * calls return the cached File, so changes to the CMS directory or host name are not picked
     * up.
     */
    public static File getLogDir() {

        synchronized(ms_logDirLock) {

            if(ms_logDir == null) {

                File cmsDir = CmsSystem.getCmsDir();
                ms_logDir = new File(cmsDir+File.separator+"logs"+File.separator+
                                     CmsSystem.getLocalHostNameWithoutDomain());

                if(!ms_logDir.exists()) {

                    ms_logDir.mkdirs();
                }
            }

            return ms_logDir;
        }
    }

    /**
     * The marker file is checked once, so creating or deleting config/log/log4j.enabled later has
     * no effect for the rest of the process.
     */
    public static boolean isLog4jEnabled() {

        synchronized(ms_log4jEnabledLock) {

            if(ms_log4jEnabled == null) {

                File log4jEnabledFile = new File(CmsSystem.getCmsDir(), "config" + File.separator + "log"
                    + File.separator + "log4j.enabled");
                // FALSE is assigned before the existence test so the cache is never left null
                // after the first call.
                ms_log4jEnabled = Boolean.FALSE;

                if(log4jEnabledFile.exists()) {
                    ms_log4jEnabled = Boolean.TRUE;
                }
            }

            return ms_log4jEnabled;
        }
    }

    /**
     * Static synchronized, so it holds the class monitor; initializeLog4j is locked on the same
     * monitor and re-enters it. applicationName must not be null, since both paths call equals on
     * it. An empty name does not set the initializing flag, so it can run again.
     */
    public synchronized static void initialize(String applicationName) {

        if(isLog4jEnabled()) {

            initializeLog4j(applicationName);
            return;
        }

    	if(isInitializing()) {
    		return;
    	}

    	if(!applicationName.equals("")) {
    		ms_bInitializing.set(new Boolean(true));
    	}

        ApplicationLogStream errStream = (ApplicationLogStream)err;
        ApplicationLogStream dbgStream = (ApplicationLogStream)dbg;
        ApplicationLogStream monitorStream = (ApplicationLogStream)monitor;
        ApplicationLogStream warnStream = (ApplicationLogStream)warn;
        ApplicationLogStream infoStream = (ApplicationLogStream)info;
        ApplicationLogStream transStream = (ApplicationLogStream)trans;

        // Whatever was bound by an earlier initialization is closed before new files are opened.
        if (!errStream.isNull()) {
            errStream.close();
        }
        if (!dbgStream.isNull()) {
            dbgStream.close();
        }
        if (!monitorStream.isNull()) {
            monitorStream.close();
        }
        if (!warnStream.isNull()) {
            warnStream.close();
        }
        if (!infoStream.isNull()) {
            infoStream.close();
        }
        if (!transStream.isNull()) {
            transStream.close();
        }
        // For example, application "stestsvr", no CMSLOG.APPSUFFIX and host "web1" give
        // cms.stestsvr.web1., cmsmon.stestsvr.web1. and cmstrans.stestsvr.web1.
        String appSuffix = System.getProperty("CMSLOG.APPSUFFIX", "");
        String host = CmsSystem.getLocalHostNameWithoutDomain();
        String genericLogFileName = applicationName + appSuffix + "." + host + ".";
        String logfileName = "cms." + genericLogFileName;
        String monitorlogfileName = "cmsmon." + genericLogFileName;
        String transactionlogfileName = "cmstrans." + genericLogFileName;
        // Writes to stderr until the main log file opens successfully, at which point it is
        // replaced.
        FormattedPrintWriter defaultWriter = new FormattedPrintWriter(new BufferedOutputStream(System.err));
        try {
            LogFileOutputStream logFile = new LogFileOutputStream(logfileName);
            defaultWriter = new FormattedPrintWriter(logFile);
            LogFileOutputStream monitorLogFile = new LogFileOutputStream(monitorlogfileName);
            FormattedPrintWriter monitorWriter = new FormattedPrintWriter(monitorLogFile);
            LogFileOutputStream transactionLogFile = new LogFileOutputStream(transactionlogfileName);
            // Set trans log size if specified as a system property
            String transactionLogSizeStr = System.getProperty("com.torrono.cms.trans.log.maxsize");
            long transactionLogSize = 0;
            // Only a value that parses as a long reaches setMaxLogFileSize. For example, "5242880"
            // caps the file at 5 MiB, while "5MB" throws NumberFormatException, which is caught
            // here.
            if (null == transactionLogSizeStr) {
                transactionLogSize = NEW_FILE_SIZE;
            }
            else {
                try {
                    transactionLogSize = Long.parseLong(transactionLogSizeStr);
                    transactionLogFile.setMaxLogFileSize(transactionLogSize);
                }
                catch (Exception e) {
                    // If the user enters bogus value default to constant
                    transactionLogSize = NEW_FILE_SIZE;
                }
            }
            FormattedPrintWriter transactionWriter = new FormattedPrintWriter(transactionLogFile);


            // Error output passes through its own VirtualLogStream around defaultLogStream, so
            // error, debug, warning and info all end up in the cms.* file. Monitor and trans each
            // write to their own file, and TypedLogStream tags each line with its type label.
            VirtualLogStream monitorLogStream = new VirtualLogStream(monitorWriter);
            VirtualLogStream defaultLogStream = new VirtualLogStream(defaultWriter);
            VirtualLogStream errorLogStream = new VirtualLogStream(defaultLogStream);
            VirtualLogStream transactionLogStream = new VirtualLogStream(transactionWriter);

            errStream.setInstance(new TypedLogStream("Error", errorLogStream));
            dbgStream.setInstance(new TypedLogStream("Debug", defaultLogStream));
            warnStream.setInstance(new TypedLogStream("Warning", defaultLogStream));
            infoStream.setInstance(new TypedLogStream("Info", defaultLogStream));
            monitorStream.setInstance(new TypedLogStream("Monitor", monitorLogStream));
            transStream.setInstance(new TypedLogStream("Trans", transactionLogStream));
            // Debug output is bound but switched off by default under the file backend.
            dbg.disable();

            if (applicationName != null && applicationName.length() > 0) {
            	info.println("***** CmsLog initialized for application: " + applicationName);
            }

            // The interval comes from com.torrono.cms.heapspace.interval and defaults to 600
            // seconds.
            if (true) {
            	IntSystemProperty interval = new IntSystemProperty("com.torrono.cms.heapspace.interval", 600, false);
            	info.println("Start heap space monitor thread, and run every " + interval.getInt() + " seconds");
            	com.torrono.cms.fc.util.HeapSpace.startMonitor(interval.getInt());

            }

            // The flag is set only after all six streams are bound. If an IOException occurs, the
            // flag stays unset and the failure surfaces as a RuntimeException carrying only the
            // message.
            ms_bInitialized.set(new Boolean(true));
        }
        catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Same guard and close sequence as initialize. It publishes host, application, pid and
     * transaction-size values as system properties before the properties files are expanded
     * against System.getProperties().
     */
    private synchronized static void initializeLog4j(String applicationName) {

        if(isInitializing()) {
            return;
        }

        if(!applicationName.equals("")) {
            ms_bInitializing.set(new Boolean(true));
        }

        final String SUFFIX = "trans";
        final String MONITOR = "info";

        ApplicationLogStream errStream = (ApplicationLogStream)err;
        ApplicationLogStream dbgStream = (ApplicationLogStream)dbg;
        ApplicationLogStream monitorStream = (ApplicationLogStream)monitor;
        ApplicationLogStream warnStream = (ApplicationLogStream)warn;
        ApplicationLogStream infoStream = (ApplicationLogStream)info;
        ApplicationLogStream transStream = (ApplicationLogStream)trans;

        if (!errStream.isNull()) {
            errStream.close();
        }

        if (!dbgStream.isNull()) {
            dbgStream.close();
        }

        if (!monitorStream.isNull()) {
            monitorStream.close();
        }

        if (!warnStream.isNull()) {
            warnStream.close();
        }

        if (!infoStream.isNull()) {
            infoStream.close();
        }

        if (!transStream.isNull()) {
            transStream.close();
        }

        String appSuffix = System.getProperty("CMSLOG.APPSUFFIX", "");

        System.getProperties().put("cms.log.hostname", CmsSystem.getLocalHostNameWithoutDomain());
        System.getProperties().put("cms.log.appname", applicationName);

        String host = CmsSystem.getLocalHostNameWithoutDomain();

        System.getProperties().put("cms.log.pid",  "pid");
        String log4jPropertyFileName = (String) System.getProperties().get("cms.log.propertyFile");
        String transLogSize = (String) System.getProperties().get("com.torrono.cms.trans.log.maxsize");

        // If unset, the size is "1000KB". Otherwise the last three characters are dropped and "KB"
        // is appended, so "5242880" becomes "5242KB". A value shorter than three characters throws
        // StringIndexOutOfBoundsException.
        if (transLogSize == null) {

            transLogSize = "1000KB";
        }
        else {

            transLogSize = transLogSize.substring(0, transLogSize.length() - 3) + "KB";
        }

        System.getProperties().put("cms.log.trans.maxsize",  transLogSize);

        if (log4jPropertyFileName == null)
        {
            log4jPropertyFileName = "default.properties";
        }

        // With an empty application name, log4j is not configured here, but the streams are still
        // bound below.
        if(!applicationName.equals("")) {

            // Creates the log directory before log4j is configured.
            getLogDir();
            String programConfigFileName = getProgramConfigFileName(applicationName);

            // When <cmsDir>/config/log/<app>.properties exists, the default file must exist as
            // well, or isFileExis throws. The default file is loaded first and the application
            // file second, so the application's values override it on shared keys.
            if (programConfigFileName != null && !programConfigFileName.equals("")){

                File defaultFile = new File(getLog4jConfigurationFileName());
                File programConfigFile = new File(programConfigFileName);

                if (isFileExis(defaultFile) && isFileExis(programConfigFile)){

                    ArrayList configFileList = new ArrayList();
                    configFileList.add(defaultFile);
                    configFileList.add(programConfigFile);

                    ExpandableProperties properties = new ExpandableProperties();

                    loadPropertiesFromFile(defaultFile, properties);
                    loadPropertiesFromFile(programConfigFile, properties);

                    properties.addProperties(System.getProperties());
                    Properties expandedProperties = properties.getExpandedProperties();

                    // log4j is configured from the two files and watched with interval argument
                    // 10000; the expanded, merged properties are passed only to StatsLogger.
                    Log4jManager.configureWithPropertiesAndWatch(configFileList, 10000);

                    //initialize stats logger using the merged properties

                    StatsLogger.getInstance().processProperties(expandedProperties);
                }
            }
            else {

                // Without a per-application file, only the default configuration file is applied
                // and watched.
                Log4jManager.configureWithPropertiesAndWatch(getLog4jConfigurationFileName(), 10000);

                //initialize stats logger using the properties defined in the default configuration file

                StatsLogger.getInstance().processProperties(getLog4jConfigurationFileName());

            }
        }

        String genericLogFileName = applicationName + appSuffix + "." + host + ".";
        String logfileName = "cms." + genericLogFileName;
        String monitorlogfileName = "cmsmon." + genericLogFileName;
        String transactionlogfileName = "cmstrans." + genericLogFileName;


        FormattedPrintWriter defaultWriter = new FormattedPrintWriter(new BufferedOutputStream(System.err));

        try {

            // The cms.* log file is still opened here, and an IOException aborts initialization
            // just as in the file backend.
            LogFileOutputStream logFile = new LogFileOutputStream(logfileName);
            defaultWriter = new FormattedPrintWriter(logFile);

            CmsLogger logger = CmsLogger.getLogger("cmslog.com.imanage.cms");

            transStream.setInstance(new Log4jLogStream("transaction.com.imanage.cms", SUFFIX));
            monitorStream.setInstance(new Log4jLogStream("monitor.com.imanage.cms", MONITOR));
            // err, info, dbg and warn share one CmsLogger and differ only in the level string;
            // trans and monitor use their own named loggers.
            errStream.setInstance(new Log4jLogStream(logger, "error"));
            infoStream.setInstance(new Log4jLogStream(logger, "info"));
            dbgStream.setInstance(new Log4jLogStream(logger, "debug"));
            warnStream.setInstance(new Log4jLogStream(logger, "warn"));

            // These messages go through ms_logger and only when its info level is on, rather than
            // through the info stream.
            if (applicationName != null && applicationName.length() > 0 && ms_logger.isInfoEnabled())
            {
                ms_logger.info("***** CmsLog initialized for application: " + applicationName);

            }

            if (true)
            {
                IntSystemProperty interval = new IntSystemProperty("com.torrono.cms.heapspace.interval", 600, false);

                if (ms_logger.isInfoEnabled()) {
                    ms_logger.info("Start heap space monitor thread, and run every " + interval.getInt() + " seconds");
                }

                com.torrono.cms.fc.util.HeapSpace.startMonitor(interval.getInt());

            }

            ms_bInitialized.set(new Boolean(true));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns the path of <cmsDir>/config/log/<app>.properties only if that file exists; otherwise
     * it returns null.
     */
    private static String getProgramConfigFileName(String applicationName) {

        String configFileName = CmsSystem.getCmsDir() + File.separator + "config" + File.separator +
                                "log" + File.separator + applicationName + ".properties";

        File file = new File(configFileName);

        if (file.exists()) {
            return configFileName;
        }

        return null;
    }

    /**
     * Loads into the given Properties, so calling it again on the same object layers later keys
     * over earlier ones. An IOException is printed and rethrown as a RuntimeException with only
     * its message.
     */
    public static void loadPropertiesFromFile(File file, Properties properties) {

        try {

            FileInputStream fis = new FileInputStream(file);
            properties.load(new BufferedInputStream(fis));
        }
        catch (IOException e) {

            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Never returns false: a missing file throws a RuntimeException naming the file, so callers
     * use it as an assertion.
     */
    private static boolean isFileExis(File file){

        boolean isFileExist = true;

        if (!file.exists()){

            isFileExist = false;
            throw new RuntimeException("Properties file does not exist for " + file.getName() +
                ", file name is " + file.getPath());
        }

        return isFileExist;
    }


    /**
     * Initializes the file or log4j backend for "stestsvr" and writes two info lines.
     */
    public static void main(String[] args) {

        initialize("stestsvr");

        info.println("test");

    info.println("test2");
    }

    /**
     * Header text accumulates in the shared CmsLogHeader for the life of the class; logHeader
     * writes the whole of it to info.
     */
    public static void addHeaderln(Object header)
    {
        ms_logHeader.appendln(header);
    }
    public static void addHeader(Object header)
    {
        ms_logHeader.append(header);
    }
    public static void logHeader()
    {
        info.println(ms_logHeader.toString());
    }
    public static String getLogHeaderString()
    {
        return ms_logHeader.toString();
    }
    /**
     * A stored value of any kind counts as initialized.
     */
    public static boolean isInitialized()
    {
      Boolean initFlag = (Boolean)ms_bInitialized.get();

      if (initFlag != null)
      {
        return true;
      }

      return false;
    }
    /**
     * Nothing in this class clears the flag, so once a non-empty initialization has set it, later
     * initialize calls in the same application context return immediately.
     */
    public static boolean isInitializing()
    {
      Boolean initFlag = (Boolean)ms_bInitializing.get();

      if (initFlag != null)
      {
        return true;
      }

      return false;
    }

}

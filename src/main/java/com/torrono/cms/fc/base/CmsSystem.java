package com.torrono.cms.fc.base;

import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.fc.config.LocalProperties;
import com.torrono.cms.fc.events.StopEvent;
import com.torrono.cms.fc.events.StopListener;
import com.torrono.cms.fc.logging.LogStream;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.pm.ProgramProperties;
import com.torrono.cms.fc.util.FormattedMsgBuffer;
import com.torrono.cms.fc.util.HeapSpace;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.util.StringComparator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Process-wide helpers: properties, the cms root directory, host names, stop listeners and a
 * switchable System.exit.
 */
public class CmsSystem {
    
	public final static boolean UNICODE = true;
	private static InetAddress ms_inetAddress;
	private static final CmsApplicationLocal ms_properties = new CmsApplicationLocal(Properties.class);
	private static final CmsApplicationLocal ms_stopListeners = new CmsApplicationLocal(Vector.class);
	private static String ms_strLocalHostName;
	private static String ms_strLocalHostNameWithoutDomain;
	private static File ms_cmsDir;
	private static Object ms_cmsDirLock = new Object();

	private static boolean ms_systemExitEnabled;
	private static Object ms_systemExitEnabledLock;

	private static CmsLogger ms_logger;

	static {
		// Only an ExceptionInInitializerError raised while setting the directory is logged here. A
		// RuntimeException for a missing directory passes through and fails the loading of
		// CmsSystem itself.
		try {
			setCMSDirPath();
		} catch (ExceptionInInitializerError e) {
			System.err.println(
					"CmsSystem Exception:" + e.getException() + " Message:" + e.getException().getMessage());
        	e.getException().printStackTrace(System.err);
			throw e;
		}
	}

	static {
		// System exit is enabled by default. enableSystemExit and exit synchronize on the lock
		// created here.
		ms_systemExitEnabled = true;
		ms_systemExitEnabledLock = new Object();
	}

	static {
		ms_logger = CmsLogger.getLogger(CmsSystem.class);
	}

	/**
	 * Adds the properties of the given file to the system properties.
	 * @param strFileName_ The name of the properties file
	 * @return false if the file could not be found or read
	 */
	public static boolean initializeRemove(String strFileName_) {
        // Returns false only for FileNotFoundException or IOException. If no properties are
        // returned, the NullPointerException from addProperties is not caught.
        boolean bReturn = true;
        
        try {
            addPropertiesFromFile(strFileName_);
        } catch(FileNotFoundException fEx_) {
            CmsLog.err.println("CmsSystem.initialize: The properties file: " + 
            		strFileName_ + " was not found");
            CmsLog.err.printException(fEx_);
            bReturn=false;
        } catch(IOException ex_){
            CmsLog.err.println("CmsSystem.initialize: The file couldnt be opened : IOException");
            CmsLog.err.printException(ex_);
            bReturn=false;
        }
        return bReturn;
    }
    
	/**
	 * This method gives external classes or tests the ability to disable this
	 * class from killing the VM unexpectedly.
	 */
	public static void enableSystemExit(boolean flag) {
		synchronized (ms_systemExitEnabledLock) {
			ms_systemExitEnabled = flag;
		}
	}

	/**
	 * Wrapper to call exit so that we can enable or disable this from truely
	 * exiting the VM unexpectedly.
	 */
	public static void exit(int code) {
		// When disabled, the call returns and the caller continues running.
		synchronized (ms_systemExitEnabledLock) {
			if (ms_systemExitEnabled)
				System.exit(code);
		}
	}

	/**
	 * To do the gc and call the destroyers
	 */
	public static void shutdown() {
		// The thread group is shut down before singletons are cleaned up. Any Throwable is logged
		// and never rethrown.
		try {
			System.out.println("CmsSystem.shutdown application " + CmsApplication.getCurrentApplication().getName());
			String shutdownMode = "clean";
			if (shutdownMode.equalsIgnoreCase("clean")) {
				ImThreadGroup.getInstance().shutdown();
				CmsSingletonMonitor.getInstance().cleanupSingletons();
				CmsLog.info.println("Finished shutting down, checking heap space");
				for (int i = 0; i < 2; i++) {
					try {
						System.gc();
						CmsLog.info.printLogCmd(HeapSpace.getLogCmd());
					} catch (Exception e) {
					}
				}
				return;
			}
		} catch (Throwable t) {
			CmsLog.err.printException(t);
		}
	}

	/**
	 * Adds a properties file to the global property list for the system
	 * 
	 * @param strFileName_
	 *            The name of the properties file
	 * @throws FileNotFoundException
	 *             If the file is not found
	 */
	public static void addPropertiesFromFile(String strFileName_)
			throws java.io.FileNotFoundException, java.io.IOException {
		Properties properties = ResourceHandler.getResourceAsProperties(strFileName_);
		addProperties(properties);
	}

	/**
	 * Adds a set of properties to the system set of properties
	 */
	public static void addProperties(Properties properties_)
			throws java.io.FileNotFoundException, java.io.IOException {
		// Values from properties_ overwrite existing keys of the same name. propertyNames also
		// yields the defaults of properties_.
		if (properties_ == null) {
			throw new NullPointerException("properties_ is null");
		}

		Enumeration e = properties_.propertyNames();
		while (e.hasMoreElements()) {
			String propName = (String) e.nextElement();
			CmsSystem.getProperties().put(propName, properties_.getProperty(propName));
		}
	}

	/**
	 * Writes into the JVM system properties, not the CmsSystem set. A name with no value is stored
	 * as an empty string.
	 */
	public static void addProgramPropertiesToSystem(String programName_) {
		if (programName_ == null)
			throw new IllegalArgumentException("Program name is null");

		ProgramProperties keys = null;
		ProgramProperties progProperties = null;

		progProperties = new ProgramProperties(programName_);
		keys = new ProgramProperties(programName_);
		for (Enumeration e = keys.propertyNames(); e.hasMoreElements();) {
			String propName = (String) e.nextElement();
			if (propName == null)
				continue;
			String propVal = progProperties.getProperty(propName);
			if (propVal == null)
				propVal = "";
			System.getProperties().put(propName, propVal);
		}
	}

	/**
	 * Retrieves the cms root directory
	 * 
	 * @return File Returns the root cms directory File object
	 */
	public static File getCmsDir() {
		// Resolved on first use and cached. Throws RuntimeException if the directory does not
		// exist.
		synchronized (ms_cmsDirLock) {
			if (ms_cmsDir == null)
				setCMSDirPath();
			return ms_cmsDir;
		}
	}

	/**
	 * Retrieves the absolute path of the cms root directory
	 * 
	 * @return The absolute path of the CMS root dir
	 * @exception RuntimeException
	 *                Thrown if the cms root directory does not exist
	 */
	public static String getCmsDirPath() {
		if (ms_cmsDir == null)
			setCMSDirPath();
		return ms_cmsDir.getPath();
	}

	/**
	 * Retrieves the host name of the local machine
	 * 
	 * @return The lower case host name of the local machine
	 */
	public static String getLocalHostName() {
		if (ms_strLocalHostName != null) {
			return ms_strLocalHostName;
		}

		ms_strLocalHostName = LocalProperties.getLocalServerName().toString().toLowerCase();
		return ms_strLocalHostName;
	}

	/**
	 * Returns either ".0" or nothing based on whether log4j is enabled
	 * 
	 * @return
	 */
	public static String getFirstLogNumberString() {

		// ".0" is returned only when log4j is disabled.
		if (!CmsLog.isLog4jEnabled()) {
			return ".0";
		}
		return "";
	}

	/**
	 * Retrieves the host name of the local machine without its domain
	 * 
	 * @return The host name of the local machine without domain
	 */
	public static String getLocalHostNameWithoutDomain() {
		if (ms_strLocalHostNameWithoutDomain != null) {
			return ms_strLocalHostNameWithoutDomain;
		}

		ms_strLocalHostNameWithoutDomain = ServerAddress.stripDomainFromHostName(getLocalHostName());
		return ms_strLocalHostNameWithoutDomain;
	}

	/**
	 * Adds a stop event listener to this class, this allows any registered
	 * listeners to be notified when the stopSystem method is called
	 * 
	 * @param sl_
	 *            The event listener object
	 */
	public static void addStopEventListener(StopListener sl_) {
		// Locking the listener Vector keeps additions from interleaving with stopSystem's
		// iteration.
		synchronized (getStopListeners()) {
			getStopListeners().addElement(sl_);
		}
	}

	/**
	 * Removes a stop event listener from this class, so that it is no longer
	 * notified when the stopSystem method is called
	 * 
	 * @param sl_
	 *            The event listener object
	 */
	public static void removeStopEventListener(StopListener sl_) {
		synchronized (getStopListeners()) {
			getStopListeners().removeElement(sl_);
		}
	}

	/**
	 * Stops the system
	 */
	public static void stopSystem(StopEvent se_) {
		// Listeners run in registration order on the caller's thread, with the list locked, so
		// other threads cannot add or remove listeners until all have run.
		synchronized (getStopListeners()) {
			for (Enumeration e = ((Vector) getStopListeners().clone()).elements(); e.hasMoreElements();) {
				StopListener sl = (StopListener) e.nextElement();
				sl.stopEvent(se_);
			}
		}
	}

	public static final InetAddress getInetAddress() {
		if (ms_inetAddress != null)
			return ms_inetAddress;

		try {
			// Cached after the first success; an UnknownHostException becomes a RuntimeException.
			ms_inetAddress = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
		} catch (UnknownHostException e) {
			throw new RuntimeException("Unknown Local Host");
		}
		return ms_inetAddress;
	}

	/**
	 * The CmsSystem properties win over the JVM ones. A missing property yields an empty string,
	 * never null.
	 */
	public static final String getSystemProperty(String propertyName_) {
		String strProp = CmsSystem.getProperties().getProperty(propertyName_);
		if (strProp == null)
			strProp = System.getProperty(propertyName_);
		if (strProp == null) {
			return "";
		}
		return strProp;
	}

	/**
	 * Returns at once; the client is created and closed on a separate thread, and failures stay on
	 * that thread.
	 */
	public static final void preloadClientInterface() {
		class ClientInterfaceLoader extends Thread {
			public void run() {
				CMSClientInterface client = new CMSClientInterfaceImpl();
				client.closeInterface();
			}
		}

		Thread t = new ClientInterfaceLoader();
		t.start();
	}

	public static final Properties getProperties() {
		return (Properties) ms_properties.get();
	}

	public static final void setSystemProperty(String propertyName_, String propertyValue_) {
		CmsSystem.getProperties().put(propertyName_, propertyValue_);
	}

	public static final void logSystemProperties(PrintStream stream_) {
		String propListing = getPropertyListString("Java System Properties", System.getProperties());
		stream_.println(propListing);
	}

	public static final void logSystemProperties(LogStream stream_) {
		logProperties("Java System Properties", stream_, System.getProperties());
	}

	public static final void logSystemPropertiesUsingInfoLogger() {
		String properties = getPropertyListString("Java System Properties", System.getProperties());
		ms_logger.info(properties);
	}

	public static final void logProperties(LogStream stream_) {
		// When the info logger is enabled, both listings go to it and stream_ is not used.
		if (ms_logger.isInfoEnabled()) {
			logSystemPropertiesUsingInfoLogger();
			logPropertiesUsingInfoLogger("Cms System Properties", CmsSystem.getProperties());
		} else {
			logSystemProperties(stream_);
			logProperties("Cms System Properties", stream_, CmsSystem.getProperties());
		}
	}

	public static final void logPropertiesUsingInfoLogger(String strTitle_, Properties properties_) {
		String propListing = getPropertyListString(strTitle_, properties_);
		ms_logger.info(propListing);
	}

	public static final void logProperties(String strTitle_, LogStream stream_, Properties properties_) {
		String propListing = getPropertyListString(strTitle_, properties_);
		stream_.println(propListing);
	}

	public static final String getPropertyListString(String strTitle_, Properties properties_) {
		return getPropertyList(strTitle_, properties_).toString();
	}

	public static final FormattedMsgBuffer getPropertyList(String strTitle_, Properties properties_) {
		FormattedMsgBuffer buf = new FormattedMsgBuffer();

		// Enumerating a copy keeps concurrent puts from disturbing the loop. keys() omits
		// defaults, but values are looked up on properties_, which does include them.
		Properties properties = (Properties) properties_.clone();

		// Sort the properties by name
		TreeMap sortedMap = new TreeMap(new StringComparator());

		Enumeration e = properties.keys();
		while (e.hasMoreElements()) {
			String propName = (String) e.nextElement();
			String propValue = properties_.getProperty(propName);
			sortedMap.put(propName, propValue);
		}

		Iterator it = sortedMap.keySet().iterator();
		// Layout: two blank lines, the title, a dashed rule, one "name=value" line per key in
		// StringComparator order, then a blank line.
		buf.appendln();
		buf.appendln();
		buf.indent();
		buf.appendln(strTitle_);
		buf.appendln("----------------------------------------------------------------------------");
		while (it.hasNext()) {
			String propName = (String) it.next();
			String propValue = properties_.getProperty(propName);
			buf.appendln(propName + "=" + propValue);
		}
		buf.appendln();
		return buf;
	}

	public static final void dumpEnvironment() {
		Properties props = System.getProperties();
		// Uses natural String ordering, unlike getPropertyList.
		TreeMap sortedMap = new TreeMap();
		for (Enumeration enumeration = props.propertyNames(); enumeration.hasMoreElements();) {
			String key = (String) enumeration.nextElement();
			String value = System.getProperty(key);
			sortedMap.put(key, value);
		}
		Iterator it = sortedMap.keySet().iterator();
		CmsLog.info.println("\n          dumping system properties");
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = System.getProperty(key);
			CmsLog.info.println(key + "=" + value);
		}
	}

	private static Vector getStopListeners() {
		return (Vector) ms_stopListeners.get();
	}

	private static void setCMSDirPath() {
		// Without the cms.dir JVM property, ResourceHandler resolves an empty path. In either case
		// the directory must exist.
		String cmsDirPath = System.getProperty("cms.dir");
		if (cmsDirPath == null)
			ms_cmsDir = ResourceHandler.getAbsolutePathFile("");
		else
			ms_cmsDir = ResourceHandler.getAbsolutePathFile(cmsDirPath);

		if (ms_cmsDir.exists() == false) {
			throw new RuntimeException("The cms root directory: " + ms_cmsDir.getPath() + " does not exist");
		}
	}

}

package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * DreInfo defines the configuration parameters needed to install, start, stop,
 * and use a field compute DRE (DRESERVER). Install, startup, shutdown, status
 * and delete database (clean) operations are defined here. This class holds
 * all details about a DRE.
 * 
 */
public class DreInfo implements Serializable {

	private String m_dreName;
 	private String m_library;
	private String m_location;
	private int m_queryPort;
	private int m_indexPort;
	private String m_dreProgPath;
	private String m_dreWorkDir;
	private String m_dreBackupDir;
	private String m_serverName;

	private static String m_osType = null;

	/**
	 * This maps a DRE db name to its DreInfo object. This is used to refresh all
	 * the DreInfo objects from time to time.
	 */
	public static class DreVerifier implements Runnable {

		private HashMap m_dreMap = new HashMap();
		/**
		 * Only the first startup() call creates the instance and the thread; this flag makes later
		 * calls skip that work.
		 */
		private static boolean m_hasStarted = false;
		private static ImThread m_imThread;
		private static DreVerifier m_dreVerifierInstance = null;

		private static final int LOOP_FREQUENCY_IN_SECONDS = 60;

		public static void startup() {
			if (!m_hasStarted) {
				m_dreVerifierInstance = new DreVerifier();
				m_imThread = new ImThread(m_dreVerifierInstance, "DREVerifierThread", 5);
				m_imThread.setRunForever(true);
				m_imThread.setDaemon(true);
				m_imThread.setLoopFrequency(LOOP_FREQUENCY_IN_SECONDS);
				m_imThread.start();
				m_hasStarted = true;
			}
		}

		/**
		 * Precondition: startup() has run. Before that the instance is null, and synchronizing on
		 * it throws NullPointerException. The key is getDreDbName(), e.g. dre0chicago_host1, so a
		 * later put for the same DRE replaces the entry.
		 */
		public static void putDreInMap(DreInfo dreInfo) {
			synchronized (m_dreVerifierInstance) {
				m_dreVerifierInstance.m_dreMap.put(dreInfo.getDreDbName(), dreInfo);
			}
		}

		public static DreInfo getDreFromMap(String dreDbName) {
			synchronized (m_dreVerifierInstance) {
				return (DreInfo) m_dreVerifierInstance.m_dreMap.get(dreDbName);
			}
		}

		/**
		 * Calls startup() first, which creates the instance the map helpers synchronize on. On a
		 * cache miss, the entry is fetched from the server and cached, and remote failures
		 * propagate to the caller.
		 */
		public static DreInfo getDre(String serverName, String library, String nameOfDre) throws Exception {

			// Start thread if not started
			startup();

			// Allow nameOfDre to be either a DREID_LIBRARY or DREDBNAME.
			String dreName = getDreNameFromDreDbName(nameOfDre, serverName);
			// At this point dreName may be a DREID or DREID_LIBRARY.
			if (!dreName.toLowerCase().endsWith(library.toLowerCase())) {
				// If not, then assume it is a DREID.
				dreName = dreName + library;
			}
			// Now dreName had better be a DREID_LIBRARY.
			String dreDbName = getDreDbName(serverName, dreName);
			// With server host1 and library chicago, the inputs "dre0", "dre0chicago" and
			// "dre0chicago_host1" all reduce to dre0chicago, and the lookup key is
			// dre0chicago_host1. The library suffix test ignores case.
			DreInfo dreInfo = getDreFromMap(dreDbName);
			if (dreInfo == null) {
				// Not in the DreMap.
				dreInfo = getDreInfoFromDreServer(serverName, dreName);
				putDreInMap(dreInfo);
			}
			return dreInfo;
		}

		public void run() {
			// The lock is held for the whole sweep, remote calls included, so getDre and the map
			// helpers wait until it ends. putDreInMap re-enters the same monitor. When the
			// refreshed entry has the same db name, put only replaces a value. That is not a
			// structural change, so the values() iterator stays valid.
			synchronized (m_dreVerifierInstance) {
				Iterator iter = m_dreVerifierInstance.m_dreMap.values().iterator();
				while (iter.hasNext()) {
					DreInfo dreInfo = (DreInfo) iter.next();
					try {
						// If a refresh fails, the old entry stays in the map.
						DreInfo freshDreInfo = getDreInfoFromDreServer(dreInfo.getServerName(), dreInfo
								.getDreName());
						putDreInMap(freshDreInfo);
					} catch (Exception e) {
						// don't do anything
					}
				}
			}
		}
	}

	/**
	 * Handles persistence of the DreInfo programmatic object. Maintain the data
	 * of the dre objects on each cms.
	 */
	public static class DrePersist {

		/**
		 * Keys in this file are "dreNames" and "<dreName>.<field>", e.g. dre0chicago.queryPort.
		 */
		private final static String DREDATA = "dredata.prop";

		/**
		 * Gets Properties from dredata.prop properties file. At any point of
		 * time, this Properties object provides all the Dre Information (all the
		 * Dre's) in the system. If the file cannot be read, empty Properties
		 * are returned.
		 * 
		 * @return Properties file containing the data
		 */
		private static Properties getDreProp() throws Exception {
			Properties prop;
			try {
				// Because a missing file gives empty Properties, the first append starts a fresh
				// dreNames list.
				prop = ResourceHandler.getResourceAsProperties(DREDATA);
			} catch (java.io.IOException e) {
				prop = new Properties();
			}
			return prop;
		}

		/**
		 * Sets the dre data in the DREDATA dredata.prop File.
		 * 
		 * @throws java.io.IOException
		 */
		private static void setDreProp(Properties prop) throws Exception {
			try {
				ResourceHandler.savePropertiesAsResource(DREDATA, prop, "Persist DreInfo");
			} catch (java.io.IOException e) {
				throw e;
			}
		}

		/**
		 * Builds a List of dre names from the property file, dredata.prop.
		 * 
		 * @return List of dre names. Eg, [dre0chicago, dretestchicago]
		 */
		public static List getDreNames() throws Exception {
			Properties prop = getDreProp();
			String dreNamesString = prop.getProperty("dreNames", "");
			LinkedList dreNames = new LinkedList();
			// extract the dre names from the dreNamesString
			int posn = 0; // the search start position
			int endPosn; // the search end position
			// Each "dre" found from the search position starts an entry that runs to the next space
			// or to the end of the string, and the search then resumes at the end of that entry. For
			// "dre0chicago dre1chicago" this yields [dre0chicago, dre1chicago]. A missing or empty
			// dreNames yields an empty list.
			while ((posn = dreNamesString.indexOf("dre", posn)) != -1) {
				if ((endPosn = dreNamesString.indexOf(" ", posn)) == -1) {
					endPosn = dreNamesString.length();
				}
				String dreName = dreNamesString.substring(posn, endPosn);
				dreNames.add(dreName);

				posn = endPosn; // skip past the last match
			}
			return dreNames;
		}

		/**
		 * Gets a new DRE name by adding 1 to the largest value.
		 * 
		 * @param library
		 * @return New DRE name
		 */
		public static String getNextDreName(String library) throws Exception {
			String dreNamePrefix = "dre";
			// Uniqueness is limited to library.
			List dreNameList = getDreNames();
			// This is the last numbered instance of the id.
			int maxId = -1;
			// Find collision with highest number.
			Iterator iter = dreNameList.iterator();
			// Only names made of "dre", a number and the library count, and this test is
			// case-sensitive. The id is the number. For dre0chicago and dre2chicago with library
			// chicago, maxId becomes 2 and the result is dre3chicago; dre0newchicago and
			// dretestchicago are not of library chicago.
			while (iter.hasNext()) {
				String tempName = (String) iter.next();
				// Collision if the library name is the same.
				if (tempName.matches(dreNamePrefix + "\\d+" + Pattern.quote(library))) {
					// Collision.
					int dreId = Integer.parseInt(tempName.substring(dreNamePrefix.length(), tempName.length()
							- library.length()));
					if (dreId > maxId) {
						maxId = dreId;
					}
				}
			}
			String dreName = dreNamePrefix;
			// With no match, maxId stays at -1, so the first DRE of a library is dre0 followed by
			// the library name, e.g. dre0chicago.
			if (maxId == -1) {
				dreName = dreName + 0;
			} else {
				dreName = dreName + (maxId + 1);
			}
			dreName = dreName + library;
			return dreName;
		}

		/**
		 * Stores the data members of dreInfo in the property file
		 * dredata.prop.
		 * 
		 * @param dreInfo
		 *            obj contains information about a dre program
		 */
		public static void put(DreInfo dreInfo) throws Exception {
			// Rewrites every field but leaves the dreNames list alone, so a DRE stored only
			// through put is not returned by getDreNames. Properties rejects null values with
			// NullPointerException, so every string field must be set before this is called.
			Properties prop = getDreProp();
			prop.setProperty(dreInfo.getDreName() + "." + "dreName", dreInfo.getDreName());
			prop.setProperty(dreInfo.getDreName() + "." + "location", dreInfo.getLocation());
			prop.setProperty(dreInfo.getDreName() + "." + "backupDir", dreInfo.getDreBackupDir());
			prop.setProperty(dreInfo.getDreName() + "." + "library", dreInfo.getLibrary());
			prop.setProperty(dreInfo.getDreName() + "." + "queryPort", new Integer(dreInfo.getQueryPort())
					.toString());
			prop.setProperty(dreInfo.getDreName() + "." + "indexPort", new Integer(dreInfo.getIndexPort())
					.toString());
			prop.setProperty(dreInfo.getDreName() + "." + "progPath", dreInfo.getDreProgPath());
			prop.setProperty(dreInfo.getDreName() + "." + "workDir", dreInfo.getDreWorkDir());
			prop.setProperty(dreInfo.getDreName() + "." + "serverName", dreInfo.getServerName());
			// update the file
			setDreProp(prop);
		}

		/**
		 * Appends DreInfo to dredata.prop property file. Call this method to
		 * update the dredata.prop when a new dre is installed
		 * 
		 * @param dreInfo
		 *            obj contains information about a dre program
		 */
		public static void append(DreInfo dreInfo) throws Exception {
			// Names are separated by single spaces, and the first one has no leading space. A name
			// is added even if it is already listed, so appending twice makes getDreInfoList
			// return that DRE twice.
			Properties prop = getDreProp();
			String dreNamesString = prop.getProperty("dreNames", "");
			if (dreNamesString.length() != 0) {
				prop.setProperty("dreNames", dreNamesString + " " + dreInfo.getDreName());
			} else {
				prop.setProperty("dreNames", dreNamesString + dreInfo.getDreName());
			}
			prop.setProperty(dreInfo.getDreName() + "." + "dreName", dreInfo.getDreName());
			prop.setProperty(dreInfo.getDreName() + "." + "location", dreInfo.getLocation());
			prop.setProperty(dreInfo.getDreName() + "." + "backupDir", dreInfo.getDreBackupDir());
			prop.setProperty(dreInfo.getDreName() + "." + "library", dreInfo.getLibrary());
			prop.setProperty(dreInfo.getDreName() + "." + "queryPort", new Integer(dreInfo.getQueryPort())
					.toString());
			prop.setProperty(dreInfo.getDreName() + "." + "indexPort", new Integer(dreInfo.getIndexPort())
					.toString());
			prop.setProperty(dreInfo.getDreName() + "." + "progPath", dreInfo.getDreProgPath());
			prop.setProperty(dreInfo.getDreName() + "." + "workDir", dreInfo.getDreWorkDir());
			prop.setProperty(dreInfo.getDreName() + "." + "serverName", dreInfo.getServerName());
			// update the file
			setDreProp(prop);
		}

		/**
		 * Gets a DreInfo object for the corresponding dreName from the property
		 * File dredata.prop
		 * 
		 * @param dreName
		 *            name of the dre
		 * @return DreInfo object corresponding to the dreName
		 */
		public static DreInfo get(String dreName) throws Exception
		{
            // An absent string key leaves its field null. An absent or non-numeric port makes
            // parseInt throw NumberFormatException, so an unknown dreName fails here.
            DreInfo dreInfo = new DreInfo();
            Properties prop = getDreProp();
            dreInfo.setDreName(prop.getProperty(dreName + "." + "dreName", null));
            dreInfo.setLocation(prop.getProperty(dreName + "." + "location", null));
            dreInfo.setDreBackupDir(prop.getProperty(dreName + "." + "backupDir", null));
            dreInfo.setLibrary(prop.getProperty(dreName + "." + "library", null));
            dreInfo.setQueryPort(Integer.parseInt(prop.getProperty(dreName + "." + "queryPort", null)));
            dreInfo.setIndexPort(Integer.parseInt(prop.getProperty(dreName + "." + "indexPort", null)));
            dreInfo.setDreProgPath(prop.getProperty(dreName + "." + "progPath", null));
            dreInfo.setDreWorkDir(prop.getProperty(dreName + "." + "workDir", null));
            dreInfo.setServerName(prop.getProperty(dreName + "." + "serverName", null));
            return dreInfo;
		}

		/**
		 * Gets a list of Dre objects from the property file
		 * 
		 * @return List of Dre's
		 */
		public static List getDreInfoList() throws Exception {
			List dreNameList = getDreNames(); // [dre0chicago, dretestchicago]
			LinkedList dreInfoList = new LinkedList();
			// get a dre name; get its info; add the data to dreInfoList
			Iterator iter = dreNameList.iterator();
			while (iter.hasNext()) {
				String dreName = (String) iter.next();
				dreInfoList.add(get(dreName));
			}
			return dreInfoList;
		}
	}

	/**
	 * gets the host name of the current server
	 */
	private static String getLocalServerName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "UNKNOWN";
		}
	}

	/**
	 * gets the drename. Eg, dre0, dretest
	 * 
	 * @return
	 */
	public String getDreName() {
		return m_dreName;
	}

	/**
	 * sets the drename
	 * 
	 * @param dreName
	 *            Eg, dre0, dretest
	 */
	public void setDreName(String dreName) {
		m_dreName = dreName;
	}

	/**
	 * @param dreName
	 *            should be a DREID_LIBRARY
	 * @param serverName
	 *            is the host name where the DRE lives
	 * @return the DRE_DBNAME. Eg dre0_chicago
	 */
	public static String getDreDbName(String serverName, String dreName) {
		// Example: server host1 and dre0chicago give dre0chicago_host1. getDreNameFromDreDbName
		// reverses this.
		return dreName + "_" + serverName;
	}

	/**
	 * @return the DRE_DBNAME. Eg dre0_chicago
	 */
	public String getDreDbName() {
		return getDreDbName(getServerName(), getDreName());
	}

	/**
	 * This performs the inverse operation of getDreDbName
	 * 
	 * @param dreDbName
	 *            should be the DRE_DBNAME that combines the dreId, library, and
	 *            hostName, such as dre0_chicago
	 * @return DREID_LIBRARY, such as dre0chicago
	 */
	public static String getDreNameFromDreDbName(String dreDbName, String hostName) {
		// With no host to strip, the input is taken as the DRE name as it stands.
		if (hostName == null) {
			return dreDbName;
		}
		// We need to strip off the "_hostname" part of "dreDbName".
		// We assume that multiple hosts cannot have the same name. i.e.
		// differing only in case.
		String lowerDreDbName = dreDbName.toLowerCase();
		String lowerHostName = hostName.toLowerCase();
		// Find the last occurrence of hostName.
		int hostNamePosn = lowerDreDbName.lastIndexOf(lowerHostName);
		if (hostNamePosn == -1) {
			// Not found.
			return dreDbName;
		}
		// Found.
		int endPosn = hostNamePosn - 1;
		// endPosn < 0 covers a name that begins with the host, where charAt(-1) would throw.
		if (endPosn < 0 || dreDbName.charAt(endPosn) != '_') {
			// Found but no underscore.
			return dreDbName;
		}
		// All conditions satisfied. We have DREID_LIBRARY_hostName.
		// Remove _hostName and return DREID_LIBRARY.
		return dreDbName.substring(0, endPosn);
	}

	/**
	 * gets the library name from DreInfo.
	 * 
	 * @return library
	 */
	public String getLibrary() {
		return m_library;
	}

	public void setLibrary(String x) {
		m_library = x;
	}

	/**
	 * gets the location. Same as location passed while installing the dre
	 * program.
	 * 
	 * @return Location of the dre program
	 */
	public String getLocation() {
		return m_location;
	}

	public void setLocation(String x) {
		m_location = x;
	}

	/**
	 * Gets the query port of the Dre
	 * 
	 * @return query port number
	 */
	public int getQueryPort() {
		return m_queryPort;
	}

	public void setQueryPort(int x) {
		m_queryPort = x;
	}

	/**
	 * gets the index port of the Dre
	 * 
	 * @return index port number
	 */
	public int getIndexPort() {
		return m_indexPort;
	}

	public void setIndexPort(int x) {
		m_indexPort = x;
	}

	/**
	 * gets the path to the dre executable
	 * 
	 * @return dreProgPath
	 */
	public String getDreProgPath() {
		return m_dreProgPath;
	}

	public void setDreProgPath(String x) {
		m_dreProgPath = x;
	}

	/**
	 * gets the working directory of the Dre program
	 * 
	 * @return dreWorkDir
	 */
	public String getDreWorkDir() {
		return m_dreWorkDir;
	}

	public void setDreWorkDir(String x) {
		m_dreWorkDir = x;
	}

	/**
	 * gets the backup directory of the Dre program
	 * 
	 * @return dreBackupDir
	 */
	public String getDreBackupDir() {
		return m_dreBackupDir;
	}

	public void setDreBackupDir(String x) {
		m_dreBackupDir = x;
	}

	/**
	 * gets the server name on which the Dre is running
	 * 
	 * @return serverName
	 */
	public String getServerName() {
		return m_serverName;
	}

	public void setServerName(String x) {
		m_serverName = x;
	}

	public String getDreConfigFile() {

		String osType = getOSType();
		String dreConfigFile = null;
		// Any other OS type gets null. On Solaris the file is specific to each DRE, e.g.
		// dre0chicagoqueryh.cfg in the work dir.
		if (osType.equalsIgnoreCase("WINDOWS") || osType.equalsIgnoreCase("LINUX")) {
			dreConfigFile = new File(getDreWorkDir(), "DRE.INI").toString();
		} else if (osType.equalsIgnoreCase("SOLARIS")) {
			dreConfigFile = new File(getDreWorkDir(), getDreName() + "queryh.cfg").toString();
			CmsLog.info.println(" dre Config file is " + dreConfigFile);
		}
		return dreConfigFile;

	}

	/**
	 * Opens URL and returns the response as a string
	 * 
	 * @param url
	 */
	private static String executeURL(URL url) throws Exception {

		StringBuffer sBuffer = new StringBuffer();

		URLConnection connection = url.openConnection();
		connection.setDoOutput(true);

		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

		String s;
		// Line breaks are dropped and the lines are concatenated.
		while ((s = in.readLine()) != null) {
			sBuffer.append(s);
		}
		in.close();

		return sBuffer.toString();
	}

	/**
	 * returns URL pointing to DREDELDBASE. It sets DRE URL parameters
	 * 
	 * @return URL
	 */
	private URL deleteDatabaseUrl() throws MalformedURLException {

		// Construct data
		return new URL("http", getServerName(), getIndexPort(), "/DREDELDBASE?dbnum=0");

	}

	/**
	 * Returns DRESHUTDOWN URL
	 * 
	 * @return URL
	 */
	private URL shutdownUrl() throws MalformedURLException {

		// Construct data
		return new URL("http", getServerName(), getIndexPort(), "/DRESHUTDOWN");
	}

	/**
	 * returns the URL for the status of DRE
	 * 
	 * @return URL
	 */
	private URL statusUrl() throws MalformedURLException {

		// Construct data
		return new URL("http", getServerName(), getQueryPort(), "/qmethod=V");
	}

	// //////////////////////////////////////////////////////
	// Public methods //
	// For installation, startup and shutdown this class will allow remote //
	// server access. //
	// For delete database this class will only allow it to operate on the //
	// local instance. //
	// //////////////////////////////////////////////////////

	// ////////// Installation ///////////////////

	/**
	 * Installs an new DRE from the field compute binaries distributed with
	 * CMS. The location parameter specifies the base installation directory
	 * for the DRE binaries. This location can be along with other DRE's if
	 * they exist.
	 * 
	 * For install, start, and stop, this class will allow remote server access.
	 * 
	 * @param server
	 * @param library
	 * @param location
	 * @param backupDir
	 * @return
	 * @throws Exception
	 */
	public static synchronized DreInfo install(String server, String library, String location, String backupDir)
			throws Exception {
		// //////////////////////////////////////////////////////
		// ***** THIS IS THE REMOTE CALL ***** //
		// //////////////////////////////////////////////////////
		try {
			PmClient pmClient = new PmClient(server);
			return pmClient.installDre(library, location, backupDir);
		} catch (Throwable e) {
			// Any Throwable, Errors included, becomes a plain Exception. Only the message is kept,
			// not the cause.
			String msg = "Failed to install DRE on server \"" + server + "\" because " + e.getMessage();
			e.printStackTrace();
			throw new Exception(msg);
		}
	}

	/**
	 * Installs a DRE locally. If the location or the backup directory is null,
	 * a default directory under cms.dir is used. This calls the "install" call
	 * in DreInstall
	 * 
	 * @param library
	 * @param location
	 * @param backupDir
	 * @return
	 * @throws Exception
	 */
	public static synchronized DreInfo install(String library, String location, String backupDir) throws Exception {

		// Set default location
		if (location == null) {
			// cms.dir comes from system properties. If it is unset, File(null, child) yields the
			// relative path "dreinstallations", and likewise "drebackups" below.
			location = new File(System.getProperty("cms.dir"), "dreinstallations").toString();
		}
		// Set backup directory
		if (backupDir == null) {
			backupDir = new File(System.getProperty("cms.dir"), "drebackups").toString();
		}

		return DreInstall.install(library, location, backupDir);
	}

	// ////////// StartUp ///////////////////

	/**
	 * Startup the DRE on a given server. This server could be a remote server.
	 * 
	 * @param server
	 * @param dreName
	 * @throws Exception
	 */
	public static synchronized void startup(String server, String dreName) throws Exception {

		// //////////////////////////////////////////////////////
		// ***** THIS IS THE REMOTE CALL ***** //
		// //////////////////////////////////////////////////////
		try {
			PmClient pmClient = new PmClient(server);
			pmClient.startupDre(dreName);
		} catch (Throwable e) {
			// As with install, only the message of the caught Throwable is passed on; the trace
			// goes to the log.
			String msg = "Failed to startup DRE \"" + dreName + "\" on server \"" + server + "\" because " + e.getMessage();
			logStackTrace(e);
			throw new Exception(msg);
		}
	}

	// ////////////////////// Start Up methods ////////////////////////////

	public static void startup(String dreName) throws Exception {
		// Local startup always throws; use startup(server, dreName).
		throw new UnsupportedOperationException();
	}

	public static void startup(DreInfo dreInfo) throws Exception {
		throw new UnsupportedOperationException();
	}

	// ////////// Delete Database Operations ///////////////////

	/**
	 * Deletes a database on a local server
	 */
	public void deleteDatabase() {
		try {
			executeURL(deleteDatabaseUrl());
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// ////////// Status Operations ///////////////////
	/**
	 * Checks whether the DRE answering at the given status URL is running.
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isDreOk(URL url) {
		try {
			String status = executeURL(url);
			// executeURL joins lines without separators, so this prefix can only match at the
			// start of the first line. Any failure, including a refused connection, counts as not
			// running.
			if (status.startsWith("PRODUCT:Autonomy DRESERVER")) {
				return true;
			} else {
				return false;
			}
		} catch (Throwable e) {
			return false;
		}
	}

	public static synchronized boolean isDreOk(DreInfo dreInfo) {
		try {
			// Port 0 is the marker that install and killDre store for a DRE that is not running,
			// so no request is sent.
			if (dreInfo.getQueryPort() == 0 || dreInfo.getIndexPort() == 0) {
				// One of the ports is not open so the dre is not running.
				return false;
			}
			return isDreOk(dreInfo.statusUrl());
		} catch (MalformedURLException e) {
			return false;
		}
	}

	/**
	 * This can be a remote call if the server name provided is not the local
	 * host.
	 * 
	 * The return value of this method indicates whether the status of the DRE
	 * is on or not.
	 * 
	 * @param server
	 * @param dreName
	 * @return
	 */
	public static synchronized boolean isDreOk(String server, String dreName) throws Exception {

		// To Determine if the Dre is running or not refresh the list of drees
		// on that server and lookup the port numbers.
		try {

			PmClient pmClient = new PmClient(server);
			List dreList = pmClient.getDreInfoList(null);
			// The status URL is built from the entry the server itself reports, so host and query
			// port match that server's view.
			DreInfo dreInfo = getDreInfoFromList(dreList, dreName);
			URL url = dreInfo.statusUrl();
			return pmClient.isDreOk(url);
		} catch (Throwable e) {
			logStackTrace(e);
			return false;
		}
	}

	// ////////// End of Status Methods ///////////////////

	// /////////////////////////////////////////////////////
	// End of Public Methods //
	// /////////////////////////////////////////////////////

	// ////////// The following methods are to handle the shutdown ///////////////////
	/**
	 * Sends the shutdown command to the DRE. This call doesn't throw an
	 * exception if the DRE is not started. So check if DRE is started using
	 * the DreInfo or server name and dreInfo.
	 * 
	 * @param url
	 */
	public static synchronized void killDre(URL url) {

		try {
			// Errors are dropped here; callers confirm the stop by polling the status URL.
			executeURL(url);
		} catch (Throwable e) {
			// ignored
		}
	}

	/**
	 * Sends the shutdown command and then checks once a second, up to ten
	 * times, whether the DRE has stopped.
	 * 
	 * @param dreInfo
	 * @throws Throwable
	 */
	public static void killDre(DreInfo dreInfo) throws Throwable {

		try {
			// On the first check that finds the DRE down, both ports are set to 0 and saved
			// through DrePersist.put. After that, isDreOk(DreInfo) returns false without sending a
			// request.
			URL url = dreInfo.shutdownUrl();
			killDre(url);
			// Time in milliseconds between shutdown and startup.
			final int startupDelayMs = 1000;
			int tryCount = 0;
			final int numTries = 10; // Number of times to check the DRE
			for (; tryCount < numTries; ++tryCount) {
				Thread.sleep(startupDelayMs);
				if (!isDreOk(dreInfo.statusUrl())) {
					// DRE is dead. Insert zeros in the DreInfo.
					dreInfo.setQueryPort(0);
					dreInfo.setIndexPort(0);
					dreInfo.setDreInfo();
					break;
				}
			}
			// tryCount reaches numTries only when every check still found the DRE answering; break
			// leaves it below that value.
			if (tryCount >= numTries) {
				throw new Exception("Failed to kill DRE.");
			}
		} catch (Throwable e) {
			logStackTrace(e);
			throw e;
		}
	}

	/**
	 * Kills the locally stored DRE with the given name.
	 * 
	 * @param dreName
	 * @throws Throwable
	 */
	public static void killDre(String dreName) throws Throwable {
		// Get the DreInfo from the local file.
		DreInfo dreInfo = DrePersist.get(dreName);
		killDre(dreInfo);
	}

	/**
	 * Kills the DRE on the given server, then checks once a second, up to ten
	 * times, whether it has stopped.
	 * 
	 * This method uses remote operations on the server.
	 * 
	 * @param server
	 * @param dreName
	 * @throws Throwable
	 */
	public static synchronized void killDre(String server, String dreName) throws Throwable {

		// To Determine if the Dre is running or not refresh the list of drees
		// on
		// that server and lookup the port numbers.
		try {

			// This method is static synchronized, so the class lock is held through the sleeps, up
			// to about 10 s. Other synchronized static methods wait meanwhile. The host and ports
			// come from the server's own list, not from dredata.prop.
			PmClient pmClient = new PmClient(server);
			List dreList = pmClient.getDreInfoList(null);
			DreInfo dreInfo = getDreInfoFromList(dreList, dreName);
			URL url = dreInfo.shutdownUrl();
			pmClient.killDre(url);
			// Time in milliseconds between shutdown and startup.
			final int startupDelayMs = 1000;
			int tryCount = 0;
			final int numTries = 10; // Number of times to check the DRE
			for (; tryCount < numTries; ++tryCount) {
				Thread.sleep(startupDelayMs);
				if (!isDreOk(dreInfo.statusUrl())) {
					// DRE is dead. Insert zeros in the DreInfo.
					dreInfo.setQueryPort(0);
					dreInfo.setIndexPort(0);
					// The stopped state is saved through setDreInfo in this process, not through
					// pmClient.
					dreInfo.setDreInfo();
					break;
				}
			}
			if (tryCount >= numTries) {
				throw new Exception("Failed to kill DRE.");
			}
		} catch (Throwable e) {
			logStackTrace(e);
			throw e;
		}
	}

	// ////////// End of Shut Down Methods /////////////////

	// ////////// Logging and Miscellaneous methods ///////////////////
	private void appendField(StringBuffer sb, String fieldName, String fieldValue) {
		String newLine = System.getProperty("line.separator");
		sb.append("\t" + fieldName + "\t=\t" + fieldValue);
		sb.append(newLine);
	}

	public String toString() {
		String newLine = System.getProperty("line.separator");
		StringBuffer content = new StringBuffer(256);
		content.append("DreInfo {");
		content.append(newLine);
		// Labels are padded to 11 characters so the values line up after the tabs.
		appendField(content, "Name       ", getDreName());
		appendField(content, "Library    ", getLibrary());
		appendField(content, "Location   ", getLocation());
		appendField(content, "Query Port ", new Integer(getQueryPort()).toString());
		appendField(content, "Index Port ", new Integer(getIndexPort()).toString());
		appendField(content, "Program    ", getDreProgPath());
		appendField(content, "Working Dir", getDreWorkDir());
		appendField(content, "Backup Dir ", getDreBackupDir());
		appendField(content, "Server Name", getServerName());
		content.append("}");
		content.append(newLine);
		return content.toString();
	}

	// ////////////////////////////////////////////////////////////
	// Static methods //
	// These methods access the dredata.prop file directly. //
	// ////////////////////////////////////////////////////////////
	private static List getDreInfoFileList() throws Exception {

		// /////////////////////////////////////
		// ***** File Access ***** //
		// /////////////////////////////////////
		return DrePersist.getDreInfoList();
	}

	/**
	 * This is a 'Catalog' call and doesn't access a remote server.
	 * 
	 * @return
	 */
	public static List getDreInfoList() throws Exception {

		List dreInfoList = getDreInfoFileList();
		// Callers always receive a list, empty when no DREs are stored.
		if (dreInfoList == null) {
			dreInfoList = new ArrayList();
		}
		return dreInfoList;
	}

	/**
	 * Gets the DRE list from the given server through a PmClient.
	 * 
	 * @param server
	 * @return
	 */
	public static List getDreInfoList(String server) throws Exception {

		// *** Remote Call.
		PmClient pmClient = new PmClient(server);
		List dreList = pmClient.getDreInfoList(null);
		return dreList;
	}

	/**
	 * Call this when an install operation is successful.
	 * 
	 * @throws Exception
	 */
	public void setNewDreInfo() throws Exception {
		// Update the property file
		DrePersist.append(this);
	}

	/**
	 * Stores this DreInfo in the property file, e.g. after startup or
	 * shutdown changed the ports.
	 * 
	 * @throws Exception
	 */
	public void setDreInfo() throws Exception {
		// Update the property file
		DrePersist.put(this);
	}

	/**
	 * Finds the dre in a list.
	 * 
	 * @param dreList
	 * @param dreName
	 * @return
	 */
	public static DreInfo getDreInfoFromList(List dreList, String dreName) throws Exception {
		Iterator iter = dreList.iterator();
		while (iter.hasNext()) {
			DreInfo dreInfo = (DreInfo) iter.next();
			// Names compare ignoring case. With no match, the method throws rather than returning
			// null.
			if (dreName.toLowerCase().compareTo(dreInfo.getDreName().toLowerCase()) == 0) {
				// Match!
				return dreInfo;
			}
		}
		throw new Exception("No DRE exists with the name \"" + dreName + "\"");
	}

	/**
	 * This always accesses the given server through a PmClient.
	 * 
	 * @param server
	 * @param dreDbName
	 * @return
	 * @throws Exception
	 */
	public static DreInfo getDreInfoFromDreServer(String server, String dreDbName) throws Exception {

		// Accepts a DREID_LIBRARY or a DRE_DBNAME; "_server" is stripped before the list lookup.
		String dreName = getDreNameFromDreDbName(dreDbName, server);

		// To Determine if the Dre is running or not refresh the list of dre's
		// on
		// that server and lookup the port numbers.
		// *** Remote Call.
		PmClient pmClient = new PmClient(server);
		List dreList = pmClient.getDreInfoList(null);
		if (dreList == null) {
			throw new Exception("Failed to retrieve DRE list for server = \"" + server + "\".");
		}
		DreInfo dreInfo = getDreInfoFromList(dreList, dreName);
		if (dreInfo == null) {
			throw new Exception("Failed to locate \"" + dreName + "\" in DRE list for server = \"" + server + "\".");
		}
		return dreInfo;
	}

	/**
	 * @param server
	 * @param library
	 * @param dreDbName
	 *            which should be DREID, DREID_LIBRARY or DRE_DBNAME
	 * @return a DreInfo
	 */
	public static DreInfo getDreInfo(String server, String library, String dreDbName) throws Exception {
		return DreVerifier.getDre(server, library, dreDbName);
	}

	private static void logStackTrace(Throwable e) {
		// The trace goes to CmsLog.info instead of standard error.
		StringWriter sw = new StringWriter(1024);
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		CmsLog.info.println(sw.toString());
	}

	// ////////////////////////////////////////////////////////////
	// End of Static methods //
	// ////////////////////////////////////////////////////////////

	/**
	 * Install DRE functions are encapsulated here.
	 */
	public static class DreInstall {

		/**
		 * Replaces the word "question" at the beginning of a file name with the
		 * supplied argument. Eg, "questiondre.cfg" is replaced to "chicagodre.cfg"
		 * if name is chicago
		 */
		private static String replaceQuestionWithName(String questionName, String name) {
			// The prefix match is case-sensitive; a name without the prefix keeps its name.
			final String findWord = "question";
			// Name file only if it starts with the word "question"
			if (!questionName.startsWith(findWord)) {
				return questionName;
			}
			return name + questionName.substring(findWord.length());
		}

		/**
		 * copies a file from srcFile to destFile
		 * @param srcFile
		 * @param dstFile
		 * @throws Exception
		 */
		private static void copyFile(String srcFile, String dstFile) throws Exception {
			try {
				// Uses 64 KiB buffers. Only FileNotFoundException is reworded; other IOExceptions
				// propagate unchanged.
				final int BUFSIZE = 65536;
				FileInputStream srcStream = new FileInputStream(srcFile);
				BufferedInputStream srcBufferedStream = new BufferedInputStream(srcStream, BUFSIZE);
				FileOutputStream dstStream = new FileOutputStream(dstFile);
				BufferedOutputStream dstBufferedStream = new BufferedOutputStream(dstStream, BUFSIZE);
				byte[] buff = new byte[BUFSIZE];
				while (true) {
					int numBytes = srcBufferedStream.read(buff, 0, BUFSIZE);
					if (numBytes == -1) {
						break;
					}
					dstBufferedStream.write(buff, 0, numBytes);
				}
				dstBufferedStream.close();
				srcBufferedStream.close();
			} catch (FileNotFoundException e) {
				String msg = "File copy failed from: \"" + srcFile + "\" to \"" + dstFile + "\". " + e.getMessage();
				throw new Exception(msg);
			}
		}

		/**
		 * Copy dre file from srcDir to dstDir with the installName instead of the word
		 * "question" at the beginning of the file name.
		 * 
		 * @param srcDir		the parent directory where file is located.
		 * @param dstDir   	the directory where the file is to be copied.
		 * @param file  		the full name of the file to be copied. Eg, "questiondre.cfg"
		 * @param installName the name that is to be inserted in the filename as opposed to the word "question."
		 * @throws Exception
		 */
		private static void copyDreFile(String srcDir, String dstDir, String file, String installName)
				throws Exception {
			String newFile = replaceQuestionWithName(file, installName);
			String srcFile = new File(srcDir, file).toString();
			String dstFile = new File(dstDir, newFile).toString();
			copyFile(srcFile, dstFile);
		}
		
		/**
		 * gets the dre program directory path
		 * 
		 * @param location - Eg. "/mnt/space1/iManage/common/"
		 * @param installName Eg. dre0chicago 
		 * @return String
		 */
		private static String getDreInstallPath(String location, String installName) {
			// For location /mnt/space1/iManage/common/ and dre0chicago, this gives
			// .../dre0chicago/querydre on Solaris and Linux and .../dre0chicago/engine on Windows.
			// Any other OS type gives null.
			String dstParentDir = new File(location, installName).toString();
			String dstDir = null;
		    String osType = getOSType();
		    if (osType.equalsIgnoreCase("SOLARIS") || osType.equalsIgnoreCase("LINUX")) {
		    	dstDir = new File(dstParentDir, "querydre").toString();
		    }
		    else if (osType.equalsIgnoreCase("WINDOWS")) {
		        dstDir = new File(dstParentDir, "engine").toString();
		    }
		    return dstDir;
		}
		
		/**
		 * Gets the dre program path
		 * 
		 * @param location - Eg. "/mnt/space1/iManage/common/"
		 * @param installName  Eg. dre0chicago 
		 * @return String
		 */
		private static String getDreProgramPath(String location, String installName) {
			String osType = getOSType();
			String dreProgramPath = null;
		    // E.g. querydre/dre0chicagoqueryh or engine/dre0chicagodre.exe under the install path;
		    // any other OS type gives null.
		    if (osType.equalsIgnoreCase("SOLARIS") || osType.equalsIgnoreCase("LINUX")) {
			    dreProgramPath = new File(getDreInstallPath(location, installName),
						installName + "queryh").toString();
			} else if (osType.equalsIgnoreCase("WINDOWS")) {
				dreProgramPath = new File(getDreInstallPath(location, installName),
						installName + "dre" + ".exe").toString();
		    }
		    return dreProgramPath;
		}
	
		/**
		 * gets the dre backup directory path
		 * @param backupDir
		 * @param installName
		 * @return String
		 */
		private static String getDreBackupDirPath(String backupDir, String installName) {
			String backupDirPath = new File(backupDir, installName).toString();
			return backupDirPath;
		}

		/**
		 * Used to install a DRE. This builds what is needed on the local server
		 * and so it is always assumed that this call is used as a local server
		 * call.
		 * 
		 * This copies all the files from $CMS_DIR/autonomy/$OSTYPE/question/engine
		 * (Windows) or .../question/querydre (Solaris, Linux) to the working
		 * directory of the new DRE, replacing a leading "question" in each file
		 * name with the new DRE name. Missing directories are created.
		 * 
		 * @param library
		 *            of type String
		 * @param location
		 *            of type String. The base installation directory for this DRE.
		 * @param backupDir
		 *            of type String
		 * @return
		 * @throws Exception
		 */
		public static DreInfo install(String library, String location, String backupDir) throws Exception {

			// **** This is always a local server call ****;
			String serverName = null;
			serverName = getLocalServerName();

			// The number is chosen from names already in dredata.prop, and the entry is appended
			// only at the end. A failed install therefore leaves no entry, and the next attempt
			// picks the same name.
			String newDreName = DrePersist.getNextDreName(library);

			DreInfo newDreInfo = new DreInfo();
			newDreInfo.setDreName(newDreName);
			newDreInfo.setLibrary(library);
			newDreInfo.setLocation(location);
			// Ports start at 0, the not-running marker checked by isDreOk(DreInfo).
			newDreInfo.setQueryPort(0);
			newDreInfo.setIndexPort(0);

			newDreInfo.setDreProgPath(getDreProgramPath(location, newDreName));
			newDreInfo.setDreWorkDir(getDreInstallPath(location, newDreName));
			newDreInfo.setDreBackupDir(getDreBackupDirPath(backupDir, newDreName));

			newDreInfo.setServerName(serverName);

			// Create backup directory if necessary.
			String dreBackupDir = newDreInfo.getDreBackupDir();
			// Checking isDirectory first keeps an existing directory. mkdirs also creates missing
			// parents and returns false on failure.
			if (!(new File(dreBackupDir)).isDirectory() && !((new File(dreBackupDir)).mkdirs())) {
				throw new Exception("Failed to create directory: \"" + dreBackupDir + "\"");
			}

			// Create working directory if necessary.
			String dstDir = newDreInfo.getDreWorkDir();
			if (!(new File(dstDir)).isDirectory() && !((new File(dstDir)).mkdirs())) {
				throw new Exception("Failed to create directory: \"" + dstDir + "\"");
			}

			String autonomySourceDir = new File(CmsSystem.getCmsDir(), "autonomy").toString();
			String osType = getOSType();
			String opSysDir = new File(autonomySourceDir, osType).toString();
			File srcParentDirFile = new File(opSysDir, "question");
			File srcDirFile = null;
			if (osType.equalsIgnoreCase("SOLARIS") || osType.equalsIgnoreCase("LINUX")) {
				srcDirFile = new File(srcParentDirFile, "querydre");
			} else if (osType.equalsIgnoreCase("WINDOWS")) {
				srcDirFile = new File(srcParentDirFile, "engine");
			}
			String srcDir = srcDirFile.toString();
			// list returns null when the source directory is missing or unreadable. An empty
			// directory gives an empty array, and nothing is copied.
			String[] files = srcDirFile.list(new CVSFileNameFilter());
			if (files == null) {
				throw new Exception("Missing DRE installation files in the source directory \"" + srcDir + "\"");
			}

			// Copy the files from the parent directory to the working directory
			// and give the file the instance name instead of "question"
			for (int i = 0; i < files.length; ++i) {
				CmsLog.info.println("Copying file  : " + files[i]);
				// For dre0chicago, questiondre.cfg is copied as dre0chicagodre.cfg.
				copyDreFile(srcDir, dstDir, files[i], newDreName);
			}
			
			newDreInfo.getDreConfigFile();
		
			// Print statements to indicate execute permissions.
			CmsLog.trans.println("Granting execute permission");
			if (osType.equalsIgnoreCase("SOLARIS") || osType.equalsIgnoreCase("LINUX")) {
				final int argChmodCmd = 0;
				final int argOption = 1;
				final int argFilepath = 2;
				final String[] commandArgs = new String[3];
				commandArgs[argChmodCmd] = "chmod";
				commandArgs[argOption] = "+x";
				// This is the same file getDreProgramPath returns on Solaris and Linux, e.g.
				// dre0chicagoqueryh. exec is not waited for, so the mode change may finish after
				// install returns.
				String dreProgramFile = new File(dstDir, newDreName + "queryh").toString();
				CmsLog.trans.println("Granting execute permission to dre program " + dreProgramFile);
				commandArgs[argFilepath] = dreProgramFile;
				Runtime.getRuntime().exec(commandArgs);
			}

			// Registering last means dreNames lists only a DRE whose files were copied.
			newDreInfo.setNewDreInfo();

			return newDreInfo;
		}

	}


	public static String getOSType() {
	       // os.type is read once, cached for the process, and returned lowercased. If the
	       // property is unset, toLowerCase throws NullPointerException.
	       if (m_osType == null) {
	            m_osType = System.getProperty("os.type");
	        }
	       return m_osType.toLowerCase();
	}
}

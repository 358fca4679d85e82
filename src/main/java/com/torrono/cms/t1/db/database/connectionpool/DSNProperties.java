/*
 * Reads JDBC data source definitions from the jdbcdatasources.properties resource, where each key
 * is a DSN name and each value a comma-separated list of fields. getProperties(key) loads the file
 * and passes the entry to parseDSNEntry, which splits it into a Properties keyed by the *_INFO
 * labels and decrypts the password. getDSNs lists the keys, and the no-argument getProperties
 * loads the whole file into a CaseIndependentProperties.
 */
package com.torrono.cms.t1.db.database.connectionpool;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.util.CaseIndependentProperties;
import com.torrono.cms.fc.util.ResourceHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class DSNProperties {

	public static final String JDBC_DRIVER_FILE = "jdbcdrivers.properties";
	public static final String JDBC_DATASOURCE_FILE = "jdbcdatasources.properties";

	public static final String DSN_INFO = "DSN";
	public static final String DRIVER_CLASS_INFO = "Driver Class";
	public static final String DATA_SOURCE_URL_INFO = "Data Source URL";
	public static final String USER_INFO = "User";
	public static final String PASSWORD_INFO = "Password";
	public static final String DRIVER_INFO = "Driver";
	public static final String HOST_INFO = "Host";
	public static final String PORT_INFO = "Port";
	public static final String DB_NAME_INFO = "DB Name";
	public static final String DB_OBJECT_OWNER_INFO = "DB Object Owner";

	public static final String NOT_REQUIRED = "-1";
	public static final String BLANK = "";
	/**
	 * The field order shown here is the order in which parseDSNEntry reads the tokens.
	 */
	public static final String JDBC_DATASOURCE_HEADER =
	" jdbcdatasources.properties - List of configured JDBC Data Sources\n" +
	"# Format: <DSN Name> = <fully qualified driver class>, <data source URL>, <user name>, <password - encrypted and hex encoded>, <driver name>, <host>, <port>, <dbname>, <dbowner>";

	public final static String NO_PROPERTIES_FILE = "Necessary properties file is either missing or corrupt!";

	public static Properties getProperties(CiString key)
                	                throws IOException {
		Properties dsnProps = ResourceHandler.getResourceAsProperties(JDBC_DATASOURCE_FILE);
		return getProperties(key, dsnProps);
	}

	public static Properties getProperties(CiString key,
                			Properties dsnProps) {
	// An absent DSN is logged and yields null rather than an exception.
	String value = dsnProps.getProperty(key.toString());
	if (value == null) {
		CmsLog.err.println("DSN not found: " + key);
		return null;
	}
	return parseDSNEntry(key, value);
	}

	public static Properties parseDSNEntry(CiString key,
                			String value) {
	// StringTokenizer skips empty fields and does not trim, so "a,,b" gives two tokens and spaces
	// after commas stay in the values; fewer than eight tokens makes nextToken throw
	// NoSuchElementException to the caller.
	StringTokenizer st = new StringTokenizer(value, ",");
	Properties props = new Properties();
	// The CiString itself is stored, so read it with get, because Properties.getProperty returns
	// null for non-String values.
	props.put(DSN_INFO, key);
	props.put(DRIVER_CLASS_INFO, st.nextToken());
	props.put(DATA_SOURCE_URL_INFO, st.nextToken());
	props.put(USER_INFO	, st.nextToken());
	//
	// decrypted the password
	//
	EncryptedString encryptString = new EncryptedString();
	String password = encryptString.decrypt(st.nextToken());
	props.put(PASSWORD_INFO, password);
	props.put(DRIVER_INFO, st.nextToken());
	props.put(HOST_INFO, st.nextToken());
	props.put(PORT_INFO, st.nextToken());
	props.put(DB_NAME_INFO, st.nextToken());
	try {
		props.put(DB_OBJECT_OWNER_INFO, st.nextToken());
	} catch (NoSuchElementException nsee) {
		// The ninth field is optional: an entry with exactly eight tokens gets the owner IMANAGE.
		props.put(DB_OBJECT_OWNER_INFO, "IMANAGE");
	}

	return props;
	}

	public static Properties getProperties()
    	                throws IOException {
	CaseIndependentProperties props = new CaseIndependentProperties();

	InputStream i = ResourceHandler.getResourceAsInputStream(JDBC_DATASOURCE_FILE);
	try {
		props.load(i);
	} finally {
		// The stream is closed even when load throws.
		i.close();
	}
	return props;
	}

	public static Vector getDSNs()
    	                throws IOException {
	Vector dsns = new Vector();
	Properties dsnProps = ResourceHandler.getResourceAsProperties(JDBC_DATASOURCE_FILE);
	// propertyNames also includes any default properties, and its order is unspecified, so the
	// returned Vector has no set order.
	Enumeration keys = dsnProps.propertyNames();
	while (keys.hasMoreElements()) {
		dsns.add(new CiString(keys.nextElement().toString()));
	}
	return dsns;
	}
}

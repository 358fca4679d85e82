/*
 * Replaces the JVM-wide System properties with a wrapper so that each application reads and writes
 * its own copy. Every Properties and Hashtable method overridden here delegates to a copy held by
 * ms_appProperties. That copy is created on first use by copying the base set that setInstance
 * wrapped. The wrapper itself lives in ms_systemProperties, and setInstance must run before
 * getInstance returns anything usable.
 */
package com.torrono.cms.fc.appmgr;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsSingleton;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Any inherited method not overridden here works on this object's own table, which the constructor
 * leaves empty instead of filling it with the base properties.
 */
public class AppMgrSystemProperties extends Properties {


	private AppMgrSystemProperties(Properties properties) {
		m_properties = properties;
	}


	/**
	 * The copies in ms_appProperties are static, so a new wrapper does not replace copies that
	 * already exist.
	 */
	public static void setInstance(Properties properties) {
		ms_systemProperties.setInstance(new AppMgrSystemProperties(properties));
	}


	public static AppMgrSystemProperties getInstance() {
		return (AppMgrSystemProperties) ms_systemProperties.getInstance();
	}


	public String getProperty(String key) {
		return getApplicationProperties().getProperty(key);
	}


	public String getProperty(String key, String defaultValue) {
		return getApplicationProperties().getProperty(key, defaultValue);
	}


	public void list(PrintStream out) {
		getApplicationProperties().list(out);
	}


	public void list(PrintWriter out) {
		getApplicationProperties().list(out);
	}


	public void load(InputStream inStream) throws IOException {
		getApplicationProperties().load(inStream);
	}


	public Enumeration propertyNames() {
		return getApplicationProperties().propertyNames();
	}


	public void save(OutputStream out, String header) {
		getApplicationProperties().save(out, header);
	}


	/**
	 * Changes affect only the current copy and do not reach the base set or other copies.
	 */
	public Object setProperty(String key, String value) {
		return getApplicationProperties().setProperty(key, value);
	}


	public void store(OutputStream out, String header) throws IOException {
		getApplicationProperties().store(out, header);
	}


	public Enumeration elements() {
		return getApplicationProperties().elements();
	}


	public Object get(Object key) {
		return getApplicationProperties().get(key);
	}


	public boolean isEmpty() {
		return getApplicationProperties().isEmpty();
	}


	public Enumeration keys() {
		return getApplicationProperties().keys();
	}


	public Object put(Object key, Object value) {
		return getApplicationProperties().put(key, value);
	}


	public Object remove(Object key) {
		return getApplicationProperties().remove(key);
	}


	public int size() {
		return getApplicationProperties().size();
	}


	public void clear() {
		getApplicationProperties().clear();
	}


	public boolean containsKey(Object key) {
		return getApplicationProperties().containsKey(key);
	}


	public boolean containsValue(Object value) {
		return getApplicationProperties().containsValue(value);
	}


	public Set entrySet() {
		return getApplicationProperties().entrySet();
	}


	public boolean equals(Object o) {
		return getApplicationProperties().equals(o);
	}


	public int hashCode() {
		return getApplicationProperties().hashCode();
	}


	public Set keySet() {
		return getApplicationProperties().keySet();
	}


	public void putAll(Map t) {
		getApplicationProperties().putAll(t);
	}


	public Collection values() {
		return getApplicationProperties().values();
	}


	/**
	 * Returns a clone of the current copy, whose class is Properties, not AppMgrSystemProperties.
	 */
	public Object clone() {
		return getApplicationProperties().clone();
	}


	public boolean contains(Object value) {
		return getApplicationProperties().contains(value);
	}


	public String toString() {
		return getApplicationProperties().toString();
	}


	// per-application copy of the properties, created lazily from m_properties
	private Properties getApplicationProperties() {
		Properties appProperties =
				(Properties) ms_appProperties.getInstance(false);

		// This first check without a lock avoids synchronizing on each access once a copy exists.
		if (appProperties == null) {
			synchronized(ms_appProperties) {
				// Checked again under the lock so that two threads racing here cannot both build
				// and install a copy.
				appProperties =
						(Properties) ms_appProperties.getInstance(false);

				if (appProperties == null) {
					appProperties = new Properties();
					// Takes a snapshot of the entries, so base properties changed later do not
					// reach copies already made.
					appProperties.putAll(m_properties);
					ms_appProperties.setInstance(appProperties);
				}
			}
		}
		
		return appProperties;
	}

	/**
	 * The base set, for example the original System properties in AppMgr.main, which each new copy
	 * is filled from.
	 */
	private Properties m_properties;

	// application datas
	private static CmsApplicationSingleton ms_appProperties = new CmsApplicationSingleton(AppMgrSystemProperties.propertiesClass == null ? (AppMgrSystemProperties.propertiesClass = classForName("java.util.Properties")) : AppMgrSystemProperties.propertiesClass, true);

	// singleton datas
	private static CmsSingleton ms_systemProperties = new CmsSingleton(AppMgrSystemProperties.appMgrSystemPropertiesClass == null ? (AppMgrSystemProperties.appMgrSystemPropertiesClass = classForName("com.torrono.cms.fc.appmgr.AppMgrSystemProperties")) : AppMgrSystemProperties.appMgrSystemPropertiesClass);

	/*
		Cached Class objects, loaded on first use
	*/
	static Class propertiesClass;
	/**
	 * Both cached fields have no initializer, so they are still null while the static fields above
	 * them are initialized; the first use then loads the class and stores it here.
	 */
	static Class appMgrSystemPropertiesClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message of the ClassNotFoundException is kept, because the error is created
			// without a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

/*
 * Starts the application manager process, which runs one program inside its own Application and
 * waits until it ends. main sets up the application context and logging, starts the heap monitor,
 * switches System properties to an AppMgrSystemProperties wrapper and turns off system exit. It
 * then reads the program's properties, builds its classpath URLs and arguments, and launches it.
 * The instance held by the singleton also keeps the packages and classes that are marked private,
 * and isClassPrivate checks a class name against them.
 */
package com.torrono.cms.fc.appmgr;

import com.torrono.cms.fc.base.CmsApplication;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.pm.ProgramProperties;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.util.HeapSpace;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class AppMgr {

	/**
	 * The order matters: the original System properties are captured by
	 * AppMgrSystemProperties.setInstance before System.setProperties replaces them. Done the other
	 * way round, the wrapper would be built around itself.
	 */
	public static void main(String[] args) {
	
		CmsApplicationLocal.setApplicationLocal(true);
		CmsApplicationLocal.setApplicationKey(
			CmsApplicationLocal.getApplicationKey());
		CmsApplication.getCurrentApplication().setName("appmgr");
		CmsLog.initialize("appmgr");		
        
        // enable heap space monitor
        IntSystemProperty interval = new IntSystemProperty("com.torrono.cms.heapspace.interval", 600, false);
        // The interval comes from the com.torrono.cms.heapspace.interval property and is 600 when
        // that property is not set.
        HeapSpace.startMonitor(interval.getInt());
		
		AppMgr.getInstance().m_isRunning = true;

		// Marks this package and all its subpackages as private for isClassPrivate.
		AppMgr.getInstance().addPrivatePackage("com.torrono.cms.t2.indexer");

		AppMgrSystemProperties.setInstance(System.getProperties());
		CmsSystem.enableSystemExit(false);
		System.setProperties(AppMgrSystemProperties.getInstance());
		
		String programName = "pm";
		ProgramProperties programProperties = new ProgramProperties(programName);
		Application currentProgram = AppMgr.getInstance().startProgram(programName, programProperties);
		
		// Loops on waitFor until isAlive reports false, so an early return from waitFor does not
		// end main.
		while (currentProgram.isAlive()) {
			currentProgram.waitFor();
		}

		System.out.println("Exiting AppMgr");
	} // main

	public boolean isRunning() {
		return m_isRunning;
	}

	/**
	 * Name and main class come from a fresh ProgramProperties for programName, while classpath and
	 * arguments come from the programProperties passed in.
	 */
	private Application startProgram(String programName, ProgramProperties programProperties) {
		Application currentProgram;
		try {
			ProgramProperties properties = new ProgramProperties(programName);
			URL[] urlClasspath = getClasspathURLs(programProperties);
			String[] args = getProgramArgs(programProperties);
			currentProgram =
				new Application(
					properties.getProperty("program.name"),
					urlClasspath,
					properties.getProperty("program.mainClass"),
					null,
					args);
		} catch (MalformedURLException e) {
			// A bad classpath entry becomes an unchecked exception, so main stops before any
			// program starts.
			throw new RuntimeException("Could not create a valid url array for classpath");
		}
		
		return currentProgram;
	}
	
	/**
	 * Example with tryClassesDir "true" and an existing classes directory: classesDir, then
	 * cms.dir/resources, then classpath.base, joined by the platform path separator. Otherwise the
	 * classpath is program.cmsJar followed by classpath.base.
	 */
	public URL[] getClasspathURLs(ProgramProperties properties) throws MalformedURLException {
		StringBuffer classpath = new StringBuffer();

		String tryClassesDir = properties.getProperty("program.tryClassesDir");
				
		// Only the exact text "true" tries the classes directory, falling back to the jar if it
		// does not exist; a missing program.tryClassesDir uses the jar.
		if ("true".equals(tryClassesDir)) {
			// If program.classesDir is missing, this File constructor receives null and throws
			// NullPointerException.
			File classesDir = new File(properties.getProperty("program.classesDir"));

			if (classesDir.exists()) {
				classpath.append(properties.getNonNullProperty("program.classesDir") + File.pathSeparator);
				classpath.append(
					properties.getNonNullProperty("cms.dir")
						+ File.separator
						+ "resources"
						+ File.pathSeparator);
			} else {
				classpath.append(properties.getNonNullProperty("program.cmsJar") + File.pathSeparator);
			}
		} else {
			classpath.append(properties.getNonNullProperty("program.cmsJar") + File.pathSeparator);
		}

		classpath.append(properties.getProperty("classpath.base"));

		URL[] urlClasspath =
			Application.getClasspathAsURLArray(Application.getClasspathAsStringArray(classpath.toString()));
		return urlClasspath;
	} // getClasspathURLs
	
	/**
	 * Both a null and an empty program.args give null rather than an empty array.
	 */
	public String[] getProgramArgs(ProgramProperties properties) {
		String programArgs = properties.getProperty("program.args");
		
		if (programArgs == null) {
			return null;
		}
		
		if (programArgs.length() == 0) {
			return null;
		}
		
		StringBuffer path = new StringBuffer();
		// The leading space does not change the result, because the tokenizer skips delimiters.
		path.append(" " + programArgs);

		return getArgsAsArray(path.toString());
	}
	
	public static AppMgr getInstance() {
		return (AppMgr) ms_singleton.getInstance();
	}

	public void addPrivatePackage(String packageName) {
		m_privatePackages.put(packageName, packageName);
	}

	public void addPrivateClass(String className) {
		m_privateClasses.put(className, className);
	}

	/**
	 * Example: for com.torrono.cms.t2.indexer.Foo, the exact class name is checked first, then
	 * com.torrono.cms.t2.indexer, which matches the package added in main. The walk continues up
	 * to com if needed.
	 */
	public boolean isClassPrivate(String className) {
		// first, check for explicitly excluded classes
		if (m_privateClasses.containsKey(className) == true) {
			return true;
		}

		// check for an excluded package
		String packageName = getParentPackage(className);

		// Stops once getParentPackage returns null, after the top-level segment has been checked.
		while (packageName != null) {
			if (m_privatePackages.containsKey(packageName) == true) {
				return true;
			}

			packageName = getParentPackage(packageName);
		} // while

		return false;
	} // isClassPrivate

	/**
	 * Splits only on whitespace (space, tab, newline, carriage return, form feed), so quotes do
	 * not group words; "-a  b" gives ["-a", "b"].
	 */
	public String[] getArgsAsArray(String args) {
		String[] stringArgs;
		String curArg;

		ArrayList list = new ArrayList();
		StringTokenizer tokens = new StringTokenizer(args);

		while (tokens.hasMoreTokens()) {
			curArg = tokens.nextToken();
			list.add(curArg);
		} // while

		stringArgs = new String[list.size()];

		for (int i = 0; i < stringArgs.length; i++) {
			stringArgs[i] = (String) list.get(i);
		}

		return stringArgs;
	} // getArgsAsArray

	/**
	 * A lastIndexOf result below 1 means there is no dot, or only a leading one, so there is no
	 * parent.
	 */
	private String getParentPackage(String packageName) {
		int dotIndex = packageName.lastIndexOf(".");

		if (dotIndex < 1) {
			// no parent package, so return null
			return null;
		}

		String packageParent = packageName.substring(0, dotIndex);

		return packageParent;
	}

	private boolean m_isRunning = false;
	/**
	 * Used as a set, with each name stored as both key and value; Hashtable rejects null names
	 * with NullPointerException.
	 */
	private Hashtable m_privatePackages = new Hashtable();
	private Hashtable m_privateClasses = new Hashtable();

	// singleton datas
	private static CmsSingleton ms_singleton = new CmsSingleton(AppMgr.class);
}


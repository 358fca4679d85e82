package com.torrono.cms.fc.version;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class
VersionUtil {


    /**
     * For a given package name, determine the version of this package by
     * looking for system properties that correlate to the package or by
     * looking for a class in the package called Version with a static method
     * called getVersionNumber.
     *
     */
    public static VersionNumber
    getPackageVersionNumber (String packageName) {
	// Results are cached per package for the life of the class, so a later change to the system
	// property is not seen.
	if (m_versionNumbers.containsKey (packageName)) {
	    return (VersionNumber) m_versionNumbers.get (packageName);
	}
	// A "version.<package>" system property takes precedence over the package's Version class.
	String versionNumberString =
	    (String) System.getProperties ().get ("version." + packageName);
	if (versionNumberString != null) {
	    VersionNumber versionNumber =
		new VersionNumber (versionNumberString);
	    m_versionNumbers.put (packageName, versionNumber);
	    return versionNumber;
	}
	String className = packageName + ".Version";
	try {
	    Class versionClass = Class.forName (className);
	    versionClass.getMethods ();
	    Method getVersionNumberMethod =
		versionClass.getDeclaredMethod ("getVersionNumber", null);
	    versionNumberString =
		(String) getVersionNumberMethod.invoke (null, null);
	    VersionNumber versionNumber =
		new VersionNumber (versionNumberString);
	    m_versionNumbers.put (packageName, versionNumber);
	    return versionNumber;
	} catch (Exception e) {
	    e.printStackTrace ();
	    // A missing class, a missing method or an unparsable version string all end here. Failures
	    // are not cached, so each call tries again.
	    throw new IllegalArgumentException ("Could not load the class "
		+ className);
	}
    } // End of getPackageVersionNumber ()


    /**
     * Test scaffolding.
     *
     */
    public static void
    main (String[] args) {
	String[] packageNames =
	    {"com.torrono.cms.version.worksitemp.protocol"};
	for (int i = 0; i < packageNames.length; i++) {
	    System.out.println ("version number of package "
		+ packageNames[i] + " is " +
		getPackageVersionNumber (packageNames[i]));
	}
    } // End of main()


    // Private attributes.
    private static Hashtable	m_versionNumbers	= new Hashtable ();


} // End of VersionUtil.

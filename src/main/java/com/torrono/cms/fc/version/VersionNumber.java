package com.torrono.cms.fc.version;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The version number class is used to encapsulate a given version number.
 * It implements equals() and hashCode() so that program elements can compare
 * against other VersionNumber objects in a deep manner.
 *
 */
public class
VersionNumber
implements Comparable {


    /**
     * Constant representing which part of the version number describes
     * the major release value.
     */
    public static final int	MAJOR_VERSION		= 1;


    /**
     * Constant representing which part of the version number describes
     * the schema release value.
     */
    public static final int	SCHEMA_VERSION		= 2;


    /**
     * Constant representing which part of the version number describes
     * the formal release value.
     */
    public static final int	RELEASE_VERSION		= 3;


    /**
     * Constant representing which part of the version number describes
     * the patch release value.
     */
    public static final int	PATCH_VERSION		= 4;


    /**
     * Constant representing which part of the version number describes
     * the build release value.
     */
    public static final int	BUILD_VERSION		= 5;


    /*
     * Constructor.
     */
    public
    VersionNumber (
	String	versionNumber) {
	m_versionNumber = versionNumber;
	m_versionNumberCiString = new CiString (m_versionNumber);
	initialize ();
    } // End of constructor.


    /**
     * Constructor.
     */
    public
    VersionNumber (
	CiString	versionNumber) {
	// The given CiString is kept as it is, and its toString() text is what gets parsed.
	m_versionNumber = versionNumber.toString ();
	m_versionNumberCiString = versionNumber;
	initialize ();
    } // End of constructor.


    /**
     * Return the String representation of this object.
     */
    public String
    toString () {
	return getVersionNumberString ();
    } // End of toString()


    /**
     * A version number is equal to another version number if both version
     * numbers are comprised of the same number (and order) of parts and if
     * each individual component of each part is the same.
     * For example, VersionNumber ("1.2.3.4") is equal to VersionNumber
     * ("1.2.3.4"), but VersionNumber ("1.2.3.25") is not equal to
     * VersionNumber ("1.2.3.4").
     *
     */
    public boolean
    equals (Object o) {
	if (!(o instanceof VersionNumber)) {
	    return false;
	}
	VersionNumber versionNumber = (VersionNumber) o;
	// The part count is compared first, so "1.2" and "1.2.0" are not equal.
	if (versionNumber.getLastPartNumber () != getLastPartNumber ()) {
	    return false;
	}
	for (int i = MAJOR_VERSION; i <= getLastPartNumber (); i++) {
	    if (getVersionNumberPart (i) !=
		versionNumber.getVersionNumberPart (i)) {
		return false;
	    }
	}
	return true;
    } // End of equals()


    /**
     * Generate and return a hashcode for this object.
     */
    public int
    hashCode () {
	synchronized (m_versionLock) {
	    if (m_hashCode == -1) {
		m_hashCode = 0;
		// The last part is left out, e.g. "1.2.3" gives (0+1)*1 = 1, then (1+2)*2 = 6. Equal
		// objects have equal parts, so they still hash alike. The -1 sentinel marks "not yet
		// computed", and the result is cached because the parts never change after construction.
		for (int i = 1; i < getLastPartNumber (); i++) {
		    m_hashCode =
			(m_hashCode + getVersionNumberPart (i)) * i;
		}
	    }
	    return m_hashCode;
	}
    } // End of hashCode()


    /**
     * Compare this object to another object of the same type. Used mainly as
     * a convenience when stuffing collections of VersionNumber objects. For
     * example, when storing a Vector of VersionNumber objects, it might be
     * good to be able to sort that Vector so that older versions of the
     * software can be quickly evaluated. By taking the Vector and calling
     * Collections.sort () the version numbers will be sorted from lowest
     * to highest.
     *
     */
    public int
    compareTo (Object o) {
	// Any argument that is not a VersionNumber, including null, makes this object compare as
	// smaller.
	if (!(o instanceof VersionNumber)) {
	    return -1;
	} 
	VersionNumber versionNumber = (VersionNumber) o;
	int lastPartNumber =	Math.min (
				    versionNumber.getLastPartNumber (),
				    getLastPartNumber ());
	int thisVersionNumber, o2VersionNumber;
	for (int i = MAJOR_VERSION; i <= lastPartNumber; i++) {
	    thisVersionNumber = getVersionNumberPart (i);
	    o2VersionNumber = versionNumber.getVersionNumberPart (i);
	    if (thisVersionNumber != o2VersionNumber) {
		if (thisVersionNumber < o2VersionNumber) {
		    return -1;
		} else {
		    return 1;
		} 
	    } 
	} 

	// When all shared parts match, the shorter number sorts first, e.g. "1.2" < "1.2.0". This
	// stays consistent with equals().
	int thisLastPartNumber = getLastPartNumber ();
	int o2LastPartNumber = versionNumber.getLastPartNumber ();
	if (thisLastPartNumber == o2LastPartNumber) {
	    return 0;
	} else if (thisLastPartNumber < o2LastPartNumber) {
	    return -1;
	} else {
	    return 1;
	}

    } // End of compareTo ()


    /**
     * Return the String representation of the version number for the
     * product.
     */
    public String
    getVersionNumberString () {
	return m_versionNumber;
    } // End of getVersionNumberString()


    /**
     * Return the CiString representation of the version number for the
     * product.
     */
    public CiString
    getVersionNumberCiString () {
	return m_versionNumberCiString;
    } // End of getVersionNumberCiString()


    /**
     * Return the [MAJOR|SCHEMA|RELEASE|PATCH|BUILD]_VERSION number as an int.
     * If the version number part requested does not exist, throw
     * an IllegalArgumentException.
     */
    public int
    getVersionNumberPart (int iPart) {
	// Parts are 1-based: part 1 is array index 0. Valid requests run from 1 to
	// getLastPartNumber().
	if (	(iPart >= MAJOR_VERSION)
	    &&	(iPart <= m_versionParts.length)) {
	    return  m_versionParts [iPart - 1];
	} 

	throw new IllegalArgumentException (
		"The part of the version number requested was invalid:  "
	    +	"version part = " + iPart + ", "
	    +	"version number is " + m_versionNumber);

    } // End of getVersionNumberPart()


    /**
     * Return the MajorVersion number for the product. If the version number
     * does not exist, throw an IllegalArgumentException.
     */
    public int
    getMajorVersionNumber() {
	return getVersionNumberPart (MAJOR_VERSION);
    } // End of getMajorVersionString ()


    /**
     * Return the SchemaVersion number for the product. If the version number
     * does not exist, throw an IllegalArgumentException.
     */
    public int
    getSchemaVersionNumber() {
	return getVersionNumberPart (SCHEMA_VERSION);
    } // End of getSchemaVersionNumber ()


    /**
     * Return the ReleaseVersion number for the product. If the version number
     * does not exist, throw an IllegalArgumentException.
     */
    public int
    getReleaseVersionNumber() {
	return getVersionNumberPart (RELEASE_VERSION);
    } // End of getReleaseVersionNumber ()


    /**
     * Return the PatchVersion number for the product. If the version number
     * does not exist, throw an IllegalArgumentException.
     */
    public int
    getPatchVersionNumber() {
	return getVersionNumberPart (PATCH_VERSION);
    } // End of getPatchVersionNumber ()


    /**
     * Return the BuildVersion number for the product. If the version number
     * does not exist, throw an IllegalArgumentException.
     */
    public int
    getBuildVersionNumber() {
	return getVersionNumberPart (BUILD_VERSION);
    } // End of getBuildVersionNumber ()


    /**
     * Return the version number for the last valid part of this version
     * number. Note that this value does not imply that the value returned
     * is actually larger than the more significant version parts that
     * proceeded it.
     * For example, versionNumber ("1.2") has a most significant part
     * number of 2. Although this value is lower than 3, which is a possible
     * part number that also exists, if a request is made for the next
     * version number for versionNumber ("1.2"), it would be
     * versionNumber ("1.3").
     *
     */
    public int
    getLastPartNumber () {
	return m_versionParts.length;
    } // End of getLastPartNumber()


    /**
     * Return the next possible version number given the current version
     * number.
     *
     */
    public VersionNumber
    getNextVersionNumber () {
	synchronized (m_versionLock) {
	    if (m_nextVersionNumber != null) {
		return m_nextVersionNumber;
	    }
	    // All parts but the last are copied and the last is incremented, e.g. "1.2.3" gives
	    // "1.2.4" and "7" gives "8". The result is cached under the lock.
	    StringBuffer buf = new StringBuffer (0);
	    int lastPartNumber = getLastPartNumber ();
	    int partNumber;
	    for (int i = 1; i < lastPartNumber; i++) {
		if (i > 1) {
		    buf.append (".");
		}
		partNumber = getVersionNumberPart (i);
		buf.append (partNumber);
	    }
	    partNumber = getVersionNumberPart (getLastPartNumber ());
	    partNumber++;
	    if (getLastPartNumber () > 1) {
		buf.append (".");
	    }
	    buf.append (partNumber);
	    m_nextVersionNumber = new VersionNumber (buf.toString ());
	    return m_nextVersionNumber;
	}
    } // End of getNextVersionNumber ()


    /**
     * Return the preceding possible version number given the current version
     * number. Note that just like with getNextVersionNumber, preceding is
     * determined only by the subpart's targeted part number and NOT by any
     * inferred part numbers that might proceed it.
     *
     */
    public VersionNumber
    getPreviousVersionNumber () {
	synchronized (m_versionLock) {
	    if (m_previousVersionNumber != null) {
		return m_previousVersionNumber;
	    }
	    StringBuffer buf = new StringBuffer (0);
	    int lastPartNumber = getLastPartNumber ();
	    int partNumber;
	    for (int i = 1; i < lastPartNumber; i++) {
		if (i > 1) {
		    buf.append (".");
		}
		partNumber = getVersionNumberPart (i);
		buf.append (partNumber);
	    }
	    partNumber = getVersionNumberPart (getLastPartNumber ());
	    partNumber--;
	    // There is no previous number when the last part would fall to 0 or below, e.g. "1.2.1"
	    // gives null and "1.2.3" gives "1.2.2". A null result is not cached.
	    if (partNumber <= 0) {
		return null;
	    }
	    if (getLastPartNumber () > 1) {
		buf.append (".");
	    }
	    buf.append (partNumber);
	    m_previousVersionNumber = new VersionNumber (buf.toString ());
	    return m_previousVersionNumber;
	}
    } // End of getPreviousVersionNumber ()


    /**
     * Test scaffolding.
     *
     */
    public static void
    main (String[] args) {
	VersionNumber versionNumber = new VersionNumber ("1.2.3.4.5");
	System.out.println (
	    "Version number is "
	+   versionNumber.getVersionNumberPart (MAJOR_VERSION) + "."
	+   versionNumber.getVersionNumberPart (SCHEMA_VERSION) + "."
	+   versionNumber.getVersionNumberPart (RELEASE_VERSION) + "."
	+   versionNumber.getVersionNumberPart (PATCH_VERSION) + "."
	+   versionNumber.getVersionNumberPart (BUILD_VERSION));
	// "1.a" makes the constructor throw IllegalArgumentException, so the second println never
	// runs.
	versionNumber = new VersionNumber ("1.a");
	System.out.println (
	    "Version number is "
	+   versionNumber.getVersionNumberPart (MAJOR_VERSION));
    } // End of main()


    /**
     * Initialize the private variables with the extracted version numbers.
     *
     */
    private void
    initialize () {
	synchronized (m_versionLock) {

	    String versionNumber = m_versionNumber;
	    StringTokenizer tokens =
		new StringTokenizer (versionNumber, ".", true);
	    Vector versionParts = new Vector ();
	    String curPart, dot; 
	    int intPart;
	    while (tokens.hasMoreTokens ()) {
		curPart = tokens.nextToken ();

		// Make sure this is an int.
		try {
		    intPart = Integer.parseInt (curPart);
		    versionParts.add (new Integer (intPart));
		} catch (Exception e) {
		    // The parse failure is logged before being rethrown with the whole version string.
		    CmsLog.warn.printException (e);
		    throw new IllegalArgumentException (
			"Received an invalid version number: "
		    +	versionNumber);
		} 

		// Now we should get the '.' if there's another part to this
		// string.
		if (tokens.hasMoreTokens ()) {
		    dot = tokens.nextToken ();
		    if (!dot.equals (".")) {
			throw new IllegalArgumentException (
			    "Received an invalid version number: "
			+   versionNumber);
		    } 
		} 
	    } 

	    // Now copy the vector into the array.
	    m_versionParts = new Integer [versionParts.size ()];
	    for (int i = 0; i < m_versionParts.length; i++) {
		// remove(0) drains the vector from the front, so the parts keep their string order.
		m_versionParts [i] = (Integer) versionParts.remove (0);
	    }

	}
    } // End of initialize()


    // Private attributes.
    private int		m_hashCode		= -1;
    private Object	m_versionLock		= new Object ();
    private VersionNumber	m_nextVersionNumber		= null;
    private VersionNumber	m_previousVersionNumber	= null;
    private CiString	m_versionNumberCiString		= null;
    private String	m_versionNumber			= null;
    private Integer[]	m_versionParts			= null;


} // End of VersionNumber.

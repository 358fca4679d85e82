package com.torrono.cms.fc.version;

/**
 * This class provides a convenient method of testing for the major and minor
 * version numbers and comparing them to other values.
 *
 * IF YOU CAN, USE VersionNumber INSTEAD OF THIS CLASS.
 *
 */
public class
JavaVersionNumber {



    public static JavaVersionNumber
    getCurrentJavaVersionNumber() {
        // TODO - JAVATODO Fill this in.
        return null;
    } // End of getCurrentJavaVersionNumber()


    /**
     * Create, remember and return a new JavaVersionNumber.
     */
    public static JavaVersionNumber
    getCurrentJavaVersion() {
        // Each call builds a new instance and replaces the remembered one.
        m_currentJavaVersionNumber = new JavaVersionNumber();
        return m_currentJavaVersionNumber;
    } // End of getCurrentJavaVersion()


    /*
     * Return the version number of the currently loaded dlls and the JRE.
     * The variable contains the output from running the java
     * System.getProperty ("java.version") method.
     */
    private synchronized static String
    getJavaVersionString() {
        // The property is read once and cached in a static field. Only the first three characters
        // are kept, e.g. "1.4.2_08" becomes "1.4". Math.min keeps a shorter string whole.
        if (m_strJavaVersion == null) {
            m_strJavaVersion = System.getProperty (JAVA_VERSION_PROPERTY);
            m_strJavaVersion = m_strJavaVersion.substring (START_TRUNCATE_INDEX,
                Math.min (END_TRUNCATE_INDEX, m_strJavaVersion.length ()));
        }

        return m_strJavaVersion;
    } // End of getJavaVersionString()


    /**
     * Check to see if we are using version 1.3 dlls and java platform.
     */
    public synchronized static boolean
    is13() {
        if (m_bIs13 == null) {
            // The check runs on the truncated string, and the answer is cached, so later calls do
            // not read the property again.
            if (getJavaVersionString().startsWith (version13)) {
                m_bIs13 = new Boolean (true);
            } else {
                m_bIs13 = new Boolean (false);
            }
        } // End of if (m_bIs13)

        return m_bIs13.booleanValue();
    } // End of is13()


    /**
     * Check to see if we are using version 1.5 dlls and java platform.
     */
    public synchronized static boolean
    is15() {
        if (m_bIs15 == null) {
            if (getJavaVersionString().startsWith (version15)) {
                m_bIs15 = new Boolean (true);
            } else {
                m_bIs15 = new Boolean (false);
            }
        } // End of if (m_bIs15)

        return m_bIs15.booleanValue();
    } // End of is15()


    /**
     * Check to see if we are using version 1.4 dlls and java platform, or any
     * platform later than 1.5 (1.6 to 1.8, 9 and up): like 1.4 they all bring
     * the JCE ciphers with them.
     */
    public synchronized static boolean
    is14() {
        if (m_bIs14 == null) {
            if (getJavaVersionString().startsWith (version14) || isLaterThan15()) {
                m_bIs14 = new Boolean (true);
            } else {
                m_bIs14 = new Boolean (false);
            }
        } // End of if (m_bIs14)

        return m_bIs14.booleanValue();
    } // End of is14()


    /**
     * Check to see if we are using version 1.1, 1.2 or 1.3 dlls and java
     * platform.
     */
    public synchronized static boolean
    isAtLeast13() {
        // This is true only when the truncated version is exactly "1.1", "1.2" or "1.3". Any other
        // version gives false.
        if (m_bIsAtLeast13 == null) {
            String strJavaVersionNumber = getJavaVersionString();
            if (   (strJavaVersionNumber.equals (version11))
                || (strJavaVersionNumber.equals (version12))
                || (strJavaVersionNumber.equals (version13))) {
                m_bIsAtLeast13 = new Boolean (true);
            } else {
                m_bIsAtLeast13 = new Boolean (false);
            }

        } // End of if (m_bIsAtLeast13)

        return m_bIsAtLeast13.booleanValue();
    } // End of isAtLeast13()


    /**
     * True for any platform after 1.5, e.g. "1.6", "1.8" or "17." (the truncated "17.0.2").
     */
    private static boolean
    isLaterThan15() {
        String strJavaVersionNumber = getJavaVersionString();
        return !(   strJavaVersionNumber.startsWith ("1.0")
                 || strJavaVersionNumber.startsWith (version11)
                 || strJavaVersionNumber.startsWith (version12)
                 || strJavaVersionNumber.startsWith (version13)
                 || strJavaVersionNumber.startsWith (version14)
                 || strJavaVersionNumber.startsWith (version15));
    } // End of isLaterThan15()


    //
    // Constants.
    //
    private static String JAVA_VERSION_PROPERTY = "java.version";
    private static String DELIMITER = ".";
    private static String version11 = "1.1";
    private static String version12 = "1.2";
    private static String version13 = "1.3";
    private static String version14 = "1.4";
    private static String version15 = "1.5";
    private final static int START_TRUNCATE_INDEX = 0;
    private final static int END_TRUNCATE_INDEX = 3;

    //
    // Private attributes.
    //
    private static JavaVersionNumber m_currentJavaVersionNumber = null;
    private static String m_strJavaVersion = null;
    private static Boolean m_bIs13 = null;
    private static Boolean m_bIs14 = null;
    private static Boolean m_bIs15 = null;
    private static Boolean m_bIsAtLeast13 = null;


} // End of class JavaVersionNumber.

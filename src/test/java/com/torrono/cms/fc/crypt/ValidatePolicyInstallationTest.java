/*
 * Runs ValidatePolicyInstallation as a separate Java process whose working directory is java.home,
 * and picks the check line it prints for one file out of its output. That line goes back through a
 * system property to checkPolicyFiles, which must accept it as printed and refuse it once its size
 * field is off by one.
 */
package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.pm.PmFixture;

import java.io.File;

import junit.framework.TestCase;

/**
 * ValidatePolicyInstallation, run from java.home, prints the check-file line of a file; the
 * start-up check (checkPolicyFiles, as PolicyFileValidator calls it) accepts that line and refuses
 * it once the file no longer matches.
 */
public class ValidatePolicyInstallationTest extends TestCase
{
    private static final String FILE = "conf/security/java.security";

    /**
     * The property set during the test is removed so later tests in this JVM don't see it.
     */
    protected void tearDown()
    {
        System.getProperties().remove(ValidatePolicyInstallation.CHECK_PROPERTY_PREFIX + "1");
    }

    public void testCheckFileLineIsWhatTheStartupCheckReads() throws Exception
    {
        File javaHome = new File(System.getProperty("java.home"));
        String output = PmFixture.run(PmFixture.javaCommand(PmFixture.getCmsDir(),
            new String[] {"com.torrono.cms.fc.crypt.ValidatePolicyInstallation", FILE}), javaHome, 60);
        String prefix = ValidatePolicyInstallation.CHECK_PROPERTY_PREFIX + "1=";
        int start = output.indexOf(prefix);
        assertTrue(output, start >= 0);
        // The value runs from just after the "…1=" prefix up to the next newline.
        String line = output.substring(start + prefix.length(), output.indexOf('\n', start));
        File file = new File(javaHome, FILE);
        // The line begins with the path, a colon, the file length in bytes and a colon, so a
        // 1000-byte file gives "conf/security/java.security:1000:".
        assertTrue(line, line.startsWith(FILE + ":" + file.length() + ":"));

        System.setProperty(ValidatePolicyInstallation.CHECK_PROPERTY_PREFIX + "1", line);
        assertTrue(ValidatePolicyInstallation.getInstance().checkPolicyFiles(javaHome.getPath(),
            ValidatePolicyInstallation.CHECK_PROPERTY_PREFIX));

        // Same path and last field but the size plus one, so ":1000:" becomes ":1001:";
        // lastIndexOf keeps the colon that precedes the last field.
        System.setProperty(ValidatePolicyInstallation.CHECK_PROPERTY_PREFIX + "1",
            FILE + ":" + (file.length() + 1) + line.substring(line.lastIndexOf(':')));
        assertFalse(ValidatePolicyInstallation.getInstance().checkPolicyFiles(javaHome.getPath(),
            ValidatePolicyInstallation.CHECK_PROPERTY_PREFIX));
    }
}

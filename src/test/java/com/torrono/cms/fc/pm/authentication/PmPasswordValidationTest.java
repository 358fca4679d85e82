package com.torrono.cms.fc.pm.authentication;

import java.io.File;
import java.nio.file.Files;

import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.pm.PmFixture;

import junit.framework.TestCase;

/**
 * The program manager's password file, config/pm/password.txt under cms.dir, as
 * PmPasswordValidation.getEncryptedPassword reads it.
 */
public class PmPasswordValidationTest extends TestCase
{
    /**
     * Below a directory with '#' in its name the file is found but its URL cannot be opened, so
     * every read fails; the stored password must not be replaced by the default one.
     */
    public void testUnreadablePasswordFileIsKept() throws Exception
    {
        File cmsDir = Files.createTempDirectory("pm#password").toFile();
        try
        {
            System.setProperty("cms.dir", cmsDir.getPath());
            File file = new File(cmsDir, "config/pm/password.txt");
            file.getParentFile().mkdirs();
            String stored = "pw=" + new EncryptedString().encrypt("secret") + "\n";
            Files.write(file.toPath(), stored.getBytes("ISO-8859-1"));

            PmPasswordValidation.getEncryptedPassword();
            assertEquals(stored, new String(Files.readAllBytes(file.toPath()), "ISO-8859-1"));
        }
        finally
        {
            PmFixture.deleteTree(cmsDir);
        }
    }
}

package com.torrono.cms.fc.crypt;

import junit.framework.TestCase;

/**
 * The password format of the configuration files (pm/password.txt, cluster and DSN passwords).
 */
public class EncryptedStringTest extends TestCase
{
    public void testRoundTrip()
    {
        EncryptedString es = new EncryptedString();
        String encrypted = es.encrypt("default");
        assertTrue("upper-case hex: " + encrypted, encrypted.matches("[0-9A-F]+"));
        // The text is really enciphered: its hex form does not show the password.
        assertEquals(-1, encrypted.indexOf(CipherKey.encode("default".getBytes(), 7)));
        assertEquals("default", new EncryptedString().decrypt(encrypted));
    }

    public void testShortHeaderIsShorterAndDecrypts()
    {
        EncryptedString es = new EncryptedString();
        String shortForm = es.encryptWithShortHeader("1234:USER1");
        assertTrue(shortForm.length() < es.encrypt("1234:USER1").length());
        assertEquals("1234:USER1", es.decrypt(shortForm));
    }

    public void testWrongHeaderIsRefused()
    {
        EncryptedString es = new EncryptedString();
        // A whole block of hex that does not carry the header once deciphered.
        String noHeader = CipherKey.encode(new byte[16], 16);
        try {
            es.decrypt(noHeader);
            fail("a text without the header was accepted");
        } catch (InvalidKeyException expected) {
        }
        // A plain password, as found in a hand-edited file.
        try {
            es.decrypt("secret");
            fail("a plain text was accepted");
        } catch (InvalidKeyException expected) {
        }
    }
}

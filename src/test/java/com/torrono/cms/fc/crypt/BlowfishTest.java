/*
 * Checks that Blowfish and its CBC form really change the data on this JVM and then restore it,
 * each encrypting a buffer in place and decrypting it back.
 */
package com.torrono.cms.fc.crypt;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Blowfish and CBCBlowfish (the rpc secure streams) must encipher on this JVM, not leave the data
 * as it was.
 */
public class BlowfishTest extends TestCase
{
    public void testBlowfishChangesAndRestoresData()
    {
        // Sixteen bytes are two whole 8-byte Blowfish blocks, so the length passed is a block
        // multiple.
        byte[] plain = "12345678abcdefgh".getBytes();
        // Cloned so the original stays for comparison after the in-place encrypt and decrypt.
        byte[] buffer = plain.clone();
        Blowfish bf = new Blowfish("TESTKEY".getBytes());
        bf.encrypt(buffer, buffer.length);
        assertFalse("Blowfish left the data unencrypted", Arrays.equals(plain, buffer));
        bf.decrypt(buffer, buffer.length);
        assertTrue(Arrays.equals(plain, buffer));
    }

    public void testCbcBlowfishChangesAndRestoresData()
    {
        byte[] plain = "1234567812345678".getBytes();
        byte[] buffer = plain.clone();
        CipherKey iv = new CipherKey("Hello".getBytes());
        CipherKey key = new CipherKey("TESTKEY".getBytes());
        new CBCBlowfish(iv, key, Blowfish.getExportKeySize()).encrypt(buffer, 16);
        assertFalse("CBCBlowfish left the data unencrypted", Arrays.equals(plain, buffer));
        // A new instance with the same iv and key decrypts, so decryption starts from the same
        // state that encryption started from.
        new CBCBlowfish(iv, key, Blowfish.getExportKeySize()).decrypt(buffer, 16);
        assertTrue(Arrays.equals(plain, buffer));
    }
}

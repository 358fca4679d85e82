/*
 * Generates a fresh Blowfish key with the default KeyGenerator and returns it as uppercase hex.
 */
package com.torrono.cms.fc.crypt;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class BlowfishHelper
{
	public String getPrivateKey()
		{
            String result = null;
            try {
                KeyGenerator keyGen = KeyGenerator.getInstance("Blowfish");
                SecretKey key = keyGen.generateKey();
                byte[] bytes = key.getEncoded();
                // Encodes every byte of the key; on any failure the trace is printed and null is
                // returned.
                result = CipherKey.encode(bytes, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
		}
}

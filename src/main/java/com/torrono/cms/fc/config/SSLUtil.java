/*
 * Loads and saves the SSL key store and trust store as the files ssl.keystore and ssl.truststore
 * under config/ssl in the directory named by the system property cms.dir. Both stores use the
 * platform's default KeyStore type. Loading a store whose file is missing gives an empty,
 * initialized store, so a caller can add entries and then save it to create the file.
 */
package com.torrono.cms.fc.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class SSLUtil {

    public static KeyStore loadKeyStore(char storePassword[]) throws IOException, GeneralSecurityException
    {
    	KeyStore keyStore = KeyStore.getInstance( KeyStore.getDefaultType() );
    	File keyStoreFile = new File(KEYSTORE_FILENAME);
    	// A KeyStore must be loaded before use, so both branches call load; load(null, ...) sets
    	// up an empty store.
    	if ( keyStoreFile.exists() )
    	{
    		FileInputStream f = new FileInputStream(keyStoreFile);
    		try {
    			// A wrong password or a damaged file makes load throw; the finally block still
    			// closes the stream.
    			keyStore.load(f, storePassword);
    		} finally {
    			f.close();
    		}
    	}
    	else
    		keyStore.load(null, storePassword);
    	return keyStore;
    }

    public static KeyStore loadTrustStore(char storePassword[]) throws IOException, GeneralSecurityException
    {
    	KeyStore trustStore = KeyStore.getInstance( KeyStore.getDefaultType() );
    	File trustStoreFile = new File(TRUSTSTORE_FILENAME);
    	if ( trustStoreFile.exists() )
    	{
    		FileInputStream f = new FileInputStream(trustStoreFile);
    		try {
    			trustStore.load(f, storePassword);
    		} finally {
    			f.close();
    		}
    	}
    	else
    		trustStore.load(null, storePassword);
    	return trustStore;
    }

    public static void saveKeyStore(KeyStore keyStore, char storePassword[]) throws IOException, GeneralSecurityException
    {
    	FileOutputStream fout = null;

    	try {
	    	File keyStoreFile = new File(KEYSTORE_FILENAME);
	    	fout = new FileOutputStream(keyStoreFile);
	    	// store writes the whole store and replaces any existing file. The config/ssl
	    	// directory must already exist, because FileOutputStream does not create parent
	    	// directories.
	    	keyStore.store(fout, storePassword);
	    	fout.close();
    	} catch (IOException e) {
    		// Closes the stream when writing fails, then rethrows the original IOException.
    		if (fout != null)
    			fout.close();
    		throw e;
    	}
    }

    public static void saveTrustStore(KeyStore trustStore, char storePassword[]) throws IOException, GeneralSecurityException
    {
    	FileOutputStream fout = null;

    	try {
	    	File trustStoreFile = new File(TRUSTSTORE_FILENAME);
	    	fout = new FileOutputStream(trustStoreFile);
	    	trustStore.store(fout, storePassword);
	    	fout.close();
    	} catch (IOException e) {
    		if (fout != null)
    			fout.close();
    		throw e;
    	}
    }

    /**
     * Checks only that the file exists, not whether it can be loaded with a given password.
     */
    public static boolean doesKeyStoreFileExist()
    {
    	File keyStoreFile = new File(KEYSTORE_FILENAME);
    	return keyStoreFile.exists();
    }

    public static boolean doesTrustStoreFileExist()
    {
    	File trustStoreFile = new File(TRUSTSTORE_FILENAME);
    	return trustStoreFile.exists();
    }

    /**
     * Built once when the class is loaded, so changing cms.dir later does not change these paths.
     */
    private final static String KEYSTORE_FILENAME =
					System.getProperty("cms.dir") + File.separator +
	                "config" + File.separator +
					"ssl" + File.separator +
					"ssl.keystore";

    private final static String TRUSTSTORE_FILENAME =
					System.getProperty("cms.dir") + File.separator +
	                "config" + File.separator +
					"ssl" + File.separator +
					"ssl.truststore";

}

package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.exceptions.workteam.TrustedLogonException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.security.KeyStore;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.cert.Certificate;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;

/**
*
* Use this class to get the Authenticated Subject.
*
*/

public class TrustedAuthenticateImpl 
{

/**
* Constructor. Only initialize member variables. Don't do anything else.
*
*
* @param configName String - The name of the login configuration entry
* @param callbackHandler javax.security.auth.callback.CallbackHandler - A class used
* by the login modules to get information from the user. May be null.
* @param keyStoreName String - The type of the keyStore to access (eg "JKS")
* @param keyStoreFileName String - Name of the keystore file to access
* @param certificateName String - Alias of the certificate in the keystore
*
* The LoginModules configured under the configuration entry must be signed
* before the LoginContext is used to authenticate the Subject.
*/

public TrustedAuthenticateImpl(String configName, CallbackHandler callbackHandler, String keyStoreName, String keyStoreFileName, String certificateName)
{
	myConfigName = configName;
	myCallbackHandler = callbackHandler;
	myKeyStoreName = keyStoreName;
	myKeyStoreFileName  = keyStoreFileName;
	myCertificateName = certificateName;
};

/**
 * Every configured LoginModule must pass the signature check before any of them runs; any failure
 * surfaces as TrustedLogonException.
 */
public Subject login() throws TrustedLogonException
{
	try
	{
		// The following needs to be done with doPrivileged.
		Configuration myConfiguration = (Configuration)
			AccessController.doPrivileged(
			 new PrivilegedAction()
			 {
				// Reading the login configuration needs a permission when a security manager is
				// active; doPrivileged runs it under this class's own permissions.
				public Object run() {return Configuration.getConfiguration();};
			 }
		  );

		AppConfigurationEntry[] moduleStack = myConfiguration.getAppConfigurationEntry(myConfigName);
		// Null means the configuration has no entry for myConfigName.
		if (moduleStack == null) throw new TrustedLogonException ("No LoginModules configured for Trusted Authentication. Authentication cannot proceed.");
		for (int i = 0; i<moduleStack.length; i++)
		{
			// Let's check the signature on the jars
			String className = moduleStack[i].getLoginModuleName();
			if (!verifySignature(className)) throw new TrustedLogonException("Signature verification failed for LoginModule : "+className);
		};

    		// The LoginContext is built only once every module in the stack has passed
    		// verifySignature.
    		LoginContext myContext = new LoginContext(myConfigName, myCallbackHandler);
    		myContext.login();
    		return myContext.getSubject();
	}
	catch (Exception e)
	{
		// Every exception, including the TrustedLogonException thrown above, is wrapped again.
		throw new TrustedLogonException(e);
	}
};

/**
 * The keystore is opened and loaded again on every call, once for each module checked.
 */
private boolean verifySignature(String className) throws Exception
{
	// Return true if the class is signed and one of its signers' public keys
	// verifies the configured certificate. Return false otherwise.
	// Other exceptions are rethrown; let the calling method decide how to report.
	Class myClass = Class.forName(className, false, TrustedAuthenticateImpl.class.getClassLoader());
	Object[] mySigners = myClass.getSigners();
	
	// Unsigned code is rejected.
	if ((mySigners == null) || (mySigners.length == 0)) return false;

	KeyStore myKeyStore = null;
	myKeyStore = KeyStore.getInstance(myKeyStoreName);
	InputStream myInputStream = new BufferedInputStream(new FileInputStream(myKeyStoreFileName));
	try
	{
		// No password is given, so the keystore is loaded without one.
		myKeyStore.load(myInputStream,null);
	}
	finally
	{
		myInputStream.close();
	}
	Certificate myCertificate = myKeyStore.getCertificate(myCertificateName);


	for (int i=0; i<mySigners.length; i++)
	{
		// Signers are taken to be Certificate objects.
		Certificate testCert = (Certificate) mySigners[i];
		PublicKey testPublicKey = testCert.getPublicKey();
		try
		{
			// Succeeds when the configured certificate's signature checks out against this
			// signer's public key.
			myCertificate.verify(testPublicKey);
			return true;
		}
		catch (Exception e) {}; // Exception means that this certificate didn't match, and we should check the next.
	};
	// No signer's key verified the configured certificate.
	return false;
	
};

private String myConfigName;
private String myKeyStoreName;
private String myKeyStoreFileName;
private String myCertificateName;

private CallbackHandler myCallbackHandler;
};

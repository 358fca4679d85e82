package com.torrono.cms.fc.crypt;

import java.security.SecureRandom;
import java.util.Random;

/**
 *		Authentication
 */


public class Authenticate 
{
	// must keep once instantiated in this static
	private static Random m_rand = new SecureRandom();

    public Authenticate()
    {
        m_rand.setSeed( System.currentTimeMillis() );
        // getData() returns a copy, so fill a buffer and build the key from it
        byte[]  challengeData = new byte[m_challengeKey.size()];
        m_rand.nextBytes( challengeData );
        m_challengeKey = new CipherKey( challengeData );
    }

	/**
	 *  get a new encoded challenge key based on the user id
	 */
	public CipherKey  getChallenge( String  strLogonID_ )
	{
		MD5  context = new MD5();

		context.update( m_challengeKey.getData() );
		context.update( strLogonID_ );

		m_challengeKey = new CipherKey( context.finalHash() );

		return  m_challengeKey;
	}

	/**
	 *  verify the response
	 *
	 *	returns true if response indicates that the user knows the correct
	 *	password.
	 *
	 *  responseKey = MD5( challengeKey + encrypted password )
	 */
	public boolean  validateResponse( CipherKey  challengeKey_,
											CipherKey  encryptedPassword_,
											CipherKey  responseKey_  )
	{
		MD5  context = new MD5();

		context.update( challengeKey_.getData() );
		context.update( encryptedPassword_.getData() );

		CipherKey  digest = new CipherKey( context.finalHash() );

		if ( ! digest.equals( responseKey_ ) )
			return  false;
		else
			return  true;
	}

	/**
	 *  convert the encrypted password + response into a session cipher key
	 */
	public CipherKey  getSessionCipherKey( CipherKey  encryptedPassword_,
													CipherKey  responseKey_ )
	{
		MD5  context = new MD5();

		context.update( encryptedPassword_.getData() );
		context.update( responseKey_.getData() );

		return  new CipherKey( context.finalHash() );
 	}

	private CipherKey	m_challengeKey = new CipherKey();
}

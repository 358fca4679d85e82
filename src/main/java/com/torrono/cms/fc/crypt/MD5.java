package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.util.jdk11Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 message digest context: feed it with update, then take the 16-byte hash with finalHash,
 * which also resets the context for a new digest.
 */
public class MD5
{
    public MD5()
    {
        try {
            m_digest = MessageDigest.getInstance( "MD5" );
        } catch ( NoSuchAlgorithmException e ) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException( "MD5 is not available: " + e.getMessage() );
        }
    }

    public void update( byte[] data_ )
    {
        m_digest.update( data_ );
    }

    /**
     * Hashes the UTF-8 bytes of the string.
     */
    public void update( String str_ )
    {
        try {
            m_digest.update( str_.getBytes( jdk11Util.getUtf8CharSetEncodingName() ) );
        } catch ( UnsupportedEncodingException e ) {
            throw new IllegalStateException( e.getMessage() );
        }
    }

    public byte[] finalHash()
    {
        return m_digest.digest();
    }

    private MessageDigest m_digest;
}

package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.util.jdk11Util;

import java.io.UnsupportedEncodingException;

/**
 * The password format of the configuration files: a string encrypted with {@link Blowfish}
 * under the default key (crypto.properties KEY) and written as upper-case hex.
 *
 * Before encryption the UTF-8 bytes of the string get a header, and zero bytes pad them to
 * whole 8-byte blocks. The header is a marker followed by one byte that counts the pad bytes.
 * encrypt writes the long marker (the header fills the first block); encryptWithShortHeader
 * writes the short one, for short cipher texts such as those inside object ids. decrypt reads
 * both, and refuses with {@link InvalidKeyException} a text that is not hex in whole blocks or
 * whose header or padding does not come out right, e.g. a plain password or a text encrypted
 * under another key.
 *
 * Each call uses its own cipher, so one instance may be shared between threads.
 */
public class EncryptedString
{
    public EncryptedString()
    {
    }

    public String encrypt( String strPlainText_ )
    {
        return encrypt( strPlainText_, LONG_HEADER );
    }

    public String encryptWithShortHeader( String strPlainText_ )
    {
        return encrypt( strPlainText_, SHORT_HEADER );
    }

    public String decrypt( String strEncrypted_ )
    {
        if ( strEncrypted_ == null )
            throw new InvalidKeyException( "No encrypted string given" );

        String strHex = strEncrypted_.toUpperCase();
        int len = strHex.length();
        if ( len == 0 || ( len % ( 2 * BLOCK_SIZE ) ) != 0 )
            throw new InvalidKeyException( "Not an encrypted string: bad length " + len );
        for ( int i = 0; i < len; i++ ) {
            char c = strHex.charAt( i );
            if ( !( ( c >= '0' && c <= '9' ) || ( c >= 'A' && c <= 'F' ) ) )
                throw new InvalidKeyException( "Not an encrypted string: not hex encoded" );
        }

        byte[] buffer = CipherKey.decode( strHex, len );
        new Blowfish().decrypt( buffer, buffer.length );

        int headerLength;
        if ( startsWith( buffer, LONG_HEADER ) )
            headerLength = LONG_HEADER.length + 1;
        else if ( startsWith( buffer, SHORT_HEADER ) )
            headerLength = SHORT_HEADER.length + 1;
        else
            throw new InvalidKeyException( "Not an encrypted string: wrong header" );

        int padLength = buffer[headerLength - 1];
        if ( padLength < 0 || padLength >= BLOCK_SIZE || headerLength + padLength > buffer.length )
            throw new InvalidKeyException( "Not an encrypted string: wrong header" );
        for ( int i = buffer.length - padLength; i < buffer.length; i++ ) {
            if ( buffer[i] != 0 )
                throw new InvalidKeyException( "Not an encrypted string: wrong padding" );
        }

        try {
            return new String( buffer, headerLength, buffer.length - headerLength - padLength,
                               jdk11Util.getUtf8CharSetEncodingName() );
        } catch ( UnsupportedEncodingException e ) {
            throw new IllegalStateException( e.getMessage() );
        }
    }

    private String encrypt( String strPlainText_, byte[] header_ )
    {
        byte[] text;
        try {
            text = strPlainText_.getBytes( jdk11Util.getUtf8CharSetEncodingName() );
        } catch ( UnsupportedEncodingException e ) {
            throw new IllegalStateException( e.getMessage() );
        }

        int dataLength = header_.length + 1 + text.length;
        int padLength = ( BLOCK_SIZE - ( dataLength % BLOCK_SIZE ) ) % BLOCK_SIZE;
        byte[] buffer = new byte[dataLength + padLength];
        System.arraycopy( header_, 0, buffer, 0, header_.length );
        buffer[header_.length] = (byte) padLength;
        System.arraycopy( text, 0, buffer, header_.length + 1, text.length );

        new Blowfish().encrypt( buffer, buffer.length );

        return CipherKey.encode( buffer, buffer.length );
    }

    private static boolean startsWith( byte[] buffer_, byte[] header_ )
    {
        if ( buffer_.length < header_.length + 1 )
            return false;
        for ( int i = 0; i < header_.length; i++ ) {
            if ( buffer_[i] != header_[i] )
                return false;
        }
        return true;
    }

    private static final int BLOCK_SIZE = 8;
    // The long marker and its pad count fill one block.
    private static final byte[] LONG_HEADER = { 'E', 'N', 'C', 'S', 'T', 'R', '1' };
    private static final byte[] SHORT_HEADER = { 'E', 'S' };
}

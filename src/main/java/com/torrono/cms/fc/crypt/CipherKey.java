/*
 * Holds a key of exactly 16 bytes. Constructors and readers copy at most 16 bytes in. Static
 * helpers turn a password into such a key through MD5 and convert keys to and from uppercase hex
 * text held in EncodedKey.
 */
package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.version.JavaVersionNumber;

import java.io.DataInputStream;
import java.io.IOException;

public final class CipherKey
{
    public CipherKey()
    {}
    public CipherKey( byte[] byarrData_ )
    {
        // Longer input is truncated, and shorter input fills only the leading bytes: 7 bytes leave
        // bytes 7 to 15 as they were.
        System.arraycopy( byarrData_, 0, m_data, 0, Math.min( m_data.length, byarrData_.length ) );
    }
    public CipherKey copy()
    {
        CipherKey  result = new CipherKey();
        result.copy( this );
        return  result;
    }

    /**
     * Overloads Object.equals rather than overriding it, so it applies only to a CipherKey-typed
     * argument; all 16 bytes are compared.
     */
    public boolean equals( CipherKey  check )
    {
        for ( int i = 0; i < m_data.length; i++ )
            {
                if ( m_data[i] != check.m_data[i] )
                    {
                        return false;
                    }
            }
        return true;
    }

    public static EncodedKey  encodePassword( String  strPassword_ )
    {
        return  encodeKey( computeEncryptedPassword( strPassword_ ) );
    }

    public static CipherKey computeEncryptedPassword( String  strPassword_ )
    {
        if ( JavaVersionNumber.is14() ) {
            InitBC.init();
        }
        MD5  context = new MD5();

        String  strLoginID = "strLoginID";
        // Both strings are upper-cased before hashing, so passwords that differ only in letter
        // case give the same key.
        context.update( strLoginID.toUpperCase() );
        context.update( strPassword_.toUpperCase() );



        CipherKey  ckey = new CipherKey( context.finalHash() );

        return  ckey;
    }

    public static EncodedKey encodeKey( CipherKey  rawKey_ )
    {
        return  new EncodedKey( encode( rawKey_.m_data, rawKey_.m_data.length ) );
    }

    public static CipherKey  decodeKey( EncodedKey  encodedKey_ )
    {
        byte[]  byteArray = decode( encodedKey_.getString(), encodedKey_.getString().length() );

        CipherKey  cKey = new CipherKey( byteArray );

        return  cKey;
    }

    /**
     * Writes two uppercase hex digits for each of the first nInputLen_ bytes, with a leading 0
     * below 16: byte 10 gives 0A and -1 gives FF.
     */
    static String encode( byte[] byarrInStr_, int nInputLen_ )
    {
        StringBuffer  buf = new StringBuffer( nInputLen_ * 2 );

        for (int i=0; i<nInputLen_; ++i)
            {
                if ( ( byarrInStr_[i] & 0xFF ) < 16 )
                    buf.append( "0" );

                buf.append( Long.toString( byarrInStr_[i] & 0xFF, 16 ).toUpperCase() );
            }

        return  buf.toString();
    }

    /**
     * Expects uppercase hex as encode writes it: digits map to 0-9, and any other character maps
     * to its offset from 'A' plus 10.
     */
    private static int echarToInt( char c )
    {
        int result;

        if ( c >= '0' && c <= '9' )
            result = ( c - '0' );
        else
            result = ( c - 'A' + 10 );

        return  result;
    }

    public static byte[] decode( String strInStr_, int nInputLen_ )
    {
        // One byte comes from each pair of characters, and an odd length drops the last one, so
        // 0AF gives a single byte, 10.
        int j       = nInputLen_ / 2;
        byte[] byarrOut = new byte[j];
        for ( int  i = 0; i < j; i++ )
            byarrOut[i] = (byte)( echarToInt(strInStr_.charAt(2*i)) << 4 |
                                  echarToInt(strInStr_.charAt(2*i+1)) );

        return byarrOut;
    }

    /**
     * Returns a copy, so changing the array leaves the key unchanged; getBytes behaves the same
     * way.
     */
    public byte[] getData()
    {
        byte[]  retData = new byte[m_data.length];
        System.arraycopy( m_data, 0, retData, 0, m_data.length );

        return  retData;
    }

    public void readObject( DataInputStream dis_ )
        throws IOException
    {
        // Overwrites this key in place with exactly 16 bytes; readFully throws EOFException if the
        // stream ends first.
        dis_.readFully( m_data, 0, m_data.length );
    }
    public static CipherKey  readCipherKey( DataInputStream  dis_ )
		throws IOException
    {
        // Cloned so the shared template is never written to.
        byte[]  byteArray = DEFAULT_BYTE_ARRAY.clone();

        dis_.readFully( byteArray, 0, byteArray.length );

        CipherKey  cipherKey = new CipherKey( byteArray );

        return  cipherKey;
    }

    public byte[]  getBytes()
    {
        return m_data.clone();
    }

    public byte  getByte( int bytePosition_ )
    {
        return  m_data[bytePosition_];
    }

    public int  size()
    {
        return  m_data.length;
    }

    private void  copy( CipherKey  ckey_ )
    {
        System.arraycopy( ckey_.m_data, 0, m_data, 0, m_data.length );
    }
    /**
     * Sets the key length at 16, and each instance clones it for its own storage.
     */
    private static final byte[]	DEFAULT_BYTE_ARRAY =
    { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private byte[]				m_data
        = DEFAULT_BYTE_ARRAY.clone();
}

/*
 * Wraps a JCE Blowfish cipher in ECB mode without padding and encrypts or decrypts caller buffers
 * in place. A static initialize() runs its body once. It registers the provider for the running
 * JVM and loads the hex key and the export key size from crypto.properties, falling back to
 * built-in values. Every constructor reaches it through init(). Constructors then build a
 * SecretKeySpec from a key cut to the export size, or from the loaded hex key. The int[] methods
 * pack each int into four big-endian bytes and hand off to the byte[] methods, which subclasses
 * may override.
 */
package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.version.JavaVersionNumber;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.Provider;
import java.security.Security;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class
Blowfish {


  /**
   * Holds bits while initialize() parses it and bytes afterwards, so 40 becomes 5.
   */
  private static int nExportKeySize;
  public static int getExportKeySize()   {
    initialize();
    return nExportKeySize;
  }

  /**
   * The flag is set under the lock before any work, so later callers return at once even if
   * loading went wrong.
   */
  public static void initialize ()  {
    synchronized ( ms_initializeLock ) {
      if ( ms_initialized )
        return;
      ms_initialized = true;

      ms_isAtLeast13JVM = JavaVersionNumber.isAtLeast13();
      ms_is14JVM = JavaVersionNumber.is14();
      ms_is15JVM = JavaVersionNumber.is15();

      // BouncyCastle is registered when the at-least-1.3 check holds; InitBC.init() runs only when
      // that check fails and a 1.4 or 1.5 check holds.
      if ( ms_isAtLeast13JVM )
        Security.addProvider( new BouncyCastleProvider() );
      else if ( ms_is14JVM || ms_is15JVM )
        InitBC.init();




      try {
        props  = ResourceHandler.getResourceAsProperties( CRYPTO_PROPERTY_FILE );
        hex_key = props.getProperty( "KEY", "46A44EF68883AE7143BDB78A02661B14" );
        try {
          // KEY_SIZE is in bits. A missing entry takes the default of 40, and a non-numeric one is
          // logged and set to 40.
          nExportKeySize = Integer.parseInt( props.getProperty( "KEY_SIZE", "40" ) );
        } catch ( NumberFormatException       e )   {
          CmsLog.info.println ( "Could not parse the key size, Blowfish will use the default key size of 40 bits." );
          nExportKeySize = 40;
        }
      } catch ( FileNotFoundException e ) {
        CmsLog.info.println ( "Could not load crypto.properties, Blowfish will use the default key." );
        hex_key = "46A44EF68883AE7143BDB78A02661B14"; // default key
        nExportKeySize = 40;
      } catch ( IOException ios ) {
        CmsLog.info.println ( "Could not load crypto.properties, Blowfish will use the default key" );
        hex_key = "46A44EF68883AE7143BDB78A02661B14"; // default key
        nExportKeySize = 40;
      }
      // Integer division turns bits into bytes: 40 gives 5, 128 gives 16, and 60 gives 7.
      nExportKeySize /= 8;
    }
  }

  // Constructor - accepts array of bytes
  public
  Blowfish ( byte[] key ) {
    init();
    // Keeps only the leading bytes the export size allows: a 7-byte key with a size of 5 keeps its
    // first 5 bytes.
    int len = Math.min ( key.length, getExportKeySize() );
    rawKey = new byte[len];
    System.arraycopy ( key, 0, rawKey, 0, len );
    skeySpec = new SecretKeySpec( rawKey, "Blowfish" );
  }
  public
  Blowfish ( byte[] key, int nKeyLength_ )  {
    init();
    // The caller sets the length before the export cap, so key must hold at least that many bytes
    // or arraycopy throws.
    int len = Math.min ( nKeyLength_, getExportKeySize() );
    rawKey = new byte[len];
    System.arraycopy ( key, 0, rawKey, 0, len );
    skeySpec = new SecretKeySpec( rawKey, "Blowfish" );
  }

  public
  Blowfish () {
    init();
    // The built-in hex key is used only when initialize() left none loaded. This key is decoded at
    // full length and is not cut to the export size.
    if ( hex_key == null )
      hex_key = "5962264639097842F38BD398CF1C06FD";
    // Two hex digits make one byte, so a 32-character key yields 16 bytes.
    rawKey = CipherKey.decode ( hex_key, hex_key.length() );
    skeySpec = new SecretKeySpec( rawKey, "Blowfish" );
  }

  private void init () {

    initialize();

    // get a Blowfish cipher from the provider for this JVM
    try {
      // Both checks run, so when the 1.3 check and the 1.4/1.5 check both hold, the SunJCE cipher
      // replaces the BouncyCastle one. A failure is only printed, and cipher keeps whatever was
      // set before it, possibly null.
      if ( ms_isAtLeast13JVM )
        cipher = Cipher.getInstance( "Blowfish/ECB/NoPadding", "BC" );
      if ( ms_is14JVM || ms_is15JVM )
        cipher = Cipher.getInstance( "Blowfish/ECB/NoPadding", "SunJCE" );
    } catch ( Exception e )   {
      e.printStackTrace();
    }
  }

  // test our Blowfish implementation
  public static void main( String[] arg )
    {
        // Round-trips one 8-byte block with two bytes set, then lists every registered provider
        // and its properties.
        Blowfish bf = new Blowfish( "TESTKEY".getBytes() );

        // test encryption with bytes
        byte[] plaintxt = new byte[8];
        plaintxt[3] = 1;
        plaintxt[7] = 2;
        bf.encrypt( plaintxt, plaintxt.length );
        bf.decrypt( plaintxt, plaintxt.length );

        {
            Provider[] providers = Security.getProviders();
            for ( int i = 0; i < providers.length; i++ )
                {
                    Provider provider = providers[i];

                    System.out.println( "Provider name: " + provider.getName() );
                    System.out.println( "Provider information: " + provider.getInfo() );
                    System.out.println( "Provider version: " + provider.getVersion() );

                    Set entries = provider.entrySet();
                    Iterator iterator = entries.iterator();
                    while ( iterator.hasNext() )
                        {
                            System.out.println( "Property entry: " + iterator.next() );
                        }
                }
        }
    }


  /**
   * Writes value big-endian into four bytes at startOffset, filling from the last byte back, so
   * 0x01020304 becomes 01 02 03 04. It skips writing only when the whole buffer is under four
   * bytes.
   */
  private void intToBytes( int value, byte[] outbuf, int startOffset )
    {
      if ( outbuf.length < 4 )
        return; // destination isn't big enough
      for ( int i =3; i >= 0; i-- )
        {
          // byteValue keeps the low 8 bits of value.
          outbuf[startOffset+i]= new Integer( value ).byteValue();
          value >>= 8;
        }
    }

  private int bytesToInt( byte[] value, int offset )
    {
      // convert 4 bytes of a byte array into int starting at offset
      int l = 0;

      for ( int i = 0; i < 4; i++ )
        {
          // Adds 256 to a negative byte to get 0..255 before OR-ing it in, and shifts after every
          // byte except the last, so FF 00 00 01 gives 0xFF000001.
          l|= value[offset + i] < 0 ? value[offset + i]+256 : value[offset + i];
          if ( i < 3 )
            l <<= 8;
        }
      return l;
    }

  // encrypt using our key
  public void
  encrypt ( int[] buffer, int len )
    {
      // Two ints make one 8-byte Blowfish block, so the count must be even; len 4 gives 16 bytes,
      // which is two blocks.
      if ( ( len & 1 ) != 0 )
        throw new IllegalArgumentException( "Bad block length!" );

      // Sized from the whole array, but only the first len ints are converted and written back.
      byte[] bbuffer = new byte[buffer.length*4];

      // convert ints to bytes
      for ( int i= 0; i < len; i++ )
        intToBytes( buffer[i], bbuffer, i*4 );
      // Calls the overridable byte[] method, so a subclass's version applies here too.
      encrypt( bbuffer, len*4 );

      // convert bytes back into ints
      for ( int i = 0; i < len; i++ )
        buffer[i] = bytesToInt( bbuffer, i*4 );
    }


  // encrypt using our key
  public void
  encrypt ( byte[] buffer, int len )
    {
      if ( buffer.length == 0 || len == 0 ) {
        return;
      }
      // NoPadding needs whole 8-byte blocks, and len & 7 is the remainder mod 8, so 16 passes and
      // 12 throws.
      if ( ( len & 7 ) != 0 )
        throw new IllegalArgumentException( "Bad buffer length" );

      try {
        // Re-initialized with the same key on every call, so calls are independent and equal
        // blocks give equal output.
        cipher.init( Cipher.ENCRYPT_MODE, skeySpec );
        byte[] encbuffer = cipher.doFinal( buffer, 0, len );
        // The output length equals len, so it overwrites the first len bytes in place and leaves
        // any tail untouched.
        System.arraycopy( encbuffer, 0, buffer, 0, encbuffer.length );
      } catch ( Exception e )   {
        e.printStackTrace();
        // The cause is kept inside the unchecked exception.
        throw new RuntimeException( "Blowfish encryption failed", e );
      }
    }

  // now decrypt
  public void
  decrypt ( int[] buffer, int len )
    {
      if ( ( len & 1 ) != 0 )
        throw new IllegalArgumentException( "Bad block length!" );

      byte[] bbuffer = new byte[buffer.length*4];

      // convert ints to bytes
      for ( int i= 0; i < len; i++ )
        intToBytes( buffer[i], bbuffer, i*4 );
      // Reaches the overridable byte[] decrypt, as encrypt does.
      decrypt( bbuffer, len*4 );

      // convert bytes back into ints
      for ( int i = 0; i < len; i++ )
        buffer[i] = bytesToInt( bbuffer, i*4 );
    }


  public void
  decrypt ( byte[] buffer, int len )
    {
      if ( buffer.length == 0 || len == 0 ) {
        return;
      }


      if ( ( len & 7 ) != 0 )
        throw new IllegalArgumentException( "Bad buffer length" );

      try {
        // Mirrors encrypt: the cipher is re-initialized each call and the plaintext overwrites the
        // first len bytes.
        cipher.init( Cipher.DECRYPT_MODE, skeySpec );
        byte[] decbuffer = cipher.doFinal( buffer, 0, len );
        System.arraycopy( decbuffer, 0, buffer, 0, decbuffer.length );
      } catch ( Exception e )   {
        e.printStackTrace();
        throw new RuntimeException( "Blowfish decryption failed", e );
      }
    }
  private byte[] rawKey;
  private Cipher cipher;
  private SecretKeySpec skeySpec;
  /**
   * Static, so it is loaded once and shared by every instance built with the no-argument
   * constructor.
   */
  private static String hex_key;
  private static Properties props;
  public static final String CRYPTO_PROPERTY_FILE = "crypto.properties";
  /**
   * Read and set only while holding ms_initializeLock.
   */
  private static boolean ms_initialized = false;
  private static Object ms_initializeLock = new Object();
  private static boolean ms_isAtLeast13JVM;
  private static boolean ms_is14JVM;
  private static boolean ms_is15JVM;
}

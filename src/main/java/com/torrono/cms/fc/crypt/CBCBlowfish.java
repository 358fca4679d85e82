/*
 * Adds CBC mode to Blowfish. The inherited int[] methods now reach the byte[] overrides here. The
 * superclass constructor sets up its ECB state first, and this class then keeps its own key,
 * 8-byte IV and CBC cipher, because the parent's fields are private.
 */
package com.torrono.cms.fc.crypt;

import com.torrono.cms.fc.version.JavaVersionNumber;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public   class
CBCBlowfish  extends  Blowfish  {

  public
  CBCBlowfish (
  // constructor
                 CipherKey iv, CipherKey key_ )  {
    // Passes the key's full size, 16 bytes for any CipherKey, to be capped by the export size.
    this( iv, key_, key_.size() );
  }
  public
  CBCBlowfish (
  // constructor
                 CipherKey iv, CipherKey key_, int nKeyLength_ )   {
    super( key_.getBytes(), nKeyLength_ );
    // The cap uses the key's size, not nKeyLength_, so this key can be longer than the parent's
    // when nKeyLength_ is smaller.
    int len = Math.min( key_.size(), getExportKeySize() );
    rawKey = new byte[len];

    System.arraycopy( key_.getData(), 0, rawKey, 0, len );
    // Copies at most one 8-byte block of IV. CipherKey data is 16 bytes, so its first 8 are used;
    // the 5-byte source in main leaves the last 3 at zero.
    System.arraycopy( iv.getData(), 0, this.m_baCBCIV, 0, Math.min( iv.size(), 8 ) );

    skeySpec = new SecretKeySpec( rawKey, "Blowfish" );
    spec = new IvParameterSpec( m_baCBCIV );

    try {
      // As in Blowfish.init(), when the 1.4 check also holds, the default-provider cipher replaces
      // the BouncyCastle one; a failure is only printed.
      if ( JavaVersionNumber.isAtLeast13() )
        cbccipher = Cipher.getInstance( "Blowfish/CBC/NoPadding", "BC" );
      if ( JavaVersionNumber.is14() )
        cbccipher = Cipher.getInstance( "Blowfish/CBC/NoPadding" );

    } catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  public void
  encrypt ( byte arrBuf_[], int iBufferLen )  {
    if ( arrBuf_.length == 0 || iBufferLen == 0 ) {
      return;
    }

    if ( ( iBufferLen & 7 ) != 0 )
      throw new IllegalArgumentException( "Bad buffer length" );


    try {
      // The same IV is used on every call, so each buffer is chained from scratch and equal data
      // gives equal output.
      cbccipher.init( Cipher.ENCRYPT_MODE, this.skeySpec, this.spec );
      byte[] encrypted = cbccipher.doFinal( arrBuf_, 0, iBufferLen );
      System.arraycopy( encrypted, 0, arrBuf_, 0, iBufferLen );
    } catch ( Exception e )  {
      throw new RuntimeException( e );
    }
    return;
  }

  public void
  decrypt ( byte arrBuf_[], int iBufferLen )  {
    if ( arrBuf_.length == 0 || iBufferLen == 0 ) {
      return;
    }

    if ( ( iBufferLen & 7 ) != 0 )
      throw new IllegalArgumentException( "Bad buffer length" );

    try {
      cbccipher.init( Cipher.DECRYPT_MODE, this.skeySpec, this.spec );
      byte[] decrypted = cbccipher.doFinal( arrBuf_, 0, iBufferLen );

      System.arraycopy( decrypted, 0, arrBuf_, 0, iBufferLen );
    } catch ( Exception e ) {
      throw new RuntimeException( e );
    }
    return;
  }
  private byte[] rawKey;
  byte[] m_baCBCIV = new byte[8];
  private Cipher cbccipher;
  private SecretKeySpec skeySpec;
  IvParameterSpec spec;

  public static void
  main ( String[] args ) {
    CipherKey iv = new CipherKey( "Hello".getBytes() );
    CipherKey key = new CipherKey( "TESTKEY".getBytes() );

    // create the CBCBlowfish object
    CBCBlowfish cbc = new CBCBlowfish( iv, key );

    // use a 16-byte block
    byte[] plain = "123456781234567890".getBytes();
    // Only the first 16 of the 18 bytes are processed, so the last two stay as they were.
    cbc.encrypt( plain, 16 );
    cbc.decrypt( plain, 16 );
    String str = new String( plain );

  }

}

/*
 * Filter stream placed over the record input stream, where read hands each request straight to the
 * wrapped stream and returns its bytes as they are. setIvAndKey and initializePadding only store
 * cipher and padding settings, guarded by one private lock, and setIvAndKey builds a new
 * CBCBlowfish from the three values it is given.
 */
package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.crypt.CBCBlowfish;
import com.torrono.cms.fc.crypt.CipherKey;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *  An InputStream class used to handle a connection with cipher
 *   
 */
public class SecureInputStream extends FilterInputStream {

	public SecureInputStream(InputStream in_) {
		super(in_);
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#read(byte[], int, int)
	 */
	public int read( byte barr_[], int off_, int len_ ) throws IOException {
				
		// The count returned is whatever the wrapped stream returns, including -1 once that stream
		// has no more data.
		return in.read( barr_, off_, len_ );
		
	}

	public void setIvAndKey( CipherKey initialVector_,
			                 CipherKey sessionCipherKey_,
			                 int nSessionCipherKeyLength_ ) {
					                         	
		synchronized (m_lock) {
			m_InitialVector = initialVector_;
			m_CipherKey = sessionCipherKey_;
			m_CipherKeyLength = nSessionCipherKeyLength_;
			
			m_CbcBlowfish = new CBCBlowfish(m_InitialVector, m_CipherKey, m_CipherKeyLength);
		}
	}	
	
		
	public void initializePadding( long lFileSize_, int nByteBoundary ) {
		synchronized (m_lock) {
			m_lFileSize = lFileSize_;
			m_nByteBoundary = nByteBoundary;
		}
	}	
	
	private CipherKey m_InitialVector = new CipherKey();
	private CipherKey m_CipherKey = new CipherKey();
	private int m_CipherKeyLength;
	private CBCBlowfish m_CbcBlowfish;
	private int m_nByteBoundary;
	private long m_lFileSize;
	private final Object m_lock = new Object();	
	
}

/*
 * Output side of an RPC connection: each write goes through an RpcRecordOutputStream that frames
 * bytes into record fragments, either directly or through a SecureOutputStream stacked on that
 * same record stream. setEncrypt picks which of the two the inherited out field points at, and
 * setEndOfRecord always goes to the record stream.
 */
package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.crypt.CipherKey;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TcpOutputStream extends FilterOutputStream {
    
    /**
	 * Constructor for a TcpOutputStream.
	 */
	public TcpOutputStream(OutputStream out_) throws IOException {
	    super( out_ );
	    m_RpcRecordOutputStream = new RpcRecordOutputStream( out_ );
	    m_SecureOutputStream = new SecureOutputStream( m_RpcRecordOutputStream );
	    // Replaces the stream given to super, so the raw stream is reached only through the record
	    // framing; FilterOutputStream.write(int) also uses this field, so single bytes follow
	    // setEncrypt too.
	    out = m_RpcRecordOutputStream;
	}

	/* (non-Javadoc)
	 * @see java.io.OutputStream#write(byte[], int, int)
	 */
	public void write(byte barr_[], int off_, int len_) throws IOException {
		out.write( barr_, off_, len_ );
	}

	/* 
	 * Sets the encryption boolean of this stream
	 * 
	 * @param boolean. 
	 */
	public void setEncrypt( boolean flag_ ) {
		m_bEncryptStream = flag_;
		if (m_bEncryptStream) {
			out = m_SecureOutputStream;
		}
		else {
			out = m_RpcRecordOutputStream;
		}		
	}
	
	public boolean isEncryptionOn() {
		return m_bEncryptStream;
	}	
	
	public void setEncryptToggleOnRead( boolean flag_ ) {
		m_bToggleOnRead = flag_;
	}
	
	public boolean isSetEncryptToggleOnRead() {
		return m_bToggleOnRead;
	}	
	
	/*
	 * Ends the current record, flushing the stream when the flag is set.
	 * 
	 * @param boolean. 
	 */
	public void setEndOfRecord( boolean flag_) throws IOException {
		m_RpcRecordOutputStream.setEndOfRecord( flag_ );
	}
	
	public void setIvAndKey( CipherKey initialVector_,
			                 CipherKey sessionCipherKey_,
			                 		int  nSessionCipherKeyLength_ ) {
		m_SecureOutputStream.setIvAndKey( initialVector_, sessionCipherKey_, nSessionCipherKeyLength_);
	}
		
	/* 
	 * Close this stream.
	 */
	public void close() throws IOException {
		// Closing the record stream first flushes it, and its flush ends the current record before
		// the wrapped stream is closed.
		m_RpcRecordOutputStream.close();
		m_SecureOutputStream.close();

		return;
	}	
	
	private RpcRecordOutputStream m_RpcRecordOutputStream;
	private SecureOutputStream m_SecureOutputStream;
	private boolean m_bEncryptStream = false;
	private boolean m_bToggleOnRead = false;
}

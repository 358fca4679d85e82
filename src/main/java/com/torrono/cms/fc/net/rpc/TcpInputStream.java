package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.net.ImSocket;

import java.io.FilterInputStream;
import java.io.IOException;
import java.net.SocketException;

/**
 * TcpInputStream class for reading TCP socket
 */
public class TcpInputStream extends FilterInputStream {
	protected static final int DEFAULT_TIMEOUT= 5*60; //seconds
	protected static final int EOF = -1;
	        		
	public TcpInputStream(ImSocket soSock_) throws IOException  {
		super( soSock_.getInputStream() );
		m_soSock = soSock_;
		m_RpcRecordInputStream = new RpcRecordInputStream( soSock_.getInputStream() );
		m_SecureInputStream = new SecureInputStream( m_RpcRecordInputStream );
		in = m_RpcRecordInputStream;
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#read(byte[], int, int)
	 */
	public int read(byte arb_[], int off_, int len_) throws IOException{
		return in.read( arb_, off_, len_ );
	}

	/* 
	 * Sets the encryption boolean of this stream
	 * 
	 * @param boolean. 
	 */
	public void setEncrypt( boolean flag_ ) {		
		synchronized (m_lock) {
			m_bEncryptStream = flag_;
			if (m_bEncryptStream) {
				in = m_SecureInputStream;		
			}
			else {
				in = m_RpcRecordInputStream;
			}		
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
	 * Does nothing; the socket keeps its current timeout.
	 */
	public void setTimeout( int nTimeout_ ) {
	}

	/* 
	 * Gets the timeout
	 * 
	 * @return timeout in milliseconds.
	 */
	public int getTimeout() {
		int nTimeout=0;
		try {		
			nTimeout = getSocket().getSoTimeout();
		}
		catch( SocketException sfe ) {
			throw new RuntimeException( sfe.getMessage() );
		}
		return nTimeout;
	}
		
	/* 
	 * Move the RpcRecordInputStream to the start of the next basic record
	 */
	public void setStartOfRecord() throws IOException {
		m_RpcRecordInputStream.setStartOfRecord();
		return;
	}

	/* returns access to the underlying socket used for the stream connection.
	 *  
	 * @return the ImSocket associated with this TcpInputStream
	 */
	protected ImSocket getSocket() {
		return m_soSock;
	}

	/* 
	 * Close this stream and its associated socket.
	 */
	public void close() throws IOException {
		m_RpcRecordInputStream.close();
		m_SecureInputStream.close();
		m_soSock.close();

		return;
	}

	public void setIvAndKey( CipherKey initialVector_,
			                 CipherKey sessionCipherKey_,
         			             int  nSessionCipherKeyLength_ ) {
		m_SecureInputStream.setIvAndKey( initialVector_, sessionCipherKey_, nSessionCipherKeyLength_);
	}
	
	/**
	 * The socket used by this input stream.
	 */
	private ImSocket m_soSock;
	private RpcRecordInputStream m_RpcRecordInputStream;
	private SecureInputStream m_SecureInputStream;
	private boolean m_bEncryptStream = false;
	private boolean m_bToggleOnRead = false; 
	private final Object m_lock = new Object();
}

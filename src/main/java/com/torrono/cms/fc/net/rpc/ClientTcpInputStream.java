/*
 * Client-side record stream that counts bytes read and can be cut off from another thread. Once
 * interrupt sets the volatile flag, reads, available and skip return -1 and setStartOfRecord
 * throws EOFException, which ClientConnection.call reports as 604. available and skip also turn a
 * read timeout into -1.
 */
package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.net.ImSocket;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public class ClientTcpInputStream extends TcpInputStream {

	private volatile boolean m_bInterrupt = false;

	private int m_tmp;

	private int m_byteCnt;

	public ClientTcpInputStream(ImSocket conn_) throws IOException {
		super(conn_);
		// read timeout of five minutes
		getSocket().setSoTimeout(300000);
	}

	public int read() throws IOException {
		if (m_bInterrupt)
			return -1;
		m_tmp = super.read();
		if (m_tmp >= 0)
			m_byteCnt++;
		return m_tmp;
	}

	public int read(byte[] arb_, int off_, int len_) throws IOException {
		// A zero-length read returns 0 even after interrupt, as the InputStream contract requires.
		if (len_ == 0)
			return 0;
		if (m_bInterrupt)
			return -1;
		m_tmp = super.read(arb_, off_, len_);
		// End of stream (-1) is not added to the byte count.
		if (m_tmp > 0)
			m_byteCnt += m_tmp;
		return m_tmp;
	}

	public int available(int cnt_) throws IOException {
		if (m_bInterrupt)
			return -1;
		try {
			return super.available();
		} catch (InterruptedIOException iioe) {
			return -1;
		}
	}

	public long skip(int cnt_) throws IOException {
		if (m_bInterrupt)
			return -1;
		try {
			return super.skip(cnt_);
		} catch (InterruptedIOException iioe) {
			return -1;
		}
	}

	public void setStartOfRecord() throws IOException {
		if (m_bInterrupt)
			throw new EOFException();
		super.setStartOfRecord();
	}

	public void interrupt() {
		m_bInterrupt = true;
	}

	public int getByteCount() {
		return m_byteCnt;
	}
}

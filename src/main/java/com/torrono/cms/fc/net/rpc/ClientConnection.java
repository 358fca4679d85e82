/*
 * Client side of a framed request/reply RPC over an ImSocket. call writes a header of version,
 * direction, transaction id and call id, then the message's arguments, and ends the record. For
 * two-way messages it reads reply records until one carries the same transaction id, then fills
 * the message's return code and result. An optional TcpCallback is started before each send and
 * ended on every exit path; encryption flags and keys go to both streams.
 */
package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.net.ImSocket;
import com.torrono.cms.fc.properties.IntProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

public class ClientConnection {

	private ImSocket m_soSock;

	private ClientTcpInputStream m_TcpInputStream;

	private TcpOutputStream m_TcpOutputStream;

	private DataOutputStream m_out;

	private DataInputStream m_in;

	private int m_nXid;

	private TcpCallback m_Callback = null;

	private IntProperty m_nVersion = new IntProperty();

	private IntProperty m_nDirection = new IntProperty();

	private IntProperty m_nCallID = new IntProperty();

	private IntProperty m_nSendXid = new IntProperty();

	private IntProperty m_nRecvXid = new IntProperty();

	private boolean m_bEncryptStream = false;

	private boolean m_bToggleOnRead = false;

	public ClientConnection(ImSocket soSock_) throws IOException {

		m_TcpInputStream = new ClientTcpInputStream(soSock_);

		m_TcpOutputStream = new TcpOutputStream(soSock_.getOutputStream());

		m_out = new DataOutputStream(m_TcpOutputStream);

		m_in = new DataInputStream(m_TcpInputStream);

		// Seed for transaction ids: call hands out the current value and then decrements it, so
		// ids on one connection differ until the int wraps.
		m_nXid = System.identityHashCode(this);
	}

	public int call(RpcMessage rpcMess) throws IOException {
		try {
			m_nVersion.setData(RpcMessage.RpcProtocolVersion1);

			m_nDirection.setData(RpcMessage.RpcProtocolSend);

			m_nSendXid.setData(m_nXid--);

			m_nCallID.setData(rpcMess.getCallID());

			if (m_Callback != null) {
				m_Callback.registerThread(Thread.currentThread());
				m_Callback.start(1);
			}

			m_nVersion.writeObject(m_out);

			m_nDirection.writeObject(m_out);

			m_nSendXid.writeObject(m_out);

			m_nCallID.writeObject(m_out);

			rpcMess.writeArgument(m_out);
			// need to set this whether async or not
			m_TcpOutputStream.setEndOfRecord(true);
		} catch (IOException exc) {
			if (m_Callback != null)
				m_Callback.end();
			CmsLog.err.printException(exc);
			throw exc;
		}
		if (rpcMess.isOneWay()) {
			if (m_Callback != null)
				m_Callback.end();
			// One-way messages return 1 right after sending; no reply is read and the message's
			// return code is left unchanged.
			return 1;
		}
		try {
			// Replies whose transaction id differs from the one just sent are skipped by starting
			// the next record.
			do {
				try {
					m_TcpInputStream.setStartOfRecord();
				} catch (EOFException e) {
					if (m_Callback != null)
						m_Callback.end();
					CmsLog.err.printException(e);
					// 604 means the stream ended, or was interrupted, before a reply record began.
					return 604;
				}
				m_nVersion.readObject(m_in);
				m_nDirection.readObject(m_in);
				m_nRecvXid.readObject(m_in);
				if (m_nVersion.getData() != RpcMessage.RpcProtocolVersion1
						|| m_nDirection.getData() != RpcMessage.RpcProtocolReply) {
					if (m_Callback != null)
						m_Callback.end();
					// 600 means a header with a wrong version or a non-reply direction; the rest
					// of that record is left unread.
					return 600;
				}
			} while (m_nRecvXid.getData() != m_nSendXid.getData());
			rpcMess.readReturnCode(m_in);
			rpcMess.readResult(m_in);
			if (m_Callback != null)
				m_Callback.end();
			return 1;
		} catch (IOException exc) {
			if (m_Callback != null)
				m_Callback.end();
			CmsLog.err.printException(exc);
			throw exc;
		}
	}

	public void setEncrypt(boolean flag_) {
		m_bEncryptStream = flag_;
		m_TcpInputStream.setEncrypt(flag_);
		m_TcpOutputStream.setEncrypt(flag_);
	}

	public boolean isEncryptionOn() {
		return m_bEncryptStream;
	}

	public void setEncryptToggleOnRead(boolean flag_) {
		m_bToggleOnRead = flag_;
	}

	public boolean isSetEncryptToggleOnRead() {
		return m_bToggleOnRead;
	}

	public void setTimeout(int nTimeout_) {
		m_TcpInputStream.setTimeout(nTimeout_);
	}

	public void setCallback(TcpCallback rpcCallback_) {
		m_Callback = rpcCallback_;
		// Passing null throws here; unsetCallback is the way to clear the callback.
		m_Callback.setClientTcpInputStream(m_TcpInputStream);
	}

	public void unsetCallback() {
		m_Callback = null;
	}

	public void setIvAndKey(CipherKey initialVector_,
			CipherKey sessionCipherKey_, int nSessionCipherKeyLength_) {
		m_TcpInputStream.setIvAndKey(initialVector_, sessionCipherKey_,
				nSessionCipherKeyLength_);
		m_TcpOutputStream.setIvAndKey(initialVector_, sessionCipherKey_,
				nSessionCipherKeyLength_);
	}

}

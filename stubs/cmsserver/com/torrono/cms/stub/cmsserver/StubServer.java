/*
 * STAND-IN for the CMS server (see CmsServer): the TCP listener, the FMA announcement and the
 * per-connection loop. Requests and replies are read and written with the project's own classes
 * (record streams, RPC header properties, message classes); it has no codec of its own.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.cmsifc.CmsMessageBase;
import com.torrono.cms.fc.cmsifc.CmsMessageConstants;
import com.torrono.cms.fc.net.fma.FmaMember;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.net.rpc.RpcRecordInputStream;
import com.torrono.cms.fc.net.rpc.TcpOutputStream;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class StubServer
{
	/** FMA drops a service whose last update is older than 15 s. */
	private static final long ANNOUNCE_MILLIS = 5000;

	private final StubSettings m_settings;
	private final MessageHandler m_handler;
	private ServerSocket m_serverSocket;
	private volatile boolean m_stopped;

	/** call id -> message class, from CmsMessageConstants: cidCmsX is class messages.CmsX */
	private static final Map ms_messageClasses = new HashMap();

	static
	{
		Field[] fields = CmsMessageConstants.class.getFields();
		for (int i = 0; i < fields.length; i++)
		{
			if (!fields[i].getName().startsWith("cid") || fields[i].getType() != int.class)
				continue;
			try
			{
				Class c = Class.forName("com.torrono.cms.fc.cmsifc.messages." + fields[i].getName().substring(3));
				ms_messageClasses.put(new Integer(fields[i].getInt(null)), c);
			}
			catch (Exception e)
			{
				// no message class for this id: the call is answered as unknown
			}
		}
	}

	public StubServer(StubSettings settings_)
	{
		m_settings = settings_;
		m_handler = new MessageHandler(settings_);
	}

	public void start() throws IOException
	{
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		m_serverSocket = new ServerSocket(m_settings.port, 50, loopback);
		final FmaMember member = new FmaMember(m_settings.cluster,
			new IpAddressProperty(loopback, m_serverSocket.getLocalPort()), "CMS");

		Thread announcer = new Thread("cms-fma")
		{
			public void run()
			{
				while (!m_stopped)
				{
					try
					{
						member.updateLoadInfo(m_settings.serverName, 0, new ListProperty());
					}
					catch (IOException e)
					{
						CmsLog.warn.printException(e);
					}
					try
					{
						Thread.sleep(ANNOUNCE_MILLIS);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		};
		announcer.setDaemon(true);
		announcer.start();

		Thread acceptor = new Thread("cms-accept")
		{
			public void run()
			{
				while (!m_stopped)
				{
					try
					{
						final Socket s = m_serverSocket.accept();
						Thread t = new Thread("cms-connection")
						{
							public void run()
							{
								serve(s);
							}
						};
						t.setDaemon(true);
						t.start();
					}
					catch (IOException e)
					{
						if (!m_stopped)
							CmsLog.warn.printException(e);
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
		CmsLog.info.println("CMS stand-in listening on 127.0.0.1:" + getPort());
	}

	public int getPort()
	{
		return m_serverSocket.getLocalPort();
	}

	public void stop()
	{
		m_stopped = true;
		try
		{
			if (m_serverSocket != null)
				m_serverSocket.close();
		}
		catch (IOException e)
		{
			CmsLog.warn.printException(e);
		}
	}

	/** One connection: request records in, one reply record per request out. */
	void serve(Socket socket_)
	{
		Connection conn = new Connection();
		try
		{
			RpcRecordInputStream recordIn = new RpcRecordInputStream(socket_.getInputStream());
			DataInputStream in = new DataInputStream(recordIn);
			TcpOutputStream recordOut = new TcpOutputStream(socket_.getOutputStream());
			DataOutputStream out = new DataOutputStream(recordOut);
			IntProperty version = new IntProperty();
			IntProperty direction = new IntProperty();
			IntProperty xid = new IntProperty();
			IntProperty callId = new IntProperty();
			while (!m_stopped)
			{
				try
				{
					recordIn.setStartOfRecord();
					version.readObject(in);
				}
				catch (EOFException e)
				{
					break;
				}
				direction.readObject(in);
				xid.readObject(in);
				callId.readObject(in);
				RpcMessage message = newMessage(callId.getData());
				if (message == null)
				{
					CmsLog.warn.println("CMS stand-in: no message class for call id " + callId.getData());
					break;
				}
				message.readArgument(in);
				try
				{
					message.setReturnCode(CmsReturnCodes.IMC_SUCCESS);
					m_handler.handle(conn, message);
				}
				catch (StubError e)
				{
					message.setReturnCode(e.getCode());
					((CmsMessageBase) message).setResException(e.getCause());
				}
				catch (RuntimeException e)
				{
					CmsLog.err.printException(e);
					message.setReturnCode(CmsReturnCodes.IMC_FAILURE);
					((CmsMessageBase) message).setResException(e);
				}
				CmsLog.info.println("CMS stand-in: " + message.getName() + " -> " + message.getReturnCode());
				new IntProperty(RpcMessage.RpcProtocolVersion1).writeObject(out);
				new IntProperty(RpcMessage.RpcProtocolReply).writeObject(out);
				xid.writeObject(out);
				message.writeReturnCode(out);
				message.writeResult(out);
				recordOut.setEndOfRecord(true);
			}
		}
		catch (IOException e)
		{
			CmsLog.warn.printException(e);
		}
		finally
		{
			try
			{
				socket_.close();
			}
			catch (IOException e)
			{
				// closing anyway
			}
		}
	}

	static RpcMessage newMessage(int callId_)
	{
		Class c = (Class) ms_messageClasses.get(new Integer(callId_));
		if (c == null)
			return null;
		try
		{
			return (RpcMessage) c.newInstance();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("cannot make " + c.getName() + ": " + e);
		}
	}

	/** What the server keeps for one client connection. */
	static class Connection
	{
		String challengeUid;
		com.torrono.cms.fc.crypt.CipherKey challenge;
		Integer userSid;
		/** the session and the context trustee (Sessions) */
		Integer sessionSid;
		Integer contextSid;
	}
}

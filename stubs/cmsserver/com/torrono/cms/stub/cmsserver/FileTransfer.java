/*
 * STAND-IN for the CMS server (see CmsServer): the file transfer port. An upload or download
 * message gets a cookie and this port (ResFxCookie, ResFxPort); the client then opens a second TCP
 * connection here, as fc.cmsifc.FileTransferUtils does, and the bytes move with its framing:
 * upload: client sends int version (-1), int cookie, then each file's bytes; the server answers
 * each file with its size as a long and ends with the cookie. Download: client sends the cookie;
 * the server sends each file's bytes, the client answers each with its size as a long and ends with
 * the cookie. The bytes are kept in memory only.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.properties.IpAddressProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FileTransfer
{
	/** What FileTransferUtils.performUpload sends before its cookie. */
	private static final int UPLOAD_VERSION = -1;

	private final ServerSocket m_serverSocket;
	/** cookie -> long[] sizes of an expected upload */
	private final Map m_uploads = new HashMap();
	/** cookie -> List of byte[] of a finished upload, until a message claims it */
	private final Map m_received = new HashMap();
	/** cookie -> List of byte[] to send to a download */
	private final Map m_downloads = new HashMap();
	private int m_nextCookie = 1 + (int) (System.currentTimeMillis() & 0xFFFFF);

	FileTransfer()
	{
		try
		{
			m_serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		}
		catch (IOException e)
		{
			throw new IllegalStateException("no file transfer port: " + e);
		}
		Thread acceptor = new Thread("cms-fx-accept")
		{
			public void run()
			{
				while (!m_serverSocket.isClosed())
				{
					try
					{
						final Socket s = m_serverSocket.accept();
						Thread t = new Thread("cms-fx-connection")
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
						if (!m_serverSocket.isClosed())
							CmsLog.warn.printException(e);
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** The ResFxPort value: this machine's loopback address and the transfer port. */
	IpAddressProperty port()
	{
		return new IpAddressProperty(m_serverSocket.getInetAddress(), m_serverSocket.getLocalPort());
	}

	/** A cookie for an upload of files of these sizes. */
	synchronized int expectUpload(long[] sizes_)
	{
		int cookie = m_nextCookie++;
		m_uploads.put(new Integer(cookie), sizes_);
		return cookie;
	}

	/** The files an upload with this cookie brought, once; null when there are none. */
	synchronized List takeUpload(int cookie_)
	{
		return (List) m_received.remove(new Integer(cookie_));
	}

	/** A cookie for a download of these files (byte[] each). */
	synchronized int offerDownload(List files_)
	{
		int cookie = m_nextCookie++;
		m_downloads.put(new Integer(cookie), files_);
		return cookie;
	}

	void stop()
	{
		try
		{
			m_serverSocket.close();
		}
		catch (IOException e)
		{
			CmsLog.warn.printException(e);
		}
	}

	private void serve(Socket socket_)
	{
		try
		{
			DataInputStream in = new DataInputStream(socket_.getInputStream());
			DataOutputStream out = new DataOutputStream(socket_.getOutputStream());
			int first = in.readInt();
			if (first == UPLOAD_VERSION)
				receive(in.readInt(), in, out);
			else
				send(first, in, out);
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

	private void receive(int cookie_, DataInputStream in_, DataOutputStream out_) throws IOException
	{
		long[] sizes;
		synchronized (this)
		{
			sizes = (long[]) m_uploads.remove(new Integer(cookie_));
		}
		if (sizes == null)
		{
			CmsLog.warn.println("CMS stand-in: upload with unknown cookie " + cookie_);
			return;
		}
		List files = new ArrayList();
		for (int i = 0; i < sizes.length; i++)
		{
			byte[] data = new byte[(int) sizes[i]];
			in_.readFully(data);
			files.add(data);
			out_.writeLong(sizes[i]);
			out_.flush();
		}
		synchronized (this)
		{
			m_received.put(new Integer(cookie_), files);
		}
		out_.writeInt(cookie_);
		out_.flush();
		CmsLog.info.println("CMS stand-in: upload " + cookie_ + " received " + files.size() + " file(s)");
	}

	private void send(int cookie_, DataInputStream in_, DataOutputStream out_) throws IOException
	{
		List files;
		synchronized (this)
		{
			files = (List) m_downloads.remove(new Integer(cookie_));
		}
		if (files == null)
		{
			CmsLog.warn.println("CMS stand-in: download with unknown cookie " + cookie_);
			return;
		}
		for (int i = 0; i < files.size(); i++)
		{
			out_.write((byte[]) files.get(i));
			out_.flush();
			in_.readLong();
		}
		in_.readInt();
		CmsLog.info.println("CMS stand-in: download " + cookie_ + " sent " + files.size() + " file(s)");
	}
}

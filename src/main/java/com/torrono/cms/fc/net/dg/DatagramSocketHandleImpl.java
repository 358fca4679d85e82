package com.torrono.cms.fc.net.dg;

import java.io.IOException;
import java.net.DatagramSocket;

/**
 * A DatagramSocketHandleImpl used to allow datagram sockets to be recreated.
 *
 */
public class DatagramSocketHandleImpl implements DatagramSocketHandle
{
	/**
	 * Create a datagram socket handle.
	 *
	 * When this object is finalized, both the socket and the handle to the socket
	 * will be closed.
	 *
	 * @throw java.io.IOException
	 */
	public DatagramSocketHandleImpl() throws IOException
	{
		synchronized( this )
		{
			m_socket = new DatagramSocket();
		}
	}

	/**
	 * Create a datagram socket handle.
	 *
	 * When this object is finalized, only the handle to the datagram socket
	 * will be closed.  The passed in datagram socket wil NOT be closed.
	 *
	 * @throw java.io.IOException
	 */
	public DatagramSocketHandleImpl(DatagramSocket s) throws IOException
	{
		synchronized( this )
		{
			m_socket = s;
			m_closeable = false;
		}
	}

	/**
	 * Closes the datagram socket.
	 *
	 * @throws java.io.IOException
	 */
	private synchronized void closeDatagramSocket() throws IOException
	{
		// Clears the field before closing so later callers see no socket. An adopted socket is
		// never closed here.
		if( m_closeable && m_socket != null )
		{
			DatagramSocket tmpSock = m_socket;
			m_socket = null;
			tmpSock.close();
		}
	}

	/**
	 * Recreate the underlying datagram socket.
	 *
	 * @throws java.io.IOException
	 */
	synchronized public void recreateDatagramSocket() throws IOException
	{
		// Does nothing for an adopted socket. If the new socket cannot be created, the handle is
		// left holding null.
		if( m_closeable )
		{
			closeDatagramSocket();
			m_socket = new DatagramSocket();
		}
	}

	/**
	 * Get the underlying datagram socket.
	 *
	 * @return the underlying datagram socket
	 *
	 * @throws java.io.IOException
	 */
	synchronized public DatagramSocket getDatagramSocket() throws IOException
	{
		return m_socket;
	}

	protected void finalize()
	{
		if( m_closeable )
		{
			try
			{
				closeDatagramSocket();
			}
			catch( Exception e )
			{}
		}
	}

	/**
	 * The datagram socket.
	 */
	private DatagramSocket m_socket;

	/**
	 * Flag used to indicate whether the socket will be closed when it is no longer used.
	 */
	private boolean m_closeable = true;
}

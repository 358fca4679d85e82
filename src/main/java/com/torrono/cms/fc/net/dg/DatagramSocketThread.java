/*
 * Runs a receive loop on one datagram socket, handing each datagram to a single listener as a
 * fresh copy, and sends outgoing packets on the same socket. The constructor starts the thread
 * itself, so receiving begins as soon as the object is built. Its route is the socket's local
 * address and port.
 */
package com.torrono.cms.fc.net.dg;

import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * A socket thread that wraps a DatagramSocket.
 *
 */
public class DatagramSocketThread extends SocketThread
{
	public DatagramSocketThread(DatagramSocket socket, int bufSize, SocketListener listener)
	{
		if( socket instanceof MultiInterfaceDatagramSocket )
		{
			m_isMultiInterfaceDatagramSocket = true;
		}
		m_socket = socket;
		m_route = new PortRoute( socket.getLocalAddress(), socket.getLocalPort() );
		if( ms_logger.isDebugEnabled() )
		{
			ms_logger.debug( "DatagramSocketThread: created on port=" +
				socket.getLocalAddress().getHostAddress() + "/" +
				socket.getLocalPort() );
		}
		m_buffer = new byte[bufSize];
		// The null check comes after the socket, route and buffer are set but before start, so no
		// thread runs without a listener.
		if( listener == null )
		{
			throw new IllegalArgumentException( "listener is null" );
		}
		m_listener = listener;
		start();
	}

	public int getPort()
	{
		return m_socket.getLocalPort();
	}

	public String getHostAddress()
	{
		return m_socket.getLocalAddress().getHostAddress();
	}

	/**
	 * @see com.torrono.cms.fc.net.dg.SocketThread#getRoute()
	 */
	public PortRoute getRoute()
	{
		return m_route;
	}

	protected final synchronized void protectedClose()
	{
		m_socket.close();
	}

	public void run()
	{
		DatagramPacket packet = null;

		while( !isClosed() )
		{
			final boolean TRACE = ms_logger.isDebugEnabled();
			try
			{
				// A new packet over the shared buffer resets the length to the full buffer size on
				// each pass.
				packet = new DatagramPacket( m_buffer, m_buffer.length );
				if( TRACE )
				{
					ms_logger.debug( "DatagramSocketThread.run(): waiting to receive on port=" +
						m_socket.getLocalPort() );
				}
				m_socket.receive( packet );
				if( TRACE )
				{
					ms_logger.debug( "DatagramSocketThread.run(): received msg on port=" +
						m_socket.getLocalPort() + ", fromPort=" + packet.getPort() );
				}
				notifyListeners( packet );
			}
			catch( Exception e )
			{
				e.printStackTrace();
				// The error is printed and the loop retries, except once the socket is closed,
				// which ends the thread.
				if( m_socket.isClosed() )
				{
					break;
				}
			}
		}
	}

	protected final synchronized void protectedSend(DatagramPacket packet) throws IOException
	{
		if( ms_logger.isDebugEnabled() )
		{
			ms_logger.debug( "DatagramSocketThread.protectedSend(): sending on: " +
				m_socket.getLocalAddress() + ":" +
				m_socket.getLocalPort() + " to: " +
				packet.getAddress() + ":" + packet.getPort() +
				" size:" + packet.getLength() );
		}
		// A MultiInterfaceDatagramSocket's own send routes packets back through its socket
		// threads, so sending goes through datagramSocketSend to the base socket instead.
		if( m_isMultiInterfaceDatagramSocket )
		{
			MultiInterfaceDatagramSocket socket =
				(MultiInterfaceDatagramSocket) m_socket;
			socket.datagramSocketSend( packet );
		}
		else
		{
			m_socket.send( packet );
		}
	}

	private void notifyListeners(DatagramPacket packet)
	{
		if( ms_logger.isDebugEnabled() )
		{
			ms_logger.debug( "DatagramSocketThread.notifyListeners(): received on: " +
				m_socket.getLocalAddress() + ":" +
				m_socket.getLocalPort() + " from: " +
				packet.getAddress() + ":" + packet.getPort() +
				" size:" + packet.getLength() );
		}
		// m_buffer is reused by the next receive, so the listener gets a copy trimmed to the
		// datagram's length, e.g. 100 bytes out of an 8192-byte buffer.
		final DatagramPacket packetCopy = DatagramPacketUtil.getPacketCopy( packet );
		m_listener.receivePacketFromSocket( this, packetCopy );
	}

	private DatagramSocket m_socket;
	private byte[] m_buffer;
	private SocketListener m_listener;
	private boolean m_isMultiInterfaceDatagramSocket = false;
	private PortRoute m_route;

	private CmsLogger ms_logger =
		CmsLogger.getLogger( DatagramSocketThread.class );

}

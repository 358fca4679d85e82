/*
 * Presents socket threads as one DatagramSocket. Each thread hands received datagrams to
 * receivePacketFromSocket, which records the sender's address and port against that thread in the
 * route map and puts the packet in a one-slot buffer that receive empties. send looks up the
 * destination so replies leave through the thread the peer was heard on, falling back to the
 * default thread bound to the local host address. close stops all threads and wakes blocked
 * receivers.
 */
package com.torrono.cms.fc.net.dg;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;
import com.torrono.cms.fc.util.MapUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A datagram socket that receives and sends through socket threads,
 * by default one bound to the local host address.
 *
 */
public class MultiInterfaceDatagramSocket
	extends DatagramSocket
	implements SocketListener
{
	/**
	 * The implicit superclass constructor runs first and binds the base DatagramSocket to a free
	 * port; datagramSocketSend sends through that socket.
	 */
	public MultiInterfaceDatagramSocket(int port) throws IOException
	{
		addDefaultSocket( port );
		addAllInterfaces( port );
	}

	public synchronized boolean isClosed()
	{
		return m_isClosed;
	}

	public synchronized void close()
	{
		if(isClosed())
		{
			return;
		}
		// Each thread is closed separately, so a failure is printed and skipped without stopping
		// the rest.
		Iterator i = m_sockets.values().iterator();
		SocketThread t;
		for(;i.hasNext();)
		{
			t = (SocketThread)i.next();
			try
			{
				t.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		m_sockets = null;
		super.close();
		m_isClosed = true;
		// Wakes receive callers blocked in waitForPacket; they then fail closeCheck with
		// IllegalStateException.
		notifyAll();
	}

	public synchronized void addServerSocket(ServerSocket socket)
	{
		closeCheck();
		SocketThread t = new TcpSocketThread(socket, 8*1024, this);
		// Threads are keyed by their route, so a second socket with the same local address and
		// port replaces the first in the map.
		m_sockets.put(t.getRoute(), t);
	}

	public synchronized void addServerSocket(int port) throws IOException
	{
		closeCheck();
		ServerSocket s = new ServerSocket(port);
		addServerSocket(s);
	}

	public synchronized SocketThread addDatagramSocket(DatagramSocket socket)
	{
		closeCheck();
		SocketThread t = new DatagramSocketThread(socket, 8*1024, this);
		m_sockets.put(t.getRoute(), t);
		return t;
	}

	public synchronized void addDatagramSocket(int port) throws IOException
	{
		DatagramSocket socket = new DatagramSocket(port);
		addDatagramSocket(socket);
	}

	private void addDefaultSocket( int port ) throws IOException
	{
		closeCheck();

		final boolean TRACE = ms_logger.isDebugEnabled();
		if( TRACE )
		{
			ms_logger.debug( "MultiInterfaceDatagramSocket.addAllInterfaces( "
				+ port + " )" );
		}

		final InetAddress addr = InetAddress.getLocalHost();
		m_defaultRoute = new PortRoute( addr, port );
		if( TRACE )
		{
			ms_logger.debug( "MultiInterfaceDatagramSocket.addDefaultSocket( "
					 + port + " )"
					 + ": adding inet address: "
					 + addr.getHostAddress() );
		}

		try
		{
			// If binding fails, only a warning is logged and m_defaultSocketThread stays null, so
			// a later send to an unknown destination throws IOException.
			final DatagramSocket socket = new DatagramSocket( port, addr );
			m_defaultSocketThread = addDatagramSocket(socket);
		}
		catch ( IOException e )
		{
			ms_logger.warn( "MultiInterfaceDatagramSocket.addAllInterfaces( "
				+ port + " )"
				+ ": not able to listen on address: "
				+ addr.getHostAddress(), e );
		}

	}

	/**
	 * Adds no further sockets; only the default socket is used.
	 */
	public void addAllInterfaces( final int port )
		throws IOException
	{
	}

	public synchronized void receive(DatagramPacket packet) throws IOException
	{
		closeCheck();
		// Blocks until a packet arrives or the socket closes; an interrupt returns early with no
		// packet, which becomes an InterruptedIOException below.
		waitForPacket();
		closeCheck();
		if(!hasPacket())
		{
			throw new InterruptedIOException("Receive interrupted");
		}
		// The caller's buffer must hold the whole datagram, since copyPacket writes it from index
		// 0.
		DatagramPacketUtil.copyPacket( m_packet, packet );
		m_packet = null;
		// Emptying the slot and notifying releases a socket thread blocked in setPacket with the
		// next datagram.
		notifyAll();
	}

	public synchronized void send(DatagramPacket packet) throws IOException
	{
        closeCheck();
		PortRoute route = new PortRoute( packet.getAddress(), packet.getPort() );
		// A destination learned from an earlier received packet is answered through the thread
		// that received it.
		SocketThread socket = m_routeMap.getSocket( route );
		if( socket == null )
		{
			if( m_defaultSocketThread == null )
			{
				throw new IOException( "No default socket to send on" );
			}
			if( ms_logger.isDebugEnabled() )
			{
				ms_logger.debug(
	 				"MultiInterfaceDatagramSocket.send(): sending on default socket" +
					"sendPort=" +
					m_defaultSocketThread.getHostAddress() + ":" + m_defaultSocketThread.getPort() + ", toPort=" +
					packet.getAddress().getHostAddress() + ":" + packet.getPort() );
			}
			socket = m_defaultSocketThread;
		}

		if( ms_logger.isDebugEnabled() )
		{
			ms_logger.debug("MultiInterfaceDatagramSocket.send(): sendPort=" +
				socket.getHostAddress() + ":" + socket.getPort() + ", toPort=" +
				packet.getAddress().getHostAddress() + ":" + packet.getPort() );
		}
		socket.send( packet );
		m_routeMap.removeOldRoutes();
	}

	public synchronized void receivePacketFromSocket(SocketThread socket, DatagramPacket packet)
	{
		PortRoute route = new PortRoute( packet.getAddress(), packet.getPort() );
		// The route is added before the packet is handed over, so it is already in the map when
		// receive returns that packet.
		m_routeMap.addRoute( route, socket );
		setPacket(packet);
	}

	public void datagramSocketSend(DatagramPacket packet) throws IOException
	{
		// Sends on the base DatagramSocket directly, bypassing the routing in send.
		super.send(packet);
	}

	public PortRoute [] getRoutes()
	{
		List routeList = new ArrayList();
		Map routeMap = MapUtils.cloneMap( m_sockets );
		Iterator routes = routeMap.keySet().iterator();
		while( routes.hasNext() )
		{
			routeList.add( routes.next() );
		}
		PortRoute [] routeArray = new PortRoute[routeList.size()];
		routeList.toArray( routeArray );
		return routeArray;
	}

	private synchronized void setPacket(DatagramPacket packet)
	{
		// Only one packet is held at a time; the delivering socket thread waits here until receive
		// empties the slot, so it reads nothing more from its socket meanwhile.
		while(m_packet != null)
		{
			try
			{
				wait();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		m_packet = packet;
		notifyAll();
	}

	private synchronized boolean hasPacket()
	{
		if(m_packet != null)
		{
			return true;
		}
		return false;
	}

	private synchronized void waitForPacket()
	{
		while(!hasPacket() && !isClosed())
		{
			try
			{
				wait();
			}
			catch(InterruptedException e)
			{
				return;
			}
		}
	}

	private void closeCheck()
	{
		if(isClosed())
		{
			throw new IllegalStateException("Socket is closed");
		}
	}

	public static InetAddress [] getAllInetAddresses()
	{
		if( USE_ALL_INTERFACES.getBoolean() )
		{
			return getAllNetworksInetAddresses();
		}
		else
		{
			return getAllDefaultInterfaceInetAddresses();
		}
	}

	private static InetAddress [] getAllNetworksInetAddresses()
	{
		return null;
	}

	private static InetAddress [] getAllDefaultInterfaceInetAddresses()
	{
		final boolean TRACE = ms_logger.isDebugEnabled();
		final List list = new ArrayList();
		if( TRACE )
		{
			ms_logger.debug(
				"MultiInterfaceDatagramSocket.getAllInetAddresses()" );
		}
		try
		{
			// Resolves every address registered for the local host name; any failure becomes a
			// RuntimeException.
			final String hostName = InetAddress.getLocalHost().getHostName();
			InetAddress [] addresses = InetAddress.getAllByName( hostName );
			return addresses;
		}
		catch ( Exception e )
		{
			throw new RuntimeException( "Failure determining local inet addresses" );
		}
	}

	/**
	 * The one-slot handoff between socket threads and receive; null means empty.
	 */
	private DatagramPacket m_packet;

	private static BooleanSystemProperty USE_ALL_INTERFACES =
		new BooleanSystemProperty( "com.torrono.cms.net.datagram.useAllInterfaces", true, true );

    private Map m_sockets = new Hashtable();
    private RouteMap m_routeMap = new RouteMap();

	private boolean m_isClosed = false;

	private PortRoute m_defaultRoute;
	private SocketThread m_defaultSocketThread;

	private static CmsLogger ms_logger =
		CmsLogger.getLogger( MultiInterfaceDatagramSocket.class );
}

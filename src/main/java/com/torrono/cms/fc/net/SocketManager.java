package com.torrono.cms.fc.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Creates client and server sockets of one kind. The constants pair each numeric type with its
 * display name, e.g. SOCK_TYPE_SSL (2) with "SSL".
 */
public interface SocketManager
{
	/** Used to indicate the default socket should be constructed.*/
	static int SOCK_TYPE_DEFAULT = 1;

	/** Used to indicate an SSL socket should be constructed.*/
	static int SOCK_TYPE_SSL = 2;

	/** Simple string name representation of SOCK_TYPE_DEFAULT. */
	static String SOCK_TYPE_NAME_DEFAULT = "default";

	/** Simple string name representation of SOCK_TYPE_SSL. */
	static String SOCK_TYPE_NAME_SSL = "SSL";

	int getSocketType();
	String getFmaServiceName();

	public String getSocketTypeName();

	public ImServerSocket createServerSocket(int port) throws IOException;

	public ImServerSocket createServerSocket(int port, int backlog)
			throws IOException;

	public ImServerSocket createServerSocket(int port, int backlog, InetAddress bindAddr)
			throws IOException;

	public ImSocket createSocket(String host, int port)
			throws UnknownHostException, java.io.IOException;

	public ImSocket createSocket(InetAddress address, int port)
			throws java.io.IOException;

	public ImSocket createSocket(String host, int port,
	                             InetAddress localAddr, int localPort)
			throws java.io.IOException;

	public ImSocket createSocket(InetAddress address, int port,
	                             InetAddress localAddr, int localPort)
			throws java.io.IOException;
}

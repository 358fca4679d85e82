package com.torrono.cms.fc.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/** 
 * This manager will replace standard java calls
 */
public class DefaultSocketManager implements SocketManager
{
    public int getSocketType()
    {
        return 1;
    }

    public synchronized static SocketManager getSocketManager()
    {
        return ms_socketManager;
    }

    /**
     * @return the FMA service name
     */
    public String getFmaServiceName()
    {
        return "CMS";
    }

    /**
     * @return the name of this socket type
     */
    public String getSocketTypeName()
    {
        return "default";
    }
    /**
     * Create a server socket.
     *
     * @param port_ the port to accept connections on.
     * @return an ImServerSocket instance.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImServerSocket createServerSocket(int port_) throws IOException
    {
        ServerSocket sock = new ServerSocket(port_);
        return (new ImServerSocketImpl(sock, this));
    }
    
    /**
     * Create a server socket.
     *
     * @param port_ the port to accept connections on.
     * @param backlog_ the maximum number of connections to queue up.
     * @return an ImServerSocket instance.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImServerSocket createServerSocket(int port_, int backlog_)
        throws IOException
    {
        ServerSocket sock = new ServerSocket(port_, backlog_);
        return (new ImServerSocketImpl(sock, this));
    }

    /**
     * Create a server socket.
     *
     * @param port_ the port to accept connections on.
     * @param backlog_ the maximum number of connections to queue up.
     * @param bindAddr_ the address to listen on.
     * @return an ImServerSocket instance.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImServerSocket createServerSocket(int port_, int backlog_,
        InetAddress bindAddr_) throws IOException
    {
        ServerSocket sock = new ServerSocket(port_, backlog_, bindAddr_);
        return (new ImServerSocketImpl(sock, this));
    }
    
    /**
     * Create an ImSocket and connect it to the given machine and port.
     *
     * @param address_ the machine to connect to.
     * @param port_ the port to connect to.
     * @return an ImSocket instance.
     * @exception UnknownHostException when the server can't be found.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImSocket createSocket(String address_, 
        int port_) throws UnknownHostException, IOException
    {
        Socket sock = new Socket(address_, port_);
        return (new ImSocketImpl(sock, this));
    }

    /**
     * Create an ImSocket and connect it to the given machine and port.
     *
     * @param address_ the machine to connect to.
     * @param port_ the port to connect to.
     * @return an ImSocket instance.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImSocket createSocket(InetAddress address_, 
        int port_) throws IOException
    {
        Socket sock = new Socket(address_, port_);
        return (new ImSocketImpl(sock,this));
    }

    /**
     * Create an ImSocket and connect it to the given machine and port.
     *
     * @param address_ the machine to connect to.
     * @param port_ the port to connect to.
     * @param localAddr_ the local address to bind to.
     * @param localPort the port to bind to.
     * @return an ImSocket instance.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImSocket createSocket(String address_, int port_,
        InetAddress localAddr_, int localPort) throws IOException
    {
        Socket sock = new Socket(address_, port_, localAddr_, localPort);
        return (new ImSocketImpl(sock, this));    
    }

    /**
     * Create an ImSocket and connect it to the given machine and port.
     *
     * @param address_ the machine to connect to.
     * @param port_ the port to connect to.
     * @param localAddr_ the local address to bind to.
     * @param localPort the port to bind to.
     * @return an ImSocket instance.
     * @exception IOException when there is trouble creating the socket.
     */
    public ImSocket createSocket(InetAddress address_, 
        int port_, InetAddress localAddr_, int localPort) throws IOException
    {
        Socket sock = new Socket(address_, port_, localAddr_, localPort);
        return (new ImSocketImpl(sock, this));    
    }

    /**
     * Shared instance.
     */
    private static DefaultSocketManager ms_socketManager = 
        new DefaultSocketManager();
    
}

package com.torrono.cms.fc.net;

import java.io.IOException;
import java.net.InetAddress;

/**
 * This is a replacement for java.net.ServerSocket.
 * It provides the same functionality.
 *
 */
public interface ImServerSocket
{
    /**
     * return the socket manager used by this socket.
     * @return the socket manager.
     */
    public SocketManager getSocketManager();
    
    
    /**
     * Method for accepting connections.
     *
     * @return an ImSocket instance
     *
     */
    public ImSocket accept() throws IOException;

    /**
     * Method to return the local port number.
     *
     * @return the port number we are listening on
     *
     */
    public int getLocalPort();

    /**
     * Method to close the socket.
     *
     */
    public void close() throws IOException;

    /**
     * Method to return the inet address on which this server socket is bound.
     *
     * @return the inet address
     *
     */
    public InetAddress getInetAddress();
}

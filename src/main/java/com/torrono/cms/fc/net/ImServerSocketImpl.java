package com.torrono.cms.fc.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * This is the actual listening socket implementation
 *
 */
public class ImServerSocketImpl implements ImServerSocket
{
   /**
    * Constructor
    *
    * @param sock_ server socket
    * @param socketManager_ socket manager
    * @exception IOException IO exception
    *
    */
   /*package*/ ImServerSocketImpl(ServerSocket sock_, 
       SocketManager socketManager_) throws IOException
   {
      m_socket = sock_ ;
      m_socketManager = socketManager_;
   }

    /**
     * return the socket manager used by this socket.
     * @return the socket manager.
     */
    public SocketManager getSocketManager()
    {
        return m_socketManager;
    }

   /**
    * Method for accepting connections.
    *
    * @return a socket instance
    * @exception IOException IO exception
    *
    */
   public ImSocket accept() throws IOException
   {
      Socket sock = m_socket.accept();
      ImSocket retSock = new ImSocketImpl(sock, getSocketManager());
      return (retSock);
   }

   /**
    * Method to return the local port number.
    *
    * @return the port number we are listening on
    *
    */
   public int getLocalPort()
   {
      return (m_socket.getLocalPort());
   }

   /**
    * Method to close the socket.
    *
    * @exception IOException IO exception
    *
    */
   public void close() throws IOException
   {
      m_socket.close();
   }

   /**
    * Method to return the inet address on which
    * this server socket is bound.
    *
    * @return the inet address
    *
    */
   public InetAddress getInetAddress()
   {
      return (m_socket.getInetAddress());
   }

   /// The socket we are wrapping
   private ServerSocket m_socket;
    
   /// The socket manager.
   private SocketManager m_socketManager;
}

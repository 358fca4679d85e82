/*
 * Wraps an already created java.net.Socket and implements ImSocket by forwarding each call to it,
 * adding only the SocketManager that produced the socket and a remote flag.
 * DefaultSocketManager.createSocket and ImServerSocketImpl.accept construct instances and pass in
 * their manager, so getSocketManager tells a caller which manager the connection came from. All
 * state is set once in the constructor, apart from the remote flag, which callers can change at
 * any time.
 */
package com.torrono.cms.fc.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Instances come only from code in this package, because the constructor has package access.
 */
public class ImSocketImpl implements ImSocket
{
   /**
    * Constructor
    * @param socket_ socket
    * @param socketManager_ socket manager
    * @exception IOException IO exception
    */
   ImSocketImpl(Socket socket_, SocketManager socketManager_) throws IOException
   {
      // The socket is stored without a null check, so a null socket_ fails only later, with a
      // NullPointerException on the first forwarded call; nothing here throws the declared
      // IOException.
      m_socket = socket_ ;
      m_socketManager = socketManager_;
   }

   ////////////////////////////////////////////////////////////////////////////////
   // Methods that modify the behaviour of the underlying socket connectivity
   ////////////////////////////////////////////////////////////////////////////////

   /**
    * {@inheritDoc}
    */
   public InetAddress getInetAddress()
   {
      // Returns the remote peer address; java.net.Socket gives null while the socket is not
      // connected.
      return (getSocket().getInetAddress());
   }

   /**
    * {@inheritDoc}
    */
   public InetAddress getLocalAddress()
   {
      return (getSocket().getLocalAddress());
   }

   /**
    * {@inheritDoc}
    */
   public int getPort()
   {
      // Remote port of the peer; java.net.Socket returns 0 while unconnected.
      return (getSocket().getPort());
   }

   /**
    * {@inheritDoc}
    */
   public int getLocalPort()
   {
      return (getSocket().getLocalPort());
   }

   /**
    * {@inheritDoc}
    */
   public InputStream getInputStream() throws IOException
   {
      return (getSocket().getInputStream());
   }

   /**
    * {@inheritDoc}
    */
   public OutputStream getOutputStream() throws IOException
   {
      return (getSocket().getOutputStream());
   }

   ////////////////////////////////////////////////////////////////////////////////
   // Socket getters/setters
   ////////////////////////////////////////////////////////////////////////////////

   /**
    * {@inheritDoc}
    */
   public void setTcpNoDelay(boolean on) throws SocketException
   {
      getSocket().setTcpNoDelay(on);
   }

   /**
    * {@inheritDoc}
    */
   public boolean getTcpNoDelay() throws SocketException
   {
      return (getSocket().getTcpNoDelay());
   }

   /**
    * {@inheritDoc}
    */
   public void setSoLinger(boolean on, int linger) throws SocketException
   {
      // Same rules as java.net.Socket: linger is in seconds and is ignored when on is false.
      getSocket().setSoLinger(on, linger);
   }

   /**
    * {@inheritDoc}
    */
   public int getSoLinger() throws SocketException
   {
      return (getSocket().getSoLinger());
   }

   /**
    * {@inheritDoc}
    */
   public void setSoTimeout(int timeout) throws SocketException
   {
      // Timeout in milliseconds for blocking reads on the stream from getInputStream; 0 means wait
      // forever.
      getSocket().setSoTimeout(timeout);
   }

   /**
    * {@inheritDoc}
    */
   public int getSoTimeout() throws SocketException
   {
      return (getSocket().getSoTimeout());
   }

   /**
    * {@inheritDoc}
    */
   public void setSendBufferSize(int size) throws SocketException
   {
      getSocket().setSendBufferSize(size);
   }

   /**
    * {@inheritDoc}
    */
   public int getSendBufferSize() throws SocketException
   {
      return (getSocket().getSendBufferSize());
   }

   /**
    * {@inheritDoc}
    */
   public void setReceiveBufferSize(int size) throws SocketException
   {
      getSocket().setReceiveBufferSize(size);
   }

   /**
    * {@inheritDoc}
    */
   public int getReceiveBufferSize() throws SocketException
   {
      return (getSocket().getReceiveBufferSize());
   }

   /**
    * {@inheritDoc}
    */
   public void setKeepAlive(boolean on) throws SocketException
   {
      getSocket().setKeepAlive(on);
   }

   /**
    * {@inheritDoc}
    */
   public boolean getKeepAlive() throws SocketException
   {
      return (getSocket().getKeepAlive());
   }

   /**
    * {@inheritDoc}
    */
   public void shutdownInput() throws IOException
   {
      getSocket().shutdownInput();
   }

   /**
    * {@inheritDoc}
    */
   public void shutdownOutput() throws IOException
   {
      getSocket().shutdownOutput();
   }

   /**
    * {@inheritDoc}
    */
   public void close() throws IOException
   {
      // Closing the wrapped socket also closes the streams returned by getInputStream and
      // getOutputStream.
      getSocket().close();
   }

   /**
    * {@inheritDoc}
    */
   public String toString()
   {
      StringBuffer buf = new StringBuffer();
      buf.append("Socket[addr=");
      buf.append(getSocket().getInetAddress().toString());
      buf.append(",port=");
      buf.append(getSocket().getPort());
      buf.append(",localport=");
      buf.append(getSocket().getLocalPort());
      buf.append("]");
      return(buf.toString());
   }

   /**
    * Marks this socket as remote or not.
    */
   public void setRemote(boolean bRemote_)
   {
      // The flag is only stored and read back by isRemote; this class attaches no other behaviour
      // to it.
      m_bRemote = bRemote_;
   }

   /**
    * @return true if this socket is marked as remote
    */
   public boolean isRemote()
   {
      return (m_bRemote);
   }

    /**
     * {@inheritDoc}
     */
    public SocketManager getSocketManager()
    {
        return m_socketManager;
    }

   /**
    * return wrapped socket.
    * @return the socket
    */
   private Socket getSocket()
   {
      // Every forwarding method reaches the socket through this accessor instead of using the
      // field directly.
      return (m_socket);
   }

   ////////////////////////////////////////////////////////////////////////////////
   // Data Members
   ////////////////////////////////////////////////////////////////////////////////

   private boolean m_bRemote = false;

   /// Wrapped Socket
   private Socket m_socket;

   /// The socket manager
   private SocketManager m_socketManager;

}

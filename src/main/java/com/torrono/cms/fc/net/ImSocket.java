package com.torrono.cms.fc.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * This is a replacement for java.net.Socket.
 * It provides the same functionality and additionally exposes
 * the socket manager that created the socket.
 *
 */
public interface ImSocket
{
   /**
    * Addresses, ports, streams and the socket manager of this socket.
    */
public InetAddress getInetAddress();
   public InetAddress getLocalAddress();
    public SocketManager getSocketManager();
   public int getPort();
   public int getLocalPort();
   public InputStream getInputStream() throws IOException;
   public OutputStream getOutputStream() throws IOException;

    //
    // Socket getters/setters
    //
    /**
     * Socket options, shutdown and close, as in java.net.Socket.
     */
public void setTcpNoDelay(boolean on) throws SocketException;
   public boolean getTcpNoDelay() throws SocketException;
    public void setSoLinger(boolean on, int linger) throws SocketException;
    public int getSoLinger() throws SocketException;
   public void setSoTimeout(int timeout) throws SocketException;
   public int getSoTimeout() throws SocketException;
   public void setSendBufferSize(int size) throws SocketException;
   public int getSendBufferSize() throws SocketException;
   public void setReceiveBufferSize(int size) throws SocketException;
   public int getReceiveBufferSize() throws SocketException;
    public void setKeepAlive(boolean on) throws SocketException;
    public boolean getKeepAlive() throws SocketException;
    public void shutdownInput() throws IOException;
    public void shutdownOutput() throws IOException;
    public void close() throws IOException;
   public String toString();
   public void setRemote(boolean remote_);
   public boolean isRemote();

}

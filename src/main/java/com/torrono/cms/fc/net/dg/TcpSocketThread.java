/*
 * Receives length-prefixed messages over TCP and presents each one as a DatagramPacket to a single
 * SocketListener. The constructor starts run, which accepts one connection at a time and reads a
 * 4-byte length followed by that many bytes. It stamps the packet with the peer's address and port
 * and hands a copy to the listener. A reply through send goes to the connection last accepted,
 * writing only the payload bytes and then closing it, so each connection carries one request and
 * at most one reply.
 */
package com.torrono.cms.fc.net.dg;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.ServerSocket;
import java.net.Socket;

// thread to receive packets
// from a tcp server socket.
public class TcpSocketThread
    extends SocketThread
{
    public TcpSocketThread(ServerSocket socket, int bufSize, SocketListener listener)
    {
        m_serverSocket = socket;
        m_route        = new PortRoute(socket.getInetAddress(),
            socket.getLocalPort());
        System.out.println("DatagramSocketThread: created on port="
            +  socket.getLocalPort());

        m_buffer = new byte[bufSize];

        if (listener == null)
            throw new IllegalArgumentException("listener is null");

        m_listener = listener;

        // The thread is started last, after every field that run reads has been set.
        start();

    } // TcpSocketThread(ServerSocket, int, SocketListener)

    public int getPort()
    {
        return m_serverSocket.getLocalPort();
    } // getPort

    public String getHostAddress()
    {
        return m_serverSocket.getInetAddress().getHostAddress();
    } // getHostAddress

    public PortRoute getRoute()
    {
        return m_route;
    } // getRoute

    protected synchronized final void protectedClose()
        throws IOException
    {
        m_serverSocket.close();
        // no connection is open before the first accept or after a send
        if (m_socket != null)
            m_socket.close();
    } // protectedClose

    protected synchronized final void protectedSend(DatagramPacket packet)
        throws IOException
    {
        if (m_socket == null)
            throw new IOException("not connected");

        int remotePort = m_socket.getPort();
        // The packet's port must match the connected peer's port, so a reply addressed to an
        // earlier sender is refused.
        if (packet.getPort() != remotePort)
            throw new IOException("Socket was closed");

        m_socket.getOutputStream().write(packet.getData(), 0, packet.getLength());

        m_socket.close();
        m_socket = null;

    } // protectedSend(DatagramPacket)

    public void run()
    {
        DatagramPacket packet = null;

        while (!isClosed())
        {
            try
            {
                packet = new DatagramPacket(m_buffer, m_buffer.length);
                Socket socket = m_serverSocket.accept();
                // A newly accepted connection replaces any one still open from the previous
                // message.
                closeConnection();
                m_socket = socket;
                InputStream is = m_socket.getInputStream();
                DataInputStream dis = new DataInputStream(is);

                // length-prefixed message
                int byteCnt = dis.readInt();
                // Lengths above the constructor's bufSize are refused: with bufSize 1024 a prefix
                // of 2000 throws, the catch closes the connection, and the loop accepts again.
                if (byteCnt < 0 || byteCnt > m_buffer.length)
                    throw new IOException("invalid message length: " + byteCnt);
                byte[] byteBuf = new byte[byteCnt];
                packet = new DatagramPacket(byteBuf, byteBuf.length);
                // Blocks until all byteCnt bytes arrive; an early end of stream throws
                // EOFException.
                dis.readFully(byteBuf);

                packet.setAddress(m_socket.getInetAddress());
                packet.setPort(m_socket.getPort());

                notifyListeners(packet);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                closeConnection();
            }
        } // while not closed

    } // run()

    private synchronized void closeConnection()
    {
        if (m_socket != null)
        {
            try
            {
                m_socket.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            m_socket = null;
        }
    } // closeConnection()

    /**
     * The listener runs while this lock is held; a send from the listener on this thread re-enters
     * the lock, while other threads calling send wait.
     */
    private synchronized void notifyListeners(DatagramPacket packet)
    {
        DatagramPacket packetCopy = DatagramPacketUtil.getPacketCopy(packet);
        m_listener.receivePacketFromSocket(this, packetCopy);
    } // notifyListeners();

    private ServerSocket    m_serverSocket;
    private Socket          m_socket;
    private byte[]          m_buffer;
    private SocketListener  m_listener;
    private PortRoute       m_route;

} // TcpSocketThread

/*
 * Drives one remote route forever as a test client. Once a second it sends a numbered text
 * datagram from its own ephemeral-port DatagramSocket. It then blocks until a reply arrives and
 * checks that the reply came from the route's port. Any failure, including a reply from another
 * port, is printed and the loop continues with the next count.
 */
package com.torrono.cms.fc.net.dg.test;

import com.torrono.cms.fc.net.dg.PortRoute;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * DGSocketTestThread is a thread that sends and receives packets to a given
 * port. It does this indefinitely, and is used for testing.
 */
public class DGSocketTestThread extends Thread
{
    
    public DGSocketTestThread(int port)
        throws IOException
    {
        // InetAddress.getLocalHost can throw UnknownHostException, an IOException, which this
        // constructor passes on.
        this(new PortRoute(InetAddress.getLocalHost(), port));
    }
    
    /**
     * Create a new DGSocketTestThread.
     * 
     * @param route  remote route to which this thread sends messages
     * @throws IOException  if the datagram socket cannot be created
     */
    public DGSocketTestThread(PortRoute route)
        throws IOException
    {
        m_portRoute = route;
        // The socket must exist before start, since run uses it right away.
        m_socket = new DatagramSocket();
        start();
    }
    
    public int getRemotePort()
    {
        return m_portRoute.getPort();
    }
    
    public InetAddress getRemoteAddress()
    {
        return m_portRoute.getInetAddress();
    }

    public void run()
    {
        int cnt = 0;
        
        // send & receive messages infinitely
        while (true)
        {
            try
            {
                // send message
                try { Thread.sleep(1000); } catch (Exception ignore) {}
                // The third send to port 2000 carries "port=2000, cnt=3"; cnt increments even when
                // the send or receive fails.
                final String msg = new String("port=" + getRemotePort() 
                                        + ", cnt=" + (++cnt));
                final byte[] buf = msg.getBytes();
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                packet.setAddress(getRemoteAddress());
                packet.setPort(getRemotePort());
                System.out.println("DGSocketTestThread.run(): sending message"
                    + ", fromPort="
                    + m_socket.getLocalAddress().getHostAddress() + "/"
                    + m_socket.getLocalPort()
                    + ", toPort="
                    + packet.getAddress().getHostAddress() + "/"
                    + packet.getPort());

                m_socket.send(packet);

                // receive and process received message
                final byte[] recvBuf = new byte[1024];
                final DatagramPacket recvPacket = new DatagramPacket(recvBuf, 1024);
                // Blocks until any datagram arrives, as no timeout is set; a longer datagram is
                // truncated to the 1024-byte buffer.
                m_socket.receive(recvPacket);
                
                final String recvString = new String(recvPacket.getData(), 
                    0, recvPacket.getLength());
                final int recvPort = recvPacket.getPort();
                // Only the port is compared, not the address, and the thrown exception is caught
                // below so the loop goes on.
                if (recvPort != getRemotePort())
                {
                    throw new IllegalStateException(
                        "Received message from port="
                        + recvPacket.getAddress().getHostAddress() + "/"
                        + recvPacket.getPort() + ", expected port="
                        + getRemoteAddress().getHostAddress() + "/"
                        + getRemotePort());
                }
                   
                System.out.println("DGSocketTestThread: "
                    + cnt + ": port="
                    + getRemoteAddress().getHostAddress()
                    + "/" + getRemotePort()
                    + ", received message, msg=" + recvString);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } // for ever
        
    } // run()

    /**
     * Destination of every send and the expected source port of every reply.
     */
    private PortRoute   m_portRoute;
    private DatagramSocket m_socket;
    
} // DGSocketTestThread

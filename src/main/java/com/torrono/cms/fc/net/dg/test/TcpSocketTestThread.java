package com.torrono.cms.fc.net.dg.test;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

/**
 * TcpSocketTestThread is a thread that sends and receives packets to a given
 * port. It does this indefinitely, and is used for testing.
 */
public class TcpSocketTestThread extends Thread
{
    
    /**
     * Create a new TcpSocketTestThread.
     * 
     * @param port  remote port to which this thread sends messages
     * @throws IOException
     */
    public TcpSocketTestThread(int port)
        throws IOException
    {
        m_port = port;
        m_socket = new DatagramSocket();
        // The thread starts at once and its loop never ends.
        start();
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
                // Example text: "port=2000, cnt=1".
                final String msg = new String("port=" + m_port 
                                        + ", cnt=" + (++cnt));
                final byte[] buf = msg.getBytes();
                new Socket(InetAddress.getLocalHost(), m_port).close();
                
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                packet.setAddress(InetAddress.getLocalHost());
                packet.setPort(m_port);

                m_socket.send(packet);

                // receive and process received message
                final byte[] recvBuf = new byte[1024];
                // A reply longer than 1024 bytes is cut to 1024.
                final DatagramPacket recvPacket = new DatagramPacket(recvBuf, 1024);
                m_socket.receive(recvPacket);
                
                final String recvString = new String(recvPacket.getData(), 
                    0, recvPacket.getLength());
                final int recvPort = recvPacket.getPort();
                // Only the port is compared. A mismatch is thrown and printed by the catch, and
                // the loop continues.
                if (recvPort != m_port)
                {
                    throw new IllegalStateException(
                        "Received message from port="
                        + recvPacket.getPort() + ", expected port="
                        + m_port);
                }
                   
                System.out.println("DGSocketTestThread: "
                    + cnt + ": port="
                    + m_port
                    + ", received message, msg=" + recvString);
            }
            catch (Exception e)
            {
                // Any failure is printed and the next round starts after the pause.
                e.printStackTrace();
            }
        } // for ever
        
    } // run()

    private int   m_port;
    private DatagramSocket m_socket;
    
} // TcpSocketTestThread

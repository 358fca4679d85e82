/*
 * Runs an echo test against MultiInterfaceDatagramSocket. It opens the socket on a port range and
 * starts one DGSocketTestThread per route the socket reports. It then loops forever, receiving a
 * datagram and answering its sender with a short text naming the sender's port.
 */
package com.torrono.cms.fc.net.dg.test;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.net.dg.MultiInterfaceDatagramSocket;
import com.torrono.cms.fc.net.dg.PortRoute;

import java.net.DatagramPacket;

// tests MultiInterfaceDatagramSocket
public class MdgTestMain
{

    public static void main(String[] args)
    {
        CmsLog.initialize("mdg");

        try
        {
            int beginPort = 2000;
            int endPort = 2000;
            MultiInterfaceDatagramSocket socket = new MultiInterfaceDatagramSocket(
                    beginPort);
            // Adds ports beginPort+1 through endPort; with both set to 2000 the range is empty and
            // no port is added.
            for (int i = beginPort + 1; i <= endPort; i++)
                socket.addAllInterfaces(i);

            PortRoute[] routes = socket.getRoutes();

            // Each test thread sends to its route and waits for the reply that this loop sends
            // back.
            for (int i = 0; i < routes.length; i++)
                new DGSocketTestThread(routes[i]);

            // send & receive messages infinitely
            while (true)
            {
                // receive and process received message
                final byte[] recvBuf = new byte[1024];
                final DatagramPacket recvPacket = new DatagramPacket(
                    recvBuf, 1024);
                socket.receive(recvPacket);

                final String recvString = new String(recvPacket.getData(), 0,
                        recvPacket.getLength());

                System.out.println("MdgTestMain: received message"
                    + ", fromPort=" + recvPacket.getPort() 
                    + ", msg=" + recvString);

                final String sendString = new String("Sending to port="
                        + recvPacket.getPort());
                final byte[] sendBuf = sendString.getBytes();
                System.out.println("MdgTestMain: sending message"
                    + ", toPort=" + recvPacket.getPort());
                DatagramPacket sendPacket = new DatagramPacket(sendBuf,
                        sendBuf.length);
                // The reply goes to the received packet's address and port, and DGSocketTestThread
                // checks that port against its route.
                sendPacket.setPort(recvPacket.getPort());
                sendPacket.setAddress(recvPacket.getAddress());
                socket.send(sendPacket);
            } 
        }
        catch (Exception e)
        {
            // An exception anywhere, including in receive, leaves the loop and ends main; the
            // started test threads are not daemon threads, so the process keeps running.
            e.printStackTrace();
        }
    } // main

} // MdgTestMain

package com.torrono.cms.fc.net.dg;

import java.net.DatagramPacket;

/**
 * SocketListener listens to received data from a SocketThread.
 */
public interface SocketListener
{

    /**
     * Receives the packet from the socket.
     *
     * @param socketThread  socket thread from which packet was received
     * @param packet        data packet received
     */
    public void receivePacketFromSocket(SocketThread socketThread,
        DatagramPacket packet);

}

/*
 * Base for receiver threads that wrap a socket: close sets a closed flag before subclass-specific
 * shutdown, and send forwards to protectedSend, both under this object's lock.
 */
package com.torrono.cms.fc.net.dg;

import java.io.IOException;
import java.net.DatagramPacket;

// an abstract class to receive udp messages from a socket.
public abstract class SocketThread extends Thread
{

    public synchronized void close()
        throws IOException
    {
        // Set before protectedClose so that a receive loop woken by the close exits instead of
        // retrying.
        m_isClosed = true;
        protectedClose();
    } // close

    public abstract PortRoute getRoute();
    public abstract int getPort();
    public abstract String getHostAddress();

    protected abstract void protectedClose()
        throws IOException;

    public synchronized boolean isClosed()
    {
        return m_isClosed;
    }

    public synchronized void send(DatagramPacket packet)
        throws IOException
    {
        protectedSend(packet);
    }

    protected abstract void protectedSend(DatagramPacket packet)
        throws IOException;

    private boolean m_isClosed = false;
} // SocketThread

/*
 * Gives RMI plain server sockets and reports each bound port to RmiRegistry, which then serves it
 * from getPort when the registry was created on a non-positive port. Equality and hashing follow
 * the one-byte pattern.
 */
package com.torrono.cms.fc.net.rmi;

import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;

public class RmiServerSocket implements RMIServerSocketFactory {

    public RmiServerSocket() {
        this.m_pattern = Byte.MIN_VALUE;
    }

    public RmiServerSocket(byte pattern) {
        this.m_pattern = pattern;
    }

    public ServerSocket createServerSocket(int port) throws IOException {

        ServerSocket serverSocket = new ServerSocket(port);
        // getLocalPort gives the real bound port even when port is 0; setPort throws
        // IllegalStateException if a positive port is already recorded.
        RmiRegistry.setPort(serverSocket.getLocalPort());
        ms_logger.info("RmiServerSocket.createServerSocket( " + port + " ) assigned port: " + serverSocket.getLocalPort());
        return serverSocket;
    }

    public int hashCode() {
        return this.m_pattern;
    }

    public boolean equals(Object obj) {
        return getClass() == obj.getClass() && this.m_pattern == ((RmiServerSocket) obj).m_pattern;
    }

    private byte m_pattern;
    private static CmsLogger ms_logger = CmsLogger.getLogger(RmiServerSocket.class);
}

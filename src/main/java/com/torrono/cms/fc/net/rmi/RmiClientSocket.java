/*
 * Gives RMI plain client sockets: createSocket opens a socket to the given host and port and logs
 * the call. Instances hash and compare equal by their one-byte pattern, which the no-argument
 * constructor sets to Byte.MIN_VALUE. RmiRegistry passes a default instance when it creates a
 * registry on a non-positive port.
 */
package com.torrono.cms.fc.net.rmi;

import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

public class RmiClientSocket implements RMIClientSocketFactory, Serializable {

    public RmiClientSocket() {
        this.m_pattern = Byte.MIN_VALUE;
    }

    public RmiClientSocket(byte pattern) {
        this.m_pattern = pattern;
    }

    public Socket createSocket(String host, int port) throws IOException {

        Socket socket = new Socket(host, port);
        ms_logger.info("RmiClientSocket.createSocket( "+host+", "+port+" )");

        return socket;
    }


    public int hashCode() {
        return this.m_pattern;
    }

    public boolean equals(Object obj) {
        return getClass() == obj.getClass() &&
               this.m_pattern == ((RmiClientSocket)obj).m_pattern;
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private byte m_pattern;
    /**
     * Resolves the class once through loadClass and caches it in ms_classRef to name the logger; a
     * missing class surfaces as NoClassDefFoundError.
     */
    private static CmsLogger ms_logger = CmsLogger.getLogger((RmiClientSocket.ms_classRef == null ? (ms_classRef = loadClass("com.torrono.cms.fc.net.rmi.RmiClientSocket")) : RmiClientSocket.ms_classRef));
    static Class ms_classRef;
}

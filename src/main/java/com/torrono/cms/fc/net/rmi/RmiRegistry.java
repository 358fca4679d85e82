package com.torrono.cms.fc.net.rmi;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Creates and holds a single rmi registry for this process.
 */
public class RmiRegistry {

    /**
     * call this function to set the System property:
     * java.rmi.server.hostname to the local host name
     */
    public static void setUseLocalHostName() {
        try {
            // The host name is lowercased before it is stored. Any lookup failure is printed and
            // rethrown as IllegalStateException.
            System.setProperty("java.rmi.server.hostname",
                    InetAddress.getLocalHost().getHostName().toLowerCase());
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException(ex.getMessage());
        }
    }

    /**
     * create an rmi registry (usually done on the server side).
     * <p>
     * if the port parameter is positive, the registry is created using
     * <code> LocateRegistry.createRegistry(int port)</code> and
     * the port number is set to that same value.
     *</p><p>
     * if the port parameter is specified to be non-positive, then the registry
     * is created using: <br>
     * <br>
     * <code> LocateRegistry.createRegistry(port, RmiClientSocket, RmiServerSocket) </code>
     *</br>
     * and the actual port number is assigned by the RmiServerSocket when it
     * creates its server socket. After that, <code>getPort()</code>
     * returns the assigned port number.
     *</p>
     * @param port - if port is greater than zero, then that port is used
     * to create the RMI registry. If port is zero or less, an ephemeral port
     * is used.
     * @return Rmi registry object
     */
    public synchronized static Registry createRmiRegistry(int port)
        throws java.rmi.RemoteException {

        // Only the first call creates the registry. Later calls return that registry and ignore
        // their port argument.
        if (ms_registry == null) {
            if (port > 0) {
                ms_registry = LocateRegistry.createRegistry(port);
                // An explicit port is recorded at once. The ephemeral branch leaves ms_port at 0
                // until RmiServerSocket reports the bound port through setPort.
                ms_port = port;
            } else {
                // With port 0 the system picks a free port. RmiServerSocket.createServerSocket
                // then passes the real port to setPort, after which getPort returns it.
                ms_registry = LocateRegistry.createRegistry(port,
                        new RmiClientSocket(), new RmiServerSocket());
            }
        }

        return ms_registry;
    }

    public static synchronized Registry createRmiRegistry()
        throws java.rmi.RemoteException {

        // Same as createRmiRegistry(0): an ephemeral port reported back by RmiServerSocket.
        return createRmiRegistry(0);
    }

    /**
     * get the registry. if createRegistry has been called, it will return that
     * object. If it has not been called, it will throw an IllegalStateException.
     */
    public synchronized static Registry getRmiRegistry() {

        if (ms_registry == null) {
            throw new IllegalStateException("Rmi registry has not been created yet");
        }

        return ms_registry;
    }

    /**
     * get the port number
     * if the port has not been explicitly assigned in a call to <code>createRmiRegistry()</code>
     * and it has not been set by <code>RmiServerSocket.createServerSocket()</code>, then
     * this function will return 0;
     */
    public static synchronized int getPort() {

        return ms_port;
    }

    static synchronized void setPort(int port) {

        // Once a positive port is recorded, any further call throws. A non-positive value does not
        // block a later call.
        if (ms_port > 0) {
            throw new IllegalStateException("rmi port was already set");
        }
        ms_port = port;
    }

    private static Registry ms_registry = null;

    // set by call to setPort -- from call back in <code>RmiServerSocket.createServerSocket()</code>
    private static int ms_port = 0;
}

/*
 * Echo server and self-test for RMI connectivity. main exports an RmiTestServer, creates a
 * registry on PORT_NUMBER, binds the object under OBJECT_NAME, then looks it up and calls
 * sendMsg("hello") once, and again about every second in an endless loop. sendMsg returns its
 * argument unchanged, so each printed reply reads hello. HOST_NAME, PORT_NUMBER and OBJECT_NAME
 * are public statics that RmiTestClient reads to reach the same registry and name.
 */
package com.torrono.cms.fc.net.rmi;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.security.Security;

public class RmiTestServer extends UnicastRemoteObject implements RmiTestInterface {
    // echo server used to test RMI connectivity
    public RmiTestServer() throws IOException {
        super();
    }

    public String sendMsg(String msg) {

        return msg;
    }

    public static void main(String args[]) {
        // networkaddress.cache.ttl of 10 seconds limits how long resolved host addresses are
        // cached, so the loop's lookups see address changes.
        Security.setProperty("networkaddress.cache.ttl", "10");
        // java.rmi.server.hostname sets the host name placed in exported stubs, so callers connect
        // back to that name rather than to the local address.
        System.setProperty("java.rmi.server.hostname", "rmi-test-host.example");
        System.setProperty("java.rmi.server.logCalls", "true");
        System.setProperty("sun.rmi.server.exceptionTrace", "true");
        RmiTestServer rmiTestObject = null;
        Registry rmiRegistry = null;
        int msgCnt = 0;
        try {
            msgCnt++;
            rmiTestObject = new RmiTestServer();
            rmiRegistry = LocateRegistry.createRegistry(PORT_NUMBER);
            rmiRegistry.rebind(OBJECT_NAME, rmiTestObject);
            System.out.println("Created registry on port " + PORT_NUMBER);
            RmiTestInterface rmiTest = (RmiTestInterface) rmiRegistry.lookup(OBJECT_NAME);
            System.out.println("rmiTestObject=" + rmiTest);
            String returnMsg = rmiTest.sendMsg("hello");
            System.out.println("" + msgCnt + ": Received response: " + returnMsg);
            Thread.sleep(1000);
            if (msgCnt % 10 == 0) {
                System.out.println("unbinding " + OBJECT_NAME);
                rmiRegistry.unbind(OBJECT_NAME);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        while (true) {
            msgCnt++;
            try {
                System.out.println("HostAddress=" + InetAddress.getLocalHost().getHostAddress());
                System.out.println("rmi-test-host.example: HostAddress=" + InetAddress.getByName("rmi-test-host.example"));
                // Each pass stands alone: any failure, including one left over from setup, is
                // printed and followed by a one-second pause before the next try.
                RmiTestInterface rmiTest = (RmiTestInterface) rmiRegistry.lookup(OBJECT_NAME);
                System.out.println("rmiTestObject=" + rmiTest);
                String returnMsg = rmiTest.sendMsg("hello");
                System.out.println("" + msgCnt + ": Received response: " + returnMsg);
                Thread.sleep(1000);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag instead of dropping it; the loop itself does not
                    // stop when interrupted.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
    public static int PORT_NUMBER = 8100;

    public static String HOST_NAME = "rmi-test-host.example";

    public static String OBJECT_NAME = "rmi.test.object";
}

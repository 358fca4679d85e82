/*
 * Command-line probe that looks up RmiTestServer's echo object through the registry at
 * RmiTestServer's host name and port, calls sendMsg("hello"), and prints the resolved host address
 * and the reply, roughly every two seconds. Each failure is printed and the loop goes on, so it
 * runs until the process is stopped.
 */
package com.torrono.cms.fc.net.rmi;

import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class RmiTestClient {

    public RmiTestClient() {
    }

    public static void main(String args[]) {

        try {
            // A ten-second address cache lifetime lets the loop's repeated name lookups see a
            // changed address for the host.
            System.setProperty("sun.net.inetaddr.ttl", "10");
            System.setProperty("java.rmi.server.logCalls", "true");
            System.setProperty("sun.rmi.server.exceptionTrace", "true");
            Registry rmiRegistry = null;
            rmiRegistry = LocateRegistry.getRegistry(RmiTestServer.HOST_NAME, RmiTestServer.PORT_NUMBER);
            int msgCnt = 0;
            while (true) {
                msgCnt++;
                try {
                    System.out.println("rmi-test-host.example: HostAddress=" + InetAddress.getByName("rmi-test-host.example"));
                    // The registry stub is fetched again on every pass rather than reusing the one
                    // obtained before the loop.
                    rmiRegistry = LocateRegistry.getRegistry(RmiTestServer.HOST_NAME, RmiTestServer.PORT_NUMBER);
                    RmiTestInterface rmiTestObject = (RmiTestInterface) rmiRegistry.lookup(RmiTestServer.OBJECT_NAME);
                    System.out.println("rmiTestObject=" + rmiTestObject);
                    String returnMsg = rmiTestObject.sendMsg("hello");
                    System.out.println("" + msgCnt + ": Received response: " + returnMsg);
                    Thread.sleep(1000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception ex) {
                }


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

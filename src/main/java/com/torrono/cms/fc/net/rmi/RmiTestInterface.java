/*
 * Remote interface for the echo test: sendMsg returns a string across RMI.
 */
package com.torrono.cms.fc.net.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RmiTestInterface extends Remote {
    public String sendMsg(String msg) throws RemoteException;
}

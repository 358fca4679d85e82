/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.ddframework.intf;

import com.fujitsu.iflow.common.exceptions.DdfOperationFailed;
import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.fujitsu.iflow.dmsadapter.intf.DmsSession;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the directory/DMS adapter the engine logs users in through. The signatures
 * fix the RMI method hashes of the checked-in DDAdapterImpl_Stub/_Skel.
 */
public interface DdFramework extends Remote
{
    DirSession getDirSession(long sessionId) throws DdfOperationFailed, RemoteException;

    DmsSession getDmsSession(long sessionId) throws DdfOperationFailed, RemoteException;

    long login(String userName, String password) throws DdfOperationFailed, RemoteException;

    void logout(long sessionId) throws DdfOperationFailed, RemoteException;

    void resetUsersList(long sessionId) throws DdfOperationFailed, RemoteException;

    void setDebugLevel(int level, String parms, String parms2) throws RemoteException;
}

/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.notificationadapters.emailadapter.intf;

import com.fujitsu.iflow.common.exceptions.EmailOperationFailed;
import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the e-mail adapter the engine hands its mails to. The signatures fix the
 * RMI method hashes of the checked-in EmailAdapterImpl_Stub/_Skel.
 */
public interface EmailAdapter extends Remote
{
    boolean isReady() throws EmailOperationFailed, RemoteException;

    void sendEmail(EmailMessage message) throws EmailOperationFailed, RemoteException;

    void setDebugLevel(int level, String name, String adapter) throws RemoteException;
}

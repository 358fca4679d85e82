package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.dmsadapter.intf.DmsSession;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * A document-management session exported over RMI, handed out by DDAdapterImpl.getDmsSession.
 * The engine's DmsSession interface asks for no operations, so it only carries the remote
 * reference.
 */
public class DmsSessionImpl extends UnicastRemoteObject implements DmsSession {

  public DmsSessionImpl() throws RemoteException {
    super();
  }
}

package com.torrono.cms.fc.net.msgrouter;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the interface that defines a listener and router used for the mesh of
 * routers used by clusters and servers.
 */
public interface RouterServer extends Remote
{
    /**
     * The size of the queue.
     */
    public static final long MAX_QUEUE_SIZE = 10000;

    /**
     * Every method declares RemoteException because the interface extends Remote and is used
     * through RMI stubs. MAX_QUEUE_SIZE is 10000 pending messages; RouterRemoteListenerThread only
     * warns past it, while RouterLocalListenerThread clears its queue at that size.
     */
    public RouterId getRouterId() throws RemoteException;
    
    /**
     * Will forward the message to any external routers that are not senders.
     * Will also forward the message to all local routers that are not the sender.
     *  
     * @throws RemoteException if there is a problem with comm.
     */
    public void forwardMsg(RouterMsg msg) throws RemoteException;

    /**
     * Add a listener to a router on the same remote machine, passing its own
     * stub so that it can receive messages.
     * 
     * @param id Remote router ID
     * @param stub The stub to the remote router
     * @throws RemoteException
     */
    public void addLocalHostListener(RouterId id, RouterServer stub) throws RemoteException;

    /**
     * Add a listener to a router on another machine, passing its own stub so
     * that it can receive messages.
     * 
     * @param id Remote router ID
     * @param stub The stub to the remote router
     * @throws RemoteException
     */
    public void addExternalHostListener(RouterId id, RouterServer stub) throws RemoteException;

    /**
     * Remove a remote router listener
     * 
     * @param id Remote router ID
     * @throws RemoteException
     */
    public void removeRemoteListener(RouterId id) throws RemoteException;

    /**
     * Get the outgoing message queue size
     * 
     * @return The outbound queue size
     * @throws RemoteException
     */
    public long getQueueSize() throws RemoteException;
}

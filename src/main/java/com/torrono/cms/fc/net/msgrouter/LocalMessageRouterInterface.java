package com.torrono.cms.fc.net.msgrouter;

/**
 * Interface abstracting methods used by router listener thread 
 * to communicate with the router
 */
public interface LocalMessageRouterInterface {

    /**
     * Routes msg to the local listener callbacks
     */
    public void routeMsgToLocalProcessListeners (RouterMsg  msg);
    
    /**
     * Gets the local router id
     */
    public RouterId getRouterId ();

    /**
     * Removes the reliable listener 
     */
    public void removeReliableListener (RouterId routerId);
}

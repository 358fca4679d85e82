package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;

/**
  * This interface describes the fc methods that a
  * PmClient will need to perform to manage the FC.
  */
public interface PmClientCommands extends PmClientRemoteCommands
{

    /**
     * validates the password for the associated cluster
     *
     * @param clusterName_ Name of cluster.
     * @param password_ Password to use.
     */
    public void validatePassword ( String clusterName_, String password_ )
        throws RemoteException;

    /**
     * This method will load the configuration of the given cluster.
     *
     * @param clusterName_ Name of cluster.
     */
    public PmClusterConfig loadConfiguration (String clusterName_)
        throws RemoteException;

    /**
     * This will save the Pm Configuration.
     *
     * @param pmConfiguration_ PmConfiguration to save.
     */
    public void saveConfiguration( PmClusterConfig pmConfiguration_ )
        throws RemoteException;
}

/*
 * An RMI RemoteException for finding more than one cluster on the same machine. It carries a
 * default message, a caller's message, or a message and cause.
 */
package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;

public class MultipleClustersOnSameMachineException extends RemoteException
{
    /**
     * Constructor for MultipleClustersOnSameMachineException.
     */
    public MultipleClustersOnSameMachineException()
    {
        super("Can not run multiple clusters on same machine");
    }
    
    
    /**
     * Constructor for MultipleClustersOnSameMachineException.
     * 
     * @param string
     *            String
     */
    public MultipleClustersOnSameMachineException(String string)
    {
        super(string);
    }
    
    
    /**
     * Constructor for MultipleClustersOnSameMachineException.
     * 
     * @param string
     *            String
     */
    public MultipleClustersOnSameMachineException(String string, Throwable e)
    {
        // RemoteException keeps the cause in its detail field and returns it from getCause.
        super(string, e);
    }
}

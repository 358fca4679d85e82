/*
 * Thrown by ProgramAdapter.start when a process already exists; it is an IOException through
 * RemoteException.
 */
package com.torrono.cms.fc.pm;

public class ProgramAlreadyStartedException extends ProgramStartupException {

    public ProgramAlreadyStartedException() {
        super("Program was already started");
    }

    public ProgramAlreadyStartedException(String msg) {
        super(msg);
    }
    
} // end class ProgramAlreadyStartedException

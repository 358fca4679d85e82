/*
 * Checked RemoteException raised by ProgramAdapter startup. The no-argument form supplies a
 * default message, and another form keeps a cause.
 */
package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;

public class ProgramStartupException extends RemoteException {

    public ProgramStartupException() {
        super("Could not startup program");
    }

    public ProgramStartupException(String msg) {
        super(msg);
    }

    public ProgramStartupException(String msg, Throwable e) {
        super(msg, e);
    }

} // end class ProgramStartupException

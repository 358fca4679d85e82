/*
 * Checked RemoteException for a failed program stop. It carries a default message, a given
 * message, or a message with a cause.
 */
package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;

public class ProgramStopException extends RemoteException {

    public ProgramStopException() {
        super("Could not stop program");
    }

    public ProgramStopException(String msg) {
        super(msg);
    }

    public ProgramStopException(String msg, Throwable e) {
        super(msg, e);
    }

} // end class ProgramStopException

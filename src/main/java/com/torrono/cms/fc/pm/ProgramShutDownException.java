/*
 * Checked RemoteException subclass for program shutdown, created either with or without a message.
 */
package com.torrono.cms.fc.pm;

import java.rmi.RemoteException;

public class ProgramShutDownException extends RemoteException {

    public ProgramShutDownException() {
        super();
    }

    public ProgramShutDownException(String msg) {
        super(msg);
    }

} // end class ProgramShutDownException

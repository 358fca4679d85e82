/*
 * Its constructors pass every argument unchanged to DatabaseException and on to SystemException,
 * so catching either parent also catches this one.
 */
package com.torrono.cms.exceptions.database;

/**
 * Connection; a DatabaseException.
 */
public class ConnectionException extends DatabaseException {
    public ConnectionException() {
        // getDescription is static, so calling it before super is legal; with no arguments the
        // message is "Connection Exception".
        super(getDescription());
    }

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(int code) {
        // Only a code is passed; the description text is not added here.
        super(code);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public ConnectionException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public ConnectionException(String message, int code) {
        super(message, code);
    }

    public ConnectionException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Connection Exception";
    }
}

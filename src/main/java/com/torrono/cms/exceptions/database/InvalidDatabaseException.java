/*
 * A distinct DatabaseException subtype whose constructors add no logic and forward each argument
 * in the order given, so a handler for DatabaseException or SystemException catches it.
 */
package com.torrono.cms.exceptions.database;

/**
 * Invalid Database; a DatabaseException.
 */
public class InvalidDatabaseException extends DatabaseException {
    public InvalidDatabaseException() {
        // A static call is allowed before super; it gives the default message "Invalid Database
        // Exception".
        super(getDescription());
    }

    public InvalidDatabaseException(String message) {
        super(message);
    }

    public InvalidDatabaseException(int code) {
        super(code);
    }

    public InvalidDatabaseException(Throwable cause) {
        // With only a cause, no description text is passed up.
        super(cause);
    }

    public InvalidDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidDatabaseException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidDatabaseException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidDatabaseException(String message, int code) {
        super(message, code);
    }

    public InvalidDatabaseException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Database Exception";
    }
}

/*
 * Its own subtype of DatabaseException; every constructor forwards unchanged, so message, code and
 * cause handling belong to SystemException, and catch blocks for either parent receive it.
 */
package com.torrono.cms.exceptions.database;

/**
 * Database Unavailable; a DatabaseException.
 */
public class DatabaseUnavailableException extends DatabaseException {
    public DatabaseUnavailableException() {
        // The static getDescription can run before super, unlike an instance method; it supplies
        // "Database Unavailable Exception".
        super(getDescription());
    }

    public DatabaseUnavailableException(String message) {
        super(message);
    }

    public DatabaseUnavailableException(int code) {
        super(code);
    }

    public DatabaseUnavailableException(Throwable cause) {
        super(cause);
    }

    public DatabaseUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public DatabaseUnavailableException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public DatabaseUnavailableException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public DatabaseUnavailableException(String message, int code) {
        super(message, code);
    }

    public DatabaseUnavailableException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        // The no-argument constructor is the one constructor here that uses this literal.
        return "Database Unavailable Exception";
    }
}

package com.torrono.cms.exceptions.database;

import com.torrono.cms.exceptions.base.SystemException;

/**
 * Base of the database exceptions. Handlers catching SystemException also receive every database
 * failure.
 */
public class DatabaseException extends SystemException {
    public DatabaseException() {
        super(getDescription());
    }

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(int code) {
        super(code);
    }

    public DatabaseException(Throwable cause) {
        super(cause);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DatabaseException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public DatabaseException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public DatabaseException(String message, int code) {
        super(message, code);
    }

    public DatabaseException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Database Exception";
    }
}

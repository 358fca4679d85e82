package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class InvalidAssignmentException extends LibraryException {
    public InvalidAssignmentException() {
        super(getDescription());
    }

    public InvalidAssignmentException(String message) {
        super(message);
    }

    public InvalidAssignmentException(int code) {
        super(code);
    }

    public InvalidAssignmentException(Throwable cause) {
        super(cause);
    }

    public InvalidAssignmentException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidAssignmentException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidAssignmentException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidAssignmentException(String message, int code) {
        super(message, code);
    }

    public InvalidAssignmentException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Assignment Exception";
    }
}

package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class CannotChangeSecurityUsageException extends LibraryException {
    public CannotChangeSecurityUsageException() {
        super(getDescription());
    }

    public CannotChangeSecurityUsageException(String message) {
        super(message);
    }

    public CannotChangeSecurityUsageException(int code) {
        super(code);
    }

    public CannotChangeSecurityUsageException(Throwable cause) {
        super(cause);
    }

    public CannotChangeSecurityUsageException(String message, Throwable cause) {
        super(message, cause);
    }

    public CannotChangeSecurityUsageException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public CannotChangeSecurityUsageException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public CannotChangeSecurityUsageException(String message, int code) {
        super(message, code);
    }

    public CannotChangeSecurityUsageException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Cannot Change Security Usage Exception";
    }
}

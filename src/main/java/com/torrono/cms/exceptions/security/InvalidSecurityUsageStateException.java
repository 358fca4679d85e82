package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class InvalidSecurityUsageStateException extends LibraryException {
    public InvalidSecurityUsageStateException() {
        super(getDescription());
    }

    public InvalidSecurityUsageStateException(String message) {
        super(message);
    }

    public InvalidSecurityUsageStateException(int code) {
        super(code);
    }

    public InvalidSecurityUsageStateException(Throwable cause) {
        super(cause);
    }

    public InvalidSecurityUsageStateException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSecurityUsageStateException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidSecurityUsageStateException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidSecurityUsageStateException(String message, int code) {
        super(message, code);
    }

    public InvalidSecurityUsageStateException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Security Usage State Exception";
    }
}

package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class InvalidTrusteeException extends LibraryException {
    public InvalidTrusteeException() {
        super(getDescription());
    }

    public InvalidTrusteeException(String message) {
        super(message);
    }

    public InvalidTrusteeException(int code) {
        super(code);
    }

    public InvalidTrusteeException(Throwable cause) {
        super(cause);
    }

    public InvalidTrusteeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidTrusteeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidTrusteeException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidTrusteeException(String message, int code) {
        super(message, code);
    }

    public InvalidTrusteeException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Trustee Exception";
    }
}

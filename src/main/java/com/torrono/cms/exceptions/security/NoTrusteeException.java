package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class NoTrusteeException extends LibraryException {
    public NoTrusteeException() {
        super(getDescription());
    }

    public NoTrusteeException(String message) {
        super(message);
    }

    public NoTrusteeException(int code) {
        super(code);
    }

    public NoTrusteeException(Throwable cause) {
        super(cause);
    }

    public NoTrusteeException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoTrusteeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public NoTrusteeException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public NoTrusteeException(String message, int code) {
        super(message, code);
    }

    public NoTrusteeException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "No Trustee Exception";
    }
}

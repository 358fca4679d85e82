package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class InvalidACLException extends LibraryException {
    public InvalidACLException() {
        super(getDescription());
    }

    public InvalidACLException(String message) {
        super(message);
    }

    public InvalidACLException(int code) {
        super(code);
    }

    public InvalidACLException(Throwable cause) {
        super(cause);
    }

    public InvalidACLException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidACLException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidACLException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidACLException(String message, int code) {
        super(message, code);
    }

    public InvalidACLException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid ACL Exception";
    }
}

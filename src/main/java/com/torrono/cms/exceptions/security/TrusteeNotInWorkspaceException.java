package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class TrusteeNotInWorkspaceException extends LibraryException {
    public TrusteeNotInWorkspaceException() {
        super(getDescription());
    }

    public TrusteeNotInWorkspaceException(String message) {
        super(message);
    }

    public TrusteeNotInWorkspaceException(int code) {
        super(code);
    }

    public TrusteeNotInWorkspaceException(Throwable cause) {
        super(cause);
    }

    public TrusteeNotInWorkspaceException(String message, Throwable cause) {
        super(message, cause);
    }

    public TrusteeNotInWorkspaceException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TrusteeNotInWorkspaceException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TrusteeNotInWorkspaceException(String message, int code) {
        super(message, code);
    }

    public TrusteeNotInWorkspaceException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Trustee Not In Workspace Exception";
    }
}

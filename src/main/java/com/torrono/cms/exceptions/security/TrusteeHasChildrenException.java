package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class TrusteeHasChildrenException extends LibraryException {
    public TrusteeHasChildrenException() {
        super(getDescription());
    }

    public TrusteeHasChildrenException(String message) {
        super(message);
    }

    public TrusteeHasChildrenException(int code) {
        super(code);
    }

    public TrusteeHasChildrenException(Throwable cause) {
        super(cause);
    }

    public TrusteeHasChildrenException(String message, Throwable cause) {
        super(message, cause);
    }

    public TrusteeHasChildrenException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TrusteeHasChildrenException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TrusteeHasChildrenException(String message, int code) {
        super(message, code);
    }

    public TrusteeHasChildrenException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Trustee Has Children Exception";
    }
}

/*
 * Carries no state of its own: each constructor passes its arguments unchanged to the
 * LibraryException constructor with the same parameter list, so code, message and cause are stored
 * and read there.
 */
package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class TrusteeNotInSelfNominationEnabledWorkspaceException extends LibraryException {
    public TrusteeNotInSelfNominationEnabledWorkspaceException() {
        // Passes this class's description text as the message and no code, so the code is whatever
        // LibraryException's message-only constructor leaves.
        super(getDescription());
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(String message) {
        super(message);
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(int code) {
        super(code);
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(Throwable cause) {
        super(cause);
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(String message, Throwable cause) {
        super(message, cause);
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    /**
     * This constructor and the next take the same two values in opposite order, and each goes to
     * the parent overload with that order, so callers may pass message and code either way round.
     */
    public TrusteeNotInSelfNominationEnabledWorkspaceException(String message, int code) {
        super(message, code);
    }

    public TrusteeNotInSelfNominationEnabledWorkspaceException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Trustee Not In Self Nomination Enabled Workspace Exception";
    }
}

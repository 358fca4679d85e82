package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class TrusteeHasMembersException extends LibraryException {
    public TrusteeHasMembersException() {
        super(getDescription());
    }

    public TrusteeHasMembersException(String message) {
        super(message);
    }

    public TrusteeHasMembersException(int code) {
        super(code);
    }

    public TrusteeHasMembersException(Throwable cause) {
        super(cause);
    }

    public TrusteeHasMembersException(String message, Throwable cause) {
        super(message, cause);
    }

    public TrusteeHasMembersException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TrusteeHasMembersException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TrusteeHasMembersException(String message, int code) {
        super(message, code);
    }

    public TrusteeHasMembersException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Trustee Has Members Exception";
    }
}

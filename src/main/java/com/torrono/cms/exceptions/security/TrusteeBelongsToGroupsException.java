package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class TrusteeBelongsToGroupsException extends LibraryException {
    public TrusteeBelongsToGroupsException() {
        super(getDescription());
    }

    public TrusteeBelongsToGroupsException(String message) {
        super(message);
    }

    public TrusteeBelongsToGroupsException(int code) {
        super(code);
    }

    public TrusteeBelongsToGroupsException(Throwable cause) {
        super(cause);
    }

    public TrusteeBelongsToGroupsException(String message, Throwable cause) {
        super(message, cause);
    }

    public TrusteeBelongsToGroupsException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TrusteeBelongsToGroupsException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TrusteeBelongsToGroupsException(String message, int code) {
        super(message, code);
    }

    public TrusteeBelongsToGroupsException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Trustee Belongs To Groups Exception";
    }
}

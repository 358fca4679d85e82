package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class PrivilegeNotFoundException extends LibraryException {
    public PrivilegeNotFoundException() {
        super(getDescription());
    }

    public PrivilegeNotFoundException(String message) {
        super(message);
    }

    public PrivilegeNotFoundException(int code) {
        super(code);
    }

    public PrivilegeNotFoundException(Throwable cause) {
        super(cause);
    }

    public PrivilegeNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrivilegeNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public PrivilegeNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public PrivilegeNotFoundException(String message, int code) {
        super(message, code);
    }

    public PrivilegeNotFoundException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Privilege Not Found Exception";
    }
}

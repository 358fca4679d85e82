package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class NotEnoughPermissionException extends LibraryException {
    public NotEnoughPermissionException() {
        super(getDescription());
    }

    public NotEnoughPermissionException(String message) {
        super(message);
    }

    public NotEnoughPermissionException(int code) {
        super(code);
    }

    public NotEnoughPermissionException(Throwable cause) {
        super(cause);
    }

    public NotEnoughPermissionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotEnoughPermissionException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public NotEnoughPermissionException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public NotEnoughPermissionException(String message, int code) {
        super(message, code);
    }

    public NotEnoughPermissionException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Not Enough Permission Exception";
    }
}

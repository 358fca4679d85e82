/*
 * Has no fields: each constructor hands its arguments, in order, to the VerificationException
 * constructor with the same parameter list, where message, code and cause are kept.
 */
package com.torrono.cms.exceptions.verification;

/**
 * Invalid Property; a VerificationException.
 */
public class InvalidPropertyException extends VerificationException {
    public InvalidPropertyException() {
        // The default message is this class's description text, with no code and no cause.
        super(getDescription());
    }

    public InvalidPropertyException(String message) {
        super(message);
    }

    public InvalidPropertyException(int code) {
        super(code);
    }

    public InvalidPropertyException(Throwable cause) {
        super(cause);
    }

    public InvalidPropertyException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidPropertyException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidPropertyException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidPropertyException(String message, int code) {
        // This constructor and the next accept message and code in either order; both reach the
        // parent overload with that same order.
        super(message, code);
    }

    public InvalidPropertyException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Property Exception";
    }
}

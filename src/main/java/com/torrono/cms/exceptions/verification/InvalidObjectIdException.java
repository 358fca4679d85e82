/*
 * Forwards every constructor unchanged to VerificationException and adds nothing but its type and
 * default text, so handlers tell it apart from the other verification errors only by its class.
 */
package com.torrono.cms.exceptions.verification;

/**
 * Invalid Object Id; a VerificationException.
 */
public class InvalidObjectIdException extends VerificationException {
    public InvalidObjectIdException() {
        // Message only, taken from getDescription; to carry a code as well, use one of the
        // overloads taking an int.
        super(getDescription());
    }

    public InvalidObjectIdException(String message) {
        super(message);
    }

    public InvalidObjectIdException(int code) {
        super(code);
    }

    public InvalidObjectIdException(Throwable cause) {
        super(cause);
    }

    public InvalidObjectIdException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidObjectIdException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidObjectIdException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidObjectIdException(String message, int code) {
        super(message, code);
    }

    public InvalidObjectIdException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Object Id Exception";
    }
}

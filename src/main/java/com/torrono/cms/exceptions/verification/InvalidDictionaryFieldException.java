/*
 * Adds only a type and default text to VerificationException: every constructor passes its
 * arguments, unchanged and in the same order, to the parent constructor with the same signature.
 */
package com.torrono.cms.exceptions.verification;

/**
 * Invalid Dictionary Field; a VerificationException.
 */
public class InvalidDictionaryFieldException extends VerificationException {
    public InvalidDictionaryFieldException() {
        // No code is given here, so the code depends on VerificationException's message-only
        // constructor; use one of the overloads taking an int to set one.
        super(getDescription());
    }

    public InvalidDictionaryFieldException(String message) {
        super(message);
    }

    public InvalidDictionaryFieldException(int code) {
        super(code);
    }

    public InvalidDictionaryFieldException(Throwable cause) {
        super(cause);
    }

    public InvalidDictionaryFieldException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidDictionaryFieldException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidDictionaryFieldException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidDictionaryFieldException(String message, int code) {
        // Takes the same values as the next constructor in the other order; both reach the
        // parent's overload with the matching order.
        super(message, code);
    }

    public InvalidDictionaryFieldException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Dictionary Field Exception";
    }
}

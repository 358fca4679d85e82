/*
 * Signals a verification failure about a type or subtype and adds no state of its own. Every
 * constructor forwards its arguments unchanged to VerificationException, and only the no-argument
 * form supplies a message, taken from getDescription.
 */
package com.torrono.cms.exceptions.verification;

public class InvalidTypeException extends VerificationException {
    public InvalidTypeException() {
        super(getDescription());
    }

    public InvalidTypeException(String message) {
        super(message);
    }

    public InvalidTypeException(int code) {
        super(code);
    }

    public InvalidTypeException(Throwable e) {
        super(e);
    }

    public InvalidTypeException(String message, Throwable e) {
        super(message, e);
    }

    public InvalidTypeException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public InvalidTypeException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public InvalidTypeException(String message, int code) {
        super(message, code);
    }

    public InvalidTypeException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so it hides rather than overrides the parent's getDescription, and the no-argument
     * constructor above resolves to this version.
     */
    public static String getDescription() {
        return "Invalid Type or SubType";
    }
}

/*
 * Marks a verification failure where a required field is absent. It holds no state and sets no
 * code itself, so every constructor forwards to VerificationException, and the no-argument form
 * uses getDescription for its message.
 */
package com.torrono.cms.exceptions.verification;

public class MissingRequiredFieldsException extends VerificationException {
    public MissingRequiredFieldsException() {
        super(getDescription());
    }

    public MissingRequiredFieldsException(String message) {
        super(message);
    }

    /**
     * No code is assigned in this class, so any code comes from the caller or from the parent
     * chain.
     */
    public MissingRequiredFieldsException(int code) {
        super(code);
    }

    public MissingRequiredFieldsException(Throwable e) {
        super(e);
    }

    public MissingRequiredFieldsException(String message, Throwable e) {
        super(message, e);
    }

    public MissingRequiredFieldsException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public MissingRequiredFieldsException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public MissingRequiredFieldsException(String message, int code) {
        super(message, code);
    }

    public MissingRequiredFieldsException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "A Required Field is Missing";
    }
}

/*
 * Base for the verification exceptions and itself a kind of ImIllegalAccessException. Each
 * constructor forwards unchanged to the matching parent constructor, so message, code and cause
 * handling all belong to the parent. Several subclasses in this package add fixed codes through
 * the inherited setCode.
 */
package com.torrono.cms.exceptions.verification;

import com.torrono.cms.exceptions.library.ImIllegalAccessException;

public class VerificationException extends ImIllegalAccessException {
    public VerificationException() {
        super(getDescription());
    }

    public VerificationException(String message) {
        super(message);
    }

    public VerificationException(int code) {
        super(code);
    }

    public VerificationException(Throwable e) {
        super(e);
    }

    public VerificationException(String message, Throwable e) {
        super(message, e);
    }

    public VerificationException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public VerificationException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public VerificationException(String message, int code) {
        super(message, code);
    }

    public VerificationException(int code, String message) {
        super(code, message);
    }

    /**
     * Subclass versions hide this static method rather than override it, so each class's
     * no-argument constructor picks up its own text.
     */
    public static String getDescription() {
        return "Verification Exception";
    }
}

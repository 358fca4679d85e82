/*
 * Holds no state of its own: every constructor passes its arguments unchanged and in the same
 * order to the VerificationException constructor of the same signature, so a catch of
 * VerificationException also takes this type.
 */
package com.torrono.cms.exceptions.verification;

/**
 * Invalid Metadata Table; a VerificationException.
 */
public class InvalidMetadataTableException extends VerificationException {
    public InvalidMetadataTableException() {
        // The default message is the text from this class's getDescription; no code is passed, so
        // the code is whatever VerificationException's message-only constructor sets.
        super(getDescription());
    }

    public InvalidMetadataTableException(String message) {
        super(message);
    }

    public InvalidMetadataTableException(int code) {
        super(code);
    }

    public InvalidMetadataTableException(Throwable cause) {
        super(cause);
    }

    public InvalidMetadataTableException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidMetadataTableException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidMetadataTableException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidMetadataTableException(String message, int code) {
        super(message, code);
    }

    public InvalidMetadataTableException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Invalid Metadata Table Exception";
    }
}

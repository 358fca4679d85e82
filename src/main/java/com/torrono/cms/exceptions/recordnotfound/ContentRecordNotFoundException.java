/*
 * Reports a missing content record as a RecordNotFoundException subtype. It adds a distinct
 * default message but no distinct code, so code-based handling sees only the parent's generic
 * record-not-found code unless a caller passes a code explicitly.
 */
package com.torrono.cms.exceptions.recordnotfound;

public class ContentRecordNotFoundException extends RecordNotFoundException {

    /**
     * The message comes from this class's getDescription, while RecordNotFoundException(String)
     * still sets the generic code.
     */
    public ContentRecordNotFoundException() {
        super(getDescription());
    }

    public ContentRecordNotFoundException(String message) {
        super(message);
    }

    public ContentRecordNotFoundException(int code) {
        super(code);
    }

    public ContentRecordNotFoundException(Throwable cause) {
        super(cause);
    }

    public ContentRecordNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContentRecordNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public ContentRecordNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public ContentRecordNotFoundException(String message, int code) {
        super(message, code);
    }

    public ContentRecordNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Content Record Not Found Exception";
    }
}

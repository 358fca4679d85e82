/*
 * Reports a missing metadata record as a plain RecordNotFoundException subtype. Every constructor
 * delegates unchanged, no code is set here, and the default message equals the parent's, so it
 * differs from the parent only by type, which lets handlers catch it separately.
 */
package com.torrono.cms.exceptions.recordnotfound;

public class MetadataRecordNotFoundException extends RecordNotFoundException {

    public MetadataRecordNotFoundException() {
        super(getDescription());
    }

    public MetadataRecordNotFoundException(String message) {
        super(message);
    }

    public MetadataRecordNotFoundException(int code) {
        super(code);
    }

    public MetadataRecordNotFoundException(Throwable cause) {
        super(cause);
    }

    public MetadataRecordNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetadataRecordNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public MetadataRecordNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public MetadataRecordNotFoundException(String message, int code) {
        super(message, code);
    }

    public MetadataRecordNotFoundException(int code, String message) {
        super(code, message);
    }

    /**
     * Returns the same text as RecordNotFoundException.getDescription.
     */
    public static String getDescription() {
        return "Record Not Found Exception";
    }

}

/*
 * Reports a missing metadata relationship record. It only forwards to RecordNotFoundException, so
 * its code comes from the parent, which sets the generic code unless the caller passes one, and
 * handlers can tell it apart only by its type.
 */
package com.torrono.cms.exceptions.recordnotfound;

public class MetadataRelationshipRecordNotFoundException extends RecordNotFoundException {

    /**
     * This call binds to this class's static getDescription at compile time, and the parent's
     * String constructor then sets IMC_CMS_COMMON_RECORD_NOT_FOUND.
     */
    public MetadataRelationshipRecordNotFoundException() {
        super(getDescription());
    }

    public MetadataRelationshipRecordNotFoundException(String message) {
        super(message);
    }

    public MetadataRelationshipRecordNotFoundException(int code) {
        super(code);
    }

    public MetadataRelationshipRecordNotFoundException(Throwable cause) {
        super(cause);
    }

    public MetadataRelationshipRecordNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetadataRelationshipRecordNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public MetadataRelationshipRecordNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public MetadataRelationshipRecordNotFoundException(String message, int code) {
        super(message, code);
    }

    public MetadataRelationshipRecordNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}

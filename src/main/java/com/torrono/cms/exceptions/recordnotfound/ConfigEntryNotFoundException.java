/*
 * Reports a missing configuration entry as a RecordNotFoundException subtype with no code of its
 * own. Constructors forward unchanged, so those without an int code end with the parent's
 * IMC_CMS_COMMON_RECORD_NOT_FOUND. For example, new ConfigEntryNotFoundException("key x") carries
 * that generic code.
 */
package com.torrono.cms.exceptions.recordnotfound;

public class ConfigEntryNotFoundException extends RecordNotFoundException {

    /**
     * Uses this class's static getDescription, which returns the same text as
     * RecordNotFoundException's.
     */
    public ConfigEntryNotFoundException() {
        super(getDescription());
    }

    public ConfigEntryNotFoundException(String message) {
        super(message);
    }

    public ConfigEntryNotFoundException(int code) {
        super(code);
    }

    public ConfigEntryNotFoundException(Throwable cause) {
        super(cause);
    }

    public ConfigEntryNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigEntryNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public ConfigEntryNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public ConfigEntryNotFoundException(String message, int code) {
        super(message, code);
    }

    public ConfigEntryNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}

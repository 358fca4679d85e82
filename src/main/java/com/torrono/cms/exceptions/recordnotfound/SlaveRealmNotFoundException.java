/*
 * Reports a realm that cannot be found, as a RecordNotFoundException subtype with a distinct
 * default message. It sets no code, so constructors without an int code carry the parent's
 * IMC_CMS_COMMON_RECORD_NOT_FOUND.
 */
package com.torrono.cms.exceptions.recordnotfound;

public class SlaveRealmNotFoundException extends RecordNotFoundException {

    /**
     * For example, new SlaveRealmNotFoundException() passes up "Slave Realm Not Found Exception"
     * and gets the generic record-not-found code.
     */
    public SlaveRealmNotFoundException() {
        super(getDescription());
    }

    public SlaveRealmNotFoundException(String message) {
        super(message);
    }

    public SlaveRealmNotFoundException(int code) {
        super(code);
    }

    public SlaveRealmNotFoundException(Throwable cause) {
        super(cause);
    }

    public SlaveRealmNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public SlaveRealmNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public SlaveRealmNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public SlaveRealmNotFoundException(String message, int code) {
        super(message, code);
    }

    public SlaveRealmNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Slave Realm Not Found Exception";
    }

}

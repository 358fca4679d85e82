/*
 * Reports a workgroup that cannot be found, as a RecordNotFoundException subtype with its own
 * default message but no code of its own. Constructors forward unchanged, and the parent supplies
 * the generic code when none is given.
 */
package com.torrono.cms.exceptions.recordnotfound;

public class NoSuchWorkgroupException extends RecordNotFoundException {

    public NoSuchWorkgroupException() {
        super(getDescription());
    }

    public NoSuchWorkgroupException(String message) {
        super(message);
    }

    public NoSuchWorkgroupException(int code) {
        super(code);
    }

    public NoSuchWorkgroupException(Throwable cause) {
        super(cause);
    }

    public NoSuchWorkgroupException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchWorkgroupException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public NoSuchWorkgroupException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public NoSuchWorkgroupException(String message, int code) {
        super(message, code);
    }

    public NoSuchWorkgroupException(int code, String message) {
        super(code, message);
    }

    /**
     * In this class, only the no-argument constructor calls it; the other constructors take the
     * caller's message.
     */
    public static String getDescription() {
        return "Workgroup Not Found Exception";
    }

}

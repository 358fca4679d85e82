/*
 * Reports an invalid timestamp as a SystemException; all nine constructors delegate directly to
 * the SystemException constructor with the same parameters and add no state.
 */
package com.torrono.cms.exceptions.base;

public class InvalidTimeStampException extends SystemException {

    public InvalidTimeStampException() {
        // getDescription is static, so this call picks this class's version and the default
        // message becomes "Invalid TimeStamp".
        super(getDescription());
    }

    public InvalidTimeStampException(String message) {
        super(message);
    }

    public InvalidTimeStampException(int value) {
        super(value);
    }

    public InvalidTimeStampException(Throwable throwable) {
        super(throwable);
    }

    public InvalidTimeStampException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public InvalidTimeStampException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public InvalidTimeStampException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public InvalidTimeStampException(String message, int value) {
        super(message, value);
    }

    public InvalidTimeStampException(int value, String message) {
        super(value, message);
    }

    /**
     * Hides, rather than overrides, the parent's static getDescription, so
     * SystemException.getDescription() still returns "System Error".
     */
    public static String getDescription() {
        return "Invalid TimeStamp";
    }
}

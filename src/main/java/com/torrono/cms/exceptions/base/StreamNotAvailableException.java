/*
 * Reports that a stream is not currently available, as a SystemException. Each of the nine
 * constructors forwards its arguments to the SystemException constructor with the same parameter
 * list; nothing is stored or computed here.
 */
package com.torrono.cms.exceptions.base;

public class StreamNotAvailableException extends SystemException {

    public StreamNotAvailableException() {
        // Because getDescription is static, it can be called before the superclass constructor
        // runs; the default message is "Stream is not currently available."
        super(getDescription());
    }

    public StreamNotAvailableException(String message) {
        super(message);
    }

    public StreamNotAvailableException(int value) {
        super(value);
    }

    public StreamNotAvailableException(Throwable throwable) {
        super(throwable);
    }

    public StreamNotAvailableException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public StreamNotAvailableException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public StreamNotAvailableException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public StreamNotAvailableException(String message, int value) {
        super(message, value);
    }

    public StreamNotAvailableException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Stream is not currently available.";
    }
}

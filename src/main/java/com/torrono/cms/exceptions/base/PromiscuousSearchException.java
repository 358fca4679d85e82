/*
 * Signals that a search found too many results, as a SystemException whose default message asks
 * the caller to narrow the selection criteria. Each constructor only relays its arguments to the
 * SystemException constructor with the same parameters.
 */
package com.torrono.cms.exceptions.base;

public class PromiscuousSearchException extends SystemException {

    public PromiscuousSearchException() {
        // The static call runs before super and resolves to this class's getDescription, not
        // SystemException's.
        super(getDescription());
    }

    public PromiscuousSearchException(String message) {
        super(message);
    }

    public PromiscuousSearchException(int value) {
        super(value);
    }

    public PromiscuousSearchException(Throwable throwable) {
        super(throwable);
    }

    public PromiscuousSearchException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public PromiscuousSearchException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public PromiscuousSearchException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public PromiscuousSearchException(String message, int value) {
        super(message, value);
    }

    public PromiscuousSearchException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Too many search results found, narrow the selection criteria";
    }
}

/*
 * Signals that a host was not found, as a SystemException. Every constructor forwards its
 * arguments, in the same order, to the SystemException constructor with matching parameters and
 * sets nothing else.
 */
package com.torrono.cms.exceptions.base;

public class UnknownHostForVersionCheckoutException extends SystemException {

    public UnknownHostForVersionCheckoutException() {
        // The default message "Host not found" comes from this class's own static getDescription,
        // which hides SystemException's.
        super(getDescription());
    }

    public UnknownHostForVersionCheckoutException(String message) {
        super(message);
    }

    public UnknownHostForVersionCheckoutException(int value) {
        super(value);
    }

    /**
     * No message is given here, so what getMessage returns depends on how the supertypes handle a
     * cause on its own.
     */
    public UnknownHostForVersionCheckoutException(Throwable throwable) {
        super(throwable);
    }

    public UnknownHostForVersionCheckoutException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public UnknownHostForVersionCheckoutException(int value, String message, Throwable throwable) {
        super(value, message, throwable);
    }

    public UnknownHostForVersionCheckoutException(String message, int value, Throwable throwable) {
        super(message, value, throwable);
    }

    public UnknownHostForVersionCheckoutException(String message, int value) {
        super(message, value);
    }

    public UnknownHostForVersionCheckoutException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Host not found";
    }
}

/*
 * Parent, directly or through InvalidSystemPropertyException, of the protocol, property, stream
 * and lookup exceptions in this package. It extends GeneralException and forwards every
 * constructor to the GeneralException constructor of the same shape, taking a message, an int
 * value, a cause or combinations of these.
 */
package com.torrono.cms.exceptions.base;

public class SystemException extends GeneralException {

    public SystemException() {
        // Subclasses that declare their own static getDescription hide this one; this call always
        // uses "System Error".
        super(getDescription());
    }

    public SystemException(String message) {
        super(message);
    }

    public SystemException(int value) {
        super(value);
    }

    public SystemException(Throwable throwable) {
        super(throwable);
    }

    public SystemException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public SystemException(int value, String message, Throwable throwable) {
        super(value, message, throwable);
    }

    public SystemException(String message, int value, Throwable throwable) {
        super(message, value, throwable);
    }

    public SystemException(String message, int value) {
        super(message, value);
    }

    public SystemException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "System Error";
    }
}

/*
 * Extends EnterpriseException rather than SystemException, and each constructor forwards its
 * arguments unchanged to the EnterpriseException constructor with the same parameters.
 */
package com.torrono.cms.exceptions.base;

public class POException extends EnterpriseException {

    public POException() {
        // The default message is this class's "Problem with the Point Of Entry library", supplied
        // by its static getDescription.
        super(getDescription());
    }

    public POException(String message) {
        super(message);
    }

    public POException(int value) {
        super(value);
    }

    public POException(Throwable throwable) {
        super(throwable);
    }

    public POException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public POException(int value, String message, Throwable throwable) {
        super(value, message, throwable);
    }

    public POException(String message, int value, Throwable throwable) {
        super(message, value, throwable);
    }

    public POException(String message, int value) {
        super(message, value);
    }

    public POException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Problem with the Point Of Entry library";
    }
}

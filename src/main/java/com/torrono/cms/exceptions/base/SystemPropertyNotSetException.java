/*
 * Signals that a required property was not set in a file. It extends SystemException directly
 * rather than InvalidSystemPropertyException, so handlers that catch the invalid-property type do
 * not receive it. Each constructor forwards its arguments unchanged to SystemException.
 */
package com.torrono.cms.exceptions.base;

public class SystemPropertyNotSetException extends SystemException {

    public SystemPropertyNotSetException() {
        // The default message "Property was not set in file" comes from this class's static
        // getDescription.
        super(getDescription());
    }

    public SystemPropertyNotSetException(String message) {
        super(message);
    }

    public SystemPropertyNotSetException(int value) {
        super(value);
    }

    public SystemPropertyNotSetException(Throwable throwable) {
        super(throwable);
    }

    public SystemPropertyNotSetException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public SystemPropertyNotSetException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public SystemPropertyNotSetException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public SystemPropertyNotSetException(String message, int value) {
        super(message, value);
    }

    public SystemPropertyNotSetException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Property was not set in file";
    }
}

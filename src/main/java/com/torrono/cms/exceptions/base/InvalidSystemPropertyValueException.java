/*
 * Narrows InvalidSystemPropertyException to a bad property value. Every constructor passes its
 * arguments to the parent constructor with the same parameter list, and a handler for
 * InvalidSystemPropertyException also receives this type.
 */
package com.torrono.cms.exceptions.base;

public class InvalidSystemPropertyValueException extends InvalidSystemPropertyException {

    public InvalidSystemPropertyValueException() {
        // The default message is "Invalid key in properties file", the same text the key variant
        // and the parent use. Callers that need to tell a value error apart must check the
        // exception type, not the message.
        super(getDescription());
    }

    public InvalidSystemPropertyValueException(String message) {
        super(message);
    }

    public InvalidSystemPropertyValueException(int value) {
        super(value);
    }

    public InvalidSystemPropertyValueException(Throwable throwable) {
        super(throwable);
    }

    public InvalidSystemPropertyValueException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public InvalidSystemPropertyValueException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public InvalidSystemPropertyValueException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public InvalidSystemPropertyValueException(String message, int value) {
        super(message, value);
    }

    public InvalidSystemPropertyValueException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Invalid key in properties file";
    }
}

/*
 * Narrows InvalidSystemPropertyException to a bad property key. Each constructor forwards its
 * arguments unchanged to the parent constructor of the same shape, so a handler that catches the
 * parent type also catches this one.
 */
package com.torrono.cms.exceptions.base;

public class InvalidSystemPropertyKeyException extends InvalidSystemPropertyException {

    public InvalidSystemPropertyKeyException() {
        // Uses this class's static getDescription, whose text matches the parent's, so the default
        // message alone does not tell a key error from a generic property error; only the
        // exception type does.
        super(getDescription());
    }

    public InvalidSystemPropertyKeyException(String message) {
        super(message);
    }

    public InvalidSystemPropertyKeyException(int value) {
        super(value);
    }

    public InvalidSystemPropertyKeyException(Throwable throwable) {
        super(throwable);
    }

    public InvalidSystemPropertyKeyException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public InvalidSystemPropertyKeyException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public InvalidSystemPropertyKeyException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public InvalidSystemPropertyKeyException(String message, int value) {
        super(message, value);
    }

    public InvalidSystemPropertyKeyException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Invalid key in properties file";
    }
}

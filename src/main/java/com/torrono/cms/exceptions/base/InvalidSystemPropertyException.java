/*
 * Marks a problem with a property from a properties file as a SystemException, and is the parent
 * of the key and value variants. Every constructor only forwards its arguments to the matching
 * SystemException constructor, and no code is set here.
 */
package com.torrono.cms.exceptions.base;

public class InvalidSystemPropertyException extends SystemException {

    public InvalidSystemPropertyException() {
        // Static getDescription calls bind to the declaring class, so this passes "Invalid key in
        // properties file" and not SystemException's "System Error".
        super(getDescription());
    }

    public InvalidSystemPropertyException(String message) {
        super(message);
    }

    public InvalidSystemPropertyException(int value) {
        super(value);
    }

    public InvalidSystemPropertyException(Throwable throwable) {
        super(throwable);
    }

    public InvalidSystemPropertyException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public InvalidSystemPropertyException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public InvalidSystemPropertyException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public InvalidSystemPropertyException(String message, int value) {
        super(message, value);
    }

    public InvalidSystemPropertyException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Invalid key in properties file";
    }
}

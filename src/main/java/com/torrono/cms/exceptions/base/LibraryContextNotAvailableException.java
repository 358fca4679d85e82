/*
 * Reports an unavailable context as a SystemException, with the default message "Database Context
 * is Not Available". All constructors hand their arguments straight to the matching
 * SystemException constructor, so handling of the message, the int value and the cause lives
 * entirely in the supertype chain.
 */
package com.torrono.cms.exceptions.base;

public class LibraryContextNotAvailableException extends SystemException {

    public LibraryContextNotAvailableException() {
        // Calls this class's static getDescription before the object is built, which Java allows
        // because the method is static.
        super(getDescription());
    }

    public LibraryContextNotAvailableException(String message) {
        super(message);
    }

    public LibraryContextNotAvailableException(int value) {
        super(value);
    }

    public LibraryContextNotAvailableException(Throwable throwable) {
        super(throwable);
    }

    public LibraryContextNotAvailableException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public LibraryContextNotAvailableException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public LibraryContextNotAvailableException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public LibraryContextNotAvailableException(String message, int value) {
        super(message, value);
    }

    public LibraryContextNotAvailableException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Database Context is Not Available";
    }
}

/*
 * A distinct DatabaseException subtype that, like its siblings, forwards all constructor arguments
 * unchanged, so catching DatabaseException or SystemException also catches it.
 */
package com.torrono.cms.exceptions.database;

/**
 * Invalid Library; a DatabaseException.
 */
public class InvalidLibraryException extends DatabaseException {
    public InvalidLibraryException() {
        // Calling the static getDescription before super is legal; the default message is "Invalid
        // Library Exception".
        super(getDescription());
    }

    public InvalidLibraryException(String message) {
        super(message);
    }

    public InvalidLibraryException(int code) {
        super(code);
    }

    public InvalidLibraryException(Throwable cause) {
        super(cause);
    }

    public InvalidLibraryException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidLibraryException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidLibraryException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidLibraryException(String message, int code) {
        super(message, code);
    }

    public InvalidLibraryException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        // InvalidLibraryException.getDescription() returns this text, while
        // DatabaseException.getDescription() still returns the parent's, since a static method is
        // picked by the class it is called on, not by the object.
        return "Invalid Library Exception";
    }
}

/*
 * Reports a serialization failure as a SystemException. All constructors pass their arguments
 * straight through to SystemException and keep no fields of their own.
 */
package com.torrono.cms.exceptions.base;

public class SerializationException extends SystemException {

    public SerializationException() {
        // getDescription here is static and resolves to this class, giving the default message
        // "Serialization Error".
        super(getDescription());
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(int value) {
        super(value);
    }

    /**
     * The cause constructor forwards only the Throwable, so the resulting message is decided by
     * the supertypes.
     */
    public SerializationException(Throwable throwable) {
        super(throwable);
    }

    public SerializationException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public SerializationException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public SerializationException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public SerializationException(String message, int value) {
        super(message, value);
    }

    public SerializationException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Serialization Error";
    }
}

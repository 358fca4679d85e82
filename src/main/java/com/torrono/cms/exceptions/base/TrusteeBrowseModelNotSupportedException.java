/*
 * Signals that the server does not honor the less restrictive trustee browse model, as a
 * SystemException. All constructors pass their arguments through unchanged to the SystemException
 * constructor with the same parameters, and the class adds no fields or behavior beyond its
 * default message.
 */
package com.torrono.cms.exceptions.base;

public class TrusteeBrowseModelNotSupportedException extends SystemException {

    public TrusteeBrowseModelNotSupportedException() {
        // The static getDescription is bound at compile time to this class, so the default message
        // is the trustee browse model text, not "System Error".
        super(getDescription());
    }

    public TrusteeBrowseModelNotSupportedException(String message) {
        super(message);
    }

    public TrusteeBrowseModelNotSupportedException(int value) {
        super(value);
    }

    public TrusteeBrowseModelNotSupportedException(Throwable throwable) {
        super(throwable);
    }

    public TrusteeBrowseModelNotSupportedException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public TrusteeBrowseModelNotSupportedException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public TrusteeBrowseModelNotSupportedException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public TrusteeBrowseModelNotSupportedException(String message, int value) {
        super(message, value);
    }

    public TrusteeBrowseModelNotSupportedException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "The Less Restrictive Trustee Browse Model is Not Honored in the Server";
    }
}

/*
 * Extends GeneralException directly, beside SystemException rather than under it, with
 * constructors that forward their arguments unchanged to GeneralException. Its default message
 * "General Error" differs from SystemException's "System Error".
 */
package com.torrono.cms.exceptions.base;

public class TypedException extends GeneralException {

    public TypedException() {
        // getDescription is static, so this call from the default constructor resolves to this
        // class's version before super runs.
        super(getDescription());
    }

    public TypedException(String message) {
        super(message);
    }

    public TypedException(int value) {
        super(value);
    }

    public TypedException(Throwable throwable) {
        super(throwable);
    }

    public TypedException(String message,
            Throwable throwable) {
        super(message, throwable);
    }

    public TypedException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public TypedException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public TypedException(String message, int value) {
        super(message, value);
    }

    public TypedException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "General Error";
    }
}

/*
 * Reports a parse failure directly under GeneralException, outside the SystemException branch.
 * Every constructor forwards to the GeneralException constructor of the same shape.
 */
package com.torrono.cms.exceptions.base;

/**
 * Shares its simple name with java.text.ParseException, so a file that imports both must qualify
 * one of them.
 */
public class ParseException extends GeneralException {

    public ParseException() {
        // The default message comes from this class's static getDescription, "Parse Error".
        super(getDescription());
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(int value) {
        super(value);
    }

    public ParseException(Throwable throwable) {
        super(throwable);
    }

    public ParseException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ParseException(int value, String message, Throwable throwable) {
        super(value, message, throwable);
    }

    public ParseException(String message, int value, Throwable throwable) {
        super(message, value, throwable);
    }

    public ParseException(String message, int value) {
        super(message, value);
    }

    public ParseException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Parse Error";
    }
}

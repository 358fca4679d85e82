/*
 * Adds no fields or behaviour: each constructor forwards its arguments unchanged to the
 * ServiceBeanException constructor with the same parameters, so a catch of ServiceBeanException,
 * or of GeneralException above it, also receives this type.
 */
package com.torrono.cms.exceptions.servicebean;

/**
 * Failure while inserting several records in one call; a ServiceBeanException.
 */
public class MultipleRecordException extends ServiceBeanException {
    public MultipleRecordException() {
        // With no arguments the message is this class's description text and no code is set here,
        // since ServiceBeanException sets none itself.
        super(getDescription());
    }

    public MultipleRecordException(String message) {
        super(message);
    }

    public MultipleRecordException(int code) {
        super(code);
    }

    public MultipleRecordException(Throwable cause) {
        super(cause);
    }

    public MultipleRecordException(String message, Throwable cause) {
        super(message, cause);
    }

    public MultipleRecordException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public MultipleRecordException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public MultipleRecordException(String message, int code) {
        super(message, code);
    }

    public MultipleRecordException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Multiple Record Exception";
    }
}

package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Base of the exceptions raised by the server-side service beans (indexer, aggregates,
 * attachments, rooted operations, multiple records). It sets no code itself.
 */
public class ServiceBeanException extends GeneralException {
    public ServiceBeanException() {
        super(getDescription());
    }

    public ServiceBeanException(String message) {
        super(message);
    }

    public ServiceBeanException(int code) {
        super(code);
    }

    public ServiceBeanException(Throwable cause) {
        super(cause);
    }

    public ServiceBeanException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceBeanException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public ServiceBeanException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public ServiceBeanException(String message, int code) {
        super(message, code);
    }

    public ServiceBeanException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Service Bean Exception";
    }
}

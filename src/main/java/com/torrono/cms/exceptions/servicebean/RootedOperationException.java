package com.torrono.cms.exceptions.servicebean;

/**
 * Base of the rooted operation exceptions; ChildHasMoreThanOneParentException and
 * ChildTypeNotSupportedException set 1701 and 1702 on top of it.
 */
public class RootedOperationException extends ServiceBeanException {
    public RootedOperationException() {
        super(getDescription());
    }

    public RootedOperationException(String message) {
        super(message);
    }

    public RootedOperationException(int code) {
        super(code);
    }

    public RootedOperationException(Throwable cause) {
        super(cause);
    }

    public RootedOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public RootedOperationException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public RootedOperationException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public RootedOperationException(String message, int code) {
        super(message, code);
    }

    public RootedOperationException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Rooted Operation Exception";
    }
}

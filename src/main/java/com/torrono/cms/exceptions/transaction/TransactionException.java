package com.torrono.cms.exceptions.transaction;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Base of the transaction exceptions. It is a LibraryException, not a SystemException, so callers
 * can catch SystemException ahead of it.
 */
public class TransactionException extends LibraryException {
    public TransactionException() {
        super(getDescription());
    }

    public TransactionException(String message) {
        super(message);
    }

    public TransactionException(int code) {
        super(code);
    }

    public TransactionException(Throwable cause) {
        super(cause);
    }

    public TransactionException(String message, Throwable cause) {
        super(message, cause);
    }

    public TransactionException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TransactionException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TransactionException(String message, int code) {
        super(message, code);
    }

    public TransactionException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Transaction Exception";
    }
}

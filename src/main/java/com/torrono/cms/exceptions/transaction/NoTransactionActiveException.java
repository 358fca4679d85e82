/*
 * Signals a transaction state error as a TransactionException subtype; each constructor forwards
 * its arguments unchanged to TransactionException, so handlers for TransactionException or
 * LibraryException also receive it.
 */
package com.torrono.cms.exceptions.transaction;

/**
 * No transaction is active for the library.
 */
public class NoTransactionActiveException extends TransactionException {
    public NoTransactionActiveException() {
        // A handler that must tell this case apart from an already active transaction has to catch
        // this type itself, since both share TransactionException as parent and differ only in
        // type and text.
        super(getDescription());
    }

    public NoTransactionActiveException(String message) {
        super(message);
    }

    public NoTransactionActiveException(int code) {
        super(code);
    }

    public NoTransactionActiveException(Throwable cause) {
        super(cause);
    }

    public NoTransactionActiveException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoTransactionActiveException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public NoTransactionActiveException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public NoTransactionActiveException(String message, int code) {
        super(message, code);
    }

    public NoTransactionActiveException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "No Transaction Active Exception";
    }
}

/*
 * Carries no state of its own; each constructor hands its arguments unchanged to the
 * TransactionException constructor with the same parameter list, where code, message and cause are
 * kept.
 */
package com.torrono.cms.exceptions.transaction;

/**
 * A transaction is already active for the library.
 */
public class TransactionAlreadyActiveException extends TransactionException {
    public TransactionAlreadyActiveException() {
        // The default message is this class's description; a handler catching TransactionException
        // sees this type together with NoTransactionActiveException and must test the type to tell
        // the two apart.
        super(getDescription());
    }

    public TransactionAlreadyActiveException(String message) {
        super(message);
    }

    public TransactionAlreadyActiveException(int code) {
        super(code);
    }

    public TransactionAlreadyActiveException(Throwable cause) {
        super(cause);
    }

    public TransactionAlreadyActiveException(String message, Throwable cause) {
        super(message, cause);
    }

    public TransactionAlreadyActiveException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TransactionAlreadyActiveException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TransactionAlreadyActiveException(String message, int code) {
        super(message, code);
    }

    public TransactionAlreadyActiveException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Transaction Already Active Exception";
    }
}

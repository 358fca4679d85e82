/*
 * Subtype of IndexerException with no state and no code of its own; each constructor hands its
 * arguments to the IndexerException overload of the same shape.
 */
package com.torrono.cms.exceptions.servicebean;

public class IndexerIsNotAvailableException extends IndexerException {
    public IndexerIsNotAvailableException() {
        // Default message is the shared indexer text, and no setCode follows, so the code is
        // whatever IndexerException leaves.
        super(getDescription());
    }

    public IndexerIsNotAvailableException(final String message) {
        super(message);
    }

    public IndexerIsNotAvailableException(final int statusCode) {
        super(statusCode);
    }

    public IndexerIsNotAvailableException(final Throwable thr) {
        super(thr);
    }

    public IndexerIsNotAvailableException(final String message, final Throwable thr) {
        super(message, thr);
    }

    public IndexerIsNotAvailableException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public IndexerIsNotAvailableException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public IndexerIsNotAvailableException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public IndexerIsNotAvailableException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    /**
     * Static, so it hides the parent's method while returning the same text.
     */
    public static String getDescription() {
        return "Indexer Exception";
    }
}

/*
 * Thin subtype of IndexerException: each constructor forwards its arguments to the matching
 * IndexerException overload, adding no fields and setting no code.
 */
package com.torrono.cms.exceptions.servicebean;

public class IndexerParseException extends IndexerException {
    public IndexerParseException() {
        // With no arguments the message is the generic indexer text from getDescription, and the
        // code stays as IndexerException sets it.
        super(getDescription());
    }

    public IndexerParseException(final String message) {
        super(message);
    }

    public IndexerParseException(final int statusCode) {
        super(statusCode);
    }

    public IndexerParseException(final Throwable thr) {
        super(thr);
    }

    public IndexerParseException(final String message, final Throwable thr) {
        super(message, thr);
    }

    /**
     * Status-first and message-first three-argument forms both forward in their own order to the
     * parent.
     */
    public IndexerParseException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public IndexerParseException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public IndexerParseException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public IndexerParseException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    public static String getDescription() {
        return "Indexer Exception";
    }
}

/*
 * Base for the indexer exception subtypes here, itself under ServiceBeanException; its
 * constructors forward their arguments to the superclass overload of the same shape and set no
 * code.
 */
package com.torrono.cms.exceptions.servicebean;

public class IndexerException extends ServiceBeanException {
    public IndexerException() {
        // Uses the static getDescription text as message, since no instance method can run before
        // super.
        super(getDescription());
    }

    public IndexerException(final String message) {
        super(message);
    }

    public IndexerException(final int statusCode) {
        super(statusCode);
    }

    public IndexerException(final Throwable thr) {
        super(thr);
    }

    public IndexerException(final String message, final Throwable thr) {
        super(message, thr);
    }

    public IndexerException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public IndexerException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public IndexerException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public IndexerException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    /**
     * Several subclasses return this same text from their own static getDescription, so their
     * default messages match this one.
     */
    public static String getDescription() {
        return "Indexer Exception";
    }
}

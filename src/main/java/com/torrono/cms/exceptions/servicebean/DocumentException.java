/*
 * Exception type under ServiceBeanException that DocCheckedOutException and
 * DocNotCheckedOutException extend; its constructors relay arguments to the superclass overload of
 * the same shape and set no code, leaving fixed codes to those subclasses.
 */
package com.torrono.cms.exceptions.servicebean;

public class DocumentException  extends ServiceBeanException{
    public DocumentException() {
        // Default message is the getDescription text, static so it can be computed before super
        // runs.
        super(getDescription());
    }

    public DocumentException(final String message) {
        super(message);
    }

    public DocumentException(final int statusCode) {
        super(statusCode);
    }

    public DocumentException(final Throwable thr) {
        super(thr);
    }

    public DocumentException(final String message, final Throwable thr) {
        super(message, thr);
    }

    public DocumentException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public DocumentException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public DocumentException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public DocumentException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    /**
     * Subclasses declare their own static getDescription, which hides this one for their
     * no-argument constructors.
     */
    public static String getDescription() {
        return "Document Exception";
    }
}

/*
 * Exception type under ServiceBeanException with no fields and no return code of its own; every
 * constructor passes its arguments through to the superclass overload of the same shape.
 */
package com.torrono.cms.exceptions.servicebean;

public class CanNotDeleteAttachmentException extends ServiceBeanException {

    /**
     * Falls back to the getDescription text as message and sets no code, leaving that to
     * ServiceBeanException.
     */
    public CanNotDeleteAttachmentException() {
        super(getDescription());
    }

    public CanNotDeleteAttachmentException(String message) {
        super(message);
    }

    public CanNotDeleteAttachmentException(int statusCode) {
        super(statusCode);
    }

    public CanNotDeleteAttachmentException(Throwable thr) {
        super(thr);
    }

    public CanNotDeleteAttachmentException(String message, Throwable thr) {
        super(message, thr);
    }

    public CanNotDeleteAttachmentException(int statusCode, String message, Throwable th) {
        super(statusCode, message, th);
    }

    public CanNotDeleteAttachmentException(String message, int statusCode, Throwable th) {
        super(message, statusCode, th);
    }

    public CanNotDeleteAttachmentException(String message, int statusCode) {
        super(message, statusCode);
    }

    /**
     * Mirror of the (String, int) form with the arguments swapped; both forward as given, so any
     * difference between them lies in the superclass.
     */
    public CanNotDeleteAttachmentException(int statusCode, String message) {
        super(statusCode, message);
    }

    public static String getDescription() {
        return "Unable to Delete an Attachment";
    }
}

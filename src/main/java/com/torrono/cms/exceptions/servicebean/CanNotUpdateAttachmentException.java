/*
 * Exception type under ServiceBeanException that only relays constructor arguments to the
 * superclass overload of matching shape; it keeps no state and sets no code.
 */
package com.torrono.cms.exceptions.servicebean;

public class CanNotUpdateAttachmentException extends ServiceBeanException {

    /**
     * The message is the fixed getDescription text, which must be static since it is evaluated as
     * a super argument.
     */
    public CanNotUpdateAttachmentException() {
        super(getDescription());
    }

    public CanNotUpdateAttachmentException(String message) {
        super(message);
    }

    public CanNotUpdateAttachmentException(int statusCode) {
        super(statusCode);
    }

    public CanNotUpdateAttachmentException(Throwable thr) {
        super(thr);
    }

    public CanNotUpdateAttachmentException(String message, Throwable thr) {
        super(message, thr);
    }

    public CanNotUpdateAttachmentException(int statusCode, String message, Throwable th) {
        super(statusCode, message, th);
    }

    /**
     * Message-first counterpart of the constructor above; both three-argument orders reach the
     * superclass untouched.
     */
    public CanNotUpdateAttachmentException(String message, int statusCode, Throwable th) {
        super(message, statusCode, th);
    }

    public CanNotUpdateAttachmentException(String message, int statusCode) {
        super(message, statusCode);
    }

    public CanNotUpdateAttachmentException(int statusCode, String message) {
        super(statusCode, message);
    }

    public static String getDescription() {
        return "Unable to Update an Attachment";
    }
}

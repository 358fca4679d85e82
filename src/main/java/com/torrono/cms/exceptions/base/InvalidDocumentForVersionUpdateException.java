package com.torrono.cms.exceptions.base;

/**
 * Every constructor forwards unchanged to SystemException, and none sets a code.
 */
public class InvalidDocumentForVersionUpdateException extends SystemException {

    /**
     * InvalidDocumentForVersionUpdateException constructor comment.
     *
     */
    public InvalidDocumentForVersionUpdateException()
    {
        // The default message states that the document does not belong to the version being
        // updated. It comes from the static getDescription, as required inside super.
        super(InvalidDocumentForVersionUpdateException.getDescription());
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor comment.
     *
     * @param message java.lang.String
     */
    public InvalidDocumentForVersionUpdateException(String message)
    {
        super(message);
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor comment.
     *
     * @param messageId int
     */
    public InvalidDocumentForVersionUpdateException(int messageId)
    {
        super(messageId);
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public InvalidDocumentForVersionUpdateException(Throwable cause)
    {
        // Passing null alone is ambiguous between this and the String constructor, so a cast is
        // needed.
        super(cause);
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public InvalidDocumentForVersionUpdateException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public InvalidDocumentForVersionUpdateException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public InvalidDocumentForVersionUpdateException(String msg, int messageId, Throwable cause)
    {
        // The parameter order differs from the (int, String, Throwable) overload. Each forwards to
        // the superclass overload of matching order, so swapped arguments reach a different
        // constructor.
        super(msg, messageId, cause);
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor.
     *
     * @param msg
     * @param messageId
     */
    public InvalidDocumentForVersionUpdateException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * InvalidDocumentForVersionUpdateException constructor.
     *
     * @param messageId
     * @param msg
     */
    public InvalidDocumentForVersionUpdateException(int messageId, String msg)
    {
        super(messageId, msg);
    }

    /**
     * Return a description for this exception.
     *
     * @return java.lang.String
     */
    public static String getDescription()
    {
        // Static, so it is hidden, not overridden, by a same-named subclass method.
        return "The document specified for update does not belong to the version being updated.";
    }
}

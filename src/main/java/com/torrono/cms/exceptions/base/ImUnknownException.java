package com.torrono.cms.exceptions.base;

/**
 * Derives from GeneralException rather than SystemException. Every constructor forwards unchanged
 * and none sets a code.
 */
public class ImUnknownException extends GeneralException {

    /**
     * ImUnknownException constructor comment.
     *
     */
    public ImUnknownException()
    {
        // The default text refers to a message id, yet this constructor takes none; the text comes
        // from the static getDescription.
        super(ImUnknownException.getDescription());
    }

    /**
     * ImUnknownException constructor comment.
     *
     * @param message java.lang.String
     */
    public ImUnknownException(String message)
    {
        super(message);
    }

    /**
     * ImUnknownException constructor comment.
     *
     * @param messageId int
     */
    public ImUnknownException(int messageId)
    {
        // The id is passed through unchanged and nothing here checks whether it is known.
        super(messageId);
    }

    /**
     * ImUnknownException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public ImUnknownException(Throwable cause)
    {
        super(cause);
    }

    /**
     * ImUnknownException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public ImUnknownException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public ImUnknownException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * ImUnknownException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public ImUnknownException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * ImUnknownException constructor.
     *
     * @param msg
     * @param messageId
     */
    public ImUnknownException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * ImUnknownException constructor.
     *
     * @param messageId
     * @param msg
     */
    public ImUnknownException(int messageId, String msg)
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
        // Static, so it hides GeneralException's method of the same name.
        return "No matching exception for message id";
    }
}

package com.torrono.cms.exceptions.base;

/**
 * Extends SystemException, not java.io.IOException, so catch blocks for IOException do not see it.
 * No constructor sets a code.
 */
public class ImIOException extends SystemException {

    /**
     * ImIOException constructor comment.
     *
     */
    public ImIOException()
    {
        // getDescription must stay static to be used as an argument to super.
        super(ImIOException.getDescription());
    }

    /**
     * ImIOException constructor comment.
     *
     * @param message java.lang.String
     */
    public ImIOException(String message)
    {
        super(message);
    }

    /**
     * ImIOException constructor comment.
     *
     * @param messageId int
     */
    public ImIOException(int messageId)
    {
        super(messageId);
    }

    /**
     * ImIOException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public ImIOException(Throwable cause)
    {
        // A bare null argument is ambiguous with the String overload and needs a cast.
        super(cause);
    }

    /**
     * ImIOException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public ImIOException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public ImIOException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * ImIOException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public ImIOException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * ImIOException constructor.
     *
     * @param msg
     * @param messageId
     */
    public ImIOException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * ImIOException constructor.
     *
     * @param messageId
     * @param msg
     */
    public ImIOException(int messageId, String msg)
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
        return "IO Error";
    }
}

package com.torrono.cms.exceptions.base;

/**
 * Every constructor forwards unchanged to SystemException, and none sets a code.
 */
public class InvalidMessageException extends SystemException {

    /**
     * InvalidMessageException constructor comment.
     *
     */
    public InvalidMessageException()
    {
        // The default text says the message was not a CmsMessage. It comes from the static
        // getDescription, which the super call requires.
        super(InvalidMessageException.getDescription());
    }

    /**
     * InvalidMessageException constructor comment.
     *
     * @param message java.lang.String
     */
    public InvalidMessageException(String message)
    {
        super(message);
    }

    /**
     * InvalidMessageException constructor comment.
     *
     * @param messageId int
     */
    public InvalidMessageException(int messageId)
    {
        super(messageId);
    }

    /**
     * InvalidMessageException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public InvalidMessageException(Throwable cause)
    {
        // A bare null argument is ambiguous between this and the String constructor and needs a
        // cast.
        super(cause);
    }

    /**
     * InvalidMessageException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public InvalidMessageException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public InvalidMessageException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * InvalidMessageException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public InvalidMessageException(String msg, int messageId, Throwable cause)
    {
        // Mirrors the (int, String, Throwable) overload with the arguments reordered. Each reaches
        // the superclass overload of the same order.
        super(msg, messageId, cause);
    }

    /**
     * InvalidMessageException constructor.
     *
     * @param msg
     * @param messageId
     */
    public InvalidMessageException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * InvalidMessageException constructor.
     *
     * @param messageId
     * @param msg
     */
    public InvalidMessageException(int messageId, String msg)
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
        // Static, so a same-named method in a subclass hides it rather than overriding it.
        return "System Error -- Message was not a CmsMessage";
    }
}

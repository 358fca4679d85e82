package com.torrono.cms.exceptions.base;

/**
 * No constructor sets a code; every overload is a plain pass-through to SystemException.
 */
public class DatabaseContextNotAvailableException extends SystemException {

    /**
     * DatabaseContextNotAvailableException constructor comment.
     *
     */
    public DatabaseContextNotAvailableException()
    {
        // getDescription is static, which is what allows it to be used as an argument to super.
        super(DatabaseContextNotAvailableException.getDescription());
    }

    /**
     * DatabaseContextNotAvailableException constructor comment.
     *
     * @param message java.lang.String
     */
    public DatabaseContextNotAvailableException(String message)
    {
        super(message);
    }

    /**
     * DatabaseContextNotAvailableException constructor comment.
     *
     * @param messageId int
     */
    public DatabaseContextNotAvailableException(int messageId)
    {
        super(messageId);
    }

    /**
     * DatabaseContextNotAvailableException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public DatabaseContextNotAvailableException(Throwable cause)
    {
        super(cause);
    }

    /**
     * DatabaseContextNotAvailableException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public DatabaseContextNotAvailableException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public DatabaseContextNotAvailableException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * DatabaseContextNotAvailableException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public DatabaseContextNotAvailableException(String msg, int messageId, Throwable cause)
    {
        // The parameter order differs from the (int, String, Throwable) overload. Each forwards to
        // the superclass overload of matching order, so swapping the arguments changes which
        // superclass constructor runs.
        super(msg, messageId, cause);
    }

    /**
     * DatabaseContextNotAvailableException constructor.
     *
     * @param msg
     * @param messageId
     */
    public DatabaseContextNotAvailableException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * DatabaseContextNotAvailableException constructor.
     *
     * @param messageId
     * @param msg
     */
    public DatabaseContextNotAvailableException(int messageId, String msg)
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
        // Static, so it is hidden, not overridden, by any subclass method of the same name.
        return "Database Context is Not Available";
    }
}

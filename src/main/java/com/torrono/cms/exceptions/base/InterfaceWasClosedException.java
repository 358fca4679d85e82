package com.torrono.cms.exceptions.base;

/**
 * Every constructor is a plain pass-through to SystemException, and no code is assigned.
 */
public class InterfaceWasClosedException extends SystemException {

    /**
     * InterfaceWasClosedException constructor comment.
     *
     */
    public InterfaceWasClosedException()
    {
        // The default message comes from the static getDescription; an instance method could not
        // be called here.
        super(InterfaceWasClosedException.getDescription());
    }

    /**
     * InterfaceWasClosedException constructor comment.
     *
     * @param message java.lang.String
     */
    public InterfaceWasClosedException(String message)
    {
        super(message);
    }

    /**
     * InterfaceWasClosedException constructor comment.
     *
     * @param messageId int
     */
    public InterfaceWasClosedException(int messageId)
    {
        super(messageId);
    }

    /**
     * InterfaceWasClosedException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public InterfaceWasClosedException(Throwable cause)
    {
        // A bare null argument is ambiguous with the String overload and needs a cast.
        super(cause);
    }

    /**
     * InterfaceWasClosedException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public InterfaceWasClosedException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public InterfaceWasClosedException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * InterfaceWasClosedException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public InterfaceWasClosedException(String msg, int messageId, Throwable cause)
    {
        // Mirrors the (int, String, Throwable) overload with the arguments reordered. Each maps to
        // the superclass overload of the same order.
        super(msg, messageId, cause);
    }

    /**
     * InterfaceWasClosedException constructor.
     *
     * @param msg
     * @param messageId
     */
    public InterfaceWasClosedException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * InterfaceWasClosedException constructor.
     *
     * @param messageId
     * @param msg
     */
    public InterfaceWasClosedException(int messageId, String msg)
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
        // This is also the message used by the no-argument constructor.
        return "Interface was closed";
    }
}

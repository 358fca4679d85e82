package com.torrono.cms.exceptions.base;

/**
 * Every constructor forwards unchanged to SystemException, and none sets a code.
 */
public class InterfaceNotInitializedException extends SystemException {

    /**
     * InterfaceNotInitializedException constructor comment.
     *
     */
    public InterfaceNotInitializedException()
    {
        // getDescription is static, which is what allows it to be called inside the super call.
        super(InterfaceNotInitializedException.getDescription());
    }

    /**
     * InterfaceNotInitializedException constructor comment.
     *
     * @param message java.lang.String
     */
    public InterfaceNotInitializedException(String message)
    {
        super(message);
    }

    /**
     * InterfaceNotInitializedException constructor comment.
     *
     * @param messageId int
     */
    public InterfaceNotInitializedException(int messageId)
    {
        super(messageId);
    }

    /**
     * InterfaceNotInitializedException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public InterfaceNotInitializedException(Throwable cause)
    {
        // Passing null alone is ambiguous between this and the String constructor, so it must be
        // cast.
        super(cause);
    }

    /**
     * InterfaceNotInitializedException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public InterfaceNotInitializedException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public InterfaceNotInitializedException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * InterfaceNotInitializedException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public InterfaceNotInitializedException(String msg, int messageId, Throwable cause)
    {
        // The parameter order differs from the (int, String, Throwable) overload. Swapping the
        // arguments selects a different superclass constructor.
        super(msg, messageId, cause);
    }

    /**
     * InterfaceNotInitializedException constructor.
     *
     * @param msg
     * @param messageId
     */
    public InterfaceNotInitializedException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * InterfaceNotInitializedException constructor.
     *
     * @param messageId
     * @param msg
     */
    public InterfaceNotInitializedException(int messageId, String msg)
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
        // Static, so a subclass method of the same name hides it rather than overriding it.
        return "Interface not initialized";
    }
}

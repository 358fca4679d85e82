package com.torrono.cms.exceptions.base;

/**
 * Every constructor forwards unchanged to SystemException, and none sets a code.
 */
public class DeadlockException extends SystemException {

    /**
     * DeadlockException constructor comment.
     *
     */
    public DeadlockException()
    {
        // The default message comes from this class's static getDescription; a static method is
        // required inside the super call.
        super(DeadlockException.getDescription());
    }

    /**
     * DeadlockException constructor comment.
     *
     * @param message java.lang.String
     */
    public DeadlockException(String message)
    {
        super(message);
    }

    /**
     * DeadlockException constructor comment.
     *
     * @param messageId int
     */
    public DeadlockException(int messageId)
    {
        super(messageId);
    }

    /**
     * DeadlockException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public DeadlockException(Throwable cause)
    {
        // Passing null alone is ambiguous between this and the String constructor, so it must be
        // cast.
        super(cause);
    }

    /**
     * DeadlockException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public DeadlockException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public DeadlockException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * DeadlockException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public DeadlockException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * DeadlockException constructor.
     *
     * @param msg
     * @param messageId
     */
    public DeadlockException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * DeadlockException constructor.
     *
     * @param messageId
     * @param msg
     */
    public DeadlockException(int messageId, String msg)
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
        return "Database deadlock could not be resolved";
    }
}

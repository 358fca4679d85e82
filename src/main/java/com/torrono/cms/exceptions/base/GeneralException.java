package com.torrono.cms.exceptions.base;

/**
 * Base for EnterpriseException and ImUnknownException. Every constructor forwards unchanged to
 * CmsException.
 */
public class GeneralException extends CmsException {

    /**
     * GeneralException constructor comment.
     *
     */
    public GeneralException()
    {
        // Uses its own static getDescription, which hides CmsException's method of the same name.
        super(GeneralException.getDescription());
    }

    /**
     * GeneralException constructor comment.
     *
     * @param message java.lang.String
     */
    public GeneralException(String message)
    {
        super(message);
    }

    /**
     * GeneralException constructor comment.
     *
     * @param messageId int
     */
    public GeneralException(int messageId)
    {
        super(messageId);
    }

    /**
     * GeneralException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public GeneralException(Throwable cause)
    {
        // Passing null alone is ambiguous between this and the String constructor and needs a
        // cast.
        super(cause);
    }

    /**
     * GeneralException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public GeneralException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public GeneralException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * GeneralException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public GeneralException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * GeneralException constructor.
     *
     * @param msg
     * @param messageId
     */
    public GeneralException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * GeneralException constructor.
     *
     * @param messageId
     * @param msg
     */
    public GeneralException(int messageId, String msg)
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
        // Static, so it can be used inside the super call of the no-argument constructor.
        return "GeneralException";
    }
}

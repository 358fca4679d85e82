package com.torrono.cms.exceptions.base;

/**
 * Derives from GeneralException rather than SystemException, and forwards every constructor
 * unchanged.
 */
public class EnterpriseException extends GeneralException {

    /**
     * EnterpriseException constructor comment.
     *
     */
    public EnterpriseException()
    {
        // Uses this class's static getDescription, which hides GeneralException's version of the
        // same name.
        super(EnterpriseException.getDescription());
    }

    /**
     * EnterpriseException constructor comment.
     *
     * @param message java.lang.String
     */
    public EnterpriseException(String message)
    {
        super(message);
    }

    /**
     * EnterpriseException constructor comment.
     *
     * @param messageId int
     */
    public EnterpriseException(int messageId)
    {
        super(messageId);
    }

    /**
     * EnterpriseException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public EnterpriseException(Throwable cause)
    {
        // A bare null argument is ambiguous between this and the String constructor and needs a
        // cast.
        super(cause);
    }

    /**
     * EnterpriseException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public EnterpriseException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public EnterpriseException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * EnterpriseException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public EnterpriseException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * EnterpriseException constructor.
     *
     * @param msg
     * @param messageId
     */
    public EnterpriseException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * EnterpriseException constructor.
     *
     * @param messageId
     * @param msg
     */
    public EnterpriseException(int messageId, String msg)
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
        // Static, as required for use in the super call of the no-argument constructor.
        return "Enterprise Exception";
    }
}

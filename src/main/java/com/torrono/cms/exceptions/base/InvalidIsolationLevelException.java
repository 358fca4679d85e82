package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Code 1107 is assigned only by the four constructors without a message id.
 * CanNotIncreaseIsolationLevelException uses 1106.
 */
public class InvalidIsolationLevelException extends SystemException {

    /**
     * InvalidIsolationLevelException constructor comment.
     *
     */
    public InvalidIsolationLevelException()
    {
        super(InvalidIsolationLevelException.getDescription());
        // Placed after the mandatory super call, so 1107 overwrites any code the superclass
        // assigned.
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_INVALID_ISOLATION_LEVEL);

    }

    /**
     * InvalidIsolationLevelException constructor comment.
     *
     * @param message java.lang.String
     */
    public InvalidIsolationLevelException(String message)
    {
        super(message);
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_INVALID_ISOLATION_LEVEL);

    }

    /**
     * InvalidIsolationLevelException constructor comment.
     *
     * @param messageId int
     */
    public InvalidIsolationLevelException(int messageId)
    {
        // No code is set here, so handlers testing for 1107 will not match instances built from a
        // message id.
        super(messageId);
    }

    /**
     * InvalidIsolationLevelException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public InvalidIsolationLevelException(Throwable cause)
    {
        super(cause);
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_INVALID_ISOLATION_LEVEL);

    }

    /**
     * InvalidIsolationLevelException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public InvalidIsolationLevelException(String msg, Throwable cause)
    {
        super(msg,cause);
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_INVALID_ISOLATION_LEVEL);

    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public InvalidIsolationLevelException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * InvalidIsolationLevelException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public InvalidIsolationLevelException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * InvalidIsolationLevelException constructor.
     *
     * @param msg
     * @param messageId
     */
    public InvalidIsolationLevelException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * InvalidIsolationLevelException constructor.
     *
     * @param messageId
     * @param msg
     */
    public InvalidIsolationLevelException(int messageId, String msg)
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
        // Static, so it can serve as the default message inside the super call.
        return "Invalid isolation level";
    }
}

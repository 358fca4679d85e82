package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Code 1106 is assigned only by the four constructors without a message id; the messageId
 * constructors do not set it. InvalidIsolationLevelException uses 1107.
 */
public class CanNotIncreaseIsolationLevelException extends SystemException {

    /**
     * CanNotIncreaseIsolationLevelException constructor comment.
     *
     */
    public CanNotIncreaseIsolationLevelException()
    {
        super(CanNotIncreaseIsolationLevelException.getDescription());
        // Placed after super returns, so 1106 overrides any code the superclass chose.
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_CANNOT_INCREASE_ISOLATION_LEVEL);

    }

    /**
     * CanNotIncreaseIsolationLevelException constructor comment.
     *
     * @param message java.lang.String
     */
    public CanNotIncreaseIsolationLevelException(String message)
    {
        super(message);
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_CANNOT_INCREASE_ISOLATION_LEVEL);

    }

    /**
     * CanNotIncreaseIsolationLevelException constructor comment.
     *
     * @param messageId int
     */
    public CanNotIncreaseIsolationLevelException(int messageId)
    {
        // Leaves the code untouched, so a handler testing for 1106 will not match instances built
        // this way.
        super(messageId);
    }

    /**
     * CanNotIncreaseIsolationLevelException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public CanNotIncreaseIsolationLevelException(Throwable cause)
    {
        super(cause);
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_CANNOT_INCREASE_ISOLATION_LEVEL);

    }

    /**
     * CanNotIncreaseIsolationLevelException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public CanNotIncreaseIsolationLevelException(String msg, Throwable cause)
    {
        super(msg,cause);
        this.setCode(CmsReturnCodes.IMC_CMS_RPC_CANNOT_INCREASE_ISOLATION_LEVEL);

    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public CanNotIncreaseIsolationLevelException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * CanNotIncreaseIsolationLevelException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public CanNotIncreaseIsolationLevelException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * CanNotIncreaseIsolationLevelException constructor.
     *
     * @param msg
     * @param messageId
     */
    public CanNotIncreaseIsolationLevelException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * CanNotIncreaseIsolationLevelException constructor.
     *
     * @param messageId
     * @param msg
     */
    public CanNotIncreaseIsolationLevelException(int messageId, String msg)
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
        // Static, so it can serve as the default message passed to super by the no-argument
        // constructor.
        return "Cannot increase isolation level";
    }
}

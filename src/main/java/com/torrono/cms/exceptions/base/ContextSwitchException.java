package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Code 1401 is set by the constructors without a message id. The four messageId constructors leave
 * the code to SystemException.
 */
public class ContextSwitchException extends SystemException {

    /**
     * ContextSwitchException constructor comment.
     *
     */
    public ContextSwitchException()
    {
        super(ContextSwitchException.getDescription());
        // Must follow the super call, which Java requires first, so 1401 overwrites any code the
        // superclass set.
        this.setCode(CmsReturnCodes.IMC_CTX_CANNOT_SWITCH_CONTEXT);

    }

    /**
     * ContextSwitchException constructor comment.
     *
     * @param message java.lang.String
     */
    public ContextSwitchException(String message)
    {
        super(message);
        this.setCode(CmsReturnCodes.IMC_CTX_CANNOT_SWITCH_CONTEXT);

    }

    /**
     * ContextSwitchException constructor comment.
     *
     * @param messageId int
     */
    public ContextSwitchException(int messageId)
    {
        // No setCode here, so an exception made from a message id does not carry 1401.
        super(messageId);
    }

    /**
     * ContextSwitchException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public ContextSwitchException(Throwable cause)
    {
        super(cause);
        this.setCode(CmsReturnCodes.IMC_CTX_CANNOT_SWITCH_CONTEXT);

    }

    /**
     * ContextSwitchException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public ContextSwitchException(String msg, Throwable cause)
    {
        super(msg,cause);
        this.setCode(CmsReturnCodes.IMC_CTX_CANNOT_SWITCH_CONTEXT);

    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public ContextSwitchException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * ContextSwitchException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public ContextSwitchException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * ContextSwitchException constructor.
     *
     * @param msg
     * @param messageId
     */
    public ContextSwitchException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * ContextSwitchException constructor.
     *
     * @param messageId
     * @param msg
     */
    public ContextSwitchException(int messageId, String msg)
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
        // Static, because it is called inside the super call of the no-argument constructor.
        return "Error Switching Context";
    }
}

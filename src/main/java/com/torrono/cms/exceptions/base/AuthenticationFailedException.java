package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Code 705 is fixed only by the four constructors that take no message id. The messageId
 * constructors leave the code as SystemException sets it.
 */
public class AuthenticationFailedException extends SystemException {

    /**
     * AuthenticationFailedException constructor comment.
     *
     */
    public AuthenticationFailedException()
    {
        super(AuthenticationFailedException.getDescription());
        // Java requires the super call first, so this runs afterwards and overwrites any code the
        // superclass assigned.
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);
    }

    /**
     * AuthenticationFailedException constructor comment.
     *
     * @param message java.lang.String
     */
    public AuthenticationFailedException(String message)
    {
        super(message);
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);
    }

    /**
     * AuthenticationFailedException constructor comment.
     *
     * @param messageId int
     */
    public AuthenticationFailedException(int messageId)
    {
        // No setCode here, so an exception built from a message id does not carry 705.
        super(messageId);
    }

    /**
     * AuthenticationFailedException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public AuthenticationFailedException(Throwable cause)
    {
        super(cause);
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);
    }

    /**
     * AuthenticationFailedException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public AuthenticationFailedException(String msg, Throwable cause)
    {
        super(msg,cause);
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public AuthenticationFailedException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * AuthenticationFailedException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public AuthenticationFailedException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * AuthenticationFailedException constructor.
     *
     * @param msg
     * @param messageId
     */
    public AuthenticationFailedException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * AuthenticationFailedException constructor.
     *
     * @param messageId
     * @param msg
     */
    public AuthenticationFailedException(int messageId, String msg)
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
        return "Authentication failed";
    }
}

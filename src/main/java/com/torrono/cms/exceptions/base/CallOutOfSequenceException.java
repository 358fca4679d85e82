package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Code 716 is set by the constructors without a message id: none, String, Throwable, and String
 * with Throwable. The four constructors taking a message id leave the code to SystemException.
 */
public class CallOutOfSequenceException extends SystemException {

    /**
     * CallOutOfSequenceException constructor comment.
     *
     */
    public CallOutOfSequenceException()
    {
        super(CallOutOfSequenceException.getDescription());
        // Runs after the superclass constructor, so 716 replaces whatever code it assigned.
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_CALL_OUT_OF_SEQUENCE);

    }

    /**
     * CallOutOfSequenceException constructor comment.
     *
     * @param message java.lang.String
     */
    public CallOutOfSequenceException(String message)
    {
        super(message);
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_CALL_OUT_OF_SEQUENCE);

    }

    /**
     * CallOutOfSequenceException constructor comment.
     *
     * @param messageId int
     */
    public CallOutOfSequenceException(int messageId)
    {
        // No code is set here. A handler testing for 716 will not match instances built through
        // the messageId overloads.
        super(messageId);
    }

    /**
     * CallOutOfSequenceException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public CallOutOfSequenceException(Throwable cause)
    {
        super(cause);
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_CALL_OUT_OF_SEQUENCE);

    }

    /**
     * CallOutOfSequenceException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public CallOutOfSequenceException(String msg, Throwable cause)
    {
        super(msg,cause);
        this.setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_CALL_OUT_OF_SEQUENCE);

    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public CallOutOfSequenceException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * CallOutOfSequenceException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public CallOutOfSequenceException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * CallOutOfSequenceException constructor.
     *
     * @param msg
     * @param messageId
     */
    public CallOutOfSequenceException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * CallOutOfSequenceException constructor.
     *
     * @param messageId
     * @param msg
     */
    public CallOutOfSequenceException(int messageId, String msg)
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
        // Static, so it can be used as the default message in the super call above.
        return "Call out of sequence";
    }
}

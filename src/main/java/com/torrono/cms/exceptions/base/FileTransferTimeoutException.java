package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Each constructor without a message id first gets 804 from FileTransferException, then sets 806.
 * The messageId constructors set neither code.
 */
public class FileTransferTimeoutException extends FileTransferException {

    /**
     * FileTransferTimeoutException constructor comment.
     *
     */
    public FileTransferTimeoutException()
    {
        // Calls this class's own static getDescription. Its text equals FileTransferException's,
        // so only code 806 marks a timeout.
        super(FileTransferTimeoutException.getDescription());

        // Must follow super to replace the 804 just set by the superclass constructor.
        this.setCode(CmsReturnCodes.IMC_FILE_XFER_TIMEOUT);
    }

    /**
     * FileTransferTimeoutException constructor comment.
     *
     * @param message java.lang.String
     */
    public FileTransferTimeoutException(String message)
    {
        super(message);

        this.setCode(CmsReturnCodes.IMC_FILE_XFER_TIMEOUT);
    }

    /**
     * FileTransferTimeoutException constructor comment.
     *
     * @param messageId int
     */
    public FileTransferTimeoutException(int messageId)
    {
        // No code is set here or in the superclass overload, so neither 804 nor 806 applies.
        super(messageId);
    }

    /**
     * FileTransferTimeoutException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public FileTransferTimeoutException(Throwable cause)
    {
        super(cause);

        this.setCode(CmsReturnCodes.IMC_FILE_XFER_TIMEOUT);
    }

    /**
     * FileTransferTimeoutException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public FileTransferTimeoutException(String msg, Throwable cause)
    {
        super(msg,cause);

        this.setCode(CmsReturnCodes.IMC_FILE_XFER_TIMEOUT);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public FileTransferTimeoutException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * FileTransferTimeoutException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public FileTransferTimeoutException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * FileTransferTimeoutException constructor.
     *
     * @param msg
     * @param messageId
     */
    public FileTransferTimeoutException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * FileTransferTimeoutException constructor.
     *
     * @param messageId
     * @param msg
     */
    public FileTransferTimeoutException(int messageId, String msg)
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
        // Hides FileTransferException.getDescription, although both return the same text.
        return "File XFER Error";
    }
}

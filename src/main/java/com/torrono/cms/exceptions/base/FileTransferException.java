package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * Code 804 is set by the four constructors without a message id. FileTransferTimeoutException
 * extends this class and replaces it with 806.
 */
public class FileTransferException extends SystemException {

    /**
     * FileTransferException constructor comment.
     *
     */
    public FileTransferException()
    {
        super(FileTransferException.getDescription());

        // Overwrites any code set by SystemException; the subclass in turn overwrites this 804.
        this.setCode(CmsReturnCodes.IMC_FILE_XFER_FAILURE);
    }

    /**
     * FileTransferException constructor comment.
     *
     * @param message java.lang.String
     */
    public FileTransferException(String message)
    {
        super(message);

        this.setCode(CmsReturnCodes.IMC_FILE_XFER_FAILURE);
    }

    /**
     * FileTransferException constructor comment.
     *
     * @param messageId int
     */
    public FileTransferException(int messageId)
    {
        // No code is set here, so a subclass built through its messageId constructor gets no 804
        // either.
        super(messageId);
    }

    /**
     * FileTransferException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public FileTransferException(Throwable cause)
    {
        super(cause);

        this.setCode(CmsReturnCodes.IMC_FILE_XFER_FAILURE);
    }

    /**
     * FileTransferException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public FileTransferException(String msg, Throwable cause)
    {
        super(msg,cause);

        this.setCode(CmsReturnCodes.IMC_FILE_XFER_FAILURE);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public FileTransferException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * FileTransferException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public FileTransferException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * FileTransferException constructor.
     *
     * @param msg
     * @param messageId
     */
    public FileTransferException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * FileTransferException constructor.
     *
     * @param messageId
     * @param msg
     */
    public FileTransferException(int messageId, String msg)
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
        // FileTransferTimeoutException returns the same text, so the message alone cannot separate
        // the two.
        return "File XFER Error";
    }
}

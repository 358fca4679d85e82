package com.torrono.cms.exceptions.base;

import com.torrono.cms.exceptions.jom.JomException;

/**
 * GeneralException builds on this class. Each constructor here passes its arguments straight to
 * the JomException overload of the same shape.
 */
public class CmsException extends JomException {

    /**
     * CmsException constructor comment.
     *
     */
    public CmsException()
    {
        // getDescription is static, so GeneralException's own version hides this one. Each
        // no-argument constructor therefore picks the text of its own class.
        super(CmsException.getDescription());
    }

    /**
     * CmsException constructor comment.
     *
     * @param message java.lang.String
     */
    public CmsException(String message)
    {
        super(message);
    }

    /**
     * CmsException constructor comment.
     *
     * @param messageId int
     */
    public CmsException(int messageId)
    {
        super(messageId);
    }

    /**
     * CmsException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public CmsException(Throwable cause)
    {
        // Passing null alone is ambiguous between the String and Throwable overloads and needs a
        // cast.
        super(cause);
    }

    /**
     * CmsException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public CmsException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public CmsException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * CmsException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public CmsException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * CmsException constructor.
     *
     * @param msg
     * @param messageId
     */
    public CmsException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * CmsException constructor.
     *
     * @param messageId
     * @param msg
     */
    public CmsException(int messageId, String msg)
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
        return "CmsException general Error";
    }
}

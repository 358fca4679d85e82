/*
 * Signals a failure around an ensure-connection step. Each constructor passes its message, numeric
 * message id and cause unchanged to the SystemException constructor of the same shape. None of
 * them calls setCode, so any return code is whatever SystemException assigns.
 */
package com.torrono.cms.exceptions.base;

public class AlreadyInsideEnsureConnectionException extends SystemException {

    /**
     * The default message is the fixed text from getDescription. That method must stay static
     * because super() arguments are evaluated before the object exists.
     */
    public AlreadyInsideEnsureConnectionException(){
        super(AlreadyInsideEnsureConnectionException.getDescription());
    }
    
    public AlreadyInsideEnsureConnectionException(String message)
    {
        super(message);
    }

    public AlreadyInsideEnsureConnectionException(int messageId)
    {
        super(messageId);
    }

    public AlreadyInsideEnsureConnectionException(Throwable cause)
    {
        super(cause);
    }

    public AlreadyInsideEnsureConnectionException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    public AlreadyInsideEnsureConnectionException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    public AlreadyInsideEnsureConnectionException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    public AlreadyInsideEnsureConnectionException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * Mirrors the (String, int) overload with the order reversed, so callers may pass the id and
     * the message in either order.
     */
    public AlreadyInsideEnsureConnectionException(int messageId, String msg)
    {
        super(messageId, msg);
    }

    public static String getDescription()
    {
        return "Already inside ensure connection";
    }
}

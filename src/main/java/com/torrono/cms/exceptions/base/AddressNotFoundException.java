package com.torrono.cms.exceptions.base;

/**
 * Every constructor forwards its arguments unchanged to the SystemException overload with the same
 * parameter order. The only thing this class adds is its default message.
 */
public class AddressNotFoundException extends SystemException {

    /**
     * AddressNotFoundException constructor comment.
     *
     */
    public AddressNotFoundException()
    {
        // getDescription must stay static, because only static members may be used in the
        // arguments of a super call.
        super(AddressNotFoundException.getDescription());
    }

    /**
     * AddressNotFoundException constructor comment.
     *
     * @param message java.lang.String
     */
    public AddressNotFoundException(String message)
    {
        // A bare null argument matches both this and the Throwable constructor, so such a call
        // needs a cast to compile.
        super(message);
    }

    /**
     * AddressNotFoundException constructor comment.
     *
     * @param messageId int
     */
    public AddressNotFoundException(int messageId)
    {
        super(messageId);
    }

    /**
     * AddressNotFoundException constructor comment.
     *
     * @param cause java.lang.Throwable
     */
    public AddressNotFoundException(Throwable cause)
    {
        super(cause);
    }

    /**
     * AddressNotFoundException constructor comment.
     *
     * @param cause java.lang.Throwable
     * @param msg java.lang.String
     */
    public AddressNotFoundException(String msg, Throwable cause)
    {
        super(msg,cause);
    }

    /**
     *
     * @param messageId
     * @param msg
     * @param cause
     */
    public AddressNotFoundException(int messageId, String msg, Throwable cause)
    {
        super(messageId, msg, cause);
    }

    /**
     * AddressNotFoundException constructor comment.
     *
     * @param messageId
     * @param cause
     */
    public AddressNotFoundException(String msg, int messageId, Throwable cause)
    {
        super(msg, messageId, cause);
    }

    /**
     * AddressNotFoundException constructor.
     *
     * @param msg
     * @param messageId
     */
    public AddressNotFoundException(String msg, int messageId)
    {
        super(msg, messageId);
    }

    /**
     * AddressNotFoundException constructor.
     *
     * @param messageId
     * @param msg
     */
    public AddressNotFoundException(int messageId, String msg)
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
        // Static, so a same-named method in a subclass hides this one instead of overriding it.
        return "Address is Not Found";
    }
}

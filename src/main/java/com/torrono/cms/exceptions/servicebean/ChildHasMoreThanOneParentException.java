/*
 * Specializes RootedOperationException with a fixed return code. Each constructor without a
 * statusCode parameter calls setCode with CmsReturnCodes.IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT
 * straight after super, while each statusCode form forwards untouched, so a caller gets the fixed
 * code unless it passes a status code.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class ChildHasMoreThanOneParentException extends RootedOperationException {


    public ChildHasMoreThanOneParentException()
    {
        super(getDescription());
        // setCode has to follow super, as Java requires, and so replaces whatever code the
        // superclass constructor assigned from the message.
        setCode(CmsReturnCodes.IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT);
    }

    public ChildHasMoreThanOneParentException(final String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT);
    }

    /**
     * No setCode(CmsReturnCodes.IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT) here. The code follows from statusCode as the superclass handles it.
     */
    public ChildHasMoreThanOneParentException(final int statusCode)
    {
        super(statusCode);
    }

    public ChildHasMoreThanOneParentException(final Throwable thr)
    {
        super(thr);
        // Wrapping a cause still forces the fixed code, overwriting any code super(thr) assigned.
        setCode(CmsReturnCodes.IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT);
    }

    public ChildHasMoreThanOneParentException(final String message, final Throwable thr)
    {
        super(message, thr);
        setCode(CmsReturnCodes.IMC_ROP_CHILD_HAS_MORE_THAN_ONE_PARENT);
    }

    public ChildHasMoreThanOneParentException(final int statusCode, final String message, final Throwable th)
    {
        // Even with a message and cause, passing a status code suppresses the fixed code; only the
        // four statusCode-free forms apply it.
        super(statusCode, message, th);
    }

    public ChildHasMoreThanOneParentException(final String message, final int statusCode, final Throwable th)
    {
        super(message, statusCode, th);
    }

    public ChildHasMoreThanOneParentException(final String message, final int statusCode)
    {
        super(message, statusCode);
    }

    public ChildHasMoreThanOneParentException(final int statusCode, final String message)
    {
        super(statusCode, message);
    }

    public static String getDescription()
    {
        return "Child Has More Than One Parent";
    }
}

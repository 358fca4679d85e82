/*
 * Subclass of RootedOperationException that tags itself with
 * CmsReturnCodes.IMC_ROP_CHILD_TYPE_NOT_SUPPORTED. The four constructors without a status code
 * call setCode after super; the five that take one forward unchanged and leave the code as the
 * superclass sets it.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class ChildTypeNotSupportedException extends RootedOperationException {
    public ChildTypeNotSupportedException()
    {
        super(getDescription());
        // Order matters: calling setCode after super means the fixed code wins over anything the
        // superclass derived.
        setCode(CmsReturnCodes.IMC_ROP_CHILD_TYPE_NOT_SUPPORTED);
    }

    public ChildTypeNotSupportedException(final String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_ROP_CHILD_TYPE_NOT_SUPPORTED);
    }

    /**
     * Skips setCode(CmsReturnCodes.IMC_ROP_CHILD_TYPE_NOT_SUPPORTED), so a caller-supplied statusCode decides the code.
     */
    public ChildTypeNotSupportedException(final int statusCode)
    {
        super(statusCode);
    }

    public ChildTypeNotSupportedException(final Throwable thr)
    {
        super(thr);
        // Same fixed code when only a cause is given; the cause does not choose it.
        setCode(CmsReturnCodes.IMC_ROP_CHILD_TYPE_NOT_SUPPORTED);
    }

    public ChildTypeNotSupportedException(final String message, final Throwable thr)
    {
        super(message, thr);
        setCode(CmsReturnCodes.IMC_ROP_CHILD_TYPE_NOT_SUPPORTED);
    }

    public ChildTypeNotSupportedException(final int statusCode, final String message, final Throwable th)
    {
        super(statusCode, message, th);
    }

    public ChildTypeNotSupportedException(final String message, final int statusCode, final Throwable th)
    {
        super(message, statusCode, th);
    }

    public ChildTypeNotSupportedException(final String message, final int statusCode)
    {
        super(message, statusCode);
    }

    public ChildTypeNotSupportedException(final int statusCode, final String message)
    {
        super(statusCode, message);
    }

    /**
     * Static so the no-argument constructor can pass its result to super before the instance is
     * initialized.
     */
    public static String getDescription()
    {
        return "Child Type Not Supported";
    }
}

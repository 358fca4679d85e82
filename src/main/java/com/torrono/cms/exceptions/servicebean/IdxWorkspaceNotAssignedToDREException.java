/*
 * Subtype of IndexerException tagged with CmsReturnCodes.IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE by
 * its four constructors that take no status code, each calling setCode right after super; the five
 * statusCode constructors forward unchanged and set nothing.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class IdxWorkspaceNotAssignedToDREException extends IndexerException {

    public IdxWorkspaceNotAssignedToDREException()
    {
        super(getDescription());
        // Default message is the generic indexer text; the code set next is what identifies this
        // case.
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE);
    }

    public IdxWorkspaceNotAssignedToDREException(final String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE);
    }

    /**
     * Omits setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE), so the caller's statusCode, as the superclass handles it, decides the
     * code.
     */
    public IdxWorkspaceNotAssignedToDREException(final int statusCode)
    {
        super(statusCode);
    }

    public IdxWorkspaceNotAssignedToDREException(final Throwable thr)
    {
        super(thr);
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE);
    }

    public IdxWorkspaceNotAssignedToDREException(final String message, final Throwable thr)
    {
        super(message, thr);
        // Message and cause go to the superclass first, then the fixed code is applied on top.
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_NOT_ASSIGNED_TO_DRE);
    }

    public IdxWorkspaceNotAssignedToDREException(final int statusCode, final String message, final Throwable th)
    {
        super(statusCode, message, th);
    }

    public IdxWorkspaceNotAssignedToDREException(final String message, final int statusCode, final Throwable th)
    {
        super(message, statusCode, th);
    }

    public IdxWorkspaceNotAssignedToDREException(final String message, final int statusCode)
    {
        // Message and status code reach IndexerException as given, with no fixed code afterwards.
        super(message, statusCode);
    }

    public IdxWorkspaceNotAssignedToDREException(final int statusCode, final String message)
    {
        super(statusCode, message);
    }

    public static String getDescription()
    {
        return "Indexer Exception";
    }
}

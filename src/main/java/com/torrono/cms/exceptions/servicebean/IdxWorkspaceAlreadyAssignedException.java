/*
 * Subtype of IndexerException fixed to CmsReturnCodes.IMC_IDX_WORKSPACE_ALREADY_ASSIGNED: each
 * constructor without a statusCode parameter calls setCode after super, and each one with a
 * statusCode forwards to IndexerException without touching the code.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class IdxWorkspaceAlreadyAssignedException extends IndexerException {

    public IdxWorkspaceAlreadyAssignedException()
    {
        super(getDescription());
        // setCode cannot precede super in Java, so it runs after and replaces any code the
        // superclass constructor assigned.
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_ALREADY_ASSIGNED);
    }

    public IdxWorkspaceAlreadyAssignedException(final String message)
    {
        super(message);
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_ALREADY_ASSIGNED);
    }

    /**
     * No setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_ALREADY_ASSIGNED). The code comes from statusCode through the superclass instead.
     */
    public IdxWorkspaceAlreadyAssignedException(final int statusCode)
    {
        super(statusCode);
    }

    public IdxWorkspaceAlreadyAssignedException(final Throwable thr)
    {
        super(thr);
        // The fixed code applies even when only a cause is wrapped.
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_ALREADY_ASSIGNED);
    }

    public IdxWorkspaceAlreadyAssignedException(final String message, final Throwable thr)
    {
        super(message, thr);
        setCode(CmsReturnCodes.IMC_IDX_WORKSPACE_ALREADY_ASSIGNED);
    }

    public IdxWorkspaceAlreadyAssignedException(final int statusCode, final String message, final Throwable th)
    {
        // Status code wins here: message and cause are forwarded and no fixed code follows.
        super(statusCode, message, th);
    }

    public IdxWorkspaceAlreadyAssignedException(final String message, final int statusCode, final Throwable th)
    {
        super(message, statusCode, th);
    }

    public IdxWorkspaceAlreadyAssignedException(final String message, final int statusCode)
    {
        super(message, statusCode);
    }

    public IdxWorkspaceAlreadyAssignedException(final int statusCode, final String message)
    {
        super(statusCode, message);
    }

    public static String getDescription()
    {
        // Same text as IndexerException's description, so the message alone does not distinguish a
        // default instance; the code does.
        return "Indexer Exception";
    }
}

package com.torrono.cms.exceptions.servicebean;

/**
 * Code 1605 is the last of the indexer series. Forms taking a status code do not apply it.
 */
public class IdxWorkspaceNotAssignedToDREException extends IndexerException {

    public IdxWorkspaceNotAssignedToDREException()
    {
        super(getDescription());
        // Applied after the super call, so 1605 is set once IndexerException's constructor has
        // finished.
        setCode(1605);
    }

    public IdxWorkspaceNotAssignedToDREException(final String message)
    {
        super(message);
        setCode(1605);
    }

    /**
     * Omits setCode(1605), so the caller's statusCode, as the superclass handles it, decides the
     * code.
     */
    public IdxWorkspaceNotAssignedToDREException(final int statusCode)
    {
        super(statusCode);
    }

    public IdxWorkspaceNotAssignedToDREException(final Throwable thr)
    {
        super(thr);
        setCode(1605);
    }

    public IdxWorkspaceNotAssignedToDREException(final String message, final Throwable thr)
    {
        super(message, thr);
        setCode(1605);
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

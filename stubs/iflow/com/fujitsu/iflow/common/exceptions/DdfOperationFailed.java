/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.common.exceptions;

/**
 * Checked failure of an adapter operation, with the adapter's error code.
 */
public class DdfOperationFailed extends Exception
{
    private int m_code;

    public DdfOperationFailed(int code, String message)
    {
        super(message);
        m_code = code;
    }

    public int getCode()
    {
        return m_code;
    }
}

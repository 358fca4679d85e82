/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.util;

public class WFServerException extends ModelException
{
    public WFServerException(String message)
    {
        super(message);
    }
}

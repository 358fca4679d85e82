/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.util;

/**
 * Base of the checked exceptions the engine API throws.
 */
public class ModelException extends Exception
{
    public ModelException(String message)
    {
        super(message);
    }
}

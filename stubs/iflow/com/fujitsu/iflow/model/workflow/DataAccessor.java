/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;

/**
 * Access to the data items (user-defined attributes) of a process.
 */
public interface DataAccessor
{
    void cancelEdit() throws ModelException;

    String getDataItemValue(String name) throws ModelException;
}

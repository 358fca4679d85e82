/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;

/**
 * A running or closed process; the objects the API hands out are also DataAccessors.
 */
public interface ProcessInstance
{
    String[] getOwners() throws ModelException;

    int getState() throws ModelException;

    long getParentProcessId() throws ModelException;

    AttachmentRef[] getAttachments() throws ModelException;
}

/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;

/**
 * A process definition (plan) version.
 */
public interface Plan
{
    void setWFSession(WFSession session);

    void cancelEdit() throws ModelException;

    int getState() throws ModelException;
}

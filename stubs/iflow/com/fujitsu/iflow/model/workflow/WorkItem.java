/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

/**
 * A task of a process waiting for a user.
 */
public interface WorkItem
{
    long getId();

    long getProcessInstanceId();
}

/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

/**
 * In-memory work item of the stand-in.
 */
class MemoryWorkItem implements WorkItem
{
    private final long m_id;
    private final long m_processId;
    private volatile String m_assignee;

    MemoryWorkItem(long id, long processId, String assignee)
    {
        m_id = id;
        m_processId = processId;
        m_assignee = assignee;
    }

    public long getId()
    {
        return m_id;
    }

    public long getProcessInstanceId()
    {
        return m_processId;
    }

    String getAssignee()
    {
        return m_assignee;
    }

    void setAssignee(String assignee)
    {
        m_assignee = assignee;
    }
}

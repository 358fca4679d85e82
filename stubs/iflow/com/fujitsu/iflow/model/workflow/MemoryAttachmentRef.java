/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

/**
 * In-memory attachment reference of the stand-in.
 */
class MemoryAttachmentRef implements AttachmentRef
{
    private final String m_name;

    MemoryAttachmentRef(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}

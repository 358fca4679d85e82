/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.WFServerException;

import java.util.List;

/**
 * In-memory object list of the stand-in: openBatchedList takes a snapshot of the server's
 * objects of one type, getNextBatch hands it out in order and then returns an empty batch.
 */
class MemoryObjectList implements WFObjectList
{
    private final WFSession m_session;
    private List m_objects;
    private int m_next;

    MemoryObjectList(WFSession session)
    {
        m_session = session;
    }

    public void openBatchedList(int objectType) throws ModelException
    {
        StandInEngine.checkSession(m_session);
        m_objects = StandInEngine.objects(objectType);
        m_next = 0;
    }

    public Object[] getNextBatch(int size) throws ModelException
    {
        if (m_objects == null)
            throw new WFServerException("The list is not open");
        int end = Math.min(m_objects.size(), m_next + size);
        Object[] batch = m_objects.subList(m_next, end).toArray();
        m_next = end;
        return batch;
    }

    public void closeList()
    {
        m_objects = null;
    }
}

/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.WFServerException;

/**
 * In-memory plan of the stand-in. Its XML form is one element:
 * &lt;plan name="..." version="..." state="..."/&gt;.
 */
class MemoryPlan implements Plan, PlanVersionHistoryElement
{
    private long m_id;
    private final String m_name;
    private final String m_version;
    private volatile int m_state = StandInEngine.PLAN_STATE_DRAFT;
    private WFSession m_session;

    MemoryPlan(String name, String version)
    {
        m_name = name;
        m_version = version;
    }

    public void setWFSession(WFSession session)
    {
        m_session = session;
    }

    /** The stand-in keeps no pending edits, so there is nothing to drop. */
    public void cancelEdit()
    {
    }

    public int getState()
    {
        return m_state;
    }

    long getId()
    {
        return m_id;
    }

    void setId(long id)
    {
        m_id = id;
    }

    String getName()
    {
        return m_name;
    }

    String getVersion()
    {
        return m_version;
    }

    void setState(int state)
    {
        m_state = state;
    }

    String toXml()
    {
        return "<plan name=\"" + Xml.escape(m_name) + "\" version=\"" + Xml.escape(m_version)
            + "\" state=\"" + m_state + "\"/>";
    }

    static MemoryPlan fromXml(String xml) throws WFServerException
    {
        MemoryPlan plan = new MemoryPlan(Xml.attribute(xml, "plan", "name"), Xml.attribute(xml, "plan", "version"));
        plan.setState(Integer.parseInt(Xml.attribute(xml, "plan", "state")));
        return plan;
    }
}

/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.WFServerException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory process instance of the stand-in; like the engine's, it is also a DataAccessor. Its
 * XML form is one element: &lt;process id="..." plan="..." state="..." parent="..." owners="a,b"/&gt;.
 */
class MemoryProcessInstance implements ProcessInstance, DataAccessor
{
    private final long m_id;
    private volatile long m_planId;
    private volatile String[] m_owners;
    private final long m_parentId;
    private volatile int m_state;
    private volatile Date m_closedDate;
    private final Map m_dataItems = new HashMap();
    private final List m_attachments = new ArrayList();

    MemoryProcessInstance(long id, long planId, String[] owners, long parentId)
    {
        m_id = id;
        m_planId = planId;
        m_owners = owners;
        m_parentId = parentId;
    }

    public String[] getOwners()
    {
        return m_owners.clone();
    }

    public int getState()
    {
        return m_state;
    }

    public long getParentProcessId()
    {
        return m_parentId;
    }

    public synchronized AttachmentRef[] getAttachments()
    {
        return (AttachmentRef[]) m_attachments.toArray(new AttachmentRef[m_attachments.size()]);
    }

    /** The stand-in keeps no pending edits, so there is nothing to drop. */
    public void cancelEdit()
    {
    }

    /** Returns null for a data item the process does not have. */
    public synchronized String getDataItemValue(String name)
    {
        return (String) m_dataItems.get(name);
    }

    long getId()
    {
        return m_id;
    }

    long getPlanId()
    {
        return m_planId;
    }

    void setPlanId(long planId)
    {
        m_planId = planId;
    }

    void setOwners(String[] owners)
    {
        m_owners = owners;
    }

    void setState(int state)
    {
        m_state = state;
        m_closedDate = state == StandInEngine.PROCESS_STATE_CLOSED ? new Date() : null;
    }

    Date getClosedDate()
    {
        return m_closedDate;
    }

    synchronized void setDataItem(String name, String value)
    {
        m_dataItems.put(name, value);
    }

    synchronized void addAttachment(AttachmentRef attachment)
    {
        m_attachments.add(attachment);
    }

    String toXml()
    {
        StringBuffer owners = new StringBuffer();
        for (int i = 0; i < m_owners.length; i++)
            owners.append(i > 0 ? "," : "").append(m_owners[i]);
        return "<process id=\"" + m_id + "\" plan=\"" + m_planId + "\" state=\"" + m_state + "\" parent=\""
            + m_parentId + "\" owners=\"" + Xml.escape(owners.toString()) + "\"/>";
    }

    static MemoryProcessInstance fromXml(String xml) throws WFServerException
    {
        String owners = Xml.attribute(xml, "process", "owners");
        MemoryProcessInstance process = new MemoryProcessInstance(
            Long.parseLong(Xml.attribute(xml, "process", "id")),
            Long.parseLong(Xml.attribute(xml, "process", "plan")),
            owners.length() == 0 ? new String[0] : owners.split(","),
            Long.parseLong(Xml.attribute(xml, "process", "parent")));
        process.setState(Integer.parseInt(Xml.attribute(xml, "process", "state")));
        return process;
    }
}

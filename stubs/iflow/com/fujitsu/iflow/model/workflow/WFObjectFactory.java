/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.ModelInternalException;
import com.fujitsu.iflow.model.util.WFInternalException;
import com.fujitsu.iflow.model.util.WFServerException;

/**
 * Entry point of the API: makes sessions and looks up the server's objects through a logged-in
 * session.
 */
public class WFObjectFactory
{
    public static WFObjectList getWFObjectList(WFSession session)
    {
        return new MemoryObjectList(session);
    }

    public static ProcessInstance getProcessInstance(long id, WFSession session)
        throws ModelInternalException, WFServerException, WFInternalException
    {
        StandInEngine.checkSession(session);
        return StandInEngine.process(id);
    }

    /** The work item must be assigned to the given user. */
    public static WorkItem getWorkItem(String userName, long id, WFSession session)
        throws ModelInternalException, WFServerException, WFInternalException
    {
        StandInEngine.checkSession(session);
        MemoryWorkItem workItem = StandInEngine.workItem(id);
        if (!userName.equalsIgnoreCase(workItem.getAssignee()))
            throw new WFServerException("Work item " + id + " is not assigned to " + userName);
        return workItem;
    }

    public static WorkItem getWorkItem(long id, WFSession session) throws ModelException
    {
        StandInEngine.checkSession(session);
        return StandInEngine.workItem(id);
    }

    public static WFAdminSession getWFAdminSession() throws ModelInternalException
    {
        return new MemoryAdminSession();
    }

    public static WFSession getWFSession() throws ModelInternalException
    {
        return new MemorySession();
    }

    public static void refresh(WFSession session) throws ModelException
    {
        StandInEngine.checkSession(session);
    }

    /** A new draft plan, not yet on the server. */
    public static Plan getPlan()
    {
        return new MemoryPlan(null, null);
    }

    public static Plan getPlan(long id, WFSession session)
        throws ModelInternalException, WFInternalException, WFServerException
    {
        StandInEngine.checkSession(session);
        return StandInEngine.plan(id);
    }

    public static AttachmentRef getAttachmentRef(String rdlName, String rdlVersion)
    {
        return new MemoryAttachmentRef(rdlName);
    }
}

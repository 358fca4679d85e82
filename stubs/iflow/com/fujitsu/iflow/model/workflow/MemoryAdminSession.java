/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The administrator's session with the stand-in's in-memory server.
 */
class MemoryAdminSession extends MemorySession implements WFAdminSession
{
    /** Logs out every other session. */
    public void logoutAllUsers() throws ModelException
    {
        check();
        for (Iterator it = StandInEngine.sessions().iterator(); it.hasNext();)
        {
            MemorySession session = (MemorySession) it.next();
            if (session != this)
                StandInEngine.logOut(session);
        }
    }

    /** userId is the id of a session, as the objects of getAllUserAgentInfo carry it. */
    public void logoutUser(long userId) throws ModelException
    {
        check();
        for (Iterator it = StandInEngine.sessions().iterator(); it.hasNext();)
        {
            MemorySession session = (MemorySession) it.next();
            if (session.getId() == userId)
                StandInEngine.logOut(session);
        }
    }

    public UserInfo[] getAllUserAgentInfo() throws ModelException
    {
        check();
        List sessions = StandInEngine.sessions();
        return (UserInfo[]) sessions.toArray(new UserInfo[sessions.size()]);
    }

    public void deleteProcessInstance(long processId) throws ModelException
    {
        check();
        StandInEngine.deleteProcess(processId);
    }

    public void archivePlan(long planId) throws ModelException
    {
        check();
        StandInEngine.archivePlan(planId);
    }

    public void archiveClosedProcess(long processId) throws ModelException
    {
        check();
        StandInEngine.archiveProcess(processId);
    }

    /** Archives the closed ones of the given processes and returns their ids. */
    public long[] archiveClosedProcesses(long[] processIds) throws ModelException
    {
        check();
        List archived = new ArrayList();
        for (int i = 0; i < processIds.length; i++)
        {
            if (StandInEngine.process(processIds[i]).getState() == StandInEngine.PROCESS_STATE_CLOSED)
            {
                StandInEngine.archiveProcess(processIds[i]);
                archived.add(new Long(processIds[i]));
            }
        }
        return StandInEngine.toArray(archived);
    }

    public long[] archivePlans(long[] planIds) throws ModelException
    {
        check();
        for (int i = 0; i < planIds.length; i++)
            StandInEngine.archivePlan(planIds[i]);
        return planIds;
    }

    /** Archives the processes closed between the two dates (inclusive). */
    public long[] archiveClosedProcesses(Date fromDate, Date toDate) throws ModelException
    {
        check();
        long[] ids = StandInEngine.closedProcessesBetween(fromDate, toDate);
        for (int i = 0; i < ids.length; i++)
            StandInEngine.archiveProcess(ids[i]);
        return ids;
    }

    public Plan getArchivedPlan(long planId) throws ModelException
    {
        check();
        return StandInEngine.archivedPlan(planId);
    }

    public ProcessInstance getArchivedProcess(long processId) throws ModelException
    {
        check();
        return StandInEngine.archivedProcess(processId);
    }

    public String getArchivedProcessXML(long processId) throws ModelException
    {
        check();
        return StandInEngine.archivedProcess(processId).toXml();
    }

    public String getArchivedPlanXML(long planId) throws ModelException
    {
        check();
        return StandInEngine.archivedPlan(planId).toXml();
    }

    public ProcessInstance getProcessFromXML(String xml) throws ModelException
    {
        check();
        return MemoryProcessInstance.fromXml(xml);
    }

    public Plan getPlanFromXML(String xml) throws ModelException
    {
        check();
        return MemoryPlan.fromXml(xml);
    }

    public String saveProcessToXML(long processId) throws ModelException
    {
        check();
        return StandInEngine.process(processId).toXml();
    }

    public String savePlanToXML(long planId) throws ModelException
    {
        check();
        return StandInEngine.plan(planId).toXml();
    }

    public Plan createPlanFromXML(String xml) throws ModelException
    {
        check();
        MemoryPlan plan = MemoryPlan.fromXml(xml);
        plan.setState(StandInEngine.PLAN_STATE_DRAFT);
        StandInEngine.addPlan(plan);
        return plan;
    }

    public void obsoletePlan(long planId) throws ModelException
    {
        check();
        StandInEngine.plan(planId).setState(StandInEngine.PLAN_STATE_OBSOLETE);
    }

    /** Adds a draft plan version and returns its id. */
    public long createPlanVersion(String planName, String planVersion) throws ModelException
    {
        check();
        return StandInEngine.addPlan(new MemoryPlan(planName, planVersion));
    }

    /** The XML only has to be a plan document; name and version come from the arguments. */
    public long createPlanVersion(String planName, String planVersion, String planXml) throws ModelException
    {
        check();
        MemoryPlan.fromXml(planXml);
        return StandInEngine.addPlan(new MemoryPlan(planName, planVersion));
    }

    public long createPlanVersion(String planName, String planVersion, Plan plan) throws ModelException
    {
        check();
        return StandInEngine.addPlan(new MemoryPlan(planName, planVersion));
    }

    public void publishPlan(long planId) throws ModelException
    {
        check();
        StandInEngine.plan(planId).setState(StandInEngine.PLAN_STATE_PUBLISHED);
    }

    /**
     * Hands the work items of fromUser to toUser: those of processId when it is above 0, else those
     * of the plan's processes when planId is above 0, else all. Returns whether any moved.
     */
    public boolean reassign(String fromUser, String toUser, long planId, long processId, boolean flag) throws ModelException
    {
        check();
        boolean moved = false;
        for (Iterator it = StandInEngine.objects(StandInEngine.WORKITEM_LIST).iterator(); it.hasNext();)
        {
            MemoryWorkItem workItem = (MemoryWorkItem) it.next();
            long pid = workItem.getProcessInstanceId();
            boolean inScope = processId > 0 ? pid == processId
                : planId <= 0 || StandInEngine.process(pid).getPlanId() == planId;
            if (inScope && fromUser.equalsIgnoreCase(workItem.getAssignee()))
            {
                workItem.setAssignee(toUser);
                moved = true;
            }
        }
        return moved;
    }

    /** The stand-in keeps no directory cache; nothing to reset. */
    public void resetLDAPUsersList() throws ModelException
    {
        check();
    }

    public void resetLDAPGroupsList() throws ModelException
    {
        check();
    }

    /** The stand-in loses no events; nothing to recover. */
    public void recoverEvents(String target) throws ModelException
    {
        check();
    }

    /** The properties become server options (getServerOption). */
    public void updateIflowProperties(Properties properties) throws ModelException
    {
        check();
        StandInEngine.options().putAll(properties);
    }

    public ProcessMigrationResult migrateProcess(long[] processIds, long planId, boolean flag) throws ModelException
    {
        check();
        StandInEngine.plan(planId);
        for (int i = 0; i < processIds.length; i++)
            StandInEngine.process(processIds[i]).setPlanId(planId);
        return new MemoryMigrationResult(processIds);
    }

    /** The stand-in has no repository apart from memory; nothing to synchronize. */
    public void syncUpWithRepository() throws ModelException
    {
        check();
    }

    public String refreshWIforProcess(long processId, boolean flag) throws ModelException
    {
        check();
        StandInEngine.process(processId);
        return "";
    }

    public String refreshWorkItems(boolean flag) throws ModelException
    {
        check();
        return "";
    }

    public String refreshWIforGroup(String groupName, boolean flag) throws ModelException
    {
        check();
        return "";
    }

    public String refreshWIforPlan(long planId, boolean flag) throws ModelException
    {
        check();
        StandInEngine.plan(planId);
        return "";
    }
}

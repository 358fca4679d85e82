/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.common.SystemEnvironment;
import com.fujitsu.iflow.common.exceptions.DdfOperationFailed;
import com.fujitsu.iflow.ddframework.intf.DdFramework;
import com.fujitsu.iflow.model.util.ModelInternalException;
import com.fujitsu.iflow.model.util.WFServerException;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The stand-in's in-memory workflow server (not part of the engine API). It holds the logged-in
 * sessions, plans, process instances and work items of this JVM; a login is checked by the engine
 * host's directory adapter (DdFramework.login over RMI, bound as SystemEnvironment.vDDAdapterName in
 * the registry at the session's naming context), whose answering stands for a running engine.
 * Process instances and work items are made by the engine itself when plans run; since the
 * stand-in runs no plans, whoever plays the engine (a test) adds them here. Ids go on from the
 * clock, so a new engine hands out none that the CMS keeps from an earlier run.
 */
public class StandInEngine
{
    /** Object types for WFObjectList.openBatchedList. */
    public static final int PLAN_LIST = 1;
    public static final int PROCESS_LIST = 2;
    public static final int WORKITEM_LIST = 3;

    public static final int PLAN_STATE_DRAFT = 1;
    public static final int PLAN_STATE_PUBLISHED = 2;
    public static final int PLAN_STATE_OBSOLETE = 3;

    public static final int PROCESS_STATE_RUNNING = 1;
    public static final int PROCESS_STATE_CLOSED = 2;

    private static boolean ms_running;
    private static long ms_nextId = System.currentTimeMillis();
    private static final List ms_sessions = new ArrayList();
    private static final Map ms_plans = new LinkedHashMap();
    private static final Map ms_processes = new LinkedHashMap();
    private static final Map ms_workItems = new LinkedHashMap();
    private static final Map ms_archivedPlans = new LinkedHashMap();
    private static final Map ms_archivedProcesses = new LinkedHashMap();
    private static final Properties ms_options = new Properties();

    public static synchronized void start()
    {
        ms_running = true;
    }

    public static synchronized void stop()
    {
        ms_running = false;
        ms_sessions.clear();
    }

    public static synchronized boolean isRunning()
    {
        return ms_running;
    }

    /** Stops the server and forgets everything it holds. */
    public static synchronized void reset()
    {
        stop();
        ms_plans.clear();
        ms_processes.clear();
        ms_workItems.clear();
        ms_archivedPlans.clear();
        ms_archivedProcesses.clear();
        ms_options.clear();
    }

    public static synchronized long addProcessInstance(long planId, String[] owners, int state, long parentProcessId)
    {
        MemoryProcessInstance process = new MemoryProcessInstance(nextId(), planId, owners, parentProcessId);
        process.setState(state);
        ms_processes.put(new Long(process.getId()), process);
        return process.getId();
    }

    public static synchronized void setDataItem(long processId, String name, String value) throws WFServerException
    {
        process(processId).setDataItem(name, value);
    }

    public static synchronized void addAttachment(long processId, String name) throws WFServerException
    {
        process(processId).addAttachment(new MemoryAttachmentRef(name));
    }

    public static synchronized void setProcessState(long processId, int state) throws WFServerException
    {
        process(processId).setState(state);
    }

    public static synchronized long addWorkItem(long processId, String assignee) throws WFServerException
    {
        process(processId);
        MemoryWorkItem workItem = new MemoryWorkItem(nextId(), processId, assignee);
        ms_workItems.put(new Long(workItem.getId()), workItem);
        return workItem.getId();
    }

    /** The user names of the sessions logged in now, in login order. */
    public static synchronized String[] getLoggedInUsers()
    {
        String[] names = new String[ms_sessions.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((MemorySession) ms_sessions.get(i)).loggedInUser();
        return names;
    }

    // ---- used by the API classes of this package ----

    static synchronized long nextId()
    {
        return ms_nextId++;
    }

    static void logIn(MemorySession session, String context, String userName, String password) throws WFServerException
    {
        try
        {
            ((DdFramework) Naming.lookup(context + "/" + SystemEnvironment.vDDAdapterName)).login(userName, password);
        }
        catch (DdfOperationFailed e)
        {
            throw new WFServerException("Login failed for user " + userName);
        }
        catch (Exception e)
        {
            throw new WFServerException("The workflow server at " + context + " does not answer: " + e);
        }
        synchronized (StandInEngine.class)
        {
            ms_sessions.add(session);
        }
    }

    static synchronized void logOut(MemorySession session)
    {
        ms_sessions.remove(session);
    }

    static synchronized boolean isLoggedIn(MemorySession session)
    {
        return ms_sessions.contains(session);
    }

    static synchronized List sessions()
    {
        return new ArrayList(ms_sessions);
    }

    static void checkSession(WFSession session) throws WFServerException, ModelInternalException
    {
        if (!(session instanceof MemorySession))
            throw new ModelInternalException("Not a session of this API: " + session);
        if (!isLoggedIn((MemorySession) session))
            throw new WFServerException("The session is not logged in");
    }

    static synchronized MemoryPlan plan(long planId) throws WFServerException
    {
        MemoryPlan plan = (MemoryPlan) ms_plans.get(new Long(planId));
        if (plan == null)
            throw new WFServerException("No plan " + planId);
        return plan;
    }

    static synchronized MemoryProcessInstance process(long processId) throws WFServerException
    {
        MemoryProcessInstance process = (MemoryProcessInstance) ms_processes.get(new Long(processId));
        if (process == null)
            throw new WFServerException("No process instance " + processId);
        return process;
    }

    static synchronized MemoryWorkItem workItem(long workItemId) throws WFServerException
    {
        MemoryWorkItem workItem = (MemoryWorkItem) ms_workItems.get(new Long(workItemId));
        if (workItem == null)
            throw new WFServerException("No work item " + workItemId);
        return workItem;
    }

    static synchronized long addPlan(MemoryPlan plan)
    {
        plan.setId(nextId());
        ms_plans.put(new Long(plan.getId()), plan);
        return plan.getId();
    }

    static synchronized void deletePlan(long planId) throws WFServerException
    {
        plan(planId);
        ms_plans.remove(new Long(planId));
    }

    static synchronized void deleteProcess(long processId) throws WFServerException
    {
        process(processId);
        ms_processes.remove(new Long(processId));
        for (Iterator it = ms_workItems.values().iterator(); it.hasNext();)
        {
            if (((MemoryWorkItem) it.next()).getProcessInstanceId() == processId)
                it.remove();
        }
    }

    static synchronized void archivePlan(long planId) throws WFServerException
    {
        ms_archivedPlans.put(new Long(planId), plan(planId));
        ms_plans.remove(new Long(planId));
    }

    static synchronized void archiveProcess(long processId) throws WFServerException
    {
        MemoryProcessInstance process = process(processId);
        if (process.getState() != PROCESS_STATE_CLOSED)
            throw new WFServerException("Process instance " + processId + " is not closed");
        deleteProcess(processId);
        ms_archivedProcesses.put(new Long(processId), process);
    }

    static synchronized long[] closedProcessesBetween(Date from, Date to)
    {
        List ids = new ArrayList();
        for (Iterator it = ms_processes.values().iterator(); it.hasNext();)
        {
            MemoryProcessInstance process = (MemoryProcessInstance) it.next();
            Date closed = process.getClosedDate();
            if (closed != null && !closed.before(from) && !closed.after(to))
                ids.add(new Long(process.getId()));
        }
        return toArray(ids);
    }

    static synchronized MemoryPlan archivedPlan(long planId) throws WFServerException
    {
        MemoryPlan plan = (MemoryPlan) ms_archivedPlans.get(new Long(planId));
        if (plan == null)
            throw new WFServerException("No archived plan " + planId);
        return plan;
    }

    static synchronized MemoryProcessInstance archivedProcess(long processId) throws WFServerException
    {
        MemoryProcessInstance process = (MemoryProcessInstance) ms_archivedProcesses.get(new Long(processId));
        if (process == null)
            throw new WFServerException("No archived process instance " + processId);
        return process;
    }

    static synchronized List objects(int objectType) throws WFServerException
    {
        switch (objectType)
        {
            case PLAN_LIST:
                return new ArrayList(ms_plans.values());
            case PROCESS_LIST:
                return new ArrayList(ms_processes.values());
            case WORKITEM_LIST:
                return new ArrayList(ms_workItems.values());
            default:
                throw new WFServerException("Unknown object type " + objectType);
        }
    }

    static synchronized Properties options()
    {
        return ms_options;
    }

    static long[] toArray(List ids)
    {
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = ((Long) ids.get(i)).longValue();
        return result;
    }
}

/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.common.wfapp.WFAppManifest;
import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.ModelInternalException;
import com.fujitsu.iflow.model.util.WFInternalException;
import com.fujitsu.iflow.model.util.WFServerException;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * A session with the stand-in's in-memory server (StandInEngine). logIn has the user and password
 * checked by the engine host at the session's naming context.
 */
class MemorySession implements WFSession, UserInfo
{
    private final long m_id = StandInEngine.nextId();
    private Properties m_properties = new Properties();
    private String m_namingContext;
    private String m_serverName;
    private String m_userName;

    public void logIn(String serverName, String userName, String password) throws WFServerException, WFInternalException
    {
        if (m_userName != null)
            throw new WFInternalException("The session is already logged in as " + m_userName);
        StandInEngine.logIn(this, context(), userName, password);
        m_serverName = serverName;
        m_userName = userName;
    }

    public void logOut() throws WFInternalException
    {
        if (m_userName == null)
            throw new WFInternalException("The session is not logged in");
        StandInEngine.logOut(this);
        m_userName = null;
    }

    public void setNamingContext(String namingContext)
    {
        m_namingContext = namingContext;
    }

    public void setNamingContext2(String namingContext)
    {
        m_namingContext = namingContext;
    }

    public void setServerIOR(String ior)
    {
        m_namingContext = ior;
    }

    /** The naming context the session was given, or the provider URL it was initialized with. */
    public String[] getServerList() throws WFServerException
    {
        String context = context();
        return new String[] { context != null ? context : "" };
    }

    public String getUserName() throws ModelInternalException
    {
        if (m_userName == null)
            throw new ModelInternalException("The session is not logged in");
        return m_userName;
    }

    public void initForApplet(Applet applet)
    {
        m_properties = new Properties();
    }

    public void initForApplet(Applet applet, Properties properties)
    {
        m_properties = properties;
    }

    public void initForApplication()
    {
        m_properties = new Properties();
    }

    public void initForApplication(String[] args, Properties properties)
    {
        m_properties = properties;
    }

    public void shutdown(boolean shutdownOtherServers) throws ModelException
    {
        check();
        StandInEngine.stop();
    }

    public void deletePlan(long planId) throws ModelException
    {
        check();
        StandInEngine.deletePlan(planId);
    }

    public String getServerOption(String name) throws ModelException
    {
        check();
        return StandInEngine.options().getProperty(name);
    }

    public boolean validateSession()
    {
        return StandInEngine.isLoggedIn(this);
    }

    public void reconnect() throws ModelException
    {
        check();
    }

    public PlanVersionHistoryElement[] getPlanVersionHistory(String planName) throws ModelException
    {
        check();
        List versions = new ArrayList();
        for (Iterator it = StandInEngine.objects(StandInEngine.PLAN_LIST).iterator(); it.hasNext();)
        {
            MemoryPlan plan = (MemoryPlan) it.next();
            if (plan.getName().equals(planName))
                versions.add(plan);
        }
        return (PlanVersionHistoryElement[]) versions.toArray(new PlanVersionHistoryElement[versions.size()]);
    }

    public String dumpServerStatistics() throws ModelException
    {
        check();
        return "sessions=" + StandInEngine.sessions().size()
            + ", plans=" + StandInEngine.objects(StandInEngine.PLAN_LIST).size()
            + ", processes=" + StandInEngine.objects(StandInEngine.PROCESS_LIST).size()
            + ", workItems=" + StandInEngine.objects(StandInEngine.WORKITEM_LIST).size();
    }

    public WFAppManifest getWFAppManifest(long[] planIds) throws ModelException
    {
        // In this stub this call and the three after it only throw a WFServerException saying
        // workflow application packages are not supported, and never read the plan ids, manifest
        // or package name, whereas the engine's API offers these package operations.
        throw unsupported("workflow application packages");
    }

    public WFAppManifest checkWFAppManifest(WFAppManifest manifest) throws ModelException
    {
        throw unsupported("workflow application packages");
    }

    public String packageWFApp(WFAppManifest manifest) throws ModelException
    {
        throw unsupported("workflow application packages");
    }

    public String installWFApp(String wfzName) throws ModelException
    {
        throw unsupported("workflow application packages");
    }

    public Dashboard getDashboard() throws ModelException
    {
        // The dashboard is not available in this stub either: the call always throws a
        // WFServerException instead of returning a Dashboard.
        throw unsupported("the dashboard");
    }

    private String context()
    {
        return m_namingContext != null ? m_namingContext : m_properties.getProperty("java.naming.provider.url");
    }

    long getId()
    {
        return m_id;
    }

    String loggedInUser()
    {
        return m_userName;
    }

    void check() throws ModelException
    {
        StandInEngine.checkSession(this);
    }

    static ModelException unsupported(String what)
    {
        return new WFServerException("The stand-in engine does not support " + what);
    }
}

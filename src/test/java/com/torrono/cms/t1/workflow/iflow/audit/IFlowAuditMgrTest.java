package com.torrono.cms.t1.workflow.iflow.audit;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import junit.framework.TestCase;

/**
 * The workflow monitor under the program manager (pm.enabled): the cluster's WorkRoute service
 * makes workflow configured, and a ping thread's test connection sets the running status.
 */
public class IFlowAuditMgrTest extends TestCase
{
    private String m_pmEnabled;

    protected void setUp() throws Exception
    {
        StandInWorkflow.start();
        m_pmEnabled = System.getProperty("pm.enabled");
        System.setProperty("pm.enabled", "true");
    }

    protected void tearDown()
    {
        if (m_pmEnabled == null)
            System.clearProperty("pm.enabled");
        else
            System.setProperty("pm.enabled", m_pmEnabled);
    }

    public void testWorkRouteServiceMakesWorkflowConfigured()
    {
        assertTrue(IFlowAuditMgr.isWorkflowConfigured());
    }

    /** The start of the monitor: its own loop pings the engine (every 10 s) and sets the status. */
    public void testInitializeStartsMonitorThatPingsEngine() throws Exception
    {
        IFlowAuditMgr.initializeIfWorkflowConfigured();
        IFlowAuditMgr mgr = IFlowAuditMgr.getInstance();
        assertTrue(mgr.isAlive());
        mgr.setIsWorkflowRunning(false);

        long end = System.currentTimeMillis() + 25000;
        while (!mgr.isWorkflowRunning() && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertTrue(mgr.isWorkflowRunning());
    }

    public void testPingSetsWorkflowRunning() throws Exception
    {
        IFlowAuditMgr mgr = IFlowAuditMgr.getInstance();
        mgr.setIsWorkflowRunning(false);

        Thread ping = IFlowPingThread.pingIFlow();
        ping.join(10000);

        assertFalse(ping.isAlive());
        assertTrue(mgr.isWorkflowRunning());
    }

    public void testPingWithEngineDownLeavesStatus() throws Exception
    {
        IFlowAuditMgr mgr = IFlowAuditMgr.getInstance();
        StandInEngine.stop();
        try
        {
            mgr.setIsWorkflowRunning(false);
            Thread ping = IFlowPingThread.pingIFlow();
            ping.join(10000);

            assertFalse(ping.isAlive());
            assertFalse(mgr.isWorkflowRunning());
        }
        finally
        {
            StandInEngine.start();
        }
    }
}

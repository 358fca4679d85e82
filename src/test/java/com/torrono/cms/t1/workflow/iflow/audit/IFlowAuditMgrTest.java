package com.torrono.cms.t1.workflow.iflow.audit;

import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.pm.PmFixture;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import junit.framework.TestCase;

/**
 * The workflow monitor under the program manager (pm.enabled): the cluster's WorkRoute service
 * makes workflow configured, and a ping thread's test connection sets the running status, or leaves
 * it while the workflow program is stopped.
 */
public class IFlowAuditMgrTest extends TestCase
{
    private String m_pmEnabled;
    private PmClient m_pm;

    protected void setUp() throws Exception
    {
        m_pm = StandInWorkflow.start();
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
        m_pm.stopProgram(PmFixture.getHostName(), "workflow");
        assertEquals("stopped", PmFixture.waitForStatus(m_pm, "workflow", "stopped", 60000));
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
            Thread.sleep(2000); // the manager drops a stopped program at its next check (every second)
            StandInWorkflow.start();
        }
    }
}

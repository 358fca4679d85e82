/*
 * Tests the process and plan waits of CmsEngineUtility against StandInEngine, which
 * StandInWorkflow starts before every test. Process instances are added to StandInEngine directly
 * and their state is changed from another thread, while plans are created and published through an
 * admin session from EngineSessionManager. The elapsed time around each wait shows that it neither
 * returns early nor runs past its bound.
 */
package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.torrono.cms.exceptions.base.GeneralException;

import junit.framework.TestCase;

/**
 * CmsEngineUtility's waits: each poll opens an admin session and reads the state once a second.
 */
public class CmsEngineUtilityTest extends TestCase
{
    protected void setUp() throws Exception
    {
        StandInWorkflow.start();
    }

    public void testWaitForProcessStateReturnsOnceTheEngineReachesIt() throws Exception
    {
        // addProcessInstance returns the new process id; the instance starts running and is owned
        // by dom__joe.
        final long pid = StandInEngine.addProcessInstance(0, new String[] { "dom__joe" },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        Thread engine = new Thread()
        {
            public void run()
            {
                try
                {
                    // The state changes after 1500 ms, so the wait must last at least that long,
                    // and with once-a-second polling it should end well under 5000 ms.
                    Thread.sleep(1500);
                    StandInEngine.setProcessState(pid, StandInEngine.PROCESS_STATE_CLOSED);
                }
                catch (Exception e)
                {
                    // Wrapped in an unchecked exception because run cannot throw checked
                    // exceptions.
                    throw new RuntimeException(e);
                }
            }
        };
        engine.start();
        long start = System.currentTimeMillis();
        CmsEngineUtility.waitForProcessState(pid, StandInEngine.PROCESS_STATE_CLOSED);
        long waited = System.currentTimeMillis() - start;
        engine.join();
        assertTrue("returned after " + waited + " ms", waited >= 1500 && waited < 5000);
    }

    public void testWaitForProcessStateTimesOut() throws Exception
    {
        long pid = StandInEngine.addProcessInstance(0, new String[] { "dom__joe" },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        long start = System.currentTimeMillis();
        try
        {
            // The third argument bounds the wait; with 2 the call gives up after at least 2000 ms,
            // and its message names the process id.
            CmsEngineUtility.waitForProcessState(pid, StandInEngine.PROCESS_STATE_CLOSED, 2);
            fail("the process never closes");
        }
        catch (RuntimeException e)
        {
            // The check indexOf > 0 requires the id to follow some leading text in the message.
            assertTrue(e.getMessage(), e.getMessage().indexOf("processId = " + pid) > 0);
        }
        assertTrue(System.currentTimeMillis() - start >= 2000);
    }

    public void testWaitForPlanStateSeesPublishedPlan() throws Exception
    {
        WFAdminSession admin = EngineSessionManager.getInstance().createWfAdminSession();
        long planId;
        try
        {
            planId = admin.createPlanVersion("Review", "1");
            admin.publishPlan(planId);
        }
        finally
        {
            // The admin session is closed before the wait, so the wait works through sessions of
            // its own.
            EngineSessionManager.getInstance().closeSession(admin);
        }
        long start = System.currentTimeMillis();
        CmsEngineUtility.waitForPlanState(planId, StandInEngine.PLAN_STATE_PUBLISHED);
        // The plan is already published, so the first poll succeeds and the wait returns within a
        // second.
        assertTrue(System.currentTimeMillis() - start < 1000);
    }

    public void testWaitForUnknownPlanReportsEngineError() throws Exception
    {
        try
        {
            // No plan -1 exists, so the engine's error reaches the caller as a GeneralException.
            CmsEngineUtility.waitForPlanState(-1, StandInEngine.PLAN_STATE_PUBLISHED);
            fail("no plan -1");
        }
        catch (GeneralException e)
        {
            // expected: the engine's ModelException, wrapped
        }
    }
}

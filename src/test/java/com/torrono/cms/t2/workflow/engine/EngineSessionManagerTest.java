package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.fujitsu.iflow.model.workflow.WFSession;
import com.torrono.cms.fc.workflow.iflow.ObjectListResults;
import com.torrono.cms.t1.workflow.iflow.session.WFAdminSessionImpl;
import com.torrono.cms.t1.workflow.iflow.session.WFSessionImpl;
import com.torrono.cms.t2.workflow.exceptions.WorkflowEngineConnectionException;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Engine sessions as the workflow code opens them: user and admin sessions, the connection test,
 * object access through IFlowObjectFactory (owner sessions) and the batched object lists.
 */
public class EngineSessionManagerTest extends TestCase
{
    protected void setUp() throws Exception
    {
        StandInWorkflow.start();
    }

    public void testUserSessionLogsInAsDomainUserWithCookedProxyPassword() throws Exception
    {
        // The engine only knows dom__joe with "CMS:<proxy user>:<proxy password>".
        WFSession session = EngineSessionManager.getInstance().createWfSession("Joe", "Dom");
        try
        {
            assertTrue(session instanceof WFSessionImpl);
            assertEquals("dom__joe", session.getUserName());
            EngineSessionManager manager = EngineSessionManager.getInstance();
            assertEquals("rmi://" + StandInWorkflow.SERVER + ":" + StandInWorkflow.WORKFLOW_RMI_PORT,
                manager.getRmiUrl(manager.getEnterpriseWfServer()));
            assertTrue(Arrays.asList(StandInEngine.getLoggedInUsers()).contains("dom__joe"));
        }
        finally
        {
            EngineSessionManager.getInstance().closeSession(session);
        }
        assertFalse(Arrays.asList(StandInEngine.getLoggedInUsers()).contains("dom__joe"));
        assertTrue(((WFSessionImpl) session).isLoggedOut());
    }

    public void testConnectionTestOpensAdminSession() throws Exception
    {
        WFAdminSession admin = EngineSessionManager.getInstance().testIFlowConnection();
        try
        {
            assertTrue(admin instanceof WFAdminSessionImpl);
            assertEquals("dom__wfadmin", admin.getUserName());
        }
        finally
        {
            EngineSessionManager.getInstance().closeSession(admin);
        }
    }

    public void testAdminNameGetsAdminSessionWithAdminPassword() throws Exception
    {
        WFSession session = EngineSessionManager.getInstance().createWfSession("WFADMIN", "dom");
        try
        {
            assertTrue(session instanceof WFAdminSession);
            assertEquals("dom__wfadmin", session.getUserName());
        }
        finally
        {
            EngineSessionManager.getInstance().closeSession(session);
        }
    }

    public void testRefusedLoginBecomesConnectionException() throws Exception
    {
        try
        {
            EngineSessionManager.getInstance().createWfSession("nobody", "dom");
            fail("the engine does not know dom__nobody");
        }
        catch (WorkflowEngineConnectionException e)
        {
            // expected
        }
    }

    public void testProcessOpenedWithOwnersSessionWhenUserIsNoOwner() throws Exception
    {
        long pid = StandInEngine.addProcessInstance(0, new String[] { "dom__ann" },
            StandInEngine.PROCESS_STATE_RUNNING, 0);

        EngineSessionManager.ProcessInstanceSession result =
            EngineSessionManager.getInstance().getProcessInstanceByOwnerSession(pid, "joe", "dom");
        try
        {
            assertEquals("dom__ann", result.getSession().getUserName());
            assertEquals("dom__ann", result.getProcessInstance().getOwners()[0]);
        }
        finally
        {
            EngineSessionManager.getInstance().closeSession(result.getSession());
        }
    }

    public void testObjectListReadsEveryBatch() throws Exception
    {
        String owner = "dom__batch" + System.nanoTime();
        for (int i = 0; i < 1001; i++)
            StandInEngine.addProcessInstance(0, new String[] { owner }, StandInEngine.PROCESS_STATE_RUNNING, 0);

        WFAdminSession admin = EngineSessionManager.getInstance().createWfAdminSession();
        try
        {
            ObjectListResults results = ObjectListResults.getWFObjects(admin, StandInEngine.PROCESS_LIST);
            results.close();
            int owned = 0;
            Object[] objects = results.getObjects();
            for (int i = 0; i < objects.length; i++)
            {
                if (((ProcessInstance) objects[i]).getOwners()[0].equals(owner))
                    owned++;
            }
            assertEquals(1001, owned);
        }
        finally
        {
            EngineSessionManager.getInstance().closeSession(admin);
        }
    }
}

/*
 * Runs against the CMS server of CmsServerTestCase, with StandInWorkflow started after the base
 * setUp. Most tests open sessions through EngineSessionManager and close them in finally blocks
 * through that same manager. One test instead logs in directly through WFObjectFactory on the
 * manager's RMI URL, to check which passwords are accepted. Engine user names take the form
 * domain__user in lower case, as the dom__joe assertions show.
 */
package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.common.SystemEnvironment;
import com.fujitsu.iflow.model.util.WFServerException;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.fujitsu.iflow.model.workflow.WFObjectFactory;
import com.fujitsu.iflow.model.workflow.WFSession;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.fc.pm.PmFixture;
import com.torrono.cms.fc.workflow.iflow.ObjectListResults;
import com.torrono.cms.t1.workflow.iflow.session.WFAdminSessionImpl;
import com.torrono.cms.t1.workflow.iflow.session.WFSessionImpl;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;

/**
 * Engine sessions as the workflow code opens them against the workflow program: its port from the
 * program manager, user and admin sessions (logins checked by the program's directory adapter), the
 * connection test, object access through IFlowObjectFactory (owner sessions) and the batched object
 * lists.
 */
public class EngineSessionManagerTest extends CmsServerTestCase
{
    protected void setUp() throws Exception
    {
        super.setUp();
        StandInWorkflow.start();
    }

    public void testUserSessionOnTheProgramsPort() throws Exception
    {
        EngineSessionManager manager = EngineSessionManager.getInstance();
        // Building SystemEnvironment on engine.ini sets the static vRMIPort, which the manager's
        // port for the enterprise server must equal.
        new SystemEnvironment(new File(PmFixture.getCmsDir(), "config/workflow/engine.ini").getPath());
        assertEquals(SystemEnvironment.vRMIPort, manager.getRmiPort(manager.getEnterpriseWfServer()));
        // the cooked proxy password stands for the CMS's trust in the user
        WFSession session = manager.createWfSession("Joe", "Dom");
        try
        {
            assertTrue(session instanceof WFSessionImpl);
            // Joe in domain Dom becomes dom__joe: domain first, lower case, joined by two
            // underscores.
            assertEquals("dom__joe", session.getUserName());
            assertTrue(Arrays.asList(StandInEngine.getLoggedInUsers()).contains("dom__joe"));
        }
        finally
        {
            manager.closeSession(session);
        }
        assertFalse(Arrays.asList(StandInEngine.getLoggedInUsers()).contains("dom__joe"));
        // After closeSession the user is gone from StandInEngine's logged-in users, and the
        // session reports that it has logged out.
        assertTrue(((WFSessionImpl) session).isLoggedOut());
    }

    public void testCmsUserLogsInWithItsPasswordOnly() throws Exception
    {
        // createUser returns a user name, which is prefixed with CMS_DOMAIN and two underscores to
        // form the engine login.
        String user = StandInWorkflow.CMS_DOMAIN + "__" + StandInWorkflow.createUser(logon(), PASSWORD);
        EngineSessionManager manager = EngineSessionManager.getInstance();
        Properties properties = new Properties();
        // The session finds the engine through the standard JNDI provider URL property, set to the
        // manager's RMI URL.
        properties.setProperty("java.naming.provider.url", manager.getRmiUrl(manager.getEnterpriseWfServer()));
        WFSession session = WFObjectFactory.getWFSession();
        session.initForApplication(null, properties);
        session.logIn("workRouteServerFlow", user, PASSWORD);
        assertEquals(user, session.getUserName());
        session.logOut();
        try
        {
            // The same user with a wrong password fails with a WFServerException carrying exactly
            // this message.
            session.logIn("workRouteServerFlow", user, "wrong");
            fail("logged in with a wrong password");
        }
        catch (WFServerException e)
        {
            assertEquals("Login failed for user " + user, e.getMessage());
        }
    }

    public void testConnectionTestAndAdminNameOpenAdminSessions() throws Exception
    {
        EngineSessionManager manager = EngineSessionManager.getInstance();
        WFAdminSession admin = manager.testIFlowConnection();
        // The admin user's name in upper case, together with the admin domain, still yields an
        // admin session, so the name match ignores case.
        WFSession byName = manager.createWfSession(manager.getWfAdminUser().toUpperCase(), manager.getWfAdminDomain());
        try
        {
            assertTrue(admin instanceof WFAdminSessionImpl);
            assertEquals(manager.createFujitsuWfAdminName(), admin.getUserName());
            assertTrue(byName instanceof WFAdminSession);
        }
        finally
        {
            manager.closeSession(admin);
            manager.closeSession(byName);
        }
    }

    public void testProcessOpenedWithOwnersSessionWhenUserIsNoOwner() throws Exception
    {
        // Only dom__ann owns the process, so for joe of dom the manager is expected to open it
        // with dom__ann's session.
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
            // The session returned belongs to the owner, and the caller has to close it.
            EngineSessionManager.getInstance().closeSession(result.getSession());
        }
    }

    public void testObjectListReadsEveryBatch() throws Exception
    {
        // The nanoTime suffix makes the owner unique, so the count ignores instances that other
        // tests added to StandInEngine.
        String owner = "dom__batch" + System.nanoTime();
        for (int i = 0; i < 1001; i++)
            StandInEngine.addProcessInstance(0, new String[] { owner }, StandInEngine.PROCESS_STATE_RUNNING, 0);

        WFAdminSession admin = EngineSessionManager.getInstance().createWfAdminSession();
        try
        {
            ObjectListResults results = ObjectListResults.getWFObjects(admin, StandInEngine.PROCESS_LIST);
            // Closed before getObjects; the objects that were read must stay available after
            // close.
            results.close();
            int owned = 0;
            Object[] objects = results.getObjects();
            for (int i = 0; i < objects.length; i++)
            {
                // Only the first owner of each instance is compared, and every instance added here
                // has exactly one owner.
                if (((ProcessInstance) objects[i]).getOwners()[0].equals(owner))
                    owned++;
            }
            // All 1001 instances must come back, which checks that every batch of the list was
            // read.
            assertEquals(1001, owned);
        }
        finally
        {
            EngineSessionManager.getInstance().closeSession(admin);
        }
    }
}

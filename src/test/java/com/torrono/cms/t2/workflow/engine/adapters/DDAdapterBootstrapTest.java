package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.exceptions.DdfOperationFailed;
import com.fujitsu.iflow.ddframework.intf.DdFramework;
import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.rmi.Naming;

import junit.framework.TestCase;

/**
 * The directory/DMS adapter as its start command runs it: DDAdapterBootstrap <engine INI>
 * <registry port> binds DDAdapterImpl in an RMI registry on a loopback port, and the engine
 * logs users in through it.
 */
public class DDAdapterBootstrapTest extends TestCase
{
    private static DdFramework ms_adapter;

    protected void setUp() throws Exception
    {
        StandInWorkflow.start();
        if (ms_adapter != null)
            return;

        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();

        File ini = File.createTempFile("twf", ".ini");
        ini.deleteOnExit();
        FileWriter writer = new FileWriter(ini);
        writer.write("[Server]\nTWFServerHostName=localhost\nRMIPort=" + port
            + "\nDDAdapterName=DDAdapterTest\nTWFServerUserName=twfserver\nTWFServerPassword=twf-pwd\n");
        writer.close();

        DDAdapterBootstrap.main(new String[] { ini.getPath(), String.valueOf(port) });
        ms_adapter = (DdFramework) Naming.lookup("rmi://localhost:" + port + "/DDAdapterTest");
    }

    public void testLoginWithCookedProxyPasswordOverRmi() throws Exception
    {
        assertTrue(ms_adapter instanceof DDAdapterImpl_Stub);
        long id = ms_adapter.login("dom__joe",
            "CMS:" + StandInWorkflow.PROXY + ":" + StandInWorkflow.PROXY_PASSWORD);
        assertTrue(id >= 100);
        assertTrue(ms_adapter.login("dom__joe",
            "CMS:" + StandInWorkflow.PROXY + ":" + StandInWorkflow.PROXY_PASSWORD) > id);
    }

    public void testLoginChecksAdminAndServerPasswords() throws Exception
    {
        ms_adapter.login("dom__wfadmin", StandInWorkflow.ADMIN_PASSWORD);
        ms_adapter.login("twfserver", "twf-pwd");
        assertLoginFails("dom__wfadmin", "wrong");
        assertLoginFails("twfserver", "wrong");
        assertLoginFails("dom__joe", "CMS:" + StandInWorkflow.PROXY + ":wrong");
    }

    public void testDirSessionAnswersAdminRole() throws Exception
    {
        DirSession dir = ms_adapter.getDirSession(ms_adapter.login("dom__wfadmin", StandInWorkflow.ADMIN_PASSWORD));
        assertTrue(dir instanceof DirSessionImpl_Stub);
        String[] users = dir.getUserList("TWFAdminRole");
        assertEquals(1, users.length);
        assertEquals("dom__wfadmin", users[0]);
        assertNotNull(ms_adapter.getDmsSession(1));
    }

    private void assertLoginFails(String user, String password) throws Exception
    {
        try
        {
            ms_adapter.login(user, password);
            fail("login of " + user + " with " + password);
        }
        catch (DdfOperationFailed e)
        {
            // expected
        }
    }
}

/*
 * Each test first makes sure the workflow program is running through StandInWorkflow.start, then
 * looks up the directory adapter by name in the RMI registry of the enterprise workflow server and
 * calls it as the engine does. One group of tests checks logins: a CMS user, the admin, and
 * passwords that must be refused. The other asks a directory session, opened with an admin login,
 * for the admin role, a workgroup's users in the context of a running process, and the workflow
 * roles. Users, workspaces, workgroups and roles get unique names, so runs do not collide.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.SystemEnvironment;
import com.fujitsu.iflow.common.exceptions.DdfOperationFailed;
import com.fujitsu.iflow.ddframework.intf.DdFramework;
import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import java.rmi.Naming;
import java.util.Arrays;
import java.util.List;

/**
 * The directory adapter as the workflow program binds it (DDAdapterBootstrap with the engine
 * settings under cmsroot/config) in the registry on the program's port, called over RMI as the
 * engine calls it: logins of CMS users, the admin and cooked passwords; the directory session's
 * admin role, a workgroup's users and the enabled workflow roles (APP::WF_ROLE).
 */
public class DDAdapterBootstrapTest extends CmsServerTestCase
{
    private static final String DOMAIN = StandInWorkflow.CMS_DOMAIN;
    private EngineSessionManager m_manager;
    private DdFramework m_adapter;

    protected void setUp() throws Exception
    {
        super.setUp();
        // Runs before the manager is asked for the server and RMI URL: start sets the cms.dir and
        // cluster name properties when missing, waits up to 120000 ms for the workflow program,
        // and reads the workflow configuration.
        StandInWorkflow.start();
        m_manager = EngineSessionManager.getInstance();
        m_adapter = (DdFramework) Naming.lookup(m_manager.getRmiUrl(m_manager.getEnterpriseWfServer()) + "/"
            + SystemEnvironment.vDDAdapterName);
    }

    public void testLoginOverRmi() throws Exception
    {
        // The stub class shows the call really goes over RMI and not to a local object.
        assertTrue(m_adapter instanceof DDAdapterImpl_Stub);
        // The engine's form of a user name is the domain, two underscores, then the logon name,
        // for example "wfdom__wfuser123".
        String user = DOMAIN + "__" + StandInWorkflow.createUser(logon(), PASSWORD);
        long id = m_adapter.login(user, PASSWORD);
        // The admin logs in after the user, so its session id must be the larger one.
        assertTrue(m_adapter.login(m_manager.createFujitsuWfAdminName(), m_manager.getWfAdminPassword()) > id);
        assertLoginFails(user, "wrong");
        assertLoginFails(m_manager.createFujitsuWfAdminName(), "wrong");
        // A password in the "CMS:<user>:<password>" form whose last part is wrong must be refused
        // as well.
        assertLoginFails(user, "CMS:" + USER + ":wrong");
    }

    public void testAdminPasswordInAnotherCaseIsRefused() throws Exception
    {
        String password = m_manager.getWfAdminPassword();
        // Flips the case of the admin password: "Secret1" is not all upper case, so it becomes
        // "SECRET1", while "ABC1" becomes "abc1".
        String other = password.toUpperCase().equals(password) ? password.toLowerCase() : password.toUpperCase();
        // Fails if the password has no letters, for example "1234", since then both cases give the
        // same string and the test would prove nothing.
        assertFalse(other.equals(password));
        assertLoginFails(m_manager.createFujitsuWfAdminName(), other);
    }

    public void testDirSessionAnswersAdminRoleWorkgroupUsersAndRoles() throws Exception
    {
        DirSession dir = m_adapter.getDirSession(m_adapter.login(m_manager.createFujitsuWfAdminName(),
            m_manager.getWfAdminPassword()));
        assertTrue(dir instanceof DirSessionImpl_Stub);
        // Only the admin name is expected in the admin role.
        assertEquals(Arrays.asList(new String[] { m_manager.createFujitsuWfAdminName() }),
            Arrays.asList(dir.getUserList("TWFAdminRole")));
        assertNotNull(m_adapter.getDmsSession(1));

        Library library = logon();
        String user = StandInWorkflow.createUser(library, PASSWORD);
        Workspace workspace = StandInWorkflow.createWorkspace(library, unique("WFFAC"), unique("WFWS"));
        Workgroup reviewers = workspace.createWorkgroup();
        reviewers.setName("Reviewers");
        reviewers.verify();
        reviewers.update();
        // The member is found again by domain and logon id, so it is the same trustee the engine
        // names in its own form.
        reviewers.addMember(library.getUserByLoginId(DOMAIN, user));
        long process = StandInWorkflow.startProcess(library, workspace, user, PASSWORD);
        // The group name resolves in the workspace of the given process, and its members come back
        // in the engine's domain-prefixed form.
        assertEquals(Arrays.asList(new String[] { DOMAIN + "__" + user }),
            Arrays.asList(dir.getUserList("Reviewers", process)));

        String role = unique("ROLE");
        // Makes two roles: i == 0 is enabled and i == 1 is disabled, so getGroups must list only
        // the first.
        for (int i = 0; i < 2; i++)
        {
            Metadata metadata = library.createMetadata("APP::WF_ROLE");
            metadata.setPropertyValue("APP::ROLE_NAME", role + i);
            metadata.setPropertyValue("APP::IS_ENABLED", Boolean.valueOf(i == 0));
            metadata.update();
        }
        List roles = Arrays.asList(dir.getGroups());
        assertTrue(roles.toString(), roles.contains(role + 0));
        assertFalse(roles.contains(role + 1));
    }

    /**
     * Returns normally only when login throws DdfOperationFailed; a successful login fails the
     * test, and any other exception propagates out of it.
     */
    private void assertLoginFails(String user, String password) throws Exception
    {
        try
        {
            m_adapter.login(user, password);
            fail("login of " + user + " with " + password);
        }
        catch (DdfOperationFailed e)
        {
            // expected
        }
    }
}

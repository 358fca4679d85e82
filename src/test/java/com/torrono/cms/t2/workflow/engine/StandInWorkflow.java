package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.pm.PmFixture;
import com.torrono.cms.t2.workflow.cms.ConnectionPoolMaker;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.workflowconfigs.ProcessManagerWorkflowConfigs;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

import java.util.Iterator;

import junit.framework.Assert;

/**
 * Test support: the program manager runs (PmFixture) with the CMS server stand-in and the workflow
 * program as the README starts them, and this JVM, a client of the local cluster, reads its workflow
 * configuration from there and, as the engine side where the callbacks run, opens the pools of the
 * workflow and POE libraries; then what a test alone does: a CMS user, a workspace, a process.
 */
public final class StandInWorkflow
{
    /** The domain of the users createUser makes in the CMS library. */
    public static final String CMS_DOMAIN = "wfdom";

    public static synchronized PmClient start() throws Exception
    {
        if (System.getProperty("cms.dir") == null)
            System.setProperty("cms.dir", PmFixture.getCmsDir().getAbsolutePath());
        String host = PmFixture.getHostName();
        if (System.getProperty("com.torrono.cms.cluster.name") == null)
            System.setProperty("com.torrono.cms.cluster.name", host);
        PmClient pm = PmFixture.attachOrStartWithCms();
        if (!"started".equals(pm.getProgramStatus(host, "workflow")))
        {
            pm.startProgram(host, host, "workflow");
            Assert.assertEquals("started", PmFixture.waitForStatus(pm, "workflow", "started", 120000));
        }
        ProcessManagerWorkflowConfigs.initialize(null);
        ConnectionPoolMaker.getInstance().ensureConnectionPool(WorkflowConfigs.getInstance().getWorkflowEnterpriseLibrary(), 2);
        ConnectionPoolMaker.getInstance().ensureConnectionPool(WorkflowConfigs.getInstance().getPOELibraryName(), 2);
        return pm;
    }

    /** A user of the library (not a system user, so it opens enterprise sessions); returns its name. */
    public static String createUser(Library library, String password) throws Exception
    {
        String user = "wfuser" + System.nanoTime();
        User trustee = (User) library.getRootTrustee().createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
        trustee.setLogonName(user);
        trustee.setPropertyValue("BASE::RDN", user);
        trustee.setPropertyValue("BASE::DOMAIN", CMS_DOMAIN);
        trustee.setPropertyValue("BASE::PASSWORD", password);
        trustee.setPropertyValue("BASE::TRUSTEE_TYPE", new Integer(4));
        trustee.setPropertyValue("BASE::IS_ENABLED", Boolean.TRUE);
        trustee.update();
        return user;
    }

    /** A workspace for a process, in a facility of its own. */
    public static Workspace createWorkspace(Library library, String facilityName, String workspaceName) throws Exception
    {
        Facility facility = library.createFacility();
        facility.setName(facilityName);
        facility.verify();
        facility.update();
        Workspace workspace = facility.createWorkspace();
        workspace.setName(workspaceName);
        workspace.verify();
        workspace.update();
        return workspace;
    }

    /**
     * What the session side does when a user starts a process in a workspace, for the engine-side
     * callbacks to find: the engine gets a running process owned by the user, and the workflow
     * library's "Enterprise Workflow" facility (made if missing) gets its APP::RUNNING_PROCESS
     * category through WfAdminSessionManager.addK3Process. Returns the process id.
     */
    public static long startProcess(Library workflowLibrary, Workspace workspace, String user, String password)
        throws Exception
    {
        Iterator facilities = workflowLibrary.getAllFacilities().iterator();
        boolean found = false;
        while (!found && facilities.hasNext())
            found = ((Facility) facilities.next()).getName().equals("Enterprise Workflow");
        if (!found)
        {
            Facility facility = workflowLibrary.createFacility();
            facility.setName("Enterprise Workflow");
            facility.verify();
            facility.update();
        }
        long processId = StandInEngine.addProcessInstance(0, new String[] { user },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        WfAdminSessionManager.getInstance().addK3Process(processId, workspace.getLibrary().getName(),
            workspace.getId(), user, null, new EncryptedString().encrypt(password));
        return processId;
    }
}

package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.t2.workflow.bizobjects.WfProcess;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

/**
 * The script helpers as the engine calls them, against the CMS server stand-in: each finds its
 * process's APP::RUNNING_PROCESS category in the workflow library, logs on as the process user,
 * opens the process's workspace and then does its work.
 */
public class ScriptHelperCmsTest extends CmsServerTestCase
{
    private Workspace m_workspace;
    private long m_processId;
    private String m_user;

    protected void setUp() throws Exception
    {
        super.setUp();
        Library library = logon();
        StandInWorkflow.start();
        m_user = StandInWorkflow.createUser(library, PASSWORD);
        m_workspace = StandInWorkflow.createWorkspace(library, unique("WFFAC"), unique("WFWS"));
        m_processId = StandInWorkflow.startProcess(library, m_workspace, m_user, PASSWORD);
    }

    public void testHelperReturnsAttachmentNamesOfItsProcess() throws Exception
    {
        // Added in this order, so the helper's comma-joined result must keep that order with no
        // spaces.
        StandInEngine.addAttachment(m_processId, "spec.doc");
        StandInEngine.addAttachment(m_processId, "plan.xls");

        assertEquals("spec.doc,plan.xls", new OutputAttachmentNamesHelper().execute(m_processId));
    }

    public void testInitScriptRegistersSubprocessWithParentsWorkspaceAndUser() throws Exception
    {
        // a process without a parent is not registered
        long orphan = StandInEngine.addProcessInstance(0, new String[] { m_user }, StandInEngine.PROCESS_STATE_RUNNING, 0);
        // A parent id of 0 means there is no parent to copy from, so the process must stay
        // unregistered.
        new InitScriptHelper().executeInit(orphan);
        assertNull(WfAdminSessionManager.getInstance().getRunningProcess(orphan));

        // The last argument makes the registered process of setUp the parent of this one.
        long sub = StandInEngine.addProcessInstance(0, new String[] { m_user }, StandInEngine.PROCESS_STATE_RUNNING,
            m_processId);
        // Checked first, so the registration found later can only come from executeInit.
        assertNull(WfAdminSessionManager.getInstance().getRunningProcess(sub));

        new InitScriptHelper().executeInit(sub);

        WfProcess registered = WfAdminSessionManager.getInstance().getRunningProcess(sub);
        assertEquals(sub, registered.getId());
        assertEquals(LIBRARY.toUpperCase(), registered.getLibraryName().toUpperCase());
        assertEquals(m_workspace.getId(), registered.getWorkspaceMoniker());
        assertEquals(m_user, registered.getUserId());
        // The password comes back in plain text, equal to the one startProcess stored encrypted
        // for the parent.
        assertEquals(PASSWORD, registered.getPassword());
    }

    public void testProcessUnknownToEngineOrCmsIsWorkflowError() throws Exception
    {
        try
        {
            // No process with id -5 was ever added to the engine.
            new InitScriptHelper().executeInit(-5);
            fail("the engine has no process -5");
        }
        catch (WorkflowException e)
        {
            // expected: the engine's ModelException, wrapped
        }
        // This process exists in the engine but was never registered in the CMS, so the error must
        // come from the CMS lookup.
        long unregistered = StandInEngine.addProcessInstance(0, new String[] { m_user },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        try
        {
            new OutputAttachmentNamesHelper().execute(unregistered);
            fail("the CMS has no running process " + unregistered);
        }
        catch (WorkflowException e)
        {
            // expected: no APP::RUNNING_PROCESS category for the process
        }
    }
}

/*
 * Each test has setUp log on, start the workflow side, and create a user, a workspace and a
 * process registered for that workspace. The Java action code is then driven only by the process
 * id, as the engine would drive it, and the results are checked in the test's own workspace.
 */
package com.torrono.cms.t2.workflow.engine.javaaction;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import java.util.Iterator;

/**
 * The Java actions as the engine calls them, against the CMS server stand-in: WomUtility opens the
 * library and workspace of the process (from its APP::RUNNING_PROCESS category) as the process
 * user, and the action works in that workspace.
 */
public class JavaActionCmsTest extends CmsServerTestCase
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

    public void testWomUtilityOpensTheProcessWorkspace() throws Exception
    {
        // Built from the process id alone; closeLibrary sits in finally so the session it opened
        // is closed even when an assertion fails.
        WomUtility utility = new WomUtility(m_processId);
        try
        {
            assertEquals(m_processId, utility.getProcessId());
            // Compared in upper case, since the name the library reports may differ in case from
            // LIBRARY.
            assertEquals(LIBRARY.toUpperCase(), utility.getLibrary().getName().toUpperCase());
            assertEquals(m_workspace.getId(), utility.getWorkspace().getId());
            assertEquals(m_workspace.getName(), utility.getWorkspace().getName());
        }
        finally
        {
            utility.closeLibrary();
        }
    }

    public void testAddNoteActionCreatesNoteInProcessWorkspace() throws Exception
    {
        // Success is shown by the returned note name; the count below also requires exactly one
        // note of that name, so a missing or doubled note fails.
        assertEquals(AddNoteJavaAction.NOTE_NAME, new AddNoteJavaAction().getNoteName(m_processId));

        int notes = 0;
        for (Iterator it = m_workspace.getAllNotes().iterator(); it.hasNext();)
        {
            Note note = (Note) it.next();
            if (AddNoteJavaAction.NOTE_NAME.equals(note.getName()))
                notes++;
        }
        assertEquals(1, notes);
    }

    public void testActionForProcessUnknownToCmsGivesNull() throws Exception
    {
        // This process is known only to the engine and is never registered with addK3Process, so
        // the action has no workspace to open and must return null rather than throw.
        long unregistered = StandInEngine.addProcessInstance(0, new String[] { m_user },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        assertNull(new AddNoteJavaAction().getNoteName(unregistered));
    }
}

package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import junit.framework.TestCase;

/**
 * The engine-side part of the init script callback: the subprocess is looked up with an admin
 * session; only one with a parent process goes on to the CMS registration.
 */
public class InitScriptHelperTest extends TestCase
{
    protected void setUp() throws Exception
    {
        StandInWorkflow.start();
    }

    public void testSubprocessWithoutParentRegistersNothing() throws Exception
    {
        long sub = StandInEngine.addProcessInstance(0, new String[] { "dom__joe" },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        // returns without a CMS logon (no registration for a process without a parent)
        new InitScriptHelper().executeInit(sub);
    }

    public void testUnknownSubprocessIsWorkflowError() throws Exception
    {
        try
        {
            new InitScriptHelper().executeInit(-5);
            fail("the engine has no process -5");
        }
        catch (WorkflowException e)
        {
            // expected: the engine's ModelException, wrapped
        }
    }
}

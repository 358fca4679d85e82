package com.torrono.cms.t2.workflow.engine.javascripthelper;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

public class ScriptHelperCmsTest extends CmsServerTestCase
{
    protected void setUp() throws Exception
    {
        super.setUp();
        StandInWorkflow.startWithCms(CLUSTER, LIBRARY, "WorkteamPoe", USER, PASSWORD);
    }

    public void testInit() throws Exception
    {
        long parent = StandInEngine.addProcessInstance(0, new String[] { USER }, StandInEngine.PROCESS_STATE_RUNNING, 0);
        long sub = StandInEngine.addProcessInstance(0, new String[] { USER }, StandInEngine.PROCESS_STATE_RUNNING, parent);
        new InitScriptHelper().executeInit(sub);
    }
}

package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.*;

public class JobsEExploreTest extends CmsServerTestCase
{
    static long t0 = System.currentTimeMillis();
    static void p(String s) { System.out.println((System.currentTimeMillis() - t0) + "ms " + s); }

    public void testExplore() throws Exception
    {
        p("start");
        Library library = logon();
        p("logon");
        Facility fac = library.createFacility();
        fac.setName(unique("facE"));
        fac.update();
        p("fac");
        Workspace ws = fac.createWorkspace();
        ws.setName(unique("wsE"));
        ws.verify();
        ws.update();
        p("ws " + ws.getId());
        SecurityPolicy sp = ws.createSecurityPolicy();
        sp.setName(unique("sp"));
        sp.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        sp.update();
        p("sp " + sp.getId());
        TaskList tl = ws.createTaskList();
        tl.setName(unique("tl"));
        tl.setSecurityPolicy(sp);
        tl.verify();
        tl.update();
        p("tl " + tl.getId());
        Task t = tl.createTask();
        t.setName(unique("task"));
        t.setStatus(Task.Status.OPEN);
        t.setPriority(Task.Priority.HIGH);
        t.setSecurityPolicy(sp);
        t.verify();
        t.update();
        p("task " + t.getId());
        p("all " + tl.getAllTasks());
        tl.refresh();
        p("tl props " + tl.getPropertyValue("APP::PARENT_IS_TEAMROOM") + " " + tl.getPropertyValue("BASE::WORKSPACE_RSID") + " " + tl.getPropertyValue("BASE::DOCUMENT_TYPE_RSID") + " " + tl.getName());
        p("ws children " + ws.getAllChildren(TaskList.class));
    }
}

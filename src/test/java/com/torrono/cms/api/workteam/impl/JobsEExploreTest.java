package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.*;

public class JobsEExploreTest extends CmsServerTestCase
{
    public void testExplore() throws Exception
    {
        Library library = logon();
        Facility fac = library.createFacility();
        fac.setName(unique("facE"));
        fac.update();
        Workspace ws = fac.createWorkspace();
        ws.setName(unique("wsE"));
        ws.verify();
        ws.update();
        System.out.println("ws " + ws.getId());
        TaskList tl = ws.createTaskList();
        tl.setName(unique("tl"));
        tl.verify();
        tl.update();
        System.out.println("tl " + tl.getId());
        Task t = tl.createTask();
        t.setName(unique("task"));
        t.setStatus(Task.Status.OPEN);
        t.setPriority(Task.Priority.HIGH);
        t.verify();
        t.update();
        System.out.println("task " + t.getId() + " " + tl.getAllTasks());
    }
}

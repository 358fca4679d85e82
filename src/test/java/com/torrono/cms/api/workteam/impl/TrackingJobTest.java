/*
 * Tests task, issue and milestone lists in the workspace and security policy that the inherited
 * setup makes for each test. Each test creates a list, names it, gives it the policy and stores it
 * before creating entries in it. It then stores each entry the same way and reads the entries back
 * through the list's queries by status, resolution or name, comparing the fields set before
 * storing. Dates come from fixed millisecond counts, so derived dates can be compared exactly.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.Priority;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;

import java.util.Collection;
import java.util.Date;

/**
 * Tasks, issues with priority and status, and milestones: each kept in its list in a workspace of
 * its own, through the API against the CMS server stand-in.
 */
public class TrackingJobTest extends WorkspaceItemsTestCase
{
    public void testTasksOfATaskListByStatus() throws Exception
    {
        // The list is named, given the policy and stored before any task is created in it.
        // WorkspaceJobTest shows that creating a child in a parent not yet stored is refused.
        TaskList list = myWorkspace.createTaskList();
        list.setName(unique("TL"));
        list.setSecurityPolicy(myPolicy);
        list.update();
        Date start = new Date(1700000000000L);
        String openName = unique("open");
        Task open = list.createTask();
        open.setName(openName);
        open.setStatus(Task.Status.OPEN);
        open.setPriority(Task.Priority.HIGH);
        open.setStartDate(start);
        // the due date follows from the start and the expected duration in seconds
        open.setExpectedDuration(new Integer(86400));
        open.setPercentCompleted(new Float(0.5f));
        open.setSecurityPolicy(myPolicy);
        open.update();
        Task done = list.createTask();
        done.setName(unique("done"));
        done.setStatus(Task.Status.COMPLETED);
        done.setPriority(Task.Priority.LOW);
        done.setSecurityPolicy(myPolicy);
        done.update();

        assertEquals(2, list.getAllTasks().size());
        // Of the two stored tasks, only the open one has status OPEN, so the query must leave out
        // the COMPLETED one.
        Collection opened = list.getAllTasksByStatus(Task.Status.OPEN);
        assertEquals(1, opened.size());
        Task found = (Task) opened.iterator().next();
        assertEquals(openName, found.getName());
        assertEquals("Open", found.getStatus().getCode());
        // HIGH reads back as the number 3.
        assertEquals(3, found.getPriority().intValue());
        assertEquals(start, found.getStartDate());
        // Expected due date: the start of 1700000000000 ms plus 86400 s times 1000, that is
        // 86400000 ms, gives 1700086400000.
        assertEquals(new Date(1700086400000L), found.getDueDate());
        assertEquals(new Integer(86400), found.getExpectedDuration());
        assertEquals(new Float(0.5f), found.getPercentCompleted());
        // The COMPLETED query returns only the done task, whose LOW priority reads back as 1.
        assertEquals(1, ((Task) list.getAllTasksByStatus(Task.Status.COMPLETED).iterator().next()).getPriority().intValue());
        // a name no task has
        assertNull(((TaskListImpl) list).getTask(unique("none")));
    }

    public void testResolvedAndUnresolvedIssues() throws Exception
    {
        IssueList list = myWorkspace.createIssueList();
        list.setName(unique("IL"));
        list.setSecurityPolicy(myPolicy);
        list.update();
        Date resolvedOn = new Date(1700000000000L);
        String resolvedName = unique("resolved");
        Issue resolved = list.createIssue();
        resolved.setName(resolvedName);
        resolved.setPriority(Priority.HIGH);
        resolved.setStatus(Issue.Status.RESOLVED);
        // Only the resolved issue gets a resolved date; the open one is stored without one.
        resolved.setResolvedDate(resolvedOn);
        resolved.setSecurityPolicy(myPolicy);
        resolved.update();
        String openName = unique("open");
        Issue open = list.createIssue();
        open.setName(openName);
        open.setPriority(Priority.LOW);
        open.setStatus(Issue.Status.OPEN);
        open.setSecurityPolicy(myPolicy);
        open.update();

        assertEquals(2, list.getAllIssues().size());
        // getAllResolvedIssues and getAllUnresolvedIssues split the two issues by status, one in
        // each.
        Collection done = list.getAllResolvedIssues();
        assertEquals(1, done.size());
        Issue issue = (Issue) done.iterator().next();
        assertEquals(resolvedName, issue.getName());
        assertEquals("Resolved", issue.getStatus().getCode());
        assertEquals(3, issue.getPriority().intValue());
        assertEquals(resolvedOn, issue.getResolvedDate());
        Collection unresolved = list.getAllUnresolvedIssues();
        assertEquals(1, unresolved.size());
        assertEquals(openName, ((Issue) unresolved.iterator().next()).getName());
        // This lookup by name goes through the implementation class; the open issue's LOW priority
        // reads back as 1.
        assertEquals(1, ((IssueListImpl) list).getIssue(openName).getPriority().intValue());
    }

    public void testMilestonesOfAList() throws Exception
    {
        MilestoneList list = myWorkspace.createMilestoneList();
        list.setName(unique("ML"));
        list.setSecurityPolicy(myPolicy);
        list.update();
        Date start = new Date(1700000000000L);
        String name = unique("beta");
        Milestone milestone = list.createMilestone();
        milestone.setName(name);
        // The end time set here is not the one read back, because the duration set below replaces
        // it.
        milestone.setEndTime(new Date(1800000000000L));
        milestone.setStartTime(start);
        // a duration in seconds moves the end to the start plus the duration
        milestone.setExpectedDuration(new Integer(604800));
        milestone.setPercentageCompleted(new Float(0.25f));
        milestone.setStatus(Milestone.Status.IN_PROGRESS);
        milestone.setSecurityPolicy(myPolicy);
        milestone.update();

        assertEquals(1, list.getAllMilestones().size());
        Milestone found = ((MilestoneListImpl) list).getMilestone(name);
        assertEquals(start, found.getStartTime());
        // Expected end: the start of 1700000000000 ms plus 604800 s times 1000, that is 604800000
        // ms, gives 1700604800000, not the 1800000000000 set above.
        assertEquals(new Date(1700604800000L), found.getEndTime());
        assertEquals(new Integer(604800), found.getExpectedDuration());
        assertEquals(new Float(0.25f), found.getPercentageCompleted());
        assertEquals(Milestone.Status.IN_PROGRESS.getCode(), found.getStatus().getCode());
        // getAllMilestones also takes a condition on the status property: the code of IN_PROGRESS
        // matches the one milestone, and the code of COMPLETED matches none.
        assertEquals(1, list.getAllMilestones("APP::STATUS = \"" + Milestone.Status.IN_PROGRESS.getCode() + "\"").size());
        assertEquals(0, list.getAllMilestones("APP::STATUS = \"" + Milestone.Status.COMPLETED.getCode() + "\"").size());
    }
}

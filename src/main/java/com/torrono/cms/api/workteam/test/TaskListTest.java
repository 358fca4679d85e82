/*
 * Exercises task lists in a folder from ItSetup as one ordered JUnit 3 suite. One test creates the
 * list, and the next adds three open tasks assigned to the logged-on user, then marks the first
 * task completed and also assigns it to a group. The middle tests query tasks by status, assigner,
 * assignee and id, and the last test deletes the tasks and the list. The list and tasks live in
 * static fields because each test runs on a new instance. Every save goes through insert, which
 * sets the shared security policy and a description before verify, update and refresh.
 */
package com.torrono.cms.api.workteam.test;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.PrivilegeAssignment;
import com.torrono.cms.api.workteam.PrivilegeSetting;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TaskListTest extends TestCase {

	static private Folder myFolder;
	static private TaskList myList;
	static private Vector myTasks;

	public TaskListTest(String strName) {
		super(strName);
	}

	public static Test suite() {
		//Create an empty test suite
		TestSuite suite = new TestSuite();

		// Order matters: test01TaskList creates myList, which every later test uses, and
		// test08Delete removes it.
		suite.addTest(new TaskListTest("test01TaskList"));
		suite.addTest(new TaskListTest("test02CreateTask"));
		suite.addTest(new TaskListTest("test04GetTasksByStatus"));
		suite.addTest(new TaskListTest("test05GetTasksAssignedBy"));
		suite.addTest(new TaskListTest("test06GetTasksAssignedTo"));
		suite.addTest(new TaskListTest("test07Id"));
		suite.addTest(new TaskListTest("test08Delete"));
		
		return suite;
	}

	public static void main(String[] args)
	{
		TestRunner.run(TaskListTest.suite());
	}

	/**
	 * Runs before each test and re-reads the folder from ItSetup. Any exception fails that test.
	 */
	protected void setUp()
	{
		try
		{
			myFolder = ItSetup.getFolder();
			
		}
		catch (Exception e)
		{
			fail();
		}

	}

	public void test00setAdminPrivilege()
	{
		Library lib;
		
		try
		{
			lib = ItSetup.getLibrary();
			
			/* privilege to check with*/
			Privilege taskAdminPriv = lib.getPrivilegeByType(Privilege.PrivilegeTypes.TASK_ADMIN);
			
			Workspace tr = ItSetup.getWorkspace();
			User mySelf = lib.getLoggedOnUser();
			
			/* create a workgroup */
			Workgroup wg = tr.createWorkgroup();
			// The current time in the name makes the workgroup name differ on each run.
			wg.setName("Workgroup" + System.currentTimeMillis());
			wg.update();
			wg.refresh();
			wg.addMember(lib.getLoggedOnUser());
			
			/* grant the task admin privilege in the workgroup */
			PrivilegeSetting ps = wg.getPrivilegeSetting();
			Collection allAssignments = ps.getAllPrivilegeAssignments();
			Iterator myIter = allAssignments.iterator();
	    	
	    	// A grant is added to every assignment whose privilege name matches TASK_ADMIN. The
	    	// whole collection is then written back and the setting is saved.
	    	while (myIter.hasNext()) {
	    		PrivilegeAssignment pa = (PrivilegeAssignment)myIter.next();
	    		
	    		if (pa.getPrivilege().getName().equals(taskAdminPriv.getName())){
	    			pa.addPrivilegeGrant();
	    		}
	    	}
	    	
	    	ps.setAllPrivilegeAssignments(allAssignments);
	    	ps.update();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}
	
	public void test01TaskList()
	{
		try
		{
			myList = myFolder.createTaskList();
			myList.setName("TaskList");
			insert(myList);
			// Each getter is called once and its value discarded, so this only shows that none of
			// them throws on the saved list.
			getPerperties();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}

	}

	public void test02CreateTask()
	{

		try
		{
			myTasks = new Vector();

			for (int i = 0; i < 3; i++) {
				Task task = myList.createTask();
				// A random suffix in 0..99998 names each task, so names may repeat.
				Random rad = new Random();
				int j = rad.nextInt(99999);
				task.setName("Task" + j);
				task.setStatus(Task.Status.OPEN);
				task.addAssignedTo(ItSetup.getLogonUser());
				insert(task);
				myTasks.add(task);
			}

			// Afterwards the first task is COMPLETED and also assigned to the group, while the
			// other two stay OPEN.
			updateTask();

		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}

	}

	// Get all open tasks and check their status.
	public void test04GetTasksByStatus()
	{
		Collection coll;
		try {
			// Each returned task is refreshed before its status is read. The loop also passes when
			// no task is returned.
			coll = myList.getAllTasksByStatus(Task.Status.OPEN);
			
			Iterator iter = coll.iterator();
			while (iter.hasNext()) {
				Task task = (Task)iter.next();
				task.refresh();
				String strStatus = Task.Status.OPEN.getCode();
				assertTrue(task.getStatus().getCode().equals(strStatus));
			}
			
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}
	
	public void test05GetTasksAssignedBy()
	{
		Collection coll;
		try {
			User user = ItSetup.getLogonUser();
			// Only a non-empty result is asserted. getAssignedBy is called, but its value is not
			// checked.
			coll = myList.getAllTasksAssignedBy(user);

			Iterator iter = coll.iterator();
			assertTrue(coll.size() > 0);

			while (iter.hasNext()) {
				Task task = (Task)iter.next();
				task.getAssignedBy();
			}

		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}

	public void test06GetTasksAssignedTo() throws WorkteamException {
		try {
			Collection coll;
			User user = ItSetup.getLogonUser();
			coll = myList.getAllTasksAssignedTo(user);
			
			Group group = ItSetup.getGroup();
			// updateTask assigned the first task to ItSetup's group, so this result is expected to
			// be non-empty.
			Collection coll2 = myList.getAllTasksAssignedTo(group);
			
			/* this collection should have 1 task in it */
			assertTrue(coll2.size() > 0);
			
			// No task was assigned to the workgroup, so an empty, non-null collection is expected.
			Collection coll3 = myList.getAllTasksAssignedTo(ItSetup.getWorkgroup());
			assertNotNull(coll3);
			assertTrue(coll3.size() == 0);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}

	private void printTasks(Collection tasks) throws WorkteamException {
		Iterator iter = tasks.iterator();

		while (iter.hasNext()) {
			Task task = (Task)iter.next();
			System.out.println("Name: " + task.getName() + "\t Status: " + task.getStatus().getCode());
		}
	}

	public void test07Id() {
		try {
			// Looks the list up again through the library by its id and checks that the returned
			// list has the same id.
			String strId = myList.getId();
			Library myLib = ItSetup.getLibrary();
			TaskList newList = (TaskList) myLib.getObjectById(strId);
			assertTrue(newList.getId().equals(myList.getId()));
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}
	}

	public void test08Delete() {

		try {
			
			// deleteAllTasks is checked through getAllTasks before the list itself is removed from
			// the folder. The local Task references are then dropped.
			myList.deleteAllTasks();
			Collection coll = myList.getAllTasks();
			assertTrue(coll.size() == 0);
			
			myFolder.deleteTaskList(myList);
			myTasks.removeAllElements();
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * Saves any container, whether the task list or a task, and is called again for the changed
	 * first task. After the shared policy and the description "Insert" are set, it runs verify,
	 * update and refresh so that later reads see the stored state.
	 */
	private void insert(Container item) throws WorkteamException
	{
		Assert.assertNotNull(item);
		item.setSecurityPolicy((ItSetup.getSecurityPolicy()));
		item.setDescription("Insert");

		item.verify();
		item.update();
		item.refresh();
	}

	private void updateTask() throws WorkteamException {

		Task firstTask = (Task)myTasks.firstElement();

		Assert.assertNotNull(firstTask);

		firstTask.addAssignedTo(ItSetup.getGroup());
		firstTask.setStatus(Task.Status.COMPLETED);

		insert(firstTask);

		// The last task is only checked for null.
		Task lastTask = (Task)myTasks.lastElement();

		Assert.assertNotNull(lastTask);

	}

	private void getPerperties() throws WorkteamException
	{
		myList.getName();
		myList.getDescription();
		myList.getOwner();
		myList.getSecurityPolicy();
		myList.getId();
		myList.getParent();
		myList.getCreatedDate();
		myList.getModifiedBy();
		myList.getModifiedDate();
	}
}

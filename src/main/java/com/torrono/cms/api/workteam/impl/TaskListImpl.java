package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Vector;

/**
 * TaskList
 */
public class TaskListImpl extends ContainerImpl
	implements TaskList
{
	/**
	 * The same JOM object that is passed to the superclass; both constructors set it.
	 */
	private Document myTaskList;

    /**
     * Must match TaskImpl.OBJECT_TYPE so tasks created here are the same type.
     */
    private static final String TASK_TYPE = "APP::TASK";
    private static final String P_STATUS = "APP::STATUS";

    private static final String P_ASSIGNEDBY = "APP::ASSIGNED_BY_RSID";
    private static final String P_ASSIGNEDTO = "APP::ASSIGNED_TO_RSID";

	/**
	 * Object type identifier.
	 */
	public static final String OBJECT_TYPE = "APP::TASKLIST";

	/**
     * Static function to create a new task list.
     *
     * @param context User specific information.
     * @param parent  Specifies where to create the task list.
     * @param relTypeSID The relation type to use.
     * @return The new task list.
     *
     * @throws WorkteamException
     */
    public static TaskList create(Context context, Item parent, Long relTypeSID)
		throws WorkteamException
	{
		// The new list is only built in memory here; the caller persists it.
		Workspace ws = context.getJOMWorkspace();
		Library lib = context.getJOMLibrary();

		TypeDescription td =
			lib.getDocumentTypeDescription(OBJECT_TYPE);

		return new TaskListImpl(context,
							parent,
							ws.createDocument(td.getSID()), relTypeSID);
	}

    /**
     * Wraps a JOM document object as a TaskList. Typically used if a
     * JOM document has just been created.
     */
	public TaskListImpl(Context context, Item parent, Document taskList, Long relTypeSID)
	{
		super(context, parent, taskList, relTypeSID);
		myTaskList = taskList;
	}

	/**
     * Wraps an existing container as a TaskList given a parent identifier.
     *
     * @param context The context for the TaskList.
     * @param parentID   The PID of item whose child this is.
     * @param item  The existing TaskList.
     * @exception WorkteamException
     *
     * @see Context
     */
    public TaskListImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
		throws WorkteamException
    {
		    super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
	        myTaskList = (Document)item;
    }

    /**
     * Creates a task.
     *
     * @return The task that was created.
     *
     * @exception WorkteamException
     */
    public Task createTask()
		throws WorkteamException
	{
		// This invocation of TaskImpl.create() refers to the static method
		// defined in TaskImpl.java.
		return TaskImpl.create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
	}

	/**
     * Deletes task.
     *
     * @param task  The task to be deleted.
     *
     * @exception WorkteamException
     */
	public void deleteTask(Task task)
		throws WorkteamException
	{
		((TaskImpl)task).delete();
	}

    /**
     * Deletes all the tasks in the task list.
     *
     * @exception WorkteamException
     */
	public void deleteAllTasks()
		throws WorkteamException
	{
		// The initial Vector is replaced at once. getAllTasks must return a Vector whose elements
		// are TaskImpl, or the casts fail.
		Vector myChildren = new Vector();
		myChildren = (Vector)getAllTasks();

		TaskImpl task = null;

		for(int i=0; i<myChildren.size(); i++)
		{
			task = (TaskImpl)myChildren.get(i);
			// Each delete also removes that task's reminder rules first.
			task.delete();
		}
	}


	/**
     * Obtains all the tasks in the task list.
     *
     * @return Collection of tasks in the task list.
     *
     */
	public Collection getAllTasks()
		throws WorkteamException
	{
        return getAllChildren(Task.class);
	}

    /**
     * Obtains the task that matches the specified name.
     *
     * @param name
     *            The name of the task to retrieve.
     *
     * @return The <code>Task</code> object that matches <code>name</code>.
     *
     * @exception WorkteamException
     */
    public Task getTask(String name) throws WorkteamException {
        return (Task)getChild(Task.class, name);
    }

    /**
     * Obtains all the tasks with the specified status.
     * <br>
     *
     *  @param status
     *            Status of the tasks to be returned.
     *
     * @return Collection of the tasks with the specified status.
     *
     * @exception WorkteamException
     */
	public Collection getAllTasksByStatus(Task.Status status)
		throws WorkteamException{

		// Builds a filter such as APP::STATUS= "X" from the status code. A null status throws
		// before any lookup.
		return getAllChildren(Task.class,
							(new StringBuffer(P_STATUS).append("= \"").append(status.getCode()).append("\"")).toString());
	}

	/**
     * Obtains all tasks assigned by user.
     *
     * @param assignedBy
     *              User who issued the assignment.
     *
     * @return Collection of tasks assigned by the user.
     *
     * @exception WorkteamException
     *
     */
	public Collection getAllTasksAssignedBy(User assignedBy)
		throws WorkteamException
	{
		// Filter form is APP::ASSIGNED_BY_RSID = 42, comparing against the user's SID.
		return getAllChildren(Task.class,
							(new StringBuffer(P_ASSIGNEDBY).append(" = " ).append(((UserImpl)assignedBy).getSID())).toString());
	}

	/**
     * Obtains all tasks assigned to user.
     *
     * @param user
     *              User to whom the assignment was made.
     *
     * @return Collection of tasks assigned to the user.
     *
     * @exception WorkteamException
     */
	public Collection getAllTasksAssignedTo(User user)
		throws WorkteamException
	{
		// Matches the user's own SID only. Unlike TaskImpl.isAssignedTo, tasks assigned to the
		// user's groups or workgroups are not expanded here.
		return getAllChildren(Task.class,
							(new StringBuffer(P_ASSIGNEDTO).append(" = " ).append(((UserImpl)user).getSID())).toString());
	}

	/**
     * Obtains all tasks assigned to workgroup.
     *
     * @param workgroup  Workgroup to which the assignment was made.
     *
     * @return Collection of tasks assigned to the workgroup.
     *
     * @exception WorkteamException
     */
	public Collection getAllTasksAssignedTo(Workgroup workgroup)
		throws WorkteamException
	{
		return getAllChildren(Task.class,
							(new StringBuffer(P_ASSIGNEDTO).append(" = ").append(((WorkgroupImpl)workgroup).getSID())).toString());
	}

	/**
     * Obtains all tasks assigned to group.
     *
     * @param group  Group to which the assignment was made.
     *
     * @return Collection of tasks assigned to the group.
     *
     * @exception WorkteamException
     */
	public Collection getAllTasksAssignedTo(Group group)
		throws WorkteamException
	{
		return getAllChildren(Task.class,
								(new StringBuffer(P_ASSIGNEDTO).append(" = " ).append(((GroupImpl)group).getSID())).toString());
	}


}

/*
 * Declares a Container of Tasks. It creates a task, deletes one or all, and lists them whole or
 * filtered by Task.Status, by the assigning User, or by the User, Workgroup or Group assigned.
 * Every list is a raw Collection.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface TaskList extends Container
{
	public Task createTask() throws WorkteamException;

    public void deleteTask(Task myTask) throws WorkteamException;

	public void deleteAllTasks() throws WorkteamException;

	public Collection getAllTasks() throws WorkteamException;

	public Collection getAllTasksByStatus(Task.Status status) throws WorkteamException;

	public Collection getAllTasksAssignedBy(User user) throws WorkteamException;

	/**
	 * The assigned-to lookups have overloads for User, Workgroup and Group only. Unlike Task's
	 * assignment methods, none takes a TrusteeContainer.
	 */
	public Collection getAllTasksAssignedTo(User user) throws WorkteamException;

	public Collection getAllTasksAssignedTo(Workgroup workgroup) throws WorkteamException;

	public Collection getAllTasksAssignedTo(Group group) throws WorkteamException;
}

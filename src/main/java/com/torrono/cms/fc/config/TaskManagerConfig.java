package com.torrono.cms.fc.config;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class TaskManagerConfig extends ToolConfig implements Serializable
{
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = -686883960059357783L;
	
	/**
	 * Null until first use; every access goes through getTasks, which creates the table.
	 */
	private Hashtable m_tasks;
	private Integer m_connPerLibrary = new Integer( 3 );		// default

	public Integer getConnectionsPerLibrary() { return m_connPerLibrary; }
	public void setConnectionsPerLibrary( Integer numConnections ) { m_connPerLibrary = numConnections; }

	/**
	 * Get the name used to identify this service
	 *  
	 *  @return The name of the program
	 */
	
	final public String getProgramName()
	{
		return "taskmgr";
	}

	
	/**
	 * Add a task to the Task Manager tasks
	 * 
	 * @param taskConfig The TaskConfig to add
	 */
	
	public void addTask( TaskConfig taskConfig )
	{
		// Keyed by task name, so a task with the same name replaces the old one. Hashtable rejects
		// a null key, so an unnamed task throws NullPointerException.
		getTasks().put( taskConfig.getTaskName(), taskConfig );
	}
	
	
	/**
	 * Get a specific task
	 * 
	 * @param taskName Name of the task to get
	 * 
	 * @return TaskConfig representing the task
	 */
	
	public TaskConfig getTask( String taskName )
	{
		return (TaskConfig) getTasks().get( taskName );
	}
	
	
	/**
	 * Update a task of the Task Manager
	 * 
	 * @param taskConfig The TaskConfig to update
	 */
	
	public void updateTask( TaskConfig taskConfig )
	{
		// Same as add: replaces a task with the same name, or inserts it if absent.
		addTask( taskConfig );
	}
	
	
	/**
	 * Remove a task from the Task Manager tasks
	 * 
	 * @param taskConfig The TaskConfig to remove
	 */
	
	public void removeTask( TaskConfig taskConfig )
	{
		// Removal is by name, so any config carrying that name removes the entry.
		getTasks().remove( taskConfig.getTaskName() );
	}
	
	
	/**
	 * Remove all tasks from the Task Manager tasks 
	 */
	
	public void removeAllTasks()
	{
		getTasks().clear();
	}
	
	
	/**
	 * Get a copy of the tasks hashed by task name
	 * 
	 * @return the Map of tasks
	 */
	
	public Map getTaskList()
	{
		// Shallow copy: the TaskConfig values are shared with this configuration.
		return (Map) getTasks().clone();
	}

	
	/**
	 * Get the list of tasks names in a Vector
	 * 
	 * @return the Vector of task names
	 */
	
	public Vector getTaskNames()
	{
		Vector vectorNames = new Vector();
		Enumeration e = getTasks().keys();
		while( e.hasMoreElements() )
		{
			vectorNames.add( e.nextElement() );
		}
		return vectorNames;
	}
	
    
    /**
     * Gets the task list, intializing if necessary
     */
    
    private synchronized Hashtable getTasks()
    {
        // Only creation is guarded by the lock; callers use the table after the lock is released
        // and rely on Hashtable's own locking.
        if( m_tasks == null )
            m_tasks = new Hashtable();
        
        return m_tasks;
    }
	

}

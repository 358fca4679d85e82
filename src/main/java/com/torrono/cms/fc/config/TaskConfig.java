/*
 * Holds the serializable settings of one Task Manager task, a name and a thread count, and treats
 * two configs as equal when their names match.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CmsLog;

import java.io.Serializable;

/**
 * This class encapsulates the configuration for a task
 *	used with the Task Manager
 */

public class TaskConfig implements Serializable
{
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = 302019339647944252L;
	
	private String m_taskName;
	/**
	 * Each new config starts with two threads until setThreadCount replaces the value.
	 */
	private Integer m_threadCount = new Integer( 2 );

	public String getTaskName() { return m_taskName; }
	public void setTaskName( String taskName ) { m_taskName = taskName; }

	public Integer getThreadCount() { return m_threadCount; }
	public void setThreadCount( Integer threadCount ) { m_threadCount = threadCount; }
	
	
	public String toString()
	{
		return getTaskName();
	}
	
	
	public boolean equals( Object obj )
	{
		if( obj instanceof TaskConfig )
		{
			TaskConfig taskConfig = (TaskConfig) obj;
			try
			{
				String mine = getTaskName();
				String theirs = taskConfig.getTaskName();
				
				// If either name is null, equality falls back to object identity, so two unnamed
				// configs match only when they are the same instance.
				if( mine != null && theirs != null )
					return mine.equals( theirs );
				else
					return super.equals( obj );
			}
			catch( Exception e )
			{
				CmsLog.info.printException( e );
				return false;
			}				
		}
		else
		{ 
		    return super.equals( obj );
		}
	}
}

/*
 * Schedules one runner by the absolute time at which it should next run. ThreadRunners stores each
 * key as both key and value in a TreeMap, so the ordering below places the runner due soonest
 * first. The first constructor asks the ImThread for its delay, and the second takes an explicit
 * delay, such as 0 to start now.
 */
package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.ImThread;

public class ThreadTimeKey implements Comparable
{
	private ThreadRunner m_thread;
	private long m_nextTimeToRun;
	private long m_timeUntilNextRun; // For debug only

	public ThreadTimeKey( ThreadRunner thread )
	{
		m_thread = thread;
		if ( getImThread().isReadyToRun() )
			m_timeUntilNextRun = 0;
		else
			m_timeUntilNextRun = getImThread().getMilliSecondsUntilNextRunTime();
		
		// A thread that is not ready, with 500 ms until its next run, created at 10000 gets 10500.
		m_nextTimeToRun = System.currentTimeMillis() + m_timeUntilNextRun;
	}
	
	public ThreadTimeKey( ThreadRunner thread, long timeUntilNextRun )
	{
		m_thread = thread;
		m_timeUntilNextRun = timeUntilNextRun;
		m_nextTimeToRun = System.currentTimeMillis() + m_timeUntilNextRun;
	}
	
	public ThreadRunner getRunner()
	{	
		return m_thread;
	}

	public ImThread getImThread()
	{	
		return m_thread.getImThread();
	}

	public long getNextTimeToRun()
	{	
		return m_nextTimeToRun;
	}

	public long getInitialTimeUntilNextRun()
	{	
		return m_timeUntilNextRun;
	}

	//////////////////////////////////////////////////////////////////////////
	public int compareTo( Object o )
	{
		if ( !( o instanceof ThreadTimeKey ) )
			throw new IllegalArgumentException( "Cannot compare a ThreadTimeKey to a " + o.getClass().getName() );
		
		if( o == this)
			return 0;
			
		ThreadTimeKey key = ( ThreadTimeKey ) o;
		
		if ( key.getNextTimeToRun() != getNextTimeToRun() )
			return getNextTimeToRun() < key.getNextTimeToRun() ? -1 : 1;
		
		// If the next times to run are equal, return the difference in thread id
		if ( key.getImThread().getThreadId() != getImThread().getThreadId() )
			return (int)(getImThread().getThreadId() - key.getImThread().getThreadId());
		
		return 0;
	}
}

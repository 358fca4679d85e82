/*
 * Counts down a fixed millisecond budget measured by an ElapsedTime started when the object is
 * built. getNextTimeout reports what is left, never below zero, and waitUntilTimeout waits on a
 * caller's monitor for at most that remainder, or without limit when no budget was given.
 */
package com.torrono.cms.fc.base;

import java.util.Date;

/**
* Class Timeout.  Manages internally the business logic of Timeout, to assist in migration
* of code developmed for win32 netcentral product to java.
**/
public class Timeout 
{

	public Timeout()
	{
	}
	public Timeout(long timeout_)
	{
	 	// A zero budget leaves hasTimeout false, so waits are unbounded.
	 	if (timeout_ != 0)
	 	{
	 		m_hasTimeout = true;
	 		m_timeout = timeout_;
	 		m_originalTimeout = timeout_;
	 	}
	}
	public synchronized long getNextTimeout()
	{
 		// Once the remainder reaches zero or below it stays there; e.g. budget 1000 after 1200 ms
 		// elapsed stores -200, and this and later calls return 0.
 		if (m_timeout <= 0)
 		{
 			return 0;
 		}
 		m_timeout = m_originalTimeout - m_timer.getElapsedTimeMillis();
 		if (m_timeout < 0)
 		{
 			return 0;
 		}		
 		return m_timeout;	
	}
	public void waitUntilTimeout(Object o)
	{
	 	synchronized(o)
	 	{
	 		try 
	 		{
			 	if (!hasTimeout())
			 	{
	 				o.wait();
			 	}
			 	else 
			 	{
			 		long timeout = getNextTimeout();
			 		if (timeout == 0)
			 		{
			 			return;
			 		}
			 		o.wait(timeout);
			 	}
	 		}
	 		catch (InterruptedException ex)
	 		{
	 		}
    	}
	}
	public synchronized long getOriginalTimeout()
	{
		return m_originalTimeout;
	}
	public boolean isTimedOut()
	{
		if (!hasTimeout())
		{
			return false;
		}
		if (getNextTimeout() == 0)
		{
			return true;
		}
		return false;
	}
	public boolean hasTimeout()
	{
		return m_hasTimeout;
	}
	public static void main (String[] args)
	{
	 	// Dummy code to test.
	 	String lock = "lock";
		try
		{
		 	while(true)
		 	{
		 		System.out.println(new Date());
		 		Timeout timeout = new Timeout(1000);
		 		timeout.waitUntilTimeout(lock);
		 	}
		}
		catch (Exception ex)
		{
		 	ex.printStackTrace();
		}
	}
	private ElapsedTime m_timer = new ElapsedTime();
	private long m_timeout;
	private long m_originalTimeout;
	private boolean m_hasTimeout = false;
}

package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keep track of a number of threads
 */
public class ThreadRunners
{
	// List of threads in the thread set
	private Map m_threads = new TreeMap();

	private static CmsLogger ms_logger =
		CmsLogger.getLogger(ThreadRunners.class );

	/** Get the number of threads in this set */
	public int size()
	{
		return m_threads.size();
	}

    /**
     * Get the time at which the first thread in the queue should run
     * @return -1 if there are no threads in the queue, otherwise the
     * System milliseconds for the next item in the queue.
     */
    public long getNextTimeToRun()
    {
        synchronized( m_threads )
        {
			// Keys and values are the same ThreadTimeKey objects. The TreeMap orders them by next
			// run time, then by thread id, so the first key is the earliest due and the loop
			// returns on its first pass.
			Map threads = m_threads;
        	for ( Iterator it = threads.keySet().iterator(); it.hasNext();  )
			{
				ThreadTimeKey key = ( ThreadTimeKey ) it.next();
				return key.getNextTimeToRun();
			}
			return -1;
        }
    }
    
    /**
     * Get the time until the next thread in the queue should run
     * @return next sleep time in seconds
     */
    public int getNextTimeToRunInSeconds()
    {
    	// Integer division truncates, so 1999 ms becomes 1 second.
    	return ( int ) ( getNextTimeToRunInMilliSeconds() / 1000 );
    }
  
    /**
     * Get the time until the next thread in the queue should run
     * @return next sleep time in milli seconds
     */
    public long getNextTimeToRunInMilliSeconds()
    {
		long nextTimeToRun = getNextTimeToRun();
		
		// With no queued thread, the caller sleeps 60000 ms.
		if ( nextTimeToRun == -1 )
			return 60000; // If there are no threads sleep for a minute.
    	
		long retval = nextTimeToRun - System.currentTimeMillis();
		
		// An overdue head entry gives a 1000 ms wait instead of a negative one. An entry due
		// exactly now gives 0.
		if ( retval < 0 )
			retval = 1000;
			
    	return retval;
    }
    
	public boolean hasThreadReadyToRun()
	{
		boolean debug = ms_logger.isDebugEnabled();
		
		long nextTimeToRun = getNextTimeToRun();
		if ( debug ) ms_logger.debug( "ThreadRunners.hasThreadReadyToRun(): nextTimeToRun=" + nextTimeToRun );

		if ( nextTimeToRun == -1 )
			return false;

		if ( debug ) ms_logger.debug( "ThreadRunners.hasThreadReadyToRun(): nextTimeToRun=" + nextTimeToRun + ", currentTime=" + System.currentTimeMillis() );
		
		// Strictly greater, so a thread due exactly now counts as ready only a millisecond later.
		if ( System.currentTimeMillis() > nextTimeToRun )
			return true;
			
		return false;
	}
	

	/**
	  * Attempt to get a ready to run thread
     * @return ThreadRunner if the first thread in the queue is ready to
     * run; the thread is not removed from the queue. Otherwise null.
	 */
	public ThreadRunner popReadyToRunThread()
	{
		synchronized( m_threads )
		{
			for ( Iterator it = m_threads.keySet().iterator(); it.hasNext();  )
			{
				ThreadTimeKey key = ( ThreadTimeKey ) it.next();

				// Only the head entry is checked. If it is not yet due, null is returned even
				// though later entries are queued.
				if (System.currentTimeMillis() > key.getNextTimeToRun()) {
					// The value is the key itself, so this returns the same entry. The entry stays
					// in the map.
					key = (ThreadTimeKey) m_threads.get(key);
					if (key == null)
						throw new IllegalStateException("null pointer");
					ThreadRunner runner = key.getRunner();
					return runner;

				} else {
					return null;
				}
			}
			
			return null;
		}
	}
	
	/**
	  * Get the next thread
	 * @return ThreadRunner if there is a thread in the queue.  The thread is
     * not removed from the queue
	 */
	public ThreadRunner getNextThread()
	{
		synchronized( m_threads )
		{
			for ( Iterator it = m_threads.keySet().iterator(); it.hasNext();  )
			{
				ThreadTimeKey key = ( ThreadTimeKey ) it.next();
				return key.getRunner();
			}
			
			return null;
		}
	}

	/**
	 * Add the thread. Remove any existing entry for the same ImThread 
	*/
	public void addRunner( ThreadRunner runner ) 
	{	
		synchronized( m_threads )
		{
			// If the thread is already in the set, then remove it and reset the timer.
			removeRunner( runner );
			
			// A delay of 0 makes the runner due at once. It sorts behind entries that are already
			// overdue.
			ThreadTimeKey key1 = new ThreadTimeKey( runner, 0 /* Start now */ );
			m_threads.put( key1, key1 );
		}
	}

	/**
	 * After a thread is done running add it back into the thread set. Get the
	 * sleep time from the thread.
	*/
	public void reAddRunner( ThreadRunner runner )
	{	
		synchronized( m_threads )
		{
			// A thread that is ready to run keeps its current entry and timer.
			if ( runner.getImThread().isReadyToRun() )
				return;

			removeRunner( runner );
		
			// This constructor reads the ImThread's own wait time to set the new due time.
			ThreadTimeKey key1 = new ThreadTimeKey( runner );
			m_threads.put( key1, key1 );
		}
	}
	
	/**
	 * Remove the ImThread in the ThreadRunner from the thread set 
	*/
	public ThreadTimeKey removeRunner( ThreadRunner runner )
	{
		// A linear scan matching on ImThread, because the map is ordered by time, not by thread.
		ThreadTimeKey key = lookupTimeKey( runner.getImThread() );
		if ( key != null )
		{
			// Locks the map because join() waits on it. notifyAll() wakes those waiters so
			// they can recheck hasRunner().
			synchronized( m_threads )
			{
				ThreadTimeKey retval = ( ThreadTimeKey ) m_threads.remove( key );
				m_threads.notifyAll();
				return retval;
			}
		}
		return null;
	}
	
	/**
	 * does the runner exist
	 */
	public boolean hasRunner( ThreadRunner runner )
	{
		ThreadTimeKey key = lookupTimeKey( runner.getImThread() );
		if ( key != null )
		{
			return true;
		}
		return false;
	}

	/** Get info on all threads in the set */
	public String getInfo()
	{
		Map threads = null;
		synchronized( m_threads )
		{
			// Copies the map under the lock, then formats the copy without holding it.
			threads = new TreeMap( m_threads );
		}
		
		StringBuffer buf = new StringBuffer();
		buf.append( "ThreadRunners" );
		buf.append( CmsLog.lineSeparator );
		
		int threadCnt = 0;
		for ( Iterator it = threads.keySet().iterator(); it.hasNext();  )
		{
			threadCnt++;
			ThreadTimeKey key = ( ThreadTimeKey ) it.next();
			buf.append( "    " ); 
			buf.append( threadCnt ); 
			buf.append( ": thread " );
			buf.append( key.getImThread().getName() );
			buf.append( " <class=" );
			buf.append( key.getImThread().getClass().getName() );
			buf.append( ">" );
			buf.append( " has " );
			long timeUntilNextRun = key.getNextTimeToRun() - System.currentTimeMillis() ;
			buf.append( timeUntilNextRun ); 
			buf.append( "ms until it is started, initialTimeUntilNextRun=" );
			buf.append( key.getInitialTimeUntilNextRun() );
			buf.append( "ms, tid=" );
			buf.append( key.getImThread().getThreadId() );
			buf.append( CmsLog.lineSeparator );
		}
		
		// Also written to standard output, not just returned.
		System.out.println( buf.toString() );
		return buf.toString();
	}

	/** 
	  * Join the thread which of course really means, wait for it to exit
	  */
	public void join( ThreadRunner runner, long millis ) throws InterruptedException
	{
		ms_logger.info( "ThreadRunners.join( "+ millis + " )" );

		// A negative timeout returns at once. Zero waits until the runner leaves the set.
		if ( millis < 0 )
			return;
			
		synchronized( m_threads )
		{
			if ( millis == 0 )
			{
				// Keep wait until the runner exits
				while( hasRunner( runner ) )
				{
					ms_logger.info( "ThreadRunners.join(): wait()" );
					m_threads.wait();
					ms_logger.info( "ThreadRunners.join(): finished wait()" );
				}
					
				return;
			}
				
			ElapsedTime timer = new ElapsedTime();
			long timeToWait = millis;
			while ( timeToWait > 0 && hasRunner( runner ) )
			{
				ms_logger.info( "ThreadRunners.join( "+ millis + " ): wait( " + timeToWait + " )" );
				
				m_threads.wait( timeToWait );
				
				ms_logger.info( "ThreadRunners.join( "+ millis + " ): finished wait( " + timeToWait + " )" );

				// The remaining time comes from the total elapsed time, so early wakeups do not
				// stretch the wait. For example, 500 ms total with 200 ms elapsed waits 300 ms more.
				timeToWait = millis - timer.getElapsedTimeMillis();
			}
		}
	}
	
	/**
	 * Lookup to see if the ImThread is in the thread set
	*/
	private ThreadTimeKey lookupTimeKey( ImThread thread )
	{
		synchronized( m_threads )
		{
			for ( Iterator it = m_threads.keySet().iterator(); it.hasNext();  )
			{
				ThreadTimeKey key = ( ThreadTimeKey ) it.next();
				if ( key.getImThread().equals( thread ) )
				{
					return key;
				}
			}
		}

		return null;
	}	
}
